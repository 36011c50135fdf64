/*
 * Binds the item_commodity_stock layout. inflate creates the view tree, and bind pulls four
 * TextViews out of it by id and casts the root to LinearLayout. The holder keeps them as final
 * fields, so a caller fills the views by setting text on priceTv, rocRateTv, rocTv and
 * stockNameTv. If any of the four is missing, bind throws a NullPointerException naming it.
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

public final class ItemCommodityStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView rocRateTv;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final TextView stockNameTv;

  private ItemCommodityStockBinding(@NonNull LinearLayout root, @NonNull TextView priceTv,
      @NonNull TextView rocRateTv, @NonNull TextView rocTv, @NonNull TextView stockNameTv) {
    this.root = root;
    this.priceTv = priceTv;
    this.rocRateTv = rocRateTv;
    this.rocTv = rocTv;
    this.stockNameTv = stockNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommodityStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, and the result is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commodity_stock, parent, false);
    // addView is called on parent, so a caller passing attachToParent as true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run price, roc rate, roc, then stock name. If roc_tv and stock_name_tv are both
    // absent, id is R.id.roc_tv at the break and only that one is reported.
    missingId: {
      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.roc_rate_tv;
      TextView rocRateTv = ViewBindings.findChildViewById(rootView, id);
      if (rocRateTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      return new ItemCommodityStockBinding((LinearLayout) rootView, priceTv, rocRateTv, rocTv,
          stockNameTv);
    }
    // getResourceName converts the numeric id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
