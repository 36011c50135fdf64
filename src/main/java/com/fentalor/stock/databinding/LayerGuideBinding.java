/*
 * Wraps the layer_guide layout, whose root is a LinearLayout with no child views looked up by ID.
 * The binding holds only that root. inflate builds the layout, can add it to a parent, then passes
 * the root to bind.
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

public final class LayerGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayerGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params, because attaching is left to
    // the addView step.
    View root = inflater.inflate(R.layout.layer_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null check on rootView is the only lookup-free guard
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
    return new LayerGuideBinding((LinearLayout) rootView);
  }
}
