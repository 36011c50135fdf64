/*
 * Holds typed references to the four GapLayout children of the finance property layout, whose root
 * is a LinearLayout. Inflation goes through inflate, which hands the root to bind. bind finds each
 * GapLayout by id in turn and builds the binding only if all four exist. Otherwise it throws with
 * the resource name of the first id not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;

public final class RecordFinancePropertyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * GapLayout is a view class of this project; bind casts the lookup result to it, so a view
     * with this id of any other class fails with ClassCastException.
     */
    @NonNull
    public final GapLayout gapCashUsed;

    @NonNull
    public final GapLayout gapFinanceAmount;

    @NonNull
    public final GapLayout gapFinanceInterestRate;

    @NonNull
    public final GapLayout gapRateDays;

    private RecordFinancePropertyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull GapLayout gapCashUsed, @NonNull GapLayout gapFinanceAmount,
            @NonNull GapLayout gapFinanceInterestRate, @NonNull GapLayout gapRateDays) {
        this.rootView = rootView;
        this.gapCashUsed = gapCashUsed;
        this.gapFinanceAmount = gapFinanceAmount;
        this.gapFinanceInterestRate = gapFinanceInterestRate;
        this.gapRateDays = gapRateDays;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordFinancePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordFinancePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params for the root, while false returns the root itself
        // rather than parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.record_finance_property_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordFinancePropertyLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked in the order cash used, finance amount, interest rate, rate days; the first
            // null ends the block with id still naming that view.
            id = R.id.gap_cash_used;
            GapLayout gapCashUsed = ViewBindings.findChildViewById(rootView, id);
            if (gapCashUsed == null) {
                break missingId;
            }

            id = R.id.gap_finance_amount;
            GapLayout gapFinanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (gapFinanceAmount == null) {
                break missingId;
            }

            id = R.id.gap_finance_interest_rate;
            GapLayout gapFinanceInterestRate = ViewBindings.findChildViewById(rootView, id);
            if (gapFinanceInterestRate == null) {
                break missingId;
            }

            id = R.id.gap_rate_days;
            GapLayout gapRateDays = ViewBindings.findChildViewById(rootView, id);
            if (gapRateDays == null) {
                break missingId;
            }

            // Needs the root to be a LinearLayout, else the cast throws ClassCastException after
            // all four lookups succeeded.
            return new RecordFinancePropertyLayoutBinding((LinearLayout) rootView, gapCashUsed,
                    gapFinanceAmount, gapFinanceInterestRate, gapRateDays);
        }
        // e.g. if gap_finance_amount and gap_rate_days are both absent, finance amount is checked
        // first, so the message names gap_finance_amount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
