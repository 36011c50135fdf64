/*
 * Wraps layout_stock_broker, whose root is a BrokerView. The binding exposes nothing but that
 * root, so any child access goes through the BrokerView itself.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.BrokerView;

public final class LayoutStockBrokerBinding implements ViewBinding {
  @NonNull
  private final BrokerView rootView;

  private LayoutStockBrokerBinding(@NonNull BrokerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BrokerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than parent, so bind gets the BrokerView
    // even when attaching is requested.
    View root = inflater.inflate(R.layout.layout_stock_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockBrokerBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView; a root that is not a BrokerView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStockBrokerBinding((BrokerView) rootView);
  }
}
