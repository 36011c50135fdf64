/*
 * Binds layout_op_item2, a ConstraintLayout root with an image, a name text view and a plain View
 * called redDot. inflate builds the tree and delegates to bind. bind resolves the children in the
 * order img_iv, name_tv, red_dot and throws naming the first one it cannot find.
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

public final class LayoutOpItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * Held as a plain View, so any view type with the red_dot id satisfies the lookup.
   */
  @NonNull
  public final View redDot;

  private LayoutOpItem2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIv,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView nameTv, @NonNull View redDot) {
    this.rootView = rootView;
    this.imgIv = imgIv;
    this.rootLayout = rootLayout;
    this.nameTv = nameTv;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; the parent, if given,
    // only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_op_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpItem2Binding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.id.img_iv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      // The cast sits between lookups: with img_iv present, a root that is not a ConstraintLayout
      // throws ClassCastException before name_tv is checked. rootLayout is the same object as
      // getRoot().
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      return new LayoutOpItem2Binding((ConstraintLayout) rootView, imgIv, rootLayout, nameTv,
          redDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
