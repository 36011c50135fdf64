/*
 * Gives typed access to nine required children of the activity_set_login_pwd layout, under a
 * LinearLayout root: two LinearLayout containers, two AuthInputViews, three TextViews, a Button
 * and a TitleBar. Both inflate overloads route the inflated tree through bind. bind finds every
 * child by id in a fixed order and constructs the object only when none is missing, so all public
 * fields are non-null for the object's lifetime.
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

public final class ActivitySetLoginPwdBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout captchaContainer;

  @NonNull
  public final AuthInputView captchaEt;

  @NonNull
  public final AuthInputView passwordEt;

  @NonNull
  public final TextView resendSmsTv;

  @NonNull
  public final TextView sendSmsTv;

  @NonNull
  public final Button setBtn;

  @NonNull
  public final LinearLayout smsContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleHintTv;

  /**
   * Private and fed only by bind; with ten parameters and repeated types, the order bind passes
   * them in must match this list exactly.
   */
  private ActivitySetLoginPwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout captchaContainer, @NonNull AuthInputView captchaEt,
      @NonNull AuthInputView passwordEt, @NonNull TextView resendSmsTv,
      @NonNull TextView sendSmsTv, @NonNull Button setBtn, @NonNull LinearLayout smsContainer,
      @NonNull TitleBar titleBar, @NonNull TextView titleHintTv) {
    this.rootView = rootView;
    this.captchaContainer = captchaContainer;
    this.captchaEt = captchaEt;
    this.passwordEt = passwordEt;
    this.resendSmsTv = resendSmsTv;
    this.sendSmsTv = sendSmsTv;
    this.setBtn = setBtn;
    this.smsContainer = smsContainer;
    this.titleBar = titleBar;
    this.titleHintTv = titleHintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but without attaching; attaching is a separate
    // step taken only when requested.
    View root = inflater.inflate(R.layout.activity_set_login_pwd, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLoginPwdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    // Checks follow alphabetical id order, from captcha_container to title_hint_tv. Example: a
    // layout lacking both send_sms_tv and sms_container stops at send_sms_tv, leaving set_btn and
    // the later ids unchecked.
    missingId: {
      id = R.id.captcha_container;
      LinearLayout captchaContainer = ViewBindings.findChildViewById(rootView, id);
      if (captchaContainer == null) {
        break missingId;
      }

      id = R.id.captcha_et;
      AuthInputView captchaEt = ViewBindings.findChildViewById(rootView, id);
      if (captchaEt == null) {
        break missingId;
      }

      id = R.id.password_et;
      // The same generic lookup serves every type here; a view with id password_et that is not an
      // AuthInputView fails with ClassCastException at this assignment.
      AuthInputView passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.resend_sms_tv;
      TextView resendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsTv == null) {
        break missingId;
      }

      id = R.id.send_sms_tv;
      TextView sendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTv == null) {
        break missingId;
      }

      id = R.id.set_btn;
      Button setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.sms_container;
      LinearLayout smsContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_hint_tv;
      TextView titleHintTv = ViewBindings.findChildViewById(rootView, id);
      if (titleHintTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySetLoginPwdBinding((LinearLayout) rootView, captchaContainer, captchaEt,
          passwordEt, resendSmsTv, sendSmsTv, setBtn, smsContainer, titleBar, titleHintTv);
    }
    // getResourceName gives the package:type/entry name of whichever id was assigned last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate receive this NullPointerException unhandled when any required
    // child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
