/*
 * Binds the fragment_stock_dividends layout, whose root is a StateLayout, to a RecyclerView and a
 * SmartRefreshLayout found beneath it. bind looks up recycler_view and then refresh_layout,
 * throwing with the name of the first absent one. The root view is stored as both rootView and
 * stateLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockDividendsBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Same object as stateLayout; getRoot returns it typed as StateLayout.
     */
    private final StateLayout rootView;
    public final StateLayout stateLayout;

    private FragmentStockDividendsBinding(@NonNull StateLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
    }

    @NonNull
    public static FragmentStockDividendsBinding bind(@NonNull View view) {
        // Only two lookups are needed; the third field comes from the root itself and needs no ID
        // lookup.
        int i = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.refresh_layout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
            if (smartRefreshLayout != null) {
                // The cast throws ClassCastException if the layout root is not a StateLayout; the
                // same reference is then passed twice to the constructor.
                StateLayout stateLayout = (StateLayout) view;
                return new FragmentStockDividendsBinding(stateLayout, recyclerView, smartRefreshLayout, stateLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentStockDividendsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StateLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStockDividendsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the StateLayout root itself reaches bind; with z
        // true it is then added to viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_stock_dividends, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
