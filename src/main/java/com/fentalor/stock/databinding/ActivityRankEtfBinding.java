/*
 * Gives typed, non-null access to the views of the activity_rank_etf layout. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up nine required views by
 * id in a fixed order and stops at the first one absent, throwing a NullPointerException named
 * after that id. The included rank title row is wrapped in its own LayoutStocksRankTitleBinding
 * rather than kept as a plain View. All fields are final and set once by the private constructor,
 * so an instance exists only when every lookup succeeded.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRankEtfBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final HVSRecyclerView recyclerView;

    /**
     * Holds the binding of the included title row, not the included view itself.
     */
    @NonNull
    public final LayoutStocksRankTitleBinding recyclerViewTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * Typed as a RecyclerView and bound from R.id.tab_layout.
     */
    @NonNull
    public final RecyclerView tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final FrameLayout titleLayout;

    private ActivityRankEtfBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView ivSwitch, @NonNull HVSRecyclerView recyclerView,
            @NonNull LayoutStocksRankTitleBinding recyclerViewTitle,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
            @NonNull RecyclerView tabLayout, @NonNull TitleBar titleBar,
            @NonNull FrameLayout titleLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivSwitch = ivSwitch;
        this.recyclerView = recyclerView;
        this.recyclerViewTitle = recyclerViewTitle;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankEtfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankEtfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the returned View is the layout's own root, which bind
        // needs; passing true would make inflate return parent instead. A non-null parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_rank_etf, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation; attachToParent true with a null parent
            // throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankEtfBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception can name the missing view.
        int id;
        // Lookups run in field order and the first null breaks out of this block, so if both
        // divider and title_bar are absent the error reports divider.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_title;
            View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTitle == null) {
                break missingId;
            }
            // The included view is handed to LayoutStocksRankTitleBinding.bind, and that binding,
            // not the raw view, is passed to the constructor.
            LayoutStocksRankTitleBinding binding_recyclerViewTitle = LayoutStocksRankTitleBinding.bind(recyclerViewTitle);

            // This uses the camel-case id refreshLayout, a separate resource id from
            // refresh_layout.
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

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityRankEtfBinding((ConstraintLayout) rootView, divider, ivSwitch,
                    recyclerView, binding_recyclerViewTitle, refreshLayout, stateLayout, tabLayout,
                    titleBar, titleLayout);
        }
        // getResourceName yields the full package:type/entry name of the id, which becomes the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
