/*
 * Wraps layout_stock_gold_value, whose root is a GoldValueView that also serves as the public
 * goldValueView field. inflate creates the tree, adds it to parent only when attachToParent is
 * true, and passes the root to bind, which null-checks and casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.GoldValueView;

public final class LayoutStockGoldValueBinding implements ViewBinding {
  @NonNull
  private final GoldValueView rootView;

  @NonNull
  public final GoldValueView goldValueView;

  private LayoutStockGoldValueBinding(@NonNull GoldValueView rootView,
      @NonNull GoldValueView goldValueView) {
    this.rootView = rootView;
    this.goldValueView = goldValueView;
  }

  @Override
  @NonNull
  public GoldValueView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockGoldValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockGoldValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the GoldValueView, not parent, which the cast in
    // bind depends on; attaching with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_stock_gold_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockGoldValueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Another root type fails with ClassCastException; getRoot and goldValueView then share one
    // object.
    GoldValueView goldValueView = (GoldValueView) rootView;
    return new LayoutStockGoldValueBinding((GoldValueView) rootView, goldValueView);
  }
}
