/*
 * Wraps the layout_stock_related resource, whose root is itself a StockRelatedView, so bind looks
 * up no children and both fields refer to that root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockRelatedView;

public final class LayoutStockRelatedBinding implements ViewBinding {
  @NonNull
  private final StockRelatedView rootView;

  @NonNull
  public final StockRelatedView stockRelated;

  private LayoutStockRelatedBinding(@NonNull StockRelatedView rootView,
      @NonNull StockRelatedView stockRelated) {
    this.rootView = rootView;
    this.stockRelated = stockRelated;
  }

  @Override
  @NonNull
  public StockRelatedView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the new root, not parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stock_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockRelatedBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException naming the parameter; a non-null root of another
    // class instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StockRelatedView stockRelated = (StockRelatedView) rootView;

    return new LayoutStockRelatedBinding((StockRelatedView) rootView, stockRelated);
  }
}
