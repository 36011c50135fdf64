package com.fentalor.stock.module.trade.hold;

import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.trade.order.OrderDetailSimpleActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.views.YxSlidingTabLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInData;
import standin.StandIns;
import standin.TestRuns;

/**
 * Job 31: the asset tab's holdings list of an unlocked fund account against the stand-in backend:
 * the HK account's 200 TENCENT with their market value and P&L, agreeing with the total, and the
 * row's order button opening the holding's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class HoldRecordFragmentTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // no trades during the test, so the position keeps the data file's price
        mStandIns = TestRuns.launch(new StandIns(StandInData.load(StandInData.DEFAULT_FILE), 0, 0, 3_600_000));
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void holdingsListThePositionWithItsValueAndOpenItsOrders() throws Exception {
        StandInData.Instrument tencent = mStandIns.data.find("hk", "00700");
        BigDecimal price = BigDecimal.valueOf(tencent.latestPrice).movePointLeft(tencent.priceBase);
        BigDecimal value = price.multiply(BigDecimal.valueOf(200)).setScale(2, RoundingMode.HALF_UP);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LoginActivityTest.logIn(controller);
        LoginActivityTest.unlockTrading(activity);
        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        waitFor(() -> activity.findViewById(R.id.tv_market_value) != null
                && String.format("%,.2f", value).contentEquals(activity.<TextView>findViewById(R.id.tv_market_value).getText()));

        View assets = find(activity.getSupportFragmentManager(), MultiAssetFragment.class).getView();
        // the position and the fund held (the fund account's row)
        assertEquals("Hold(2)", assets.<YxSlidingTabLayout>findViewById(R.id.tab_layout).getTitleView(0).getText().toString());
        assertEquals(String.format("%,.2f", value), activity.<TextView>findViewById(R.id.tv_market_value).getText().toString());
        // P&L against the 350.00 cost
        BigDecimal profit = price.subtract(new BigDecimal("350")).multiply(BigDecimal.valueOf(200));
        assertEquals((profit.signum() > 0 ? "+" : "") + String.format("%,.2f", profit),
                activity.<TextView>findViewById(R.id.tv_hold_profit_v).getText().toString());
        // the total: 200,000 HKD, 10,000 USD at 7.8, the position and the fund (1,000 units at 10.36)
        assertEquals(new BigDecimal("288360").add(value).toPlainString(),
                activity.<TextView>findViewById(R.id.total_asset_tv).getText().toString());

        activity.findViewById(R.id.layout_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !OrderDetailSimpleActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(OrderDetailSimpleActivity.class.getName(), next.getComponent().getClassName());
    }

    private static <F> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F found = find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
