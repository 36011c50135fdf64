/*
 * Wraps layout_stock_bottom, whose root is itself a StockBottomView, so the binding does no child
 * lookups and both fields refer to that root view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockBottomView;

public final class LayoutStockBottomBinding implements ViewBinding {
  @NonNull
  private final StockBottomView rootView;

  /**
   * Same instance as rootView, taken from one cast in bind.
   */
  @NonNull
  public final StockBottomView bottomView;

  private LayoutStockBottomBinding(@NonNull StockBottomView rootView,
      @NonNull StockBottomView bottomView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public StockBottomView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done on the next lines.
    View root = inflater.inflate(R.layout.layout_stock_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockBottomBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException if the root is any other view type.
    StockBottomView bottomView = (StockBottomView) rootView;

    return new LayoutStockBottomBinding((StockBottomView) rootView, bottomView);
  }
}
