/*
 * Binds a second plate entry layout: four text views for name, price, change and rate under a
 * ConstraintLayout root. inflate builds the views and calls bind, which looks up each text by id
 * and returns them with the root, or throws naming the first id that is missing. It has no bottom
 * line view, but its four text ids have the same names as in MarketPlateItemBinding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class MarketPlateItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView plateItemChangeTv;

  @NonNull
  public final TextView plateItemNameTv;

  @NonNull
  public final TextView plateItemPriceTv;

  @NonNull
  public final TextView plateItemRocTv;

  private MarketPlateItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView plateItemChangeTv, @NonNull TextView plateItemNameTv,
      @NonNull TextView plateItemPriceTv, @NonNull TextView plateItemRocTv) {
    this.rootView = rootView;
    this.plateItemChangeTv = plateItemChangeTv;
    this.plateItemNameTv = plateItemNameTv;
    this.plateItemPriceTv = plateItemPriceTv;
    this.plateItemRocTv = plateItemRocTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPlateItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is never attached and its XML layout params are not applied
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPlateItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.market_plate_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPlateItem2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Checks run change, name, price, rate; if name and rate are both missing, plate_item_name_tv
    // is the one named.
    missingId: {
      id = R.id.plate_item_change_tv;
      TextView plateItemChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (plateItemChangeTv == null) {
        break missingId;
      }

      id = R.id.plate_item_name_tv;
      TextView plateItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (plateItemNameTv == null) {
        break missingId;
      }

      id = R.id.plate_item_price_tv;
      TextView plateItemPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (plateItemPriceTv == null) {
        break missingId;
      }

      id = R.id.plate_item_roc_tv;
      TextView plateItemRocTv = ViewBindings.findChildViewById(rootView, id);
      if (plateItemRocTv == null) {
        break missingId;
      }

      return new MarketPlateItem2Binding((ConstraintLayout) rootView, plateItemChangeTv,
          plateItemNameTv, plateItemPriceTv, plateItemRocTv);
    }
    // Reached only by a break, with id naming the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
