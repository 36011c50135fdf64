/*
 * Robolectric tests that drive MainActivity to the news tab's headline list and check where a
 * row's tap and its AI icon lead. Before each test, setUp starts a fresh StandIns through
 * TestRuns, and tearDown stops it afterwards. headlines() is the shared path: it switches the
 * bottom bar, picks the headline tab by its title and waits for the rows. One test then follows
 * the started intents into InfoDetailActivity and reads its WebView's URL; the other waits for the
 * summary dialog in the headline fragment's child manager.
 */
package com.fentalor.stock.module.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.information.fragment.NewsMainFragment;
import com.fentalor.stock.module.information.fragment.RecommendMainFragment;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.TestRuns;

/**
 * The news tab's headline page lists the stand-in's articles by score; a row opens the article's
 * detail page and the row's AI icon shows the summary the AI service makes from the
 * article's own text.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // Kept in a field so tearDown can stop it and the first test can read the backend's URL.
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    /**
     * Depth-first search of the fragment tree that returns the first fragment of the type, or
     * null; callers dereference the result at once, so a missing fragment fails the test there.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Only added fragments are searched deeper, because getChildFragmentManager throws for
            // a fragment that is not attached to a host.
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree, testing the root itself before its children, so a
     * WebView buried in the decor view is still found.
     */
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The headline page of the news tab, once its rows are listed. */
    private RecommendMainFragment headlines(MainActivity activity) throws InterruptedException {
        // Runs the main looper's pending work so the activity's first fragments are committed
        // before the tab is switched.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_info);
        // The radio check only posts the fragment change, and idling commits it so
        // NewsMainFragment can be found.
        shadowOf(Looper.getMainLooper()).idle();
        NewsMainFragment news = find(activity.getSupportFragmentManager(), NewsMainFragment.class);
        SlidingTabLayout tabs = news.getView().findViewById(R.id.sliding_tab_layout);
        // The tabs are matched by their shown title, not by index, and a match is clicked through
        // the title's parent, the tab view itself.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (activity.getString(R.string.tab_news_title).contentEquals(tabs.getTitleView(i).getText())) {
                ((View) tabs.getTitleView(i).getParent()).performClick();
            }
        }
        RecommendMainFragment headlines = find(activity.getSupportFragmentManager(), RecommendMainFragment.class);
        RecyclerView list = headlines.getView().findViewById(R.id.mNewsRecyclerView);
        // Waits until all six rows are bound and at least one is laid out, since the tests read
        // getChildAt(0) straight after.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0);
        return headlines;
    }

    @Test
    public void aNewsRowOpensTheArticle() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = headlines(activity).getView().findViewById(R.id.mNewsRecyclerView);
        View row = list.getChildAt(0);
        // Row 0 is the highest-scored article, so its title pins down the ordering.
        assertEquals("Tech heavyweights lift the Hang Seng", ((TextView) row.findViewById(R.id.news_title_tv)).getText().toString());
        row.performClick();

        // Other activities may have been started first, so started intents are taken from the
        // queue until one targets InfoDetailActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !InfoDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class, next).setup().get();
        String url = shadowOf(findView(detail.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The URL is passed as the message so a failure shows it. It must start with the backend's
        // base URL and carry both the article id and the hot algorithm.
        assertTrue(url, url.startsWith(mStandIns.backend.url()) && url.contains("newsid=N1003") && url.contains("algorithm=hot"));
    }

    @Test
    public void theAiIconShowsTheSummaryOfTheArticle() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendMainFragment headlines = headlines(activity);
        RecyclerView list = headlines.getView().findViewById(R.id.mNewsRecyclerView);
        // Taps the AI icon of the same first row whose article the other test opens.
        list.getChildAt(0).findViewById(R.id.aiView).performClick();

        // The dialog is added asynchronously under this tag in the headline fragment's own child
        // manager, not the activity's.
        await(() -> headlines.getChildFragmentManager().findFragmentByTag("NewsAiSummaryDialog") != null);
        Fragment dialog = headlines.getChildFragmentManager().findFragmentByTag("NewsAiSummaryDialog");
        // The expected summary is the article's title, a colon, then its body sentence.
        assertEquals("Tech heavyweights lift the Hang Seng: The Hang Seng index rose 1.2 percent as tech heavyweights rallied.",
                ((TextView) dialog.getView().findViewById(R.id.ai_content_text)).getText().toString());
    }
}
