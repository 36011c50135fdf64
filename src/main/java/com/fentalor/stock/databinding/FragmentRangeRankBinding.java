/*
 * Inflates or wraps the fragment_range_rank layout and exposes its dividers, switch icon, rank
 * area, scrolling list, tab list, title frame, refresh layout and state container as typed fields.
 * The list's title row is wrapped in a nested binding. Both inflate overloads build the tree and
 * pass it to bind. bind tries ten child IDs in a fixed order and builds the binding only when each
 * lookup returns a view. The first null lookup leaves the labeled block, and bind throws a
 * NullPointerException with that ID's resource name. The root must be a ConstraintLayout, which is
 * cast only after all lookups succeed.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * All fields are final and set only by the private constructor that bind calls, so a binding
 * always refers to one inflated tree.
 */
public final class FragmentRangeRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1View;

    @NonNull
    public final View divider2View;

    @NonNull
    public final ImageView switchImage;

    @NonNull
    public final ConstraintLayout rankLayout;

    @NonNull
    public final HVSRecyclerView recyclerView;

    /**
     * This holds a binding of the title row, not a view. The row's own views are reached through
     * it, and the row view itself is held by that nested binding.
     */
    @NonNull
    public final LayoutStocksRangeRankTitleBinding titleBinding;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * The tabs are a RecyclerView, so the caller supplies tab items through an adapter.
     */
    @NonNull
    public final RecyclerView tabLayout;

    @NonNull
    public final FrameLayout titleLayout;

    private FragmentRangeRankBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1View,
            @NonNull View divider2View, @NonNull ImageView switchImage,
            @NonNull ConstraintLayout rankLayout, @NonNull HVSRecyclerView recyclerView,
            @NonNull LayoutStocksRangeRankTitleBinding titleBinding,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
            @NonNull RecyclerView tabLayout, @NonNull FrameLayout titleLayout) {
        this.rootView = rootView;
        this.divider1View = divider1View;
        this.divider2View = divider2View;
        this.switchImage = switchImage;
        this.rankLayout = rankLayout;
        this.recyclerView = recyclerView;
        this.titleBinding = titleBinding;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRangeRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRangeRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_range_rank, parent, false);
        // Passing attachToParent true with a null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRangeRankBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so the error path can name whichever view was
        // missing.
        int id;
        // A null from any of the ten lookups breaks out of this block. Only a full pass reaches
        // the constructor.
        missingId: {
            id = R.id.divider_1;
            View divider1View = ViewBindings.findChildViewById(rootView, id);
            if (divider1View == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2View = ViewBindings.findChildViewById(rootView, id);
            if (divider2View == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
            if (switchImage == null) {
                break missingId;
            }

            id = R.id.rank_layout;
            ConstraintLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
            if (rankLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The title row must be found before it is wrapped, so an absent row is reported as
            // recycler_view_title.
            id = R.id.recycler_view_title;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The found row is handed to its own binding class, which resolves the row's inner
            // views.
            LayoutStocksRangeRankTitleBinding titleBinding = LayoutStocksRangeRankTitleBinding.bind(titleView);

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after every
            // child has been found.
            return new FragmentRangeRankBinding((ConstraintLayout) rootView, divider1View, divider2View,
                    switchImage, rankLayout, recyclerView, titleBinding, refreshLayout, stateLayout,
                    tabLayout, titleLayout);
        }
        // For example, a layout without tab_layout leaves id at R.id.tab_layout, and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
