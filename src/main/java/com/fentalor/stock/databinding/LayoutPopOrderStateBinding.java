/*
 * Binds the views of the layout_pop_order_state layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated tree to bind. Both paths end in bind, which finds each
 * required child by id and only then calls the private constructor. As a result, every field is
 * non-null once an instance exists, and a missing child stops construction with a
 * NullPointerException naming that id. The object only holds view references and does no further
 * work after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutPopOrderStateBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts the tree root to LinearLayout,
   * so a layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containLayout;

  @NonNull
  public final ConstraintLayout statusContainerLayout;

  @NonNull
  public final SkinCompatTextView tvAll;

  @NonNull
  public final SkinCompatTextView tvCancel;

  @NonNull
  public final SkinCompatTextView tvCompleted;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final SkinCompatTextView tvFail;

  @NonNull
  public final SkinCompatTextView tvPartRemoved;

  @NonNull
  public final SkinCompatTextView tvPartTraded;

  @NonNull
  public final SkinCompatTextView tvScrap;

  @NonNull
  public final SkinCompatTextView tvWaitingSubmit;

  /**
   * Private so that bind is the only caller, which guarantees that every argument has already
   * passed its null check.
   */
  private LayoutPopOrderStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containLayout, @NonNull ConstraintLayout statusContainerLayout,
      @NonNull SkinCompatTextView tvAll, @NonNull SkinCompatTextView tvCancel,
      @NonNull SkinCompatTextView tvCompleted, @NonNull TextView tvConfirm,
      @NonNull TextView tvDismiss, @NonNull SkinCompatTextView tvFail,
      @NonNull SkinCompatTextView tvPartRemoved, @NonNull SkinCompatTextView tvPartTraded,
      @NonNull SkinCompatTextView tvScrap, @NonNull SkinCompatTextView tvWaitingSubmit) {
    this.rootView = rootView;
    this.containLayout = containLayout;
    this.statusContainerLayout = statusContainerLayout;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvCompleted = tvCompleted;
    this.tvConfirm = tvConfirm;
    this.tvDismiss = tvDismiss;
    this.tvFail = tvFail;
    this.tvPartRemoved = tvPartRemoved;
    this.tvPartTraded = tvPartTraded;
    this.tvScrap = tvScrap;
    this.tvWaitingSubmit = tvWaitingSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout parameters and the view is
   * not attached anywhere.
   */
  @NonNull
  public static LayoutPopOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only contributes layout parameters, then adds
   * the view itself when attachToParent is set. Passing attachToParent true with a null parent
   * therefore ends in a NullPointerException from addView.
   */
  @NonNull
  public static LayoutPopOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_order_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside a labeled block. The first lookup that
   * returns null breaks out, and because id always holds the last id tried, the code after the
   * block can report exactly which view was absent.
   */
  @NonNull
  public static LayoutPopOrderStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contain_layout;
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself, so none of these ids may be placed on the root view.
      LinearLayout containLayout = ViewBindings.findChildViewById(rootView, id);
      if (containLayout == null) {
        break missingId;
      }

      id = R.id.status_container_layout;
      ConstraintLayout statusContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusContainerLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      SkinCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      SkinCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      SkinCompatTextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      SkinCompatTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_part_removed;
      SkinCompatTextView tvPartRemoved = ViewBindings.findChildViewById(rootView, id);
      if (tvPartRemoved == null) {
        break missingId;
      }

      id = R.id.tv_part_traded;
      SkinCompatTextView tvPartTraded = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTraded == null) {
        break missingId;
      }

      id = R.id.tv_scrap;
      SkinCompatTextView tvScrap = ViewBindings.findChildViewById(rootView, id);
      if (tvScrap == null) {
        break missingId;
      }

      id = R.id.tv_waiting_submit;
      SkinCompatTextView tvWaitingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingSubmit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, and the root is cast only after those
      // checks.
      return new LayoutPopOrderStateBinding((LinearLayout) rootView, containLayout,
          statusContainerLayout, tvAll, tvCancel, tvCompleted, tvConfirm, tvDismiss, tvFail,
          tvPartRemoved, tvPartTraded, tvScrap, tvWaitingSubmit);
    }
    // getResourceName returns the package:type/entry form. For example, if contain_layout and
    // status_container_layout are found but tv_all is not, the message ends with the package name
    // followed by :id/tv_all, and the nine later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
