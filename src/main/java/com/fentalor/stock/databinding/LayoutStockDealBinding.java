/*
 * Wraps the layout_stock_deal resource, whose root is the StockDealView from the stockdetail
 * package. No child view is exposed, so getRoot is the only accessor. inflate builds the tree,
 * adds it to parent only when asked, and hands the root to bind for a cast.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockDealView;

public final class LayoutStockDealBinding implements ViewBinding {
  @NonNull
  private final StockDealView rootView;

  private LayoutStockDealBinding(@NonNull StockDealView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockDealView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stock_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockDealBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException rather than the named
    // NullPointerException above.
    return new LayoutStockDealBinding((StockDealView) rootView);
  }
}
