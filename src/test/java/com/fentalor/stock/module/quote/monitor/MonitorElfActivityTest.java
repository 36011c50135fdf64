package com.fentalor.stock.module.quote.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.MarketTestBase;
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
 * signals are the data file's signals whose stock meets them at the stand-ins' prices.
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
