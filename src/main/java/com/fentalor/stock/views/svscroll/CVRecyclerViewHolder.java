/*
 * The row holder the adapter creates; bindItem is an empty hook, called on each bind with the
 * position and the item.
 */
package com.fentalor.stock.views.svscroll;

import android.view.View;

import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

public class CVRecyclerViewHolder<T> extends HVSRecyclerViewHolder {

    public CVRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    protected void bindItem(int pos, Object bean) {

    }

}
