/*
 * Holds typed references to the six required child views of the activity_new_phone layout, plus
 * its LinearLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * searches the root's descendants for each ID in turn. When all six are present it calls the
 * private constructor; otherwise it throws a NullPointerException that names the first missing ID.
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
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityNewPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthInputView captchaEt;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final PhoneInputView phoneNumberEt;

  @NonNull
  public final TextView resendSmsTv;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityNewPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView captchaEt, @NonNull Button confirmBtn,
      @NonNull PhoneInputView phoneNumberEt, @NonNull TextView resendSmsTv,
      @NonNull LinearLayout serviceLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.captchaEt = captchaEt;
    this.confirmBtn = confirmBtn;
    this.phoneNumberEt = phoneNumberEt;
    this.resendSmsTv = resendSmsTv;
    this.serviceLayout = serviceLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout params do
    // not come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent must not be
    // null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step assigns id before searching, so a break leaves id at the missing view's ID. For
    // example, if captcha_et and confirm_btn are found but phone_number_et is not, the error names
    // phone_number_et.
    missingId: {
      id = R.id.captcha_et;
      AuthInputView captchaEt = ViewBindings.findChildViewById(rootView, id);
      if (captchaEt == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      PhoneInputView phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.resend_sms_tv;
      TextView resendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsTv == null) {
        break missingId;
      }

      // The lookup only checks the type and presence of a view with this ID among the root's
      // descendants; the root itself is not used as serviceLayout.
      id = R.id.service_layout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six views are found; a root of another
      // type throws ClassCastException.
      return new ActivityNewPhoneBinding((LinearLayout) rootView, captchaEt, confirmBtn,
          phoneNumberEt, resendSmsTv, serviceLayout, titleBar);
    }
    // Reached only after a break; the numeric ID is resolved to its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
