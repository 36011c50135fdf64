/*
 * Wraps a layout whose root is itself a StockExtraPankouTraditionalView, so the binding exposes no
 * child fields and the root is the only view it holds. Inflation produces that root and passes it
 * to bind, which casts it without searching for any children.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockExtraPankouTraditionalView;

public final class LayoutPankouExtraTraditionalBinding implements ViewBinding {
    @NonNull
    private final StockExtraPankouTraditionalView rootView;

    private LayoutPankouExtraTraditionalBinding(@NonNull StockExtraPankouTraditionalView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public StockExtraPankouTraditionalView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPankouExtraTraditionalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPankouExtraTraditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_pankou_extra_traditional, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPankouExtraTraditionalBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check is what keeps the stored root
        // non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new LayoutPankouExtraTraditionalBinding((StockExtraPankouTraditionalView) rootView);
    }
}
