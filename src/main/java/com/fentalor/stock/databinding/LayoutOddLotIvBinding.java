/*
 * Wraps layout_odd_lot_iv, whose whole content is a single ImageView root, so bind has no children
 * to find and only casts the view it receives.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutOddLotIvBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutOddLotIvBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOddLotIvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not resolved against a container and
    // nothing attaches it; callers add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOddLotIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_odd_lot_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOddLotIvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    return new LayoutOddLotIvBinding((ImageView) rootView);
  }
}
