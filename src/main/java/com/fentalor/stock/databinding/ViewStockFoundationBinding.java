/*
 * Binds seven views of the view_stock_foundation layout to public fields: a LinearLayout, three
 * ImageViews and three TextViews. inflate attaches the layout's views to a supplied parent and
 * calls bind on that parent, so the parent becomes the binding's root. bind resolves each id in a
 * fixed order, storing the current id before every lookup. It throws on the first lookup that
 * returns null, so the constructor only ever receives non-null views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockFoundationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Declared as LinearLayout, so the view under labels_container must be a LinearLayout or a
     * subclass. A different container class fails in bind with ClassCastException rather than the
     * missing-view message.
     */
    @NonNull
    public final LinearLayout labelsContainer;

    @NonNull
    public final ImageView marginIv;

    @NonNull
    public final ImageView marketIv;

    @NonNull
    public final ImageView quoteLevelIv;

    @NonNull
    public final TextView stockStatusTv;

    @NonNull
    public final TextView tvPriceChange;

    @NonNull
    public final TextView tvPriceNow;

    /**
     * Private. Several parameters share the ImageView or TextView type, so arguments in the wrong
     * order would compile and bind the wrong views.
     */
    private ViewStockFoundationBinding(@NonNull View rootView, @NonNull LinearLayout labelsContainer,
            @NonNull ImageView marginIv, @NonNull ImageView marketIv, @NonNull ImageView quoteLevelIv,
            @NonNull TextView stockStatusTv, @NonNull TextView tvPriceChange, @NonNull TextView tvPriceNow) {
        this.rootView = rootView;
        this.labelsContainer = labelsContainer;
        this.marginIv = marginIv;
        this.marketIv = marketIv;
        this.quoteLevelIv = quoteLevelIv;
        this.stockStatusTv = stockStatusTv;
        this.tvPriceChange = tvPriceChange;
        this.tvPriceNow = tvPriceNow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStockFoundationBinding bind(@NonNull View rootView) {
        int id;
        // Example: with every view present except stock_status_tv, the fifth check breaks out with
        // id set to R.id.stock_status_tv. The two price lookups are skipped, and the thrown
        // message names stock_status_tv.
        missingId: {
            id = R.id.labels_container;
            LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
            if (labelsContainer == null) {
                break missingId;
            }

            id = R.id.margin_iv;
            ImageView marginIv = ViewBindings.findChildViewById(rootView, id);
            if (marginIv == null) {
                break missingId;
            }

            id = R.id.market_iv;
            ImageView marketIv = ViewBindings.findChildViewById(rootView, id);
            if (marketIv == null) {
                break missingId;
            }

            id = R.id.quote_level_iv;
            ImageView quoteLevelIv = ViewBindings.findChildViewById(rootView, id);
            if (quoteLevelIv == null) {
                break missingId;
            }

            id = R.id.stock_status_tv;
            TextView stockStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (stockStatusTv == null) {
                break missingId;
            }

            id = R.id.tv_price_change;
            TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceChange == null) {
                break missingId;
            }

            id = R.id.tv_price_now;
            TextView tvPriceNow = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceNow == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new ViewStockFoundationBinding(rootView, labelsContainer, marginIv, marketIv, quoteLevelIv,
                    stockStatusTv, tvPriceChange, tvPriceNow);
        }
        // id still holds the last id tried, which is the one that failed; getResourceName turns it
        // into readable text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewStockFoundationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent. The returned view is not used because bind
        // searches parent's children.
        inflater.inflate(R.layout.view_stock_foundation, parent);
        return bind(parent);
    }
}
