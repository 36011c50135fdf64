/*
 * Binds layout_search_flow, whose root view is itself the StockFlowLayout, so no child lookup is
 * needed and flowLayout and rootView refer to the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.StockFlowLayout;

public final class LayoutSearchFlowBinding implements ViewBinding {
  @NonNull
  private final StockFlowLayout rootView;

  @NonNull
  public final StockFlowLayout flowLayout;

  private LayoutSearchFlowBinding(@NonNull StockFlowLayout rootView,
      @NonNull StockFlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public StockFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFlowBinding bind(@NonNull View rootView) {
    // No lookup here would fail on a null root, so this check makes a null argument throw instead
    // of yielding a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a StockFlowLayout.
    StockFlowLayout flowLayout = (StockFlowLayout) rootView;

    return new LayoutSearchFlowBinding((StockFlowLayout) rootView, flowLayout);
  }
}
