/*
 * Binds the fund password change layout: old password and two new password inputs, a submit
 * button, a forgot password link, a description, a heading and a title bar. Both inflate overloads
 * delegate to bind. bind checks the eight ids in order and either returns the fully populated
 * binding or throws on the first absent id. The two new password inputs come from separate ids, so
 * comparing them is left to the caller.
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

public final class ActivityModifyFundPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetPasswordText;

  /**
   * Filled from new_password_edit1, while newPasswordInput2 comes from new_password_edit2; the two
   * are distinct views.
   */
  @NonNull
  public final AuthInputView newPasswordInput1;

  @NonNull
  public final AuthInputView newPasswordInput2;

  @NonNull
  public final AuthInputView oldPasswordInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView modifyTitleText;

  private ActivityModifyFundPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgetPasswordText, @NonNull AuthInputView newPasswordInput1,
      @NonNull AuthInputView newPasswordInput2, @NonNull AuthInputView oldPasswordInput,
      @NonNull Button submitButton, @NonNull TitleBar titleBar, @NonNull TextView descText,
      @NonNull TextView modifyTitleText) {
    this.rootView = rootView;
    this.forgetPasswordText = forgetPasswordText;
    this.newPasswordInput1 = newPasswordInput1;
    this.newPasswordInput2 = newPasswordInput2;
    this.oldPasswordInput = oldPasswordInput;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.descText = descText;
    this.modifyTitleText = modifyTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone inflation: no parent, no attach.
   */
  @NonNull
  public static ActivityModifyFundPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyFundPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually so bind sees the layout root rather than parent. Passing
    // parent still supplies layout params. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_modify_fund_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyFundPasswordBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Example: if tv_desc and tv_modify_title are both missing, the first six lookups pass and
      // tv_desc fails first. The message names tv_desc, and tv_modify_title is never checked.
      id = R.id.forget_password_tv;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.new_password_edit1;
      AuthInputView newPasswordInput1 = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput1 == null) {
        break missingId;
      }

      id = R.id.new_password_edit2;
      AuthInputView newPasswordInput2 = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput2 == null) {
        break missingId;
      }

      id = R.id.old_password_edit;
      AuthInputView oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_modify_title;
      TextView modifyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (modifyTitleText == null) {
        break missingId;
      }

      // All eight views were found. A root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityModifyFundPasswordBinding((LinearLayout) rootView, forgetPasswordText,
          newPasswordInput1, newPasswordInput2, oldPasswordInput, submitButton, titleBar, descText,
          modifyTitleText);
    }
    // id keeps the value of the lookup that broke out, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
