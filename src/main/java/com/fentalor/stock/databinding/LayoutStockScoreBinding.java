/*
 * Binds the score layout, whose root view is itself a StockScoreView, so bind does no child
 * lookups: inflate builds the view from the layout resource and hands it to bind, which exposes
 * that one object both as getRoot() and as scoreView.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockScoreView;

public final class LayoutStockScoreBinding implements ViewBinding {
    @NonNull
    private final StockScoreView rootView;
    @NonNull
    public final StockScoreView scoreView;

    private LayoutStockScoreBinding(@NonNull StockScoreView rootView, @NonNull StockScoreView scoreView) {
        this.rootView = rootView;
        this.scoreView = scoreView;
    }

    @Override
    @NonNull
    public StockScoreView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStockScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStockScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the new root; attaching is done by addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_stock_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStockScoreBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails this cast with a ClassCastException.
        StockScoreView scoreView = (StockScoreView) rootView;

        return new LayoutStockScoreBinding((StockScoreView) rootView, scoreView);
    }
}
