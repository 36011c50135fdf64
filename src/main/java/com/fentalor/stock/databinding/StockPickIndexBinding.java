/*
 * Gives typed access to the stock_pick_index layout, whose root is an IndexItem and which exposes
 * no child views. Both inflate overloads inflate the layout and hand the root to bind, which
 * checks it for null and casts it; getRoot then returns that IndexItem without a further cast.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockpicker.view.IndexItem;

public final class StockPickIndexBinding implements ViewBinding {

    @NonNull
    private final IndexItem rootView;

    private StockPickIndexBinding(@NonNull IndexItem indexItem) {
        this.rootView = indexItem;
    }

    @NonNull
    public static StockPickIndexBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the view is not an IndexItem.
        return new StockPickIndexBinding((IndexItem) view);
    }

    @NonNull
    public static StockPickIndexBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockPickIndexBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.stock_pick_index, viewGroup, false);
        // Attaching needs a non-null parent; the one-argument inflate passes z as false, so the
        // parent is never touched on that path.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public IndexItem getRoot() {
        return this.rootView;
    }
}
