/*
 * Abstract base for fragments that show the latest quarter's profit, balance-sheet and cash-flow
 * figures as rows of text. getBundleData resolves the stock from the arguments, falling back to a
 * fixed default. initBaseView then looks up every section's views, makes each section header open
 * a web detail page for that stock, and subscribes to the activity-scoped StockFinanceSubViewModel
 * before asking it to refresh. Each quarter response goes to the subclass's bindQuarterData, and
 * so does null from every refreshData call. The subclass can use setNumberText and setPercentText
 * to show '--' for invalid values.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLatestQuarterResponse;
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.finance.NumberFormatUtils;
import app.finance.QuoteFormatter;

public abstract class BaseFinaceListFragment extends BaseFragment implements Refreshable {

    /**
     * Profit-section views, assigned only by initProfitView; each metric has a plain view and a
     * matching Yoy view, both left empty here for bindQuarterData to fill.
     */
    protected TextView profitSelect;
    protected TextView profitUnitType;
    protected TextView profitYear;
    protected TextView totalRevenuesYoy;
    protected TextView totalRevenues;
    protected TextView grossProfitYoy;
    protected TextView grossProfit;
    protected TextView grossMarginYoy;
    protected TextView grossMargin;
    protected TextView netIncomeYoy;
    protected TextView netIncome;
    protected TextView netIncomeMarginYoy;
    protected TextView netIncomeMargin;
    protected TextView roaYoy;
    protected TextView roa;
    protected TextView roeYoy;
    protected TextView roe;
    protected TextView epsYoy;
    protected TextView eps;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is not shared with sibling
     * fragments; initBaseView sets its stock right after creating it.
     */
    protected StockFinanceViewModel viewModel;
    /**
     * Scoped to the hosting activity, so every fragment in the same activity that asks for
     * StockFinanceSubViewModel gets this same instance, and the stock set on it.
     */
    protected StockFinanceSubViewModel subViewModel;

    /**
     * Balance-sheet section views, assigned only by initLiabilityView.
     */
    protected TextView liabilitySelect;
    protected TextView liabilityUnitType;
    protected TextView liabilityYear;
    protected TextView totalCurrentAssetsYoy;
    protected TextView totalCurrentAssets;
    protected TextView totalCurrentLiabilitiesYoy;
    protected TextView totalCurrentLiabilities;
    protected TextView currentRatioYoy;
    protected TextView currentRatio;
    protected TextView totalAssetsYoy;
    protected TextView totalAssets;
    protected TextView totalLiabilitiesYoy;
    protected TextView totalLiabilities;
    protected TextView liabilitiesRatioYoy;
    protected TextView liabilitiesRatio;
    protected TextView totalEquityYoy;
    protected TextView totalEquity;

    /**
     * Cash-flow section views, assigned only by initCashView.
     */
    protected TextView cashSelect;
    protected TextView cashUnitType;
    protected TextView cashYear;
    protected TextView cashFromOperationsYoy;
    protected TextView cashFromOperations;
    protected TextView cashFromInvestingYoy;
    protected TextView cashFromInvesting;
    protected TextView cashFinancingYoy;
    protected TextView cashFromFinancing;
    protected TextView netChangeInCashYoy;
    protected TextView netChangeInCash;
    /**
     * Set in getBundleData; every init*View reads its id to build a link, so it must be non-null
     * before initBaseView runs.
     */
    protected Stock stock;

    public BaseFinaceListFragment() {
    }


    /**
     * LiveData observer target that forwards each emitted response unchanged to the subclass.
     */
    private void onQuarterResponse(FinanceLatestQuarterResponse response) {
        bindQuarterData(response);
    }

    /**
     * Also called with null from refreshData, so implementations must accept a null response.
     */
    protected abstract void bindQuarterData(FinanceLatestQuarterResponse response);

    /**
     * Sets the empty-state text, makes the profit header open the detail page with type=income,
     * and writes the default value string into the unit label.
     */
    protected void initProfitView(View rootView) {
        profitStateLayout = rootView.findViewById(R.id.state_profit_layout);
        profitStateLayout.setEmptyText(R.string.has_no_profit);
        // The link is built once from the stock's id at this point, so a later change to stock
        // does not reach it.
        String link = HttpDomainPath.buildWebUrl("/webapp/market/finance.html?symbol=" + stock.getId() + "&type=income");
        // throttleFirst lets only the first tap in each 500 ms window through, so a quick double
        // tap opens one web page instead of two.
        RxViewClicks.clicks(rootView.findViewById(R.id.ll_profit))
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {

                    @Override
                    public void onNext(Unit data) {
                        super.onNext(data);
                        CommonWebViewActivity.start(getContext(),
                                getString(R.string.financial_detail), link);
                    }
                });

        profitUnitType = rootView.findViewById(R.id.tv_profit_current_type);
        profitUnitType.setText(ResourceUtils.getFormattedString(R.string.unit_str,
                ResourceUtils.getString(R.string.stock_value_default)));
        profitYear = rootView.findViewById(R.id.tv_profit_year);
        totalRevenuesYoy = rootView.findViewById(R.id.tv_total_revenues_yoy);
        totalRevenues = rootView.findViewById(R.id.tv_total_revenues);
        grossProfitYoy = rootView.findViewById(R.id.tv_gross_profit_yoy);
        grossProfit = rootView.findViewById(R.id.tv_gross_profit);
        grossMarginYoy = rootView.findViewById(R.id.tv_gross_margin_yoy);
        grossMargin = rootView.findViewById(R.id.tv_gross_margin);
        netIncomeYoy = rootView.findViewById(R.id.tv_net_income_yoy);
        netIncome = rootView.findViewById(R.id.tv_net_income);
        netIncomeMarginYoy = rootView.findViewById(R.id.tv_net_income_margin_yoy);
        netIncomeMargin = rootView.findViewById(R.id.tv_net_income_margin);
        roaYoy = rootView.findViewById(R.id.tv_roa_yoy);
        roa = rootView.findViewById(R.id.tv_roa);
        roeYoy = rootView.findViewById(R.id.tv_roe_yoy);
        roe = rootView.findViewById(R.id.tv_roe);
        epsYoy = rootView.findViewById(R.id.tv_eps_yoy);
        eps = rootView.findViewById(R.id.tv_eps);
        profitSelect = rootView.findViewById(R.id.tv_profit_select);
    }

    /**
     * Empty-state containers for the three sections, each assigned by its init*View method
     * together with its own no-data text.
     */
    protected StateLayout profitStateLayout;
    protected StateLayout liabilityStateLayout;
    protected StateLayout cashStateLayout;


    @Override
    protected void getBundleData() {
        super.getBundleData();
        if (getArguments() != null) {
            stock = getArguments().getParcelable("KEY_STOCK");
        }
        if (stock == null) {
            stock = Stock.newStock("hk", "HSI");
        }
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        initProfitView(rootView);
        initLiabilityView(rootView);
        initCashView(rootView);
        viewModel = new ViewModelProvider(BaseFinaceListFragment.this).get(StockFinanceViewModel.class);
        viewModel.stock = stock;
        subViewModel = new ViewModelProvider(requireActivity()).get(StockFinanceSubViewModel.class);
        subViewModel.setStock(stock);
        // Observing before refreshLatestQuarter means the refreshed result is delivered here;
        // LiveData also hands a new observer the latest value it already holds, so data already
        // loaded on the shared model appears at once.
        subViewModel.getLatestQuarterLiveData().observe(BaseFinaceListFragment.this, this::onQuarterResponse);
        subViewModel.refreshLatestQuarter();
    }


    /**
     * Same wiring as initProfitView for the balance-sheet section, with type=balance in the detail
     * link.
     */
    protected void initLiabilityView(View rootView) {
        liabilityStateLayout = rootView.findViewById(R.id.state_liability_layout);
        liabilityStateLayout.setEmptyText(R.string.has_no_liability);
        String link = HttpDomainPath.buildWebUrl("/webapp/market/finance.html?symbol=" + stock.getId() + "&type=balance");
        RxViewClicks.clicks(rootView.findViewById(R.id.ll_liability)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit data) {
                super.onNext(data);
                CommonWebViewActivity.start(getContext(),
                        getString(R.string.financial_detail), link);
            }
        });
        liabilityUnitType = rootView.findViewById(R.id.tv_liability_current_ype);
        liabilityUnitType.setText(ResourceUtils.getFormattedString(R.string.unit_str,
                ResourceUtils.getString(R.string.stock_value_default)));
        liabilityYear = rootView.findViewById(R.id.tv_liability_year);
        totalCurrentAssetsYoy = rootView.findViewById(R.id.tv_total_current_assets_yoy);
        totalCurrentAssets = rootView.findViewById(R.id.total_current_assets);
        totalCurrentLiabilitiesYoy = rootView.findViewById(R.id.tv_total_current_liabilities_yoy);
        totalCurrentLiabilities = rootView.findViewById(R.id.tv_total_current_liabilities);
        currentRatioYoy = rootView.findViewById(R.id.tv_current_ratio_yoy);
        currentRatio = rootView.findViewById(R.id.tv_current_ratio);
        totalAssetsYoy = rootView.findViewById(R.id.tv_total_assets_yoy);
        totalAssets = rootView.findViewById(R.id.tv_total_assets);
        totalLiabilitiesYoy = rootView.findViewById(R.id.tv_total_liabilities_yoy);
        totalLiabilities = rootView.findViewById(R.id.tv_total_liabilities);
        liabilitiesRatioYoy = rootView.findViewById(R.id.tv_liabilities_ratio_yoy);
        liabilitiesRatio = rootView.findViewById(R.id.tv_liabilities_ratio);
        totalEquityYoy = rootView.findViewById(R.id.tv_total_equity_yoy);
        totalEquity = rootView.findViewById(R.id.tv_total_equity);
        liabilitySelect = rootView.findViewById(R.id.tv_liability_select);
    }

    /**
     * Same wiring for the cash-flow section, with type=cashflow in the detail link.
     */
    protected void initCashView(View view) {
        cashStateLayout = view.findViewById(R.id.state_cash_layout);
        cashStateLayout.setEmptyText(R.string.has_no_cash);
        String link = HttpDomainPath.buildWebUrl("/webapp/market/finance.html?symbol=" + stock.getId() + "&type=cashflow");
        RxViewClicks.clicks(view.findViewById(R.id.ll_cash))
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit data) {
                        super.onNext(data);
                        CommonWebViewActivity.start(getContext(),
                                getString(R.string.financial_detail), link);
                    }
                });

        cashUnitType = view.findViewById(R.id.tv_cash_current_ype);
        cashUnitType.setText(ResourceUtils.getFormattedString(R.string.unit_str,
                ResourceUtils.getString(R.string.stock_value_default)));
        cashYear = view.findViewById(R.id.tv_cash_year);
        cashFromOperationsYoy = view.findViewById(R.id.tv_cash_from_operations_yoy);
        cashFromOperations = view.findViewById(R.id.tv_cash_from_operations);
        cashFromInvestingYoy = view.findViewById(R.id.tv_cash_from_investing_yoy);
        cashFromInvesting = view.findViewById(R.id.tv_cash_from_investing);
        cashFinancingYoy = view.findViewById(R.id.tv_cash_from_financing_yoy);
        cashFromFinancing = view.findViewById(R.id.tv_cash_from_financing);
        netChangeInCashYoy = view.findViewById(R.id.tv_net_change_in_cash_yoy);
        netChangeInCash = view.findViewById(R.id.tv_net_change_in_cash);
        cashSelect = view.findViewById(R.id.tv_cash_select);

    }

    /**
     * A value that NumberFormatUtils rejects shows '--'; any other value shows the text from
     * Utils.reBuildNum with 2 as its first argument, followed by '%'.
     */
    public void setPercentText(double value, TextView textView) {
        if (isInvalid(value)) {
            textView.setText("--");
        } else {
            textView.setText(Utils.reBuildNum(2, value) + "%");
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(mActivity, R.anim.left_in_right);
        } else {
            return null;
        }
    }

    @Override
    public void refreshData() {
        bindQuarterData(null);
    }

    /**
     * Negation of NumberFormatUtils.isValid, shared by both text setters so they agree on what
     * shows '--'.
     */
    public boolean isInvalid(double value) {
        return !NumberFormatUtils.isValid(value);
    }

    /**
     * Works like setPercentText but formats with QuoteFormatter.formatAmount and adds no suffix.
     */
    public void setNumberText(double value, TextView textView) {
        if (isInvalid(value)) {
            textView.setText("--");
        } else {
            textView.setText(QuoteFormatter.formatAmount(value));
        }
    }


}
