/*
 * Gives typed access to the seventeen required children of the trade_header_layout tree, held
 * under a LinearLayout root. Both inflate methods funnel into bind, which looks the children up
 * one at a time in alphabetical order of their ids. It builds the binding only once every lookup
 * has returned a view. The first lookup that returns null stops the chain and the exception names
 * that id, so a layout edit that drops or renames any of these ids fails as soon as the header is
 * bound.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class TradeHeaderLayoutBinding implements ViewBinding {
    public final TextView changeTv;
    public final TextView dropDownTv;
    public final TextView greyMarketTitle;
    public final TextView greyMarketTv;
    public final TextView marginTv;
    public final TextView nowPriceTv;
    public final TextView optionChainTv;
    public final TextView orderTypeTitleTv;
    public final LinearLayout realTimeLayout;
    public final ImageView referQuoteIv;
    public final ImageView refreshIv;
    public final TextView rocTv;
    public final TextView stockCodeTv;
    public final ConstraintLayout stockLayout;
    public final AutoSizeAppCompatTextView stockNameTv;
    /**
     * Private and reached through getRoot, which returns the view a caller adds to a parent or
     * window.
     */
    private final LinearLayout rootLayout;
    public final TextView tradingStatusTv;
    public final TextView tvDelay;

    /**
     * Private so that instances come only from bind, after every argument has been checked
     * non-null.
     */
    private TradeHeaderLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView changeTv, @NonNull TextView dropDownTv, @NonNull TextView greyMarketTitle, @NonNull TextView greyMarketTv, @NonNull TextView marginTv, @NonNull TextView nowPriceTv, @NonNull TextView optionChainTv, @NonNull TextView orderTypeTitleTv, @NonNull LinearLayout realTimeLayout, @NonNull ImageView referQuoteIv, @NonNull ImageView refreshIv, @NonNull TextView rocTv, @NonNull TextView stockCodeTv, @NonNull ConstraintLayout stockLayout, @NonNull AutoSizeAppCompatTextView stockNameTv, @NonNull TextView tradingStatusTv, @NonNull TextView tvDelay) {
        this.rootLayout = rootLayout;
        this.changeTv = changeTv;
        this.dropDownTv = dropDownTv;
        this.greyMarketTitle = greyMarketTitle;
        this.greyMarketTv = greyMarketTv;
        this.marginTv = marginTv;
        this.nowPriceTv = nowPriceTv;
        this.optionChainTv = optionChainTv;
        this.orderTypeTitleTv = orderTypeTitleTv;
        this.realTimeLayout = realTimeLayout;
        this.referQuoteIv = referQuoteIv;
        this.refreshIv = refreshIv;
        this.rocTv = rocTv;
        this.stockCodeTv = stockCodeTv;
        this.stockLayout = stockLayout;
        this.stockNameTv = stockNameTv;
        this.tradingStatusTv = tradingStatusTv;
        this.tvDelay = tvDelay;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static TradeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on purpose: with true, the inflater returns the parent, not this
        // layout's root, and bind would get the wrong view. The addView below does the attaching,
        // and it requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.trade_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeHeaderLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the chain stops it still holds the id that
        // failed. Only that first missing id is reported, even if several are absent.
        int id = R.id.change_tv;
        TextView changeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (changeTv != null) {
            id = R.id.drop_down_tv;
            TextView dropDownTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dropDownTv != null) {
                id = R.id.grey_market_title;
                TextView greyMarketTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (greyMarketTitle != null) {
                    id = R.id.grey_market_tv;
                    TextView greyMarketTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (greyMarketTv != null) {
                        id = R.id.margin_tv;
                        TextView marginTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (marginTv != null) {
                            id = R.id.now_price_tv;
                            TextView nowPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (nowPriceTv != null) {
                                id = R.id.option_chain_tv;
                                TextView optionChainTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (optionChainTv != null) {
                                    id = R.id.order_type_title_tv;
                                    TextView orderTypeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (orderTypeTitleTv != null) {
                                        id = R.id.real_time_layout;
                                        // Each cast follows the declared field type. A view with
                                        // this id that is not a LinearLayout throws
                                        // ClassCastException here rather than the missing-view
                                        // exception.
                                        LinearLayout realTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (realTimeLayout != null) {
                                            id = R.id.refer_quote_iv;
                                            // referQuoteIv and refreshIv are the two ImageView
                                            // children, and both are required like the text views.
                                            ImageView referQuoteIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (referQuoteIv != null) {
                                                id = R.id.refresh_iv;
                                                ImageView refreshIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (refreshIv != null) {
                                                    id = R.id.roc_tv;
                                                    TextView rocTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (rocTv != null) {
                                                        id = R.id.stock_code_tv;
                                                        TextView stockCodeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (stockCodeTv != null) {
                                                            id = R.id.stock_layout;
                                                            // stock_layout is the only ConstraintLayout child;
                                                            // the root itself is cast to LinearLayout at the
                                                            // end.
                                                            ConstraintLayout stockLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (stockLayout != null) {
                                                                id = R.id.stock_name_tv;
                                                                // The view found under stock_name_tv must be an
                                                                // AutoSizeAppCompatTextView instance, or this cast
                                                                // throws.
                                                                AutoSizeAppCompatTextView stockNameTv = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (stockNameTv != null) {
                                                                    id = R.id.trading_status_tv;
                                                                    TextView tradingStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tradingStatusTv != null) {
                                                                        id = R.id.tv_delay;
                                                                        // tv_delay sorts last among the ids, so this is the
                                                                        // final lookup before construction.
                                                                        TextView tvDelay = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvDelay != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // views. The root cast to LinearLayout is the last
                                                                            // check, and it throws ClassCastException for any
                                                                            // other root type.
                                                                            return new TradeHeaderLayoutBinding((LinearLayout) rootView, changeTv, dropDownTv, greyMarketTitle, greyMarketTv, marginTv, nowPriceTv, optionChainTv, orderTypeTitleTv, realTimeLayout, referQuoteIv, refreshIv, rocTv, stockCodeTv, stockLayout, stockNameTv, tradingStatusTv, tvDelay);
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
        // Example: if change_tv through stock_code_tv are all found but stock_layout is missing,
        // id holds stock_layout here. getResourceName turns it into the package:id/stock_layout
        // form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always surfaces as NullPointerException, whichever child is absent; only
        // the message differs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
