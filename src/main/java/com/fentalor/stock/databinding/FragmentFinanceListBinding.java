/*
 * Binds the finance list screen's inflated view tree to typed fields, so callers reach each child
 * view without calling findViewById themselves. A caller gets an instance from one of the inflate
 * overloads or from bind, and both inflate paths end in bind. bind looks up each child view by
 * resource ID in a fixed order and then hands all of them to the private constructor. The
 * constructor stores them in final fields that never change after that. If any lookup fails, no
 * binding is built and a NullPointerException naming the missing ID is thrown instead. Because of
 * this, a caller that holds an instance can count on every field being non-null.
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
 * Holds three parallel sections, each with a RelativeLayout container, a StateLayout, a title, and
 * select and year controls: cash, liability and profit. Around these sit the metric TextViews. To
 * add or remove a view, a maintainer must change four places together: the field, the constructor
 * parameter, the assignment, and the lookup plus the argument in bind.
 */
public final class FragmentFinanceListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept as a LinearLayout. bind casts the given root view to this
   * type, so the layout's top element must be a LinearLayout or the cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the cash section. It has the same role as llLiability and llProfit for the other
   * two sections.
   */
  @NonNull
  public final RelativeLayout llCash;

  @NonNull
  public final RelativeLayout llLiability;

  @NonNull
  public final RelativeLayout llProfit;

  /**
   * StateLayout wrapping the cash section. stateLiabilityLayout and stateProfitLayout play the
   * same part for the other sections.
   */
  @NonNull
  public final StateLayout stateCashLayout;

  @NonNull
  public final StateLayout stateLiabilityLayout;

  @NonNull
  public final StateLayout stateProfitLayout;

  /**
   * Heading text views, one per section, looked up under the title_cash, title_liability and
   * title_profit IDs.
   */
  @NonNull
  public final TextView titleCash;

  @NonNull
  public final TextView titleLiability;

  @NonNull
  public final TextView titleProfit;

  /**
   * Looked up under R.id.total_current_assets. The other total-prefixed fields, including its own
   * Yoy partner, are found under IDs that start with tv_total_.
   */
  @NonNull
  public final TextView totalCurrentAssets;

  /**
   * Field and ID both spell the name as CurrentYpe. The same spelling appears in
   * tvLiabilityCurrentYpe, while the profit section uses tvProfitCurrentType. Any rename must keep
   * the field, the constructor parameter and R.id.tv_cash_current_ype in step.
   */
  @NonNull
  public final TextView tvCashCurrentYpe;

  /**
   * Most metric fields come in pairs: a value view and a companion whose name ends in Yoy, bound
   * to the ID with a _yoy suffix. Some exceptions have no Yoy partner, such as the select, year
   * and title views.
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
   * The select, year and year-more views repeat for each section under the names tvCash*,
   * tvLiability* and tvProfit*.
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
  public final TextView tvEbitda;

  @NonNull
  public final TextView tvEbitdaMargin;

  @NonNull
  public final TextView tvEbitdaMarginYoy;

  @NonNull
  public final TextView tvEbitdaYoy;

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

  /**
   * The field names drop the tv prefix, but the IDs keep it. For example, totalAssets is found
   * under R.id.tv_total_assets, and the same holds for the other total fields declared below.
   */
  @NonNull
  public final TextView totalAssets;

  @NonNull
  public final TextView totalAssetsYoy;

  @NonNull
  public final TextView totalCurrentAssetsYoy;

  @NonNull
  public final TextView totalCurrentLiabilities;

  @NonNull
  public final TextView totalCurrentLiabilitiesYoy;

  @NonNull
  public final TextView totalEquity;

  @NonNull
  public final TextView totalEquityYoy;

  @NonNull
  public final TextView totalLiabilities;

  @NonNull
  public final TextView totalLiabilitiesYoy;

  @NonNull
  public final TextView totalRevenues;

  @NonNull
  public final TextView totalRevenuesYoy;

  /**
   * Private, so bind is the only way an instance is created. bind has already null-checked every
   * argument, which is what makes the NonNull annotations hold. The parameter order must match the
   * argument list in bind exactly. Many parameters share the TextView type, so swapping two of
   * them would still compile but would silently wire the wrong views.
   */
  private FragmentFinanceListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llCash, @NonNull RelativeLayout llLiability,
      @NonNull RelativeLayout llProfit, @NonNull StateLayout stateCashLayout,
      @NonNull StateLayout stateLiabilityLayout, @NonNull StateLayout stateProfitLayout,
      @NonNull TextView titleCash, @NonNull TextView titleLiability, @NonNull TextView titleProfit,
      @NonNull TextView totalCurrentAssets, @NonNull TextView tvCashCurrentYpe,
      @NonNull TextView tvCashFromFinancing, @NonNull TextView tvCashFromFinancingYoy,
      @NonNull TextView tvCashFromInvesting, @NonNull TextView tvCashFromInvestingYoy,
      @NonNull TextView tvCashFromOperations, @NonNull TextView tvCashFromOperationsYoy,
      @NonNull TextView tvCashSelect, @NonNull TextView tvCashYear,
      @NonNull TextView tvCashYearMore, @NonNull TextView tvCurrentRatio,
      @NonNull TextView tvCurrentRatioYoy, @NonNull TextView tvEbitda,
      @NonNull TextView tvEbitdaMargin, @NonNull TextView tvEbitdaMarginYoy,
      @NonNull TextView tvEbitdaYoy, @NonNull TextView tvEps, @NonNull TextView tvEpsYoy,
      @NonNull TextView tvGrossMargin, @NonNull TextView tvGrossMarginYoy,
      @NonNull TextView tvGrossProfit, @NonNull TextView tvGrossProfitYoy,
      @NonNull TextView tvLiabilitiesRatio, @NonNull TextView tvLiabilitiesRatioYoy,
      @NonNull TextView tvLiabilityCurrentYpe, @NonNull TextView tvLiabilitySelect,
      @NonNull TextView tvLiabilityYear, @NonNull TextView tvLiabilityYearMore,
      @NonNull TextView tvNetChangeInCash, @NonNull TextView tvNetChangeInCashYoy,
      @NonNull TextView tvNetIncome, @NonNull TextView tvNetIncomeMargin,
      @NonNull TextView tvNetIncomeMarginYoy, @NonNull TextView tvNetIncomeYoy,
      @NonNull TextView tvProfitCurrentType, @NonNull TextView tvProfitSelect,
      @NonNull TextView tvProfitYear, @NonNull TextView tvProfitYearMore, @NonNull TextView tvRoa,
      @NonNull TextView tvRoaYoy, @NonNull TextView tvRoe, @NonNull TextView tvRoeYoy,
      @NonNull TextView totalAssets, @NonNull TextView totalAssetsYoy,
      @NonNull TextView totalCurrentAssetsYoy, @NonNull TextView totalCurrentLiabilities,
      @NonNull TextView totalCurrentLiabilitiesYoy, @NonNull TextView totalEquity,
      @NonNull TextView totalEquityYoy, @NonNull TextView totalLiabilities,
      @NonNull TextView totalLiabilitiesYoy, @NonNull TextView totalRevenues,
      @NonNull TextView totalRevenuesYoy) {
    // Plain field assignments in parameter order. Since every field is final, each one must be
    // assigned exactly once here.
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
    this.tvEbitda = tvEbitda;
    this.tvEbitdaMargin = tvEbitdaMargin;
    this.tvEbitdaMarginYoy = tvEbitdaMarginYoy;
    this.tvEbitdaYoy = tvEbitdaYoy;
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
    this.totalAssets = totalAssets;
    this.totalAssetsYoy = totalAssetsYoy;
    this.totalCurrentAssetsYoy = totalCurrentAssetsYoy;
    this.totalCurrentLiabilities = totalCurrentLiabilities;
    this.totalCurrentLiabilitiesYoy = totalCurrentLiabilitiesYoy;
    this.totalEquity = totalEquity;
    this.totalEquityYoy = totalEquityYoy;
    this.totalLiabilities = totalLiabilities;
    this.totalLiabilitiesYoy = totalLiabilitiesYoy;
    this.totalRevenues = totalRevenues;
    this.totalRevenuesYoy = totalRevenuesYoy;
  }

  /**
   * Narrows the return type to LinearLayout. It returns the same view that was passed to bind, so
   * a fragment can return it from its view-creation callback.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because of this, the LayoutInflater cannot resolve
   * the layout_ attributes of the root element against a parent's layout params. Use the
   * three-argument overload when a container is available.
   */
  @NonNull
  public static FragmentFinanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly. Passing null with false is allowed and behaves like the one-argument overload.
   */
  @NonNull
  public static FragmentFinanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to that container, but always passes
    // false for attaching. With attach set to true, LayoutInflater would return the parent rather
    // than the inflated root, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_finance_list, parent, false);
    // Attaching happens here, after inflation, so the view returned to bind stays the inflated
    // root whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups and validation for both inflate paths, so any missing-view failure
    // surfaces from this call.
    return bind(root);
  }

  /**
   * Use this on a view tree that was already inflated from fragment_finance_list elsewhere. It
   * does not inflate anything itself. It reads children beneath rootView, and rootView itself must
   * be a LinearLayout.
   */
  @NonNull
  public static FragmentFinanceListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried after a break. The
    // error message after the block depends on that value.
    int id;
    // A labeled block works as a single exit for failure. Each null check breaks out of it, which
    // skips the constructor call. The only normal exit is the return inside the block.
    missingId: {
      // Each step sets id before looking up the view. This ordering is what lets the error report
      // name the exact view that was not found.
      id = R.id.ll_cash;
      // ViewBindings.findChildViewById searches the root's descendants for the ID and returns null
      // when no view matches. The result is assigned to the declared type, so a view with a
      // matching ID but a different class would fail at that point rather than return null.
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

      // The StateLayout lookups follow the same pattern as the RelativeLayout ones above, since
      // findChildViewById is generic in its return type.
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

      // Looks up the misspelled ID as it stands in the resources. Renaming it in the layout alone
      // would make this lookup return null and the whole bind would fail.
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

      id = R.id.tv_ebitda;
      TextView tvEbitda = ViewBindings.findChildViewById(rootView, id);
      if (tvEbitda == null) {
        break missingId;
      }

      id = R.id.tv_ebitda_margin;
      TextView tvEbitdaMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvEbitdaMargin == null) {
        break missingId;
      }

      id = R.id.tv_ebitda_margin_yoy;
      TextView tvEbitdaMarginYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEbitdaMarginYoy == null) {
        break missingId;
      }

      id = R.id.tv_ebitda_yoy;
      TextView tvEbitdaYoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEbitdaYoy == null) {
        break missingId;
      }

      // Worked example: if the layout has no tv_eps, every lookup up to tv_ebitda_yoy succeeds.
      // Then id is set to R.id.tv_eps, the lookup returns null, and the break leaves id holding
      // that value for the error message.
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

      // From here on, the IDs keep the tv_ prefix while the local variables and fields drop it.
      // These locals must still be passed to the constructor in the same position as their
      // parameters.
      id = R.id.tv_total_assets;
      TextView totalAssets = ViewBindings.findChildViewById(rootView, id);
      if (totalAssets == null) {
        break missingId;
      }

      id = R.id.tv_total_assets_yoy;
      TextView totalAssetsYoy = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetsYoy == null) {
        break missingId;
      }

      id = R.id.tv_total_current_assets_yoy;
      TextView totalCurrentAssetsYoy = ViewBindings.findChildViewById(rootView, id);
      if (totalCurrentAssetsYoy == null) {
        break missingId;
      }

      id = R.id.tv_total_current_liabilities;
      TextView totalCurrentLiabilities = ViewBindings.findChildViewById(rootView, id);
      if (totalCurrentLiabilities == null) {
        break missingId;
      }

      id = R.id.tv_total_current_liabilities_yoy;
      TextView totalCurrentLiabilitiesYoy = ViewBindings.findChildViewById(rootView, id);
      if (totalCurrentLiabilitiesYoy == null) {
        break missingId;
      }

      id = R.id.tv_total_equity;
      TextView totalEquity = ViewBindings.findChildViewById(rootView, id);
      if (totalEquity == null) {
        break missingId;
      }

      id = R.id.tv_total_equity_yoy;
      TextView totalEquityYoy = ViewBindings.findChildViewById(rootView, id);
      if (totalEquityYoy == null) {
        break missingId;
      }

      id = R.id.tv_total_liabilities;
      TextView totalLiabilities = ViewBindings.findChildViewById(rootView, id);
      if (totalLiabilities == null) {
        break missingId;
      }

      id = R.id.tv_total_liabilities_yoy;
      TextView totalLiabilitiesYoy = ViewBindings.findChildViewById(rootView, id);
      if (totalLiabilitiesYoy == null) {
        break missingId;
      }

      id = R.id.tv_total_revenues;
      TextView totalRevenues = ViewBindings.findChildViewById(rootView, id);
      if (totalRevenues == null) {
        break missingId;
      }

      // This is the last lookup. Only when it and every earlier one succeed does control reach the
      // return below.
      id = R.id.tv_total_revenues_yoy;
      TextView totalRevenuesYoy = ViewBindings.findChildViewById(rootView, id);
      if (totalRevenuesYoy == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose top element is some other type would throw
      // ClassCastException here, after all child lookups have already passed.
      return new FragmentFinanceListBinding((LinearLayout) rootView, llCash, llLiability, llProfit,
          stateCashLayout, stateLiabilityLayout, stateProfitLayout, titleCash, titleLiability,
          titleProfit, totalCurrentAssets, tvCashCurrentYpe, tvCashFromFinancing,
          tvCashFromFinancingYoy, tvCashFromInvesting, tvCashFromInvestingYoy, tvCashFromOperations,
          tvCashFromOperationsYoy, tvCashSelect, tvCashYear, tvCashYearMore, tvCurrentRatio,
          tvCurrentRatioYoy, tvEbitda, tvEbitdaMargin, tvEbitdaMarginYoy, tvEbitdaYoy, tvEps,
          tvEpsYoy, tvGrossMargin, tvGrossMarginYoy, tvGrossProfit, tvGrossProfitYoy,
          tvLiabilitiesRatio, tvLiabilitiesRatioYoy, tvLiabilityCurrentYpe, tvLiabilitySelect,
          tvLiabilityYear, tvLiabilityYearMore, tvNetChangeInCash, tvNetChangeInCashYoy, tvNetIncome,
          tvNetIncomeMargin, tvNetIncomeMarginYoy, tvNetIncomeYoy, tvProfitCurrentType,
          tvProfitSelect, tvProfitYear, tvProfitYearMore, tvRoa, tvRoaYoy, tvRoe, tvRoeYoy,
          totalAssets, totalAssetsYoy, totalCurrentAssetsYoy, totalCurrentLiabilities,
          totalCurrentLiabilitiesYoy, totalEquity, totalEquityYoy, totalLiabilities,
          totalLiabilitiesYoy, totalRevenues, totalRevenuesYoy);
    }
    // Reached only through a break, so id is the first ID in lookup order that was not found.
    // getResourceName turns it into a readable name such as package:id/tv_eps.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as a NullPointerException that carries the resource name. Callers see
    // the problem while binding, not later as a null field. It reports only the first missing
    // view, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
