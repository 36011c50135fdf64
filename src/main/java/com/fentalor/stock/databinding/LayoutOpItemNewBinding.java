/*
 * Binds layout_op_item_new, whose ConstraintLayout root holds an image view, a red_dot View, an
 * AutoSizeAppCompatTextView description and a TextView label, the same fields as the
 * layout_op_item holder. inflate builds the tree and calls bind. bind looks the children up one by
 * one and constructs the holder only when all four exist.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutOpItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A plain View, so the red_dot lookup accepts any view type.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final AutoSizeAppCompatTextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  private LayoutOpItemNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ConstraintLayout rootLayout, @NonNull View redDot,
      @NonNull AutoSizeAppCompatTextView tvDesc, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rootLayout = rootLayout;
    this.redDot = redDot;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout attributes on the root have no container to
    // resolve against until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the root itself for bind; the parent only feeds
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_op_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpItemNewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // The assignment casts to AutoSizeAppCompatTextView, so a tv_desc of another type throws
      // ClassCastException rather than breaking out.
      AutoSizeAppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LayoutOpItemNewBinding((ConstraintLayout) rootView, ivImg, rootLayout, redDot,
          tvDesc, tvLabel);
    }
    // id names the failed lookup; e.g. with only tv_label missing, the first three succeed and
    // tv_label's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
