/*
 * Binds the activity_fund_account_forget_password layout, exposing a Button, an AuthInputView and
 * a TextView found under a LinearLayout root. Inflation feeds bind, which checks the three ids in
 * order. It then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;

public final class ActivityFundAccountForgetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final AuthInputView fundAccount;

    @NonNull
    public final TextView tvService;

    private ActivityFundAccountForgetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull Button confirmBtn, @NonNull AuthInputView fundAccount,
            @NonNull TextView tvService) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.fundAccount = fundAccount;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFundAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFundAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater fit the root's layout
        // params to that parent without adding it. The addView below does the attaching and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fund_account_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFundAccountForgetPasswordBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the first missing view can be named.
        int id;
        // With confirm_btn present and fund_account absent, id is R.id.fund_account at the break,
        // so the message names fund_account and tv_service is never looked up.
        missingId: {
            id = R.id.confirm_btn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.fund_account;
            AuthInputView fundAccount = ViewBindings.findChildViewById(rootView, id);
            if (fundAccount == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityFundAccountForgetPasswordBinding((LinearLayout) rootView, confirmBtn,
                    fundAccount, tvService);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
