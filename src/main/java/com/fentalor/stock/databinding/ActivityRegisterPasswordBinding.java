/*
 * Binds the activity_register_password layout to typed fields for a password input, two text
 * views, a register button and the TitleBar. Inflation goes through bind, which resolves five
 * required ids in order and throws a NullPointerException naming the first one missing, so a
 * returned binding has every field set. Several fields are named differently from the ids they are
 * bound from, which matters when renaming either side.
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
import com.fentalor.stock.views.TitleBar;

public final class ActivityRegisterPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.password_et; the field name and id differ.
     */
    @NonNull
    public final AuthInputView passwordInput;

    /**
     * Bound from R.id.policy_tv.
     */
    @NonNull
    public final TextView policyText;

    /**
     * Bound from R.id.register_btn.
     */
    @NonNull
    public final Button registerButton;

    /**
     * Bound from R.id.regular_tip_tv.
     */
    @NonNull
    public final TextView regularTipText;

    @NonNull
    public final TitleBar titleBar;

    private ActivityRegisterPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull AuthInputView passwordInput, @NonNull TextView policyText,
            @NonNull Button registerButton, @NonNull TextView regularTipText,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.policyText = policyText;
        this.registerButton = registerButton;
        this.regularTipText = regularTipText;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout's own root; parent, if given,
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_register_password, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterPasswordBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception can name the missing view.
        int id;
        // Lookup order decides the reported id: if password_et and title_bar are both missing, the
        // message names password_et.
        missingId: {
            id = R.id.password_et;
            AuthInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.policy_tv;
            TextView policyText = ViewBindings.findChildViewById(rootView, id);
            if (policyText == null) {
                break missingId;
            }

            id = R.id.register_btn;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.regular_tip_tv;
            TextView regularTipText = ViewBindings.findChildViewById(rootView, id);
            if (regularTipText == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Only reached when all five lookups returned views; the cast requires the root to be
            // a LinearLayout.
            return new ActivityRegisterPasswordBinding((LinearLayout) rootView, passwordInput,
                    policyText, registerButton, regularTipText, titleBar);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
