/*
 * Binds the simple handicap layout, whose root is itself a SimpleHandicapLayout, so bind does no
 * child lookups and exposes the same object as both getRoot() and handicap.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.SimpleHandicapLayout;

public final class LayoutStockSimpleHandicapBinding implements ViewBinding {
    @NonNull
    private final SimpleHandicapLayout rootView;
    @NonNull
    public final SimpleHandicapLayout handicap;

    private LayoutStockSimpleHandicapBinding(@NonNull SimpleHandicapLayout rootView, @NonNull SimpleHandicapLayout handicap) {
        this.rootView = rootView;
        this.handicap = handicap;
    }

    @Override
    @NonNull
    public SimpleHandicapLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStockSimpleHandicapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStockSimpleHandicapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the inflated root, but attaching is done
        // separately by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_stock_simple_handicap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStockSimpleHandicapBinding bind(@NonNull View rootView) {
        // Null is rejected here despite the annotation, with a NullPointerException that names the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a SimpleHandicapLayout fails this cast with a ClassCastException.
        SimpleHandicapLayout handicap = (SimpleHandicapLayout) rootView;

        return new LayoutStockSimpleHandicapBinding((SimpleHandicapLayout) rootView, handicap);
    }
}
