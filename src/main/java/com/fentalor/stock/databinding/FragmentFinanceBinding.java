/*
 * Holds typed references to each ID'd view this binding covers in the finance layout: a
 * NestedScrollView root, three LinearLayout sections, three StateLayouts and 48 TextViews, most of
 * them paired with a companion whose name ends in Yoy. inflate builds the view tree and delegates
 * to bind. bind looks each child up by resource ID in a fixed order and constructs the binding
 * only once all of them are found. The first absent view ends the lookups and bind throws
 * NullPointerException naming that ID, so a layout edit that drops or renames an ID fails at bind
 * time, not at first use of the field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

/** View binding for {@code res/layout/fragment_finance.xml}. */
public final class FragmentFinanceBinding implements ViewBinding {
    /**
     * Bound from R.id.ll_cash, not from an ID spelled like the field, so renaming the XML ID means
     * changing the lookup in bind as well.
     */
    @NonNull
    public final LinearLayout cashLayout;

    /**
     * Bound from R.id.ll_liability; like the other section layouts it is searched for beneath the
     * root, so it must be a descendant rather than the root itself.
     */
    @NonNull
    public final LinearLayout liabilityLayout;

    /**
     * Bound from R.id.ll_profit, the third of the three LinearLayout sections bind requires.
     */
    @NonNull
    public final LinearLayout profitLayout;

    /**
     * StateLayout is a project view class; this binding only stores the reference found under
     * R.id.state_cash_layout and calls nothing on it.
     */
    @NonNull
    public final StateLayout stateCashLayout;

    /**
     * Bound from R.id.state_liability_layout; required like every other field.
     */
    @NonNull
    public final StateLayout stateLiabilityLayout;

    /**
     * Bound from R.id.state_profit_layout, the last of the three StateLayout lookups.
     */
    @NonNull
    public final StateLayout stateProfitLayout;

    /**
     * Unlike its neighbours this field's ID has no tv_ prefix (R.id.total_current_assets), while
     * its companion tvTotalCurrentAssetsYoy is bound from R.id.tv_total_current_assets_yoy.
     */
    @NonNull
    public final TextView totalCurrentAssets;

    /**
     * Bound from R.id.tv_cash_current_ype; field and ID keep the same spelling, so renaming one
     * means renaming the other in bind too.
     */
    @NonNull
    public final TextView tvCashCurrentYpe;

    /**
     * Each value field from here on has a companion ending in Yoy, bound from the same ID plus a
     * _yoy suffix; both halves of a pair are checked separately and each is required.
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
     * tvCashYear, tvLiabilityYear and tvProfitYear come from tv_cash_year, tv_liability_year and
     * tv_profit_year, one per section prefix.
     */
    @NonNull
    public final TextView tvCashYear;

    /**
     * Bound from R.id.tv_current_ratio, with tvCurrentRatioYoy from the _yoy variant.
     */
    @NonNull
    public final TextView tvCurrentRatio;

    @NonNull
    public final TextView tvCurrentRatioYoy;

    /**
     * The tvEbitda group has four fields (value, margin, and a Yoy for each) and therefore four
     * required IDs.
     */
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

    /**
     * tvCashCurrentYpe, tvLiabilityCurrentYpe and tvProfitCurrentYpe follow the same per-section
     * ID pattern as the year fields.
     */
    @NonNull
    public final TextView tvLiabilityCurrentYpe;

    @NonNull
    public final TextView tvLiabilityYear;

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
    public final TextView tvProfitCurrentYpe;

    @NonNull
    public final TextView tvProfitYear;

    /**
     * tvRoa, tvRoe and their Yoy companions are bound from tv_roa, tv_roe and their _yoy IDs.
     */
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

    /**
     * tvTotalRevenues and tvTotalRevenuesYoy are the last two lookups in bind.
     */
    @NonNull
    public final TextView tvTotalRevenues;

    @NonNull
    public final TextView tvTotalRevenuesYoy;

    /**
     * Private and reachable only through getRoot, whose covariant return type gives callers the
     * NestedScrollView without a cast.
     */
    @NonNull
    private final NestedScrollView root;

