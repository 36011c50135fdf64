/*
 * Wraps an inflated layout_stocks_rotation_item tree and holds a direct reference to each of its
 * required children, so callers read fields instead of calling findViewById again. Both inflate
 * overloads inflate the layout and hand the root to bind. bind can also take a tree inflated
 * elsewhere: it looks up every child by id and builds the instance through the private
 * constructor. If any child is absent, bind throws rather than returning a partly filled binding,
 * so every public field is non-null once an instance exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Instances come only from bind, since the constructor is private; all fields are final and fixed
 * for the life of the binding.
 */
public final class LayoutStocksRotationItemBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received and getRoot returns; every child field below is a
   * descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView callPriceTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView conversionRatioTv;

  @NonNull
  public final TextView effectiveLeverageTv;

  @NonNull
  public final TextView exercisePriceTv;

  @NonNull
  public final TextView expiryDateTv;

  @NonNull
  public final TextView impliedVolatilityTv;

  @NonNull
  public final TextView itemScoreTv;

  @NonNull
  public final TextView leverageRatioTv;

  @NonNull
  public final TextView moneynessTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView premiumTv;

  @NonNull
  public final TextView rocTv;

  /**
   * scrollLayout and stockInfo are the only LinearLayout fields and all others are TextViews, so
   * the layout must declare these two ids on LinearLayout views (or subclasses) and the rest on
   * TextViews.
   */
  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final LinearLayout stockInfo;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView streetCurrencyTv;

  @NonNull
  public final TextView toCallPriceTv;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView volumeTv;

  /**
   * Only stores references, with no lookups or checks. Most parameters share the TextView type, so
   * a swapped argument would still compile, and bind must pass them in exactly this order.
   */
  private LayoutStocksRotationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView callPriceTv, @NonNull TextView changeTv,
      @NonNull TextView conversionRatioTv, @NonNull TextView effectiveLeverageTv,
      @NonNull TextView exercisePriceTv, @NonNull TextView expiryDateTv,
      @NonNull TextView impliedVolatilityTv, @NonNull TextView itemScoreTv,
      @NonNull TextView leverageRatioTv, @NonNull TextView moneynessTv, @NonNull TextView nowTv,
      @NonNull TextView premiumTv, @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout,
      @NonNull TextView stockCodeTv, @NonNull LinearLayout stockInfo,
      @NonNull TextView stockNameTv, @NonNull TextView streetCurrencyTv,
      @NonNull TextView toCallPriceTv, @NonNull TextView tvDelay, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.callPriceTv = callPriceTv;
    this.changeTv = changeTv;
    this.conversionRatioTv = conversionRatioTv;
    this.effectiveLeverageTv = effectiveLeverageTv;
    this.exercisePriceTv = exercisePriceTv;
    this.expiryDateTv = expiryDateTv;
    this.impliedVolatilityTv = impliedVolatilityTv;
    this.itemScoreTv = itemScoreTv;
    this.leverageRatioTv = leverageRatioTv;
    this.moneynessTv = moneynessTv;
    this.nowTv = nowTv;
    this.premiumTv = premiumTv;
    this.rocTv = rocTv;
    this.scrollLayout = scrollLayout;
    this.stockCodeTv = stockCodeTv;
    this.stockInfo = stockInfo;
    this.stockNameTv = stockNameTv;
    this.streetCurrencyTv = streetCurrencyTv;
    this.toCallPriceTv = toCallPriceTv;
    this.tvDelay = tvDelay;
    this.volumeTv = volumeTv;
  }

  /**
   * Returns the same root on every call; this is the view a caller adds to a container when
   * inflate was called with attachToParent false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static LayoutStocksRotationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutStocksRotationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
    // parameters from the parent without adding it; any attaching is done by addView below, and
    // bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.layout_stocks_rotation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the root's descendants, so the root itself never
   * matches one of these ids.
   */
  @NonNull
  public static LayoutStocksRotationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks out of this block with id still holding the id just searched,
    // which the code after the block reports. Lookups run in alphabetical order of field name, so
    // when several views are missing, the one whose field sorts first is named.
    missingId: {
      id = R.id.amount_tv;
      // The generic result is cast to the declared variable type, so a view with this id that is
      // not a TextView fails with ClassCastException rather than producing null.
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.call_price_tv;
      TextView callPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (callPriceTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.conversion_ratio_tv;
      TextView conversionRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (conversionRatioTv == null) {
        break missingId;
      }

      id = R.id.effective_leverage_tv;
      TextView effectiveLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (effectiveLeverageTv == null) {
        break missingId;
      }

      id = R.id.exercise_price_tv;
      TextView exercisePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (exercisePriceTv == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      TextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      id = R.id.implied_volatility_tv;
      TextView impliedVolatilityTv = ViewBindings.findChildViewById(rootView, id);
      if (impliedVolatilityTv == null) {
        break missingId;
      }

      id = R.id.item_score_tv;
      TextView itemScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreTv == null) {
        break missingId;
      }

      id = R.id.leverage_ratio_tv;
      TextView leverageRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageRatioTv == null) {
        break missingId;
      }

      id = R.id.moneyness_tv;
      TextView moneynessTv = ViewBindings.findChildViewById(rootView, id);
      if (moneynessTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.premium_tv;
      TextView premiumTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_info;
      LinearLayout stockInfo = ViewBindings.findChildViewById(rootView, id);
      if (stockInfo == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.street_currency_tv;
      TextView streetCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (streetCurrencyTv == null) {
        break missingId;
      }

      id = R.id.to_call_price_tv;
      TextView toCallPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (toCallPriceTv == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout passes the child checks and then fails here with ClassCastException.
      return new LayoutStocksRotationItemBinding((ConstraintLayout) rootView, amountTv, callPriceTv,
          changeTv, conversionRatioTv, effectiveLeverageTv, exercisePriceTv, expiryDateTv,
          impliedVolatilityTv, itemScoreTv, leverageRatioTv, moneynessTv, nowTv, premiumTv, rocTv,
          scrollLayout, stockCodeTv, stockInfo, stockNameTv, streetCurrencyTv, toCallPriceTv,
          tvDelay, volumeTv);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // the full package:type/entry name; for example, a missing amount_tv is reported with a name
    // ending in id/amount_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads propagate it. With attachToParent true, the root
    // has already been added to parent by the time this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
