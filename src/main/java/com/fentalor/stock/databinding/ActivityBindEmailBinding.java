/*
 * Wraps the view tree of the activity_bind_email layout in an object with one typed, non-null
 * field per required child: a confirm button, three AuthInputView fields, two text views and a
 * TitleBar. Callers either use an inflate overload, which ends in bind, or call bind on a tree
 * inflated elsewhere. bind finds every child before the private constructor runs, so an instance
 * never exists with a view missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;

/**
 * 邮箱绑定页面 activity_bind_email
 */
public final class ActivityBindEmailBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind casts the given view to LinearLayout, so the
     * layout's top element has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AuthInputView captchaInput;

    @NonNull
    public final AuthInputView emailInput;

    @NonNull
    public final AuthInputView loginPasswordInput;

    @NonNull
    public final TextView resendSmsText;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView cantGetCodeText;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so each public field is
     * set once to a real view.
     */
    private ActivityBindEmailBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppCompatButton confirmButton, @NonNull AuthInputView captchaInput,
                                     @NonNull AuthInputView emailInput, @NonNull AuthInputView loginPasswordInput,
                                     @NonNull TextView resendSmsText, @NonNull TitleBar titleBar,
                                     @NonNull TextView cantGetCodeText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.captchaInput = captchaInput;
        this.emailInput = emailInput;
        this.loginPasswordInput = loginPasswordInput;
        this.resendSmsText = resendSmsText;
        this.titleBar = titleBar;
        this.cantGetCodeText = cantGetCodeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has nothing to build layout parameters from, so the root's
     * layout_ attributes are dropped; use the three-argument form when a container is known.
     */
    @NonNull
    public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from parent without adding it; the add is then done by hand, only on request.
        View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, as it is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindEmailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the return and falling
        // through to the exception with id still holding the failed id.
        missingId:
        {
            // id is set before each lookup so a break leaves it naming the absent view; if
            // et_email and title_bar were both absent, the block stops at the third lookup and
            // et_email is reported.
            id = R.id.bt_confirm;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.et_captcha;
            AuthInputView captchaInput = ViewBindings.findChildViewById(rootView, id);
            if (captchaInput == null) {
                break missingId;
            }

            id = R.id.et_email;
            AuthInputView emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.et_login_password;
            AuthInputView loginPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (loginPasswordInput == null) {
                break missingId;
            }

            id = R.id.resend_sms_tv;
            TextView resendSmsText = ViewBindings.findChildViewById(rootView, id);
            if (resendSmsText == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_cant_get_code;
            TextView cantGetCodeText = ViewBindings.findChildViewById(rootView, id);
            if (cantGetCodeText == null) {
                break missingId;
            }

            return new ActivityBindEmailBinding((LinearLayout) rootView, confirmButton,
                    captchaInput, emailInput, loginPasswordInput, resendSmsText, titleBar,
                    cantGetCodeText);
        }
        // getResourceName turns the numeric id into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
