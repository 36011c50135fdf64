/*
 * Binds layout_view_progress_grey, whose root view is a GreyProgressView and holds nothing else to
 * look up. inflate builds and optionally attaches the view, then bind casts the root, so
 * greyProgress and getRoot return the same view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.GreyProgressView;

public final class LayoutViewProgressGreyBinding implements ViewBinding {
  @NonNull
  private final GreyProgressView rootView;

  @NonNull
  public final GreyProgressView greyProgress;

  private LayoutViewProgressGreyBinding(@NonNull GreyProgressView rootView,
      @NonNull GreyProgressView greyProgress) {
    this.rootView = rootView;
    this.greyProgress = greyProgress;
  }

  @Override
  @NonNull
  public GreyProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewProgressGreyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewProgressGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately below, so the view is added
    // at most once.
    View root = inflater.inflate(R.layout.layout_view_progress_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewProgressGreyBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the cast below would let null through and yield a binding
    // around nothing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a GreyProgressView fails this cast with ClassCastException.
    GreyProgressView greyProgress = (GreyProgressView) rootView;

    return new LayoutViewProgressGreyBinding((GreyProgressView) rootView, greyProgress);
  }
}
