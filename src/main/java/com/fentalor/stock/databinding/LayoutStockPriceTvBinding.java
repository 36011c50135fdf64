/*
 * Binds a layout whose root is a single TextView with no child ids. inflate builds it unattached
 * and passes it to bind. bind null-checks and casts the root, then stores it under two names.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutStockPriceTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rootLayout;

  private LayoutStockPriceTvBinding(@NonNull TextView rootView, @NonNull TextView rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockPriceTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockPriceTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the TextView suitable layout params. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.layout_stock_price_tv, parent, false);
    // With the flag true, a null parent causes NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockPriceTvBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView rootLayout = (TextView) rootView;
    TextView rootLayout1 = rootLayout;

    return new LayoutStockPriceTvBinding(rootLayout, rootLayout1);
  }
}
