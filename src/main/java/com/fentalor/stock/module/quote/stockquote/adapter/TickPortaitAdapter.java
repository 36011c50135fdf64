/*
 * Handles data and binding exactly as TickTradeAdapter does and differs only in the row layout: it
 * inflates item_tick_portait into the same TickViewHolder.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalor.stock.R;

public class TickPortaitAdapter extends TickTradeAdapter {

    public TickPortaitAdapter(Context context) {
        super(context);
    }

    @Override
    protected TickViewHolder onCreateView(ViewGroup parent) {
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tick_portait, parent, false);
        return new TickViewHolder(view);
    }


}
