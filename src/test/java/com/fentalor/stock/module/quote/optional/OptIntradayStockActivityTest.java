/*
 * Opens the day-margin stock list for the HK market through its goto route, starting from a set-up
 * MainActivity so the router has a context. It then waits for the list, drags the first row to
 * read its minimum-deposit column, and taps that row. The intent this starts is built into a
 * StockDetailActivity, whose current price must come out as a formatted number.
 */
package com.fentalor.stock.module.quote.optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import src.GotoRouter;
import standin.StandIns;
import standin.TestRuns;

/**
 * The day-margin ("intraday") stock list, opened by its goto route: it lists the stocks the broker
 * offers for day-margin trading.
 */
@RunWith(RobolectricTestRunner.class)
public class OptIntradayStockActivityTest {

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
    public void listsTheBrokersDayMarginStocks() throws Exception {
        // the price header read below is the standard quote page's, picked in Settings
        TestRuns.pickStandardQuotes();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the route string picks the screen and its market; the intent is built and returned
        // here, not started.
        Intent intent = GotoRouter.buildGotoIntent(main, "fentaLor-goto://intraday_stocks?market=hk");
        OptIntradayStockActivity activity = Robolectric.buildActivity(OptIntradayStockActivity.class, intent).setup().get();

        // The null check comes first, so the wait does not call getAdapter on a list that is not
        // created yet.
        TestRuns.waitFor(() -> activity.<RecyclerView>findViewById(R.id.recyclerView) != null
                && activity.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount() > 0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Checked again so that a wait that ended on an empty list fails at this point.
        assertTrue(list != null && list.getAdapter().getItemCount() > 0);

        assertEquals(2, list.getAdapter().getItemCount());

        // a row dragged to its end: the last column's value (100 x 385.200 / 5) shows under "Min. deposit"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The one-second idle just above lets the list settle first; the drag of -600 then scrolls
        // the row so its last column comes into view.
        TestRuns.drag(activity, list.getChildAt(0), -600);
        TextView deposit = list.getChildAt(0).findViewById(R.id.tvMinDeposit);
        TestRuns.waitFor(() -> {
            // Each poll moves the paused main looper on by 100 ms, so posted work such as the
            // drag's scroll can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // 100 x 385.200 = 38520 and 38520 / 5 = 7704, shown with three decimals.
            return "7704.000".contentEquals(deposit.getText());
        });
        assertEquals("7704.000", deposit.getText().toString());
        // getGlobalVisibleRect returns true only if some part of the view lies inside the visible
        // window.
        assertTrue(deposit.getGlobalVisibleRect(new Rect()));

        // a tap on a row opens that stock's detail page with its price
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for rows not laid out, hence the explicit
        // measure and layout just before.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = TestRuns.nextStarted();
        assertEquals(StockDetailActivity.class.getName(), detail.getComponent().getClassName());
        StockDetailActivity page = Robolectric.buildActivity(StockDetailActivity.class, detail).setup().get();
        // The pattern needs digits or commas, a dot, then digits, e.g. "1,234.500"; a placeholder
        // with no digits fails it.
        TestRuns.waitFor(() -> page.findViewById(R.id.tv_price_now) != null
                && page.<TextView>findViewById(R.id.tv_price_now).getText().toString().matches("[\\d,]+\\.\\d+"));
        assertTrue(page.<TextView>findViewById(R.id.tv_price_now).getText().toString().matches("[\\d,]+\\.\\d+"));
    }
}
