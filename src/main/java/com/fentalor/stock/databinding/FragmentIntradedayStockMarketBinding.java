/*
 * Binds the fragment_intradeday_stock_market layout, whose root is a LinearLayout, to a state
 * layout, a divider view, a recycler, a refresh layout and a nested binding for the list's title
 * row. Both inflate overloads inflate the layout and pass its root to bind. bind looks up the five
 * children in order and builds the title-row binding from its container view. It constructs the
 * binding only when every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentIntradedayStockMarketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateLayout layoutState;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final HVSRecyclerView recyclerView;

    /**
     * This holds a binding rather than a view. It is created from the view under
     * R.id.recycler_view_title, and the title row's own fields are reached through it.
     */
    @NonNull
    public final LayoutOptIntradedayStockMarketRowBinding titleRow;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentIntradedayStockMarketBinding(@NonNull LinearLayout rootView,
            @NonNull StateLayout layoutState, @NonNull View lineBottom,
            @NonNull HVSRecyclerView recyclerView,
            @NonNull LayoutOptIntradedayStockMarketRowBinding titleRow,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.layoutState = layoutState;
        this.lineBottom = lineBottom;
        this.recyclerView = recyclerView;
        this.titleRow = titleRow;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntradedayStockMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntradedayStockMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, comes back for bind. A true
        // attachToParent then needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_intradeday_stock_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntradedayStockMarketBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by name.
        int id;
        // Each missing view breaks out of this labeled block with id holding its resource id. For
        // example, if layoutState exists but line_bottom does not, id is R.id.line_bottom when
        // control reaches the error code.
        missingId: {
            id = R.id.layoutState;
            StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
            if (layoutState == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_title;
            View titleRow = ViewBindings.findChildViewById(rootView, id);
            if (titleRow == null) {
                break missingId;
            }
            // The title-row binding is built before refreshLayout is checked, so the order of
            // steps here decides which problem is reported first.
            LayoutOptIntradedayStockMarketRowBinding binding_titleRow = LayoutOptIntradedayStockMarketRowBinding.bind(titleRow);

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups pass. A root of another type
            // then fails with a ClassCastException rather than the missing-view message.
            return new FragmentIntradedayStockMarketBinding((LinearLayout) rootView, layoutState,
                    lineBottom, recyclerView, binding_titleRow, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
