/*
 * Binds R.layout.include_stock_chip_crptos, whose root is a
 * com.fentalor.stock.cryptos.StockChipView; this is a different class from the quote module's
 * StockChipView. bind does no ID lookups: it casts the root and stores it as both root and
 * chipView.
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

public final class IncludeStockChipCrptosBinding implements ViewBinding {
  @NonNull
  private final StockChipView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final StockChipView chipView;

  private IncludeStockChipCrptosBinding(@NonNull StockChipView rootView,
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
  public static IncludeStockChipCrptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation, then for addView when attachToParent
   * is true, so true with a null parent fails.
   */
  @NonNull
  public static IncludeStockChipCrptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_stock_chip_crptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException with message rootView; a root of any other class
   * throws ClassCastException at the cast.
   */
  @NonNull
  public static IncludeStockChipCrptosBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StockChipView chipView = (StockChipView) rootView;

    // The single cast reference fills both fields.
    return new IncludeStockChipCrptosBinding((StockChipView) rootView, chipView);
  }
}
