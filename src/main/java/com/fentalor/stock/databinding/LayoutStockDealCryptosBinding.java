/*
 * Wraps layout_stock_deal_cryptos, whose root is the StockDealView from the cryptos package, a
 * different class from the stockdetail StockDealView of the same simple name. inflate builds the
 * tree, adds it to parent only when asked, and passes the root to bind, which casts and stores it
 * for getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockDealView;

public final class LayoutStockDealCryptosBinding implements ViewBinding {
  @NonNull
  private final StockDealView rootView;

  private LayoutStockDealCryptosBinding(@NonNull StockDealView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockDealView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockDealCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockDealCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets bind receive the layout root; adding to parent is done separately
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_stock_deal_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockDealCryptosBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStockDealCryptosBinding((StockDealView) rootView);
  }
}
