/*
 * Holds the views of the hold_trade_item layout: a LinearLayout root with twenty-six children
 * found by id, five LinearLayouts, ten AutoSizeAppCompatTextViews and eleven TextViews. inflate
 * builds the tree from that layout and gives its root to bind. bind looks each id up in a fixed
 * order and, only when all are present, passes them to the private constructor, which stores them
 * in public final fields read directly by callers along with getRoot. A missing child stops bind
 * with a NullPointerException naming that id.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class HoldTradeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutAlertAndExitPrice;

  /**
   * Despite the layout prefix this is an AutoSizeAppCompatTextView, as are layoutDetail,
   * layoutQuote, layoutShare, layoutSmartOrder, layoutTradeBuy, layoutTradeSell and layoutWarrant;
   * only layoutAlertAndExitPrice, layoutOp and layoutTodayProfit are LinearLayouts.
   */
  @NonNull
  public final AutoSizeAppCompatTextView layoutAllOrder;

  @NonNull
  public final AutoSizeAppCompatTextView layoutDetail;

  @NonNull
  public final LinearLayout layoutOp;

  @NonNull
  public final AutoSizeAppCompatTextView layoutQuote;

  @NonNull
  public final AutoSizeAppCompatTextView layoutShare;

  @NonNull
  public final AutoSizeAppCompatTextView layoutSmartOrder;

  @NonNull
  public final LinearLayout layoutTodayProfit;

  @NonNull
  public final AutoSizeAppCompatTextView layoutTradeBuy;

  @NonNull
  public final AutoSizeAppCompatTextView layoutTradeSell;

  @NonNull
  public final AutoSizeAppCompatTextView layoutWarrant;

  @NonNull
  public final LinearLayout scrollLayout;

  /**
   * tvAlertPrice and tvHoldProfitV are AutoSizeAppCompatTextViews while the other tv fields are
   * plain TextViews; changing a view's class in the layout means changing its type here, in the
   * constructor and in bind together, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoSizeAppCompatTextView tvAlertPrice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExitPrice;

  @NonNull
  public final TextView tvHoldProfitRate;

  @NonNull
  public final AutoSizeAppCompatTextView tvHoldProfitV;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMarketValut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitPercent;

  /**
   * Private, so bind is the only way to get an instance, and each argument arrives already
   * null-checked. The twenty-seven arguments are positional and many share a type, so the order
   * here must match the call at the end of bind exactly; swapping two TextViews still compiles but
   * wires the wrong view to a field.
   */
  private HoldTradeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout layoutAlertAndExitPrice,
      @NonNull AutoSizeAppCompatTextView layoutAllOrder,
      @NonNull AutoSizeAppCompatTextView layoutDetail, @NonNull LinearLayout layoutOp,
      @NonNull AutoSizeAppCompatTextView layoutQuote,
      @NonNull AutoSizeAppCompatTextView layoutShare,
      @NonNull AutoSizeAppCompatTextView layoutSmartOrder,
      @NonNull LinearLayout layoutTodayProfit,
      @NonNull AutoSizeAppCompatTextView layoutTradeBuy,
      @NonNull AutoSizeAppCompatTextView layoutTradeSell,
      @NonNull AutoSizeAppCompatTextView layoutWarrant, @NonNull LinearLayout scrollLayout,
      @NonNull AutoSizeAppCompatTextView tvAlertPrice, @NonNull TextView tvAmount,
      @NonNull TextView tvBuy, @NonNull TextView tvCode, @NonNull TextView tvExitPrice,
      @NonNull TextView tvHoldProfitRate, @NonNull AutoSizeAppCompatTextView tvHoldProfitV,
      @NonNull TextView tvLabel, @NonNull TextView tvMarketValut, @NonNull TextView tvName,
      @NonNull TextView tvNow, @NonNull TextView tvProfit, @NonNull TextView tvProfitPercent) {
    this.rootView = rootView;
    this.container = container;
    this.layoutAlertAndExitPrice = layoutAlertAndExitPrice;
    this.layoutAllOrder = layoutAllOrder;
    this.layoutDetail = layoutDetail;
    this.layoutOp = layoutOp;
    this.layoutQuote = layoutQuote;
    this.layoutShare = layoutShare;
    this.layoutSmartOrder = layoutSmartOrder;
    this.layoutTodayProfit = layoutTodayProfit;
    this.layoutTradeBuy = layoutTradeBuy;
    this.layoutTradeSell = layoutTradeSell;
    this.layoutWarrant = layoutWarrant;
    this.scrollLayout = scrollLayout;
    this.tvAlertPrice = tvAlertPrice;
    this.tvAmount = tvAmount;
    this.tvBuy = tvBuy;
    this.tvCode = tvCode;
    this.tvExitPrice = tvExitPrice;
    this.tvHoldProfitRate = tvHoldProfitRate;
    this.tvHoldProfitV = tvHoldProfitV;
    this.tvLabel = tvLabel;
    this.tvMarketValut = tvMarketValut;
    this.tvName = tvName;
    this.tvNow = tvNow;
    this.tvProfit = tvProfit;
    this.tvProfitPercent = tvProfitPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldTradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldTradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the parent only supplies layout params, and
    // the addView below attaches the root, which throws a NullPointerException if the parent is
    // null.
    View root = inflater.inflate(R.layout.hold_trade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldTradeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break skips the return and reaches the throw with the id set last. For example, if only
    // tv_label is missing, the twenty lookups before it succeed, the twenty-first breaks, and the
    // five after it are never tried.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_alert_and_exit_price;
      LinearLayout layoutAlertAndExitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertAndExitPrice == null) {
        break missingId;
      }

      id = R.id.layout_all_order;
      // findChildViewById searches under the root; assigning its result to
      // AutoSizeAppCompatTextView casts it, so a view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      AutoSizeAppCompatTextView layoutAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllOrder == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      AutoSizeAppCompatTextView layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_op;
      LinearLayout layoutOp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOp == null) {
        break missingId;
      }

      id = R.id.layout_quote;
      AutoSizeAppCompatTextView layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.layout_share;
      AutoSizeAppCompatTextView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_smart_order;
      AutoSizeAppCompatTextView layoutSmartOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartOrder == null) {
        break missingId;
      }

      id = R.id.layout_today_profit;
      LinearLayout layoutTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayProfit == null) {
        break missingId;
      }

      id = R.id.layout_trade_buy;
      AutoSizeAppCompatTextView layoutTradeBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeBuy == null) {
        break missingId;
      }

      id = R.id.layout_trade_sell;
      AutoSizeAppCompatTextView layoutTradeSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeSell == null) {
        break missingId;
      }

      id = R.id.layout_warrant;
      AutoSizeAppCompatTextView layoutWarrant = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrant == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_alert_price;
      AutoSizeAppCompatTextView tvAlertPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPrice == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_exit_price;
      TextView tvExitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExitPrice == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit_rate;
      TextView tvHoldProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit_v;
      AutoSizeAppCompatTextView tvHoldProfitV = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfitV == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_market_valut;
      TextView tvMarketValut = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValut == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_percent;
      TextView tvProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPercent == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root is then cast to LinearLayout,
      // so a root of another class fails here with ClassCastException.
      return new HoldTradeItemBinding((LinearLayout) rootView, container, layoutAlertAndExitPrice,
          layoutAllOrder, layoutDetail, layoutOp, layoutQuote, layoutShare, layoutSmartOrder,
          layoutTodayProfit, layoutTradeBuy, layoutTradeSell, layoutWarrant, scrollLayout,
          tvAlertPrice, tvAmount, tvBuy, tvCode, tvExitPrice, tvHoldProfitRate, tvHoldProfitV,
          tvLabel, tvMarketValut, tvName, tvNow, tvProfit, tvProfitPercent);
    }
    // getResourceName maps the numeric id back to its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
