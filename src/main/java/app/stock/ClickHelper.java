/*
 * Offers a static method that takes a recycler item-action listener. Its body does nothing with
 * it.
 */
package app.stock;

import com.fentalor.stock.module.quote.optional.util.RecyclerClickListener;

public abstract class ClickHelper {
    public static void bindRecyclerClick(RecyclerClickListener.OnItemActionListener listener) {

    }
}
