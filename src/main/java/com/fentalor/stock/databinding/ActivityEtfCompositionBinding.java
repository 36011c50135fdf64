/*
 * Gives typed access to the four child views of the activity_etf_composition layout, whose root is
 * a ConstraintLayout. The inflate methods create the tree and call bind, which resolves each child
 * by ID and fails on the first one that is absent. getRoot hands back the root container.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEtfCompositionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TitleBar titleBar;

    private ActivityEtfCompositionBinding(
            @NonNull ConstraintLayout rootLayout,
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
    public static ActivityEtfCompositionBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order, and viewId always names the most recent attempt. So if
        // refresh_layout is missing, viewId is R.id.refresh_layout when the nested ifs exit, and
        // state_layout and title_bar are never searched.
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
                        // The cast requires a ConstraintLayout root; a layout whose top element
                        // changes type fails here with ClassCastException.
                        return new ActivityEtfCompositionBinding((ConstraintLayout) rootView, recyclerView, refreshLayout, stateLayout, titleBar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        // The message is built from the resource name, not the numeric ID, so the failing view can
        // be read directly from the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityEtfCompositionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout parameters from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEtfCompositionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is always inflated without attaching, so the returned view is the layout root
        // itself rather than the parent; attaching happens only in the branch below.
        View root = inflater.inflate(R.layout.activity_etf_composition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
