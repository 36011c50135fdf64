/*
 * Gives typed access to the five views of the dialog_biometric_login_tip layout. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves every required id and returns
 * a binding only when all five are found; it can also wrap a tree inflated elsewhere. The final
 * fields are set once, so a binding always points at the tree it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogBiometricLoginTipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must be
   * one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoMoreAlert;

  @NonNull
  public final LinearLayout layoutChecked;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogBiometricLoginTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoMoreAlert, @NonNull LinearLayout layoutChecked,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivNoMoreAlert = ivNoMoreAlert;
    this.layoutChecked = layoutChecked;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiometricLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container, so layout_* attributes on the layout's
    // root element are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach set to false so the root gets layout params suited to that
   * parent. It is added by hand only when attachToParent is true, and then parent must be
   * non-null.
   */
  @NonNull
  public static DialogBiometricLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_biometric_login_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiometricLoginTipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first absent
    // view. For example, if only tv_confirm is missing, the first three lookups pass and id stays
    // R.id.tv_confirm.
    missingId: {
      id = R.id.iv_no_more_alert;
      ImageView ivNoMoreAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMoreAlert == null) {
        break missingId;
      }

      id = R.id.layout_checked;
      LinearLayout layoutChecked = ViewBindings.findChildViewById(rootView, id);
      if (layoutChecked == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogBiometricLoginTipBinding((LinearLayout) rootView, ivNoMoreAlert,
          layoutChecked, tvCancel, tvConfirm, tvContent);
    }
    // Resolves the numeric id to its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
