/*
 * Gives typed access to nineteen views of the view_stock_deal_traditional layout. inflate attaches
 * that layout's views to a caller-supplied parent and passes the parent to bind. bind looks up
 * each child by id in a fixed order and hands the results to the private constructor. The view
 * given to bind becomes the root, so after inflate getRoot returns the caller's own parent. If any
 * lookup comes back null, bind stops at that id and throws, so no instance is ever built with a
 * missing view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.fixItemLayout.FixItemLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class ViewStockDealTraditionalBinding implements ViewBinding {
    /**
     * The view passed to bind; when the binding comes from inflate this is the parent ViewGroup,
     * not a view created by the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout dealLayout;

    @NonNull
    public final FixItemLayout dealView;

    @NonNull
    public final Group groupDeal;

    @NonNull
    public final ConstraintLayout guideView;

    @NonNull
    public final TextView textDelayAsk;

    @NonNull
    public final TextView textDelayBid;

    @NonNull
    public final TextView tvAskDealLabel;

    @NonNull
    public final TextView tvAskPrice;

    @NonNull
    public final TextView tvAskPriceLabel;

    @NonNull
    public final TextView tvBidDealLabel;

    @NonNull
    public final TextView tvBidPrice;

    @NonNull
    public final TextView tvBidPriceLabel;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvLevelGet;

    /**
     * Typed as SkinCompatTextView, so the view under tv_level_tips must be that class or a
     * subclass. A plain TextView there makes bind fail with ClassCastException at the assignment,
     * not with the missing-view message.
     */
    @NonNull
    public final SkinCompatTextView tvLevelTips;

    @NonNull
    public final View viewAskBg;

    @NonNull
    public final View viewBidBg;

    @NonNull
    public final View viewGrade;

    @NonNull
    public final View viewGuideDot;

    /**
     * Private, so instances come only from bind. Many parameters share the TextView type, so a
     * swapped pair of arguments would still compile and bind the wrong views; the call in bind
     * must keep this exact order.
     */
    private ViewStockDealTraditionalBinding(@NonNull View rootView, @NonNull ConstraintLayout dealLayout,
            @NonNull FixItemLayout dealView, @NonNull Group groupDeal, @NonNull ConstraintLayout guideView,
            @NonNull TextView textDelayAsk, @NonNull TextView textDelayBid, @NonNull TextView tvAskDealLabel,
            @NonNull TextView tvAskPrice, @NonNull TextView tvAskPriceLabel, @NonNull TextView tvBidDealLabel,
            @NonNull TextView tvBidPrice, @NonNull TextView tvBidPriceLabel, @NonNull TextView tvGrade,
            @NonNull TextView tvLevelGet, @NonNull SkinCompatTextView tvLevelTips, @NonNull View viewAskBg,
            @NonNull View viewBidBg, @NonNull View viewGrade, @NonNull View viewGuideDot) {
        this.rootView = rootView;
        this.dealLayout = dealLayout;
        this.dealView = dealView;
        this.groupDeal = groupDeal;
        this.guideView = guideView;
        this.textDelayAsk = textDelayAsk;
        this.textDelayBid = textDelayBid;
        this.tvAskDealLabel = tvAskDealLabel;
        this.tvAskPrice = tvAskPrice;
        this.tvAskPriceLabel = tvAskPriceLabel;
        this.tvBidDealLabel = tvBidDealLabel;
        this.tvBidPrice = tvBidPrice;
        this.tvBidPriceLabel = tvBidPriceLabel;
        this.tvGrade = tvGrade;
        this.tvLevelGet = tvLevelGet;
        this.tvLevelTips = tvLevelTips;
        this.viewAskBg = viewAskBg;
        this.viewBidBg = viewBidBg;
        this.viewGrade = viewGrade;
        this.viewGuideDot = viewGuideDot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Stores each id in id before its lookup, so when a lookup returns null, id still names the
     * view that was absent.
     */
    @NonNull
    public static ViewStockDealTraditionalBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below. For example, if deal_Layout and deal_view are found but group_deal is not, the
        // third check breaks with id equal to R.id.group_deal, and the remaining sixteen lookups
        // never run.
        missingId: {
            id = R.id.deal_Layout;
            // findChildViewById searches the children of rootView, not rootView itself. Its
            // generic result is cast to the declared local type on assignment.
            ConstraintLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
            if (dealLayout == null) {
                break missingId;
            }

            id = R.id.deal_view;
            FixItemLayout dealView = ViewBindings.findChildViewById(rootView, id);
            if (dealView == null) {
                break missingId;
            }

            id = R.id.group_deal;
            Group groupDeal = ViewBindings.findChildViewById(rootView, id);
            if (groupDeal == null) {
                break missingId;
            }

            id = R.id.guide_view;
            ConstraintLayout guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            id = R.id.text_delay_ask;
            TextView textDelayAsk = ViewBindings.findChildViewById(rootView, id);
            if (textDelayAsk == null) {
                break missingId;
            }

            id = R.id.text_delay_bid;
            TextView textDelayBid = ViewBindings.findChildViewById(rootView, id);
            if (textDelayBid == null) {
                break missingId;
            }

            id = R.id.tv_ask_deal_label;
            TextView tvAskDealLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAskDealLabel == null) {
                break missingId;
            }

            id = R.id.tv_ask_price;
            TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAskPrice == null) {
                break missingId;
            }

            id = R.id.tv_ask_price_label;
            TextView tvAskPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAskPriceLabel == null) {
                break missingId;
            }

            id = R.id.tv_bid_deal_label;
            TextView tvBidDealLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBidDealLabel == null) {
                break missingId;
            }

            id = R.id.tv_bid_price;
            TextView tvBidPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBidPrice == null) {
                break missingId;
            }

            id = R.id.tv_bid_price_label;
            TextView tvBidPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBidPriceLabel == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_level_get;
            TextView tvLevelGet = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelGet == null) {
                break missingId;
            }

            id = R.id.tv_level_tips;
            SkinCompatTextView tvLevelTips = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelTips == null) {
                break missingId;
            }

            id = R.id.view_ask_bg;
            View viewAskBg = ViewBindings.findChildViewById(rootView, id);
            if (viewAskBg == null) {
                break missingId;
            }

            id = R.id.view_bid_bg;
            View viewBidBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBidBg == null) {
                break missingId;
            }

            id = R.id.view_grade;
            View viewGrade = ViewBindings.findChildViewById(rootView, id);
            if (viewGrade == null) {
                break missingId;
            }

            id = R.id.view_guide_dot;
            View viewGuideDot = ViewBindings.findChildViewById(rootView, id);
            if (viewGuideDot == null) {
                break missingId;
            }

            return new ViewStockDealTraditionalBinding(rootView, dealLayout, dealView, groupDeal, guideView,
                    textDelayAsk, textDelayBid, tvAskDealLabel, tvAskPrice, tvAskPriceLabel, tvBidDealLabel,
                    tvBidPrice, tvBidPriceLabel, tvGrade, tvLevelGet, tvLevelTips, viewAskBg, viewBidBg, viewGrade,
                    viewGuideDot);
        }
        // getResourceName turns the failing id into its package:type/entry form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * If parent already holds views with the same ids, the lookups in bind may return those
     * instead of the newly inflated ones.
     */
    @NonNull
    public static ViewStockDealTraditionalBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so a null parent is rejected here, before
        // anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument call attaches the inflated views to parent. Its return value is
        // ignored because bind works from parent.
        inflater.inflate(R.layout.view_stock_deal_traditional, parent);
        return bind(parent);
    }
}
