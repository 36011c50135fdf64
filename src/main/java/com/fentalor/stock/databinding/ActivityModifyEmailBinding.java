/*
 * Binds the email change layout: email, captcha and login password inputs, a confirm button, three
 * text views and a title bar, under a LinearLayout root. Both inflate overloads end in bind. bind
 * resolves the eight ids in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityModifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the layout element with id bt_confirm must be that class or a
   * subclass for callers to use it through this field.
   */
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

  @NonNull
  public final TextView emailTipText;

  private ActivityModifyEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AuthInputView captchaInput,
      @NonNull AuthInputView emailInput, @NonNull AuthInputView loginPasswordInput,
      @NonNull TextView resendSmsText, @NonNull TitleBar titleBar,
      @NonNull TextView cantGetCodeText, @NonNull TextView emailTipText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.captchaInput = captchaInput;
    this.emailInput = emailInput;
    this.loginPasswordInput = loginPasswordInput;
    this.resendSmsText = resendSmsText;
    this.titleBar = titleBar;
    this.cantGetCodeText = cantGetCodeText;
    this.emailTipText = emailTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the root without container layout params.
   */
  @NonNull
  public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflating so that root stays the layout root passed to bind. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_modify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyEmailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Example: if only tv_email_tip is absent, the first seven lookups succeed and id ends as
      // R.id.tv_email_tip. The break then reports that name.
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

      id = R.id.tv_email_tip;
      TextView emailTipText = ViewBindings.findChildViewById(rootView, id);
      if (emailTipText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast requires the layout root to
      // be a LinearLayout.
      return new ActivityModifyEmailBinding((LinearLayout) rootView, confirmButton, captchaInput,
          emailInput, loginPasswordInput, resendSmsText, titleBar, cantGetCodeText, emailTipText);
    }
    // Converts the failing int id into its package:type/entry resource name, so the message is
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
