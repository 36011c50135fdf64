package com.fentalor.stock.module.quote.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.market.MarketTestBase;
import com.fentalor.stock.module.quote.search.view.StockFlowLayout;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIns;
import standin.TestRuns;

/**
 * The stock search, opened by its goto route: before typing, the popular searches (the day's most
 * traded stocks, by turnover in HKD) and a tap on one opens its detail; a typed keyword lists the
 * instruments whose symbol or name holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        DomainManager.INSTANCE.clear();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.tlsHost());
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void typedKeywordListsTheMatchingStocks() throws Exception {
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        awaitTrue(configured::get);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://search"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = TestRuns.nextStarted();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        // TESLA (98.7 million shares at about 246 USD) first, then APPLE; a tap opens its detail
        RecyclerView home = activity.findViewById(R.id.layout_fund);
        awaitTrue(() -> MarketTestBase.texts(home).contains("TESLA"));
        List<String> popular = MarketTestBase.texts(home);
        assertTrue(popular.toString(), popular.get(0).equals("Popular searches") && popular.indexOf("TESLA") < popular.indexOf("APPLE"));
        StockFlowLayout flow = home.getChildAt(0).findViewById(R.id.layout_stock_flow);
        ((ViewGroup) flow.findViewById(R.id.layout_flow)).getChildAt(0).performClick();
        Intent detail = TestRuns.nextStarted();
        assertEquals(StockDetailActivity.class.getName(), detail.getComponent().getClassName());

        ((EditText) activity.findViewById(R.id.search_key_et)).setText("te");
        RecyclerView results = activity.findViewById(R.id.recycler_view);
        awaitTrue(() -> results.getAdapter().getItemCount() > 0);

        // TENCENT, TESLA, UNITED STATES OIL FUND, HS TECH ETF and HSTECH (the tech index)
        assertEquals(5, results.getAdapter().getItemCount());
    }

    /**
     * The new search from the watchlist's search icon: before typing, the popular searches; a keyword lists the
     * instruments and the news holding it, and a section's More opens the tab that lists that section whole.
     * The search bar is one row at the top, the result pages fill the screen, and the News tab's row reads
     * its title above its source.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void newSearchListsTheInstrumentsAndNewsHoldingTheKeyword() throws Exception {
        TestRuns.launch(mStandIns);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.search_iv).performClick();
        SearchAllActivity search = Robolectric.buildActivity(SearchAllActivity.class, TestRuns.nextStarted()).setup().get();

        // before typing, the start page's popular searches: the day's most traded stocks, TESLA first
        View hotStock = search.findViewById(R.id.hot_stock);
        ViewGroup chips = hotStock.findViewById(R.id.flow_layout);
        awaitTrue(() -> chips.getChildCount() > 0);
        assertTrue(hotStock.isShown());
        assertEquals("TESLA", ((TextView) chips.getChildAt(0).findViewById(R.id.tv_stock_name)).getText().toString());

        ((EditText) search.findViewById(R.id.et_search)).setText("tech");
        awaitTrue(() -> MarketTestBase.find(search.getSupportFragmentManager(), SearchListFragment.class) != null
                && MarketTestBase.texts(MarketTestBase.find(search.getSupportFragmentManager(), SearchListFragment.class).getView().findViewById(R.id.recycler_view)).contains("03033.HK"));
        List<String> texts = MarketTestBase.texts(MarketTestBase.find(search.getSupportFragmentManager(), SearchListFragment.class).getView().findViewById(R.id.recycler_view));
        assertTrue(texts.toString(), texts.contains("HS TECH ETF") && texts.contains("Tech heavyweights lift the Hang Seng"));

        // the Stocks section's More (a finger on it) turns the pager to the Stocks tab, which lists them whole
        ViewPager pager = search.findViewById(R.id.view_page_search);
        RecyclerView all = MarketTestBase.find(search.getSupportFragmentManager(), SearchListFragment.class).getView().findViewById(R.id.recycler_view);
        all.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Rect at = onScreen(all.getChildAt(0).findViewById(R.id.label_iv_next));
        long now = android.os.SystemClock.uptimeMillis();
        search.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        search.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        // the News tab: its row's title, then source and time, inside the page that fills the screen
        ((View) search.<YxSlidingTabLayout>findViewById(R.id.tab_layout_search).getTitleView(2).getParent()).performClick();
        RecyclerView news = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.recycler_view);
        awaitTrue(() -> MarketTestBase.texts(news).contains("Tech heavyweights lift the Hang Seng"));
        news.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // (the pager's slide to the tab moves as the screen draws)
        pager.computeScroll();
        Rect page = onScreen(pager);
        Rect title = onScreen(news.getChildAt(0).findViewById(R.id.tv_news_title));
        Rect source = onScreen(news.getChildAt(0).findViewById(R.id.tv_news_source));
        assertTrue(page + " " + title + " " + source, !title.isEmpty() && page.contains(title) && page.contains(source) && title.bottom <= source.top);
        assertEquals(onScreen(search.findViewById(R.id.fl_container)).bottom, page.bottom);
        // the search bar's field, clear icon and Cancel on one row above the result tabs
        Rect tabs = onScreen(search.findViewById(R.id.tab_layout_search));
        for (int id : new int[] {R.id.et_search, R.id.iv_clear, R.id.tv_cancel}) {
            Rect bar = onScreen(search.findViewById(id));
            assertTrue(bar + " " + tabs, !bar.isEmpty() && bar.bottom <= tabs.top);
        }
    }

    /**
     * The new search's history: three searches (a result row tapped after each keyword), then the
     * cleared field shows the three keywords together on the screen, newest first, under their
     * title, whose row holds Clear.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void newSearchHistoryShowsTheLastSearches() throws Exception {
        TestRuns.launch(mStandIns);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.search_iv).performClick();
        SearchAllActivity search = Robolectric.buildActivity(SearchAllActivity.class, TestRuns.nextStarted()).setup().get();
        for (String[] keyword : new String[][] {{"tech", "HS TECH ETF"}, {"apple", "APPLE"}, {"tencent", "TENCENT"}}) {
            ((EditText) search.findViewById(R.id.et_search)).setText(keyword[0]);
            awaitTrue(() -> MarketTestBase.find(search.getSupportFragmentManager(), SearchListFragment.class) != null
                    && MarketTestBase.texts(MarketTestBase.find(search.getSupportFragmentManager(), SearchListFragment.class).getView().findViewById(R.id.recycler_view)).contains(keyword[1]));
            RecyclerView results = MarketTestBase.find(search.getSupportFragmentManager(), SearchListFragment.class).getView().findViewById(R.id.recycler_view);
            results.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // a finger on the first instrument's row (under the section's title) opens it
            Rect row = onScreen(results.getChildAt(1));
            long now = android.os.SystemClock.uptimeMillis();
            search.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, row.centerX(), row.centerY(), 0));
            search.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, row.centerX(), row.centerY(), 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(StockDetailActivity.class.getName(), TestRuns.nextStarted().getComponent().getClassName());
            search.findViewById(R.id.iv_clear).performClick();
        }

        View history = search.findViewById(R.id.search_history);
        RecyclerView entries = history.findViewById(R.id.recyclerview);
        entries.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(history.isShown());
        assertEquals(3, entries.getChildCount());
        Rect screen = onScreen(search.getWindow().getDecorView());
        for (int i = 0; i < 3; i++) {
            Rect entry = onScreen(entries.getChildAt(i));
            assertTrue(entry + " " + screen, !entry.isEmpty() && screen.contains(entry));
            assertEquals(new String[] {"tencent", "apple", "tech"}[i],
                    ((TextView) entries.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        Rect title = onScreen(history.findViewById(R.id.tv_search_history));
        Rect clear = onScreen(history.findViewById(R.id.label_iv_clear_history));
        assertTrue(title + " " + clear + " " + onScreen(entries), title.bottom <= onScreen(entries).top
                && clear.top < title.bottom && title.top < clear.bottom && title.right <= clear.left);
    }

    /**
     * The new search's start page holds one card, the popular ETFs, in its pager; laying the screen out
     * again keeps that one card, with no copies piling up behind it.
     */
    @Test
    public void newSearchStartPageKeepsOneEtfCardAcrossLayouts() throws Exception {
        TestRuns.launch(mStandIns);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.search_iv).performClick();
        SearchAllActivity search = Robolectric.buildActivity(SearchAllActivity.class, TestRuns.nextStarted()).setup().get();
        ViewPager cards = search.findViewById(R.id.search_recommend).findViewById(R.id.view_pager);
        awaitTrue(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);
        for (int i = 0; i < 3; i++) {
            cards.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals(1, cards.getChildCount());
        assertEquals(search.getString(R.string.search_hot_etf), ((TextView) cards.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** The view's bounds in its window. */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static void awaitTrue(java.util.function.BooleanSupplier condition) throws InterruptedException {
        standin.TestRuns.waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }
}
