/*
 * Binds the margin stock title row, whose root is an HVScrollLayout, to fourteen typed child
 * references: twelve TextViews, one HVScrolllView and one LandTitleContainer. The inflate
 * overloads create the tree and pass its root to bind, the only place where instances are built.
 * bind fetches each child by id in a fixed order and fails fast on the first one missing. The
 * result is an immutable holder, so code updating the title cells works through these fields
 * instead of searching the tree itself.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutMarginStockTitleBinding implements ViewBinding {
  /**
   * The HVScrollLayout that bind received, returned as-is by getRoot.
   */
  @NonNull private final HVScrollLayout rootView;

  @NonNull public final TextView amountTv;

  @NonNull public final TextView ampTv;

  @NonNull public final TextView changeTv;

  /**
   * Typed as the project's own scroll view. bind assigns the generic lookup result to this type,
   * so a view with this id but another class fails there with a ClassCastException.
   */
  @NonNull public final HVScrolllView hvsTitleScrollview;

  @NonNull public final TextView marketValueTv;

  @NonNull public final TextView nameTv;

  @NonNull public final TextView nowTv;

  @NonNull public final TextView peRatioTv;

  @NonNull public final TextView rocTv;

  @NonNull public final TextView speedChangeTv;

  /**
   * Typed as LandTitleContainer, so the layout must declare this exact class, or a subclass, under
   * title_container.
   */
  @NonNull public final LandTitleContainer titleContainer;

  @NonNull public final TextView turnoverRateTv;

  @NonNull public final TextView volumeRatioTv;

  @NonNull public final TextView volumeTv;

  private LayoutMarginStockTitleBinding(
      @NonNull HVScrollLayout rootView,
      @NonNull TextView amountTv,
      @NonNull TextView ampTv,
      @NonNull TextView changeTv,
      @NonNull HVScrolllView hvsTitleScrollview,
      @NonNull TextView marketValueTv,
      @NonNull TextView nameTv,
      @NonNull TextView nowTv,
      @NonNull TextView peRatioTv,
      @NonNull TextView rocTv,
      @NonNull TextView speedChangeTv,
      @NonNull LandTitleContainer titleContainer,
      @NonNull TextView turnoverRateTv,
      @NonNull TextView volumeRatioTv,
      @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.ampTv = ampTv;
    this.changeTv = changeTv;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.marketValueTv = marketValueTv;
    this.nameTv = nameTv;
    this.nowTv = nowTv;
    this.peRatioTv = peRatioTv;
    this.rocTv = rocTv;
    this.speedChangeTv = speedChangeTv;
    this.titleContainer = titleContainer;
    this.turnoverRateTv = turnoverRateTv;
    this.volumeRatioTv = volumeRatioTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarginStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarginStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the HVScrollLayout itself, not the parent;
    // bind's cast of the root depends on that.
    View root = inflater.inflate(R.layout.layout_margin_stock_title, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarginStockTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the failing view's id
    // for the message below. The lookups run in alphabetical order of id name, so if several views
    // are missing, only the first in that order is reported.
    missingId:
    {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amp_tv;
      TextView ampTv = ViewBindings.findChildViewById(rootView, id);
      if (ampTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      // The generic lookup infers HVScrolllView from this declaration, so a type mismatch in the
      // layout surfaces on this line.
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.market_value_tv;
      TextView marketValueTv = ViewBindings.findChildViewById(rootView, id);
      if (marketValueTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.pe_ratio_tv;
      TextView peRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (peRatioTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.speed_change_tv;
      TextView speedChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (speedChangeTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.turnover_rate_tv;
      TextView turnoverRateTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRateTv == null) {
        break missingId;
      }

      id = R.id.volume_ratio_tv;
      TextView volumeRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeRatioTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast still requires the
      // layout's top element to be an HVScrollLayout.
      return new LayoutMarginStockTitleBinding((HVScrollLayout) rootView, amountTv, ampTv,
          changeTv, hvsTitleScrollview, marketValueTv, nameTv, nowTv, peRatioTv, rocTv,
          speedChangeTv, titleContainer, turnoverRateTv, volumeRatioTv, volumeTv);
    }
    // Turns the numeric id into a resource name such as package:id/entry, so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
