/*
 * Binds the view_stock_deal_cryptos layout and exposes its twenty-one child views as typed fields.
 * It resolves the deal IDs that ViewStockDealBinding uses except guide_layout. Its guide area is
 * held as plain views (a Button, a ConstraintLayout, a TextView and an ImageView) rather than a
 * nested binding, and it adds a title TextView. inflate adds the layout to a caller's parent and
 * binds against that parent. bind resolves every ID under a given view in a fixed order and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockDealCryptosBinding implements ViewBinding {
    /**
     * For instances made by inflate this is the caller's parent, so getRoot returns that container
     * rather than a newly inflated view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button dealGuideBtn;

    /**
     * A ConstraintLayout here, while ViewStockDealBinding types the same deal_guide_layout ID as
     * StallGuideView; each layout must declare the class its own binding expects, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout dealGuideLayout;

    @NonNull
    public final TextView dealGuideTv;

    @NonNull
    public final TextView dealTitleBuy;

    @NonNull
    public final TextView dealTitleSell;

    @NonNull
    public final View divider1;

    /**
     * Held as an ImageView, so the layout must declare an ImageView or a subclass under guide_tv,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView guideTv;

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

    /**
     * Present only in this binding; ViewStockDealBinding has no tv_title lookup.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBuyPercent;

    @NonNull
    public final FrameLayout viewGrade;

    @NonNull
    public final View viewSellPercent;

    @NonNull
    public final ConstraintLayout viewUsGrade;

    /**
     * Private and check-free; every instance comes from bind, which passes arguments in exactly
     * this order.
     */
    private ViewStockDealCryptosBinding(@NonNull View rootView, @NonNull Button dealGuideBtn,
            @NonNull ConstraintLayout dealGuideLayout, @NonNull TextView dealGuideTv,
            @NonNull TextView dealTitleBuy, @NonNull TextView dealTitleSell,
            @NonNull View divider1, @NonNull ImageView guideTv, @NonNull ImageView ivArrow,
            @NonNull LinearLayout llDeal, @NonNull LinearLayout llDealItem,
            @NonNull ConstraintLayout percentLayout, @NonNull TextView tvBuyPercent,
            @NonNull TextView tvDeal, @NonNull TextView tvNasdaq, @NonNull TextView tvNational,
            @NonNull TextView tvSellPercent, @NonNull TextView tvTitle,
            @NonNull View viewBuyPercent, @NonNull FrameLayout viewGrade,
            @NonNull View viewSellPercent, @NonNull ConstraintLayout viewUsGrade) {
        this.rootView = rootView;
        this.dealGuideBtn = dealGuideBtn;
        this.dealGuideLayout = dealGuideLayout;
        this.dealGuideTv = dealGuideTv;
        this.dealTitleBuy = dealTitleBuy;
        this.dealTitleSell = dealTitleSell;
        this.divider1 = divider1;
        this.guideTv = guideTv;
        this.ivArrow = ivArrow;
        this.llDeal = llDeal;
        this.llDealItem = llDealItem;
        this.percentLayout = percentLayout;
        this.tvBuyPercent = tvBuyPercent;
        this.tvDeal = tvDeal;
        this.tvNasdaq = tvNasdaq;
        this.tvNational = tvNational;
        this.tvSellPercent = tvSellPercent;
        this.tvTitle = tvTitle;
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

    @NonNull
    public static ViewStockDealCryptosBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this inflate overload attaches the new views to it; its return
        // value is not needed because bind searches parent.
        inflater.inflate(R.layout.view_stock_deal_cryptos, parent);
        return bind(parent);
    }

    /**
     * Checks IDs in the order written and reports only the first missing one. If deal_guide_btn is
     * missing, id is still R.id.deal_guide_btn when the break runs, so the message names it even
     * if deal_guide_layout and others are missing too.
     */
    @NonNull
    public static ViewStockDealCryptosBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // Any break leaves this block with id set to the failed lookup; the return inside is
        // reached only when all twenty-one views were found.
        missingId: {
            id = R.id.deal_guide_btn;
            // A null from findChildViewById means no view under rootView carries the ID; the check
            // below turns that into a break.
            Button dealGuideBtn = ViewBindings.findChildViewById(rootView, id);
            if (dealGuideBtn == null) {
                break missingId;
            }

            id = R.id.deal_guide_layout;
            ConstraintLayout dealGuideLayout = ViewBindings.findChildViewById(rootView, id);
            if (dealGuideLayout == null) {
                break missingId;
            }

            id = R.id.deal_guide_tv;
            TextView dealGuideTv = ViewBindings.findChildViewById(rootView, id);
            if (dealGuideTv == null) {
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

            id = R.id.guide_tv;
            ImageView guideTv = ViewBindings.findChildViewById(rootView, id);
            if (guideTv == null) {
                break missingId;
            }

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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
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

            // Arguments follow the constructor's parameter order; many share TextView or View, so
            // a swap would compile but bind the wrong views.
            return new ViewStockDealCryptosBinding(rootView, dealGuideBtn, dealGuideLayout,
                    dealGuideTv, dealTitleBuy, dealTitleSell, divider1, guideTv, ivArrow, llDeal,
                    llDealItem, percentLayout, tvBuyPercent, tvDeal, tvNasdaq, tvNational,
                    tvSellPercent, tvTitle, viewBuyPercent, viewGrade, viewSellPercent,
                    viewUsGrade);
        }
        // Reached only after a break, so id names the failed lookup; getResourceName expands it to
        // the package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
