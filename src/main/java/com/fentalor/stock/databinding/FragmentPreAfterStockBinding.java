/*
 * Inflates or wraps the fragment_pre_after_stock layout, whose root is a StateLayout holding a
 * horizontally and vertically scrolling list, its title row and a refresh layout. bind looks up
 * the list, the title view and the refresh layout in order. It wraps the title view in its own
 * nested binding, and the root itself serves as the container field. A missing ID stops binding
 * with a NullPointerException naming that ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPreAfterStockBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final HVSRecyclerView recyclerView;

    @NonNull
    public final LayoutPreAfterStockTitleBinding titleBinding;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * This is the same object as rootView: bind casts the root instead of searching for a child.
     */
    @NonNull
    public final StateLayout container;

    private FragmentPreAfterStockBinding(@NonNull StateLayout rootView,
            @NonNull HVSRecyclerView recyclerView, @NonNull LayoutPreAfterStockTitleBinding titleBinding,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout container) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBinding = titleBinding;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreAfterStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreAfterStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters, and attaching happens separately, so
        // every path goes through bind.
        View root = inflater.inflate(R.layout.fragment_pre_after_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreAfterStockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The title row is found as a plain View and only then wrapped by its own binding
            // class, so its inner views are reached through titleBinding.
            id = R.id.recycler_view_title;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            LayoutPreAfterStockTitleBinding titleBinding = LayoutPreAfterStockTitleBinding.bind(titleView);

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a StateLayout. Otherwise this cast throws ClassCastException once
            // the three lookups have succeeded.
            StateLayout container = (StateLayout) rootView;

            return new FragmentPreAfterStockBinding((StateLayout) rootView, recyclerView, titleBinding,
                    refreshLayout, container);
        }
        // The ID left in id after a break is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
