/*
 * Gives typed access to the nineteen required children of the trade_header_layout_v2 tree, held
 * under a LinearLayout root. They are thirteen TextViews, one AutoSizeAppCompatTextView, two
 * ImageViews, two LinearLayouts and one ConstraintLayout. Callers get an instance either from
 * inflate, which inflates the layout and hands its root to bind, or from bind on a tree they
 * already hold. bind walks the ids in alphabetical order, stops at the first that finds no view
 * and throws with that id's name, so every field of a returned binding is non-null.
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

public final class TradeHeaderLayoutV2Binding implements ViewBinding {
    public final TextView changeTv;
    public final TextView dropDownTv;
    public final TextView greyMarketTitle;
    public final TextView greyMarketTv;
    /**
     * One of the two LinearLayout children, checked right after grey_market_tv.
     */
    public final LinearLayout layoutOrderType;
    public final TextView marginRatioTv;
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
     * Kept private; callers reach the root only through getRoot.
     */
    private final LinearLayout rootLayout;
    public final TextView tradingStatusTv;
    public final TextView tvDelay;

    /**
     * Takes the root plus the nineteen children in the same alphabetical order that bind finds
     * them in. It is private so that only bind, after its checks, can call it.
     */
    private TradeHeaderLayoutV2Binding(@NonNull LinearLayout rootLayout, @NonNull TextView changeTv, @NonNull TextView dropDownTv, @NonNull TextView greyMarketTitle, @NonNull TextView greyMarketTv, @NonNull LinearLayout layoutOrderType, @NonNull TextView marginRatioTv, @NonNull TextView marginTv, @NonNull TextView nowPriceTv, @NonNull TextView optionChainTv, @NonNull TextView orderTypeTitleTv, @NonNull LinearLayout realTimeLayout, @NonNull ImageView referQuoteIv, @NonNull ImageView refreshIv, @NonNull TextView rocTv, @NonNull TextView stockCodeTv, @NonNull ConstraintLayout stockLayout, @NonNull AutoSizeAppCompatTextView stockNameTv, @NonNull TextView tradingStatusTv, @NonNull TextView tvDelay) {
        this.rootLayout = rootLayout;
        this.changeTv = changeTv;
        this.dropDownTv = dropDownTv;
        this.greyMarketTitle = greyMarketTitle;
        this.greyMarketTv = greyMarketTv;
        this.layoutOrderType = layoutOrderType;
        this.marginRatioTv = marginRatioTv;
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
    public static TradeHeaderLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeHeaderLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater returns the parent and
        // bind would receive the wrong view. Attaching is done by the addView below instead, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.trade_header_layout_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeHeaderLayoutV2Binding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and is never reset, so at the throw it still holds
        // whichever id failed first. The remaining ids are not checked at all.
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
                        // layout_order_type sorts between grey_market_tv and margin_ratio_tv. A
                        // tree missing both it and margin_tv therefore reports only
                        // layout_order_type.
                        id = R.id.layout_order_type;
                        // If a view with this id exists but is not a LinearLayout, this cast
                        // throws ClassCastException instead of reaching the missing-view
                        // exception.
                        LinearLayout layoutOrderType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutOrderType != null) {
                            id = R.id.margin_ratio_tv;
                            // margin_ratio_tv is checked before margin_tv because of the
                            // alphabetical order; both are required.
                            TextView marginRatioTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (marginRatioTv != null) {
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
                                                LinearLayout realTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (realTimeLayout != null) {
                                                    id = R.id.refer_quote_iv;
                                                    // referQuoteIv and refreshIv are the two ImageView
                                                    // children and must be ImageView instances.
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
                                                                    // stock_layout is the only child cast to
                                                                    // ConstraintLayout.
                                                                    ConstraintLayout stockLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (stockLayout != null) {
                                                                        id = R.id.stock_name_tv;
                                                                        // Requires the stock_name_tv view to be an
                                                                        // AutoSizeAppCompatTextView instance, or the cast
                                                                        // throws.
                                                                        AutoSizeAppCompatTextView stockNameTv = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (stockNameTv != null) {
                                                                            id = R.id.trading_status_tv;
                                                                            TextView tradingStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tradingStatusTv != null) {
                                                                                id = R.id.tv_delay;
                                                                                TextView tvDelay = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvDelay != null) {
                                                                                    // Reached only after all nineteen lookups return
                                                                                    // views. The final cast requires the root itself to
                                                                                    // be a LinearLayout.
                                                                                    return new TradeHeaderLayoutV2Binding((LinearLayout) rootView, changeTv, dropDownTv, greyMarketTitle, greyMarketTv, layoutOrderType, marginRatioTv, marginTv, nowPriceTv, optionChainTv, orderTypeTitleTv, realTimeLayout, referQuoteIv, refreshIv, rocTv, stockCodeTv, stockLayout, stockNameTv, tradingStatusTv, tvDelay);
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
        // Example: if the first five ids resolve but margin_ratio_tv does not, id holds
        // margin_ratio_tv, and the message ends with its full name in package:id/margin_ratio_tv
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is the same for every missing child, so callers can tell which view
        // is absent only from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
