/*
 * Builds a typed holder for the views of the fragment_login_phone_sms layout. inflate turns the
 * layout into a view tree and passes its root to bind. bind finds five required children by id in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. The
 * layoutPolicy child is wrapped in a nested LayoutPolicyBinding, and the root is cast to a
 * ConstraintLayout.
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
import com.fentalor.stock.views.PhoneInputView;

public final class FragmentLoginPhoneSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final PhoneInputView etPhoneNumber;

  /**
   * Nested binding for the policy section; its inner views are read through this object.
   */
  @NonNull
  public final LayoutPolicyBinding layoutPolicy;

  @NonNull
  public final TextView noRegisterTip;

  @NonNull
  public final TextView tvDomainSwitch;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private FragmentLoginPhoneSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull PhoneInputView etPhoneNumber,
      @NonNull LayoutPolicyBinding layoutPolicy, @NonNull TextView noRegisterTip,
      @NonNull TextView tvDomainSwitch) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPhoneNumber = etPhoneNumber;
    this.layoutPolicy = layoutPolicy;
    this.noRegisterTip = noRegisterTip;
    this.tvDomainSwitch = tvDomainSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPhoneSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhoneSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_phone_sms, parent, false);
    // When attaching, the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhoneSmsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A missing noRegisterTip, for example, breaks out with id equal to R.id.noRegisterTip after
    // the first three lookups and the nested policy bind have already run.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      PhoneInputView etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutPolicy;
      // Fetched as a plain View because the nested binding, not this class, knows its inner
      // structure.
      View layoutPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicy == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the lookup sequence, so it completes before the
      // later children are searched for.
      LayoutPolicyBinding binding_layoutPolicy = LayoutPolicyBinding.bind(layoutPolicy);

      id = R.id.noRegisterTip;
      TextView noRegisterTip = ViewBindings.findChildViewById(rootView, id);
      if (noRegisterTip == null) {
        break missingId;
      }

      id = R.id.tvDomainSwitch;
      TextView tvDomainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvDomainSwitch == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentLoginPhoneSmsBinding((ConstraintLayout) rootView, btnLogin, etPhoneNumber,
          binding_layoutPolicy, noRegisterTip, tvDomainSwitch);
    }
    // The resource name, rather than the raw integer, goes into the message so the missing entry
    // can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
