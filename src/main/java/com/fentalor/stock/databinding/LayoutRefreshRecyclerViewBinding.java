/*
 * Binds R.layout.layout_refresh_recycler_view, whose root is a SmartRefreshLayout containing a
 * StateLayout and two TextViews. bind exposes the root twice, as rootView and as refreshLayout. It
 * then looks up the three children by id in order and throws, naming the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutRefreshRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * Same object as rootView, since the refresh layout is the layout root itself.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateView;

    @NonNull
    public final TextView tvBmp;

    @NonNull
    public final TextView tvNotification;

    private LayoutRefreshRecyclerViewBinding(@NonNull SmartRefreshLayout rootView,
                                             @NonNull SmartRefreshLayout refreshLayout,
                                             @NonNull StateLayout stateView,
                                             @NonNull TextView tvBmp,
                                             @NonNull TextView tvNotification) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.tvBmp = tvBmp;
        this.tvNotification = tvNotification;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the layout root is returned for bind; a given parent only
        // supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_refresh_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRefreshRecyclerViewBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
        // before the children are searched.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        // id records the current lookup so that, after a break, the error below reports that exact
        // view.
        int id;
        missingId:
        {
            id = R.id.state_view;
            // findChildViewById searches below the root; a null result leaves the block at once
            // and skips the remaining lookups.
            StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.tv_bmp;
            TextView tvBmp = ViewBindings.findChildViewById(rootView, id);
            if (tvBmp == null) {
                break missingId;
            }

            id = R.id.tv_notification;
            TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvNotification == null) {
                break missingId;
            }

            // The second cast repeats the first on the same object, so both fields refer to one
            // view.
            return new LayoutRefreshRecyclerViewBinding((SmartRefreshLayout) rootView, refreshLayout, stateView,
                    tvBmp, tvNotification);
        }
        // For example, if tv_bmp is missing, state_view has already been found, id is R.id.tv_bmp,
        // and the exception text ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
