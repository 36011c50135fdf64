/*
 * Gives typed access to the views of the trade_order_confirm_dialog layout, which is rooted in a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind, which finds nine
 * children by id in turn. It hands them to the private constructor only when all of them exist.
 * The result exposes cancel and confirm text views, two LinearLayout containers, a title and two
 * plain View fields, and getRoot returns the root.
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

public final class TradeOrderConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView enhancementText;

  /**
   * Typed as plain View, so the lookup accepts whatever view type carries line_left; the same goes
   * for rightLine.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final LinearLayout moreContentLayout;

  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind, after the nine lookups have all produced views.
   */
  private TradeOrderConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull LinearLayout contentLayout, @NonNull TextView enhancementText,
      @NonNull View leftLine, @NonNull View rightLine, @NonNull LinearLayout moreContentLayout,
      @NonNull ConstraintLayout moreLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.enhancementText = enhancementText;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.moreContentLayout = moreContentLayout;
    this.moreLayout = moreLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeOrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is not asked to attach; with attachToParent true the root is added by addView
   * afterwards, so parent must not be null then. parent is still used to build the root's layout
   * params.
   */
  @NonNull
  public static TradeOrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_order_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree from trade_order_confirm_dialog whose root is a ConstraintLayout; a
   * different root type throws ClassCastException at the constructor call.
   */
  @NonNull
  public static TradeOrderConfirmDialogBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Order decides what gets reported: a tree lacking both line_left and more_layout fails on
    // line_left, because that lookup comes first and the break stops the rest.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.enhancement_conditions_tv;
      TextView enhancementText = ViewBindings.findChildViewById(rootView, id);
      if (enhancementText == null) {
        break missingId;
      }

      id = R.id.line_left;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.line_right;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.more_content_layout;
      LinearLayout moreContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreContentLayout == null) {
        break missingId;
      }

      id = R.id.more_layout;
      ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TradeOrderConfirmDialogBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, contentLayout, enhancementText, leftLine, rightLine, moreContentLayout,
          moreLayout, titleText);
    }
    // getResourceName supplies the package:id/entry name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
