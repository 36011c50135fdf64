/*
 * Binds one row of the constituent ranking list: a LinearLayout root holding thirteen TextViews,
 * among them the stock name and code, plus an inner LinearLayout, scrollLayout. inflate creates
 * the row from its layout resource, and bind resolves every child by id in a fixed order, throwing
 * a NullPointerException that names the first id it cannot find. No view is looked up later, so
 * once bind returns every field is non-null and the row is filled by writing to the fields
 * directly.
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

public final class LayoutStocksConsituentRankItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final TextView ampTv;
    @NonNull
    public final TextView changeTv;
    @NonNull
    public final TextView marketValueTv;
    @NonNull
    public final TextView nowTv;
    @NonNull
    public final TextView pbRatioTv;
    @NonNull
    public final TextView peRatioTv;
    @NonNull
    public final TextView rocTv;
    /**
     * Looked up by id like the text cells, so the view under scroll_layout must be a LinearLayout
     * or the assignment in bind throws.
     */
    @NonNull
    public final LinearLayout scrollLayout;
    @NonNull
    public final TextView stockCodeTv;
    @NonNull
    public final TextView stockNameTv;
    @NonNull
    public final TextView turnoverRateTv;
    @NonNull
    public final TextView tvDelay;
    @NonNull
    public final TextView volumeTv;

    /**
     * Private, so instances come only from bind, which ensures every argument was found under the
     * same root.
     */
    private LayoutStocksConsituentRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv, @NonNull TextView ampTv, @NonNull TextView changeTv, @NonNull TextView marketValueTv, @NonNull TextView nowTv, @NonNull TextView pbRatioTv, @NonNull TextView peRatioTv, @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout, @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv, @NonNull TextView turnoverRateTv, @NonNull TextView tvDelay, @NonNull TextView volumeTv) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.ampTv = ampTv;
        this.changeTv = changeTv;
        this.marketValueTv = marketValueTv;
        this.nowTv = nowTv;
        this.pbRatioTv = pbRatioTv;
        this.peRatioTv = peRatioTv;
        this.rocTv = rocTv;
        this.scrollLayout = scrollLayout;
        this.stockCodeTv = stockCodeTv;
        this.stockNameTv = stockNameTv;
        this.turnoverRateTv = turnoverRateTv;
        this.tvDelay = tvDelay;
        this.volumeTv = volumeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStocksConsituentRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStocksConsituentRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; with attachToParent true it must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.layout_stocks_consituent_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStocksConsituentRankItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it names the view that was not found.
        int id;
        // Each null result breaks out of this labelled block, skipping the constructor call and
        // falling through to the error path.
        missingId: {
            id = R.id.amount_tv;
            // findChildViewById is generic, so its result is cast to the local's declared type on
            // assignment; a view with this id but another type throws ClassCastException instead
            // of breaking out.
            TextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.amp_tv;
            TextView ampTv = ViewBindings.findChildViewById(rootView, id);
            if (ampTv == null) {
                break missingId;
            }

            id = R.id.change_tv;
            TextView changeTv = ViewBindings.findChildViewById(rootView, id);
            if (changeTv == null) {
                break missingId;
            }

            id = R.id.market_value_tv;
            TextView marketValueTv = ViewBindings.findChildViewById(rootView, id);
            if (marketValueTv == null) {
                break missingId;
            }

            id = R.id.now_tv;
            TextView nowTv = ViewBindings.findChildViewById(rootView, id);
            if (nowTv == null) {
                break missingId;
            }

            id = R.id.pb_ratio_tv;
            TextView pbRatioTv = ViewBindings.findChildViewById(rootView, id);
            if (pbRatioTv == null) {
                break missingId;
            }

            id = R.id.pe_ratio_tv;
            TextView peRatioTv = ViewBindings.findChildViewById(rootView, id);
            if (peRatioTv == null) {
                break missingId;
            }

            id = R.id.roc_tv;
            TextView rocTv = ViewBindings.findChildViewById(rootView, id);
            if (rocTv == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.stock_code_tv;
            TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (stockCodeTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            id = R.id.turnover_rate_tv;
            TextView turnoverRateTv = ViewBindings.findChildViewById(rootView, id);
            if (turnoverRateTv == null) {
                break missingId;
            }

            // tv_delay is as required as the other cells; a layout without it makes bind throw
            // instead of leaving tvDelay null.
            id = R.id.tv_delay;
            TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
            if (tvDelay == null) {
                break missingId;
            }

            id = R.id.volume_tv;
            TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
            if (volumeTv == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the root cast to LinearLayout comes
            // last, so a wrong root type fails here only after every child was found.
            return new LayoutStocksConsituentRankItemBinding((LinearLayout) rootView, amountTv, ampTv,
                    changeTv, marketValueTv, nowTv, pbRatioTv, peRatioTv, rocTv, scrollLayout, stockCodeTv,
                    stockNameTv, turnoverRateTv, tvDelay, volumeTv);
        }
        // For example, if now_tv is missing, the four lookups before it succeed, id is left at
        // R.id.now_tv, and getResourceName turns it into the full resource name appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
