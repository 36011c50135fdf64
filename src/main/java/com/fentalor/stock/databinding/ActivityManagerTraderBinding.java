/*
 * Binds the activity_manager_trader layout, a ConstraintLayout root, to a holder with a title bar,
 * a trade info text and a RecyclerView of traders. bind looks up the three in the order title_bar,
 * trade_info, trader_recycler_view and returns the holder only when every lookup is non-null;
 * otherwise the exception names the first ID that was not found. The inflate overloads build the
 * tree and pass it to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityManagerTraderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Found by trade_info as a plain TextView.
     */
    @NonNull
    public final TextView tradeInfo;

    /**
     * Found by trader_recycler_view; the holder does not set up its adapter.
     */
    @NonNull
    public final RecyclerView traderRecyclerView;

    private ActivityManagerTraderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TitleBar titleBar, @NonNull TextView textView, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.titleBar = titleBar;
        this.tradeInfo = textView;
        this.traderRecyclerView = recyclerView;
    }

    @NonNull
    public static ActivityManagerTraderBinding bind(@NonNull View view) {
        // Each lookup reassigns viewId before searching; for example, if trade_info is absent the
        // message reports trade_info and the list is never looked up.
        int viewId = R.id.title_bar;
        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, viewId);
        if (titleBar != null) {
            viewId = R.id.trade_info;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView != null) {
                viewId = R.id.trader_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
                if (recyclerView != null) {
                    // The root must be a ConstraintLayout; any other root type fails on this cast.
                    return new ActivityManagerTraderBinding((ConstraintLayout) view, titleBar, textView, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityManagerTraderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityManagerTraderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching; addView below needs a non-null viewGroup when attachToParent
        // is true.
        View inflate = layoutInflater.inflate(R.layout.activity_manager_trader, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
