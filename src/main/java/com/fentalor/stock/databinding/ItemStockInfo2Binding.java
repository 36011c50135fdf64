/*
 * Binds the item_stock_info2 layout's six text views, among them stockName of type
 * AutoSizeAppCompatTextView, to typed fields so callers avoid repeated id lookups. inflate places
 * the layout's views directly into the given parent. bind then treats that parent itself as the
 * root, so getRoot returns the caller's container rather than a newly inflated view. A binding is
 * built only after every required child is found; otherwise bind throws.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemStockInfo2Binding implements ViewBinding {
  /**
   * The container passed to inflate or bind; it is never one of the looked-up children and is what
   * getRoot returns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView delay;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView roc;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final AutoSizeAppCompatTextView stockName;

  private ItemStockInfo2Binding(@NonNull View rootView, @NonNull TextView change,
      @NonNull TextView delay, @NonNull TextView price, @NonNull TextView roc,
      @NonNull TextView stockCode, @NonNull AutoSizeAppCompatTextView stockName) {
    this.rootView = rootView;
    this.change = change;
    this.delay = delay;
    this.price = price;
    this.roc = roc;
    this.stockCode = stockCode;
    this.stockName = stockName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required here: the layout is attached into it and it then serves as the root
    // for bind. A null therefore fails fast, naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to a non-null parent, so no addView follows.
    // Its return value is not needed because bind searches from parent.
    inflater.inflate(R.layout.item_stock_info2, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemStockInfo2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each step overwrites id before searching, so a break out of this block leaves id holding the
    // one that failed. The search order decides which id is named when several are absent.
    missingId: {
      id = R.id.tv_change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView roc = ViewBindings.findChildViewById(rootView, id);
      if (roc == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      // The generic result is cast to the variable's type on assignment, so a view with this id
      // that is not an AutoSizeAppCompatTextView throws ClassCastException rather than yielding
      // null.
      AutoSizeAppCompatTextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      return new ItemStockInfo2Binding(rootView, change, delay, price, roc, stockCode, stockName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
