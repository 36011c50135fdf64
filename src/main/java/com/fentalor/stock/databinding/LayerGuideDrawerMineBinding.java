/*
 * Wraps the layer_guide_drawer_mine layout, which has a LinearLayout root and no child views bound
 * by ID. inflate creates the view and can add it to a given parent. bind then checks the root for
 * null and casts it, so getRoot returns that LinearLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayerGuideDrawerMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayerGuideDrawerMineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideDrawerMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideDrawerMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is not attached during inflation.
    View root = inflater.inflate(R.layout.layer_guide_drawer_mine, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideDrawerMineBinding bind(@NonNull View rootView) {
    // No child views are looked up, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LayerGuideDrawerMineBinding((LinearLayout) rootView);
  }
}
