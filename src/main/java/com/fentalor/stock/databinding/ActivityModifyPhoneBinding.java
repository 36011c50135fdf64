/*
 * Binds the phone change layout: captcha and password inputs, a next button, a phone number
 * display, a phone-no-use text, a resend text and a title bar, under a LinearLayout root. Both
 * inflate overloads delegate to bind. bind resolves the seven ids in order and builds the binding
 * only when every one is present. Otherwise it throws a NullPointerException with the first
 * missing id's resource name.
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

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthInputView captchaInput;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final AuthInputView passwordInput;

  @NonNull
  public final TextView phoneNoUseText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView resendSmsText;

  @NonNull
  public final TitleBar titleBar;

  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView captchaInput, @NonNull Button nextButton,
      @NonNull AuthInputView passwordInput, @NonNull TextView phoneNoUseText,
      @NonNull TextView phoneNumberText, @NonNull TextView resendSmsText,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.captchaInput = captchaInput;
    this.nextButton = nextButton;
    this.passwordInput = passwordInput;
    this.phoneNoUseText = phoneNoUseText;
    this.phoneNumberText = phoneNumberText;
    this.resendSmsText = resendSmsText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone inflation with no parent and no attach.
   */
  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflating, so bind always gets the layout root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Example: if phone_number_tv and title_bar are both missing, the first four lookups pass
      // and phone_number_tv fails first. Only phone_number_tv is reported.
      id = R.id.captcha_et;
      AuthInputView captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.password_et;
      AuthInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.phone_no_use;
      TextView phoneNoUseText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoUseText == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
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

      // All seven views were found. A root of any type other than LinearLayout throws
      // ClassCastException here.
      return new ActivityModifyPhoneBinding((LinearLayout) rootView, captchaInput, nextButton,
          passwordInput, phoneNoUseText, phoneNumberText, resendSmsText, titleBar);
    }
    // id holds the value assigned just before the failed lookup, so the resource name points at
    // exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
