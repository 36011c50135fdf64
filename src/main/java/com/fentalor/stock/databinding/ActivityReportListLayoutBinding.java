/*
 * Gives typed access to six views of the activity_report_list_layout layout: a RecyclerView, a
 * SmartRefreshLayout, a StateLayout, a TitleBar and two TextViews bound from tv_select_fall and
 * tv_select_rise. Either inflate overload creates the tree unattached and returns bind's result;
 * bind resolves the ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Fields are final and set only in the private constructor, so a returned binding has
 * all six.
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

public final class ActivityReportListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.refresh_layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Bound from R.id.tv_select_fall.
     */
    @NonNull
    public final TextView selectFallText;

    /**
     * Bound from R.id.tv_select_rise.
     */
    @NonNull
    public final TextView selectRiseText;

    /**
     * Parameters arrive in the same order as bind's lookups; the two TextViews come last.
     */
    private ActivityReportListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
            @NonNull TextView selectFallText, @NonNull TextView selectRiseText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.selectFallText = selectFallText;
        this.selectRiseText = selectRiseText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root, not parent; this is the view
        // bind casts and searches.
        View root = inflater.inflate(R.layout.activity_report_list_layout, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; with attachToParent true and parent null this
            // call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportListLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception can name the missing view.
        int id;
        // Six lookups run in order recycler_view, refresh_layout, state_layout, title_bar,
        // tv_select_fall, tv_select_rise; the first null breaks here with id unchanged, so a
        // layout missing both state_layout and tv_select_rise reports state_layout.
        missingId: {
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

            id = R.id.tv_select_fall;
            TextView selectFallText = ViewBindings.findChildViewById(rootView, id);
            if (selectFallText == null) {
                break missingId;
            }

            id = R.id.tv_select_rise;
            TextView selectRiseText = ViewBindings.findChildViewById(rootView, id);
            if (selectRiseText == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout.
            return new ActivityReportListLayoutBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, stateLayout, titleBar, selectFallText, selectRiseText);
        }
        // Resource name of the missing id, used as the message suffix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
