/*
 * Wraps layout_stock_broker_traditional, whose root is a StockBrokerTraditionalView. The binding
 * keeps only that root, so it adds no view lookups of its own.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockBrokerTraditionalView;

public final class LayoutStockBrokerTraditionalBinding implements ViewBinding {
  @NonNull
  private final StockBrokerTraditionalView rootView;

  private LayoutStockBrokerTraditionalBinding(@NonNull StockBrokerTraditionalView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockBrokerTraditionalView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockBrokerTraditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockBrokerTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new StockBrokerTraditionalView itself, which is what
    // bind casts. Attaching is done afterwards only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stock_broker_traditional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockBrokerTraditionalBinding bind(@NonNull View rootView) {
    // Rejects a null root early with the message rootView, before the cast below, which throws
    // ClassCastException on any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStockBrokerTraditionalBinding((StockBrokerTraditionalView) rootView);
  }
}
