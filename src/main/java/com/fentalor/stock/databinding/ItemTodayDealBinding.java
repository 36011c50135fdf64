/*
 * Wraps an inflated item_today_deal layout in an object that holds typed references to its
 * LinearLayout root, two Barriers, the scroll_layout ConstraintLayout and ten TextViews, so
 * callers reach those views through fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each required child by id in a fixed order
 * and calls the private constructor only once every lookup has succeeded. A missing child stops
 * the lookups at once and raises a NullPointerException naming that id. All fields are final, so
 * an instance keeps pointing at the same views for its whole life.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemTodayDealBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierAmountEnd;

  @NonNull
  public final Barrier barrierPriceVolumeEnd;

  @NonNull
  public final ConstraintLayout scrollLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAvePrice;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvPL;

  @NonNull
  public final TextView tvVolume;

  private ItemTodayDealBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierAmountEnd, @NonNull Barrier barrierPriceVolumeEnd,
      @NonNull ConstraintLayout scrollLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvAvePrice, @NonNull TextView tvDirection, @NonNull TextView tvLabel,
      @NonNull TextView tvLastPrice, @NonNull TextView tvMarket, @NonNull TextView tvName,
      @NonNull TextView tvNetAmount, @NonNull TextView tvPL, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.barrierAmountEnd = barrierAmountEnd;
    this.barrierPriceVolumeEnd = barrierPriceVolumeEnd;
    this.scrollLayout = scrollLayout;
    this.tvAmount = tvAmount;
    this.tvAvePrice = tvAvePrice;
    this.tvDirection = tvDirection;
    this.tvLabel = tvLabel;
    this.tvLastPrice = tvLastPrice;
    this.tvMarket = tvMarket;
    this.tvName = tvName;
    this.tvNetAmount = tvNetAmount;
    this.tvPL = tvPL;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. A non-null parent still lets it build layout params for
    // the root, while the addView below does the attaching, so root is the layout's own top view
    // and never the parent.
    View root = inflater.inflate(R.layout.item_today_deal, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayDealBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it. id
    // always holds the last id tried, so the message names the first missing view in this lookup
    // order.
    missingId: {
      id = R.id.barrierAmountEnd;
      // findChildViewById searches the views beneath rootView and returns null rather than
      // throwing when none has this id.
      Barrier barrierAmountEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierAmountEnd == null) {
        break missingId;
      }

      id = R.id.barrierPriceVolumeEnd;
      Barrier barrierPriceVolumeEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierPriceVolumeEnd == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ConstraintLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAvePrice;
      TextView tvAvePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvePrice == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNetAmount;
      TextView tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tvPL;
      TextView tvPL = ViewBindings.findChildViewById(rootView, id);
      if (tvPL == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemTodayDealBinding((LinearLayout) rootView, barrierAmountEnd,
          barrierPriceVolumeEnd, scrollLayout, tvAmount, tvAvePrice, tvDirection, tvLabel,
          tvLastPrice, tvMarket, tvName, tvNetAmount, tvPL, tvVolume);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the exception
    // names the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
