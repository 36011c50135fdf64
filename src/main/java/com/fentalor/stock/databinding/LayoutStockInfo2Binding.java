/*
 * Binds a layout whose LinearLayout root holds a StockItem2, a WarrantSelectedView, a divider and
 * a warrant search text view. A caller can call inflate, which builds the view tree and passes its
 * root to bind, or call bind directly on a root it already has. bind finds each required child by
 * id and returns a holder whose fields point at those views. It throws as soon as one child is
 * absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.StockItem2;
import com.fentalor.stock.module.quote.warrant.view.WarrantSelectedView;

public final class LayoutStockInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StockItem2 stockInfo;

  @NonNull
  public final WarrantSelectedView warrantInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView warrantSearchTv;

  private LayoutStockInfo2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull StockItem2 stockInfo,
      @NonNull WarrantSelectedView warrantInfo, @NonNull View divider,
      @NonNull TextView warrantSearchTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.stockInfo = stockInfo;
    this.warrantInfo = warrantInfo;
    this.divider = divider;
    this.warrantSearchTv = warrantSearchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params made for that parent, but the root is
    // not attached here. With attach set to true, LayoutInflater would return the parent instead
    // of this layout's own root.
    View root = inflater.inflate(R.layout.layout_stock_info2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockInfo2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.layout_stock_info;
      // findChildViewById searches only the root's children and their descendants, so the root's
      // own id never matches here.
      StockItem2 stockInfo = ViewBindings.findChildViewById(rootView, id);
      if (stockInfo == null) {
        break missingId;
      }

      id = R.id.layout_warrant_info;
      WarrantSelectedView warrantInfo = ViewBindings.findChildViewById(rootView, id);
      if (warrantInfo == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.warrant_search_tv;
      TextView warrantSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (warrantSearchTv == null) {
        break missingId;
      }

      return new LayoutStockInfo2Binding((LinearLayout) rootView, rootLayout, stockInfo, warrantInfo,
          divider, warrantSearchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
