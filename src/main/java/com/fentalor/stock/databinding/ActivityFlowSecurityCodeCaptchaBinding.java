/*
 * Binds the activity_flow_security_code_captcha layout: a LinearLayout root plus six required
 * views, one of them, layoutCaptcha, a LinearLayout nested below the root. Inflation and binding
 * are separate, so callers can inflate fresh or wrap a root they already have. Both routes pass
 * through bind's ordered null checks before the private constructor stores the views, and a
 * missing id aborts with a NullPointerException carrying that id's resource name.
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

public final class ActivityFlowSecurityCodeCaptchaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText captcha;

    /**
     * Looked up below the root rather than on it, so it is a different view from rootView even
     * though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout layoutCaptcha;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvResendCaptcha;

    @NonNull
    public final TextView tvTitle;

    private ActivityFlowSecurityCodeCaptchaBinding(@NonNull LinearLayout rootView,
            @NonNull EditText captcha, @NonNull LinearLayout layoutCaptcha,
            @NonNull Button submitBtn, @NonNull TextView tvDesc, @NonNull TextView tvResendCaptcha,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.captcha = captcha;
        this.layoutCaptcha = layoutCaptcha;
        this.submitBtn = submitBtn;
        this.tvDesc = tvDesc;
        this.tvResendCaptcha = tvResendCaptcha;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlowSecurityCodeCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlowSecurityCodeCaptchaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params only; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_flow_security_code_captcha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlowSecurityCodeCaptchaBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the first missing view can be named.
        int id;
        // With captcha and layout_captcha found but submit_btn missing, id equals R.id.submit_btn
        // at the break, and tv_desc, tv_resend_captcha and tv_title are skipped.
        missingId: {
            id = R.id.captcha;
            EditText captcha = ViewBindings.findChildViewById(rootView, id);
            if (captcha == null) {
                break missingId;
            }

            id = R.id.layout_captcha;
            LinearLayout layoutCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (layoutCaptcha == null) {
                break missingId;
            }

            // The feedback binding uses submit_btn as well, but each binding searches only under
            // its own root, so they never resolve to each other's button.
            id = R.id.submit_btn;
            Button submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_resend_captcha;
            TextView tvResendCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (tvResendCaptcha == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityFlowSecurityCodeCaptchaBinding((LinearLayout) rootView, captcha,
                    layoutCaptcha, submitBtn, tvDesc, tvResendCaptcha, tvTitle);
        }
        // Resolves the numeric id held at the break into a readable resource name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
