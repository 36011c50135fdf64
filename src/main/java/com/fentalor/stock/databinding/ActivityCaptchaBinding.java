/*
 * Binds the activity_captcha layout to typed references for twelve views: a confirm button, an
 * AuthInputView, a GridPasswordView, a nested LinearLayout, a TitleBar and seven text views. The
 * inflate overloads create the tree and pass its root to bind, which resolves every child beneath
 * the root in a fixed order before calling the private constructor. If any id is absent no binding
 * is built; bind throws a NullPointerException that names the first missing id, so a returned
 * binding never holds a null view.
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
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;

/**
 * activity_captcha 输入验证码的页面
 */
public final class ActivityCaptchaBinding implements ViewBinding {
    /**
     * Top-level view of the layout, handed back by getRoot; every other field is a view found
     * beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView captchaSendToText;

    /**
     * An AuthInputView, unlike the GridPasswordView below; the two are separate children looked up
     * by separate ids.
     */
    @NonNull
    public final AuthInputView inviteCodeInput;

    @NonNull
    public final GridPasswordView gridPasswordView;

    /**
     * A LinearLayout inside the root, separate from rootView although it has the same type.
     */
    @NonNull
    public final LinearLayout inviteCodeLayout;

    @NonNull
    public final TextView phoneNumberText;

    @NonNull
    public final TextView resendText;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView inviteCodeMsgText;

    @NonNull
    public final TextView otherStyleText;

    @NonNull
    public final TextView sendTipsText;

    @NonNull
    public final TextView titleCaptchaText;

    /**
     * Takes the root plus all twelve children in the order bind finds them; called only from bind,
     * after every lookup has returned non-null.
     */
    private ActivityCaptchaBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
                                   @NonNull TextView captchaSendToText,
                                   @NonNull AuthInputView inviteCodeInput,
                                   @NonNull GridPasswordView gridPasswordView,
                                   @NonNull LinearLayout inviteCodeLayout, @NonNull TextView phoneNumberText,
                                   @NonNull TextView resendText, @NonNull TitleBar titleBar,
                                   @NonNull TextView inviteCodeMsgText, @NonNull TextView otherStyleText,
                                   @NonNull TextView sendTipsText, @NonNull TextView titleCaptchaText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.captchaSendToText = captchaSendToText;
        this.inviteCodeInput = inviteCodeInput;
        this.gridPasswordView = gridPasswordView;
        this.inviteCodeLayout = inviteCodeLayout;
        this.phoneNumberText = phoneNumberText;
        this.resendText = resendText;
        this.titleBar = titleBar;
        this.inviteCodeMsgText = inviteCodeMsgText;
        this.otherStyleText = otherStyleText;
        this.sendTipsText = sendTipsText;
        this.titleCaptchaText = titleCaptchaText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only for layout parameters, then adds the root by hand when
     * attachToParent is true, which needs parent to be non-null.
     */
    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_captcha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root, attached or not, is what bind looks inside.
        return bind(root);
    }

    @NonNull
    public static ActivityCaptchaBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // Twelve lookups run inside this block; each writes id first, so a break always leaves id
        // on the view that was not found.
        missingId:
        {
            // bt_confirm is the same R.id constant the email-binding class uses; the search is
            // confined to this rootView, so it finds this layout's own button.
            id = R.id.bt_confirm;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.captcha_send_to_tv;
            TextView captchaSendToText = ViewBindings.findChildViewById(rootView, id);
            if (captchaSendToText == null) {
                break missingId;
            }

            id = R.id.et_invite_code;
            AuthInputView inviteCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (inviteCodeInput == null) {
                break missingId;
            }

            // If grid_password_view is absent while the three earlier ids exist, the block stops
            // at this fourth lookup and the message names grid_password_view, whatever happens
            // with the eight later ids.
            id = R.id.grid_password_view;
            GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (gridPasswordView == null) {
                break missingId;
            }

            id = R.id.layout_invite_code;
            LinearLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteCodeLayout == null) {
                break missingId;
            }

            id = R.id.phone_number_tv;
            TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberText == null) {
                break missingId;
            }

            id = R.id.resend_tv;
            TextView resendText = ViewBindings.findChildViewById(rootView, id);
            if (resendText == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_invite_code_msg;
            TextView inviteCodeMsgText = ViewBindings.findChildViewById(rootView, id);
            if (inviteCodeMsgText == null) {
                break missingId;
            }

            // The ids must match the layout exactly as spelled, including the camel-case
            // tvOtherStyle and tvSendTips beside the underscore names.
            id = R.id.tvOtherStyle;
            TextView otherStyleText = ViewBindings.findChildViewById(rootView, id);
            if (otherStyleText == null) {
                break missingId;
            }

            id = R.id.tvSendTips;
            TextView sendTipsText = ViewBindings.findChildViewById(rootView, id);
            if (sendTipsText == null) {
                break missingId;
            }

            id = R.id.tv_title_captcha;
            TextView titleCaptchaText = ViewBindings.findChildViewById(rootView, id);
            if (titleCaptchaText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the root is then cast to LinearLayout,
            // which throws ClassCastException for any other root type.
            return new ActivityCaptchaBinding((LinearLayout) rootView, confirmButton, captchaSendToText,
                    inviteCodeInput, gridPasswordView, inviteCodeLayout, phoneNumberText, resendText,
                    titleBar, inviteCodeMsgText, otherStyleText, sendTipsText, titleCaptchaText);
        }
        // Turns the failing id into its full resource name so the exception tells which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
