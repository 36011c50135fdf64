/*
 * Gives typed access to the views of one hold-record item: name, code and label texts, value,
 * amount and price texts, profit, loan and percent groups, and a row of operation texts. inflate
 * builds the item and bind resolves all thirty-two children by id in one pass, so a holder of the
 * binding can update texts without searching the tree again. A child missing from the layout stops
 * bind with an exception naming its id, so a partly filled binding is never returned.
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
 * View binding for the stock_hold_record_item layout, whose root must be a LinearLayout.
 */
public final class StockHoldRecordItemBinding implements ViewBinding {
  /**
   * The inflated root; none of the fields below is null once bind has returned.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvCode;
  @NonNull
  public final TextView tvLabel;
  /**
   * scrollLayout is typed LinearLayout, so the view carrying scroll_layout must be a LinearLayout
   * or a subclass, otherwise bind fails with ClassCastException instead of the missing-view
   * exception; the same holds for every other typed field.
   */
  @NonNull
  public final LinearLayout scrollLayout;
  @NonNull
  public final TextView tvMarketValue;
  @NonNull
  public final TextView amount;
  @NonNull
  public final TextView tvNow;
  @NonNull
  public final TextView buy;
  @NonNull
  public final TextView tvHoldProfitV;
  @NonNull
  public final TextView holdProfitRate;
  @NonNull
  public final LinearLayout layoutTodayProfit;
  @NonNull
  public final TextView profit;
  @NonNull
  public final TextView profitPercent;
  @NonNull
  public final LinearLayout layoutAlertAndExitPrice;
  @NonNull
  public final TextView alertPrice;
  @NonNull
  public final TextView exitPrice;
  @NonNull
  public final LinearLayout layoutLoan;
  @NonNull
  public final TextView loanAmount;
  @NonNull
  public final TextView loanPercent;
  @NonNull
  public final LinearLayout layoutMarketValuePercent;
  @NonNull
  public final TextView marketValuePercentTotal;
  @NonNull
  public final TextView tvAssetPercent;
  @NonNull
  public final LinearLayout operation;
  @NonNull
  public final TextView quote;
  @NonNull
  public final TextView tradeBuy;
  @NonNull
  public final TextView tradeSell;
  @NonNull
  public final LinearLayout layoutStopProfitLoss;
  @NonNull
  public final LinearLayout layoutDetail;
  @NonNull
  public final TextView aiOrder;
  @NonNull
  public final TextView warrant;
  @NonNull
  public final TextView share;
  /**
   * Bound as a plain View, so any view type under line_divider is accepted.
   */
  @NonNull
  public final View lineDivider;
  private StockHoldRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvCode, @NonNull TextView tvLabel, @NonNull LinearLayout scrollLayout, @NonNull TextView tvMarketValue, @NonNull TextView amount, @NonNull TextView tvNow, @NonNull TextView buy, @NonNull TextView tvHoldProfitV, @NonNull TextView holdProfitRate, @NonNull LinearLayout layoutTodayProfit, @NonNull TextView profit, @NonNull TextView profitPercent, @NonNull LinearLayout layoutAlertAndExitPrice, @NonNull TextView alertPrice, @NonNull TextView exitPrice, @NonNull LinearLayout layoutLoan, @NonNull TextView loanAmount, @NonNull TextView loanPercent, @NonNull LinearLayout layoutMarketValuePercent, @NonNull TextView marketValuePercentTotal, @NonNull TextView tvAssetPercent, @NonNull LinearLayout operation, @NonNull TextView quote, @NonNull TextView tradeBuy, @NonNull TextView tradeSell, @NonNull LinearLayout layoutStopProfitLoss, @NonNull LinearLayout layoutDetail, @NonNull TextView aiOrder, @NonNull TextView warrant, @NonNull TextView share, @NonNull View lineDivider) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvCode = tvCode;
    this.tvLabel = tvLabel;
    this.scrollLayout = scrollLayout;
    this.tvMarketValue = tvMarketValue;
    this.amount = amount;
    this.tvNow = tvNow;
    this.buy = buy;
    this.tvHoldProfitV = tvHoldProfitV;
    this.holdProfitRate = holdProfitRate;
    this.layoutTodayProfit = layoutTodayProfit;
    this.profit = profit;
    this.profitPercent = profitPercent;
    this.layoutAlertAndExitPrice = layoutAlertAndExitPrice;
    this.alertPrice = alertPrice;
    this.exitPrice = exitPrice;
    this.layoutLoan = layoutLoan;
    this.loanAmount = loanAmount;
    this.loanPercent = loanPercent;
    this.layoutMarketValuePercent = layoutMarketValuePercent;
    this.marketValuePercentTotal = marketValuePercentTotal;
    this.tvAssetPercent = tvAssetPercent;
    this.operation = operation;
    this.quote = quote;
    this.tradeBuy = tradeBuy;
    this.tradeSell = tradeSell;
    this.layoutStopProfitLoss = layoutStopProfitLoss;
    this.layoutDetail = layoutDetail;
    this.aiOrder = aiOrder;
    this.warrant = warrant;
    this.share = share;
    this.lineDivider = lineDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHoldRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater drops the root's own layout_width and layout_height, and
    // the root has no layout params until a container that adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHoldRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root layout params from the parent
    // while still returning the root itself; bind needs that root because it casts it to
    // LinearLayout, and an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.stock_hold_record_item, parent, false);
    // addView keeps the layout params built during inflation and appends the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHoldRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null leaves the block with id still holding that
    // view's id, so the views after it are not searched at all.
    missingId: {
      id = R.id.tv_name;
      // findChildViewById searches below rootView and returns null when no view there has the id;
      // the assignment then casts the result to the field's type.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit_v;
      TextView tvHoldProfitV = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfitV == null) {
        break missingId;
      }

      id = R.id.hold_profit_rate;
      TextView holdProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitRate == null) {
        break missingId;
      }

      id = R.id.layout_today_profit;
      LinearLayout layoutTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayProfit == null) {
        break missingId;
      }

      id = R.id.profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.profit_percent;
      TextView profitPercent = ViewBindings.findChildViewById(rootView, id);
      if (profitPercent == null) {
        break missingId;
      }

      id = R.id.layout_alert_and_exit_price;
      LinearLayout layoutAlertAndExitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertAndExitPrice == null) {
        break missingId;
      }

      id = R.id.alert_price;
      TextView alertPrice = ViewBindings.findChildViewById(rootView, id);
      if (alertPrice == null) {
        break missingId;
      }

      id = R.id.exit_price;
      TextView exitPrice = ViewBindings.findChildViewById(rootView, id);
      if (exitPrice == null) {
        break missingId;
      }

      id = R.id.layout_loan;
      LinearLayout layoutLoan = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoan == null) {
        break missingId;
      }

      id = R.id.loan_amount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.loan_percent;
      TextView loanPercent = ViewBindings.findChildViewById(rootView, id);
      if (loanPercent == null) {
        break missingId;
      }

      id = R.id.layout_market_value_percent;
      LinearLayout layoutMarketValuePercent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketValuePercent == null) {
        break missingId;
      }

      id = R.id.market_value_percent_total;
      TextView marketValuePercentTotal = ViewBindings.findChildViewById(rootView, id);
      if (marketValuePercentTotal == null) {
        break missingId;
      }

      id = R.id.tv_asset_percent;
      TextView tvAssetPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetPercent == null) {
        break missingId;
      }

      id = R.id.operation;
      LinearLayout operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.quote;
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.trade_buy;
      TextView tradeBuy = ViewBindings.findChildViewById(rootView, id);
      if (tradeBuy == null) {
        break missingId;
      }

      id = R.id.trade_sell;
      TextView tradeSell = ViewBindings.findChildViewById(rootView, id);
      if (tradeSell == null) {
        break missingId;
      }

      id = R.id.layout_stop_profit_loss;
      LinearLayout layoutStopProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopProfitLoss == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.ai_order;
      TextView aiOrder = ViewBindings.findChildViewById(rootView, id);
      if (aiOrder == null) {
        break missingId;
      }

      id = R.id.warrant;
      TextView warrant = ViewBindings.findChildViewById(rootView, id);
      if (warrant == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed; rootView is cast to LinearLayout here,
      // after the children, so a missing child is reported first.
      return new StockHoldRecordItemBinding((LinearLayout) rootView, tvName, tvCode, tvLabel, scrollLayout, tvMarketValue, amount, tvNow, buy, tvHoldProfitV, holdProfitRate, layoutTodayProfit, profit, profitPercent, layoutAlertAndExitPrice, alertPrice, exitPrice, layoutLoan, loanAmount, loanPercent, layoutMarketValuePercent, marketValuePercentTotal, tvAssetPercent, operation, quote, tradeBuy, tradeSell, layoutStopProfitLoss, layoutDetail, aiOrder, warrant, share, lineDivider);
    }
    // For example, if R.id.ai_order is absent, id equals R.id.ai_order at the break and the
    // message ends with its resource name; the exception is a NullPointerException even though
    // nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
