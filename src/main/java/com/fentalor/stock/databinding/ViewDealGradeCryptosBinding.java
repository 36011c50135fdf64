/*
 * Binds the view_deal_grade_cryptos layout to typed fields covering buy and sell backgrounds,
 * animated containers, a Guideline, row layouts, weight views and the price, amount, order,
 * broker-count and name text views. inflate attaches the layout to a supplied parent, then bind
 * resolves every child under that parent. bind returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. This binding has the same views as
 * the view_deal_grade one, plus the row layouts, order text views and weight views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ChangeAnimLayout;

/**
 * Every field is final and set once by the private constructor that bind calls. As a result, a
 * binding that exists always has all nineteen child views present.
 */
public final class ViewDealGradeCryptosBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View buyBgView;

    @NonNull
    public final ChangeAnimLayout dealBuyAnim;

    @NonNull
    public final ChangeAnimLayout dealSellAnim;

    @NonNull
    public final Guideline gradeGuideline;

    @NonNull
    public final View layoutBuy;

    @NonNull
    public final View layoutSell;

    @NonNull
    public final View sellBgView;

    @NonNull
    public final TextView tvBuyBrokerCount;

    @NonNull
    public final TextView tvBuyNum;

    @NonNull
    public final TextView tvBuyOrder;

    @NonNull
    public final TextView tvBuyPrice;

    @NonNull
    public final TextView tvSellBrokerCount;

    @NonNull
    public final TextView tvSellNum;

    @NonNull
    public final TextView tvSellOrder;

    @NonNull
    public final TextView tvSellPrice;

    @NonNull
    public final TextView tvUsBidName;

    @NonNull
    public final TextView tvUsSellName;

    @NonNull
    public final View viewBuyWeight;

    @NonNull
    public final View viewSellWeight;

    /**
     * Takes the arguments in the same order as the fields, and they are assigned in that order. A
     * new view added to the layout needs a parameter here, a field and a lookup in bind.
     */
    private ViewDealGradeCryptosBinding(@NonNull View rootView, @NonNull View buyBgView, @NonNull ChangeAnimLayout dealBuyAnim, @NonNull ChangeAnimLayout dealSellAnim, @NonNull Guideline gradeGuideline, @NonNull View layoutBuy, @NonNull View layoutSell, @NonNull View sellBgView, @NonNull TextView tvBuyBrokerCount, @NonNull TextView tvBuyNum, @NonNull TextView tvBuyOrder, @NonNull TextView tvBuyPrice, @NonNull TextView tvSellBrokerCount, @NonNull TextView tvSellNum, @NonNull TextView tvSellOrder, @NonNull TextView tvSellPrice, @NonNull TextView tvUsBidName, @NonNull TextView tvUsSellName, @NonNull View viewBuyWeight, @NonNull View viewSellWeight) {
        this.rootView = rootView;
        this.buyBgView = buyBgView;
        this.dealBuyAnim = dealBuyAnim;
        this.dealSellAnim = dealSellAnim;
        this.gradeGuideline = gradeGuideline;
        this.layoutBuy = layoutBuy;
        this.layoutSell = layoutSell;
        this.sellBgView = sellBgView;
        this.tvBuyBrokerCount = tvBuyBrokerCount;
        this.tvBuyNum = tvBuyNum;
        this.tvBuyOrder = tvBuyOrder;
        this.tvBuyPrice = tvBuyPrice;
        this.tvSellBrokerCount = tvSellBrokerCount;
        this.tvSellNum = tvSellNum;
        this.tvSellOrder = tvSellOrder;
        this.tvSellPrice = tvSellPrice;
        this.tvUsBidName = tvUsBidName;
        this.tvUsSellName = tvUsSellName;
        this.viewBuyWeight = viewBuyWeight;
        this.viewSellWeight = viewSellWeight;
    }

    @Override
    @NonNull
    public View getRoot() {
        // After inflate, this is the parent passed in, so the binding's root is shared with
        // whatever else that parent contains.
        return rootView;
    }

    @NonNull
    public static ViewDealGradeCryptosBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Null is checked explicitly because @NonNull is only a hint to tools; the exception names
        // the parameter.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This call attaches the inflated children to parent instead of returning a separate
        // detached tree, so bind searches parent.
        inflater.inflate(R.layout.view_deal_grade_cryptos, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDealGradeCryptosBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing; id then holds its resource id.
        int id;
        missingId: {
            // Each lookup writes id first. A break then leaves id pointing at the missing view,
            // which is the value the code after the block relies on.
            id = R.id.buy_bg_view;
            View buyBgView = ViewBindings.findChildViewById(rootView, id);
            if (buyBgView == null) {
                break missingId;
            }

            id = R.id.deal_buy_anim;
            // The assignment casts the generic result to ChangeAnimLayout, so a view with this id
            // of another type fails with ClassCastException, not with the missing-view error.
            ChangeAnimLayout dealBuyAnim = ViewBindings.findChildViewById(rootView, id);
            if (dealBuyAnim == null) {
                break missingId;
            }

            id = R.id.deal_sell_anim;
            ChangeAnimLayout dealSellAnim = ViewBindings.findChildViewById(rootView, id);
            if (dealSellAnim == null) {
                break missingId;
            }

            id = R.id.grade_guideline;
            Guideline gradeGuideline = ViewBindings.findChildViewById(rootView, id);
            if (gradeGuideline == null) {
                break missingId;
            }

            // layoutBuy, layoutSell and the two weight views are bound as plain View, so any view
            // class with these ids is accepted.
            id = R.id.layout_buy;
            View layoutBuy = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuy == null) {
                break missingId;
            }

            id = R.id.layout_sell;
            View layoutSell = ViewBindings.findChildViewById(rootView, id);
            if (layoutSell == null) {
                break missingId;
            }

            id = R.id.sell_bg_view;
            View sellBgView = ViewBindings.findChildViewById(rootView, id);
            if (sellBgView == null) {
                break missingId;
            }

            id = R.id.tv_buy_broker_count;
            TextView tvBuyBrokerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyBrokerCount == null) {
                break missingId;
            }

            id = R.id.tv_buy_num;
            TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyNum == null) {
                break missingId;
            }

            // The order text views exist only in this binding's layout; the rest of the lookup
            // sequence matches the non-crypto grade binding.
            id = R.id.tv_buy_order;
            TextView tvBuyOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyOrder == null) {
                break missingId;
            }

            id = R.id.tv_buy_price;
            TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyPrice == null) {
                break missingId;
            }

            id = R.id.tv_sell_broker_count;
            TextView tvSellBrokerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSellBrokerCount == null) {
                break missingId;
            }

            id = R.id.tv_sell_num;
            TextView tvSellNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSellNum == null) {
                break missingId;
            }

            id = R.id.tv_sell_order;
            TextView tvSellOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvSellOrder == null) {
                break missingId;
            }

            id = R.id.tv_sell_price;
            TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSellPrice == null) {
                break missingId;
            }

            id = R.id.tv_us_bid_name;
            TextView tvUsBidName = ViewBindings.findChildViewById(rootView, id);
            if (tvUsBidName == null) {
                break missingId;
            }

            id = R.id.tv_us_sell_name;
            TextView tvUsSellName = ViewBindings.findChildViewById(rootView, id);
            if (tvUsSellName == null) {
                break missingId;
            }

            // The weight views are the last two lookups, so they are reported as missing only when
            // every earlier view was found.
            id = R.id.view_buy_weight;
            View viewBuyWeight = ViewBindings.findChildViewById(rootView, id);
            if (viewBuyWeight == null) {
                break missingId;
            }

            id = R.id.view_sell_weight;
            View viewSellWeight = ViewBindings.findChildViewById(rootView, id);
            if (viewSellWeight == null) {
                break missingId;
            }

            // The constructor is called only after all nineteen null checks have passed, so it
            // never receives a null view.
            return new ViewDealGradeCryptosBinding(rootView, buyBgView, dealBuyAnim, dealSellAnim,
                    gradeGuideline, layoutBuy, layoutSell, sellBgView, tvBuyBrokerCount, tvBuyNum,
                    tvBuyOrder, tvBuyPrice, tvSellBrokerCount, tvSellNum, tvSellOrder, tvSellPrice,
                    tvUsBidName, tvUsSellName, viewBuyWeight, viewSellWeight);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name. For
        // example, if tv_sell_order is absent, the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
