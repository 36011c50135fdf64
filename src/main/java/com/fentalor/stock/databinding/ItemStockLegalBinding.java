/*
 * Binds the item_stock_legal layout: a LinearLayout root holding four text views for investor name
 * and ownership change, number and proportion. inflate builds the tree, attaches it to a parent
 * only on request, and passes it to bind. bind finds each child by id and returns a binding only
 * if all four are present; otherwise it throws, naming the first missing id in lookup order.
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

public final class ItemStockLegalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView investorName;

  @NonNull
  public final TextView ownershipChange;

  @NonNull
  public final TextView ownershipNumber;

  @NonNull
  public final TextView ownershipProportion;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemStockLegalBinding(@NonNull LinearLayout rootView, @NonNull TextView investorName,
      @NonNull TextView ownershipChange, @NonNull TextView ownershipNumber,
      @NonNull TextView ownershipProportion) {
    this.rootView = rootView;
    this.investorName = investorName;
    this.ownershipChange = ownershipChange;
    this.ownershipNumber = ownershipNumber;
    this.ownershipProportion = ownershipProportion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout parameters. Attaching happens below so that bind
    // receives the inflated root; attachToRoot true would have made inflate return parent instead.
    View root = inflater.inflate(R.layout.item_stock_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockLegalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.investor_name_tv;
      TextView investorName = ViewBindings.findChildViewById(rootView, id);
      if (investorName == null) {
        break missingId;
      }

      id = R.id.ownership_change_tv;
      TextView ownershipChange = ViewBindings.findChildViewById(rootView, id);
      if (ownershipChange == null) {
        break missingId;
      }

      id = R.id.ownership_number_tv;
      TextView ownershipNumber = ViewBindings.findChildViewById(rootView, id);
      if (ownershipNumber == null) {
        break missingId;
      }

      id = R.id.ownership_proportion_tv;
      TextView ownershipProportion = ViewBindings.findChildViewById(rootView, id);
      if (ownershipProportion == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. With all children present, a root
      // that is not a LinearLayout throws ClassCastException here.
      return new ItemStockLegalBinding((LinearLayout) rootView, investorName, ownershipChange,
          ownershipNumber, ownershipProportion);
    }
    // id still holds the value set before the failed lookup, e.g. ownership_number_tv when the
    // first two were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
