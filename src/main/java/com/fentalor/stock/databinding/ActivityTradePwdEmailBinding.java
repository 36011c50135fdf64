/*
 * Holds the activity_trade_pwd_email view tree: a LinearLayout root plus six child views, among
 * them an AuthInputView and a TitleBar, each in a final public field. inflate builds the tree and
 * passes its root to bind. bind resolves the children by id in order and either returns a complete
 * binding or throws.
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

public final class ActivityTradePwdEmailBinding implements ViewBinding {
    @NonNull
    public final AuthInputView captchaEt;
    /**
     * Filled from the view with id email_no_use.
     */
    @NonNull
    public final TextView emailNoUseTv;
    @NonNull
    public final TextView emailTv;
    @NonNull
    public final Button nextBtn;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView resendSmsTv;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Lookups run captcha_et, email_no_use, email_tv, next_btn, resend_sms_tv, title_bar; the
     * first null one stops the chain, so later ids are never checked.
     */
    @NonNull
    public static ActivityTradePwdEmailBinding bind(@NonNull View view) {
        // Tracks the id under lookup so the error message can name it.
        int i = R.id.captcha_et;
        AuthInputView authInputView = (AuthInputView) ViewBindings.findChildViewById(view, R.id.captcha_et);
        if (authInputView != null) {
            i = R.id.email_no_use;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.email_no_use);
            if (textView != null) {
                i = R.id.email_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.email_tv);
                if (textView2 != null) {
                    i = R.id.next_btn;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.next_btn);
                    if (button != null) {
                        i = R.id.resend_sms_tv;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.resend_sms_tv);
                        if (textView3 != null) {
                            i = R.id.title_bar;
                            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
                            if (titleBar != null) {
                                // The root must itself be a LinearLayout or this cast fails.
                                return new ActivityTradePwdEmailBinding((LinearLayout) view, authInputView, textView, textView2, button, textView3, titleBar);
                            }
                        }
                    }
                }
            }
        }
        // If only resend_sms_tv is missing, i holds R.id.resend_sms_tv here and its full resource
        // name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityTradePwdEmailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTradePwdEmailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so the layout's own root is returned; attaching, when z is true,
        // happens next and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_trade_pwd_email, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityTradePwdEmailBinding(@NonNull LinearLayout linearLayout, @NonNull AuthInputView authInputView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Button button, @NonNull TextView textView3, @NonNull TitleBar titleBar) {
        this.rootView = linearLayout;
        this.captchaEt = authInputView;
        this.emailNoUseTv = textView;
        this.emailTv = textView2;
        this.nextBtn = button;
        this.resendSmsTv = textView3;
        this.titleBar = titleBar;
    }

    /**
     * Root typed as LinearLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
