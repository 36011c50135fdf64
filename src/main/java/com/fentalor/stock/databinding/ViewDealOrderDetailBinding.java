/*
 * Gives typed fields for the views of the view_deal_order_detail layout: a broker
 * ConstraintLayout, fail and status LinearLayouts, title text views and the matching value text
 * views for broker, commission and fee, fail reason, time, volume, amount and average. inflate
 * attaches the layout to a supplied parent and delegates to bind on that parent. bind looks up
 * each child by id in a fixed order and either builds the binding with all eighteen views or
 * throws, naming the first id that was not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Built only by bind through the private constructor, so the public final fields are non-null as
 * soon as a caller receives an instance.
 */
public final class ViewDealOrderDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout layoutBroker;

    @NonNull
    public final LinearLayout layoutFail;

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final TextView titleAmount;

    @NonNull
    public final TextView titleBrokerCode;

    @NonNull
    public final TextView titleCommissionAndFee;

    @NonNull
    public final TextView titleTradeAvg;

    @NonNull
    public final TextView titleTradeStatus;

    @NonNull
    public final TextView titleVolume;

    @NonNull
    public final TextView tvBrokerCode;

    @NonNull
    public final TextView tvBrokerName;

    @NonNull
    public final TextView tvCommissionAndFee;

    @NonNull
    public final TextView tvFailReason;

    @NonNull
    public final TextView tvFinalTime;

    @NonNull
    public final TextView tvFinalValume;

    @NonNull
    public final TextView tvTradeAmount;

    @NonNull
    public final TextView tvTradeAvg;

    /**
     * The parameters follow the field order. The fields are set once here and never change, so a
     * binding stays tied to the views found at bind time.
     */
    private ViewDealOrderDetailBinding(@NonNull View rootView, @NonNull ConstraintLayout layoutBroker, @NonNull LinearLayout layoutFail, @NonNull LinearLayout layoutStatus, @NonNull TextView titleAmount, @NonNull TextView titleBrokerCode, @NonNull TextView titleCommissionAndFee, @NonNull TextView titleTradeAvg, @NonNull TextView titleTradeStatus, @NonNull TextView titleVolume, @NonNull TextView tvBrokerCode, @NonNull TextView tvBrokerName, @NonNull TextView tvCommissionAndFee, @NonNull TextView tvFailReason, @NonNull TextView tvFinalTime, @NonNull TextView tvFinalValume, @NonNull TextView tvTradeAmount, @NonNull TextView tvTradeAvg) {
        this.rootView = rootView;
        this.layoutBroker = layoutBroker;
        this.layoutFail = layoutFail;
        this.layoutStatus = layoutStatus;
        this.titleAmount = titleAmount;
        this.titleBrokerCode = titleBrokerCode;
        this.titleCommissionAndFee = titleCommissionAndFee;
        this.titleTradeAvg = titleTradeAvg;
        this.titleTradeStatus = titleTradeStatus;
        this.titleVolume = titleVolume;
        this.tvBrokerCode = tvBrokerCode;
        this.tvBrokerName = tvBrokerName;
        this.tvCommissionAndFee = tvCommissionAndFee;
        this.tvFailReason = tvFailReason;
        this.tvFinalTime = tvFinalTime;
        this.tvFinalValume = tvFinalValume;
        this.tvTradeAmount = tvTradeAmount;
        this.tvTradeAvg = tvTradeAvg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // With inflate, this is the parent that received the inflated children, not a root created
        // by the inflater.
        return rootView;
    }

    @NonNull
    public static ViewDealOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Guards against a null parent at run time, which the annotation alone does not prevent,
        // and fails before inflation with "parent" as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the inflated views to parent, so the following bind call finds
        // them by searching under parent.
        inflater.inflate(R.layout.view_deal_order_detail, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDealOrderDetailBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing; id then holds its resource id.
        int id;
        missingId: {
            // Typing the result as ConstraintLayout makes the assignment cast it, so a view with
            // this id of another class throws ClassCastException instead of reaching the null
            // check.
            id = R.id.layout_broker;
            ConstraintLayout layoutBroker = ViewBindings.findChildViewById(rootView, id);
            if (layoutBroker == null) {
                break missingId;
            }

            id = R.id.layout_fail;
            // layout_fail and layout_status must be LinearLayouts for the same reason; a different
            // container class with these ids fails at the cast.
            LinearLayout layoutFail = ViewBindings.findChildViewById(rootView, id);
            if (layoutFail == null) {
                break missingId;
            }

            id = R.id.layout_status;
            LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            // The title views are looked up before the value views because the ids are checked in
            // alphabetical order. Only the first missing id in this order is reported.
            id = R.id.title_amount;
            TextView titleAmount = ViewBindings.findChildViewById(rootView, id);
            if (titleAmount == null) {
                break missingId;
            }

            id = R.id.title_broker_code;
            TextView titleBrokerCode = ViewBindings.findChildViewById(rootView, id);
            if (titleBrokerCode == null) {
                break missingId;
            }

            id = R.id.title_commission_and_fee;
            TextView titleCommissionAndFee = ViewBindings.findChildViewById(rootView, id);
            if (titleCommissionAndFee == null) {
                break missingId;
            }

            id = R.id.title_trade_avg;
            TextView titleTradeAvg = ViewBindings.findChildViewById(rootView, id);
            if (titleTradeAvg == null) {
                break missingId;
            }

            id = R.id.title_trade_status;
            TextView titleTradeStatus = ViewBindings.findChildViewById(rootView, id);
            if (titleTradeStatus == null) {
                break missingId;
            }

            id = R.id.title_volume;
            TextView titleVolume = ViewBindings.findChildViewById(rootView, id);
            if (titleVolume == null) {
                break missingId;
            }

            id = R.id.tv_broker_code;
            TextView tvBrokerCode = ViewBindings.findChildViewById(rootView, id);
            if (tvBrokerCode == null) {
                break missingId;
            }

            id = R.id.tv_broker_name;
            TextView tvBrokerName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrokerName == null) {
                break missingId;
            }

            id = R.id.tv_commission_and_fee;
            TextView tvCommissionAndFee = ViewBindings.findChildViewById(rootView, id);
            if (tvCommissionAndFee == null) {
                break missingId;
            }

            id = R.id.tv_fail_reason;
            TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
            if (tvFailReason == null) {
                break missingId;
            }

            id = R.id.tv_final_time;
            TextView tvFinalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFinalTime == null) {
                break missingId;
            }

            // The id and field keep the spelling valume. Renaming either one alone breaks this
            // lookup or code that reads the field.
            id = R.id.tv_final_valume;
            TextView tvFinalValume = ViewBindings.findChildViewById(rootView, id);
            if (tvFinalValume == null) {
                break missingId;
            }

            id = R.id.tv_trade_amount;
            TextView tvTradeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeAmount == null) {
                break missingId;
            }

            id = R.id.tv_trade_avg;
            TextView tvTradeAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeAvg == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups have passed their null checks, so this is
            // the sole path that returns a binding.
            return new ViewDealOrderDetailBinding(rootView, layoutBroker, layoutFail, layoutStatus,
                    titleAmount, titleBrokerCode, titleCommissionAndFee, titleTradeAvg,
                    titleTradeStatus, titleVolume, tvBrokerCode, tvBrokerName, tvCommissionAndFee,
                    tvFailReason, tvFinalTime, tvFinalValume, tvTradeAmount, tvTradeAvg);
        }
        // id still names the view whose lookup broke the block; getResourceName turns it into its
        // full package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
