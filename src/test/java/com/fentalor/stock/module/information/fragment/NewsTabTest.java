package com.fentalor.stock.module.information.fragment;

import static standin.TestRuns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.market.MarketTestBase;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.flyco.tablayout.SlidingTabLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.SharedPrefsUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;
import standin.TestRuns;

/**
 * The news tab of the main shell, with the broker's HK and US flash switches on: the 7x24 page
 * comes first and lists the stand-in's HK flashes, the newest read in full on a tap, and a tap on
 * its US button lists the US ones. Logged in, its watchlist tab lists the news of the stocks in the
 * user's watchlist (as the backend keeps it), newest first, a row's AI mark summing up its article.
 * Its "For you" page lists a category's articles, a row's chip showing the stock its article
 * names and opening it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // a first launch, which gets the broker's default watchlist (the saved settings outlive a test in this process)
        SharedPrefsUtils.getTools().saveBoolean("init_launch", true);
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void flashPageListsTheFlashesOfTheCheckedMarket() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_info);
        shadowOf(Looper.getMainLooper()).idle();

        WeekNewsFragment flashes = find(activity.getSupportFragmentManager(), WeekNewsFragment.class);
        RecyclerView list = flashes.getView().findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);

        // the newest flash reads in full on a tap
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        TextView flash = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_name_tv);
        assertEquals("HK stocks open higher as tech leads gains", flash.getText().toString());
        flash.performClick();
        assertEquals(Integer.MAX_VALUE, flash.getMaxLines());

        flashes.getView().findViewById(R.id.radio_us).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void forYouListsEachCategorysArticles() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_info);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.title_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the articles' tags as categories, the first (HK) listing its article
        await(() -> find(activity.getSupportFragmentManager(), RecommendNewsListFragment.class) != null
                && MarketTestBase.texts(find(activity.getSupportFragmentManager(), RecommendNewsListFragment.class).getView().<RecyclerView>findViewById(R.id.recyclerView)).contains("Tech heavyweights lift the Hang Seng"));
        List<String> rows = MarketTestBase.texts(find(activity.getSupportFragmentManager(), RecommendNewsListFragment.class).getView().<RecyclerView>findViewById(R.id.recyclerView));
        assertFalse(rows.toString(), rows.contains("Chipmakers extend gains on strong orders"));

        // the article names the Hang Seng index: its row shows the index and its change, and a finger on it opens the index
        View chip = find(activity.getSupportFragmentManager(), RecommendNewsListFragment.class).getView().<RecyclerView>findViewById(R.id.recyclerView)
                .getChildAt(0).findViewById(R.id.stock_info_ll);
        assertEquals("HANG SENG INDEX", ((TextView) chip.findViewById(R.id.stock_name_tv)).getText().toString());
        assertEquals(String.format("+%.2f%%", mStandIns.data.find("hk", "HSI").pctChange() / 100.0), ((TextView) chip.findViewById(R.id.stock_chg_tv)).getText().toString());
        int[] at = new int[2];
        chip.getLocationInWindow(at);
        // the row reads as a news row: its title, then its source and time, the chip under them, tall enough for a finger
        int[] title = new int[2];
        int[] source = new int[2];
        ((View) chip.getParent()).findViewById(R.id.news_title_tv).getLocationInWindow(title);
        ((View) chip.getParent()).findViewById(R.id.news_source_tv).getLocationInWindow(source);
        assertTrue(title[1] < source[1] && source[1] < at[1]);
        assertTrue(chip.getHeight() >= 32 * activity.getResources().getDisplayMetrics().density);
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + chip.getWidth() / 2f, at[1] + chip.getHeight() / 2f, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at[0] + chip.getWidth() / 2f, at[1] + chip.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = TestRuns.nextStarted();
        assertEquals(StockDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("hk", detail.getStringExtra("KEY_MARKET"));
        assertEquals("HSI", detail.getStringExtra("KEY_CODE"));
    }

    @Test
    public void watchlistTabListsTheNewsOfTheWatchlistStocks() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LoginActivityTest.logIn(controller);
        // the broker's default stocks (00700, 00005, HSI, AAPL, TSLA) uploaded as the user's watchlist
        await(() -> String.valueOf(mStandIns.backend.watchlist(String.valueOf(SingleManager.getUserInfo().getXUid()))).contains("\"AAPL\""));
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_info);
        shadowOf(Looper.getMainLooper()).idle();
        SlidingTabLayout tabs = find(activity.getSupportFragmentManager(), NewsMainFragment.class).getView().findViewById(R.id.sliding_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (activity.getString(R.string.optional_stock).contentEquals(tabs.getTitleView(i).getText())) {
                ((View) tabs.getTitleView(i).getParent()).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = find(activity.getSupportFragmentManager(), OptionalNewsFragment.class).getView().findViewById(R.id.recycler_view);
        await(() -> list.isShown() && list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View second = list.getChildAt(1);
        assertEquals("AAPL sets a date for its spring event", ((TextView) second.findViewById(R.id.news_title_tv)).getText().toString());
        assertEquals("APPLE", ((TextView) second.findViewById(R.id.stock_name_tv)).getText().toString());

        // the row's AI mark sums up that article
        OptionalNewsFragment news = find(activity.getSupportFragmentManager(), OptionalNewsFragment.class);
        second.findViewById(R.id.aiView).performClick();
        await(() -> news.getChildFragmentManager().findFragmentByTag("NewsAiSummaryDialog") != null);
        assertEquals("AAPL sets a date for its spring event: AAPL will hold its spring product event on the second Tuesday of March.",
                ((TextView) news.getChildFragmentManager().findFragmentByTag("NewsAiSummaryDialog").getView().findViewById(R.id.ai_content_text)).getText().toString());
    }
}
