/*
 * Binds the item_tick_detail layout, a LinearLayout whose root is exposed twice, through getRoot
 * and through the container field. Beside it sit an ImageView and five TextViews for date, deal
 * type, exchange, price and volume. inflate builds the tree and delegates to bind, which checks
 * the children one at a time and builds the instance only when all six are present. container and
 * rootView are the same object, so changes made through either field affect the same view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemTickDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills this with the root view itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView directionView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView dealTypeView;

  @NonNull
  public final TextView exchangeView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView volumeView;

  private ItemTickDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView directionView, @NonNull TextView dateView,
      @NonNull TextView dealTypeView, @NonNull TextView exchangeView, @NonNull TextView priceView,
      @NonNull TextView volumeView) {
    this.rootView = rootView;
    this.container = container;
    this.directionView = directionView;
    this.dateView = dateView;
    this.dealTypeView = dealTypeView;
    this.exchangeView = exchangeView;
    this.priceView = priceView;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is returned detached, with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTickDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_direction;
      ImageView directionView = ViewBindings.findChildViewById(rootView, id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.tv_deal_type;
      TextView dealTypeView = ViewBindings.findChildViewById(rootView, id);
      if (dealTypeView == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView exchangeView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // tv_volume is checked last; with only tv_date and tv_volume missing, the error names
      // tv_date, because the first break wins.
      id = R.id.tv_volume;
      TextView volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      return new ItemTickDetailBinding((LinearLayout) rootView, container, directionView, dateView,
          dealTypeView, exchangeView, priceView, volumeView);
    }
    // Control reaches here only through a break, so id is always the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
