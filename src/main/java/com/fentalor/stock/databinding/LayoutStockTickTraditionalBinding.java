/*
 * Binds the traditional tick layout, whose root is a StockTickTraditionalView with no child views
 * exposed, so the binding holds only that root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockTickTraditionalView;

public final class LayoutStockTickTraditionalBinding implements ViewBinding {
    @NonNull
    private final StockTickTraditionalView rootView;

    private LayoutStockTickTraditionalBinding(@NonNull StockTickTraditionalView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public StockTickTraditionalView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStockTickTraditionalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStockTickTraditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the caller's flag decides; a true flag with a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_stock_tick_traditional, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStockTickTraditionalBinding bind(@NonNull View rootView) {
        // A null root is reported here as a NullPointerException naming rootView, before the cast
        // is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only check on the layout: a root of another type throws
        // ClassCastException.
        return new LayoutStockTickTraditionalBinding((StockTickTraditionalView) rootView);
    }
}
