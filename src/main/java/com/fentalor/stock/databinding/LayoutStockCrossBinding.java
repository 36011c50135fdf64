/*
 * Gives typed access to the layout_stock_cross resource, whose root view is a StockCrossInfoView
 * with no child lookups. inflate creates the tree, adds it to a parent only when asked, and passes
 * the root to bind. bind casts the root once and stores that same object both as the root from
 * getRoot and as crossInfoView.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockCrossInfoView;

public final class LayoutStockCrossBinding implements ViewBinding {
  @NonNull
  private final StockCrossInfoView rootView;

  @NonNull
  public final StockCrossInfoView crossInfoView;

  private LayoutStockCrossBinding(@NonNull StockCrossInfoView rootView,
      @NonNull StockCrossInfoView crossInfoView) {
    this.rootView = rootView;
    this.crossInfoView = crossInfoView;
  }

  @Override
  @NonNull
  public StockCrossInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockCrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, so bind casts the
    // right view; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_stock_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockCrossBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StockCrossInfoView crossInfoView = (StockCrossInfoView) rootView;
    return new LayoutStockCrossBinding((StockCrossInfoView) rootView, crossInfoView);
  }
}
