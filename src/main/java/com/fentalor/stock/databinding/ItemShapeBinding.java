/*
 * Exposes the item_shape layout, a LinearLayout holding two ImageViews, as moreIv and shapeIv.
 * inflate produces the view and bind checks both ids, returning a binding only when both are
 * present and otherwise throwing with the name of the missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView shapeIv;

  private ItemShapeBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreIv,
      @NonNull ImageView shapeIv) {
    this.rootView = rootView;
    this.moreIv = moreIv;
    this.shapeIv = shapeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here, and attaching is decided by attachToParent
    // right after.
    View root = inflater.inflate(R.layout.item_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // more_iv is checked before shape_iv, so if both are missing the error names more_iv.
      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.shape_iv;
      ImageView shapeIv = ViewBindings.findChildViewById(rootView, id);
      if (shapeIv == null) {
        break missingId;
      }

      // The binding stores these same view objects, so setting an image through moreIv or shapeIv
      // changes the inflated views themselves.
      return new ItemShapeBinding((LinearLayout) rootView, moreIv, shapeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