    /**
     * Only bind calls this constructor, after every lookup has returned non-null, so each field is
     * set once and stays non-null for the binding's lifetime; the view references are stored as
     * given, with nothing copied.
     */
    private FragmentFinanceBinding(@NonNull final NestedScrollView root,
            @NonNull final LinearLayout cashLayout, @NonNull final LinearLayout liabilityLayout,
            @NonNull final LinearLayout profitLayout, @NonNull final StateLayout stateCashLayout,
            @NonNull final StateLayout stateLiabilityLayout,
            @NonNull final StateLayout stateProfitLayout,
            @NonNull final TextView totalCurrentAssets, @NonNull final TextView tvCashCurrentYpe,
            @NonNull final TextView tvCashFromFinancing,
            @NonNull final TextView tvCashFromFinancingYoy,
            @NonNull final TextView tvCashFromInvesting,
            @NonNull final TextView tvCashFromInvestingYoy,
            @NonNull final TextView tvCashFromOperations,
            @NonNull final TextView tvCashFromOperationsYoy, @NonNull final TextView tvCashYear,
            @NonNull final TextView tvCurrentRatio, @NonNull final TextView tvCurrentRatioYoy,
            @NonNull final TextView tvEbitda, @NonNull final TextView tvEbitdaMargin,
            @NonNull final TextView tvEbitdaMarginYoy, @NonNull final TextView tvEbitdaYoy,
            @NonNull final TextView tvEps, @NonNull final TextView tvEpsYoy,
            @NonNull final TextView tvGrossMargin, @NonNull final TextView tvGrossMarginYoy,
            @NonNull final TextView tvGrossProfit, @NonNull final TextView tvGrossProfitYoy,
            @NonNull final TextView tvLiabilitiesRatio,
            @NonNull final TextView tvLiabilitiesRatioYoy,
            @NonNull final TextView tvLiabilityCurrentYpe,
            @NonNull final TextView tvLiabilityYear, @NonNull final TextView tvNetChangeInCash,
            @NonNull final TextView tvNetChangeInCashYoy, @NonNull final TextView tvNetIncome,
            @NonNull final TextView tvNetIncomeMargin, @NonNull final TextView tvNetIncomeMarginYoy,
            @NonNull final TextView tvNetIncomeYoy, @NonNull final TextView tvProfitCurrentYpe,
            @NonNull final TextView tvProfitYear, @NonNull final TextView tvRoa,
            @NonNull final TextView tvRoaYoy, @NonNull final TextView tvRoe,
            @NonNull final TextView tvRoeYoy, @NonNull final TextView tvTotalAssets,
            @NonNull final TextView tvTotalAssetsYoy,
            @NonNull final TextView tvTotalCurrentAssetsYoy,
            @NonNull final TextView tvTotalCurrentLiabilities,
            @NonNull final TextView tvTotalCurrentLiabilitiesYoy,
            @NonNull final TextView tvTotalEquity, @NonNull final TextView tvTotalEquityYoy,
            @NonNull final TextView tvTotalLiabilities,
            @NonNull final TextView tvTotalLiabilitiesYoy,
            @NonNull final TextView tvTotalRevenues,
            @NonNull final TextView tvTotalRevenuesYoy) {
        // Assignment order here does not matter, but parameter order does: bind passes every
        // argument by position, and two swapped TextView arguments would still compile while
        // binding the wrong views.
        this.root = root;
        this.cashLayout = cashLayout;
        this.liabilityLayout = liabilityLayout;
        this.profitLayout = profitLayout;
        this.stateCashLayout = stateCashLayout;
        this.stateLiabilityLayout = stateLiabilityLayout;
        this.stateProfitLayout = stateProfitLayout;
        this.totalCurrentAssets = totalCurrentAssets;
        this.tvCashCurrentYpe = tvCashCurrentYpe;
        this.tvCashFromFinancing = tvCashFromFinancing;
        this.tvCashFromFinancingYoy = tvCashFromFinancingYoy;
        this.tvCashFromInvesting = tvCashFromInvesting;
        this.tvCashFromInvestingYoy = tvCashFromInvestingYoy;
        this.tvCashFromOperations = tvCashFromOperations;
        this.tvCashFromOperationsYoy = tvCashFromOperationsYoy;
        this.tvCashYear = tvCashYear;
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
        this.tvLiabilityYear = tvLiabilityYear;
        this.tvNetChangeInCash = tvNetChangeInCash;
        this.tvNetChangeInCashYoy = tvNetChangeInCashYoy;
        this.tvNetIncome = tvNetIncome;
        this.tvNetIncomeMargin = tvNetIncomeMargin;
        this.tvNetIncomeMarginYoy = tvNetIncomeMarginYoy;
        this.tvNetIncomeYoy = tvNetIncomeYoy;
        this.tvProfitCurrentYpe = tvProfitCurrentYpe;
        this.tvProfitYear = tvProfitYear;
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

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the exact view bind received, the top of the bound tree.
        return root;
    }

