/*
 * Inflates or wraps the fragment_public_subscribe_record layout and exposes its refresh layout,
 * list and state container as typed fields under a LinearLayout root. Both inflate overloads build
 * the tree and call bind. bind looks up the three child IDs in order and builds the binding only
 * if all of them are found, and otherwise throws a NullPointerException naming the first one
 * missing.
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
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPublicSubscribeRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLayout stateLayout;

    private FragmentPublicSubscribeRecordBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPublicSubscribeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublicSubscribeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and attaching is done by hand, so a
        // null parent is fine unless attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_public_subscribe_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublicSubscribeRecordBinding bind(@NonNull View rootView) {
        // This keeps the ID being searched for, so the exception after the block can name the view
        // that was not found.
        int id;
        missingId: {
            // The refresh layout is looked up under m_refreshLayout, so that ID must exist in this
            // layout even if other screens use a different name.
            id = R.id.m_refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            // The root is cast only after all three lookups pass, so a root that is not a
            // LinearLayout fails with ClassCastException at this point.
            return new FragmentPublicSubscribeRecordBinding((LinearLayout) rootView, refreshLayout,
                    recyclerView, stateLayout);
        }
        // For example, if state_layout is missing, id still holds R.id.state_layout, and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
