/*
 * Binds R.layout.include_stock_chip, whose root is itself a
 * com.fentalor.stock.module.quote.stockquote.views.StockChipView with no child lookups. inflate
 * builds the view and calls bind, which casts the root and stores it twice.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.StockChipView;

public final class IncludeStockChipBinding implements ViewBinding {
  @NonNull
  private final StockChipView rootView;

  /**
   * The same object as rootView, since the layout's only bound view is its root.
   */
  @NonNull
  public final StockChipView chipView;

  private IncludeStockChipBinding(@NonNull StockChipView rootView, @NonNull StockChipView chipView) {
    this.rootView = rootView;
    this.chipView = chipView;
  }

  @Override
  @NonNull
  public StockChipView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStockChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static IncludeStockChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_stock_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with message rootView for null, and ClassCastException if the view
   * is not this package's StockChipView.
   */
  @NonNull
  public static IncludeStockChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StockChipView chipView = (StockChipView) rootView;

    // rootView and chipView are passed the same reference.
    return new IncludeStockChipBinding((StockChipView) rootView, chipView);
  }
}
