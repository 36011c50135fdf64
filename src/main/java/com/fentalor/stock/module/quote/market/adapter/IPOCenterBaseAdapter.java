/*
 * Base for RecyclerView adapters that hold an untyped item list and a one-argument callback for
 * subclasses to use. The item count follows the list size and is zero while the list is null.
 * setItems redraws all rows; setItemsSilently swaps the list without telling the RecyclerView, so
 * the caller must notify it.
 */
package com.fentalor.stock.module.quote.market.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class IPOCenterBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List items;
    private Function1<Object, Unit> listener;

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    protected final void setItemsSilently(List items) {
        this.items = items;
    }

    public final Function1<Object, Unit> getListener() {
        return this.listener;
    }

    protected final List getItems() {
        return this.items;
    }

    public final void setListener(Function1<Object, Unit> listener) {
        this.listener = listener;
    }
}
