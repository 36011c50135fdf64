/*
 * Holds typed references to the views of the fragment_fund_pwd_login layout: two AuthInputView
 * fields, a button and five text views. Either inflate overload inflates that layout and passes
 * the root to bind, and bind can also be called on a view already inflated from it. bind looks up
 * eight views by id and stops at the first absent one with a NullPointerException naming that id.
 * Otherwise it casts the root to LinearLayout and builds the binding through the private
 * constructor.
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

public final class FragmentFundPwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.fund_account. Several field names here do not match their ids, so search the
   * layout by id, not by field name.
   */
  @NonNull
  public final AuthInputView fundAccountInput;

  /**
   * Bound from R.id.login_btn.
   */
  @NonNull
  public final Button loginButton;

  /**
   * Bound from R.id.password_et.
   */
  @NonNull
  public final AuthInputView passwordInput;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvFundCode;

  @NonNull
  public final TextView tvLoginQuestion;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private FragmentFundPwdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView fundAccountInput, @NonNull Button loginButton,
      @NonNull AuthInputView passwordInput, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvFundCode, @NonNull TextView tvLoginQuestion, @NonNull TextView tvService,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fundAccountInput = fundAccountInput;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.tvForgetPassword = tvForgetPassword;
    this.tvFundCode = tvFundCode;
    this.tvLoginQuestion = tvLoginQuestion;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here because inflating with attachment would return the parent
    // instead of the new root. The root is added below so that bind gets the layout's own root. A
    // true flag with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_fund_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundPwdLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves the failing id for the error
    // message after the block. Lookups run in this order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.fund_account;
      AuthInputView fundAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (fundAccountInput == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_et;
      AuthInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_fund_code;
      TextView tvFundCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFundCode == null) {
        break missingId;
      }

      id = R.id.tv_login_question;
      TextView tvLoginQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginQuestion == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root that is not a LinearLayout
      // therefore fails with ClassCastException, not with the missing-view error.
      return new FragmentFundPwdLoginBinding((LinearLayout) rootView, fundAccountInput, loginButton,
          passwordInput, tvForgetPassword, tvFundCode, tvLoginQuestion, tvService, tvTitle);
    }
    // Example: if tv_service is absent, id is R.id.tv_service when the block is left, and the
    // exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
