/*
 * Binds layout_view_cross, a layout made of a single CrossSuspendPortLayout root. inflate builds
 * it and optionally adds it to a parent. bind casts the root into both getRoot and crossLayout,
 * which therefore point to one view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout;

public final class LayoutViewCrossBinding implements ViewBinding {
  @NonNull
  private final CrossSuspendPortLayout rootView;

  @NonNull
  public final CrossSuspendPortLayout crossLayout;

  private LayoutViewCrossBinding(@NonNull CrossSuspendPortLayout rootView,
      @NonNull CrossSuspendPortLayout crossLayout) {
    this.rootView = rootView;
    this.crossLayout = crossLayout;
  }

  @Override
  @NonNull
  public CrossSuspendPortLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewCrossBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params at
    // inflation, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewCrossBinding bind(@NonNull View rootView) {
    // Checked by hand despite @NonNull, because casting null would succeed and the binding would
    // be built around null; this throws naming the argument instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CrossSuspendPortLayout crossLayout = (CrossSuspendPortLayout) rootView;

    return new LayoutViewCrossBinding((CrossSuspendPortLayout) rootView, crossLayout);
  }
}
