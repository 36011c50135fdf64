/*
 * Binds the view_stock_deal layout and exposes eighteen references, one of which is itself a
 * binding for a nested guide layout. inflate adds the layout's views to a caller-supplied parent
 * and binds against that parent. bind also works on any existing view that contains the same IDs.
 * Lookups run in a fixed order, and the first absent ID ends binding with a NullPointerException
 * naming it; otherwise the private constructor stores every reference.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.StallGuideView;

public final class ViewStockDealBinding implements ViewBinding {
    /**
     * For instances made by inflate this is the parent passed in, so getRoot returns the caller's
     * container.
     */
    @NonNull
    private final View rootView;

    /**
     * Typed as StallGuideView here, while ViewStockDealCryptosBinding binds the same
     * deal_guide_layout ID as a ConstraintLayout; code shared by both bindings must not assume
     * either type.
     */
    @NonNull
    public final StallGuideView dealGuideLayout;

    @NonNull
    public final TextView dealTitleBuy;

    @NonNull
    public final TextView dealTitleSell;

    @NonNull
    public final View divider1;

    /**
     * A nested binding rather than a view, built by StallGuideBinding.bind from the view found
     * under R.id.guide_layout.
     */
    @NonNull
    public final StallGuideBinding guideLayout;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llDeal;

    @NonNull
    public final LinearLayout llDealItem;

    @NonNull
    public final ConstraintLayout percentLayout;

    @NonNull
    public final TextView tvBuyPercent;

    @NonNull
    public final TextView tvDeal;

    @NonNull
    public final TextView tvNasdaq;

    @NonNull
    public final TextView tvNational;

    @NonNull
    public final TextView tvSellPercent;

    @NonNull
    public final View viewBuyPercent;

    @NonNull
    public final FrameLayout viewGrade;

    @NonNull
    public final View viewSellPercent;

    @NonNull
    public final ConstraintLayout viewUsGrade;

    /**
     * Private and check-free; bind is its only caller and passes the arguments in exactly this
     * order.
     */
    private ViewStockDealBinding(@NonNull View rootView, @NonNull StallGuideView dealGuideLayout,
            @NonNull TextView dealTitleBuy, @NonNull TextView dealTitleSell,
            @NonNull View divider1, @NonNull StallGuideBinding guideLayout,
            @NonNull ImageView ivArrow, @NonNull LinearLayout llDeal,
            @NonNull LinearLayout llDealItem, @NonNull ConstraintLayout percentLayout,
            @NonNull TextView tvBuyPercent, @NonNull TextView tvDeal, @NonNull TextView tvNasdaq,
            @NonNull TextView tvNational, @NonNull TextView tvSellPercent,
            @NonNull View viewBuyPercent, @NonNull FrameLayout viewGrade,
            @NonNull View viewSellPercent, @NonNull ConstraintLayout viewUsGrade) {
        this.rootView = rootView;
        this.dealGuideLayout = dealGuideLayout;
        this.dealTitleBuy = dealTitleBuy;
        this.dealTitleSell = dealTitleSell;
        this.divider1 = divider1;
        this.guideLayout = guideLayout;
        this.ivArrow = ivArrow;
        this.llDeal = llDeal;
        this.llDealItem = llDealItem;
        this.percentLayout = percentLayout;
        this.tvBuyPercent = tvBuyPercent;
        this.tvDeal = tvDeal;
        this.tvNasdaq = tvNasdaq;
        this.tvNational = tvNational;
        this.tvSellPercent = tvSellPercent;
        this.viewBuyPercent = viewBuyPercent;
        this.viewGrade = viewGrade;
        this.viewSellPercent = viewSellPercent;
        this.viewUsGrade = viewUsGrade;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout into parent and binds against parent itself, so getRoot returns parent.
     * The explicit check throws a NullPointerException with the message "parent" for a null
     * parent, because the annotation alone is not enforced at run time.
     */
    @NonNull
    public static ViewStockDealBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so the views land under parent
        // and bind can find them there.
        inflater.inflate(R.layout.view_stock_deal, parent);
        return bind(parent);
    }

    /**
     * Only the first missing ID is ever reported. With deal_guide_layout and deal_title_buy
     * present but deal_title_sell absent, id equals R.id.deal_title_sell at the break and the
     * message names it.
     */
    @NonNull
    public static ViewStockDealBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.deal_guide_layout;
            StallGuideView dealGuideLayout = ViewBindings.findChildViewById(rootView, id);
            if (dealGuideLayout == null) {
                break missingId;
            }

            id = R.id.deal_title_buy;
            TextView dealTitleBuy = ViewBindings.findChildViewById(rootView, id);
            if (dealTitleBuy == null) {
                break missingId;
            }

            id = R.id.deal_title_sell;
            TextView dealTitleSell = ViewBindings.findChildViewById(rootView, id);
            if (dealTitleSell == null) {
                break missingId;
            }

            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.guide_layout;
            // Looked up as a plain View, because the field stores a binding built from this view
            // rather than the view itself.
            View guideLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideLayout == null) {
                break missingId;
            }
            // The nested bind runs at this point, before iv_arrow and the later IDs are checked,
            // so it has already run even if a later lookup fails and no ViewStockDealBinding is
            // returned.
            StallGuideBinding binding_guideLayout = StallGuideBinding.bind(guideLayout);

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_deal;
            LinearLayout llDeal = ViewBindings.findChildViewById(rootView, id);
            if (llDeal == null) {
                break missingId;
            }

            id = R.id.ll_deal_item;
            LinearLayout llDealItem = ViewBindings.findChildViewById(rootView, id);
            if (llDealItem == null) {
                break missingId;
            }

            id = R.id.percent_layout;
            ConstraintLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
            if (percentLayout == null) {
                break missingId;
            }

            id = R.id.tv_buy_percent;
            TextView tvBuyPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyPercent == null) {
                break missingId;
            }

            id = R.id.tv_deal;
            TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
            if (tvDeal == null) {
                break missingId;
            }

            id = R.id.tv_nasdaq;
            TextView tvNasdaq = ViewBindings.findChildViewById(rootView, id);
            if (tvNasdaq == null) {
                break missingId;
            }

            id = R.id.tv_national;
            TextView tvNational = ViewBindings.findChildViewById(rootView, id);
            if (tvNational == null) {
                break missingId;
            }

            id = R.id.tv_sell_percent;
            TextView tvSellPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvSellPercent == null) {
                break missingId;
            }

            id = R.id.view_buy_percent;
            View viewBuyPercent = ViewBindings.findChildViewById(rootView, id);
            if (viewBuyPercent == null) {
                break missingId;
            }

            id = R.id.view_grade;
            FrameLayout viewGrade = ViewBindings.findChildViewById(rootView, id);
            if (viewGrade == null) {
                break missingId;
            }

            id = R.id.view_sell_percent;
            View viewSellPercent = ViewBindings.findChildViewById(rootView, id);
            if (viewSellPercent == null) {
                break missingId;
            }

            id = R.id.view_us_grade;
            ConstraintLayout viewUsGrade = ViewBindings.findChildViewById(rootView, id);
            if (viewUsGrade == null) {
                break missingId;
            }

            // Argument order must match the constructor; binding_guideLayout goes in the
            // guideLayout position, not the raw view found under guide_layout.
            return new ViewStockDealBinding(rootView, dealGuideLayout, dealTitleBuy, dealTitleSell,
                    divider1, binding_guideLayout, ivArrow, llDeal, llDealItem, percentLayout,
                    tvBuyPercent, tvDeal, tvNasdaq, tvNational, tvSellPercent, viewBuyPercent,
                    viewGrade, viewSellPercent, viewUsGrade);
        }
        // Only a break reaches here, leaving id at the failed lookup; getResourceName gives the
        // package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
