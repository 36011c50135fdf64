/*
 * Binds the activity_bull_and_bear_list layout to typed references for a RecyclerView, a
 * SmartRefreshLayout, a StateLayout and a TitleBar under a LinearLayout root. The inflate
 * overloads create the tree and pass its root to bind, which looks up the four children beneath it
 * in order and builds the binding only when all exist. A missing child stops the lookups and
 * raises a NullPointerException with that id's resource name.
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

/**
 * 牛熊证 列表页面 activity_bull_and_bear_list
 */
public final class ActivityBullAndBearListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All four public fields are final and non-null for every instance, because the constructor is
     * reached only after bind's null checks.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private; bind is the only caller.
     */
    private ActivityBullAndBearListBinding(@NonNull LinearLayout rootView,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull SmartRefreshLayout refreshLayout,
                                           @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach.
     */
    @NonNull
    public static ActivityBullAndBearListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBullAndBearListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; the attach, when asked for, is done by
        // addView below.
        View root = inflater.inflate(R.layout.activity_bull_and_bear_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBullAndBearListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // bind checks only that each id exists somewhere beneath the root; it does not check how
        // the recycler, refresh and state views nest inside each other.
        missingId:
        {
            // Checked first, so if recycler_view is missing the message names it even when later
            // ids are missing as well.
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

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityBullAndBearListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    stateLayout, titleBar);
        }
        // Only reached via a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
