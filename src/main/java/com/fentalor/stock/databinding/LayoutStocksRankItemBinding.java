/*
 * Holds typed references to the views of the stock rank item layout, so callers can fill each cell
 * without their own lookups. Either inflate overload builds the tree from
 * R.layout.layout_stocks_rank_item and passes it to bind, or a caller with an already inflated row
 * calls bind directly. bind fetches 19 children by ID in a fixed order and calls the private
 * constructor only when every one is present. The first absent ID ends the lookup with a
 * NullPointerException naming it.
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

/**
 * Instances come only from bind, so a holder is never partly filled: each public field refers to a
 * child found under the root at bind time and, being final, keeps that reference for the holder's
 * lifetime.
 */
public final class LayoutStocksRankItemBinding implements ViewBinding {
    public final TextView amountTv;
    public final TextView ampTv;
    public final TextView changeTv;
    public final TextView dividendYieldTv;
    public final TextView mainInFlowTv;
    public final TextView marketValueTv;
    public final TextView netInFlowTv;
    public final TextView nowTv;
    public final TextView pbRatioTv;
    public final TextView peRatioTv;
    public final TextView rocTv;
    /**
     * Kept private and handed out only through getRoot; it is the same object passed to bind, cast
     * to LinearLayout.
     */
    private final LinearLayout rootLayout;
    /**
     * The one child held as a LinearLayout rather than a TextView; bind casts the view under
     * R.id.scroll_layout to this type, so a different view class there fails with
     * ClassCastException.
     */
    public final LinearLayout scrollLayout;
    public final TextView speedChangeTv;
    public final TextView stockCodeTv;
    public final TextView stockNameTv;
    public final TextView turnoverRateTv;
    public final TextView tvDelay;
    public final TextView volumeRatioTv;
    public final TextView volumeTv;

    private LayoutStocksRankItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView amountTv, @NonNull TextView ampTv, @NonNull TextView changeTv, @NonNull TextView dividendYieldTv, @NonNull TextView mainInFlowTv, @NonNull TextView marketValueTv, @NonNull TextView netInFlowTv, @NonNull TextView nowTv, @NonNull TextView pbRatioTv, @NonNull TextView peRatioTv, @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout, @NonNull TextView speedChangeTv, @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv, @NonNull TextView turnoverRateTv, @NonNull TextView tvDelay, @NonNull TextView volumeRatioTv, @NonNull TextView volumeTv) {
        this.rootLayout = rootLayout;
        this.amountTv = amountTv;
        this.ampTv = ampTv;
        this.changeTv = changeTv;
        this.dividendYieldTv = dividendYieldTv;
        this.mainInFlowTv = mainInFlowTv;
        this.marketValueTv = marketValueTv;
        this.netInFlowTv = netInFlowTv;
        this.nowTv = nowTv;
        this.pbRatioTv = pbRatioTv;
        this.peRatioTv = peRatioTv;
        this.rocTv = rocTv;
        this.scrollLayout = scrollLayout;
        this.speedChangeTv = speedChangeTv;
        this.stockCodeTv = stockCodeTv;
        this.stockNameTv = stockNameTv;
        this.turnoverRateTv = turnoverRateTv;
        this.tvDelay = tvDelay;
        this.volumeRatioTv = volumeRatioTv;
        this.volumeTv = volumeTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view passed to bind, which is the top of the inflated tree when an inflate
        // overload was used.
        return this.rootLayout;
    }

    @NonNull
    public static LayoutStocksRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes get no LayoutParams and
        // nothing is attached; the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStocksRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build LayoutParams for the root from its
        // layout_* attributes, while attachToRoot stays false so inflate returns the row itself
        // rather than the parent; attaching, if asked, happens on the next lines.
        View root = inflater.inflate(R.layout.layout_stocks_rank_item, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly; a null parent throws NullPointerException here before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStocksRankItemBinding bind(@NonNull View rootView) {
        // id holds the ID of the most recent lookup, so when the chain of checks falls through it
        // names the first absent child; the lookups run in the same order as the constructor's
        // parameters.
        int id = R.id.amount_tv;
        // ViewBindings.findChildViewById searches only beneath rootView, not rootView itself, and
        // returns null rather than throwing when no child carries the ID, so each result is tested
        // before the next lookup.
        TextView amountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (amountTv != null) {
            id = R.id.amp_tv;
            TextView ampTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ampTv != null) {
                id = R.id.change_tv;
                TextView changeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (changeTv != null) {
                    id = R.id.dividend_yield_tv;
                    TextView dividendYieldTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (dividendYieldTv != null) {
                        id = R.id.main_in_flow_tv;
                        TextView mainInFlowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (mainInFlowTv != null) {
                            id = R.id.market_value_tv;
                            TextView marketValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (marketValueTv != null) {
                                id = R.id.net_in_flow_tv;
                                TextView netInFlowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (netInFlowTv != null) {
                                    id = R.id.now_tv;
                                    TextView nowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (nowTv != null) {
                                        id = R.id.pb_ratio_tv;
                                        TextView pbRatioTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (pbRatioTv != null) {
                                            id = R.id.pe_ratio_tv;
                                            TextView peRatioTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (peRatioTv != null) {
                                                id = R.id.roc_tv;
                                                TextView rocTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (rocTv != null) {
                                                    id = R.id.scroll_layout;
                                                    // A view with this ID that is not a LinearLayout
                                                    // makes this cast throw ClassCastException instead
                                                    // of reaching the missing-view path below.
                                                    LinearLayout scrollLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollLayout != null) {
                                                        id = R.id.speed_change_tv;
                                                        TextView speedChangeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (speedChangeTv != null) {
                                                            id = R.id.stock_code_tv;
                                                            TextView stockCodeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (stockCodeTv != null) {
                                                                id = R.id.stock_name_tv;
                                                                TextView stockNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (stockNameTv != null) {
                                                                    id = R.id.turnover_rate_tv;
                                                                    TextView turnoverRateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (turnoverRateTv != null) {
                                                                        id = R.id.tv_delay;
                                                                        TextView tvDelay = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvDelay != null) {
                                                                            id = R.id.volume_ratio_tv;
                                                                            TextView volumeRatioTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (volumeRatioTv != null) {
                                                                                id = R.id.volume_tv;
                                                                                TextView volumeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (volumeTv != null) {
                                                                                    // Reached only when all 19 children were found; the
                                                                                    // root itself is cast to LinearLayout here, so a
                                                                                    // tree whose top is another class throws
                                                                                    // ClassCastException even though every child lookup
                                                                                    // passed.
                                                                                    return new LayoutStocksRankItemBinding((LinearLayout) rootView, amountTv, ampTv, changeTv, dividendYieldTv, mainInFlowTv, marketValueTv, netInFlowTv, nowTv, pbRatioTv, peRatioTv, rocTv, scrollLayout, speedChangeTv, stockCodeTv, stockNameTv, turnoverRateTv, tvDelay, volumeRatioTv, volumeTv);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if amount_tv and amp_tv are found but change_tv is not, id still equals
        // R.id.change_tv, so the message ends with the full resource name of change_tv and the
        // lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
