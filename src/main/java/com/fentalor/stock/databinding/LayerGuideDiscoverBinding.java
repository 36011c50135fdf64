/*
 * Wraps the layer_guide_discover layout, which has a LinearLayout root and no child views bound by
 * ID. inflate creates the view, can add it to a parent, and then hands it to bind, which checks it
 * for null and casts it.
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

public final class LayerGuideDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayerGuideDiscoverBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the parent is passed only for layout params;
    // attaching happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layer_guide_discover, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideDiscoverBinding bind(@NonNull View rootView) {
    // No child lookups follow, so rejecting a null rootView is the only check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayerGuideDiscoverBinding((LinearLayout) rootView);
  }
}
