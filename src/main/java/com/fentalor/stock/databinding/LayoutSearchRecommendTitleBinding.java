/*
 * Binds the views of the layout_search_recommend_title resource to typed final fields for a fund
 * RecyclerView, history and popular StockFlowLayouts and a NestedScrollView root. It requires the
 * same three child IDs and types as LayoutSearchRecommendInvestmentBinding, so both layouts must
 * declare all of them. The inflate overloads build the tree and hand it to bind. bind checks each
 * child in turn and throws, naming the first absent ID, before any instance exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.StockFlowLayout;

public final class LayoutSearchRecommendTitleBinding implements ViewBinding {
    @NonNull
    public final RecyclerView fundList;
    @NonNull
    public final StockFlowLayout historyLayout;
    @NonNull
    public final StockFlowLayout popularLayout;
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final NestedScrollView scrollView;

    private LayoutSearchRecommendTitleBinding(@NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull StockFlowLayout stockFlowLayout, @NonNull StockFlowLayout stockFlowLayout2, @NonNull NestedScrollView nestedScrollView2) {
        this.rootView = nestedScrollView;
        this.fundList = recyclerView;
        this.historyLayout = stockFlowLayout;
        this.popularLayout = stockFlowLayout2;
        this.scrollView = nestedScrollView2;
    }

    /**
     * i is reassigned before each lookup, so the exception reports exactly the first ID that
     * failed. For example, if layout_fund is missing, history and popular are never searched. Each
     * found view must match its cast type, and the root must be a NestedScrollView.
     */
    @NonNull
    public static LayoutSearchRecommendTitleBinding bind(@NonNull View view) {
        int i = R.id.layout_fund;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.layout_history;
            StockFlowLayout stockFlowLayout = (StockFlowLayout) ViewBindings.findChildViewById(view, i);
            if (stockFlowLayout != null) {
                i = R.id.layout_popular;
                StockFlowLayout stockFlowLayout2 = (StockFlowLayout) ViewBindings.findChildViewById(view, i);
                if (stockFlowLayout2 != null) {
                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                    return new LayoutSearchRecommendTitleBinding(nestedScrollView, recyclerView, stockFlowLayout, stockFlowLayout2, nestedScrollView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutSearchRecommendTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches, because false is passed. Attachment happens only through addView
     * when z is true, and viewGroup must then be non-null.
     */
    @NonNull
    public static LayoutSearchRecommendTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_search_recommend_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
