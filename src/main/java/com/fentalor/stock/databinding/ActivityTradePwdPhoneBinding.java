/*
 * Holds the activity_trade_pwd_phone view tree: a LinearLayout root and six child views, among
 * them an AuthInputView and a TitleBar, each in a final public field. inflate creates the tree and
 * passes its root to bind. bind resolves children by id in a fixed order and returns a binding
 * only when every one exists.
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

public final class ActivityTradePwdPhoneBinding implements ViewBinding {
    @NonNull
    public final AuthInputView captchaEt;
    @NonNull
    public final Button nextBtn;
    /**
     * Filled from the view with id phone_no_use.
     */
    @NonNull
    public final TextView phoneNoUseTv;
    @NonNull
    public final TextView phoneNumberTv;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView resendSmsTv;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Checks captcha_et, next_btn, phone_no_use, phone_number_tv, resend_sms_tv, title_bar in that
     * order; the first missing id stops the chain and throws, so no binding holds a null field.
     */
    @NonNull
    public static ActivityTradePwdPhoneBinding bind(@NonNull View view) {
        // i mirrors the current lookup for the error message.
        int i = R.id.captcha_et;
        AuthInputView authInputView = (AuthInputView) ViewBindings.findChildViewById(view, R.id.captcha_et);
        if (authInputView != null) {
            i = R.id.next_btn;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.next_btn);
            if (button != null) {
                i = R.id.phone_no_use;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.phone_no_use);
                if (textView != null) {
                    i = R.id.phone_number_tv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.phone_number_tv);
                    if (textView2 != null) {
                        i = R.id.resend_sms_tv;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.resend_sms_tv);
                        if (textView3 != null) {
                            i = R.id.title_bar;
                            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
                            if (titleBar != null) {
                                return new ActivityTradePwdPhoneBinding((LinearLayout) view, authInputView, button, textView, textView2, textView3, titleBar);
                            }
                        }
                    }
                }
            }
        }
        // If next_btn were absent, captcha_et passes, i holds R.id.next_btn, and the message ends
        // with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityTradePwdPhoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the root is added to viewGroup after inflation, so viewGroup must then be
     * non-null.
     */
    @NonNull
    public static ActivityTradePwdPhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the layout root, not viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_trade_pwd_phone, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityTradePwdPhoneBinding(@NonNull LinearLayout linearLayout, @NonNull AuthInputView authInputView, @NonNull Button button, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TitleBar titleBar) {
        this.rootView = linearLayout;
        this.captchaEt = authInputView;
        this.nextBtn = button;
        this.phoneNoUseTv = textView;
        this.phoneNumberTv = textView2;
        this.resendSmsTv = textView3;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
