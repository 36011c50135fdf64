/*
 * Wraps layout_stock_broker_bmp, whose top view is a StockBrokerBmpView; the binding holds only
 * that root and does no child lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockBrokerBmpView;

public final class LayoutStockBrokerBmpBinding implements ViewBinding {
  @NonNull
  private final StockBrokerBmpView rootView;

  private LayoutStockBrokerBmpBinding(@NonNull StockBrokerBmpView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockBrokerBmpView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockBrokerBmpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockBrokerBmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stock_broker_bmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after the optional addView, on the inflated root rather than on parent.
    return bind(root);
  }

  @NonNull
  public static LayoutStockBrokerBmpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a StockBrokerBmpView.
    return new LayoutStockBrokerBmpBinding((StockBrokerBmpView) rootView);
  }
}
