/*
 * Inflates or wraps the fragment_outstanding layout and exposes its filter area, state container,
 * list, ratio bar, guideline, labels and marker views as typed final fields. Both inflate
 * overloads build the view tree and hand it to bind, which looks up fifteen child IDs one after
 * another. bind returns a binding only when none of them is null. Otherwise the labeled block is
 * left at the first miss, and a NullPointerException naming that ID is thrown. The root must be a
 * CoordinatorLayout, since bind casts it only after all the lookups pass.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.PercentRatioBar;
import com.fentalor.stock.views.state.StateLayout;

/**
 * Every reference is final and set once in the private constructor, so one binding stays tied to
 * one inflated tree.
 */
public final class FragmentOutstandingBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A Guideline is bound like any other view, so it must be present in the layout under
     * center_line or binding fails.
     */
    @NonNull
    public final Guideline centerLine;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final PercentRatioBar percentBar;

    @NonNull
    public final TextView bearText;

    @NonNull
    public final TextView cowText;

    @NonNull
    public final TextView duoDateText;

    @NonNull
    public final TextView priceRangeText;

    @NonNull
    public final TextView ratioTitleText;

    @NonNull
    public final TextView updateTimeText;

    /**
     * bearView, bullView and linePopView are typed only as View, so anything beyond the base View
     * methods needs a cast by the caller.
     */
    @NonNull
    public final View bearView;

    @NonNull
    public final View bullView;

    @NonNull
    public final View linePopView;

    @NonNull
    public final TextView warrantSearchText;

    private FragmentOutstandingBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Guideline centerLine, @NonNull ConstraintLayout filterLayout,
            @NonNull StateLayout stateLayout, @NonNull RecyclerView listView,
            @NonNull PercentRatioBar percentBar, @NonNull TextView bearText,
            @NonNull TextView cowText, @NonNull TextView duoDateText, @NonNull TextView priceRangeText,
            @NonNull TextView ratioTitleText, @NonNull TextView updateTimeText, @NonNull View bearView,
            @NonNull View bullView, @NonNull View linePopView, @NonNull TextView warrantSearchText) {
        this.rootView = rootView;
        this.centerLine = centerLine;
        this.filterLayout = filterLayout;
        this.stateLayout = stateLayout;
        this.listView = listView;
        this.percentBar = percentBar;
        this.bearText = bearText;
        this.cowText = cowText;
        this.duoDateText = duoDateText;
        this.priceRangeText = priceRangeText;
        this.ratioTitleText = ratioTitleText;
        this.updateTimeText = updateTimeText;
        this.bearView = bearView;
        this.bullView = bullView;
        this.linePopView = linePopView;
        this.warrantSearchText = warrantSearchText;
    }

    /**
     * Returns the CoordinatorLayout root that callers hand to the fragment as its content view.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOutstandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching is done separately below, so a
        // null parent with attachToParent false is accepted.
        View root = inflater.inflate(R.layout.fragment_outstanding, parent, false);
        // Passing true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOutstandingBinding bind(@NonNull View rootView) {
        // The last ID tried stays in this variable, which lets the failure path report which view
        // was missing.
        int id;
        // Each failed lookup breaks out of this block to the error path. Only a run in which every
        // one of the fifteen views is found reaches the constructor.
        missingId: {
            id = R.id.center_line;
            Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.layout_filter;
            ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            // The state container uses the ID layout_state, not a name that matches the field.
            id = R.id.layout_state;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.percent_bar;
            PercentRatioBar percentBar = ViewBindings.findChildViewById(rootView, id);
            if (percentBar == null) {
                break missingId;
            }

            id = R.id.tv_bear;
            TextView bearText = ViewBindings.findChildViewById(rootView, id);
            if (bearText == null) {
                break missingId;
            }

            id = R.id.tv_cow;
            TextView cowText = ViewBindings.findChildViewById(rootView, id);
            if (cowText == null) {
                break missingId;
            }

            id = R.id.tv_duo_date;
            TextView duoDateText = ViewBindings.findChildViewById(rootView, id);
            if (duoDateText == null) {
                break missingId;
            }

            id = R.id.tv_price_range;
            TextView priceRangeText = ViewBindings.findChildViewById(rootView, id);
            if (priceRangeText == null) {
                break missingId;
            }

            id = R.id.tv_ratio_title;
            TextView ratioTitleText = ViewBindings.findChildViewById(rootView, id);
            if (ratioTitleText == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
            if (updateTimeText == null) {
                break missingId;
            }

            id = R.id.v_bear;
            View bearView = ViewBindings.findChildViewById(rootView, id);
            if (bearView == null) {
                break missingId;
            }

            id = R.id.v_bull;
            View bullView = ViewBindings.findChildViewById(rootView, id);
            if (bullView == null) {
                break missingId;
            }

            id = R.id.v_line_pop;
            View linePopView = ViewBindings.findChildViewById(rootView, id);
            if (linePopView == null) {
                break missingId;
            }

            id = R.id.warrant_search_tv;
            TextView warrantSearchText = ViewBindings.findChildViewById(rootView, id);
            if (warrantSearchText == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root that is not a
            // CoordinatorLayout throws ClassCastException, not the missing-view error.
            return new FragmentOutstandingBinding((CoordinatorLayout) rootView, centerLine,
                    filterLayout, stateLayout, listView, percentBar, bearText, cowText, duoDateText,
                    priceRangeText, ratioTitleText, updateTimeText, bearView, bullView, linePopView,
                    warrantSearchText);
        }
        // For example, a layout without v_bull leaves id at R.id.v_bull, and the exception message
        // carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
