package com.fentalor.stock.module.quote.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The HK market overview, the market tab's first page: its entrance grid is laid out and an
 * entrance opens its screen through the goto router; its monitor card shows the account guide;
 * its rank sections show the stand-ins' rows.
 */
@RunWith(RobolectricTestRunner.class)
public class HKMarketFragmentTest extends MarketTestBase {

    @Test
    public void entranceGridOpensTheRangeRank() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_market);
        shadowOf(Looper.getMainLooper()).idle();

        HKMarketFragment market = find(activity.getSupportFragmentManager(), HKMarketFragment.class);
        assertNotNull(market);
        texts(market.getView().findViewById(R.id.recycler_view));
        RecyclerView entrances = market.getView().findViewById(R.id.market_entrance_rv);
        assertNotNull(entrances);
        View rangeRank = null;
        for (int i = 0; i < entrances.getChildCount(); i++) {
            View item = entrances.getChildAt(i);
            if (activity.getString(R.string.range_roc).equals(((TextView) item.findViewById(R.id.tv_entrance)).getText().toString())) {
                rangeRank = item.findViewById(R.id.container);
            }
        }
        assertNotNull(rangeRank);
        rangeRank.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // the start-up update check may open its dialog first, late on a busy machine
        while (next.getComponent().getClassName().contains(".update.")) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(RangeRankActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hk", next.getStringExtra("key_market"));
    }

    /** The monitor card under the entrance grid, with the margin-account guide for a guest's basic HK quotes and its "more" link. */
    @Test
    public void monitorCardWithTheAccountGuide() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_market);
        shadowOf(Looper.getMainLooper()).idle();
        HKMarketFragment market = find(activity.getSupportFragmentManager(), HKMarketFragment.class);
        RecyclerView list = market.getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains(activity.getString(R.string.monitor_center_title)));

        // the card scrolled to the top of the list as laid out in the window
        View card = null;
        for (int i = 0; card == null && i < list.getAdapter().getItemCount(); i++) {
            ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            list.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            card = list.getChildAt(0).findViewById(R.id.container_level_update) != null ? list.getChildAt(0) : null;
        }
        assertNotNull(card);
        assertEquals(View.VISIBLE, card.findViewById(R.id.container_level_update).getVisibility());
        assertEquals(activity.getString(R.string.more), ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        // "More" at the end of the card's title row, the guide under them
        assertTrue(card.findViewById(R.id.tv_title).getLeft() > card.findViewById(R.id.tv_type).getLeft()
                && card.findViewById(R.id.tv_title).getBottom() <= card.findViewById(R.id.container_level_update).getTop());
    }

    @Test
    public void rankSectionsShowTheStandInsRows() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_market);
        shadowOf(Looper.getMainLooper()).idle();
        HKMarketFragment market = find(activity.getSupportFragmentManager(), HKMarketFragment.class);
        RecyclerView list = market.getView().findViewById(R.id.recycler_view);
        // the hot industries (plates of the data file), then all HK stocks by change, high to low
        waitFor(() -> texts(list).contains("HSBC HOLDINGS"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("Internet") && texts.contains("Banks"));
        assertTrue(texts.toString(), texts.indexOf("TENCENT") < texts.indexOf("HSBC HOLDINGS"));
        assertTrue(texts.toString(), texts.contains("+1.37%"));
        // a row reads the stock's name over its code
        assertTrue(texts.toString(), texts.lastIndexOf("TENCENT") + 1 == texts.lastIndexOf("00700.HK"));
    }
}
