/*
 * Wraps the item_trade_grey_list layout: a LinearLayout root with four text views. Three of them
 * are the app's AutoSizeTextView type and one is a plain TextView. First inflate builds the view
 * tree. Then bind resolves tv_latest_price, tv_roc, tv_stock_code and tv_stock_name in that order
 * and passes them to the private constructor.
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
import com.fentalor.stock.views.AutoSizeTextView;

public final class ItemTradeGreyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AutoSizeTextView, so bind assigns the found view to that type; a view of another type
   * under tv_latest_price fails in bind with ClassCastException.
   */
  @NonNull
  public final AutoSizeTextView tvLatestPrice;

  @NonNull
  public final AutoSizeTextView tvRoc;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AutoSizeTextView tvStockName;

  private ItemTradeGreyListBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSizeTextView tvLatestPrice, @NonNull AutoSizeTextView tvRoc,
      @NonNull TextView tvStockCode, @NonNull AutoSizeTextView tvStockName) {
    this.rootView = rootView;
    this.tvLatestPrice = tvLatestPrice;
    this.tvRoc = tvRoc;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeGreyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; when it is true, the inflated row is
   * appended after parent's existing children through addView.
   */
  @NonNull
  public static ItemTradeGreyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trade_grey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeGreyListBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the value left after a break names the missing view; if
    // tv_latest_price is found but tv_roc is not, it holds tv_roc.
    int id;
    missingId: {
      id = R.id.tv_latest_price;
      AutoSizeTextView tvLatestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      AutoSizeTextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AutoSizeTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      return new ItemTradeGreyListBinding((LinearLayout) rootView, tvLatestPrice, tvRoc,
          tvStockCode, tvStockName);
    }
    // Reached only through a break; it turns id into a resource name and fails with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
