/*
 * Builds a typed holder for the views of the fragment_login_account_pwd layout. inflate turns the
 * layout into a view tree and passes its root to bind. bind looks up ten required children by id
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. The layoutPolicy child is not stored as a raw view: it is wrapped in its own
 * LayoutPolicyBinding, so its inner views are reached through that nested holder. The root must be
 * a ConstraintLayout, because bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;

public final class FragmentLoginAccountPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final View divider;

  @NonNull
  public final AuthInputView etFundAccount;

  @NonNull
  public final AuthInputView etPassword;

  @NonNull
  public final LinearLayout layoutExtra;

  /**
   * Holds a nested binding, not a view, so code reaches the policy section's inner views as
   * layoutPolicy.someView.
   */
  @NonNull
  public final LayoutPolicyBinding layoutPolicy;

  @NonNull
  public final TextView tvAccountInputEg;

  @NonNull
  public final TextView tvDomainSwitch;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvOpenAccount;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentLoginAccountPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull View divider, @NonNull AuthInputView etFundAccount, @NonNull AuthInputView etPassword,
      @NonNull LinearLayout layoutExtra, @NonNull LayoutPolicyBinding layoutPolicy,
      @NonNull TextView tvAccountInputEg, @NonNull TextView tvDomainSwitch,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvOpenAccount) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.divider = divider;
    this.etFundAccount = etFundAccount;
    this.etPassword = etPassword;
    this.layoutExtra = layoutExtra;
    this.layoutPolicy = layoutPolicy;
    this.tvAccountInputEg = tvAccountInputEg;
    this.tvDomainSwitch = tvDomainSwitch;
    this.tvForgetPassword = tvForgetPassword;
    this.tvOpenAccount = tvOpenAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginAccountPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAccountPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; with attachToParent true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_login_account_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAccountPwdBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the failure code with id still holding the failed lookup.
    // For example, if tvDomainSwitch is missing, the first eight lookups, including the nested
    // policy bind, have already run.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etFundAccount;
      AuthInputView etFundAccount = ViewBindings.findChildViewById(rootView, id);
      if (etFundAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AuthInputView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layoutExtra;
      LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.layoutPolicy;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind below.
      View layoutPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicy == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutPolicyBinding.bind always receives a view
      // that was found under this root.
      LayoutPolicyBinding binding_layoutPolicy = LayoutPolicyBinding.bind(layoutPolicy);

      id = R.id.tvAccountInputEg;
      TextView tvAccountInputEg = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInputEg == null) {
        break missingId;
      }

      id = R.id.tvDomainSwitch;
      TextView tvDomainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvDomainSwitch == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvOpenAccount;
      TextView tvOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccount == null) {
        break missingId;
      }

      // The root cast means a layout whose top element is not a ConstraintLayout throws a
      // ClassCastException after all the child lookups have succeeded.
      return new FragmentLoginAccountPwdBinding((ConstraintLayout) rootView, btnLogin, divider,
          etFundAccount, etPassword, layoutExtra, binding_layoutPolicy, tvAccountInputEg,
          tvDomainSwitch, tvForgetPassword, tvOpenAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
