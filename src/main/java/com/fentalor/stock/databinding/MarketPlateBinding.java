/*
 * Binds the market plate layout: a TrendView chart with its price, change-rate and time labels,
 * two divider lines and six plate entries. bind checks each child id in a fixed order. Each entry
 * view goes straight to MarketPlateItemBinding.bind, so the result holds nested holders rather
 * than raw views. Any absent id stops the walk and raises a NullPointerException that names it;
 * inflate just builds the layout and calls bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.trend.TrendView;

public final class MarketPlateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View lineH;
    @NonNull
    public final View lineV;
    /**
     * Each entry field is a nested holder; its inner views are reached through it, for example
     * plateItem3.plateItemPriceTv.
     */
    @NonNull
    public final MarketPlateItemBinding plateItem1;
    @NonNull
    public final MarketPlateItemBinding plateItem2;
    @NonNull
    public final MarketPlateItemBinding plateItem3;
    @NonNull
    public final MarketPlateItemBinding plateItem4;
    @NonNull
    public final MarketPlateItemBinding plateItem5;
    @NonNull
    public final MarketPlateItemBinding plateItem6;
    @NonNull
    public final TextView tvPriceMax;
    @NonNull
    public final TextView tvPriceMiddle;
    @NonNull
    public final TextView tvPriceMin;
    @NonNull
    public final TextView tvRocMax;
    @NonNull
    public final TextView tvRocMin;
    @NonNull
    public final TextView tvTimeEnd;
    @NonNull
    public final TextView tvTimeMiddle;
    @NonNull
    public final TextView tvTimeStart;
    @NonNull
    public final TrendView vTrend;
    /**
     * Private, so instances come only from bind, which passes the constructor only non-null
     * lookups.
     */
    private MarketPlateBinding(@NonNull ConstraintLayout rootView, @NonNull View lineH, @NonNull View lineV, @NonNull MarketPlateItemBinding plateItem1, @NonNull MarketPlateItemBinding plateItem2, @NonNull MarketPlateItemBinding plateItem3, @NonNull MarketPlateItemBinding plateItem4, @NonNull MarketPlateItemBinding plateItem5, @NonNull MarketPlateItemBinding plateItem6, @NonNull TextView tvPriceMax, @NonNull TextView tvPriceMiddle, @NonNull TextView tvPriceMin, @NonNull TextView tvRocMax, @NonNull TextView tvRocMin, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeMiddle, @NonNull TextView tvTimeStart, @NonNull TrendView vTrend) {
        this.rootView = rootView;
        this.lineH = lineH;
        this.lineV = lineV;
        this.plateItem1 = plateItem1;
        this.plateItem2 = plateItem2;
        this.plateItem3 = plateItem3;
        this.plateItem4 = plateItem4;
        this.plateItem5 = plateItem5;
        this.plateItem6 = plateItem6;
        this.tvPriceMax = tvPriceMax;
        this.tvPriceMiddle = tvPriceMiddle;
        this.tvPriceMin = tvPriceMin;
        this.tvRocMax = tvRocMax;
        this.tvRocMin = tvRocMin;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTimeMiddle = tvTimeMiddle;
        this.tvTimeStart = tvTimeStart;
        this.vTrend = vTrend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketPlateBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens below and requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.market_plate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketPlateBinding inflate(@NonNull LayoutInflater inflater) {
        // The form with no parent inflates a detached view with no parent-derived layout params,
        // so the container that adds the view later sets its sizing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketPlateBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Lookups follow the order below, and only the first absent id is reported even if later
        // ones are also missing.
        missingId: {
            id = R.id.line_h;
            View lineH = ViewBindings.findChildViewById(rootView, id);
            if (lineH == null) {
                break missingId;
            }

            id = R.id.line_v;
            View lineV = ViewBindings.findChildViewById(rootView, id);
            if (lineV == null) {
                break missingId;
            }

            id = R.id.plate_item_1;
            // The entry is fetched as a plain View and then bound; its own bind checks the inner
            // ids, and if one of those is missing the exception comes from that call and names the
            // inner id, not plate_item_1.
            View plateItem1 = ViewBindings.findChildViewById(rootView, id);
            if (plateItem1 == null) {
                break missingId;
            }
            // The six entries reuse the same inner ids, so each nested bind searches only inside
            // its own entry view, which keeps their texts apart; binding right after each lookup
            // also means a broken entry 2 is reported before tv_price_max is looked up.
            MarketPlateItemBinding binding_plateItem1 = MarketPlateItemBinding.bind(plateItem1);

            id = R.id.plate_item_2;
            View plateItem2 = ViewBindings.findChildViewById(rootView, id);
            if (plateItem2 == null) {
                break missingId;
            }
            MarketPlateItemBinding binding_plateItem2 = MarketPlateItemBinding.bind(plateItem2);

            id = R.id.plate_item_3;
            View plateItem3 = ViewBindings.findChildViewById(rootView, id);
            if (plateItem3 == null) {
                break missingId;
            }
            MarketPlateItemBinding binding_plateItem3 = MarketPlateItemBinding.bind(plateItem3);

            id = R.id.plate_item_4;
            View plateItem4 = ViewBindings.findChildViewById(rootView, id);
            if (plateItem4 == null) {
                break missingId;
            }
            MarketPlateItemBinding binding_plateItem4 = MarketPlateItemBinding.bind(plateItem4);

            id = R.id.plate_item_5;
            View plateItem5 = ViewBindings.findChildViewById(rootView, id);
            if (plateItem5 == null) {
                break missingId;
            }
            MarketPlateItemBinding binding_plateItem5 = MarketPlateItemBinding.bind(plateItem5);

            id = R.id.plate_item_6;
            View plateItem6 = ViewBindings.findChildViewById(rootView, id);
            if (plateItem6 == null) {
                break missingId;
            }
            MarketPlateItemBinding binding_plateItem6 = MarketPlateItemBinding.bind(plateItem6);

            // The remaining lookups are plain labels and the chart, checked only after all six
            // entries have bound.
            id = R.id.tv_price_max;
            TextView tvPriceMax = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMax == null) {
                break missingId;
            }

            id = R.id.tv_price_middle;
            TextView tvPriceMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMiddle == null) {
                break missingId;
            }

            id = R.id.tv_price_min;
            TextView tvPriceMin = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMin == null) {
                break missingId;
            }

            id = R.id.tv_roc_max;
            TextView tvRocMax = ViewBindings.findChildViewById(rootView, id);
            if (tvRocMax == null) {
                break missingId;
            }

            id = R.id.tv_roc_min;
            TextView tvRocMin = ViewBindings.findChildViewById(rootView, id);
            if (tvRocMin == null) {
                break missingId;
            }

            id = R.id.tv_time_end;
            TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeEnd == null) {
                break missingId;
            }

            id = R.id.tv_time_middle;
            TextView tvTimeMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeMiddle == null) {
                break missingId;
            }

            id = R.id.tv_time_start;
            TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeStart == null) {
                break missingId;
            }

            // The last check; the view with this id must be a TrendView, or the assignment throws
            // ClassCastException.
            id = R.id.v_trend;
            TrendView vTrend = ViewBindings.findChildViewById(rootView, id);
            if (vTrend == null) {
                break missingId;
            }

            // Argument order must match the parameter list exactly: many arguments share the type
            // TextView, so swapping two would compile but bind the wrong labels.
            return new MarketPlateBinding((ConstraintLayout) rootView, lineH, lineV,
                    binding_plateItem1, binding_plateItem2, binding_plateItem3, binding_plateItem4,
                    binding_plateItem5, binding_plateItem6, tvPriceMax, tvPriceMiddle, tvPriceMin,
                    tvRocMax, tvRocMin, tvTimeEnd, tvTimeMiddle, tvTimeStart, vTrend);
        }
        // getResourceName returns the package-qualified entry name, so the message reads like
        // "Missing required view with ID: <package>:id/line_v".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
