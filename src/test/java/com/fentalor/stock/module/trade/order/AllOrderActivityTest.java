package com.fentalor.stock.module.trade.order;

import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.views.TradeInputViewV3;
import com.fentalor.stock.views.state.StateLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;
import standin.TestRuns;

/**
 * The order record (route order_record) against the stand-in backend lists the order just
 * placed through the order form, filled, and one that waits, whose own row's Modify order (a new price,
 * confirmed) shows the new price in the still-open record and whose Cancel (confirmed) turns it Cancelled
 * there; its stock filter finds the stock by a typed code; its status filter shows its choices, Cancel and
 * Confirm on screen and lists the orders of the status picked; its date filter lists the orders of the range
 * picked.
 */
@RunWith(RobolectricTestRunner.class)
public class AllOrderActivityTest {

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
    public void orderRecordListsTheOrderPlacedThroughTheForm() throws Exception {
        TradeOrderActivity form = TodayOrderFragmentTest.openOrderForm(Robolectric.buildActivity(MainActivity.class).setup());
        TradeOrderActivityTest.type(form, "390", "100");
        TradeOrderActivityTest.confirm(form, R.id.btn_buy);
        waitFor(() -> mStandIns.backend.orders("80000001").size() == 1);
        // and one far under the market, which waits
        TradeOrderActivityTest.type(form, "300", "100");
        TradeOrderActivityTest.confirm(form, R.id.btn_buy);
        waitFor(() -> mStandIns.backend.orders("80000001").size() == 2);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://order_record?market=hk"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestRuns.nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !AllOrderActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        ActivityController<AllOrderActivity> recordScreen = Robolectric.buildActivity(AllOrderActivity.class, next).setup();
        AllOrderActivity activity = recordScreen.get();
        RecyclerView list = TradeOrderActivityTest.find(activity.getSupportFragmentManager(), StockOrderRecordFrag.class)
                .getView().findViewById(R.id.recycler_view);
        waitFor(() -> TradeOrderActivityTest.rows(list, "TENCENT") == 2);
        assertEquals(1, statuses(list, "Pending"));

        // the waiting order modified from its own row (a finger on the row, then on its Modify order): a new price,
        // confirmed, the form left as a user leaves it (the record paused and stopped under it, resumed when it
        // closes), the still-open record reads the new price
        TestRuns.tap(activity, pendingButton(activity, list, R.id.layout_edit));
        recordScreen.pause();
        ActivityController<TradeOrderActivity> modifying = Robolectric.buildActivity(TradeOrderActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        recordScreen.stop();
        await(() -> modifying.get().<TradeInputViewV3>findViewById(R.id.price_input).getText().startsWith("300"));
        TradeOrderActivityTest.type(modifying.get(), "305", "100");
        TradeOrderActivityTest.confirm(modifying.get(), R.id.btn_buy);
        await(() -> modifying.get().isFinishing());
        modifying.pause();
        recordScreen.restart().resume();
        modifying.stop().destroy();
        waitFor(() -> TradeOrderActivityTest.row(list, "305") != null);
        assertTrue(TradeOrderActivityTest.row(list, "305") != null);

        // the waiting order cancelled from its own row (a finger on the row, then on its Cancel, confirmed):
        // the still-open record reads it Cancelled
        TestRuns.tap(activity, pendingButton(activity, list, R.id.layout_revoke));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> statuses(list, "Cancelled") == 1);
        assertEquals(0, statuses(list, "Pending"));
        assertEquals(1, statuses(list, "Cancelled"));

        // the stock filter: its box shows on screen, "700" typed lists TENCENT, a tap on the row filters the record by it
        View record = TradeOrderActivityTest.find(activity.getSupportFragmentManager(), StockOrderRecordFrag.class).getView();
        record.findViewById(R.id.stock_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText box = pop.findViewById(R.id.search_key_et);
        int[] at = new int[2];
        box.getLocationOnScreen(at);
        assertTrue(at[1] + " + " + box.getHeight(), at[1] + box.getHeight() <= activity.getResources().getDisplayMetrics().heightPixels);
        box.setText("700");
        RecyclerView found = pop.findViewById(R.id.recycler_view);
        await(() -> found.getChildCount() > 0);
        View row = found.getChildAt(0);
        assertEquals("TENCENT", row.<TextView>findViewById(R.id.stock_name_tv).getText().toString());
        row.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        pop.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + row.getHeight() / 2f, 0));
        pop.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at[0] + 10, at[1] + row.getHeight() / 2f, 0));
        await(() -> "00700 TENCENT".contentEquals(record.<TextView>findViewById(R.id.tv_stock).getText()));
        waitFor(() -> TradeOrderActivityTest.rows(list, "TENCENT") == 2);
        assertEquals(2, TradeOrderActivityTest.rows(list, "TENCENT"));

        // the status filter ("All order"): its choices, Cancel and Confirm show on screen; "Waiting traded"
        // confirmed lists none of the filled order, "Traded all" lists it again
        pickStatus(activity, record, R.string.waiting_traded);
        await(() -> record.<StateLayout>findViewById(R.id.layout_state).isEmptyShowing());
        assertEquals(0, TradeOrderActivityTest.rows(list, "TENCENT"));
        pickStatus(activity, record, R.string.traded_all);
        waitFor(() -> TradeOrderActivityTest.rows(list, "TENCENT") == 1);
        assertEquals(1, TradeOrderActivityTest.rows(list, "TENCENT"));

        // the date filter: a custom range ending yesterday, picked on its wheels, lists none of today's orders;
        // "Today" then lists the order again (the record still holds the custom dates but asks for today)
        View dates = openDates(record);
        dates.findViewById(R.id.range_from).performClick();
        dragBack(dates, R.id.range_from);
        dates.findViewById(R.id.range_to).performClick();
        dragBack(dates, R.id.range_to);
        dates.findViewById(R.id.btn_confirm).performClick();
        await(() -> record.<StateLayout>findViewById(R.id.layout_state).isEmptyShowing());
        assertEquals(0, TradeOrderActivityTest.rows(list, "TENCENT"));
        dates = openDates(record);
        ((ViewGroup) dates.findViewById(R.id.quick_select)).getChildAt(0).performClick();
        dates.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> TradeOrderActivityTest.rows(list, "TENCENT") == 1);
        assertEquals(1, TradeOrderActivityTest.rows(list, "TENCENT"));
    }

    /** The button (by id) that a finger on the Pending row opens under it (unless open), brought up on screen. */
    private static View pendingButton(AllOrderActivity activity, RecyclerView list, int id) throws Exception {
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        View pending = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView status = list.getChildAt(i).findViewById(R.id.tv_trade_status);
            pending = status != null && "Pending".contentEquals(status.getText()) ? list.getChildAt(i) : pending;
        }
        if (pending.findViewById(R.id.layout_op).getVisibility() != View.VISIBLE) {
            // (a row keeps its buttons open while the record reloads)
            TestRuns.tap(activity, pending);
            Thread.sleep(600);
        }
        // its buttons open under the row, below the fold of a short screen: a drag brings them up
        list.scrollBy(0, list.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        View button = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View shown = list.getChildAt(i).findViewById(id);
            button = shown != null && shown.isShown() ? shown : button;
        }
        return button;
    }

    /** The rows of the list whose status reads the given word. */
    private static int statuses(RecyclerView list, String status) {
        TradeOrderActivityTest.rows(list, "TENCENT");
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_trade_status);
            rows += shown != null && status.contentEquals(shown.getText()) ? 1 : 0;
        }
        return rows;
    }

    private static View openDates(View record) throws Exception {
        // the label's click throttle lets a click through 500 ms after the last one
        Thread.sleep(600);
        record.findViewById(R.id.tv_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A finger drags the picker's day wheel (on the 1st the month's) down until the chosen side's date goes back one. */
    private static void dragBack(View pop, int side) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View wheel = pop.findViewById(java.time.LocalDate.now().getDayOfMonth() > 1 ? R.id.wheel_day : R.id.wheel_month);
        TextView date = pop.findViewById(side);
        String before = date.getText().toString();
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        float y = at[1] + wheel.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        pop.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        int moved = 0;
        while (before.contentEquals(date.getText()) && moved < wheel.getHeight()) {
            moved++;
            pop.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 10L * moved, MotionEvent.ACTION_MOVE, x, y + moved, 0));
        }
        pop.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 10L * moved + 500, MotionEvent.ACTION_UP, x, y + moved, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(before + " " + date.getText(), date.getText().toString().compareTo(before) < 0);
    }

    private static void pickStatus(AllOrderActivity activity, View record, int choice) throws Exception {
        record.findViewById(R.id.status_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView choices = pop.findViewById(R.id.recycler_view);
        View picked = null;
        for (int i = 0; i < choices.getChildCount(); i++) {
            TextView text = choices.getChildAt(i).findViewById(R.id.text_tv);
            if (text != null && activity.getString(choice).contentEquals(text.getText())) {
                picked = choices.getChildAt(i);
            }
        }
        int bottom = activity.getResources().getDisplayMetrics().heightPixels;
        int[] at = new int[2];
        for (View shown : new View[]{picked, pop.findViewById(R.id.cancel_tv), pop.findViewById(R.id.confirm_tv)}) {
            shown.getLocationOnScreen(at);
            assertTrue(at[1] + " + " + shown.getHeight(), shown.getHeight() > 0 && at[1] + shown.getHeight() <= bottom);
        }
        picked.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        pop.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + picked.getHeight() / 2f, 0));
        pop.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at[0] + 10, at[1] + picked.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        pop.findViewById(R.id.confirm_tv).performClick();
        await(() -> activity.getString(choice).contentEquals(record.<TextView>findViewById(R.id.tv_status).getText()));
    }
}
