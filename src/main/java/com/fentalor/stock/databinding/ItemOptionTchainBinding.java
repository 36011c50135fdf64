/*
 * Wraps one inflated item_option_tchain layout, whose root is a LinearLayout, and exposes 27 of
 * its child views as final fields. The left and right sets each hold eleven TextViews and a
 * LinearLayout, and a strike group adds two TextViews and a LinearLayout. Both inflate overloads
 * end in bind, and callers holding a view already can call bind directly. bind looks each child up
 * by id in a fixed order, then either builds the instance or throws at the first absent id, so a
 * returned binding has every field set.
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

/**
 * Instances never change after construction, and the private constructor is reached only through
 * bind, directly or via inflate.
 */
public final class ItemOptionTchainBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eleven left TextViews from here through leftImpliedVolatility have same-named right
   * counterparts below. bind looks them up in this same order, left set first.
   */
  @NonNull
  public final TextView leftChainAmount;

  @NonNull
  public final TextView leftChainAskPrice;

  @NonNull
  public final TextView leftChainAskSize;

  @NonNull
  public final TextView leftChainBidPrice;

  @NonNull
  public final TextView leftChainBidSize;

  @NonNull
  public final TextView leftChainChange;

  @NonNull
  public final TextView leftChainOpen;

  @NonNull
  public final TextView leftChainPrice;

  @NonNull
  public final TextView leftChainRoc;

  @NonNull
  public final TextView leftChainVolume;

  @NonNull
  public final TextView leftImpliedVolatility;

  /**
   * A LinearLayout rather than a TextView. bind types its lookup as LinearLayout, so if the view
   * under left_view is any other type, the assignment there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final TextView rightChainAmount;

  @NonNull
  public final TextView rightChainAskPrice;

  @NonNull
  public final TextView rightChainAskSize;

  @NonNull
  public final TextView rightChainBidPrice;

  @NonNull
  public final TextView rightChainBidSize;

  @NonNull
  public final TextView rightChainChange;

  @NonNull
  public final TextView rightChainOpen;

  @NonNull
  public final TextView rightChainPrice;

  @NonNull
  public final TextView rightChainRoc;

  @NonNull
  public final TextView rightChainVolume;

  @NonNull
  public final TextView rightImpliedVolatility;

  /**
   * Right-side counterpart of leftView, also required to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rightView;

  /**
   * Looked up under tv_ca_flag. This field, strikePrice (tv_strike_price) and strikePriceView
   * (view_strike_price) drop their id prefixes, while the left and right fields keep their id
   * names.
   */
  @NonNull
  public final TextView caFlag;

  @NonNull
  public final TextView strikePrice;

  @NonNull
  public final LinearLayout strikePriceView;

  /**
   * Stores each argument unchanged, with no checks. bind is the only caller and passes non-null
   * views in field declaration order.
   */
  private ItemOptionTchainBinding(@NonNull LinearLayout rootView, @NonNull TextView leftChainAmount,
      @NonNull TextView leftChainAskPrice, @NonNull TextView leftChainAskSize,
      @NonNull TextView leftChainBidPrice, @NonNull TextView leftChainBidSize,
      @NonNull TextView leftChainChange, @NonNull TextView leftChainOpen,
      @NonNull TextView leftChainPrice, @NonNull TextView leftChainRoc,
      @NonNull TextView leftChainVolume, @NonNull TextView leftImpliedVolatility,
      @NonNull LinearLayout leftView, @NonNull TextView rightChainAmount,
      @NonNull TextView rightChainAskPrice, @NonNull TextView rightChainAskSize,
      @NonNull TextView rightChainBidPrice, @NonNull TextView rightChainBidSize,
      @NonNull TextView rightChainChange, @NonNull TextView rightChainOpen,
      @NonNull TextView rightChainPrice, @NonNull TextView rightChainRoc,
      @NonNull TextView rightChainVolume, @NonNull TextView rightImpliedVolatility,
      @NonNull LinearLayout rightView, @NonNull TextView caFlag, @NonNull TextView strikePrice,
      @NonNull LinearLayout strikePriceView) {
    this.rootView = rootView;
    this.leftChainAmount = leftChainAmount;
    this.leftChainAskPrice = leftChainAskPrice;
    this.leftChainAskSize = leftChainAskSize;
    this.leftChainBidPrice = leftChainBidPrice;
    this.leftChainBidSize = leftChainBidSize;
    this.leftChainChange = leftChainChange;
    this.leftChainOpen = leftChainOpen;
    this.leftChainPrice = leftChainPrice;
    this.leftChainRoc = leftChainRoc;
    this.leftChainVolume = leftChainVolume;
    this.leftImpliedVolatility = leftImpliedVolatility;
    this.leftView = leftView;
    this.rightChainAmount = rightChainAmount;
    this.rightChainAskPrice = rightChainAskPrice;
    this.rightChainAskSize = rightChainAskSize;
    this.rightChainBidPrice = rightChainBidPrice;
    this.rightChainBidSize = rightChainBidSize;
    this.rightChainChange = rightChainChange;
    this.rightChainOpen = rightChainOpen;
    this.rightChainPrice = rightChainPrice;
    this.rightChainRoc = rightChainRoc;
    this.rightChainVolume = rightChainVolume;
    this.rightImpliedVolatility = rightImpliedVolatility;
    this.rightView = rightView;
    this.caFlag = caFlag;
    this.strikePrice = strikePrice;
    this.strikePriceView = strikePriceView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is attached nowhere.
   */
  @NonNull
  public static ItemOptionTchainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, addView throws NullPointerException.
   */
  @NonNull
  public static ItemOptionTchainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // parent instead of the layout root. parent, if given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_option_tchain, parent, false);
    if (attachToParent) {
      // addView(View) places the root after any existing children of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionTchainBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, and the message below reports that view.
    int id;
    // Any failed lookup breaks past the return to the throw, so lookups after the first miss never
    // run. Example: if left_chain_open is absent, the six lookups before it succeed, id is left at
    // R.id.left_chain_open, and the exception names that view.
    missingId: {
      id = R.id.left_chain_amount;
      // findChildViewById searches the views under rootView, and a null result means no view there
      // has this id.
      TextView leftChainAmount = ViewBindings.findChildViewById(rootView, id);
      if (leftChainAmount == null) {
        break missingId;
      }

      id = R.id.left_chain_ask_price;
      TextView leftChainAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (leftChainAskPrice == null) {
        break missingId;
      }

      id = R.id.left_chain_ask_size;
      TextView leftChainAskSize = ViewBindings.findChildViewById(rootView, id);
      if (leftChainAskSize == null) {
        break missingId;
      }

      id = R.id.left_chain_bid_price;
      TextView leftChainBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (leftChainBidPrice == null) {
        break missingId;
      }

      id = R.id.left_chain_bid_size;
      TextView leftChainBidSize = ViewBindings.findChildViewById(rootView, id);
      if (leftChainBidSize == null) {
        break missingId;
      }

      id = R.id.left_chain_change;
      TextView leftChainChange = ViewBindings.findChildViewById(rootView, id);
      if (leftChainChange == null) {
        break missingId;
      }

      id = R.id.left_chain_open;
      TextView leftChainOpen = ViewBindings.findChildViewById(rootView, id);
      if (leftChainOpen == null) {
        break missingId;
      }

      id = R.id.left_chain_price;
      TextView leftChainPrice = ViewBindings.findChildViewById(rootView, id);
      if (leftChainPrice == null) {
        break missingId;
      }

      id = R.id.left_chain_roc;
      TextView leftChainRoc = ViewBindings.findChildViewById(rootView, id);
      if (leftChainRoc == null) {
        break missingId;
      }

      id = R.id.left_chain_volume;
      TextView leftChainVolume = ViewBindings.findChildViewById(rootView, id);
      if (leftChainVolume == null) {
        break missingId;
      }

      id = R.id.left_implied_volatility;
      TextView leftImpliedVolatility = ViewBindings.findChildViewById(rootView, id);
      if (leftImpliedVolatility == null) {
        break missingId;
      }

      id = R.id.left_view;
      // The generic lookup is assigned to a LinearLayout here, unlike the TextView lookups around
      // it.
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_chain_amount;
      TextView rightChainAmount = ViewBindings.findChildViewById(rootView, id);
      if (rightChainAmount == null) {
        break missingId;
      }

      id = R.id.right_chain_ask_price;
      TextView rightChainAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (rightChainAskPrice == null) {
        break missingId;
      }

      id = R.id.right_chain_ask_size;
      TextView rightChainAskSize = ViewBindings.findChildViewById(rootView, id);
      if (rightChainAskSize == null) {
        break missingId;
      }

      id = R.id.right_chain_bid_price;
      TextView rightChainBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (rightChainBidPrice == null) {
        break missingId;
      }

      id = R.id.right_chain_bid_size;
      TextView rightChainBidSize = ViewBindings.findChildViewById(rootView, id);
      if (rightChainBidSize == null) {
        break missingId;
      }

      id = R.id.right_chain_change;
      TextView rightChainChange = ViewBindings.findChildViewById(rootView, id);
      if (rightChainChange == null) {
        break missingId;
      }

      id = R.id.right_chain_open;
      TextView rightChainOpen = ViewBindings.findChildViewById(rootView, id);
      if (rightChainOpen == null) {
        break missingId;
      }

      id = R.id.right_chain_price;
      TextView rightChainPrice = ViewBindings.findChildViewById(rootView, id);
      if (rightChainPrice == null) {
        break missingId;
      }

      id = R.id.right_chain_roc;
      TextView rightChainRoc = ViewBindings.findChildViewById(rootView, id);
      if (rightChainRoc == null) {
        break missingId;
      }

      id = R.id.right_chain_volume;
      TextView rightChainVolume = ViewBindings.findChildViewById(rootView, id);
      if (rightChainVolume == null) {
        break missingId;
      }

      id = R.id.right_implied_volatility;
      TextView rightImpliedVolatility = ViewBindings.findChildViewById(rootView, id);
      if (rightImpliedVolatility == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tv_ca_flag;
      TextView caFlag = ViewBindings.findChildViewById(rootView, id);
      if (caFlag == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      TextView strikePrice = ViewBindings.findChildViewById(rootView, id);
      if (strikePrice == null) {
        break missingId;
      }

      id = R.id.view_strike_price;
      LinearLayout strikePriceView = ViewBindings.findChildViewById(rootView, id);
      if (strikePriceView == null) {
        break missingId;
      }

      // The root cast runs only after all 27 lookups succeed. If the root is not a LinearLayout,
      // it throws ClassCastException here.
      return new ItemOptionTchainBinding((LinearLayout) rootView, leftChainAmount,
          leftChainAskPrice, leftChainAskSize, leftChainBidPrice, leftChainBidSize, leftChainChange,
          leftChainOpen, leftChainPrice, leftChainRoc, leftChainVolume, leftImpliedVolatility,
          leftView, rightChainAmount, rightChainAskPrice, rightChainAskSize, rightChainBidPrice,
          rightChainBidSize, rightChainChange, rightChainOpen, rightChainPrice, rightChainRoc,
          rightChainVolume, rightImpliedVolatility, rightView, caFlag, strikePrice,
          strikePriceView);
    }
    // Resolves the numeric id through rootView's Resources, so the message carries the full
    // resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and inflate get an exception, never a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
