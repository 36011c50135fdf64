package com.fentalor.stock.module.quote.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.views.state.StateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The HK ETF hub (route hk_etf): the stand-ins' ETF categories with their sub-categories; a
 * sub-category opens its ETF ranking (ETFRankActivity, as route etf_rank does), a first category
 * (route etf_rank) its ETFs and a tab of it its own; the marginable and
 * day-margin lists (route market_rank), the latter under its banner.
 */
@RunWith(RobolectricTestRunner.class)
public class EtfMainActivityTest extends MarketTestBase {

    @Test
    public void hubListsTheCategoriesAndACategoryItsEtfs() throws Exception {
        Activity activity = openRoute("hk_etf");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("Large caps"));
        assertTrue(texts(list).toString(), texts(list).contains("Equity ETFs"));

        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_etf_name);
            if (name != null && ((TextView) name).getText().toString().equals("Large caps")) {
                list.getChildAt(i).performClick();
            }
        }
        Intent rank = standin.TestRuns.nextStarted();
        assertEquals(ETFRankActivity.class.getName(), rank.getComponent().getClassName());
        RecyclerView etfs = Robolectric.buildActivity(ETFRankActivity.class, rank).setup().get().findViewById(R.id.recycler_view);
        await(() -> texts(etfs).contains("TRACKER FUND"));

        // route etf_rank with a first category only: "All" lists both of its ETFs, a tab its own
        Activity equity = openRoute("etf_rank?market=hk&firstCategoryName=Equity&firstCategoryCode=HKETFEQ");
        RecyclerView all = equity.findViewById(R.id.recycler_view);
        await(() -> texts(all).contains("HS TECH ETF") && texts(all).contains("TRACKER FUND"));
        RecyclerView tabs = equity.findViewById(R.id.tab_layout);
        tabs.getChildAt(texts(tabs).indexOf("Technology")).performClick();
        await(() -> !texts(all).contains("TRACKER FUND"));
        assertTrue(texts(all).toString(), texts(all).contains("HS TECH ETF"));

        // a US category (its ETF rows): each value stands under its title column, also once the
        // titles and then a row are dragged sideways (a drag on a row opens no ETF)
        Activity us = openRoute("etf_rank?market=us&firstCategoryName=Index&firstCategoryCode=USETFIDX");
        RecyclerView usEtfs = us.findViewById(R.id.recycler_view);
        await(() -> texts(usEtfs).contains("441.360"));
        standin.TestRuns.drag(us, us.findViewById(R.id.recycler_view_title), -150);
        standin.TestRuns.drag(us, usEtfs.getChildAt(0), -60);
        assertNull(standin.TestRuns.nextStarted());
        ViewGroup titles = us.findViewById(R.id.title_container);
        for (int i = 0; i < titles.getChildCount(); i++) {
            View title = titles.getChildAt(i), value = usEtfs.getChildAt(0).findViewById(title.getId());
            int[] at = new int[2], under = new int[2];
            title.getLocationInWindow(at);
            value.getLocationInWindow(under);
            assertEquals(((TextView) title).getText().toString(), at[0], under[0]);
        }

        // the marginable list: each stock's loan ratio, the list's own order (the highest first,
        // HSBC's 70% before TENCENT's 60%), under the "Margin ratio" title; the day-margin list:
        // its leverage and the margin one lot takes (100 x 385.200 / 5)
        Activity marginable = openRoute("market_rank?rankType=marginableList");
        RecyclerView margin = marginable.findViewById(R.id.recycler_view);
        await(() -> texts(margin).contains("70.00%"));
        assertTrue(texts(margin).toString(), texts(margin).indexOf("70.00%") < texts(margin).indexOf("60.00%"));
        ViewGroup marginTitles = marginable.findViewById(R.id.title_container);
        View ratioTitle = marginTitles.getChildAt(2);
        assertEquals("Margin ratio", ((TextView) ratioTitle).getText().toString());
        TextView ratio = (TextView) ((ViewGroup) margin.getChildAt(0).findViewById(R.id.scroll_layout)).getChildAt(2);
        int[] at = new int[2], under = new int[2];
        ratioTitle.getLocationInWindow(at);
        ratio.getLocationInWindow(under);
        assertEquals("70.00%", ratio.getText().toString());
        assertEquals(at[0], under[0]);
        Activity dailyMargin = openRoute("market_rank?rankType=dayMarginList");
        RecyclerView daily = dailyMargin.findViewById(R.id.recycler_view);
        await(() -> texts(daily).contains("7704.00"));
        assertTrue(texts(daily).toString(), texts(daily).contains("5X"));
        // and the page's banner (the news config server's, show_page 114) with its one picture
        ViewGroup banner = dailyMargin.findViewById(R.id.banner);
        await(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() == 1);
        assertTrue(banner.isShown());
    }

    /** A guest with the basic HK quotes (level 1) sees the first 20 of 23 marginable HK stocks. */
    @Test
    public void basicQuotesShowTwentyMarginableStocks() throws Exception {
        mStandIns.stop();
        mStandIns = standin.TestRuns.launch(moreStocks("00700", 21, (root, code) -> {
            com.google.gson.JsonObject margin = new com.google.gson.JsonObject();
            margin.addProperty("stock", "hk" + code);
            margin.addProperty("ratio", 40);
            root.getAsJsonObject("market").getAsJsonArray("margin").add(margin);
        }));
        RecyclerView margin = openRoute("market_rank?rankType=marginableList").findViewById(R.id.recycler_view);
        await(() -> texts(margin).contains("40.00%"));
        assertEquals(20, margin.getChildCount());
    }

    /** The hub opened while the quote data service can't be reached offers a reload, and a failed reload offers it again. */
    @Test
    public void hubThatCannotLoadOffersAReload() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://hk_etf"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent hub = shadowOf(main).getNextStartedActivity();
        while (hub.getComponent().getClassName().contains(".update.")) {
            hub = shadowOf(main).getNextStartedActivity();
        }
        mStandIns.backend.stop();
        StateLayout state = Robolectric.buildActivity(EtfMainActivity.class, hub).setup().get().findViewById(R.id.state_layout);
        await(() -> state.getErrorView().isShown());

        state.getErrorView().performClick();
        assertTrue(state.getLoadingView().isShown());
        assertFalse(state.getErrorView().isShown());
        await(() -> state.getErrorView().isShown());
        assertFalse(state.getLoadingView().isShown());
    }
}
