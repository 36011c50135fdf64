/*
 * Builds a typed holder for the views of the fragment_login_phone_pwd layout. inflate turns the
 * layout into a view tree and passes its root to bind. bind looks up six required children in a
 * fixed order and stops at the first absent one, throwing a NullPointerException that names its
 * id. The layoutPolicy child is wrapped in a nested LayoutPolicyBinding rather than stored as a
 * view. The root must be a ConstraintLayout, because bind casts it and getRoot returns that type.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.PhoneInputView;

public final class FragmentLoginPhonePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AuthInputView etPassword;

  @NonNull
  public final PhoneInputView etPhoneNumber;

  /**
   * A nested binding, so the policy section's own views are reached through it instead of through
   * fields on this class.
   */
  @NonNull
  public final LayoutPolicyBinding layoutPolicy;

  @NonNull
  public final TextView tvDomainSwitch;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * Private, so instances come only from bind, with each argument already checked for null.
   */
  private FragmentLoginPhonePwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull AuthInputView etPassword, @NonNull PhoneInputView etPhoneNumber,
      @NonNull LayoutPolicyBinding layoutPolicy, @NonNull TextView tvDomainSwitch,
      @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.layoutPolicy = layoutPolicy;
    this.tvDomainSwitch = tvDomainSwitch;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPhonePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhonePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the view is attached exactly
    // once, by the addView call below.
    View root = inflater.inflate(R.layout.fragment_login_phone_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhonePwdBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A failing lookup breaks out of this block with id still set to the missing view; for
    // example, a missing etPhoneNumber leaves btnLogin and etPassword found and skips the last
    // three lookups.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AuthInputView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      PhoneInputView etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutPolicy;
      // Only presence is checked on this plain View; the nested bind below resolves its children.
      View layoutPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicy == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind never receives a null view.
      LayoutPolicyBinding binding_layoutPolicy = LayoutPolicyBinding.bind(layoutPolicy);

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

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLoginPhonePwdBinding((ConstraintLayout) rootView, btnLogin, etPassword,
          etPhoneNumber, binding_layoutPolicy, tvDomainSwitch, tvForgetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
