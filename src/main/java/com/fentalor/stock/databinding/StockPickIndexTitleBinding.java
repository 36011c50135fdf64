/*
 * Gives typed access to the stock_pick_index_title layout, whose root is an IndexTitleItem and
 * which has no child views to look up. inflate builds the view tree and defers to bind, which
 * rejects null and casts the root; getRoot hands it back typed.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockpicker.view.IndexTitleItem;

public final class StockPickIndexTitleBinding implements ViewBinding {

    @NonNull
    private final IndexTitleItem rootView;

    /**
     * Private, so instances only come from bind, after its null check and cast.
     */
    private StockPickIndexTitleBinding(@NonNull IndexTitleItem indexTitleItem) {
        this.rootView = indexTitleItem;
    }

    @NonNull
    public static StockPickIndexTitleBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new StockPickIndexTitleBinding((IndexTitleItem) view);
    }

    @NonNull
    public static StockPickIndexTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockPickIndexTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets LayoutInflater apply the root's layout
        // attributes against that parent without adding it; the root is added below only when z is
        // true.
        View viewInflate = layoutInflater.inflate(R.layout.stock_pick_index_title, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public IndexTitleItem getRoot() {
        return this.rootView;
    }
}
