/*
 * Wraps the fragment_a_finance_list layout: inflate builds the view tree from that layout, can add
 * it to a parent, and hands the root to bind. bind finds 59 required child views by id and stores
 * them in public final fields next to the root LinearLayout. bind is the only path to an instance,
 * since the constructor is private, so every field of a returned object is non-null. A lookup that
 * finds nothing ends bind with a NullPointerException naming the missing id, so a layout edit that
 * drops or renames one of these ids fails at bind time rather than at first use of the field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

/**
 * Only bind calls the private constructor, so each instance stands for one inflated tree and its
 * fields stay tied to those view objects; binding the same root twice yields two objects over the
 * same views.
 */
public final class FragmentAFinanceListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its type is LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, the three RelativeLayout fields are found among the root's
   * descendants, not as the root itself, and hold the objects the layout created, so changes made
   * through them act on the displayed views.
   */
  @NonNull
  public final RelativeLayout llCash;

  @NonNull
  public final RelativeLayout llLiability;

  @NonNull
  public final RelativeLayout llProfit;

  /**
   * StateLayout is a project view class; bind's generic lookup casts to the field's type, so the
   * views under state_cash_layout, state_liability_layout and state_profit_layout must be
   * StateLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final StateLayout stateCashLayout;

  @NonNull
  public final StateLayout stateLiabilityLayout;

  @NonNull
  public final StateLayout stateProfitLayout;

  /**
   * The title views and the three container fields come in cash, liability and profit sets; adding
   * a set to the layout needs, for each view, a field, a constructor parameter, an assignment and
   * a lookup in bind.
   */
  @NonNull
  public final TextView titleCash;

  @NonNull
  public final TextView titleLiability;

  @NonNull
  public final TextView titleProfit;

  /**
   * Named after the id total_current_assets, without the tv prefix that its partner
   * tvTotalCurrentAssetsYoy has; each field name is its id in camel case, so code using this
   * binding must follow the id spelling.
   */
  @NonNull
  public final TextView totalCurrentAssets;

  /**
   * Spelled as its id tv_cash_current_ype; tvLiabilityCurrentYpe has the same spelling while the
   * profit set uses tvProfitCurrentType, so code that treats the three sets alike must use both
   * spellings.
   */
  @NonNull
  public final TextView tvCashCurrentYpe;

  /**
   * Most values come as a pair, a field and a ...Yoy field right after it; both are separate
   * required lookups in bind, so a layout that keeps one and drops the other still fails.
   */
  @NonNull
  public final TextView tvCashFromFinancing;

  @NonNull
  public final TextView tvCashFromFinancingYoy;

  @NonNull
  public final TextView tvCashFromInvesting;

  @NonNull
  public final TextView tvCashFromInvestingYoy;

  @NonNull
  public final TextView tvCashFromOperations;

  @NonNull
  public final TextView tvCashFromOperationsYoy;

  /**
   * tvCashSelect, tvCashYear and tvCashYearMore have counterparts named Liability and Profit; the
   * three sets are independent views, so setting one set's text leaves the others untouched.
   */
  @NonNull
  public final TextView tvCashSelect;

  @NonNull
  public final TextView tvCashYear;

  @NonNull
  public final TextView tvCashYearMore;

  @NonNull
  public final TextView tvCurrentRatio;

  @NonNull
  public final TextView tvCurrentRatioYoy;

  @NonNull
  public final TextView tvEps;

  @NonNull
  public final TextView tvEpsYoy;

  @NonNull
  public final TextView tvGrossMargin;

  @NonNull
  public final TextView tvGrossMarginYoy;

  @NonNull
  public final TextView tvGrossProfit;

  @NonNull
  public final TextView tvGrossProfitYoy;

  @NonNull
  public final TextView tvLiabilitiesRatio;

  @NonNull
  public final TextView tvLiabilitiesRatioYoy;

  @NonNull
  public final TextView tvLiabilityCurrentYpe;

  @NonNull
  public final TextView tvLiabilitySelect;

  @NonNull
  public final TextView tvLiabilityYear;

  @NonNull
  public final TextView tvLiabilityYearMore;

  @NonNull
  public final TextView tvNetChangeInCash;

  @NonNull
  public final TextView tvNetChangeInCashYoy;

  @NonNull
  public final TextView tvNetIncome;

  @NonNull
  public final TextView tvNetIncomeMargin;

  @NonNull
  public final TextView tvNetIncomeMarginYoy;

  @NonNull
  public final TextView tvNetIncomeYoy;

  /**
   * Unlike tvCashCurrentYpe and tvLiabilityCurrentYpe, this field and its id
   * tv_profit_current_type end in Type.
   */
  @NonNull
  public final TextView tvProfitCurrentType;

  @NonNull
  public final TextView tvProfitSelect;

  @NonNull
  public final TextView tvProfitYear;

  @NonNull
  public final TextView tvProfitYearMore;

  @NonNull
  public final TextView tvRoa;

  @NonNull
  public final TextView tvRoaYoy;

  @NonNull
  public final TextView tvRoe;

  @NonNull
  public final TextView tvRoeYoy;

  @NonNull
  public final TextView tvTotalAssets;

  @NonNull
  public final TextView tvTotalAssetsYoy;

  /**
   * Fields are in alphabetical order of name, which puts this one far from totalCurrentAssets; the
   * constructor parameters, the assignments and the lookups in bind keep that same order.
   */
  @NonNull
  public final TextView tvTotalCurrentAssetsYoy;

  @NonNull
  public final TextView tvTotalCurrentLiabilities;

  @NonNull
  public final TextView tvTotalCurrentLiabilitiesYoy;

  @NonNull
  public final TextView tvTotalEquity;

  @NonNull
  public final TextView tvTotalEquityYoy;

  @NonNull
  public final TextView tvTotalLiabilities;

  @NonNull
  public final TextView tvTotalLiabilitiesYoy;

  @NonNull
  public final TextView tvTotalRevenues;

  @NonNull
  public final TextView tvTotalRevenuesYoy;

  /**
   * The 59 child parameters after rootView are positional and all but six are TextView, so two
   * swapped arguments in bind still compile yet wire one field to another id's view; the parameter
   * order must match the field list exactly.
   */
  private FragmentAFinanceListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llCash,
      @NonNull RelativeLayout llLiability, @NonNull RelativeLayout llProfit,
      @NonNull StateLayout stateCashLayout, @NonNull StateLayout stateLiabilityLayout,
      @NonNull StateLayout stateProfitLayout, @NonNull TextView titleCash,
      @NonNull TextView titleLiability, @NonNull TextView titleProfit,
      @NonNull TextView totalCurrentAssets, @NonNull TextView tvCashCurrentYpe,
      @NonNull TextView tvCashFromFinancing, @NonNull TextView tvCashFromFinancingYoy,
      @NonNull TextView tvCashFromInvesting, @NonNull TextView tvCashFromInvestingYoy,
      @NonNull TextView tvCashFromOperations, @NonNull TextView tvCashFromOperationsYoy,
      @NonNull TextView tvCashSelect, @NonNull TextView tvCashYear, @NonNull TextView tvCashYearMore,
      @NonNull TextView tvCurrentRatio, @NonNull TextView tvCurrentRatioYoy, @NonNull TextView tvEps,
      @NonNull TextView tvEpsYoy, @NonNull TextView tvGrossMargin,
      @NonNull TextView tvGrossMarginYoy, @NonNull TextView tvGrossProfit,
      @NonNull TextView tvGrossProfitYoy, @NonNull TextView tvLiabilitiesRatio,
      @NonNull TextView tvLiabilitiesRatioYoy, @NonNull TextView tvLiabilityCurrentYpe,
      @NonNull TextView tvLiabilitySelect, @NonNull TextView tvLiabilityYear,
      @NonNull TextView tvLiabilityYearMore, @NonNull TextView tvNetChangeInCash,
      @NonNull TextView tvNetChangeInCashYoy, @NonNull TextView tvNetIncome,
      @NonNull TextView tvNetIncomeMargin, @NonNull TextView tvNetIncomeMarginYoy,
      @NonNull TextView tvNetIncomeYoy, @NonNull TextView tvProfitCurrentType,
      @NonNull TextView tvProfitSelect, @NonNull TextView tvProfitYear,
      @NonNull TextView tvProfitYearMore, @NonNull TextView tvRoa, @NonNull TextView tvRoaYoy,
      @NonNull TextView tvRoe, @NonNull TextView tvRoeYoy, @NonNull TextView tvTotalAssets,
      @NonNull TextView tvTotalAssetsYoy, @NonNull TextView tvTotalCurrentAssetsYoy,
      @NonNull TextView tvTotalCurrentLiabilities,
      @NonNull TextView tvTotalCurrentLiabilitiesYoy, @NonNull TextView tvTotalEquity,
      @NonNull TextView tvTotalEquityYoy, @NonNull TextView tvTotalLiabilities,
      @NonNull TextView tvTotalLiabilitiesYoy, @NonNull TextView tvTotalRevenues,
      @NonNull TextView tvTotalRevenuesYoy) {
    // Plain assignments with no checks; the non-null values come only from bind, which has already
    // rejected any missing view.
    this.rootView = rootView;
    this.llCash = llCash;
    this.llLiability = llLiability;
    this.llProfit = llProfit;
    this.stateCashLayout = stateCashLayout;
    this.stateLiabilityLayout = stateLiabilityLayout;
    this.stateProfitLayout = stateProfitLayout;
    this.titleCash = titleCash;
    this.titleLiability = titleLiability;
    this.titleProfit = titleProfit;
    this.totalCurrentAssets = totalCurrentAssets;
    this.tvCashCurrentYpe = tvCashCurrentYpe;
    this.tvCashFromFinancing = tvCashFromFinancing;
    this.tvCashFromFinancingYoy = tvCashFromFinancingYoy;
    this.tvCashFromInvesting = tvCashFromInvesting;
    this.tvCashFromInvestingYoy = tvCashFromInvestingYoy;
    this.tvCashFromOperations = tvCashFromOperations;
    this.tvCashFromOperationsYoy = tvCashFromOperationsYoy;
    this.tvCashSelect = tvCashSelect;
    this.tvCashYear = tvCashYear;
    this.tvCashYearMore = tvCashYearMore;
    this.tvCurrentRatio = tvCurrentRatio;
    this.tvCurrentRatioYoy = tvCurrentRatioYoy;
    this.tvEps = tvEps;
    this.tvEpsYoy = tvEpsYoy;
    this.tvGrossMargin = tvGrossMargin;
    this.tvGrossMarginYoy = tvGrossMarginYoy;
    this.tvGrossProfit = tvGrossProfit;
    this.tvGrossProfitYoy = tvGrossProfitYoy;
    this.tvLiabilitiesRatio = tvLiabilitiesRatio;
    this.tvLiabilitiesRatioYoy = tvLiabilitiesRatioYoy;
    this.tvLiabilityCurrentYpe = tvLiabilityCurrentYpe;
    this.tvLiabilitySelect = tvLiabilitySelect;
    this.tvLiabilityYear = tvLiabilityYear;
    this.tvLiabilityYearMore = tvLiabilityYearMore;
    this.tvNetChangeInCash = tvNetChangeInCash;
    this.tvNetChangeInCashYoy = tvNetChangeInCashYoy;
    this.tvNetIncome = tvNetIncome;
    this.tvNetIncomeMargin = tvNetIncomeMargin;
    this.tvNetIncomeMarginYoy = tvNetIncomeMarginYoy;
    this.tvNetIncomeYoy = tvNetIncomeYoy;
    this.tvProfitCurrentType = tvProfitCurrentType;
    this.tvProfitSelect = tvProfitSelect;
    this.tvProfitYear = tvProfitYear;
    this.tvProfitYearMore = tvProfitYearMore;
    this.tvRoa = tvRoa;
    this.tvRoaYoy = tvRoaYoy;
    this.tvRoe = tvRoe;
    this.tvRoeYoy = tvRoeYoy;
    this.tvTotalAssets = tvTotalAssets;
    this.tvTotalAssetsYoy = tvTotalAssetsYoy;
    this.tvTotalCurrentAssetsYoy = tvTotalCurrentAssetsYoy;
    this.tvTotalCurrentLiabilities = tvTotalCurrentLiabilities;
    this.tvTotalCurrentLiabilitiesYoy = tvTotalCurrentLiabilitiesYoy;
    this.tvTotalEquity = tvTotalEquity;
    this.tvTotalEquityYoy = tvTotalEquityYoy;
    this.tvTotalLiabilities = tvTotalLiabilities;
    this.tvTotalLiabilitiesYoy = tvTotalLiabilitiesYoy;
    this.tvTotalRevenues = tvTotalRevenues;
    this.tvTotalRevenuesYoy = tvTotalRevenuesYoy;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast; it is the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the layout_ attributes
   * on the root element are dropped.
   */
  @NonNull
  public static FragmentAFinanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FragmentAFinanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root that fit the parent's type,
    // while false makes inflate return the new root rather than parent, which is what bind needs;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_a_finance_list, parent, false);
    // addView appends root as the parent's last child, using the LayoutParams set during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the views in the fixed field order and stops at the first one missing, so a layout
   * lacking several ids reports only the earliest in this order; each call searches the tree
   * again, with no caching.
   */
  @NonNull
  public static FragmentAFinanceListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break and still holds the id whose
    // lookup failed.
    int id;
    // A break leaves the block and reaches the error code after it; the return at the block's end
    // is the only way out when all 59 views are found.
    missingId: {
      // Example: if ll_cash is found and ll_liability is not, the break at the second check leaves
      // id equal to R.id.ll_liability, and the message names that id.
      id = R.id.ll_cash;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; the result type comes from the variable, and the cast happens at this assignment.
      RelativeLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_liability;
      RelativeLayout llLiability = ViewBindings.findChildViewById(rootView, id);
      if (llLiability == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      RelativeLayout llProfit = ViewBindings.findChildViewById(rootView, id);
      if (llProfit == null) {
        break missingId;
      }

      // First of the three StateLayout lookups; a view under this id that has another class throws
      // ClassCastException here instead of breaking to the missing-id path.
      id = R.id.state_cash_layout;
      StateLayout stateCashLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateCashLayout == null) {
        break missingId;
      }

      id = R.id.state_liability_layout;
      StateLayout stateLiabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLiabilityLayout == null) {
        break missingId;
      }

      id = R.id.state_profit_layout;
      StateLayout stateProfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateProfitLayout == null) {
        break missingId;
      }

      id = R.id.title_cash;
      TextView titleCash = ViewBindings.findChildViewById(rootView, id);
      if (titleCash == null) {
        break missingId;
      }

      id = R.id.title_liability;
      TextView titleLiability = ViewBindings.findChildViewById(rootView, id);
      if (titleLiability == null) {
        break missingId;
      }

      id = R.id.title_profit;
      TextView titleProfit = ViewBindings.findChildViewById(rootView, id);
      if (titleProfit == null) {
        break missingId;
      }

      id = R.id.total_current_assets;
      TextView totalCurrentAssets = ViewBindings.findChildViewById(rootView, id);
      if (totalCurrentAssets == null) {
        break missingId;
      }

      id = R.id.tv_cash_current_ype;
      TextView tvCashCurrentYpe = ViewBindings.findChildViewById(rootView, id);
      if (tvCashCurrentYpe == null) {
        break missingId;
      }

      id = R.id.tv_cash_from_financing;
      TextView tvCashFromFinancing = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFromFinancing == null) {
        break missingId;
      }

      id = R.id.tv_cash_from_financing_yoy;
      TextView tvCashFromFinancingYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFromFinancingYoy == null) {
        break missingId;
      }

      id = R.id.tv_cash_from_investing;
      TextView tvCashFromInvesting = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFromInvesting == null) {
        break missingId;
      }

      id = R.id.tv_cash_from_investing_yoy;
      TextView tvCashFromInvestingYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFromInvestingYoy == null) {
        break missingId;
      }

      id = R.id.tv_cash_from_operations;
      TextView tvCashFromOperations = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFromOperations == null) {
        break missingId;
      }

      id = R.id.tv_cash_from_operations_yoy;
      TextView tvCashFromOperationsYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFromOperationsYoy == null) {
        break missingId;
      }

      id = R.id.tv_cash_select;
      TextView tvCashSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCashSelect == null) {
        break missingId;
      }

      id = R.id.tv_cash_year;
      TextView tvCashYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCashYear == null) {
        break missingId;
      }

      id = R.id.tv_cash_year_more;
      TextView tvCashYearMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCashYearMore == null) {
        break missingId;
      }

      id = R.id.tv_current_ratio;
      TextView tvCurrentRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRatio == null) {
        break missingId;
      }

      id = R.id.tv_current_ratio_yoy;
      TextView tvCurrentRatioYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRatioYoy == null) {
        break missingId;
      }

      id = R.id.tv_eps;
      TextView tvEps = ViewBindings.findChildViewById(rootView, id);
      if (tvEps == null) {
        break missingId;
      }

      id = R.id.tv_eps_yoy;
      TextView tvEpsYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEpsYoy == null) {
        break missingId;
      }

      id = R.id.tv_gross_margin;
      TextView tvGrossMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossMargin == null) {
        break missingId;
      }

      id = R.id.tv_gross_margin_yoy;
      TextView tvGrossMarginYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossMarginYoy == null) {
        break missingId;
      }

      id = R.id.tv_gross_profit;
      TextView tvGrossProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossProfit == null) {
        break missingId;
      }

      id = R.id.tv_gross_profit_yoy;
      TextView tvGrossProfitYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossProfitYoy == null) {
        break missingId;
      }

      id = R.id.tv_liabilities_ratio;
      TextView tvLiabilitiesRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvLiabilitiesRatio == null) {
        break missingId;
      }

      id = R.id.tv_liabilities_ratio_yoy;
      TextView tvLiabilitiesRatioYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvLiabilitiesRatioYoy == null) {
        break missingId;
      }

      id = R.id.tv_liability_current_ype;
      TextView tvLiabilityCurrentYpe = ViewBindings.findChildViewById(rootView, id);
      if (tvLiabilityCurrentYpe == null) {
        break missingId;
      }

      id = R.id.tv_liability_select;
      TextView tvLiabilitySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLiabilitySelect == null) {
        break missingId;
      }

      id = R.id.tv_liability_year;
      TextView tvLiabilityYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLiabilityYear == null) {
        break missingId;
      }

      id = R.id.tv_liability_year_more;
      TextView tvLiabilityYearMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLiabilityYearMore == null) {
        break missingId;
      }

      id = R.id.tv_net_change_in_cash;
      TextView tvNetChangeInCash = ViewBindings.findChildViewById(rootView, id);
      if (tvNetChangeInCash == null) {
        break missingId;
      }

      id = R.id.tv_net_change_in_cash_yoy;
      TextView tvNetChangeInCashYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvNetChangeInCashYoy == null) {
        break missingId;
      }

      id = R.id.tv_net_income;
      TextView tvNetIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvNetIncome == null) {
        break missingId;
      }

      id = R.id.tv_net_income_margin;
      TextView tvNetIncomeMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvNetIncomeMargin == null) {
        break missingId;
      }

      id = R.id.tv_net_income_margin_yoy;
      TextView tvNetIncomeMarginYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvNetIncomeMarginYoy == null) {
        break missingId;
      }

      id = R.id.tv_net_income_yoy;
      TextView tvNetIncomeYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvNetIncomeYoy == null) {
        break missingId;
      }

      id = R.id.tv_profit_current_type;
      TextView tvProfitCurrentType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitCurrentType == null) {
        break missingId;
      }

      id = R.id.tv_profit_select;
      TextView tvProfitSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitSelect == null) {
        break missingId;
      }

      id = R.id.tv_profit_year;
      TextView tvProfitYear = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitYear == null) {
        break missingId;
      }

      id = R.id.tv_profit_year_more;
      TextView tvProfitYearMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitYearMore == null) {
        break missingId;
      }

      // The tv_roa through tv_roe_yoy lookups are plain TextView lookups; like all the others they
      // fail bind if absent, even when the screen keeps those views hidden.
      id = R.id.tv_roa;
      TextView tvRoa = ViewBindings.findChildViewById(rootView, id);
      if (tvRoa == null) {
        break missingId;
      }

      id = R.id.tv_roa_yoy;
      TextView tvRoaYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvRoaYoy == null) {
        break missingId;
      }

      id = R.id.tv_roe;
      TextView tvRoe = ViewBindings.findChildViewById(rootView, id);
      if (tvRoe == null) {
        break missingId;
      }

      id = R.id.tv_roe_yoy;
      TextView tvRoeYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvRoeYoy == null) {
        break missingId;
      }

      id = R.id.tv_total_assets;
      TextView tvTotalAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssets == null) {
        break missingId;
      }

      id = R.id.tv_total_assets_yoy;
      TextView tvTotalAssetsYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetsYoy == null) {
        break missingId;
      }

      // Comes after tv_total_assets_yoy because the order is alphabetical, though it pairs with
      // the total_current_assets view found near the start.
      id = R.id.tv_total_current_assets_yoy;
      TextView tvTotalCurrentAssetsYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrentAssetsYoy == null) {
        break missingId;
      }

      id = R.id.tv_total_current_liabilities;
      TextView tvTotalCurrentLiabilities = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrentLiabilities == null) {
        break missingId;
      }

      id = R.id.tv_total_current_liabilities_yoy;
      TextView tvTotalCurrentLiabilitiesYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrentLiabilitiesYoy == null) {
        break missingId;
      }

      id = R.id.tv_total_equity;
      TextView tvTotalEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEquity == null) {
        break missingId;
      }

      id = R.id.tv_total_equity_yoy;
      TextView tvTotalEquityYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEquityYoy == null) {
        break missingId;
      }

      id = R.id.tv_total_liabilities;
      TextView tvTotalLiabilities = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLiabilities == null) {
        break missingId;
      }

      id = R.id.tv_total_liabilities_yoy;
      TextView tvTotalLiabilitiesYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLiabilitiesYoy == null) {
        break missingId;
      }

      id = R.id.tv_total_revenues;
      TextView tvTotalRevenues = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRevenues == null) {
        break missingId;
      }

      // Last of the 59 lookups; reaching the return below means none of the views was null.
      id = R.id.tv_total_revenues_yoy;
      TextView tvTotalRevenuesYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRevenuesYoy == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong class raises
      // ClassCastException rather than the missing-id error; the arguments follow the
      // constructor's order one for one.
      return new FragmentAFinanceListBinding((LinearLayout) rootView, llCash, llLiability, llProfit,
          stateCashLayout, stateLiabilityLayout, stateProfitLayout, titleCash, titleLiability,
          titleProfit, totalCurrentAssets, tvCashCurrentYpe, tvCashFromFinancing,
          tvCashFromFinancingYoy, tvCashFromInvesting, tvCashFromInvestingYoy, tvCashFromOperations,
          tvCashFromOperationsYoy, tvCashSelect, tvCashYear, tvCashYearMore, tvCurrentRatio,
          tvCurrentRatioYoy, tvEps, tvEpsYoy, tvGrossMargin, tvGrossMarginYoy, tvGrossProfit,
          tvGrossProfitYoy, tvLiabilitiesRatio, tvLiabilitiesRatioYoy, tvLiabilityCurrentYpe,
          tvLiabilitySelect, tvLiabilityYear, tvLiabilityYearMore, tvNetChangeInCash,
          tvNetChangeInCashYoy, tvNetIncome, tvNetIncomeMargin, tvNetIncomeMarginYoy,
          tvNetIncomeYoy, tvProfitCurrentType, tvProfitSelect, tvProfitYear, tvProfitYearMore,
          tvRoa, tvRoaYoy, tvRoe, tvRoeYoy, tvTotalAssets, tvTotalAssetsYoy, tvTotalCurrentAssetsYoy,
          tvTotalCurrentLiabilities, tvTotalCurrentLiabilitiesYoy, tvTotalEquity, tvTotalEquityYoy,
          tvTotalLiabilities, tvTotalLiabilitiesYoy, tvTotalRevenues, tvTotalRevenuesYoy);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, which makes the
    // message readable, for example one ending in :id/ll_liability.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull promise, so inflate and bind never
    // hand back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
