/*
 * Gives typed access to the five text views of the item_constiuent_stock layout under a
 * LinearLayout root. inflate builds the layout, attaches it to the parent only when asked, and
 * passes the root to bind. bind looks each id up in turn and throws on the first one missing;
 * otherwise it stores all five views in final fields.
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

public final class ItemConstiuentStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stockChgTv;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView stockPriceTv;

  @NonNull
  public final TextView tvDelay;

  /**
   * Called only from bind once all five views are found, so none of the fields is ever null.
   */
  private ItemConstiuentStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stockChgTv, @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv,
      @NonNull TextView stockPriceTv, @NonNull TextView tvDelay) {
    this.rootView = rootView;
    this.stockChgTv = stockChgTv;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
    this.stockPriceTv = stockPriceTv;
    this.tvDelay = tvDelay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConstiuentStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConstiuentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_constiuent_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConstiuentStockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // With the five lookups in this order, a layout lacking both stock_code_tv and tv_delay is
    // reported as missing stock_code_tv.
    missingId: {
      id = R.id.stock_chg_tv;
      TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
      if (stockChgTv == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.stock_price_tv;
      TextView stockPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stockPriceTv == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast comes after every lookup, so a missing id is
      // reported before a wrong root type.
      return new ItemConstiuentStockBinding((LinearLayout) rootView, stockChgTv, stockCodeTv,
          stockNameTv, stockPriceTv, tvDelay);
    }
    // id holds the lookup that broke out, so the message ends with that view's full resource name,
    // such as id/tv_delay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
