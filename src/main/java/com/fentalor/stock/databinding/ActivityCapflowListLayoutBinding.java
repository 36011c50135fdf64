/*
 * Binds the activity_capflow_list_layout layout to typed references for a RecyclerView, a
 * SmartRefreshLayout, a StateLayout, a TitleBar and a text view, under a LinearLayout root.
 * inflate builds the view tree and passes its root to bind; bind resolves the five children
 * beneath the root in a fixed order and either builds the binding from them or throws naming the
 * first id not found. Every field is public, final and non-null, so screens reach these views
 * without calling findViewById again.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 资金流向列表 activity_capflow_list_layout
 */
public final class ActivityCapflowListLayoutBinding implements ViewBinding {
    /**
     * Exposed through getRoot, which returns the narrower LinearLayout type rather than View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The only field this binding holds beyond the four list-screen views, found last in bind.
     */
    @NonNull
    public final TextView flowDirectionKeyText;

    /**
     * Reached only from bind, after each of the five lookups has produced a view.
     */
    private ActivityCapflowListLayoutBinding(@NonNull LinearLayout rootView,
                                             @NonNull RecyclerView recyclerView,
                                             @NonNull SmartRefreshLayout refreshLayout,
                                             @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
                                             @NonNull TextView flowDirectionKeyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.flowDirectionKeyText = flowDirectionKeyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root carries no layout parameters from a container.
     */
    @NonNull
    public static ActivityCapflowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCapflowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned root is always the inflated view;
        // attaching, when wanted, is done separately by addView.
        View root = inflater.inflate(R.layout.activity_capflow_list_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCapflowListLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // A null result from any lookup leaves this block early, skipping the constructor call.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Looked up after the four others, so its absence is reported only when recycler_view,
            // refresh_layout, state_layout and title_bar are all present.
            id = R.id.tv_flow_direction_key;
            TextView flowDirectionKeyText = ViewBindings.findChildViewById(rootView, id);
            if (flowDirectionKeyText == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a root of another type throws ClassCastException
            // here, after all lookups pass.
            return new ActivityCapflowListLayoutBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    stateLayout, titleBar, flowDirectionKeyText);
        }
        // id still holds the value set just before the lookup that failed, and getResourceName
        // turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
