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
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.module.trade.order.OrderDetailSimpleActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.views.TradeInputViewV3;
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
 * The asset tab's holdings list of an unlocked fund account against the stand-in backend:
 * the HK account's 200 TENCENT with their market value and P&L, agreeing with the total, and the
 * row's Sell placing orders and its order button opening the holding's executed orders.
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

        // the row opened, its Sell: 100 sold below the market (filled), a buy far under it (waiting)
        View row = activity.findViewById(R.id.layout_detail);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        activity.findViewById(R.id.trade_sell).performClick();
        TradeOrderActivity form = Robolectric.buildActivity(TradeOrderActivity.class, started(activity, TradeOrderActivity.class)).setup().get();
        waitFor(() -> form.<TradeInputViewV3>findViewById(R.id.price_input).getText().length() > 0);
        TradeOrderActivityTest.type(form, "380", "100");
        TradeOrderActivityTest.confirm(form, R.id.btn_sell);
        TradeOrderActivityTest.type(form, "300", "100");
        TradeOrderActivityTest.confirm(form, R.id.btn_buy);
        waitFor(() -> mStandIns.backend.orders("80000001").size() == 2);
        form.finish();

        // the order history asks for the executed ones ("0,3,7"): the sell, filled
        activity.findViewById(R.id.layout_detail).performClick();
        OrderDetailSimpleActivity history = Robolectric.buildActivity(OrderDetailSimpleActivity.class, started(activity, OrderDetailSimpleActivity.class)).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // a date header and the one order
        assertEquals(2, rows.getChildCount());
        assertEquals("Filled", rows.getChildAt(1).<TextView>findViewById(R.id.item_tv_state).getText().toString());
        assertEquals(history.getString(R.string.sale), rows.getChildAt(1).<TextView>findViewById(R.id.item_tv_direction).getText().toString());
        assertEquals("100", rows.getChildAt(1).<TextView>findViewById(R.id.item_tv_amount).getText().toString());
    }

    /** The screen of this type the activity started (others started meanwhile passed over). */
    private static Intent started(MainActivity from, Class<?> type) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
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
