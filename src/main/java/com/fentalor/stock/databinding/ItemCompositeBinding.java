/*
 * Binds the item_composite layout. inflate builds the view tree, and bind looks up four TextViews
 * by id and then casts the root to LinearLayout. Callers reach newPrice, tvStockChg, tvStockChgV
 * and tvStockName as final fields. All four are required; the first missing one ends bind with a
 * NullPointerException naming its id.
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

public final class ItemCompositeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView tvStockChg;

  /**
   * This field is bound from tv_stock_chg_v, an id separate from tv_stock_chg, so the two fields
   * hold distinct views.
   */
  @NonNull
  public final TextView tvStockChgV;

  @NonNull
  public final TextView tvStockName;

  private ItemCompositeBinding(@NonNull LinearLayout root, @NonNull TextView newPrice,
      @NonNull TextView tvStockChg, @NonNull TextView tvStockChgV, @NonNull TextView tvStockName) {
    this.root = root;
    this.newPrice = newPrice;
    this.tvStockChg = tvStockChg;
    this.tvStockChgV = tvStockChgV;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root's layout params be built for that parent.
    // The inflater then returns the root itself for bind.
    View root = inflater.inflate(R.layout.item_composite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompositeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go new_price, tv_stock_chg, tv_stock_chg_v, tv_stock_name. If only tv_stock_name is
    // missing, the first three succeed and id is R.id.tv_stock_name when the break runs.
    missingId: {
      id = R.id.new_price;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_chg;
      TextView tvStockChg = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChg == null) {
        break missingId;
      }

      id = R.id.tv_stock_chg_v;
      TextView tvStockChgV = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChgV == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemCompositeBinding((LinearLayout) rootView, newPrice, tvStockChg, tvStockChgV,
          tvStockName);
    }
    // The message gives the full resource name, so a failure points straight at the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
