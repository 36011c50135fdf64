/*
 * Binds the seventeen views of the view_stock_cashflow layout to final fields: an MPAndroidChart
 * PieChart and sixteen text views. By their ids, the text views form a buy side and a sell side,
 * each with a title and big, medium and small entries with matching title views, plus an amount
 * and a title text. Fields and lookups follow alphabetical id order, not this grouping. inflate
 * attaches the layout to a caller's parent and binds the parent. bind requires all seventeen
 * children and throws on the first missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;

public final class ViewStockCashflowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each size has two text views, one with a Title suffix, bound and set independently. Both must
   * be present for bind to succeed.
   */
  @NonNull
  public final TextView cashFlowBuyBig;

  @NonNull
  public final TextView cashFlowBuyBigTitle;

  @NonNull
  public final TextView cashFlowBuyMedium;

  @NonNull
  public final TextView cashFlowBuyMediumTitle;

  @NonNull
  public final TextView cashFlowBuySmall;

  @NonNull
  public final TextView cashFlowBuySmallTitle;

  @NonNull
  public final TextView cashFlowBuyTitle;

  /**
   * The only field that is not a TextView. It is typed as the library's PieChart, so chart data
   * and styling can be applied to it directly.
   */
  @NonNull
  public final PieChart cashFlowPie;

  @NonNull
  public final TextView cashFlowSellBig;

  @NonNull
  public final TextView cashFlowSellBigTitle;

  @NonNull
  public final TextView cashFlowSellMedium;

  @NonNull
  public final TextView cashFlowSellMediumTitle;

  @NonNull
  public final TextView cashFlowSellSmall;

  @NonNull
  public final TextView cashFlowSellSmallTitle;

  @NonNull
  public final TextView cashFlowSellTitle;

  /**
   * The last two ids switch from the cash_flow_ prefix to cashflow_. Lookups use the exact
   * spelling, so a view carrying the other spelling is reported missing.
   */
  @NonNull
  public final TextView cashflowAmountTv;

  @NonNull
  public final TextView cashflowTitleTv;

  private ViewStockCashflowBinding(@NonNull View rootView, @NonNull TextView cashFlowBuyBig,
      @NonNull TextView cashFlowBuyBigTitle, @NonNull TextView cashFlowBuyMedium,
      @NonNull TextView cashFlowBuyMediumTitle, @NonNull TextView cashFlowBuySmall,
      @NonNull TextView cashFlowBuySmallTitle, @NonNull TextView cashFlowBuyTitle,
      @NonNull PieChart cashFlowPie, @NonNull TextView cashFlowSellBig,
      @NonNull TextView cashFlowSellBigTitle, @NonNull TextView cashFlowSellMedium,
      @NonNull TextView cashFlowSellMediumTitle, @NonNull TextView cashFlowSellSmall,
      @NonNull TextView cashFlowSellSmallTitle, @NonNull TextView cashFlowSellTitle,
      @NonNull TextView cashflowAmountTv, @NonNull TextView cashflowTitleTv) {
    this.rootView = rootView;
    this.cashFlowBuyBig = cashFlowBuyBig;
    this.cashFlowBuyBigTitle = cashFlowBuyBigTitle;
    this.cashFlowBuyMedium = cashFlowBuyMedium;
    this.cashFlowBuyMediumTitle = cashFlowBuyMediumTitle;
    this.cashFlowBuySmall = cashFlowBuySmall;
    this.cashFlowBuySmallTitle = cashFlowBuySmallTitle;
    this.cashFlowBuyTitle = cashFlowBuyTitle;
    this.cashFlowPie = cashFlowPie;
    this.cashFlowSellBig = cashFlowSellBig;
    this.cashFlowSellBigTitle = cashFlowSellBigTitle;
    this.cashFlowSellMedium = cashFlowSellMedium;
    this.cashFlowSellMediumTitle = cashFlowSellMediumTitle;
    this.cashFlowSellSmall = cashFlowSellSmall;
    this.cashFlowSellSmallTitle = cashFlowSellSmallTitle;
    this.cashFlowSellTitle = cashFlowSellTitle;
    this.cashflowAmountTv = cashflowAmountTv;
    this.cashflowTitleTv = cashflowTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockCashflowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the failing child. For instance, if
    // cash_flow_pie is absent, the seven buy-side views already found are dropped and the message
    // names cash_flow_pie.
    missingId: {
      id = R.id.cash_flow_buy_big;
      TextView cashFlowBuyBig = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowBuyBig == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_big_title;
      TextView cashFlowBuyBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowBuyBigTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_medium;
      TextView cashFlowBuyMedium = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowBuyMedium == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_medium_title;
      TextView cashFlowBuyMediumTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowBuyMediumTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_small;
      TextView cashFlowBuySmall = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowBuySmall == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_small_title;
      TextView cashFlowBuySmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowBuySmallTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_buy_title;
      TextView cashFlowBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowBuyTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_pie;
      // A view with this id that is not a PieChart fails this assignment's cast with
      // ClassCastException instead of being reported as missing.
      PieChart cashFlowPie = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowPie == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_big;
      TextView cashFlowSellBig = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowSellBig == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_big_title;
      TextView cashFlowSellBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowSellBigTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_medium;
      TextView cashFlowSellMedium = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowSellMedium == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_medium_title;
      TextView cashFlowSellMediumTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowSellMediumTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_small;
      TextView cashFlowSellSmall = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowSellSmall == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_small_title;
      TextView cashFlowSellSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowSellSmallTitle == null) {
        break missingId;
      }

      id = R.id.cash_flow_sell_title;
      TextView cashFlowSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowSellTitle == null) {
        break missingId;
      }

      id = R.id.cashflow_amount_tv;
      TextView cashflowAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (cashflowAmountTv == null) {
        break missingId;
      }

      id = R.id.cashflow_title_tv;
      TextView cashflowTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cashflowTitleTv == null) {
        break missingId;
      }

      // All seventeen were found. Sixteen arguments share the TextView type, so the compiler
      // cannot catch a misordering, and they must follow the constructor's parameter order
      // exactly.
      return new ViewStockCashflowBinding(rootView, cashFlowBuyBig, cashFlowBuyBigTitle,
          cashFlowBuyMedium, cashFlowBuyMediumTitle, cashFlowBuySmall, cashFlowBuySmallTitle,
          cashFlowBuyTitle, cashFlowPie, cashFlowSellBig, cashFlowSellBigTitle, cashFlowSellMedium,
          cashFlowSellMediumTitle, cashFlowSellSmall, cashFlowSellSmallTitle, cashFlowSellTitle,
          cashflowAmountTv, cashflowTitleTv);
    }
    // Reached only through a break; the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewStockCashflowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit runtime guard, since @NonNull does not reject null by itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is added under parent, and parent becomes the root that bind searches.
    inflater.inflate(R.layout.view_stock_cashflow, parent);
    return bind(parent);
  }
}
