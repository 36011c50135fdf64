/*
 * Binds one search result row for the stock 00700 in market hk and checks what it shows. The code
 * cell reads 00700.HK, with the market suffix in upper case, and the name cell reads Tencent.
 * Clicking the row's delete icon passes that same Stock object to the select listener exactly
 * once. The adapter is built in plain Java with a themed context, its data list, a keyword and a
 * listener, then asked directly for a holder and a bind, with no RecyclerView involved.
 */
package com.fentalor.stock.module.quote.warrant.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.fentalor.stock.R;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Warrant underlying search: a result row shows the code with its market, and its delete button
 * hands that stock to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WarrantSearchAdapterTest {

    @Test
    public void rowShowsCodeAndMarketAndDeleteHandsOnTheStock() {
        // The row layout is inflated through a context carrying the app theme, so theme attributes
        // used in it resolve.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Stock tencent = Stock.newStock("hk", "00700");
        tencent.setName("Tencent");
        WarrantSearchAdapter adapter = new WarrantSearchAdapter(context);
        adapter.setDataList(new ArrayList<>(Arrays.asList(tencent)));
        adapter.setKeyword("700");
        List<Stock> picked = new ArrayList<>();
        adapter.setSelectListener(picked::add);

        // View type 0 and a bare FrameLayout parent are all the adapter needs to build its row
        // holder.
        WarrantSearchAdapter.SearchItemViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("00700.HK", holder.codeTv.getText().toString());
        assertEquals("Tencent", holder.nameTv.getText().toString());
        holder.deleteIv.performClick();
        assertEquals(1, picked.size());
        // assertSame rather than assertEquals: the listener must receive the bound instance
        // itself, not an equal copy.
        assertSame(tencent, picked.get(0));
    }
}
