/*
 * Drives the price-alert flow of a stock end to end under Robolectric: a deep-link intent goes
 * through SchemeActivity and MainActivity to the stock's alert page, and two alerts are then added
 * through the type list and the set page. The test checks the saved alerts on the backend and the
 * rows on screen, deletes one of them, and opens the user's own alert list. Each activity is built
 * by hand from the intent the previous one started, because Robolectric does not launch them. The
 * helpers lay out RecyclerViews by hand so that their rows exist and can be read.
 */
package com.fentalor.stock.module.quote.stockquote;

import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.alert.WarningConditions;
import standin.StandIns;
import standin.TestRuns;

/**
 * Price alerts: the stock_price_remind link opens 00700's alerts; a price alert (rises to 400) and a
 * change alert (day rise 5%) are set through the type list and the set page, both are listed, one
 * is deleted, and my alerts list the stock.
 */
@RunWith(RobolectricTestRunner.class)
public class StockWarningActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // Started before every test and stopped after it, so each test begins with fresh backend
        // data and accounts.
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void setTwoAlertsListThemAndDeleteOne() throws Exception {
        // Logs in first; the alerts are saved under the first account, which later assertions look
        // up.
        TradeOrderActivityTest.login();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://stock_price_remind?market=hk&code=00700"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        // MainActivity is built from the intent that SchemeActivity started, so it receives the
        // link.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestRuns.nextStarted()).setup().get();
        // Runs the work MainActivity posted, which is where its own activities get started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Skips every other intent MainActivity started, until it reaches the one for
        // StockWarningActivity.
        while (next != null && !StockWarningActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        // The controller is kept so that the page can later be paused and resumed, which makes it
        // show the current alerts.
        ActivityController<StockWarningActivity> controller = Robolectric.buildActivity(StockWarningActivity.class, next).setup();
        StockWarningActivity alerts = controller.get();

        setAlert(alerts, WarningConditions.getConditionText(1), "400");
        setAlert(alerts, WarningConditions.getConditionText(3), "5");
        // Both alerts must already be on the backend after the two set pages have finished.
        assertEquals(2, mStandIns.backend.priceAlerts(mStandIns.data.accounts.get(0).uuid).size());

        // back on the stock's alerts: both rows
        RecyclerView list = alerts.findViewById(R.id.warning_rv);
        // The pause and resume refresh the list, and waitFor polls until both rows appear.
        controller.pause().resume();
        waitFor(() -> texts(list, R.id.condition_name_tv).size() == 2);
        assertEquals(List.of(WarningConditions.getConditionText(1), WarningConditions.getConditionText(3)), texts(list, R.id.condition_name_tv));
        // Only the start of the value text is checked, so anything shown after the number does not
        // matter.
        assertTrue(texts(list, R.id.condition_value_tv).get(0).startsWith("400"));

        // delete the change alert on its row's delete
        list.getChildAt(1).findViewById(R.id.condition_delete_tv).performClick();
        // The id is read once here so that the polling lambdas can use it.
        long user = mStandIns.data.accounts.get(0).uuid;
        waitFor(() -> mStandIns.backend.priceAlerts(user).size() == 1);
        // The alert that remains has the value 400, which shows that the row at index 1 was the
        // one deleted.
        assertEquals(400.0, mStandIns.backend.priceAlerts(user).get(0).get("ntfValue").getAsDouble(), 1e-9);
        controller.pause().resume();
        waitFor(() -> texts(list, R.id.condition_name_tv).size() == 1);
        assertEquals(List.of(WarningConditions.getConditionText(1)), texts(list, R.id.condition_name_tv));

        // my alerts (the title's right button) list the stock
        alerts.<TitleBar>findViewById(R.id.title_bar).getRightView().performClick();
        // The title's right button started MyWarningActivity, and it is built from that intent.
        MyWarningActivity mine = Robolectric.buildActivity(MyWarningActivity.class, TestRuns.nextStarted()).setup().get();
        RecyclerView stocks = mine.findViewById(R.id.recycler_view);
        // The adapter may still be null when this first runs, so it is checked before its count.
        waitFor(() -> stocks.getAdapter() != null && stocks.getAdapter().getItemCount() == 1);
        assertEquals(1, stocks.getAdapter().getItemCount());
    }

    /** The add button, the type's row in the type list, then the value and the set page's save. */
    private static void setAlert(StockWarningActivity alerts, String type, String value) throws Exception {
        alerts.findViewById(R.id.btn_add_container).performClick();
        // TestRuns.nextStarted() returns the intent that the add button's click just started.
        Activity types = Robolectric.buildActivity(WaringTypeActivity.class, TestRuns.nextStarted()).setup().get();
        RecyclerView typeList = types.findViewById(R.id.recycler_view);
        layout(typeList);
        for (int i = 0; i < typeList.getChildCount(); i++) {
            // A row is clicked if any tv_name text under it contains the type's text.
            if (texts(typeList.getChildAt(i), R.id.tv_name).contains(type)) {
                typeList.getChildAt(i).performClick();
            }
        }
        WarningSetActivity set = Robolectric.buildActivity(WarningSetActivity.class, TestRuns.nextStarted()).setup().get();
        // the "every time" choice reads what it does under its name
        assertEquals(set.getString(R.string.always_remind_tips), set.<TextView>findViewById(R.id.remind_always_tips).getText().toString());
        set.<EditText>findViewById(R.id.edit_input).setText(value);
        Thread.sleep(600);
        set.<TitleBar>findViewById(R.id.title_bar).getRightView().performClick();
        // The save finishes the page, so waitFor polls until isFinishing() turns true.
        waitFor(set::isFinishing);
        assertTrue(set.isFinishing());
    }

    private static void layout(RecyclerView list) {
        // Runs pending main-looper work first, so the adapter's updates are in place before the
        // measure.
        shadowOf(Looper.getMainLooper()).idle();
        // The list is given an exact size of 1080 by 6000 px; the large height lets a short list
        // lay out every row as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** The texts of the TextViews with that id under root (a list laid out first). */
    private static List<String> texts(View root, int id) {
        // A RecyclerView is laid out before its children are read; nested lists are laid out when
        // the recursion reaches them.
        if (root instanceof RecyclerView) {
            layout((RecyclerView) root);
        }
        List<String> texts = new ArrayList<>();
        // The texts are collected depth-first in child order, so two rows give their two texts in
        // row order.
        if (root.getId() == id && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        // The instanceof check in the loop condition makes a leaf view loop zero times.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((android.view.ViewGroup) root).getChildAt(i), id));
        }
        return texts;
    }
}
