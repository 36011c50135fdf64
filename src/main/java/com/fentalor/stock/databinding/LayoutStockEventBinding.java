/*
 * Wraps layout_stock_event, whose root is a StockEventView. inflate builds the tree, adds it to
 * parent only on request, and passes the root to bind. bind casts the root and keeps it as both
 * the view returned by getRoot and the public eventView field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockEventView;

public final class LayoutStockEventBinding implements ViewBinding {
  @NonNull
  private final StockEventView rootView;

  @NonNull
  public final StockEventView eventView;

  private LayoutStockEventBinding(@NonNull StockEventView rootView,
      @NonNull StockEventView eventView) {
    this.rootView = rootView;
    this.eventView = eventView;
  }

  @Override
  @NonNull
  public StockEventView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the StockEventView as the returned view; addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_stock_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockEventBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    StockEventView eventView = (StockEventView) rootView;
    return new LayoutStockEventBinding((StockEventView) rootView, eventView);
  }
}
