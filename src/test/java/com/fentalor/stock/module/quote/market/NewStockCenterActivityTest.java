package com.fentalor.stock.module.quote.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.TreeSet;

import app.finance.MarketType;

import standin.StandIns;
import standin.TestRuns;

/**
 * The IPO centre as the market page's IPO card opens it, with the stand-in servers: it opens on
 * the subscribing tab, listing the data file's offerings of the shown markets subscribing today
 * (begun, not ended), its waiting tab the one closed and not yet listed, and its record link opens the subscription record web page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStockCenterActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void centreOpensOnSubscribingAndLinksTheRecord() throws Exception {
        NewStockCenterActivity activity = Robolectric.buildActivity(NewStockCenterActivity.class).setup().get();
        // Runs the work posted during setup before the pager and its first fragment are inspected.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof SubscribeFragment);
        Set<String> subscribing = new TreeSet<>();
        for (JsonElement element : mStandIns.data.ipo.getAsJsonArray("offerings")) {
            JsonObject offering = element.getAsJsonObject();
            // Both counts must be strictly positive, so an offering with beginDaysAgo 0 or
            // endDaysAhead 0 is left out; the exchange type is upper-cased before it is matched
            // against the shown market labels.
            if (offering.get("beginDaysAgo").getAsInt() > 0 && offering.get("endDaysAhead").getAsInt() > 0
                    && MarketType.getMarketLabels().contains(offering.get("exchangeType").getAsString().toUpperCase())) {
                subscribing.add(offering.get("stockName").getAsString());
            }
        }
        RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.recycler_view);
        // The set gathers names across every poll, so a row seen once still counts after its view
        // is recycled.
        Set<String> shown = new TreeSet<>();
        TestRuns.waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.stock_name_tv);
                if (name != null) {
                    shown.add(name.getText().toString());
                }
            }
            return shown.equals(subscribing);
        });
        // Stops the equality check from passing when both sets are empty.
        assertTrue(subscribing.contains("LUMENTA HOLDINGS"));
        assertEquals(subscribing, shown);

        // the waiting-to-list tab: the offering that closed yesterday and lists in two days
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        int waiting = 0;
        // Scans adapter items until one is the waiting-list fragment; that index is also the tab's
        // title position.
        while (!(tabs.getItem(waiting) instanceof WaitingListFragment)) {
            waiting++;
        }
        ((View) activity.<YxSlidingTabLayout>findViewById(R.id.news_tab).getTitleView(waiting).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView waitingRows = tabs.getItem(waiting).getView().findViewById(R.id.recycler_view);
        TestRuns.await(() -> waitingRows.getChildCount() == 1);
        assertEquals("KESTRELVANE LOGISTICS", waitingRows.getChildAt(0).<TextView>findViewById(R.id.stock_name_tv).getText().toString());

        activity.findViewById(R.id.subscribe_record_layout).performClick();
        // The intent that the record layout's click recorded on the shadow activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The web page's address sits somewhere in the extras, so their string form is searched
        // for the path and the hk exchange query.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("/acct/ecm/index.html#/subscription-record?exchangeType=hk"));
    }

    /** A guest with the basic HK quotes (level 1) sees the first 20 of 23 listed HK stocks. */
    @Test
    public void basicQuotesShowTwentyListedStocks() throws Exception {
        mStandIns.stop();
        // Adds 21 copies of 02981, coded 20001 to 20021, and gives each copy its own cloned IPO
        // offering.
        mStandIns = TestRuns.launch(MarketTestBase.moreStocks("02981", 21, (root, code) -> {
            // Loops over a deep copy, so the offerings added inside the loop are not visited again
            // and the original 02981 entry is never changed.
            for (JsonElement element : root.getAsJsonObject("ipo").getAsJsonArray("offerings").deepCopy()) {
                if (element.getAsJsonObject().get("stockCode").getAsString().equals("02981")) {
                    element.getAsJsonObject().addProperty("stockCode", code);
                    element.getAsJsonObject().addProperty("ipoId", "IPO-HK-" + code);
                    root.getAsJsonObject("ipo").getAsJsonArray("offerings").add(element);
                }
            }
        }));
        NewStockCenterActivity activity = Robolectric.buildActivity(NewStockCenterActivity.class).setup().get();
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) activity.<ViewPager>findViewById(R.id.view_pager).getAdapter();
        int listed = 0;
        while (!(tabs.getItem(listed) instanceof ListedFragment)) {
            listed++;
        }
        ((View) activity.<YxSlidingTabLayout>findViewById(R.id.news_tab).getTitleView(listed).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = tabs.getItem(listed).getView().findViewById(R.id.recycler_view);
        // texts lays the list out at 20000 pixels high, so every bound row is attached before the
        // count is read.
        TestRuns.await(() -> MarketTestBase.texts(rows).toString().contains("STOCK "));
        // The row count is capped at 20 even though more listed HK stocks exist.
        assertEquals(20, rows.getChildCount());
    }
}
