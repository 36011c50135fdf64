/*
 * Binds the activity_fund_allot layout: thirteen required views under a LinearLayout root, namely
 * a Button, an EditText, a plain View, a TitleBar and nine TextViews. Callers inflate through
 * either overload or wrap an existing root with bind. Every path ends in bind's ordered lookups,
 * and the private constructor only stores what they found. The first absent id aborts binding with
 * a NullPointerException naming it, so a returned binding never holds a null view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityFundAllotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final EditText etInput;

    /**
     * Typed as plain View, so callers get only View methods on it and need a cast for anything
     * more specific.
     */
    @NonNull
    public final View ivRefresh;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAccountFrom;

    @NonNull
    public final TextView tvAccountTo;

    @NonNull
    public final TextView tvAmountUnit;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvMaxLimit;

    @NonNull
    public final TextView tvMaxLimitUnit;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvMoneyUnit;

    @NonNull
    public final TextView tvRightTitle;

    /**
     * Private, and bind is its only caller, which is what keeps every field non-null.
     */
    private ActivityFundAllotBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
            @NonNull EditText etInput, @NonNull View ivRefresh, @NonNull TitleBar titleBar,
            @NonNull TextView tvAccountFrom, @NonNull TextView tvAccountTo,
            @NonNull TextView tvAmountUnit, @NonNull TextView tvCurrency,
            @NonNull TextView tvMaxLimit, @NonNull TextView tvMaxLimitUnit,
            @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit,
            @NonNull TextView tvRightTitle) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.etInput = etInput;
        this.ivRefresh = ivRefresh;
        this.titleBar = titleBar;
        this.tvAccountFrom = tvAccountFrom;
        this.tvAccountTo = tvAccountTo;
        this.tvAmountUnit = tvAmountUnit;
        this.tvCurrency = tvCurrency;
        this.tvMaxLimit = tvMaxLimit;
        this.tvMaxLimitUnit = tvMaxLimitUnit;
        this.tvMoney = tvMoney;
        this.tvMoneyUnit = tvMoneyUnit;
        this.tvRightTitle = tvRightTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFundAllotBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument call with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFundAllotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the addView below is the only place the root is
        // attached. With attachToParent true, a null parent makes that call throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_fund_allot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFundAllotBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the first missing view can be named.
        int id;
        // Thirteen lookups run in field order. If the first seven succeed and tv_currency is
        // missing, id equals R.id.tv_currency at the break, and the five ids after it go
        // unchecked.
        missingId: {
            id = R.id.bt_confirm;
            Button btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            // The typed lookups fail with ClassCastException when the view found is of the wrong
            // class, but this one accepts any view carrying iv_refresh.
            View ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_account_from;
            TextView tvAccountFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountFrom == null) {
                break missingId;
            }

            id = R.id.tv_account_to;
            TextView tvAccountTo = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountTo == null) {
                break missingId;
            }

            id = R.id.tv_amount_unit;
            TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountUnit == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_max_limit;
            TextView tvMaxLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxLimit == null) {
                break missingId;
            }

            id = R.id.tv_max_limit_unit;
            TextView tvMaxLimitUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxLimitUnit == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_money_unit;
            TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyUnit == null) {
                break missingId;
            }

            id = R.id.tv_right_title;
            TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRightTitle == null) {
                break missingId;
            }

            // All thirteen views exist at this point; the one failure left is a root that is not a
            // LinearLayout, which throws ClassCastException.
            return new ActivityFundAllotBinding((LinearLayout) rootView, btConfirm, etInput,
                    ivRefresh, titleBar, tvAccountFrom, tvAccountTo, tvAmountUnit, tvCurrency,
                    tvMaxLimit, tvMaxLimitUnit, tvMoney, tvMoneyUnit, tvRightTitle);
        }
        // Runs only after a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
