/*
 * Binds the item_deal_statics layout, whose root is a LinearLayout, exposing a progress container,
 * its progress bar and six text views. bind checks the ids in declaration order, stops at the
 * first missing one with a NullPointerException that names it, and builds the binding only when
 * all are found. The root also appears twice: privately as rootView behind getRoot, and publicly
 * as rootLayout. Both hold the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemDealStaticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same object as rootView. It is not looked up by id, so it can never be the cause of
   * a missing-view error.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvNeutral;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvVolume;

  private ItemDealStaticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerProgress, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvBuy, @NonNull TextView tvNeutral,
      @NonNull TextView tvPrice, @NonNull TextView tvProportion, @NonNull TextView tvSell,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.containerProgress = containerProgress;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvBuy = tvBuy;
    this.tvNeutral = tvNeutral;
    this.tvPrice = tvPrice;
    this.tvProportion = tvProportion;
    this.tvSell = tvSell;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout attributes wait
    // until a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_deal_statics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealStaticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_progress;
      LinearLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence, after two lookups and before six more. A
      // non-LinearLayout root throws ClassCastException here, and id still holds progress_bar
      // because nothing is looked up on this line.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_neutral;
      TextView tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      // This is the last of eight id checks. For example, if only tv_volume is absent, the seven
      // earlier views are found and then dropped, and the message names tv_volume.
      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same reference, cast twice from the one root.
      return new ItemDealStaticsBinding((LinearLayout) rootView, containerProgress, progressBar,
          rootLayout, tvBuy, tvNeutral, tvPrice, tvProportion, tvSell, tvVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
