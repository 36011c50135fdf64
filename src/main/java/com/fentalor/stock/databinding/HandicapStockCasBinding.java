/*
 * Wraps the handicap_stock_cas layout, whose root is itself a StockCasView, so the binding holds
 * only that root and looks up no children. inflate builds the layout, and bind casts the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockCasView;

public final class HandicapStockCasBinding implements ViewBinding {
  @NonNull
  private final StockCasView rootView;

  private HandicapStockCasBinding(@NonNull StockCasView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockCasView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandicapStockCasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandicapStockCasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handicap_stock_cas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandicapStockCasBinding bind(@NonNull View rootView) {
    // With no child lookups, this check alone rejects a null root before construction; a non-null
    // root of another class fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HandicapStockCasBinding((StockCasView) rootView);
  }
}
