package com.fentalor.stock.module.quote.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.port.fragment.PlateConstituentFragment;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.LoginActivityTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Ranking lists: route market_rank (as a section's "more" opens it) lists the market's stocks from
 * the stand-ins by change, high to low, and a row opens its stock's detail, or the industries; route adr lists the HK
 * stocks with their US ADRs; route ah_rank the H shares with their A shares; the landscape list;
 * route range_rank the stocks by their changes over minutes, days and weeks; route pre_after_rank
 * (for a user with US quotes) the US stocks before the open.
 */
@RunWith(RobolectricTestRunner.class)
public class StockRankListActivityTest extends MarketTestBase {

    @Test
    public void rankListIsSortedAndARowOpensTheStock() throws Exception {
        Activity activity = openRoute("market_rank?rankType=commonRank&rankCode=HK_ALL");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("HSBC HOLDINGS"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.indexOf("TENCENT") < texts.indexOf("HSBC HOLDINGS"));
        assertTrue(texts.toString(), texts.contains("+1.37%") && texts.contains("64.850"));
        // a sideways drag on the titles, then on a row, moves titles and rows together and opens no stock
        standin.TestRuns.drag(activity, activity.findViewById(R.id.recycler_view_title), -150);
        standin.TestRuns.drag(activity, list.getChildAt(1), -60);
        assertNull(standin.TestRuns.nextStarted());
        int titleX = activity.findViewById(R.id.hvs_title_scrollview).getScrollX();
        assertTrue(titleX + "", titleX == 150 + 60 && list.getChildAt(0).findViewById(R.id.scroll_layout).getScrollX() == titleX);

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = standin.TestRuns.nextStarted();
        assertEquals(StockDetailActivity.class.getName(), detail.getComponent().getClassName());

        // landscape: the switch opens the same list laid out wide
        activity.findViewById(R.id.iv_switch).performClick();
        Intent wide = standin.TestRuns.nextStarted();
        Activity landscape = Robolectric.buildActivity(StockRankListLandActivity.class, wide).setup().get();
        RecyclerView land = landscape.findViewById(R.id.recycler_view);
        waitFor(() -> texts(land).contains("HSBC HOLDINGS"));
        assertTrue(texts(land).toString(), texts(land).indexOf("TENCENT") < texts(land).indexOf("HSBC HOLDINGS"));
        // by volume (the title's third column), from the data file's day: HSBC's 21.4 million shares, TENCENT's 18.6, HARBOUR BANK H's 6.3
        ((ViewGroup) landscape.findViewById(R.id.title_container)).getChildAt(2).performClick();
        await(() -> texts(land).indexOf("HSBC HOLDINGS") < texts(land).indexOf("TENCENT"));
        assertTrue(texts(land).toString(), texts(land).indexOf("TENCENT") < texts(land).indexOf("HARBOUR BANK H") && texts(land).contains("6.30M shares"));
        // by market cap (the tenth column): the price times the data file's shares, HARBOUR BANK H's 5.18 x 80 billion above
        // ORVANTA's 13.46 x 1.2 billion (by change it is below); TENCENT's 385.20 x 9.2 billion with its P/E on last year's
        // earnings (385.20 / 22.283) and its P/B (385.20 / 123.913)
        ((ViewGroup) landscape.findViewById(R.id.title_container)).getChildAt(9).performClick();
        await(() -> texts(land).indexOf("HARBOUR BANK H") < texts(land).indexOf("ORVANTA BIOWORKS"));
        assertTrue(texts(land).toString(), texts(land).containsAll(java.util.Arrays.asList("3543.84B", "17.29", "3.11")));

        // the hot industries (route market_rank?rankType=hotIndustry): the data file's plates by change, high to low
        RecyclerView plates = openRoute("market_rank?rankType=hotIndustry").findViewById(R.id.recycler_view);
        waitFor(() -> texts(plates).contains("Banks"));
        assertTrue(texts(plates).toString(), texts(plates).indexOf("Internet") < texts(plates).indexOf("Banks"));
        // a plate's row opens its detail: quoted from its constituents, which it lists
        for (int i = 0; i < plates.getChildCount(); i++) {
            List<String> row = new java.util.ArrayList<>();
            collect(plates.getChildAt(i), row);
            if (row.contains("Internet")) {
                plates.getChildAt(i).performClick();
            }
        }
        Intent plate = standin.TestRuns.nextStarted();
        StockDetailActivity plateDetail = Robolectric.buildActivity(StockDetailActivity.class, plate).setup().get();
        await(() -> plateDetail.findViewById(R.id.tv_price_now) != null
                && ((TextView) plateDetail.findViewById(R.id.tv_price_now)).getText().toString().matches(".*[1-9].*"));
        waitFor(() -> find(plateDetail.getSupportFragmentManager(), PlateConstituentFragment.class) != null
                && texts(find(plateDetail.getSupportFragmentManager(), PlateConstituentFragment.class).getView().findViewById(R.id.recycler_view)).contains("TENCENT"));
        assertTrue(texts(find(plateDetail.getSupportFragmentManager(), PlateConstituentFragment.class).getView().findViewById(R.id.recycler_view)).contains("TENCENT"));

        // the ADR list (route adr): 5 shares' worth of the ADR in HKD (41.82 x 7.8 / 5 = 65.239),
        // 0.60% above the HK price
        RecyclerView adr = openRoute("adr?market=hk").findViewById(R.id.recycler_view);
        waitFor(() -> texts(adr).contains("HSBC.US"));
        assertTrue(texts(adr).toString(), texts(adr).contains("65.239") && texts(adr).contains("+0.60%"));

        // the A/H list (route ah_rank): the H share beside its A share (6.180 CNH, 28.85% above
        // the H price once converted to HKD)
        RecyclerView ah = openRoute("ah_rank").findViewById(R.id.recycler_view);
        waitFor(() -> texts(ah).contains("HARBOUR BANK H"));
        assertTrue(texts(ah).toString(), texts(ah).contains("6.180") && texts(ah).contains("+28.85%"));

        // the range rank (route range_rank): the HK stocks by their 5-minute change, high to low, with their N-day changes
        RecyclerView range = find(((FragmentActivity) openRoute("range_rank?market=hk")).getSupportFragmentManager(), RangeRankFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(range).contains("TENCENT"));
        assertTrue(texts(range).toString(), texts(range).indexOf("HARBOUR BANK H") < texts(range).indexOf("TENCENT") && texts(range).contains("+12.36%"));

        // the US pre-market list (route pre_after_rank) asks for a user with US quotes
        LoginActivityTest.signIn((LoginActivity) openRoute("user_login"), "80000031");
        Activity preAfter = openRoute("pre_after_rank");
        RecyclerView pre = find(((FragmentActivity) preAfter).getSupportFragmentManager(), PreAfterStockFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(pre).contains("APPLE"));
        assertTrue(texts(pre).toString(), texts(pre).indexOf("TESLA") > texts(pre).indexOf("APPLE"));
    }

    /** A guest with the basic HK quotes (level 1) sees the first 20 of 22 A/H pairs. */
    @Test
    public void basicQuotesShowTwentyAhPairs() throws Exception {
        mStandIns.stop();
        mStandIns = standin.TestRuns.launch(moreStocks("00700", 21, (root, code) -> {
            com.google.gson.JsonObject pair = root.getAsJsonObject("market").getAsJsonArray("pairs").get(0).getAsJsonObject().deepCopy();
            pair.addProperty("stock", "hk" + code);
            root.getAsJsonObject("market").getAsJsonArray("pairs").add(pair);
        }));
        RecyclerView ah = openRoute("ah_rank").findViewById(R.id.recycler_view);
        await(() -> texts(ah).toString().contains("STOCK "));
        assertEquals(20, ah.getChildCount());
    }
}
