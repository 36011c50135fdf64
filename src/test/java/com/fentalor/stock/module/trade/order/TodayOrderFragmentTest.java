package com.fentalor.stock.module.trade.order;

import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.module.trade.hold.AccountListTodayOrderFragment;
import com.fentalor.stock.module.trade.hold.MultiAssetFragment;
import com.fentalor.stock.module.quote.market.MarketTestBase;
import com.fentalor.stock.views.TradeCountInputView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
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
 * Today's orders on the order form's tab against the stand-in backend, for a user logged in
 * on the login screen: a limit buy below the market, placed through the form, is listed open; its
 * row's modify opens the form on the order, which sends the new price and quantity (opened again,
 * it shows the changed order's quantity as the old one); its row's cancel, confirmed, cancels it.
 * The today_order link opens the trade tab's asset page on today's orders, whose row's modify and
 * cancel show on the row once done (the modify opened again holds the order's quantity, not one lot).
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
        await(() -> TradeOrderActivityTest.rows(list, "TENCENT") == 1);
        JsonObject order = mStandIns.backend.orders("80000001").get(0);
        assertEquals("0", order.get("finalStateFlag").getAsString());

        // modify: the row opens the form on the order
        Thread.sleep(600);
        list.findViewById(R.id.layout_edit).performClick();
        Intent next = TestRuns.nextStarted();
        TradeOrderActivity modify = Robolectric.buildActivity(TradeOrderActivity.class, next).setup().get();
        await(() -> modify.findViewById(R.id.btn_buy).isEnabled());
        TradeOrderActivityTest.type(modify, "375", "200");
        TradeOrderActivityTest.confirm(modify, R.id.btn_buy);
        waitFor(() -> order.get("entrustQty").getAsDouble() == 200);
        assertEquals(375.0, order.get("entrustPrice").getAsDouble(), 0.0001);
        assertEquals(200.0, order.get("entrustQty").getAsDouble(), 0.0001);

        // the form opened again on the changed order shows its old quantity (its modify range)
        TradeOrderActivityTest.rows(list, "TENCENT");
        Thread.sleep(600);
        list.findViewById(R.id.layout_edit).performClick();
        TradeOrderActivity again = Robolectric.buildActivity(TradeOrderActivity.class, TestRuns.nextStarted()).setup().get();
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

    @Test
    public void theTodayOrderLinkListsAnOpenOrderModifiedAndCancelledOnTheAssetPage() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LoginActivityTest.logIn(controller);
        LoginActivityTest.unlockTrading(main);
        ActivityController<TradeOrderActivity> form = Robolectric.buildActivity(TradeOrderActivity.class,
                link(controller, "stock_trade?market=hk&code=00700&type=1", TradeOrderActivity.class));
        controller.pause().stop();
        form.setup();
        await(() -> form.get().findViewById(R.id.btn_buy).isEnabled());
        TradeOrderActivityTest.type(form.get(), "370", "100");
        TradeOrderActivityTest.confirm(form.get(), R.id.btn_buy);
        await(() -> mStandIns.backend.orders("80000001").size() == 1);
        JsonObject order = mStandIns.backend.orders("80000001").get(0);
        back(controller, form);

        // the today_order link opens the asset page on today's orders, the order listed open
        controller.newIntent(link(controller, "today_order?market=hk", MainActivity.class));
        await(() -> texts(main).contains("Today order(1/1)"));
        assertEquals(1, TradeOrderActivityTest.find(main.getSupportFragmentManager(), MultiAssetFragment.class)
                .getView().<ViewPager>findViewById(R.id.viewPager).getCurrentItem());
        RecyclerView list = TradeOrderActivityTest.find(main.getSupportFragmentManager(), AccountListTodayOrderFragment.class)
                .getView().findViewById(R.id.recycler_view);
        waitFor(() -> TradeOrderActivityTest.rows(list, "TENCENT") == 1);
        assertEquals(1, TradeOrderActivityTest.rows(list, "TENCENT"));

        // modify from the row: back from the form, the row shows the new price and quantity
        Thread.sleep(600);
        list.findViewById(R.id.layout_edit).performClick();
        ActivityController<TradeOrderActivity> modify = Robolectric.buildActivity(TradeOrderActivity.class, started(main, TradeOrderActivity.class));
        controller.pause().stop();
        modify.setup();
        await(() -> modify.get().findViewById(R.id.btn_buy).isEnabled());
        TradeOrderActivityTest.type(modify.get(), "375", "200");
        TradeOrderActivityTest.confirm(modify.get(), R.id.btn_buy);
        waitFor(() -> modify.get().isFinishing());
        back(controller, modify);
        await(() -> shown(list, R.id.tv_amount_entrust).startsWith("200"));
        assertEquals(200.0, order.get("entrustQty").getAsDouble(), 0.0001);
        assertEquals("375", shown(list, R.id.tv_price_entrust));

        // modify again: once the quote has come (its price in the form's header), the form's quantity is still the order's 200, not one lot
        Thread.sleep(600);
        list.findViewById(R.id.layout_edit).performClick();
        ActivityController<TradeOrderActivity> again = Robolectric.buildActivity(TradeOrderActivity.class, started(main, TradeOrderActivity.class));
        controller.pause().stop();
        again.setup();
        await(() -> again.get().<TextView>findViewById(R.id.tv_price).getText().toString().matches(".*\\d.*"));
        assertEquals(200.0, again.get().<TradeCountInputView>findViewById(R.id.count_input).getCount(), 0.0);
        back(controller, again);

        // cancel from the row, confirmed: the row shows it cancelled, the tab title none open of one
        Thread.sleep(600);
        list.findViewById(R.id.layout_revoke).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> texts(main).contains("Today order(0/1)"));
        assertEquals("1", order.get("finalStateFlag").getAsString());
        assertEquals("Cancelled", shown(list, R.id.tv_trade_status));
        // the row's status column lies within the screen's width (the list laid out no wider than its page)
        View status = list.findViewById(R.id.tv_trade_status);
        Rect box = new Rect(0, 0, status.getWidth(), status.getHeight());
        list.offsetDescendantRectToMyCoords(status, box);
        assertTrue(box.right <= main.getWindow().getDecorView().getWidth());
    }

    /**
     * A goto link opened over the main screen: the link's screen passes it on to the running main
     * screen (singleTask, so it gets it as a new intent), which opens the route's screen of that type.
     */
    private static Intent link(ActivityController<MainActivity> controller, String route, Class<?> type) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://" + route));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        controller.newIntent(started(scheme, MainActivity.class));
        return started(controller.get(), type);
    }

    /** The user leaves the screen on top (finished by itself or by the back key): the main screen shows again. */
    private static void back(ActivityController<MainActivity> controller, ActivityController<TradeOrderActivity> top) {
        top.get().finish();
        top.pause().stop().destroy();
        controller.restart().resume();
    }

    private static List<String> texts(MainActivity main) {
        List<String> texts = new ArrayList<>();
        MarketTestBase.collect(main.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The text of the list's order row at that view. */
    private static String shown(RecyclerView list, int id) {
        TradeOrderActivityTest.rows(list, "TENCENT");
        TextView view = list.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The launcher's part, the login on the login screen, the stock_trade link for 00700 and the form's own trade unlock. */
    public static TradeOrderActivity openOrderForm(ActivityController<MainActivity> controller) throws Exception {
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        await(configured::get);
        LoginActivityTest.logIn(controller);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://stock_trade?market=hk&code=00700&type=1"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(scheme, MainActivity.class)).setup().get();
        return TradeOrderActivityTest.unlock(Robolectric.buildActivity(TradeOrderActivity.class, started(main, TradeOrderActivity.class)).setup().get());
    }

    /** The screen of this type the activity started (others the app started meanwhile passed over). */
    private static Intent started(Activity from, Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }
}
