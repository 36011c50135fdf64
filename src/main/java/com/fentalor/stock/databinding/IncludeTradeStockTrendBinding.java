/*
 * Binds twelve views of the include_trade_stock_trend layout, whose root is a ConstraintLayout;
 * one of them is a TrendView from the app's views.trend package. inflate builds the layout and
 * calls bind, which finds each view by id in order. The binding is constructed only when all
 * twelve exist; otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.trend.TrendView;

public final class IncludeTradeStockTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TableRow preAfterInfoRow;

  /**
   * Bound to R.id.trading_status_tv, which puts tv at the end rather than as the tv_ prefix the
   * other TextView ids here use. Keep that id as it is when editing the layout.
   */
  @NonNull
  public final TextView tradingStatusText;

  /**
   * Typed as TrendView, so the element at R.id.trend_view must be that class or a subclass; bind
   * casts the lookup result to it.
   */
  @NonNull
  public final TrendView trendView;

  @NonNull
  public final TextView cryptosMarketText;

  @NonNull
  public final TextView delayText;

  @NonNull
  public final TextView prePriceText;

  @NonNull
  public final TextView preRocText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rocText;

  @NonNull
  public final TextView stockCodeText;

  @NonNull
  public final TextView stockNameText;

  /**
   * Only bind reaches this, with all twelve views found.
   */
  private IncludeTradeStockTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView refreshIcon, @NonNull TableRow preAfterInfoRow,
      @NonNull TextView tradingStatusText, @NonNull TrendView trendView,
      @NonNull TextView cryptosMarketText, @NonNull TextView delayText,
      @NonNull TextView prePriceText, @NonNull TextView preRocText, @NonNull TextView priceText,
      @NonNull TextView rocText, @NonNull TextView stockCodeText, @NonNull TextView stockNameText) {
    this.rootView = rootView;
    this.refreshIcon = refreshIcon;
    this.preAfterInfoRow = preAfterInfoRow;
    this.tradingStatusText = tradingStatusText;
    this.trendView = trendView;
    this.cryptosMarketText = cryptosMarketText;
    this.delayText = delayText;
    this.prePriceText = prePriceText;
    this.preRocText = preRocText;
    this.priceText = priceText;
    this.rocText = rocText;
    this.stockCodeText = stockCodeText;
    this.stockNameText = stockNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTradeStockTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTradeStockTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated ConstraintLayout, not parent. Attaching
    // happens next through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_trade_stock_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTradeStockTrendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks to the throw, with id naming that view. For example, if
    // tv_delay is absent, every view before it was found and the message names tv_delay.
    missingId: {
      id = R.id.iv_refresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.layout_pre_after_info;
      TableRow preAfterInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (preAfterInfoRow == null) {
        break missingId;
      }

      id = R.id.trading_status_tv;
      TextView tradingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tradingStatusText == null) {
        break missingId;
      }

      id = R.id.trend_view;
      TrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tv_cryptos_market;
      TextView cryptosMarketText = ViewBindings.findChildViewById(rootView, id);
      if (cryptosMarketText == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView delayText = ViewBindings.findChildViewById(rootView, id);
      if (delayText == null) {
        break missingId;
      }

      id = R.id.tv_pre_price;
      TextView prePriceText = ViewBindings.findChildViewById(rootView, id);
      if (prePriceText == null) {
        break missingId;
      }

      id = R.id.tv_pre_roc;
      TextView preRocText = ViewBindings.findChildViewById(rootView, id);
      if (preRocText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView rocText = ViewBindings.findChildViewById(rootView, id);
      if (rocText == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout.
      return new IncludeTradeStockTrendBinding((ConstraintLayout) rootView, refreshIcon,
          preAfterInfoRow, tradingStatusText, trendView, cryptosMarketText, delayText, prePriceText,
          preRocText, priceText, rocText, stockCodeText, stockNameText);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
