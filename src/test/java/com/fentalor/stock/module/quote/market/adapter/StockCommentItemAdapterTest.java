package com.fentalor.stock.module.quote.market.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/**
 * IPO centre comments: a stock's comments scroll in a loop, so a list of several gets its first
 * comment again at the end, and a single comment is shown once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockCommentItemAdapterTest {

    @Test
    public void severalCommentsRepeatTheFirstAtTheEnd() {
        StockCommentItemAdapter adapter = new StockCommentItemAdapter();
        adapter.setItems(Arrays.asList("a", "b", "c"));
        assertEquals(Arrays.asList("a", "b", "c", "a"), adapter.getItems());

        adapter.setItems(Collections.singletonList("a"));
        assertEquals(Collections.singletonList("a"), adapter.getItems());
        assertEquals(1, adapter.getItemCount());
    }
}
