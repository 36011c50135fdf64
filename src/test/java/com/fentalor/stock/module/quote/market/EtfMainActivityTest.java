package com.fentalor.stock.module.quote.market;

import static org.junit.Assert.assertTrue;
import static standin.TestRuns.waitFor;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HK ETF hub (route hk_etf): the hot ETFs the stand-ins rank from their funds. */
@RunWith(RobolectricTestRunner.class)
public class EtfMainActivityTest extends MarketTestBase {

    @Test
    public void hubListsTheMarketsEtfs() throws Exception {
        Activity activity = openRoute("hk_etf");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("TRACKER FUND"));
        assertTrue(texts(list).toString(), list.getAdapter().getItemCount() > 0);
    }
}
