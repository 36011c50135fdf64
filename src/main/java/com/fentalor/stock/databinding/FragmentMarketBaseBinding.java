/*
 * Binds the market base layout's views into one object: a notice bar, a divider, a text label, a
 * list and a refresh layout, all under a LinearLayout root. Callers then reach these views as
 * fields instead of repeating lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each view and builds the holder only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first absent id, so a layout edit that
 * drops or renames one of these ids fails at bind time rather than at first use.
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
import com.fentalor.stock.views.NotificationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMarketBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NotificationBar optionNoticeBar;

    @NonNull
    public final View poweredDivider;

    @NonNull
    public final TextView poweredTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentMarketBaseBinding(@NonNull LinearLayout rootView,
            @NonNull NotificationBar optionNoticeBar, @NonNull View poweredDivider,
            @NonNull TextView poweredTv, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.optionNoticeBar = optionNoticeBar;
        this.poweredDivider = poweredDivider;
        this.poweredTv = poweredTv;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no layout params from a parent, and
        // the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. Attaching is then done by addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_market_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketBaseBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id holding the missing view's id.
        int id;
        // Lookups run in a fixed order, so only the first absent id is reported. If
        // powered_divider and powered_tv are both absent, the message names powered_divider, and
        // nothing after it is checked.
        missingId: {
            id = R.id.option_notice_bar;
            NotificationBar optionNoticeBar = ViewBindings.findChildViewById(rootView, id);
            if (optionNoticeBar == null) {
                break missingId;
            }

            id = R.id.powered_divider;
            View poweredDivider = ViewBindings.findChildViewById(rootView, id);
            if (poweredDivider == null) {
                break missingId;
            }

            id = R.id.powered_tv;
            TextView poweredTv = ViewBindings.findChildViewById(rootView, id);
            if (poweredTv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // fails here with ClassCastException.
            return new FragmentMarketBaseBinding((LinearLayout) rootView, optionNoticeBar,
                    poweredDivider, poweredTv, recyclerView, refreshLayout);
        }
        // getResourceName turns the int id back into its package-qualified resource name, so the
        // message shows the id's name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
