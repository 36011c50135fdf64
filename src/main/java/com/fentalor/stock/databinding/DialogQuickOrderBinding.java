/*
 * Binds the dialog_quick_order layout: a FrameLayout root with layoutChecked, ivChecked, a price
 * message text view, and cancel and confirm text views. Callers get an instance from inflate,
 * which builds the tree and hands it to bind, or from bind on an existing tree. bind resolves all
 * five children by id and either returns a full instance or throws.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogQuickOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout layoutChecked;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPriceMessage;

  /**
   * Private; reached only from bind, with views already verified as non-null.
   */
  private DialogQuickOrderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChecked,
      @NonNull LinearLayout layoutChecked, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvPriceMessage) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.layoutChecked = layoutChecked;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPriceMessage = tvPriceMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root for bind, even when parent is
    // given for LayoutParams.
    View root = inflater.inflate(R.layout.dialog_quick_order, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so the exception names the first absent view in this order:
      // iv_checked, layout_checked, tv_cancel, tv_confirm, tv_price_message.
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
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

      id = R.id.tv_price_message;
      TextView tvPriceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DialogQuickOrderBinding((FrameLayout) rootView, ivChecked, layoutChecked, tvCancel,
          tvConfirm, tvPriceMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
