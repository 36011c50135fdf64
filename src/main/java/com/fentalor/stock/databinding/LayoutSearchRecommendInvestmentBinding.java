/*
 * Binds the views of the layout_search_recommend_investment resource to typed final fields, so
 * callers can reach the fund RecyclerView, the history and popular StockFlowLayouts and the scroll
 * container without looking them up. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves each child ID in a fixed order, casts the root to NestedScrollView and
 * creates the instance. If any child is absent, binding stops with an exception that names the
 * missing ID.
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

public final class LayoutSearchRecommendInvestmentBinding implements ViewBinding {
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

    private LayoutSearchRecommendInvestmentBinding(@NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull StockFlowLayout stockFlowLayout, @NonNull StockFlowLayout stockFlowLayout2, @NonNull NestedScrollView nestedScrollView2) {
        this.rootView = nestedScrollView;
        this.fundList = recyclerView;
        this.historyLayout = stockFlowLayout;
        this.popularLayout = stockFlowLayout2;
        this.scrollView = nestedScrollView2;
    }

    /**
     * Lookups run in the order fund, history, popular, and i always holds the ID currently being
     * searched. For example, if layout_fund and layout_history are found but layout_popular is
     * not, control falls through to the throw and the message names layout_popular. The root must
     * itself be a NestedScrollView, or the cast fails.
     */
    @NonNull
    public static LayoutSearchRecommendInvestmentBinding bind(@NonNull View view) {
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
                    return new LayoutSearchRecommendInvestmentBinding(nestedScrollView, recyclerView, stockFlowLayout, stockFlowLayout2, nestedScrollView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutSearchRecommendInvestmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets false for attachment, so viewGroup only supplies layout params. The view
     * is attached only through addView when z is true, which requires viewGroup to be non-null.
     */
    @NonNull
    public static LayoutSearchRecommendInvestmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_search_recommend_investment, viewGroup, false);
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
