/*
 * Holds typed references to the seventeen children of the item_deep layout: a guideline plus
 * parallel ask-side and bid-side text views and plain views. Callers either inflate the layout
 * with inflate, which always ends in bind, or call bind on a view they already hold. bind looks up
 * each child by id in a fixed order and builds an instance only when every lookup succeeds, so
 * every public field is non-null once an instance exists. The fields are final and only hold the
 * views; nothing here sets text or state.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemDeepBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout and returned by getRoot; it is never
   * searched for by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView tvAskName;

  /**
   * Declared as the app's AutoSizeAppCompatTextView, so if the view under tv_ask_price has another
   * class, the assignment in bind throws ClassCastException instead of yielding null.
   */
  @NonNull
  public final AutoSizeAppCompatTextView tvAskPrice;

  @NonNull
  public final TextView tvAskSize;

  @NonNull
  public final TextView tvBidName;

  @NonNull
  public final AutoSizeAppCompatTextView tvBidPrice;

  @NonNull
  public final TextView tvBidSize;

  @NonNull
  public final View viewAsk;

  @NonNull
  public final View viewAskSizeWeight;

  @NonNull
  public final View viewBgAsk;

  @NonNull
  public final View viewBgAskSize;

  @NonNull
  public final View viewBgBid;

  @NonNull
  public final View viewBgBidSize;

  @NonNull
  public final View viewBid;

  @NonNull
  public final View viewBidSizeWeight;

  @NonNull
  public final View viewLineAskPrice;

  @NonNull
  public final View viewLineBidPrice;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null.
   */
  private ItemDeepBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull TextView tvAskName, @NonNull AutoSizeAppCompatTextView tvAskPrice,
      @NonNull TextView tvAskSize, @NonNull TextView tvBidName,
      @NonNull AutoSizeAppCompatTextView tvBidPrice, @NonNull TextView tvBidSize,
      @NonNull View viewAsk, @NonNull View viewAskSizeWeight, @NonNull View viewBgAsk,
      @NonNull View viewBgAskSize, @NonNull View viewBgBid, @NonNull View viewBgBidSize,
      @NonNull View viewBid, @NonNull View viewBidSizeWeight, @NonNull View viewLineAskPrice,
      @NonNull View viewLineBidPrice) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.tvAskName = tvAskName;
    this.tvAskPrice = tvAskPrice;
    this.tvAskSize = tvAskSize;
    this.tvBidName = tvBidName;
    this.tvBidPrice = tvBidPrice;
    this.tvBidSize = tvBidSize;
    this.viewAsk = viewAsk;
    this.viewAskSizeWeight = viewAskSizeWeight;
    this.viewBgAsk = viewBgAsk;
    this.viewBgAskSize = viewBgAskSize;
    this.viewBgBid = viewBgBid;
    this.viewBgBidSize = viewBgBidSize;
    this.viewBid = viewBid;
    this.viewBidSizeWeight = viewBidSizeWeight;
    this.viewLineAskPrice = viewLineAskPrice;
    this.viewLineBidPrice = viewLineBidPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params from a container and nothing is attached.
   */
  @NonNull
  public static ItemDeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false; the parent, when given, only lets the inflater
   * create layout params for the root. Attaching is done by addView instead, so attachToParent
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids. Lookups run in field order and stop at
   * the first failure, so a layout missing both tv_ask_name and view_bid reports only tv_ask_name.
   */
  @NonNull
  public static ItemDeepBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.guide_line;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tv_ask_name;
      TextView tvAskName = ViewBindings.findChildViewById(rootView, id);
      if (tvAskName == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      AutoSizeAppCompatTextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_ask_size;
      TextView tvAskSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAskSize == null) {
        break missingId;
      }

      id = R.id.tv_bid_name;
      TextView tvBidName = ViewBindings.findChildViewById(rootView, id);
      if (tvBidName == null) {
        break missingId;
      }

      id = R.id.tv_bid_price;
      AutoSizeAppCompatTextView tvBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPrice == null) {
        break missingId;
      }

      id = R.id.tv_bid_size;
      TextView tvBidSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBidSize == null) {
        break missingId;
      }

      id = R.id.view_ask;
      View viewAsk = ViewBindings.findChildViewById(rootView, id);
      if (viewAsk == null) {
        break missingId;
      }

      id = R.id.view_ask_size_weight;
      View viewAskSizeWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewAskSizeWeight == null) {
        break missingId;
      }

      id = R.id.view_bg_ask;
      View viewBgAsk = ViewBindings.findChildViewById(rootView, id);
      if (viewBgAsk == null) {
        break missingId;
      }

      id = R.id.view_bg_ask_size;
      View viewBgAskSize = ViewBindings.findChildViewById(rootView, id);
      if (viewBgAskSize == null) {
        break missingId;
      }

      id = R.id.view_bg_bid;
      View viewBgBid = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBid == null) {
        break missingId;
      }

      id = R.id.view_bg_bid_size;
      View viewBgBidSize = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBidSize == null) {
        break missingId;
      }

      id = R.id.view_bid;
      View viewBid = ViewBindings.findChildViewById(rootView, id);
      if (viewBid == null) {
        break missingId;
      }

      id = R.id.view_bid_size_weight;
      View viewBidSizeWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewBidSizeWeight == null) {
        break missingId;
      }

      id = R.id.view_line_ask_price;
      View viewLineAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewLineAskPrice == null) {
        break missingId;
      }

      id = R.id.view_line_bid_price;
      View viewLineBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBidPrice == null) {
        break missingId;
      }

      // The root cast comes only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ItemDeepBinding((ConstraintLayout) rootView, guideLine, tvAskName, tvAskPrice,
          tvAskSize, tvBidName, tvBidPrice, tvBidSize, viewAsk, viewAskSizeWeight, viewBgAsk,
          viewBgAskSize, viewBgBid, viewBgBidSize, viewBid, viewBidSizeWeight, viewLineAskPrice,
          viewLineBidPrice);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null;
    // getResourceName turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
