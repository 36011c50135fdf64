/*
 * Binds layout_tick_deal into one holder with a final field per view. The root is a
 * ConstraintLayout holding a tab layout, a divider, an animation container, two
 * SmartRefreshLayouts and two AppbarRecyclerViews named for tick and deal lists. inflate creates
 * the view tree and hands it to bind. bind checks seven IDs in a fixed order and constructs the
 * holder only when all are present. The root field is private and reached through getRoot, while
 * each child is a public final field set once in the constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances hold only references fixed at construction and keep no other state, so a new view tree
 * needs a new bind call.
 */
public final class LayoutTickDealBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChangeAnimLayout animationLayout;

    @NonNull
    public final AppbarRecyclerView dealRecyclerView;

    @NonNull
    public final SmartRefreshLayout dealRefreshLayout;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final AppbarRecyclerView tickRecyclerView;

    private LayoutTickDealBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ChangeAnimLayout animationLayout, @NonNull AppbarRecyclerView dealRecyclerView,
                                  @NonNull SmartRefreshLayout dealRefreshLayout, @NonNull View dividerTop,
                                  @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTabLayout tabLayout,
                                  @NonNull AppbarRecyclerView tickRecyclerView) {
        this.rootView = rootView;
        this.animationLayout = animationLayout;
        this.dealRecyclerView = dealRecyclerView;
        this.dealRefreshLayout = dealRefreshLayout;
        this.dividerTop = dividerTop;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tickRecyclerView = tickRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTickDealBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is not
        // attached; callers add it to a container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTickDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, even when attachToParent is true, so the root is
        // added exactly once by the addView below.
        View root = inflater.inflate(R.layout.layout_tick_deal, parent, false);
        // Callers asking to attach must pass a non-null parent, otherwise parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTickDealBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last assigned value survives the break
        // and names the view that was missing.
        int id;
        missingId:
        {
            // Lookups run in this order. For example, if both deal_refresh_layout and tab_layout
            // are missing, the error names deal_refresh_layout because the checks stop at the
            // first null.
            id = R.id.animation_layout;
            ChangeAnimLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
            if (animationLayout == null) {
                break missingId;
            }

            id = R.id.deal_recycler_view;
            AppbarRecyclerView dealRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dealRecyclerView == null) {
                break missingId;
            }

            id = R.id.deal_refresh_layout;
            SmartRefreshLayout dealRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (dealRefreshLayout == null) {
                break missingId;
            }

            id = R.id.divider_top;
            // dividerTop is bound as a plain View, so no type beyond View is required of that
            // child.
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tick_recycler_view;
            AppbarRecyclerView tickRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tickRecyclerView == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here after all seven children were found.
            return new LayoutTickDealBinding((ConstraintLayout) rootView, animationLayout, dealRecyclerView,
                    dealRefreshLayout, dividerTop, refreshLayout, tabLayout, tickRecyclerView);
        }
        // getResourceName turns the numeric ID back into its package:id/name form for the message,
        // and itself throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
