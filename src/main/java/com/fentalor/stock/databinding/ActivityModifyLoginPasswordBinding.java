/*
 * Binds the login password change layout: old password and two new password inputs, a submit
 * button, a forgot password link and a title bar, under a LinearLayout root. It looks up the same
 * six ids as the fund password binding, without tv_desc and tv_modify_title. Both inflate
 * overloads end in bind. bind either returns the binding or throws naming the first id it could
 * not resolve.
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

public final class ActivityModifyLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetPasswordText;

  /**
   * Comes from new_password_edit1; newPasswordInput2 comes from new_password_edit2, and nothing
   * here checks that they match.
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

  private ActivityModifyLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgetPasswordText, @NonNull AuthInputView newPasswordInput1,
      @NonNull AuthInputView newPasswordInput2, @NonNull AuthInputView oldPasswordInput,
      @NonNull Button submitButton, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.forgetPasswordText = forgetPasswordText;
    this.newPasswordInput1 = newPasswordInput1;
    this.newPasswordInput2 = newPasswordInput2;
    this.oldPasswordInput = oldPasswordInput;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are taken from a container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityModifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the layout root passed to bind. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_modify_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyLoginPasswordBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order. If forget_password_tv is missing, the method stops here, and
      // none of the later ids are checked or reported.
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

      // Reached only after all six lookups succeed. The cast needs the layout root to be a
      // LinearLayout.
      return new ActivityModifyLoginPasswordBinding((LinearLayout) rootView, forgetPasswordText,
          newPasswordInput1, newPasswordInput2, oldPasswordInput, submitButton, titleBar);
    }
    // Turns the int id of the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
