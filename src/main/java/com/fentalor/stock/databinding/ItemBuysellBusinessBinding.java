/*
 * Binds the item_buysell_business layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up three TextViews by id and casts the root to LinearLayout. The
 * result keeps these views as final fields, so callers set text on them directly instead of
 * calling findViewById each time the views are updated.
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

public final class ItemBuysellBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView buysellCountTv;

  @NonNull
  public final TextView buysellNumberTv;

  @NonNull
  public final TextView buysellPriceTv;

  /**
   * Refers to the same view object as root, because bind passes the cast rootView for both
   * arguments.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemBuysellBusinessBinding(@NonNull LinearLayout root,
      @NonNull TextView buysellCountTv, @NonNull TextView buysellNumberTv,
      @NonNull TextView buysellPriceTv, @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.buysellCountTv = buysellCountTv;
    this.buysellNumberTv = buysellNumberTv;
    this.buysellPriceTv = buysellPriceTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBuysellBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuysellBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build layout params that
    // suit that parent. When attaching is asked for, the addView call below does it instead.
    View root = inflater.inflate(R.layout.item_buysell_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuysellBusinessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block exits on the first missing view. Lookups run in the order count, number,
    // price, so if both number and price are absent, only number is reported.
    missingId: {
      id = R.id.buysell_count_tv;
      TextView buysellCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buysellCountTv == null) {
        break missingId;
      }

      id = R.id.buysell_number_tv;
      TextView buysellNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (buysellNumberTv == null) {
        break missingId;
      }

      id = R.id.buysell_price_tv;
      TextView buysellPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (buysellPriceTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemBuysellBusinessBinding((LinearLayout) rootView, buysellCountTv,
          buysellNumberTv, buysellPriceTv, rootLayout);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
