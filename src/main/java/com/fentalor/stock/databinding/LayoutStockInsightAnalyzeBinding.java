/*
 * Binds a layout whose root is itself an InsightAnalyzeView and that has no child ids, so no child
 * lookups are needed. inflate builds the view and passes it to bind. bind checks for null, casts
 * the root and stores it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.InsightAnalyzeView;

public final class LayoutStockInsightAnalyzeBinding implements ViewBinding {
  @NonNull
  private final InsightAnalyzeView rootView;

  @NonNull
  public final InsightAnalyzeView rootLayout;

  private LayoutStockInsightAnalyzeBinding(@NonNull InsightAnalyzeView rootView,
      @NonNull InsightAnalyzeView rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public InsightAnalyzeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockInsightAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockInsightAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the check below, so the
    // inflated view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_stock_insight_analyze, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockInsightAnalyzeBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an InsightAnalyzeView fails with ClassCastException.
    InsightAnalyzeView rootLayout = (InsightAnalyzeView) rootView;
    InsightAnalyzeView rootLayout1 = rootLayout;

    return new LayoutStockInsightAnalyzeBinding(rootLayout, rootLayout1);
  }
}
