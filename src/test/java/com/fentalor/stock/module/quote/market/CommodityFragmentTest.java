package com.fentalor.stock.module.quote.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.TestRuns;

/**
 * The commodities page (a market extra nothing opens yet), in a host of its own: each category from
 * the server heads its row of instruments, padded to the three-column grid.
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityFragmentTest {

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
    public void listsEachCategoryWithItsInstruments() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommodityFragment fragment = new CommodityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        TestRuns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // two categories of one instrument each: title, instrument, two place holders; then the
        // bottom spacer
        assertEquals(9, list.getAdapter().getItemCount());

        // a tap on the first instrument opens its detail page with its price
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), detail.getComponent().getClassName());
        StockDetailActivity page = Robolectric.buildActivity(StockDetailActivity.class, detail).setup().get();
        // the price header may not be in the page yet when it starts
        TestRuns.waitFor(() -> page.<TextView>findViewById(R.id.tv_price_now) != null
                && page.<TextView>findViewById(R.id.tv_price_now).getText().toString().matches("[\\d,]+\\.\\d+"));
        TextView price = page.findViewById(R.id.tv_price_now);
        assertTrue(price.getText().toString(), price.getText().toString().matches("[\\d,]+\\.\\d+"));
    }
}
