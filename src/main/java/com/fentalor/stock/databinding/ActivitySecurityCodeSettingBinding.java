/*
 * Gives typed access to three required children of the activity_security_code_setting layout,
 * under a LinearLayout root: two AuthInputViews and a Button. Unlike the modify binding, it has no
 * title or forget-link views. inflate builds the tree and passes it to bind. bind resolves each id
 * before the private constructor runs, so every instance holds non-null views.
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

public final class ActivitySecurityCodeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * securityCode and securityCodeConfirm share a type, so only their ids distinguish them during
   * binding.
   */
  @NonNull
  public final AuthInputView securityCode;

  @NonNull
  public final AuthInputView securityCodeConfirm;

  @NonNull
  public final Button submitBtn;

  /**
   * Only bind constructs instances, and only after all three views were found.
   */
  private ActivitySecurityCodeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView securityCode, @NonNull AuthInputView securityCodeConfirm,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.securityCode = securityCode;
    this.securityCodeConfirm = securityCodeConfirm;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCodeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching is deferred; a true attachToParent
    // with a null parent fails on the addView below.
    View root = inflater.inflate(R.layout.activity_security_code_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCodeSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    // Order of checks is security_code, then security_code_confirm, then submit_btn; the first
    // absent one is the one reported.
    missingId: {
      id = R.id.security_code;
      AuthInputView securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.security_code_confirm;
      AuthInputView securityCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeConfirm == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySecurityCodeSettingBinding((LinearLayout) rootView, securityCode,
          securityCodeConfirm, submitBtn);
    }
    // Converts the failing int id to its resource name so the error identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
