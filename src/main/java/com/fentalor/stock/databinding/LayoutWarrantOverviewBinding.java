/*
 * Binds the turnover overview panel: a PieChartFixCover, a title, a divider, a spacer, and a
 * title, value and rate label for each of three turnover groups (total, warrant, cbbc). The only
 * inflate overload attaches the content into a required parent and binds that parent, so getRoot
 * returns the caller's container. bind checks thirteen children in a fixed order and throws a
 * NullPointerException naming the first one missing, so an instance exists only when every view is
 * present.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.piechart.PieChartFixCover;

public final class LayoutWarrantOverviewBinding implements ViewBinding {

    @NonNull
    public final PieChartFixCover pieChart;

    @NonNull
    private final View rootView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView tvRateCbbcTurnover;

    @NonNull
    public final TextView tvRateTotalTurnover;

    @NonNull
    public final TextView tvRateWarrantTurnover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleCbbcTurnover;

    @NonNull
    public final TextView tvTitleTotalTurnover;

    @NonNull
    public final TextView tvTitleWarrantTurnover;

    @NonNull
    public final TextView tvValueCbbcTurnover;

    @NonNull
    public final TextView tvValueTotalTurnover;

    @NonNull
    public final TextView tvValueWarrantTurnover;

    @NonNull
    public final Space vSpace;

    private LayoutWarrantOverviewBinding(@NonNull View rootView, @NonNull PieChartFixCover pieChart, @NonNull View topDivider, @NonNull TextView tvRateCbbcTurnover, @NonNull TextView tvRateTotalTurnover, @NonNull TextView tvRateWarrantTurnover, @NonNull TextView tvTitle, @NonNull TextView tvTitleCbbcTurnover, @NonNull TextView tvTitleTotalTurnover, @NonNull TextView tvTitleWarrantTurnover, @NonNull TextView tvValueCbbcTurnover, @NonNull TextView tvValueTotalTurnover, @NonNull TextView tvValueWarrantTurnover, @NonNull Space vSpace) {
        this.rootView = rootView;
        this.pieChart = pieChart;
        this.topDivider = topDivider;
        this.tvRateCbbcTurnover = tvRateCbbcTurnover;
        this.tvRateTotalTurnover = tvRateTotalTurnover;
        this.tvRateWarrantTurnover = tvRateWarrantTurnover;
        this.tvTitle = tvTitle;
        this.tvTitleCbbcTurnover = tvTitleCbbcTurnover;
        this.tvTitleTotalTurnover = tvTitleTotalTurnover;
        this.tvTitleWarrantTurnover = tvTitleWarrantTurnover;
        this.tvValueCbbcTurnover = tvValueCbbcTurnover;
        this.tvValueTotalTurnover = tvValueTotalTurnover;
        this.tvValueWarrantTurnover = tvValueWarrantTurnover;
        this.vSpace = vSpace;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutWarrantOverviewBinding bind(@NonNull View rootView) {
        // Order is pie_chart, top_divider, the three rate labels, tv_title, the three title
        // labels, the three value labels, then v_space; if tv_value_total_turnover is missing, ten
        // lookups succeed, the eleventh fails, and the message names it while
        // tv_value_warrant_turnover and v_space are never searched.
        int id2 = R.id.pie_chart;
        PieChartFixCover pieChart = (PieChartFixCover) ViewBindings.findChildViewById(rootView, id2);
        if (pieChart != null) {
            id2 = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id2);
            if (topDivider != null) {
                id2 = R.id.tv_rate_cbbc_turnover;
                TextView tvRateCbbcTurnover = (TextView) ViewBindings.findChildViewById(rootView, id2);
                if (tvRateCbbcTurnover != null) {
                    id2 = R.id.tv_rate_total_turnover;
                    TextView tvRateTotalTurnover = (TextView) ViewBindings.findChildViewById(rootView, id2);
                    if (tvRateTotalTurnover != null) {
                        id2 = R.id.tv_rate_warrant_turnover;
                        TextView tvRateWarrantTurnover = (TextView) ViewBindings.findChildViewById(rootView, id2);
                        if (tvRateWarrantTurnover != null) {
                            id2 = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id2);
                            if (tvTitle != null) {
                                id2 = R.id.tv_title_cbbc_turnover;
                                TextView tvTitleCbbcTurnover = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                if (tvTitleCbbcTurnover != null) {
                                    id2 = R.id.tv_title_total_turnover;
                                    TextView tvTitleTotalTurnover = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                    if (tvTitleTotalTurnover != null) {
                                        id2 = R.id.tv_title_warrant_turnover;
                                        TextView tvTitleWarrantTurnover = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                        if (tvTitleWarrantTurnover != null) {
                                            id2 = R.id.tv_value_cbbc_turnover;
                                            TextView tvValueCbbcTurnover = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                            if (tvValueCbbcTurnover != null) {
                                                id2 = R.id.tv_value_total_turnover;
                                                TextView tvValueTotalTurnover = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                if (tvValueTotalTurnover != null) {
                                                    id2 = R.id.tv_value_warrant_turnover;
                                                    TextView tvValueWarrantTurnover = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                    if (tvValueWarrantTurnover != null) {
                                                        id2 = R.id.v_space;
                                                        Space vSpace = (Space) ViewBindings.findChildViewById(rootView, id2);
                                                        if (vSpace != null) {
                                                            // All thirteen views are non-null here, and rootView
                                                            // is passed on without a cast, unlike the row
                                                            // bindings.
                                                            return new LayoutWarrantOverviewBinding(rootView, pieChart, topDivider, tvRateCbbcTurnover, tvRateTotalTurnover, tvRateWarrantTurnover, tvTitle, tvTitleCbbcTurnover, tvTitleTotalTurnover, tvTitleWarrantTurnover, tvValueCbbcTurnover, tvValueTotalTurnover, tvValueWarrantTurnover, vSpace);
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
        // id2 still holds the id whose lookup returned null; getResourceName gives its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent is required because the content is attached into it and parent itself becomes the
     * binding root.
     */
    @NonNull
    public static LayoutWarrantOverviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so this explicit check throws with the
        // message "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent; bind then searches every child of parent,
        // including views that were there before this call.
        inflater.inflate(R.layout.layout_warrant_overview, parent);
        return bind(parent);
    }
}
