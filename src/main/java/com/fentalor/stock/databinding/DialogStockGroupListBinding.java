/*
 * Binds the dialog_stock_group_list layout: a LinearLayout root holding an add area, a list, and
 * text views for the title, tip, content, code, confirm and cancel. inflate builds the tree and
 * passes its root to bind, which fetches the eight children one at a time in a fixed order and
 * stops at the first one that is missing. An instance is made only when the whole tree is found,
 * so every public field is non-null afterward.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogStockGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout; bind assigns the view found under ll_add to this type, so a view
   * of another class there fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogStockGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llAdd, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvCode, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and can go
    // straight to bind. A true attachToParent then adds the root itself, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_stock_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockGroupListBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the one that failed and names it in the exception.
    int id;
    // Lookups run in the order ll_add, recycler_view, tv_cancel, tv_code, tv_confirm, tv_content,
    // tv_tip, tv_title. For example, if both tv_code and tv_tip were absent, the break happens
    // while id is still tv_code, so only tv_code is named in the message.
    missingId: {
      id = R.id.ll_add;
      ConstraintLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all eight
      // children have been found.
      return new DialogStockGroupListBinding((LinearLayout) rootView, llAdd, recyclerView, tvCancel,
          tvCode, tvConfirm, tvContent, tvTip, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message names
    // the view from the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
