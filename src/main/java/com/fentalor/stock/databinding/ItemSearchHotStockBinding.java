/*
 * Binds the item_search_hot_stock layout, a LinearLayout root holding two TextViews, to the typed
 * fields stockName and stockRoc. Both inflate overloads end in bind, which looks up each child by
 * id and either returns a complete binding or throws. A caller inflates once, keeps the binding,
 * and uses the fields instead of repeated lookups.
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

public final class ItemSearchHotStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView stockRoc;

  private ItemSearchHotStockBinding(@NonNull LinearLayout rootView, @NonNull TextView stockName,
      @NonNull TextView stockRoc) {
    this.rootView = rootView;
    this.stockName = stockName;
    this.stockRoc = stockRoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived LayoutParams and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attaching is
    // done by hand below. A null parent with attachToParent true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_search_hot_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotStockBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so when a lookup returns null the break leaves it pointing at
    // the first missing view, and the message below names that view.
    missingId: {
      id = R.id.tv_stock_name;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_roc;
      TextView stockRoc = ViewBindings.findChildViewById(rootView, id);
      if (stockRoc == null) {
        break missingId;
      }

      return new ItemSearchHotStockBinding((LinearLayout) rootView, stockName, stockRoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
