/*
 * Binds the dialog_coupon_unused layout to typed references: a close image, two ConstraintLayout
 * containers and three text views, all under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind looks up each required child by id and builds an instance only when all six are
 * found; otherwise it throws a NullPointerException naming the missing id. Every field is final
 * and is set once in the private constructor, so a binding always refers to the view tree it was
 * built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogCouponUnusedBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top element has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogImageClose;

  @NonNull
  public final ConstraintLayout layoutCardCoupon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textCouponTip;

  @NonNull
  public final TextView textInfo;

  private DialogCouponUnusedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogImageClose, @NonNull ConstraintLayout layoutCardCoupon,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView textAction,
      @NonNull TextView textCouponTip, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.dialogImageClose = dialogImageClose;
    this.layoutCardCoupon = layoutCardCoupon;
    this.layoutContent = layoutContent;
    this.textAction = textAction;
    this.textCouponTip = textCouponTip;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponUnusedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponUnusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches, so the parent's layout params are applied
    // to root while attaching happens explicitly below; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_coupon_unused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponUnusedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if both dialog_image_close and
      // text_info were absent, only dialog_image_close would be reported.
      id = R.id.dialog_image_close;
      ImageView dialogImageClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageClose == null) {
        break missingId;
      }

      id = R.id.layout_card_coupon;
      ConstraintLayout layoutCardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardCoupon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_coupon_tip;
      TextView textCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (textCouponTip == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a ConstraintLayout, even
      // when every child was found.
      return new DialogCouponUnusedBinding((ConstraintLayout) rootView, dialogImageClose,
          layoutCardCoupon, layoutContent, textAction, textCouponTip, textInfo);
    }
    // Converts the numeric id into its full resource name (package, type and entry), so the
    // message names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
