/*
 * Binds the views of the optional_stock_item layout to typed fields: a FrameLayout root holding
 * stock name, code and icon views, price and index texts, trend views and extra text slots.
 * Callers obtain a binding from an inflate overload, which inflates the layout and passes the root
 * to bind, or by calling bind on a view already inflated. bind casts the root, then resolves
 * seventeen children in a fixed order and throws on the first missing one. A constructed binding
 * therefore has all eighteen public fields and the root non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.FundTrendView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.StockIconView;
import com.fentalor.stock.views.trend.TrendView;

public final class OptionalStockItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * The root FrameLayout itself, not a child; bind assigns rootView to both this field and
     * rootLayout.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FundTrendView fundTrendView;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final LinearLayout otherLayout;
    @NonNull
    public final FrameLayout trendLayout;
    /**
     * Typed as the app's AutoSizeAppCompatTextView, so the view under stock_code in the layout
     * must be that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final AutoSizeAppCompatTextView stockCode;
    @NonNull
    public final StockIconView stockIcon;
    @NonNull
    public final TextView stockName;
    /**
     * Held separately from fundTrendView; both are required, and bind fails if either is absent
     * from the layout.
     */
    @NonNull
    public final TrendView trendView;
    @NonNull
    public final TextView abIndexText;
    @NonNull
    public final TextView abPriceText;
    @NonNull
    public final TextView delayText;
    @NonNull
    public final TextView greyText;
    @NonNull
    public final TextView greyTagText;
    @NonNull
    public final TextView indexText;
    @NonNull
    public final TextView otherText1;
    @NonNull
    public final TextView otherText2;
    @NonNull
    public final TextView priceText;

    /**
     * Private, so only bind constructs instances. Argument order must match the order bind passes
     * in its return, since many parameters share the TextView type and a swapped pair would still
     * compile.
     */
    private OptionalStockItemBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout container, @NonNull FundTrendView fundTrendView,
            @NonNull LinearLayout extraLayout, @NonNull LinearLayout otherLayout,
            @NonNull FrameLayout trendLayout, @NonNull AutoSizeAppCompatTextView stockCode,
            @NonNull StockIconView stockIcon, @NonNull TextView stockName,
            @NonNull TrendView trendView, @NonNull TextView abIndexText,
            @NonNull TextView abPriceText, @NonNull TextView delayText, @NonNull TextView greyText,
            @NonNull TextView greyTagText, @NonNull TextView indexText,
            @NonNull TextView otherText1, @NonNull TextView otherText2,
            @NonNull TextView priceText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.fundTrendView = fundTrendView;
        this.extraLayout = extraLayout;
        this.otherLayout = otherLayout;
        this.trendLayout = trendLayout;
        this.stockCode = stockCode;
        this.stockIcon = stockIcon;
        this.stockName = stockName;
        this.trendView = trendView;
        this.abIndexText = abIndexText;
        this.abPriceText = abPriceText;
        this.delayText = delayText;
        this.greyText = greyText;
        this.greyTagText = greyTagText;
        this.indexText = indexText;
        this.otherText1 = otherText1;
        this.otherText2 = otherText2;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OptionalStockItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionalStockItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here because inflating with attach set to true would return
        // the parent rather than the root bind expects. A given parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.optional_stock_item, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionalStockItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Every break leaves this block with id set to the lookup that returned null. The code
        // after the block turns that ID into the exception message.
        missingId: {
            // Needs no lookup and cannot be missing, but a root that is not a FrameLayout throws
            // ClassCastException here.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.fund_trend_view;
            // A view of another class under this ID throws ClassCastException here rather than the
            // missing-view exception; the same holds for each typed lookup below.
            FundTrendView fundTrendView = (FundTrendView) ViewBindings.findChildViewById(rootView, id);
            if (fundTrendView == null) {
                break missingId;
            }

            id = R.id.layout_extra;
            LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.layout_other;
            LinearLayout otherLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (otherLayout == null) {
                break missingId;
            }

            id = R.id.layout_trend;
            FrameLayout trendLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (trendLayout == null) {
                break missingId;
            }

            id = R.id.stock_code;
            AutoSizeAppCompatTextView stockCode = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (stockCode == null) {
                break missingId;
            }

            // The lookup IDs mix snake_case and camelCase, as with tvGreyTag below. Each constant
            // must match the layout's ID exactly, since the R.id fields are generated from those
            // names.
            id = R.id.stockIconView;
            StockIconView stockIcon = (StockIconView) ViewBindings.findChildViewById(rootView, id);
            if (stockIcon == null) {
                break missingId;
            }

            id = R.id.stock_name;
            TextView stockName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stockName == null) {
                break missingId;
            }

            id = R.id.trend_view;
            TrendView trendView = (TrendView) ViewBindings.findChildViewById(rootView, id);
            if (trendView == null) {
                break missingId;
            }

            id = R.id.tv_ab_index;
            TextView abIndexText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (abIndexText == null) {
                break missingId;
            }

            id = R.id.tv_ab_price;
            TextView abPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (abPriceText == null) {
                break missingId;
            }

            // Lookup order only decides which ID is reported when several are missing; the first
            // one absent in this sequence wins.
            id = R.id.tv_delay;
            TextView delayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (delayText == null) {
                break missingId;
            }

            id = R.id.tv_grey;
            TextView greyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (greyText == null) {
                break missingId;
            }

            id = R.id.tvGreyTag;
            TextView greyTagText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (greyTagText == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView indexText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (indexText == null) {
                break missingId;
            }

            id = R.id.tv_other_1;
            TextView otherText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (otherText1 == null) {
                break missingId;
            }

            id = R.id.tv_other_2;
            TextView otherText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (otherText2 == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // rootView is cast again here, so container and rootLayout end up as the same object.
            return new OptionalStockItemBinding((FrameLayout) rootView, container, fundTrendView,
                    extraLayout, otherLayout, trendLayout, stockCode, stockIcon, stockName,
                    trendView, abIndexText, abPriceText, delayText, greyText, greyTagText,
                    indexText, otherText1, otherText2, priceText);
        }
        // For example, if tv_delay is missing, the ten lookups before it succeed, id holds
        // R.id.tv_delay, and the message ends with its package:id/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
