package com.fentalor.stock.module.trade.order;

import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Job 34: today's orders on the order form's tab against the stand-in backend, for a user logged in
 * on the login screen: a limit buy below the market, placed through the form, is listed open; its
 * row's modify opens the form on the order, which sends the new price and quantity (opened again,
 * it shows the changed order's quantity as the old one); its row's cancel, confirmed, cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayOrderFragmentTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void anOpenOrderIsModifiedAndCancelledFromItsRow() throws Exception {
        TradeOrderActivity activity = openOrderForm(Robolectric.buildActivity(MainActivity.class).setup());
        TradeOrderActivityTest.type(activity, "370", "100");
        TradeOrderActivityTest.confirm(activity, R.id.btn_buy);
        RecyclerView list = TradeOrderActivityTest.find(activity.getSupportFragmentManager(), TodayOrderFragment.class)
                .getView().findViewById(R.id.recycler_view);
        waitFor(() -> TradeOrderActivityTest.rows(list, "TENCENT") == 1);
        JsonObject order = mStandIns.backend.orders("80000001").get(0);
        assertEquals("0", order.get("finalStateFlag").getAsString());

        // modify: the row opens the form on the order
        Thread.sleep(600);
        list.findViewById(R.id.layout_edit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        TradeOrderActivity modify = Robolectric.buildActivity(TradeOrderActivity.class, next).setup().get();
        waitFor(() -> modify.findViewById(R.id.btn_buy).isEnabled());
        TradeOrderActivityTest.type(modify, "375", "200");
        TradeOrderActivityTest.confirm(modify, R.id.btn_buy);
        waitFor(() -> order.get("entrustQty").getAsDouble() == 200);
        assertEquals(375.0, order.get("entrustPrice").getAsDouble(), 0.0001);
        assertEquals(200.0, order.get("entrustQty").getAsDouble(), 0.0001);

        // the form opened again on the changed order shows its old quantity (its modify range)
        TradeOrderActivityTest.rows(list, "TENCENT");
        Thread.sleep(600);
        list.findViewById(R.id.layout_edit).performClick();
        TradeOrderActivity again = Robolectric.buildActivity(TradeOrderActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> again.findViewById(R.id.btn_buy).isEnabled() && again.<TextView>findViewById(R.id.tv_old_count).length() > 2);
        assertEquals("200", again.<TextView>findViewById(R.id.tv_old_count).getText().toString());

        // cancel from the row, confirmed in its dialog
        TradeOrderActivityTest.rows(list, "TENCENT");
        Thread.sleep(600);
        list.findViewById(R.id.layout_revoke).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "1".equals(order.get("finalStateFlag").getAsString()));
        assertEquals("Cancelled", order.get("statusName").getAsString());
    }

    /** The launcher's part, the login on the login screen, the stock_trade link for 00700 and the form's own trade unlock. */
    public static TradeOrderActivity openOrderForm(ActivityController<MainActivity> controller) throws Exception {
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        waitFor(configured::get);
        LoginActivityTest.logIn(controller);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://stock_trade?market=hk&code=00700&type=1"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(scheme, MainActivity.class)).setup().get();
        return TradeOrderActivityTest.unlock(Robolectric.buildActivity(TradeOrderActivity.class, started(main, TradeOrderActivity.class)).setup().get());
    }

    /** The screen of this type the activity started (others the app started meanwhile passed over). */
    private static Intent started(Activity from, Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }
}
