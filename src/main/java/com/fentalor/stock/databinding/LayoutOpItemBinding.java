/*
 * Binds layout_op_item, a ConstraintLayout root with an image view, a plain View for red_dot, an
 * AutoSizeAppCompatTextView for tv_desc and a TextView label. inflate creates the tree and calls
 * bind. bind resolves the four children in a fixed order and builds the holder, or throws with the
 * first absent id.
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

public final class LayoutOpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View redDot;

  /**
   * Typed as AutoSizeAppCompatTextView, so a tv_desc of a plain TextView would fail the cast on
   * assignment in bind.
   */
  @NonNull
  public final AutoSizeAppCompatTextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  private LayoutOpItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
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
  public static LayoutOpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container; the
    // caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attach is false; when attachToParent
    // is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_op_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Same object as the root; a root that is not a ConstraintLayout throws ClassCastException
      // here, after iv_img is found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AutoSizeAppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LayoutOpItemBinding((ConstraintLayout) rootView, ivImg, rootLayout, redDot, tvDesc,
          tvLabel);
    }
    // Lookups run iv_img, red_dot, tv_desc, tv_label, so with red_dot and tv_label both absent the
    // message names red_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
