/*
 * Exposes the layout_stock_deep resource, whose root is a DeepLayout. inflate creates the view
 * tree, adds it to parent only when attachToParent is true, and passes the root to bind, which
 * casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.DeepLayout;

public final class LayoutStockDeepBinding implements ViewBinding {
  @NonNull
  private final DeepLayout rootView;

  @NonNull
  public final DeepLayout deepLayout;

  private LayoutStockDeepBinding(@NonNull DeepLayout rootView, @NonNull DeepLayout deepLayout) {
    this.rootView = rootView;
    this.deepLayout = deepLayout;
  }

  @Override
  @NonNull
  public DeepLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockDeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the DeepLayout itself; passing true would return parent
    // instead, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.layout_stock_deep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockDeepBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // deepLayout and the root are one object, so getRoot and the public field always return the
    // same view.
    DeepLayout deepLayout = (DeepLayout) rootView;
    return new LayoutStockDeepBinding((DeepLayout) rootView, deepLayout);
  }
}
