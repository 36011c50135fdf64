/*
 * Gives typed access to the views of the view_deal_grade layout: buy and sell backgrounds, two
 * ChangeAnimLayout containers, a Guideline and the buy and sell price, amount, broker-count and
 * name text views. inflate attaches the layout to a given parent and calls bind on that parent.
 * bind finds each child by id in a fixed order, builds the binding only when every one is present,
 * and otherwise throws a NullPointerException naming the first missing id. After that, callers use
 * the public final fields directly.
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
 * Instances come only from bind through the private constructor, so no field is ever null and none
 * can be reassigned.
 */
public final class ViewDealGradeBinding implements ViewBinding {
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
    public final View sellBgView;

    @NonNull
    public final TextView tvBuyBrokerCount;

    @NonNull
    public final TextView tvBuyNum;

    @NonNull
    public final TextView tvBuyPrice;

    @NonNull
    public final TextView tvSellBrokerCount;

    @NonNull
    public final TextView tvSellNum;

    @NonNull
    public final TextView tvSellPrice;

    @NonNull
    public final TextView tvUsBidName;

    @NonNull
    public final TextView tvUsSellName;

    private ViewDealGradeBinding(@NonNull View rootView, @NonNull View buyBgView, @NonNull ChangeAnimLayout dealBuyAnim, @NonNull ChangeAnimLayout dealSellAnim, @NonNull Guideline gradeGuideline, @NonNull View sellBgView, @NonNull TextView tvBuyBrokerCount, @NonNull TextView tvBuyNum, @NonNull TextView tvBuyPrice, @NonNull TextView tvSellBrokerCount, @NonNull TextView tvSellNum, @NonNull TextView tvSellPrice, @NonNull TextView tvUsBidName, @NonNull TextView tvUsSellName) {
        this.rootView = rootView;
        this.buyBgView = buyBgView;
        this.dealBuyAnim = dealBuyAnim;
        this.dealSellAnim = dealSellAnim;
        this.gradeGuideline = gradeGuideline;
        this.sellBgView = sellBgView;
        this.tvBuyBrokerCount = tvBuyBrokerCount;
        this.tvBuyNum = tvBuyNum;
        this.tvBuyPrice = tvBuyPrice;
        this.tvSellBrokerCount = tvSellBrokerCount;
        this.tvSellNum = tvSellNum;
        this.tvSellPrice = tvSellPrice;
        this.tvUsBidName = tvUsBidName;
        this.tvUsSellName = tvUsSellName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // For a binding made by inflate, this returns the caller's parent, because bind was given
        // that parent as its root.
        return rootView;
    }

    @NonNull
    public static ViewDealGradeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a null argument at run time, so this explicit check fails
        // fast before the layout is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Without an attach flag, this overload attaches the inflated views to parent, and the
        // children are then looked up under parent.
        inflater.inflate(R.layout.view_deal_grade, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDealGradeBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing; id then holds its resource id.
        int id;
        missingId: {
            // The lookups follow the alphabetical order of the ids. When several views are
            // missing, only the first one in this sequence is reported, so reordering these blocks
            // changes the message but not whether bind fails.
            id = R.id.buy_bg_view;
            View buyBgView = ViewBindings.findChildViewById(rootView, id);
            if (buyBgView == null) {
                break missingId;
            }

            id = R.id.deal_buy_anim;
            // ChangeAnimLayout is the project's own view type. If the view with this id is of
            // another class, the cast made by the assignment throws ClassCastException before the
            // null check runs.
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
            // A ConstraintLayout Guideline is an ordinary view in the hierarchy, so it is found
            // and checked for null in the same way as the visible children.
            Guideline gradeGuideline = ViewBindings.findChildViewById(rootView, id);
            if (gradeGuideline == null) {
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

            // This is reached only after all thirteen lookups have succeeded, so every argument is
            // non-null here.
            return new ViewDealGradeBinding(rootView, buyBgView, dealBuyAnim, dealSellAnim,
                    gradeGuideline, sellBgView, tvBuyBrokerCount, tvBuyNum, tvBuyPrice,
                    tvSellBrokerCount, tvSellNum, tvSellPrice, tvUsBidName, tvUsSellName);
        }
        // id still holds the value from the failed lookup; for example, a missing tv_buy_price
        // produces the message "Missing required view with ID: " followed by that id's
        // package:id/tv_buy_price resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
