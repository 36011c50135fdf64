/*
 * Gives typed access to the activity_etf_main layout, whose root is a LinearLayout and which holds
 * a list, a refresh container, a state container and a title bar. bind resolves these four
 * children by ID in order and throws on the first one missing. The inflate methods feed the
 * inflated root through bind.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEtfMainBinding implements ViewBinding {
    /**
     * Typed as LinearLayout to match the layout's root, so getRoot gives callers the concrete type
     * without casting.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TitleBar titleBar;

    private ActivityEtfMainBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StateLayout stateLayout,
            @NonNull TitleBar titleBar
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityEtfMainBinding bind(@NonNull View rootView) {
        // Lookups are nested, so each later one runs only after the earlier ones succeed. If
        // state_layout is absent, viewId stays R.id.state_layout and title_bar is never searched.
        int viewId = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView != null) {
            viewId = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (refreshLayout != null) {
                viewId = R.id.state_layout;
                StateLayout stateLayout = ViewBindings.findChildViewById(rootView, viewId);
                if (stateLayout != null) {
                    viewId = R.id.title_bar;
                    TitleBar titleBar = ViewBindings.findChildViewById(rootView, viewId);
                    if (titleBar != null) {
                        // The cast requires a LinearLayout root; changing the root element type in
                        // the layout makes this throw ClassCastException.
                        return new ActivityEtfMainBinding((LinearLayout) rootView, recyclerView, refreshLayout, stateLayout, titleBar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityEtfMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults to no parent and no attaching, which suits a root that becomes an activity's
        // content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEtfMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with false keeps the layout root as the return value; when attachToParent is
        // true, the root is added to the parent afterwards, so a non-null parent is then required.
        View root = inflater.inflate(R.layout.activity_etf_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
