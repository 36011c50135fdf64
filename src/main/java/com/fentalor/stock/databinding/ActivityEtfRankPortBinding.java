/*
 * Gives typed access to the activity_etf_rank_port layout, whose root is a LinearLayout. It holds
 * a horizontally and vertically scrolling list, a list header and a refresh container, along with
 * a state container, a title bar and four quote text views. bind resolves them by ID in a fixed
 * order. The header view comes from an included layout, so it is wrapped in its own nested binding
 * rather than stored as a plain view. The inflate methods route the inflated root through bind,
 * and getRoot returns that root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEtfRankPortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final HVSRecyclerView recyclerView;

    /**
     * This field holds a nested binding for the included header layout, not a View; its child
     * views are reached through this binding's own fields.
     */
    @NonNull
    public final LayoutEtfStocksRankTitleBinding recyclerViewTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Looked up under state_view, while the two other state-container bindings use state_layout.
     */
    @NonNull
    public final StateLayout stateView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView priceChange;

    @NonNull
    public final TextView priceNow;

    @NonNull
    public final TextView rateChange;

    @NonNull
    public final TextView stockName;

    private ActivityEtfRankPortBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull HVSRecyclerView recyclerView,
            @NonNull LayoutEtfStocksRankTitleBinding recyclerViewTitle,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StateLayout stateView,
            @NonNull TitleBar titleBar,
            @NonNull TextView priceChange,
            @NonNull TextView priceNow,
            @NonNull TextView rateChange,
            @NonNull TextView stockName
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewTitle = recyclerViewTitle;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.titleBar = titleBar;
        this.priceChange = priceChange;
        this.priceNow = priceNow;
        this.rateChange = rateChange;
        this.stockName = stockName;
    }

    @NonNull
    public static ActivityEtfRankPortBinding bind(@NonNull View rootView) {
        int viewId = R.id.recycler_view;
        HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView != null) {
            viewId = R.id.recycler_view_title;
            // The included header is found as a plain View first, so its null check can report
            // recycler_view_title by name before any nested binding is built.
            View recyclerViewTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerViewTitle != null) {
                // The nested bind runs before the remaining lookups. If it throws, the outer
                // lookups after it are never reached, and the error comes from the header layout
                // instead.
                LayoutEtfStocksRankTitleBinding recyclerViewTitleBinding = LayoutEtfStocksRankTitleBinding.bind(recyclerViewTitle);
                // This ID is camelCase refreshLayout, unlike refresh_layout in the other bindings,
                // and the title bar uses tb_title. The layout must keep these exact IDs.
                viewId = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
                if (refreshLayout != null) {
                    viewId = R.id.state_view;
                    StateLayout stateView = ViewBindings.findChildViewById(rootView, viewId);
                    if (stateView != null) {
                        viewId = R.id.tb_title;
                        TitleBar titleBar = ViewBindings.findChildViewById(rootView, viewId);
                        if (titleBar != null) {
                            viewId = R.id.tv_price_change;
                            TextView priceChange = ViewBindings.findChildViewById(rootView, viewId);
                            if (priceChange != null) {
                                viewId = R.id.tv_price_now;
                                TextView priceNow = ViewBindings.findChildViewById(rootView, viewId);
                                if (priceNow != null) {
                                    viewId = R.id.tv_rate_change;
                                    TextView rateChange = ViewBindings.findChildViewById(rootView, viewId);
                                    if (rateChange != null) {
                                        viewId = R.id.tv_stock_name;
                                        TextView stockName = ViewBindings.findChildViewById(rootView, viewId);
                                        if (stockName != null) {
                                            // This is built only after all nine lookups succeed.
                                            // The rootView cast requires a LinearLayout root.
                                            return new ActivityEtfRankPortBinding((LinearLayout) rootView, recyclerView, recyclerViewTitleBinding, refreshLayout, stateView, titleBar, priceChange, priceNow, rateChange, stockName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        // viewId holds the last ID tried. For example, if tv_rate_change is missing, the message
        // ends with package:id/tv_rate_change.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityEtfRankPortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEtfRankPortBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated unattached, so the layout root is returned and bound. Attaching
        // by hand requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_etf_rank_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
