/*
 * Binds dialog_trade_menu_layout: a LinearLayout root holding six ConstraintLayout sections and
 * six ImageViews. Unlike the other fields, container is not looked up by id; bind takes it from
 * the root itself, so container and getRoot() return the same view. bind looks up the other twelve
 * children in a fixed order. It stops at the first missing id and throws with that id's resource
 * name; otherwise it builds the instance with all fields non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogTradeMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind sets it from the root rather than finding it by id, so it can
   * never be the subject of a missing-view error.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout dailyMarginLayout;

  @NonNull
  public final ConstraintLayout fractionalTradeLayout;

  @NonNull
  public final ImageView ivCommonTrade;

  @NonNull
  public final ImageView ivSmartTrade;

  @NonNull
  public final ConstraintLayout optionTradeLayout;

  @NonNull
  public final ConstraintLayout shortTradeLayout;

  @NonNull
  public final ConstraintLayout smartTradeLayout;

  @NonNull
  public final ConstraintLayout tradeLayout;

  /**
   * This field and the three tv-named fields after it are ImageView, matching what bind assigns.
   * Code that treats them as text views will not compile, and a non-ImageView under these ids
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final ImageView tvDailyMargin;

  @NonNull
  public final ImageView tvFractionalTrade;

  @NonNull
  public final ImageView tvOptionTrade;

  @NonNull
  public final ImageView tvShortTrade;

  private DialogTradeMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ConstraintLayout dailyMarginLayout,
      @NonNull ConstraintLayout fractionalTradeLayout, @NonNull ImageView ivCommonTrade,
      @NonNull ImageView ivSmartTrade, @NonNull ConstraintLayout optionTradeLayout,
      @NonNull ConstraintLayout shortTradeLayout, @NonNull ConstraintLayout smartTradeLayout,
      @NonNull ConstraintLayout tradeLayout, @NonNull ImageView tvDailyMargin,
      @NonNull ImageView tvFractionalTrade, @NonNull ImageView tvOptionTrade,
      @NonNull ImageView tvShortTrade) {
    this.rootView = rootView;
    this.container = container;
    this.dailyMarginLayout = dailyMarginLayout;
    this.fractionalTradeLayout = fractionalTradeLayout;
    this.ivCommonTrade = ivCommonTrade;
    this.ivSmartTrade = ivSmartTrade;
    this.optionTradeLayout = optionTradeLayout;
    this.shortTradeLayout = shortTradeLayout;
    this.smartTradeLayout = smartTradeLayout;
    this.tradeLayout = tradeLayout;
    this.tvDailyMargin = tvDailyMargin;
    this.tvFractionalTrade = tvFractionalTrade;
    this.tvOptionTrade = tvOptionTrade;
    this.tvShortTrade = tvShortTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind; a true attachToParent
    // then adds that root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_trade_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeMenuLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the one that failed and names it in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException at once. id has no value yet at this point, but it is read only after a
      // break, and every break comes after an assignment.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups follow the order of the constructor's parameters. For example, if trade_layout is
      // absent, the six ids before it are found, id becomes R.id.trade_layout, the break fires,
      // and the message names trade_layout while the four later ids are never checked.
      id = R.id.daily_margin_layout;
      ConstraintLayout dailyMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginLayout == null) {
        break missingId;
      }

      id = R.id.fractional_trade_layout;
      ConstraintLayout fractionalTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fractionalTradeLayout == null) {
        break missingId;
      }

      id = R.id.iv_common_trade;
      ImageView ivCommonTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonTrade == null) {
        break missingId;
      }

      id = R.id.iv_smart_trade;
      ImageView ivSmartTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTrade == null) {
        break missingId;
      }

      id = R.id.option_trade_layout;
      ConstraintLayout optionTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionTradeLayout == null) {
        break missingId;
      }

      id = R.id.short_trade_layout;
      ConstraintLayout shortTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortTradeLayout == null) {
        break missingId;
      }

      id = R.id.smart_trade_layout;
      ConstraintLayout smartTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartTradeLayout == null) {
        break missingId;
      }

      id = R.id.trade_layout;
      ConstraintLayout tradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLayout == null) {
        break missingId;
      }

      id = R.id.tv_daily_margin;
      ImageView tvDailyMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMargin == null) {
        break missingId;
      }

      id = R.id.tv_fractional_trade;
      ImageView tvFractionalTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFractionalTrade == null) {
        break missingId;
      }

      id = R.id.tv_option_trade;
      ImageView tvOptionTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTrade == null) {
        break missingId;
      }

      id = R.id.tv_short_trade;
      ImageView tvShortTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTrade == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the root and once already cast as container, which
      // is why both fields hold the same view.
      return new DialogTradeMenuLayoutBinding((LinearLayout) rootView, container, dailyMarginLayout,
          fractionalTradeLayout, ivCommonTrade, ivSmartTrade, optionTradeLayout, shortTradeLayout,
          smartTradeLayout, tradeLayout, tvDailyMargin, tvFractionalTrade, tvOptionTrade,
          tvShortTrade);
    }
    // getResourceName gives the id's full resource name, so the exception points at the layout
    // entry rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
