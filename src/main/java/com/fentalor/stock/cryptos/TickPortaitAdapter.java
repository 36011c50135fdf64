/*
 * Portrait tick adapter that reuses all TickTradeAdapter behaviour and only swaps the row layout
 * for item_tick_portait.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;

import com.fentalor.stock.R;

public class TickPortaitAdapter extends TickTradeAdapter {
    public TickPortaitAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tick_portait;
    }
}
