package com.fentalor.stock.module.quote.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A ranking list (route market_rank, as a section's "more" opens it): the market's stocks from the
 * stand-ins, by change high to low; a row opens its stock's detail.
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

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
