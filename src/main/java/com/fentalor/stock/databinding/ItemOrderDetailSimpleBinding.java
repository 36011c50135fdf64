/*
 * Binds the item_order_detail_simple layout, a LinearLayout root with five TextViews. Each field
 * drops the item_ prefix of its id; for example, tvAmount is found under item_tv_amount, and
 * direction, price, state and volume follow the same pattern. inflate builds the view and hands it
 * to bind. bind fetches the five views in that order and, at the first absent id, throws before
 * any instance exists.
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

public final class ItemOrderDetailSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVolume;

  /**
   * Stores the root and the five TextViews unchanged. Only bind calls it, after every lookup has
   * returned non-null.
   */
  private ItemOrderDetailSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvDirection, @NonNull TextView tvPrice, @NonNull TextView tvState,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDirection = tvDirection;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. Attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_order_detail_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below. Example: if item_tv_price is missing, amount
    // and direction are found, id is R.id.item_tv_price, and state and volume are never looked up.
    missingId: {
      id = R.id.item_tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.item_tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.item_tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.item_tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.item_tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed. If the root is not a LinearLayout,
      // it throws ClassCastException here.
      return new ItemOrderDetailSimpleBinding((LinearLayout) rootView, tvAmount, tvDirection,
          tvPrice, tvState, tvVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
