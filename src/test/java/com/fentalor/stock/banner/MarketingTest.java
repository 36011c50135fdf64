/*
 * Drives MainActivity under Robolectric against the backend started in setUp, visiting the
 * watchlist, market, Mine and news tabs in turn. Two recursive helpers search the fragment tree
 * and the view tree. notice reads a tab's notice bar and taps its arrow, and newsIdOpened drains
 * started intents up to the news page to tell which news a tap opened. Before reading views, each
 * step waits with await or idles the main looper.
 */
package com.fentalor.stock.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.market.MarketsFragment;
import com.fentalor.stock.module.quote.optional.PriveRaContainerFragment;
import com.fentalor.stock.module.user.MineFragment;
import com.fentalor.stock.views.NotificationBar;
import com.yx.basic.model.http.api.user.UserLoader;
import com.fentalor.stock.module.web.InfoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Marketing on the app's tabs, with the broker's banner and pop-up switches on: the watchlist and
 * market tabs show the broker's notice, the watchlist and Mine tabs the banner of their page (the
 * stand-in's picture drawn) and the news tab pops up its ad; each opens its page on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // the data file's banner and pop-up switches (MARKETING_BANNER, MARKETING_MANAGEMENT) are on
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    /**
     * Depth-first: a fragment of the type wins before its children, only added fragments are
     * descended into, and the first match in getFragments order is returned, or null.
     */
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

    /** The text of the notice bar on the fragment's page, once shown; its info icon is tapped. */
    private static String notice(Fragment page) throws InterruptedException {
        NotificationBar bar = findView(page.getView());
        // Waits until the marquee row is visible; its first child then holds the notice text read
        // below.
        await(() -> bar.findViewById(R.id.ll_marquee).getVisibility() == View.VISIBLE);
        String text = ((TextView) ((ViewGroup) bar.findViewById(R.id.marquee_view)).getChildAt(0)).getText().toString();
        // its info arrow shows beside the text (a placeholder without a size measured 1 px)
        shadowOf(Looper.getMainLooper()).idle();
        // The arrow must be at least 8 dp wide: its width in px against 8 times the density, so 16
        // px at density 2.
        assertTrue(bar.findViewById(R.id.iv_marquee_info).getWidth() >= 8 * bar.getResources().getDisplayMetrics().density);
        // This tap opens the notice's page, which the caller checks through newsIdOpened.
        bar.findViewById(R.id.iv_marquee_info).performClick();
        return text;
    }

    /**
     * Depth-first in child order; for a view that is not a group the loop ends at once and null
     * comes back.
     */
    private static NotificationBar findView(View view) {
        if (view instanceof NotificationBar) {
            return (NotificationBar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NotificationBar found = findView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Takes started intents off the activity's queue until the news page, so earlier starts are
     * consumed and skipped. Returns null when none was started, and the news id extra otherwise.
     */
    private static String newsIdOpened(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !InfoDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next == null ? null : next.getStringExtra(InfoDetailActivity.KEY_NEWS_ID);
    }

    @Test
    public void theMineBannerAndTheNewsPopUpOpenTheirPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted main-thread work so the tab fragments are attached before find searches
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup tabs = main.findViewById(R.id.bottom_tab_radio_group);
        assertEquals("HK market closes at noon on Christmas Eve", notice(find(main.getSupportFragmentManager(), PriveRaContainerFragment.class)));
        assertEquals("N1001", newsIdOpened(main));
        // the watchlist's banner above its list, the stand-in's picture drawn; a finger on it opens its page
        BannersFragment watchlistBanner = find(find(main.getSupportFragmentManager(), PriveRaContainerFragment.class).getChildFragmentManager(), BannersFragment.class);
        ImageView watchlistPicture = watchlistBanner.getView().findViewById(R.id.imageView);
        // The centre point below needs a drawn bitmap, a shown view and a laid-out height above
        // zero.
        await(() -> watchlistPicture.getDrawable() instanceof BitmapDrawable && watchlistPicture.isShown() && watchlistPicture.getHeight() > 0);
        int[] at = new int[2];
        // Window coordinates, since the touch events go to the activity and reach the banner
        // through normal dispatch.
        watchlistPicture.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        // A real down and up at the picture's centre, 50 ms apart, exercise the banner's touch
        // handling, which performClick would bypass.
        main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + watchlistPicture.getWidth() / 2f, at[1] + watchlistPicture.getHeight() / 2f, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at[0] + watchlistPicture.getWidth() / 2f, at[1] + watchlistPicture.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("N1001", newsIdOpened(main));
        tabs.check(R.id.radio_market);
        shadowOf(Looper.getMainLooper()).idle();
        // The market tab's fragment may be created only after the tab switch, so it is awaited
        // before notice reads it.
        await(() -> find(main.getSupportFragmentManager(), MarketsFragment.class) != null);
        assertEquals("HK market closes at noon on Christmas Eve", notice(find(main.getSupportFragmentManager(), MarketsFragment.class)));
        assertEquals("N1001", newsIdOpened(main));

        tabs.check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        // the Mine tab's own banner
        await(() -> find(main.getSupportFragmentManager(), MineFragment.class) != null
                && find(find(main.getSupportFragmentManager(), MineFragment.class).getChildFragmentManager(), BannersFragment.class) != null);
        BannersFragment banners = find(find(main.getSupportFragmentManager(), MineFragment.class).getChildFragmentManager(), BannersFragment.class);
        await(() -> banners.getView().getVisibility() == View.VISIBLE);
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) ((ViewPager2) banners.getView().findViewById(R.id.viewPager2)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getItemCount());
        // Measured and laid out by hand at 320 by 80 px so the list has its page view as child 0
        // to click.
        pages.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 320, 80);
        // the stand-in's picture drawn
        ImageView picture = pages.getChildAt(0).findViewById(R.id.imageView);
        await(() -> picture.getDrawable() instanceof BitmapDrawable);
        pages.getChildAt(0).performClick();
        assertEquals("N1001", newsIdOpened(main));

        tabs.check(R.id.radio_info);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_advert) != null);
        Dialog pop = ShadowDialog.getLatestDialog();
        // the tab's pop-up shows once: none is left behind it (a later answer of the backend came in meanwhile)
        await(new UserLoader().queryAdvertisingPop(3));
        shadowOf(Looper.getMainLooper()).idle();
        // distinct() drops repeated entries of one dialog, so a count of one means a single ad
        // dialog on screen.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.iv_advert) != null).distinct().count());
        pop.findViewById(R.id.iv_advert).performClick();
        // The pop-up's image opens a different news item, N1002, than the banners and notices.
        assertEquals("N1002", newsIdOpened(main));
    }
}
