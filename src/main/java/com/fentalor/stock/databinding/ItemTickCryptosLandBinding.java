/*
 * Binds the item_tick_cryptos_land layout, a LinearLayout row whose four children share their ids
 * with the item_tick_cryptos binding. Here tv_price is typed as AutoSizeAppCompatTextView as well
 * as tv_count. Inflation produces the tree and passes it to bind. bind resolves iv_direction,
 * tv_count, tv_name and tv_price in that order and returns an instance only when all four exist.
 * The two classes have only ViewBinding in common, so code handling both layouts must reach
 * priceView through each binding's own type.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemTickCryptosLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView directionView;

  @NonNull
  public final AutoSizeAppCompatTextView countView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AutoSizeAppCompatTextView priceView;

  private ItemTickCryptosLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView directionView, @NonNull AutoSizeAppCompatTextView countView,
      @NonNull AppCompatTextView nameView, @NonNull AutoSizeAppCompatTextView priceView) {
    this.rootView = rootView;
    this.directionView = directionView;
    this.countView = countView;
    this.nameView = nameView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTickCryptosLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTickCryptosLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added afterwards only when attachToParent is true; a null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.item_tick_cryptos_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTickCryptosLandBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_direction;
      ImageView directionView = ViewBindings.findChildViewById(rootView, id);
      if (directionView == null) {
        break missingId;
      }

      // Missing ids are reported in lookup order, so with tv_count and tv_name both absent the
      // message names tv_count.
      id = R.id.tv_count;
      AutoSizeAppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // If tv_price in this layout is not the auto-size class, the lookup result fails its cast
      // here with ClassCastException instead of taking the missing-view path.
      AutoSizeAppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      return new ItemTickCryptosLandBinding((LinearLayout) rootView, directionView, countView,
          nameView, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
