/*
 * Binds one index entry layout under a FrameLayout root: a LinearLayout named item1, name, price
 * and change-rate texts, a TrendView, a deal amount text and a delay text. inflate builds the
 * views and calls bind. bind finds all seven children by id in a fixed order and returns them
 * together, or throws a NullPointerException naming the first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.trend.TrendView;

public final class MarketPlateIndexItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout item1;
    @NonNull
    public final TextView plateItemChangeRocTv1;
    /**
     * The name label is typed as the project's AutoSizeAppCompatTextView, so callers get that
     * class directly without casting.
     */
    @NonNull
    public final AutoSizeAppCompatTextView plateItemNameTv1;
    @NonNull
    public final TextView plateItemPriceTv1;
    @NonNull
    public final TrendView trendView1;
    @NonNull
    public final AppCompatTextView tvDealAmount;
    @NonNull
    public final TextView tvDelay;
    private MarketPlateIndexItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout item1, @NonNull TextView plateItemChangeRocTv1, @NonNull AutoSizeAppCompatTextView plateItemNameTv1, @NonNull TextView plateItemPriceTv1, @NonNull TrendView trendView1, @NonNull AppCompatTextView tvDealAmount, @NonNull TextView tvDelay) {
        this.rootView = rootView;
        this.item1 = item1;
        this.plateItemChangeRocTv1 = plateItemChangeRocTv1;
        this.plateItemNameTv1 = plateItemNameTv1;
        this.plateItemPriceTv1 = plateItemPriceTv1;
        this.trendView1 = trendView1;
        this.tvDealAmount = tvDealAmount;
        this.tvDelay = tvDelay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketPlateIndexItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; when attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.market_plate_index_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketPlateIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketPlateIndexItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Lookups go from top to bottom, so if both trend_view1 and tv_delay are absent,
        // trend_view1 is reported because it is checked first.
        missingId: {
            id = R.id.item1;
            LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.plate_item_change_roc_tv1;
            TextView plateItemChangeRocTv1 = ViewBindings.findChildViewById(rootView, id);
            if (plateItemChangeRocTv1 == null) {
                break missingId;
            }

            id = R.id.plate_item_name_tv1;
            // The generic lookup casts at this assignment; if plate_item_name_tv1 is a plain
            // TextView in the layout, this line throws ClassCastException instead of the
            // missing-view error.
            AutoSizeAppCompatTextView plateItemNameTv1 = ViewBindings.findChildViewById(rootView, id);
            if (plateItemNameTv1 == null) {
                break missingId;
            }

            id = R.id.plate_item_price_tv1;
            TextView plateItemPriceTv1 = ViewBindings.findChildViewById(rootView, id);
            if (plateItemPriceTv1 == null) {
                break missingId;
            }

            id = R.id.trend_view1;
            TrendView trendView1 = ViewBindings.findChildViewById(rootView, id);
            if (trendView1 == null) {
                break missingId;
            }

            // Unlike the other ids in this layout, this one is camel case, R.id.tvDealAmount, and
            // it is typed as AppCompatTextView, so the layout must keep both that exact name and a
            // compatible class.
            id = R.id.tvDealAmount;
            AppCompatTextView tvDealAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDealAmount == null) {
                break missingId;
            }

            id = R.id.tv_delay;
            TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
            if (tvDelay == null) {
                break missingId;
            }

            // The root cast requires the top element of the layout to be a FrameLayout.
            return new MarketPlateIndexItemBinding((FrameLayout) rootView, item1,
                    plateItemChangeRocTv1, plateItemNameTv1, plateItemPriceTv1, trendView1,
                    tvDealAmount, tvDelay);
        }
        // The message carries the qualified name of whichever id was set last before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
