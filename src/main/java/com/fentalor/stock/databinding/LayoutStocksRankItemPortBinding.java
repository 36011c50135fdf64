/*
 * Holds typed references to the six children of the stock rank item port layout, inflated from
 * R.layout.layout_stocks_rank_item_port. Its IDs are a subset of those the full item binding looks
 * up, using the same R.id constants. The inflate overloads feed bind, which checks each child in
 * turn and builds the holder only when none is missing.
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

public final class LayoutStocksRankItemPortBinding implements ViewBinding {
    public final TextView nowTv;
    public final TextView rocTv;
    private final LinearLayout rootLayout;
    public final LinearLayout scrollLayout;
    public final TextView stockCodeTv;
    public final TextView stockNameTv;
    public final TextView tvDelay;

    /**
     * Private and called only from bind once all six lookups succeeded, with parameters in the
     * same order as those lookups.
     */
    private LayoutStocksRankItemPortBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nowTv, @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout, @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv, @NonNull TextView tvDelay) {
        this.rootLayout = rootLayout;
        this.nowTv = nowTv;
        this.rocTv = rocTv;
        this.scrollLayout = scrollLayout;
        this.stockCodeTv = stockCodeTv;
        this.stockNameTv = stockNameTv;
        this.tvDelay = tvDelay;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutStocksRankItemPortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStocksRankItemPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams for the root; with attachToParent true, a null parent
        // makes the addView call below throw NullPointerException.
        View root = inflater.inflate(R.layout.layout_stocks_rank_item_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStocksRankItemPortBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it names the first absent child; for
        // example, a layout lacking scroll_layout throws with that name after now_tv and roc_tv
        // were found.
        int id = R.id.now_tv;
        TextView nowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nowTv != null) {
            id = R.id.roc_tv;
            TextView rocTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rocTv != null) {
                id = R.id.scroll_layout;
                LinearLayout scrollLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (scrollLayout != null) {
                    id = R.id.stock_code_tv;
                    TextView stockCodeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (stockCodeTv != null) {
                        id = R.id.stock_name_tv;
                        TextView stockNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (stockNameTv != null) {
                            id = R.id.tv_delay;
                            TextView tvDelay = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvDelay != null) {
                                // The root must itself be a LinearLayout, otherwise this cast
                                // throws ClassCastException although every child was found.
                                return new LayoutStocksRankItemPortBinding((LinearLayout) rootView, nowTv, rocTv, scrollLayout, stockCodeTv, stockNameTv, tvDelay);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
