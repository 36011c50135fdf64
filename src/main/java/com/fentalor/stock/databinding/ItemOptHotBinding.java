/*
 * Gives typed access to the five required children of the item_opt_hot layout under a
 * ConstraintLayout root: one image view and four text views. inflate creates the tree without
 * attaching it, optionally adds it to the parent, then calls bind. bind resolves the children one
 * by one and builds the instance only when all five are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemOptHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final, so callers can change the views' content but cannot swap in other
   * views.
   */
  @NonNull
  public final ImageView optHotLike;

  @NonNull
  public final TextView optHotName;

  @NonNull
  public final TextView optHotRoc;

  @NonNull
  public final TextView optHotStockReason;

  @NonNull
  public final TextView tvStockDelay;

  private ItemOptHotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView optHotLike,
      @NonNull TextView optHotName, @NonNull TextView optHotRoc,
      @NonNull TextView optHotStockReason, @NonNull TextView tvStockDelay) {
    this.rootView = rootView;
    this.optHotLike = optHotLike;
    this.optHotName = optHotName;
    this.optHotRoc = optHotRoc;
    this.optHotStockReason = optHotStockReason;
    this.tvStockDelay = tvStockDelay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so the returned view is the row
    // itself and the parent only provides layout params.
    View root = inflater.inflate(R.layout.item_opt_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptHotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null ends the search. If opt_hot_roc is absent,
    // id stays R.id.opt_hot_roc and the stock reason and delay views are not checked.
    missingId: {
      id = R.id.opt_hot_like;
      ImageView optHotLike = ViewBindings.findChildViewById(rootView, id);
      if (optHotLike == null) {
        break missingId;
      }

      id = R.id.opt_hot_name;
      TextView optHotName = ViewBindings.findChildViewById(rootView, id);
      if (optHotName == null) {
        break missingId;
      }

      id = R.id.opt_hot_roc;
      TextView optHotRoc = ViewBindings.findChildViewById(rootView, id);
      if (optHotRoc == null) {
        break missingId;
      }

      id = R.id.opt_hot_stock_reason;
      TextView optHotStockReason = ViewBindings.findChildViewById(rootView, id);
      if (optHotStockReason == null) {
        break missingId;
      }

      id = R.id.tv_stock_delay;
      TextView tvStockDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDelay == null) {
        break missingId;
      }

      return new ItemOptHotBinding((ConstraintLayout) rootView, optHotLike, optHotName, optHotRoc,
          optHotStockReason, tvStockDelay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
