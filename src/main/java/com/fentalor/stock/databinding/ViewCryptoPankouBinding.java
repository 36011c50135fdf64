/*
 * Fills a caller-supplied ViewGroup with the view_crypto_pankou layout and exposes its grid and
 * StockBasicView children. The root here is the parent itself: inflate adds the layout's views
 * into parent and bind runs on parent. getRoot therefore returns the container the caller passed
 * in.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockBasicView;

public final class ViewCryptoPankouBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GridLayout pankouGridLayout;

  @NonNull
  public final StockBasicView stockBasicView;

  private ViewCryptoPankouBinding(@NonNull View rootView, @NonNull GridLayout pankouGridLayout,
      @NonNull StockBasicView stockBasicView) {
    this.rootView = rootView;
    this.pankouGridLayout = pankouGridLayout;
    this.stockBasicView = stockBasicView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCryptoPankouBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite @NonNull, so a null parent fails before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_crypto_pankou, parent);
    // Binds parent, not the inflate result, so the lookups search everything under parent,
    // including any views it held before.
    return bind(parent);
  }

  @NonNull
  public static ViewCryptoPankouBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set.
    int id;
    missingId: {
      id = R.id.pankou_grid_layout;
      GridLayout pankouGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (pankouGridLayout == null) {
        break missingId;
      }

      id = R.id.stock_basic_view;
      StockBasicView stockBasicView = ViewBindings.findChildViewById(rootView, id);
      if (stockBasicView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new ViewCryptoPankouBinding(rootView, pankouGridLayout, stockBasicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
