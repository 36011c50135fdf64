package com.fentalor.stock.module.quote.market;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The market tab's US and HS sub-tabs (routes main_usmarket, main_hsmarket): each shows its index
 * cards (US) and rank sections from the stand-ins; the HS page holds the Stock Connect balances;
 * the A-share Connect tab draws its net capital flow and lists the Connect's ETFs, the HK Connect tab its net buying by stock; route main_stockking opens the stock-king page.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSubTabsTest extends MarketTestBase {

    @Test
    public void usAndHsSubTabsShowTheirMarkets() throws Exception {
        RecyclerView us = open("main_usmarket", USMarketFragment.class);
        waitFor(() -> texts(us).contains("TESLA"));
        List<String> texts = texts(us);
        assertTrue(texts.toString(), texts.contains("514.650") && texts.contains("Technology"));
        assertTrue(texts.toString(), texts.indexOf("APPLE") < texts.indexOf("TESLA"));
        // the hot ETFs: the US category's best-rising sub-category (QQQ's) with its ETF
        waitFor(() -> texts(us).contains("Nasdaq 100"));
        assertTrue(texts(us).toString(), texts(us).contains("NASDAQ 100 ETF"));
        // its cell as a hot plate's: a square third of the row, its texts centred in it
        android.view.ViewGroup cell = null;
        for (int i = 0; i < us.getChildCount(); i++) {
            cell = us.getChildAt(i).findViewById(R.id.tv_etf_name) != null ? (android.view.ViewGroup) us.getChildAt(i) : cell;
        }
        android.view.View name = cell.findViewById(R.id.tv_etf_name);
        android.graphics.Rect at = new android.graphics.Rect(0, 0, name.getWidth(), name.getHeight());
        cell.offsetDescendantRectToMyCoords(name, at);
        assertTrue(cell.getWidth() + "x" + cell.getHeight() + " " + at, cell.getWidth() == cell.getHeight()
                && cell.getWidth() * 3 <= us.getWidth() && Math.abs(at.centerX() - cell.getWidth() / 2) <= 1);

        RecyclerView hs = open("main_hsmarket", HSMarketFragment.class);
        waitFor(() -> texts(hs).contains("KWEICHOW MOUTAI"));
        texts = texts(hs);
        assertTrue(texts.toString(), texts.contains("Liquor") && texts.contains("48.85B"));
        // a row's name above its code (market suffixed)
        assertTrue(texts.toString(), texts.indexOf("600519.SH") == texts.indexOf("KWEICHOW MOUTAI") + 1);
        // its monitor card reads its title
        assertTrue(texts.toString(), texts.contains(hs.getContext().getString(R.string.monitor_center_title)));
        // and its body, the monitor's entrance
        assertTrue(texts.toString(), texts.contains(hs.getContext().getString(R.string.monitor_center_entrance)));

        // the A-share Connect tab (MARKET_ZHT): its first list, the Connect's ETFs
        MainActivity main = main("main_hkmarket");
        tapTab(main, 3);
        RecyclerView etfs = find(main.getSupportFragmentManager(), CNETFRankFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(etfs).contains("CSI 300 ETF"));
        texts = texts(etfs);
        assertTrue(texts.toString(), texts.indexOf("510300.SH") == texts.indexOf("CSI 300 ETF") + 1);
        // and its net capital flow chart, a bar a day (60 days asked), the southbound net buying
        com.fentalor.stock.module.quote.market.view.capital.CapitalFlowView chart = main.findViewById(R.id.capital_flow_view);
        await(() -> chart.mNodeMap.size() == 60);
        assertTrue(chart.mNodeMap.lastEntry().getValue().cnSharesAmount > 0);

        // the HK Connect tab (MARKET_HKGT): the southbound net buying by stock, the largest first
        tapTab(main, 4);
        RecyclerView flows = find(main.getSupportFragmentManager(), RankByFlowsFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(flows).contains("HSBC HOLDINGS"));
        texts = texts(flows);
        assertTrue(texts.toString(), texts.indexOf("TENCENT") < texts.indexOf("HSBC HOLDINGS") && texts.contains("8.52%"));

        // the stock-king web page (route main_stockking): the market tab's second page
        MainActivity king = main("main_stockking");
        assertTrue(find(king.getSupportFragmentManager(), SmartAdviserFragment.class).isVisible());
    }

    private static MainActivity main(String route) {
        Intent push = new Intent().putExtra("zaldavex_push_param",
                "{\"isJumpPage\":1,\"jumpPageUrl\":\"fentaLor-goto://" + route + "\"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the market tab's sub-tab at the index, as a user does. */
    private static void tapTab(MainActivity main, int index) {
        com.fentalor.stock.views.YxSlidingTabLayout tabs = find(main.getSupportFragmentManager(), MarketsFragment.class).getView().findViewById(R.id.tab_layout);
        ((android.view.View) tabs.getTitleView(index).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main shell opened by a push to the route, on the market sub-tab it names; that page's list. */
    private static RecyclerView open(String route, Class<? extends Fragment> page) {
        MainActivity activity = main(route);
        return find(activity.getSupportFragmentManager(), page).getView().findViewById(R.id.recycler_view);
    }
}
