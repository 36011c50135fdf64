/*
 * Binds the change, count, stock name and sub name text views of a fund flow item layout that is
 * inflated straight into a caller's container. inflate adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that container rather than a view created from the
 * layout. bind throws, naming the first missing id, if any of the four views is absent.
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

public final class FundFlowItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView subStockName;

  private FundFlowItemViewBinding(@NonNull View rootView, @NonNull TextView change,
      @NonNull TextView count, @NonNull TextView stockName, @NonNull TextView subStockName) {
    this.rootView = rootView;
    this.change = change;
    this.count = count;
    this.stockName = stockName;
    this.subStockName = subStockName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FundFlowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with the message
    // parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent; its return value is dropped
    // because bind works on parent.
    inflater.inflate(R.layout.fund_flow_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FundFlowItemViewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.tv_sub_stock_name;
      TextView subStockName = ViewBindings.findChildViewById(rootView, id);
      if (subStockName == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root here.
      return new FundFlowItemViewBinding(rootView, change, count, stockName, subStockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
