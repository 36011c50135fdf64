/*
 * Binds R.layout.layout_refresh_state_recycler_view, a SmartRefreshLayout root with a StateLayout
 * inside it. bind exposes the root both as rootView and as refreshLayout. It resolves the state
 * view by id and throws with its resource name if it is absent.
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
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutRefreshStateRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateView;

    private LayoutRefreshStateRecyclerViewBinding(@NonNull SmartRefreshLayout rootView,
                                                  @NonNull SmartRefreshLayout refreshLayout,
                                                  @NonNull StateLayout stateView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRefreshStateRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRefreshStateRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_refresh_state_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRefreshStateRecyclerViewBinding bind(@NonNull View rootView) {
        // The root itself is the refresh layout; a root of another type throws ClassCastException
        // here, before the lookup.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        int id;
        missingId:
        {
            // Only one child is required, so the block can only break on state_view.
            id = R.id.state_view;
            StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            return new LayoutRefreshStateRecyclerViewBinding((SmartRefreshLayout) rootView, refreshLayout,
                    stateView);
        }
        // getResourceName gives the full package:type/entry name of state_view for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
