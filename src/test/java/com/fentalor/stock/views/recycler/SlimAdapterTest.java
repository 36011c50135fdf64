/*
 * Registers two row types on a SlimAdapter, one for String items and one for Integer items, feeds
 * it a mixed list, and binds rows by hand through createViewHolder and bindViewHolder. The checks
 * show that the view type comes from each item's class and that each item's injector writes into
 * the text view of its own layout.
 */
package com.fentalor.stock.views.recycler;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentalor.stock.views.recycler.inject.IViewInjector;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each data item is bound through the layout and injector registered for its class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlimAdapterTest {

    @Test
    public void rowsAreBoundByTheirItemClass() {
        // The lambda form is given its item class explicitly as the second argument.
        SlimAdapter adapter = SlimAdapter.create()
                .register(android.R.layout.simple_list_item_1, String.class,
                        (text, injector) -> injector.text(android.R.id.text1, text))
                // The two-argument form reads the type from the anonymous injector.
                .register(android.R.layout.simple_list_item_2, new SlimInjector<Integer>() {
                    @Override
                    public void onInject(Integer number, IViewInjector injector) {
                        injector.text(android.R.id.text2, "#" + number);
                    }
                });
        // Positions 0 and 2 are Strings and position 1 is an Integer.
        adapter.updateData(Arrays.asList("a", 7, "b"));
        // Used only as the parent for inflating rows; it is never shown.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        assertEquals(3, adapter.getItemCount());
        // "b" at position 2 gets the type registered for String, so the type follows the item's
        // class and not its position.
        assertEquals(adapter.getItemViewType(String.class), adapter.getItemViewType(2));
        assertEquals("a", bind(adapter, parent, 0).<TextView>findViewById(android.R.id.text1).getText().toString());
        assertEquals("#7", bind(adapter, parent, 1).<TextView>findViewById(android.R.id.text2).getText().toString());
    }

    /**
     * Makes the two calls a RecyclerView would: the view type of the position picks the layout,
     * then binding runs that type's injector on the item.
     */
    private static SlimViewHolder bind(SlimAdapter adapter, FrameLayout parent, int position) {
        SlimViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
