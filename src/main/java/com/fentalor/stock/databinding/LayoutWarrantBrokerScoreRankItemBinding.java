/*
 * Binds the views of one broker score rank row so callers reach each column through typed fields
 * instead of repeated lookups. Instances come only from bind or the inflate overloads. Inflate
 * builds the view tree and hands it to bind, which looks up ten required children in a fixed order
 * and calls the private constructor only once every one is found. A missing child stops the lookup
 * and raises a NullPointerException naming that child's resource, so any instance has every field
 * non-null.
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
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView;

public final class LayoutWarrantBrokerScoreRankItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAccountPriceDiff;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAvgPriceDiff;

    @NonNull
    public final TextView tvFlowAmount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOnTimeOpenRate;

    @NonNull
    public final TextView tvPriceDiffTimeRate;

    @NonNull
    public final LinkHorizontalScrollView unifiedScrollView;

    @NonNull
    public final TextView tvZaldavexScore;

    @NonNull
    public final TextView tvVolume;

    /**
     * Private, so bind is the only caller; bind checks each argument for null first, which is what
     * keeps the non-null fields honest.
     */
    private LayoutWarrantBrokerScoreRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccountPriceDiff, @NonNull TextView tvAmount, @NonNull TextView tvAvgPriceDiff, @NonNull TextView tvFlowAmount, @NonNull TextView tvName, @NonNull TextView tvOnTimeOpenRate, @NonNull TextView tvPriceDiffTimeRate, @NonNull LinkHorizontalScrollView unifiedScrollView, @NonNull TextView tvZaldavexScore, @NonNull TextView tvVolume) {
        this.rootView = rootView;
        this.tvAccountPriceDiff = tvAccountPriceDiff;
        this.tvAmount = tvAmount;
        this.tvAvgPriceDiff = tvAvgPriceDiff;
        this.tvFlowAmount = tvFlowAmount;
        this.tvName = tvName;
        this.tvOnTimeOpenRate = tvOnTimeOpenRate;
        this.tvPriceDiffTimeRate = tvPriceDiffTimeRate;
        this.unifiedScrollView = unifiedScrollView;
        this.tvZaldavexScore = tvZaldavexScore;
        this.tvVolume = tvVolume;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutWarrantBrokerScoreRankItemBinding bind(@NonNull View rootView) {
        // id2 is reassigned before each lookup, so on failure it still holds the id that came back
        // null; if avg_price_diff_tv is absent, the first two lookups succeed and the error names
        // avg_price_diff_tv, not a later id.
        int id2 = R.id.account_price_diff_tv;
        TextView tvAccountPriceDiff = (TextView) ViewBindings.findChildViewById(rootView, id2);
        if (tvAccountPriceDiff != null) {
            id2 = R.id.amount_tv;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvAmount != null) {
                id2 = R.id.avg_price_diff_tv;
                TextView tvAvgPriceDiff = (TextView) ViewBindings.findChildViewById(rootView, id2);
                if (tvAvgPriceDiff != null) {
                    id2 = R.id.flow_amount_tv;
                    TextView tvFlowAmount = (TextView) ViewBindings.findChildViewById(rootView, id2);
                    if (tvFlowAmount != null) {
                        id2 = R.id.name_tv;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id2);
                        if (tvName != null) {
                            id2 = R.id.on_time_open_rate_tv;
                            TextView tvOnTimeOpenRate = (TextView) ViewBindings.findChildViewById(rootView, id2);
                            if (tvOnTimeOpenRate != null) {
                                id2 = R.id.price_diff_time_rate_tv;
                                TextView tvPriceDiffTimeRate = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                if (tvPriceDiffTimeRate != null) {
                                    id2 = R.id.scroll_layout;
                                    LinkHorizontalScrollView unifiedScrollView = (LinkHorizontalScrollView) ViewBindings.findChildViewById(rootView, id2);
                                    if (unifiedScrollView != null) {
                                        id2 = R.id.zaldavex_score_tv;
                                        TextView tvZaldavexScore = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                        if (tvZaldavexScore != null) {
                                            id2 = R.id.volume_tv;
                                            TextView tvVolume = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                            if (tvVolume != null) {
                                                // The root cast assumes the layout's top view is a
                                                // LinearLayout; any other type throws
                                                // ClassCastException here even with all children
                                                // present.
                                                return new LayoutWarrantBrokerScoreRankItemBinding((LinearLayout) rootView, tvAccountPriceDiff, tvAmount, tvAvgPriceDiff, tvFlowAmount, tvName, tvOnTimeOpenRate, tvPriceDiffTimeRate, unifiedScrollView, tvZaldavexScore, tvVolume);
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
        // Reached only after a null lookup; getResourceName turns the numeric id into its
        // package:type/entry form so the message names the layout entry.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutWarrantBrokerScoreRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached row: with no parent, the root's own layout_ attributes are not
        // turned into layout params, and the caller must add getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWarrantBrokerScoreRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout params and
        // bind gets the new row rather than parent; when attachToParent is true, parent must be
        // non-null for addView below.
        View root = inflater.inflate(R.layout.layout_warrant_broker_score_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
