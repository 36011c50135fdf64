/*
 * Binds R.layout.include_stock_chip_cryptos, whose root is a
 * com.fentalor.stock.cryptos.StockChipView, the same class the crptos binding uses, but inflated
 * from a separate layout resource. bind checks for null, casts the root, and stores that one view
 * as both root and chipView.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockChipView;

public final class IncludeStockChipCryptosBinding implements ViewBinding {
  @NonNull
  private final StockChipView rootView;

  /**
   * The same instance as rootView, because the root is the only bound view.
   */
  @NonNull
  public final StockChipView chipView;

  private IncludeStockChipCryptosBinding(@NonNull StockChipView rootView,
      @NonNull StockChipView chipView) {
    this.rootView = rootView;
    this.chipView = chipView;
  }

  @Override
  @NonNull
  public StockChipView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStockChipCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static IncludeStockChipCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_stock_chip_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with message rootView when given null, and ClassCastException when
   * the root is not the cryptos StockChipView.
   */
  @NonNull
  public static IncludeStockChipCryptosBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StockChipView chipView = (StockChipView) rootView;

    // Both constructor arguments are the same reference.
    return new IncludeStockChipCryptosBinding((StockChipView) rootView, chipView);
  }
}
