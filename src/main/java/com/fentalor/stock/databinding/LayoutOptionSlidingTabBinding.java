/*
 * Wraps layout_option_sliding_tab, whose root view is itself the OrientationAwareRecyclerView.
 * inflate builds the tree and bind casts the root, with no child lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.OrientationAwareRecyclerView;

public final class LayoutOptionSlidingTabBinding implements ViewBinding {
  @NonNull
  private final OrientationAwareRecyclerView rootView;

  /**
   * Refers to the same object as rootView, since the layout's only bound view is its root.
   */
  @NonNull
  public final OrientationAwareRecyclerView recyclerView;

  private LayoutOptionSlidingTabBinding(@NonNull OrientationAwareRecyclerView rootView,
      @NonNull OrientationAwareRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public OrientationAwareRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added to it below rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.layout_option_sliding_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionSlidingTabBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so a null root fails here with a named
    // message instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an OrientationAwareRecyclerView.
    OrientationAwareRecyclerView recyclerView = (OrientationAwareRecyclerView) rootView;

    return new LayoutOptionSlidingTabBinding((OrientationAwareRecyclerView) rootView, recyclerView);
  }
}
