/*
 * Gives typed access to five required children of the activity_security_code_modify layout, under
 * a LinearLayout root: three AuthInputViews, a Button and a TextView. inflate creates the view
 * tree and hands it to bind. bind resolves every child before building the object. Because three
 * fields share one type, only their ids tell them apart.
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

public final class ActivitySecurityCodeModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * securityCode, securityCodeNew and securityCodeNewConfirm are all AuthInputView, so swapping
   * two of their ids in the layout would still bind without error; bind checks only presence and
   * type.
   */
  @NonNull
  public final AuthInputView securityCode;

  @NonNull
  public final AuthInputView securityCodeNew;

  @NonNull
  public final AuthInputView securityCodeNewConfirm;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tvForget;

  /**
   * Reached only through bind, whose argument order must match this parameter order since three
   * parameters share a type.
   */
  private ActivitySecurityCodeModifyBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView securityCode, @NonNull AuthInputView securityCodeNew,
      @NonNull AuthInputView securityCodeNewConfirm, @NonNull Button submitBtn,
      @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.securityCode = securityCode;
    this.securityCodeNew = securityCodeNew;
    this.securityCodeNewConfirm = securityCodeNewConfirm;
    this.submitBtn = submitBtn;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCodeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCodeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attaching; the manual addView below runs only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_security_code_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCodeModifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    // The id keeps its last assignment across the break. Example: if security_code_new is absent,
    // id equals R.id.security_code_new, and the lookups for security_code_new_confirm, submit_btn
    // and tv_forget are skipped.
    missingId: {
      id = R.id.security_code;
      AuthInputView securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.security_code_new;
      AuthInputView securityCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeNew == null) {
        break missingId;
      }

      id = R.id.security_code_new_confirm;
      AuthInputView securityCodeNewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeNewConfirm == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // A view with id submit_btn that is not a Button fails with ClassCastException on this
      // assignment rather than reaching the null check.
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ActivitySecurityCodeModifyBinding((LinearLayout) rootView, securityCode,
          securityCodeNew, securityCodeNewConfirm, submitBtn, tvForget);
    }
    // getResourceName converts the int id to its package:type/entry name so the message shows
    // which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
