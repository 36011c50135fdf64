/*
 * Binds the email verification layout. bind finds the captcha input, several TextViews, the submit
 * button and the title bar under the root LinearLayout. inflate produces the view tree and hands
 * it to bind, and the private constructor keeps the found views in public final fields for the
 * screen to use. Any missing child aborts binding with an exception naming that child.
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

public final class ActivityVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the view with id captcha_et must be assignable to
   * AuthInputView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AuthInputView captchaEt;

  /**
   * Five TextViews are held: captchaSendToTv, emailNoUse, emailTv, newDeviceTip and resendSmsTv.
   */
  @NonNull
  public final TextView captchaSendToTv;

  @NonNull
  public final TextView emailNoUse;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView newDeviceTip;

  @NonNull
  public final TextView resendSmsTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TitleBar titleBar;

  private ActivityVerifyEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView captchaEt, @NonNull TextView captchaSendToTv,
      @NonNull TextView emailNoUse, @NonNull TextView emailTv, @NonNull TextView newDeviceTip,
      @NonNull TextView resendSmsTv, @NonNull Button submitBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.captchaEt = captchaEt;
    this.captchaSendToTv = captchaSendToTv;
    this.emailNoUse = emailNoUse;
    this.emailTv = emailTv;
    this.newDeviceTip = newDeviceTip;
    this.resendSmsTv = resendSmsTv;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. addView below handles attachToParent and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups follow field order, from captcha_et to title_bar. The first one returning null
      // decides the reported id.
      id = R.id.captcha_et;
      AuthInputView captchaEt = ViewBindings.findChildViewById(rootView, id);
      if (captchaEt == null) {
        break missingId;
      }

      id = R.id.captcha_send_to_tv;
      TextView captchaSendToTv = ViewBindings.findChildViewById(rootView, id);
      if (captchaSendToTv == null) {
        break missingId;
      }

      id = R.id.email_no_use;
      TextView emailNoUse = ViewBindings.findChildViewById(rootView, id);
      if (emailNoUse == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.new_device_tip;
      TextView newDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceTip == null) {
        break missingId;
      }

      id = R.id.resend_sms_tv;
      TextView resendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityVerifyEmailBinding((LinearLayout) rootView, captchaEt, captchaSendToTv,
          emailNoUse, emailTv, newDeviceTip, resendSmsTv, submitBtn, titleBar);
    }
    // With captcha_et through new_device_tip present and resend_sms_tv absent, id is
    // R.id.resend_sms_tv. The message is the fixed prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
