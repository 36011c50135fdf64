/*
 * Binds the stock-shares market layout, whose root is a SmartRefreshLayout wrapping a coordinator
 * layout, an app bar with a collapsing toolbar, a notice bar and a content frame. inflate creates
 * that root and passes it to bind. bind resolves the five child views by id in declaration order
 * and constructs the holder only when all are present. refreshLayout is the root itself, so
 * callers get the same object from that field and from getRoot. An absent id ends in a
 * NullPointerException naming it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMarketStockSharesBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final NotificationBar marketNoticeBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final FrameLayout vContent;

    private FragmentMarketStockSharesBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
            @NonNull NotificationBar marketNoticeBar, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull FrameLayout vContent) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.marketNoticeBar = marketNoticeBar;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.vContent = vContent;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketStockSharesBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller attaches getRoot() wherever the page belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketStockSharesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is always the SmartRefreshLayout from the layout.
        // attachToParent then adds it to parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_market_stock_shares, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketStockSharesBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id holding the missing view's id.
        int id;
        // For example, if app_bar and coordinator resolve but market_notice_bar does not, the
        // exception names market_notice_bar, and toolbar_layout and v_content are never checked.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.market_notice_bar;
            NotificationBar marketNoticeBar = ViewBindings.findChildViewById(rootView, id);
            if (marketNoticeBar == null) {
                break missingId;
            }

            // The refresh layout is the root view, taken by cast instead of lookup. It needs no
            // null check and leaves id as it was.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.v_content;
            FrameLayout vContent = ViewBindings.findChildViewById(rootView, id);
            if (vContent == null) {
                break missingId;
            }

            // rootView and refreshLayout are passed the same object. A root of any other type has
            // already failed at the earlier cast with ClassCastException.
            return new FragmentMarketStockSharesBinding((SmartRefreshLayout) rootView, appBar,
                coordinator, marketNoticeBar, refreshLayout, toolbarLayout, vContent);
        }
        // Converts the int id to its resource name so the message identifies the view by its
        // layout name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
