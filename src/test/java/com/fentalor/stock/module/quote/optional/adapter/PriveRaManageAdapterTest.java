/*
 * Checks that dragging in the watchlist edit adapter reorders the very list handed to its
 * constructor, not a copy. It does this by comparing that same list object after each move.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.yx.quote.domainmodel.model.Stock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Watchlist edit: a drag moves the stock inside the list the edit screen saves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriveRaManageAdapterTest {

    @Test
    public void dragMovesStockInTheCallersList() {
        Stock a = Stock.newStock("hk", "00700");
        Stock b = Stock.newStock("us", "AAPL");
        Stock c = Stock.newStock("hk", "09988");
        ArrayList<Stock> stocks = new ArrayList<>(Arrays.asList(a, b, c));
        PriveRaManageAdapter adapter = new PriveRaManageAdapter(null, stocks, null);

        // A move is a remove-and-insert, not a swap: taking a from 0 and inserting it at 2 gives
        // [b, c, a], where a swap would give [c, b, a].
        adapter.onMoveItem(0, 2);
        assertEquals(Arrays.asList(b, c, a), stocks);

        // The reverse move restores the first order, so two opposite moves cancel out.
        adapter.onMoveItem(2, 0);
        assertEquals(Arrays.asList(a, b, c), stocks);
    }
}
