/*
 * Binds a layout whose root is a StockNewsView with no child ids. The binding holds only that
 * root. inflate builds it unattached and then calls bind, which null-checks and casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockNewsView;

public final class LayoutStockNewsBinding implements ViewBinding {
  @NonNull
  private final StockNewsView rootView;

  private LayoutStockNewsBinding(@NonNull StockNewsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockNewsView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root fitting layout params. Attaching is done by the check below so
    // that bind gets this root.
    View root = inflater.inflate(R.layout.layout_stock_news, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockNewsBinding bind(@NonNull View rootView) {
    // Fails with the message rootView on null input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a StockNewsView.
    return new LayoutStockNewsBinding((StockNewsView) rootView);
  }
}
