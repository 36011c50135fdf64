/*
 * Binds the activity_bind_phone_pwd layout to typed fields for its bind button, two AuthInputView
 * fields (captcha and password), three text views and a TitleBar. inflate builds the view tree and
 * passes its root to bind; bind looks up all seven children in a fixed order and either returns a
 * binding holding them or throws naming the first id not found. The fields are final and public,
 * so callers reach views directly without further lookups.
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

/**
 * 绑定手机号页面 activity_bind_phone_pwd，需要验证短信,输入密码
 */
public final class ActivityBindPhonePwdBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed LinearLayout because bind casts the passed root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button bindButton;

    @NonNull
    public final AuthInputView captchaInput;

    @NonNull
    public final AuthInputView passwordInput;

    @NonNull
    public final TextView policyText;

    @NonNull
    public final TextView resendSmsText;

    @NonNull
    public final TextView sendSmsText;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private so that instances come only from bind, which has already rejected any null child.
     */
    private ActivityBindPhonePwdBinding(@NonNull LinearLayout rootView, @NonNull Button bindButton,
                                        @NonNull AuthInputView captchaInput, @NonNull AuthInputView passwordInput,
                                        @NonNull TextView policyText, @NonNull TextView resendSmsText,
                                        @NonNull TextView sendSmsText, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.bindButton = bindButton;
        this.captchaInput = captchaInput;
        this.passwordInput = passwordInput;
        this.policyText = policyText;
        this.resendSmsText = resendSmsText;
        this.sendSmsText = sendSmsText;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindPhonePwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhonePwdBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added with
        // addView below, so the inflated view, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.activity_bind_phone_pwd, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhonePwdBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // Lookups run in the order bind_btn, captcha_et, password_et, policy_tv, resend_sms_tv,
        // send_sms_tv, title_bar; a break at any step leaves id on that step's value.
        missingId:
        {
            id = R.id.bind_btn;
            Button bindButton = ViewBindings.findChildViewById(rootView, id);
            if (bindButton == null) {
                break missingId;
            }

            id = R.id.captcha_et;
            AuthInputView captchaInput = ViewBindings.findChildViewById(rootView, id);
            if (captchaInput == null) {
                break missingId;
            }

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

            // resend_sms_tv and send_sms_tv are separate ids, so both text views must exist in the
            // layout for bind to succeed.
            id = R.id.resend_sms_tv;
            TextView resendSmsText = ViewBindings.findChildViewById(rootView, id);
            if (resendSmsText == null) {
                break missingId;
            }

            id = R.id.send_sms_tv;
            TextView sendSmsText = ViewBindings.findChildViewById(rootView, id);
            if (sendSmsText == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed, so a wrong root type surfaces
            // as ClassCastException, not as the missing-view error.
            return new ActivityBindPhonePwdBinding((LinearLayout) rootView, bindButton, captchaInput,
                    passwordInput, policyText, resendSmsText, sendSmsText, titleBar);
        }
        // Resolves the id that stopped the block into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
