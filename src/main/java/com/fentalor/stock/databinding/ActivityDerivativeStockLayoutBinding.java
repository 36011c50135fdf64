/*
 * Gives typed access to the derivative stock screen's layout,
 * R.layout.activity_derivative_stock_layout, whose root is a FrameLayout. inflate creates the tree
 * and passes its root to bind. bind resolves six children by id in order and throws on the first
 * one missing, so every field of a returned binding is set. The root view is stored twice, as the
 * private root and as the public containerLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDerivativeStockLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Same object as the root; bind fills it from the passed view, not from an id lookup.
     */
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final LandTitleContainer layoutFilter;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView warrantSearchTv;

    private ActivityDerivativeStockLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout, @NonNull LandTitleContainer layoutFilter, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull TextView warrantSearchTv) {
        this.rootLayout = rootView;
        this.containerLayout = containerLayout;
        this.layoutFilter = layoutFilter;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.warrantSearchTv = warrantSearchTv;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityDerivativeStockLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDerivativeStockLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply LayoutParams, while
        // the inflater still returns the FrameLayout root that bind expects.
        View inflate = layoutInflater.inflate(R.layout.activity_derivative_stock_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityDerivativeStockLayoutBinding bind(@NonNull View view) {
        // The root is cast once, up front, and used for both rootLayout and containerLayout, so
        // containerLayout can never be the missing view. The cast throws ClassCastException if the
        // root is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) view;
        // id names each lookup before it runs, so when a check fails the throw reports that id.
        // For example, a layout without refresh_layout yields a message naming refresh_layout, and
        // the later ids are never searched.
        int id = R.id.layout_filter;
        LandTitleContainer layoutFilter = (LandTitleContainer) ViewBindings.findChildViewById(view, id);
        if (layoutFilter != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.refresh_layout;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                if (refreshLayout != null) {
                    id = R.id.state_layout;
                    StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, id);
                    if (stateLayout != null) {
                        id = R.id.title_bar;
                        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
                        if (titleBar != null) {
                            id = R.id.warrant_search_tv;
                            TextView warrantSearchTv = (TextView) ViewBindings.findChildViewById(view, id);
                            if (warrantSearchTv != null) {
                                // frameLayout appears twice because it fills both the rootLayout
                                // and the containerLayout parameters.
                                return new ActivityDerivativeStockLayoutBinding(frameLayout, frameLayout, layoutFilter, recyclerView, refreshLayout, stateLayout, titleBar, warrantSearchTv);
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing child in readable form through getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
