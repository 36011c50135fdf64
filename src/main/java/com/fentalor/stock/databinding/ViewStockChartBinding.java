/*
 * Wraps the view_stock_chart layout, whose root is itself a ChartsPortLayout, so rootView and
 * chartsPort refer to the same object. inflate builds a standalone view and adds it to parent only
 * when attachToParent is true. bind does no child lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.port.ChartsPortLayout;

public final class ViewStockChartBinding implements ViewBinding {
  @NonNull
  private final ChartsPortLayout rootView;

  @NonNull
  public final ChartsPortLayout chartsPort;

  private ViewStockChartBinding(@NonNull ChartsPortLayout rootView,
      @NonNull ChartsPortLayout chartsPort) {
    this.rootView = rootView;
    this.chartsPort = chartsPort;
  }

  @Override
  @NonNull
  public ChartsPortLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStockChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without attaching the view. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_stock_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStockChartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when rootView is not a ChartsPortLayout. That is the only
    // check bind makes beyond null.
    ChartsPortLayout chartsPort = (ChartsPortLayout) rootView;

    return new ViewStockChartBinding((ChartsPortLayout) rootView, chartsPort);
  }
}
