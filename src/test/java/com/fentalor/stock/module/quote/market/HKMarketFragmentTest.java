package com.fentalor.stock.module.quote.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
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
 * its rank sections show the stand-ins' rows; in the IPO entrance's other form, its full-width card
 * shows today's counts and opens the IPO centre.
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

        View card = monitorCard(list);
        assertEquals(View.VISIBLE, card.findViewById(R.id.container_level_update).getVisibility());
        assertEquals(activity.getString(R.string.more), ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        // "More" at the end of the card's title row, the guide under them
        assertTrue(card.findViewById(R.id.tv_title).getLeft() > card.findViewById(R.id.tv_type).getLeft()
                && card.findViewById(R.id.tv_title).getBottom() <= card.findViewById(R.id.container_level_update).getTop());
    }

    /** For a user with HK LV2 quotes, the card's body reads as the monitor's entrance and a tap opens the monitor. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void monitorCardOpensTheMonitorForAUser() throws Exception {
        com.fentalor.stock.module.user.LoginActivityTest.logIn(Robolectric.buildActivity(MainActivity.class).setup(), "80000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_market);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(activity.getSupportFragmentManager(), HKMarketFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains(activity.getString(R.string.monitor_center_title)));
        View entrance = monitorCard(list).findViewById(R.id.monitor_content_view);
        assertTrue(entrance.isShown() && entrance.getHeight() > 0);
        assertEquals(activity.getString(R.string.monitor_center_entrance), ((TextView) entrance).getText().toString());
        entrance.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.fentalor.stock.module.quote.monitor.MonitorElfActivity.class.getName(), standin.TestRuns.nextStarted().getComponent().getClassName());
    }

    /** The monitor card scrolled to the top of the list as laid out in the window. */
    private static View monitorCard(RecyclerView list) {
        View card = null;
        for (int i = 0; card == null && i < list.getAdapter().getItemCount(); i++) {
            ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            list.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            card = list.getChildAt(0).findViewById(R.id.container_level_update) != null ? list.getChildAt(0) : null;
        }
        assertNotNull(card);
        return card;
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

    /** The other form of the IPO entrance (IPO_ICON_FULLWIDTH on, the grid's icon off): a full-width card with today's HK counts that opens the IPO centre. */
    @Test
    public void fullWidthIpoCardOpensTheIpoCentre() throws Exception {
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("IPO_ICON_FULLWIDTH", true);
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("IPO_ICON_ENTRANCE", false);
        mStandIns.data.navigation.addProperty("version", mStandIns.data.navigation.get("version").getAsInt() + 1);
        java.util.concurrent.atomic.AtomicBoolean configured = new java.util.concurrent.atomic.AtomicBoolean();
        com.fentalor.stock.utils.TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        await(configured::get);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_market);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(activity.getSupportFragmentManager(), HKMarketFragment.class).getView().findViewById(R.id.recycler_view);
        // the data file's HK offerings today: LUMENTA subscribing, KESTRELVANE closed and waiting to
        // list (in two days), none in its placement results, grey market or listing day
        View[] card = new View[1];
        await(() -> {
            texts(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                card[0] = list.getChildAt(i).findViewById(R.id.tvWaitListing) != null ? list.getChildAt(i) : card[0];
            }
            return card[0] != null && "1".equals(((TextView) card[0].findViewById(R.id.tvWaitListing)).getText().toString());
        });
        List<String> counts = new java.util.ArrayList<>();
        for (int id : new int[] {R.id.tvAvailableSubscription, R.id.tvPlacementResult, R.id.tvTodayListed, R.id.tvWaitListing, R.id.tvTodayDark}) {
            counts.add(((TextView) card[0].findViewById(id)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("1", "0", "0", "1", "0"), counts);

        // a finger's tap on the card, scrolled to the top of the list as laid out in the window
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(list.getChildAdapterPosition(card[0]), 0);
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        int[] at = new int[2];
        list.getChildAt(0).getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = standin.TestRuns.nextStarted();
        assertEquals(NewStockCenterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(NewStockCenterActivity.class, next).setup().get().findViewById(R.id.view_pager).isShown());
    }
}