    @NonNull
    public static FragmentFinanceBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFinanceBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true: parent supplies layout params
        // only, and attaching is done by hand below, because with attachToRoot true the inflater
        // would return parent instead of the layout's root.
        final View root = inflater.inflate(R.layout.fragment_finance, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing ID throws with the view already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentFinanceBinding bind(@NonNull final View rootView) {
        // Declared outside the block so that after a break it still holds the ID whose lookup
        // failed.
        int id;
        // Labelled block: each failed lookup breaks out to the error path after it, and only
        // falling through every check reaches the return. The label shares its name with the
        // String declared below, which Java allows because labels and variables are separate
        // namespaces.
        missingId: {
            // Lookups run in this fixed order and stop at the first null; e.g. if ll_cash and
            // ll_liability exist but ll_profit does not, id is R.id.ll_profit at the break, the
            // remaining 51 lookups are skipped, and the message names ll_profit.
            id = R.id.ll_cash;
            // The return type of findChildViewById is inferred from the variable, so a view of
            // another class under this ID throws ClassCastException on assignment rather than
            // yielding null.
            LinearLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
            // Setting id before the lookup and breaking right after a null is what ties the error
            // message to the view that failed.
            if (cashLayout == null) {break missingId;}
            id = R.id.ll_liability;
            LinearLayout liabilityLayout = ViewBindings.findChildViewById(rootView, id);
            if (liabilityLayout == null) {break missingId;}
            id = R.id.ll_profit;
            LinearLayout profitLayout = ViewBindings.findChildViewById(rootView, id);
            if (profitLayout == null) {break missingId;}
            // The StateLayout lookups use the same pattern; the expected type comes only from the
            // local variable's declared type.
            id = R.id.state_cash_layout;
            StateLayout stateCashLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateCashLayout == null) {break missingId;}
            id = R.id.state_liability_layout;
            StateLayout stateLiabilityLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLiabilityLayout == null) {break missingId;}
            id = R.id.state_profit_layout;
            StateLayout stateProfitLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateProfitLayout == null) {break missingId;}
            // Every remaining lookup is a TextView, and a missing text view is as fatal as a
            // missing container.
            id = R.id.total_current_assets;
            TextView totalCurrentAssets = ViewBindings.findChildViewById(rootView, id);
            if (totalCurrentAssets == null) {break missingId;}
            id = R.id.tv_cash_current_ype;
            TextView tvCashCurrentYpe = ViewBindings.findChildViewById(rootView, id);
            if (tvCashCurrentYpe == null) {break missingId;}
            id = R.id.tv_cash_from_financing;
            TextView tvCashFromFinancing = ViewBindings.findChildViewById(rootView, id);
            if (tvCashFromFinancing == null) {break missingId;}
            id = R.id.tv_cash_from_financing_yoy;
            TextView tvCashFromFinancingYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvCashFromFinancingYoy == null) {break missingId;}
            id = R.id.tv_cash_from_investing;
            TextView tvCashFromInvesting = ViewBindings.findChildViewById(rootView, id);
            if (tvCashFromInvesting == null) {break missingId;}
            id = R.id.tv_cash_from_investing_yoy;
            TextView tvCashFromInvestingYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvCashFromInvestingYoy == null) {break missingId;}
            id = R.id.tv_cash_from_operations;
            TextView tvCashFromOperations = ViewBindings.findChildViewById(rootView, id);
            if (tvCashFromOperations == null) {break missingId;}
            id = R.id.tv_cash_from_operations_yoy;
            TextView tvCashFromOperationsYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvCashFromOperationsYoy == null) {break missingId;}
            // The checks follow alphabetical order, so the ID reported for a broken layout is the
            // alphabetically first missing one, not necessarily the first one in the XML.
            id = R.id.tv_cash_year;
            TextView tvCashYear = ViewBindings.findChildViewById(rootView, id);
            if (tvCashYear == null) {break missingId;}
            id = R.id.tv_current_ratio;
            TextView tvCurrentRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentRatio == null) {break missingId;}
            id = R.id.tv_current_ratio_yoy;
            TextView tvCurrentRatioYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentRatioYoy == null) {break missingId;}
            id = R.id.tv_ebitda;
            TextView tvEbitda = ViewBindings.findChildViewById(rootView, id);
            if (tvEbitda == null) {break missingId;}
            id = R.id.tv_ebitda_margin;
            TextView tvEbitdaMargin = ViewBindings.findChildViewById(rootView, id);
            if (tvEbitdaMargin == null) {break missingId;}
            id = R.id.tv_ebitda_margin_yoy;
            TextView tvEbitdaMarginYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvEbitdaMarginYoy == null) {break missingId;}
            id = R.id.tv_ebitda_yoy;
            TextView tvEbitdaYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvEbitdaYoy == null) {break missingId;}
            id = R.id.tv_eps;
            TextView tvEps = ViewBindings.findChildViewById(rootView, id);
            if (tvEps == null) {break missingId;}
            id = R.id.tv_eps_yoy;
            TextView tvEpsYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvEpsYoy == null) {break missingId;}
            id = R.id.tv_gross_margin;
            TextView tvGrossMargin = ViewBindings.findChildViewById(rootView, id);
            if (tvGrossMargin == null) {break missingId;}
            id = R.id.tv_gross_margin_yoy;
            TextView tvGrossMarginYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvGrossMarginYoy == null) {break missingId;}
            id = R.id.tv_gross_profit;
            TextView tvGrossProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvGrossProfit == null) {break missingId;}
            id = R.id.tv_gross_profit_yoy;
            TextView tvGrossProfitYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvGrossProfitYoy == null) {break missingId;}
            id = R.id.tv_liabilities_ratio;
            TextView tvLiabilitiesRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvLiabilitiesRatio == null) {break missingId;}
            id = R.id.tv_liabilities_ratio_yoy;
            TextView tvLiabilitiesRatioYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvLiabilitiesRatioYoy == null) {break missingId;}
            // The spelling ype belongs to the ID itself; changing it in the layout without
            // changing this line makes bind throw.
            id = R.id.tv_liability_current_ype;
            TextView tvLiabilityCurrentYpe = ViewBindings.findChildViewById(rootView, id);
            if (tvLiabilityCurrentYpe == null) {break missingId;}
            id = R.id.tv_liability_year;
            TextView tvLiabilityYear = ViewBindings.findChildViewById(rootView, id);
            if (tvLiabilityYear == null) {break missingId;}
            id = R.id.tv_net_change_in_cash;
            TextView tvNetChangeInCash = ViewBindings.findChildViewById(rootView, id);
            if (tvNetChangeInCash == null) {break missingId;}
            id = R.id.tv_net_change_in_cash_yoy;
            TextView tvNetChangeInCashYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvNetChangeInCashYoy == null) {break missingId;}
            id = R.id.tv_net_income;
            TextView tvNetIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvNetIncome == null) {break missingId;}
            id = R.id.tv_net_income_margin;
            TextView tvNetIncomeMargin = ViewBindings.findChildViewById(rootView, id);
            if (tvNetIncomeMargin == null) {break missingId;}
            id = R.id.tv_net_income_margin_yoy;
            TextView tvNetIncomeMarginYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvNetIncomeMarginYoy == null) {break missingId;}
            id = R.id.tv_net_income_yoy;
            TextView tvNetIncomeYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvNetIncomeYoy == null) {break missingId;}
            // Third of the three current_ype lookups, after the cash and liability ones above.
            id = R.id.tv_profit_current_ype;
            TextView tvProfitCurrentYpe = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitCurrentYpe == null) {break missingId;}
            id = R.id.tv_profit_year;
            TextView tvProfitYear = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitYear == null) {break missingId;}
            id = R.id.tv_roa;
            TextView tvRoa = ViewBindings.findChildViewById(rootView, id);
            if (tvRoa == null) {break missingId;}
            id = R.id.tv_roa_yoy;
            TextView tvRoaYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvRoaYoy == null) {break missingId;}
            id = R.id.tv_roe;
            TextView tvRoe = ViewBindings.findChildViewById(rootView, id);
            if (tvRoe == null) {break missingId;}
            id = R.id.tv_roe_yoy;
            TextView tvRoeYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvRoeYoy == null) {break missingId;}
            // The total-assets pair precedes the total-current pairs, again because of the
            // alphabetical ordering.
            id = R.id.tv_total_assets;
            TextView tvTotalAssets = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAssets == null) {break missingId;}
            id = R.id.tv_total_assets_yoy;
            TextView tvTotalAssetsYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAssetsYoy == null) {break missingId;}
            id = R.id.tv_total_current_assets_yoy;
            TextView tvTotalCurrentAssetsYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCurrentAssetsYoy == null) {break missingId;}
            id = R.id.tv_total_current_liabilities;
            TextView tvTotalCurrentLiabilities = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCurrentLiabilities == null) {break missingId;}
            id = R.id.tv_total_current_liabilities_yoy;
            TextView tvTotalCurrentLiabilitiesYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCurrentLiabilitiesYoy == null) {break missingId;}
            id = R.id.tv_total_equity;
            TextView tvTotalEquity = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalEquity == null) {break missingId;}
            id = R.id.tv_total_equity_yoy;
            TextView tvTotalEquityYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalEquityYoy == null) {break missingId;}
            id = R.id.tv_total_liabilities;
            TextView tvTotalLiabilities = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLiabilities == null) {break missingId;}
            id = R.id.tv_total_liabilities_yoy;
            TextView tvTotalLiabilitiesYoy = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLiabilitiesYoy == null) {break missingId;}
            id = R.id.tv_total_revenues;
            TextView tvTotalRevenues = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalRevenues == null) {break missingId;}
            id = R.id.tv_total_revenues_yoy;
            TextView tvTotalRevenuesYoy = ViewBindings.findChildViewById(rootView, id);
            // Last check; passing it means all 54 child lookups succeeded.
            if (tvTotalRevenuesYoy == null) {break missingId;}

            // Arguments must follow the constructor's parameter order exactly; the root cast
            // throws ClassCastException if the layout's top element is not a NestedScrollView.
            return new FragmentFinanceBinding((NestedScrollView) rootView, cashLayout,
                    liabilityLayout, profitLayout, stateCashLayout, stateLiabilityLayout,
                    stateProfitLayout, totalCurrentAssets, tvCashCurrentYpe, tvCashFromFinancing,
                    tvCashFromFinancingYoy, tvCashFromInvesting, tvCashFromInvestingYoy,
                    tvCashFromOperations, tvCashFromOperationsYoy, tvCashYear, tvCurrentRatio,
                    tvCurrentRatioYoy, tvEbitda, tvEbitdaMargin, tvEbitdaMarginYoy, tvEbitdaYoy,
                    tvEps, tvEpsYoy, tvGrossMargin, tvGrossMarginYoy, tvGrossProfit,
                    tvGrossProfitYoy, tvLiabilitiesRatio, tvLiabilitiesRatioYoy, tvLiabilityCurrentYpe,
                    tvLiabilityYear, tvNetChangeInCash, tvNetChangeInCashYoy, tvNetIncome,
                    tvNetIncomeMargin, tvNetIncomeMarginYoy, tvNetIncomeYoy, tvProfitCurrentYpe,
                    tvProfitYear, tvRoa, tvRoaYoy, tvRoe, tvRoeYoy, tvTotalAssets,
                    tvTotalAssetsYoy, tvTotalCurrentAssetsYoy, tvTotalCurrentLiabilities,
                    tvTotalCurrentLiabilitiesYoy, tvTotalEquity, tvTotalEquityYoy,
                    tvTotalLiabilities, tvTotalLiabilitiesYoy, tvTotalRevenues, tvTotalRevenuesYoy);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException needs no try block at the call site, so a broken
        // layout surfaces at bind time as an uncaught exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
