/*
 * Gives typed access to the seventeen child views of the grid trading input layout: five
 * TradeInputView fields, eight TextViews, two RadioButtons, a RadioGroup and a plain View. inflate
 * builds the tree from R.layout.layout_grid_trading_input and passes it to bind. bind looks up the
 * children one by one and returns a binding only if every lookup succeeds. Because the constructor
 * is private and called only from bind, each field of a returned instance is non-null and fixed
 * for its lifetime.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeInputView;

public final class LayoutGridTradingInputBinding implements ViewBinding {
  /**
   * The cast in bind requires a ConstraintLayout root, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it; bind accepts whatever view
   * carries the id base_line.
   */
  @NonNull
  public final View baseLine;

  @NonNull
  public final TextView downGridCountTv;

  @NonNull
  public final TextView gridTradingBuyTv;

  @NonNull
  public final TextView gridTradingSaleTv;

  /**
   * Each of the five TradeInputView fields, priceCapEt through stopLossPriceEt, is bound from the
   * id with the matching snake_case name, such as price_cap_et.
   */
  @NonNull
  public final TradeInputView priceCapEt;

  @NonNull
  public final TradeInputView priceDownOverEt;

  @NonNull
  public final TextView priceDownTriggerTv;

  @NonNull
  public final TradeInputView priceFloorEt;

  @NonNull
  public final TradeInputView priceUpOverEt;

  @NonNull
  public final TextView priceUpTriggerTv;

  @NonNull
  public final TradeInputView stopLossPriceEt;

  @NonNull
  public final TextView stopLossPriceTipTv;

  /**
   * triggerPercentRb, triggerPriceDiffRb and triggerTypeRg are bound as separate fields by their
   * own ids, and this class never reads or sets which button is checked.
   */
  @NonNull
  public final RadioButton triggerPercentRb;

  @NonNull
  public final RadioButton triggerPriceDiffRb;

  @NonNull
  public final RadioGroup triggerTypeRg;

  @NonNull
  public final TextView triggerTypeTitle;

  @NonNull
  public final TextView upGridCountTv;

  /**
   * The argument order must match the call at the end of bind. Several neighbouring parameters
   * share a type, so swapping two TextView or TradeInputView arguments would still compile and
   * bind the wrong views.
   */
  private LayoutGridTradingInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View baseLine, @NonNull TextView downGridCountTv, @NonNull TextView gridTradingBuyTv,
      @NonNull TextView gridTradingSaleTv, @NonNull TradeInputView priceCapEt,
      @NonNull TradeInputView priceDownOverEt, @NonNull TextView priceDownTriggerTv,
      @NonNull TradeInputView priceFloorEt, @NonNull TradeInputView priceUpOverEt,
      @NonNull TextView priceUpTriggerTv, @NonNull TradeInputView stopLossPriceEt,
      @NonNull TextView stopLossPriceTipTv, @NonNull RadioButton triggerPercentRb,
      @NonNull RadioButton triggerPriceDiffRb, @NonNull RadioGroup triggerTypeRg,
      @NonNull TextView triggerTypeTitle, @NonNull TextView upGridCountTv) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.downGridCountTv = downGridCountTv;
    this.gridTradingBuyTv = gridTradingBuyTv;
    this.gridTradingSaleTv = gridTradingSaleTv;
    this.priceCapEt = priceCapEt;
    this.priceDownOverEt = priceDownOverEt;
    this.priceDownTriggerTv = priceDownTriggerTv;
    this.priceFloorEt = priceFloorEt;
    this.priceUpOverEt = priceUpOverEt;
    this.priceUpTriggerTv = priceUpTriggerTv;
    this.stopLossPriceEt = stopLossPriceEt;
    this.stopLossPriceTipTv = stopLossPriceTipTv;
    this.triggerPercentRb = triggerPercentRb;
    this.triggerPriceDiffRb = triggerPriceDiffRb;
    this.triggerTypeRg = triggerTypeRg;
    this.triggerTypeTitle = triggerTypeTitle;
    this.upGridCountTv = upGridCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridTradingInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridTradingInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attachment, when requested, happens through
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_grid_trading_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridTradingInputBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it on the first missing view. Lookups
    // run in the order below, from base_line to up_grid_count_tv. If price_floor_et and
    // stop_loss_price_et were both absent, only price_floor_et would be reported, because it comes
    // first.
    int id;
    missingId: {
      id = R.id.base_line;
      View baseLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.down_grid_count_tv;
      TextView downGridCountTv = ViewBindings.findChildViewById(rootView, id);
      if (downGridCountTv == null) {
        break missingId;
      }

      id = R.id.grid_trading_buy_tv;
      TextView gridTradingBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (gridTradingBuyTv == null) {
        break missingId;
      }

      id = R.id.grid_trading_sale_tv;
      TextView gridTradingSaleTv = ViewBindings.findChildViewById(rootView, id);
      if (gridTradingSaleTv == null) {
        break missingId;
      }

      id = R.id.price_cap_et;
      TradeInputView priceCapEt = ViewBindings.findChildViewById(rootView, id);
      if (priceCapEt == null) {
        break missingId;
      }

      id = R.id.price_down_over_et;
      TradeInputView priceDownOverEt = ViewBindings.findChildViewById(rootView, id);
      if (priceDownOverEt == null) {
        break missingId;
      }

      id = R.id.price_down_trigger_tv;
      TextView priceDownTriggerTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDownTriggerTv == null) {
        break missingId;
      }

      id = R.id.price_floor_et;
      TradeInputView priceFloorEt = ViewBindings.findChildViewById(rootView, id);
      if (priceFloorEt == null) {
        break missingId;
      }

      id = R.id.price_up_over_et;
      TradeInputView priceUpOverEt = ViewBindings.findChildViewById(rootView, id);
      if (priceUpOverEt == null) {
        break missingId;
      }

      id = R.id.price_up_trigger_tv;
      TextView priceUpTriggerTv = ViewBindings.findChildViewById(rootView, id);
      if (priceUpTriggerTv == null) {
        break missingId;
      }

      id = R.id.stop_loss_price_et;
      TradeInputView stopLossPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (stopLossPriceEt == null) {
        break missingId;
      }

      id = R.id.stop_loss_price_tip_tv;
      TextView stopLossPriceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (stopLossPriceTipTv == null) {
        break missingId;
      }

      id = R.id.trigger_percent_rb;
      RadioButton triggerPercentRb = ViewBindings.findChildViewById(rootView, id);
      if (triggerPercentRb == null) {
        break missingId;
      }

      id = R.id.trigger_price_diff_rb;
      RadioButton triggerPriceDiffRb = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceDiffRb == null) {
        break missingId;
      }

      // The RadioGroup is resolved after both RadioButtons, so a missing button is reported ahead
      // of a missing group.
      id = R.id.trigger_type_rg;
      RadioGroup triggerTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (triggerTypeRg == null) {
        break missingId;
      }

      id = R.id.trigger_type_title;
      TextView triggerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (triggerTypeTitle == null) {
        break missingId;
      }

      id = R.id.up_grid_count_tv;
      TextView upGridCountTv = ViewBindings.findChildViewById(rootView, id);
      if (upGridCountTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast then fails unless the
      // root is a ConstraintLayout.
      return new LayoutGridTradingInputBinding((ConstraintLayout) rootView, baseLine, downGridCountTv,
          gridTradingBuyTv, gridTradingSaleTv, priceCapEt, priceDownOverEt, priceDownTriggerTv,
          priceFloorEt, priceUpOverEt, priceUpTriggerTv, stopLossPriceEt, stopLossPriceTipTv,
          triggerPercentRb, triggerPriceDiffRb, triggerTypeRg, triggerTypeTitle, upGridCountTv);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // child instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
