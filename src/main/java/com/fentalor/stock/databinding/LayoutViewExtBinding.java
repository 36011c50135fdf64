/*
 * Binds layout_view_ext, a layout consisting only of a StockExtraTipView root. inflate produces
 * the view, attaches it when requested, and passes it to bind. bind casts the root and stores it
 * twice, as rootView and as extraTip.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockExtraTipView;

public final class LayoutViewExtBinding implements ViewBinding {
  @NonNull
  private final StockExtraTipView rootView;

  @NonNull
  public final StockExtraTipView extraTip;

  private LayoutViewExtBinding(@NonNull StockExtraTipView rootView,
      @NonNull StockExtraTipView extraTip) {
    this.rootView = rootView;
    this.extraTip = extraTip;
  }

  @Override
  @NonNull
  public StockExtraTipView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_ext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a root of the wrong type fails only after it has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutViewExtBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // extraTip and rootView are one object; a root of another class throws ClassCastException
    // here.
    StockExtraTipView extraTip = (StockExtraTipView) rootView;

    return new LayoutViewExtBinding((StockExtraTipView) rootView, extraTip);
  }
}
