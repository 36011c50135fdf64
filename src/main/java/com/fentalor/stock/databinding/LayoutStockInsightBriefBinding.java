/*
 * Binds a layout whose single root is an InsightBriefView and which declares no child ids. inflate
 * builds the view without attaching it, then bind null-checks and casts that root. The same
 * reference is stored as both rootView and rootLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.InsightBriefView;

public final class LayoutStockInsightBriefBinding implements ViewBinding {
  @NonNull
  private final InsightBriefView rootView;

  @NonNull
  public final InsightBriefView rootLayout;

  private LayoutStockInsightBriefBinding(@NonNull InsightBriefView rootView,
      @NonNull InsightBriefView rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public InsightBriefView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockInsightBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockInsightBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is attached below only on request.
    View root = inflater.inflate(R.layout.layout_stock_insight_brief, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockInsightBriefBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    InsightBriefView rootLayout = (InsightBriefView) rootView;
    InsightBriefView rootLayout1 = rootLayout;

    return new LayoutStockInsightBriefBinding(rootLayout, rootLayout1);
  }
}
