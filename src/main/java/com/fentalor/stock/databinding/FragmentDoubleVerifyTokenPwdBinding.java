/*
 * Binds the AuthInputView and Button of fragment_double_verify_token_pwd under its LinearLayout
 * root. Both inflate overloads finish in bind. bind looks up et_code, then btn_login, and either
 * builds the binding or throws with the name of the first id not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;

/**
 * View binding for the fragment_double_verify_token_pwd layout, whose root must be a LinearLayout.
 */
public final class FragmentDoubleVerifyTokenPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same field types and ids as FragmentDoubleVerifyTokenBinding, but resolved from this layout's
   * own views.
   */
  @NonNull
  public final AuthInputView etCode;

  @NonNull
  public final Button btnLogin;

  private FragmentDoubleVerifyTokenPwdBinding(@NonNull LinearLayout rootView, @NonNull AuthInputView etCode, @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoubleVerifyTokenPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoubleVerifyTokenPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; addView attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_double_verify_token_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoubleVerifyTokenPwdBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.et_code;
      AuthInputView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found.
      return new FragmentDoubleVerifyTokenPwdBinding((LinearLayout) rootView, etCode, btnLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
