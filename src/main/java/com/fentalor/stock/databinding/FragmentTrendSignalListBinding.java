/*
 * Binds the fragment_trend_signal_list layout to an object holding its RecyclerView,
 * SmartRefreshLayout, StateLayout and TrendSignalLayout, with a LinearLayout as the root. inflate
 * creates the tree and passes it to bind. bind looks up the four views in order and builds the
 * object only if every one is present; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.TrendSignalLayout;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTrendSignalListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TrendSignalLayout trendSignalView;

    private FragmentTrendSignalListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull TrendSignalLayout trendSignalView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.trendSignalView = trendSignalView;
    }

    @NonNull
    public static FragmentTrendSignalListBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the four lookups. For example, if refresh_layout is
        // missing, the chain stops there and the message names refresh_layout; state_layout and
        // v_trend_signal are not checked.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.refresh_layout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout != null) {
                id = R.id.state_layout;
                StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, id);
                if (stateLayout != null) {
                    id = R.id.v_trend_signal;
                    TrendSignalLayout trendSignalLayout = (TrendSignalLayout) ViewBindings.findChildViewById(rootView, id);
                    if (trendSignalLayout != null) {
                        // All four views were found. The root is cast to LinearLayout, and the
                        // views are passed in the constructor's parameter order, which matches the
                        // lookup order.
                        return new FragmentTrendSignalListBinding((LinearLayout) rootView, recyclerView, smartRefreshLayout, stateLayout, trendSignalLayout);
                    }
                }
            }
        }
        // The resource name comes from the id left by the failing step.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentTrendSignalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the returned view is the layout root, not parent.
        View inflate = inflater.inflate(R.layout.fragment_trend_signal_list, parent, false);
        if (attachToParent) {
            // Runs only when attachment was requested; parent must then be non-null. The view is
            // added before bind checks its children.
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // The same view that bind received, cast to LinearLayout.
        return this.rootView;
    }

    @NonNull
    public static FragmentTrendSignalListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is returned detached and without
        // container LayoutParams.
        return inflate(inflater, null, false);
    }
}
