/*
 * Binds the dialog_flow_security_code layout: a FrameLayout root with a re_get Button and a
 * tv_flow_code text view. The inflate overloads pass the inflated root to bind. bind returns a
 * binding only when both children are found, and otherwise throws a NullPointerException naming
 * the missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogFlowSecurityCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a Button, so the view under re_get in the layout must be a Button or a subclass of it.
   */
  @NonNull
  public final Button reGet;

  @NonNull
  public final TextView tvFlowCode;

  private DialogFlowSecurityCodeBinding(@NonNull FrameLayout rootView, @NonNull Button reGet,
      @NonNull TextView tvFlowCode) {
    this.rootView = rootView;
    this.reGet = reGet;
    this.tvFlowCode = tvFlowCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlowSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the root goes and no container layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlowSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, which runs only for attachToParent true and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_flow_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlowSecurityCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // re_get is checked before tv_flow_code, so when both ids are missing, re_get is the one
      // reported.
      id = R.id.re_get;
      Button reGet = ViewBindings.findChildViewById(rootView, id);
      if (reGet == null) {
        break missingId;
      }

      id = R.id.tv_flow_code;
      TextView tvFlowCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowCode == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root and runs only after both lookups succeed.
      return new DialogFlowSecurityCodeBinding((FrameLayout) rootView, reGet, tvFlowCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
