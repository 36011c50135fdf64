package com.fentalor.stock.module.quote.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.MarketTestBase;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorHoldFrag;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorMainFrag;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorOptAndHoldFrag;
import com.fentalor.stock.module.quote.monitor.view.MonitorSlidingTabLayout;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.yx.basic.common.SingleManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The smart monitor (route smart_monitor): a guest is sent to log in first; then the watchlist's
 * signals are the data file's signals whose stock meets them at the stand-ins' prices, the
 * Holdings tab's only those of the stocks the user holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorElfActivityTest extends MarketTestBase {

    @Test
    public void loggedInUserSeesTheMarketsSignals() throws Exception {
        Activity login = openRoute("smart_monitor");
        assertEquals(LoginActivity.class, login.getClass());
        LoginActivityTest.signIn((LoginActivity) login, "80000001");
        assertTrue(SingleManager.getUserInfo().isLogin());

        Activity monitor = openRoute("smart_monitor");
        // the first page: signals on the watchlist's stocks (TESLA, AAPL) and holdings
        List<String> texts = new ArrayList<>();
        waitFor(() -> shownTexts(monitor.getWindow().getDecorView(), texts).contains("TESLA"));
        // TESLA is down 1.28%, past its -1.00% bound; HARBOUR BANK H's signal is met too, but the
        // stock is neither on the watchlist nor held
        assertTrue(texts.toString(), texts.contains("Rapid fall") && texts.contains("-1.28%"));
        assertFalse(texts.toString(), texts.contains("HARBOUR BANK H"));
        // the market strip shows its first word whole, the Watchlist/Holdings buttons stand off the edge
        FragmentManager fragments = ((FragmentActivity) monitor).getSupportFragmentManager();
        assertTrue(left(find(fragments, MonitorMainFrag.class).getView().<MonitorSlidingTabLayout>findViewById(R.id.monitor_tab).getTitleView(0)) > 0);
        assertTrue(left(find(fragments, MonitorOptAndHoldFrag.class).getView().<MonitorSlidingTabLayout>findViewById(R.id.monitor_tab).getTitleView(0)) > 0);

        // Holdings: the demo user holds TENCENT (up past its +1.00% bound), not TESLA nor HARBOUR BANK H
        List<String> held = holdings(monitor);
        assertTrue(held.toString(), held.contains("TENCENT") && held.contains("Rapid rise"));
        assertFalse(held.toString(), held.contains("TESLA") || held.contains("HARBOUR BANK H"));
    }

    /** A user who holds nothing sees no signal under Holdings. */
    @Test
    public void userHoldingNothingSeesNoHoldingsSignals() throws Exception {
        LoginActivityTest.signIn((LoginActivity) openRoute("smart_monitor"), "80000021");
        List<String> texts = holdings(openRoute("smart_monitor"));
        assertTrue(texts.toString(), texts.contains("No relevant data"));
        assertFalse(texts.toString(), texts.contains("TENCENT") || texts.contains("TESLA") || texts.contains("HARBOUR BANK H"));
    }

    /** A finger on the Holdings tab; the texts its page then shows (its rows, or its empty note). */
    private static List<String> holdings(Activity monitor) throws InterruptedException {
        MonitorOptAndHoldFrag page = find(((FragmentActivity) monitor).getSupportFragmentManager(), MonitorOptAndHoldFrag.class);
        View tab = (View) page.getView().<MonitorSlidingTabLayout>findViewById(R.id.monitor_tab).getTitleView(1).getParent();
        int[] at = new int[2];
        tab.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            monitor.dispatchTouchEvent(MotionEvent.obtain(down, down, action, at[0] + tab.getWidth() / 2f, at[1] + tab.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        View hold = find(page.getChildFragmentManager(), MonitorHoldFrag.class).getView();
        List<String> texts = new ArrayList<>();
        waitFor(() -> {
            texts.clear();
            shown(hold, texts);
            return texts.contains("TENCENT") || texts.contains("No relevant data");
        });
        return texts;
    }

    /** Where the view starts, from the window's left edge. */
    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** The texts on screen under the view (a list's rows laid out at full height). */
    private static void shown(View view, List<String> texts) {
        if (view instanceof RecyclerView && view.isShown()) {
            texts.addAll(texts((RecyclerView) view));
        } else if (view instanceof android.widget.TextView && view.isShown()) {
            texts.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The rows of the signal lists on screen. */
    private static List<String> shownTexts(View view, List<String> texts) {
        if (view instanceof RecyclerView && view.getId() == R.id.mRecyclerView && view.isShown()) {
            texts.clear();
            texts.addAll(texts((RecyclerView) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
