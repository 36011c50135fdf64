/*
 * Binds the item_topic_stock layout, a LinearLayout root that holds three TextViews, to typed
 * fields. Both inflate overloads lead into bind. bind finds stock_chg_tv, stock_code_tv and
 * stock_name_tv in that order and builds the binding only when all three exist. Otherwise it
 * throws with the name of the first one missing.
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

public final class ItemTopicStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stockChgTv;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockNameTv;

  private ItemTopicStockBinding(@NonNull LinearLayout rootView, @NonNull TextView stockChgTv,
      @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv) {
    this.rootView = rootView;
    this.stockChgTv = stockChgTv;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so attachment, when requested, happens through addView on parent;
   * parent must then be non-null. Either way, the returned root is the inflated LinearLayout.
   */
  @NonNull
  public static ItemTopicStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicStockBinding bind(@NonNull View rootView) {
    int id;
    // A failure leaves this block by break with id still set to the ID just searched, so the
    // message after the block names the missing view.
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

      // The cast requires rootView to be a LinearLayout; any other root type fails here with
      // ClassCastException, even if all three IDs were found.
      return new ItemTopicStockBinding((LinearLayout) rootView, stockChgTv, stockCodeTv,
          stockNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
