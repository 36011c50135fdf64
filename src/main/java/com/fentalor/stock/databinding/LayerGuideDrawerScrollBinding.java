/*
 * Wraps the layer_guide_drawer_scroll layout in a binding that holds its LinearLayout root and its
 * drag_finger ImageView. Callers can inflate the layout through either inflate method, and both
 * end in bind, or they can call bind directly on a view inflated elsewhere. bind is where the
 * child lookup and the missing-view check happen.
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

public final class LayerGuideDrawerScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragFinger;

  private LayerGuideDrawerScrollBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dragFinger) {
    this.rootView = rootView;
    this.dragFinger = dragFinger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideDrawerScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideDrawerScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, while
    // parent still supplies layout params. Attaching, if asked for, is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layer_guide_drawer_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideDrawerScrollBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.drag_finger;
      ImageView dragFinger = ViewBindings.findChildViewById(rootView, id);
      if (dragFinger == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayerGuideDrawerScrollBinding((LinearLayout) rootView, dragFinger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
