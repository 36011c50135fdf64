/*
 * Loads balance-sheet, income and cash-flow data for one stock and turns each response into a
 * chart-ready item, which is posted through one of three LiveData fields. A caller sets the public
 * stock field, observes the getters, then calls loadLiability, loadIncome or loadCashFlow with a
 * report type, and each of these picks one of two loaders based on stock.isHSStock(). Every loader
 * requests data through one shared NewsHttpLoader and fills summary fields from the first list
 * element. It then scales each period against the largest period value and builds three PriceRange
 * series plus period labels. On an error, or on an unsuccessful or empty response, the loader
 * posts its item unfilled.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.bean.CurrencyNames;
import com.fentalor.stock.module.quote.stockquote.api.bean.FinancePeriodSummary;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceCashResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIncomeResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLiabilityResponse;
import com.fentalor.stock.module.quote.view.finance.PriceRange;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;

import app.alert.FinanceQuoteEntry;
import app.alert.FinanceQuoteItem;
import app.alert.FinanceQuoteRow;
import app.finance.NumberFormatUtils;
import observer.ResponseObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * As a ViewModel, an instance is kept by the lifecycle library across configuration changes, so
 * the posted LiveData values outlive a recreated screen.
 */
public class StockFinanceViewModel extends ViewModel {
    /**
     * Must be set before any load call; while it is null, every load method returns without a
     * request and nothing is posted.
     */
    public Stock stock;
    /**
     * One loader instance serves all six request methods below.
     */
    private NewsHttpLoader newsLoader = new NewsHttpLoader();

    /**
     * These fields are raw types, so the compiler checks nothing here: income receives
     * FinanceQuoteRow, liability receives FinanceQuoteEntry and cash receives FinanceQuoteItem,
     * matching the getters' declared types.
     */
    private MutableLiveData incomeLiveData = new MutableLiveData();
    private MutableLiveData liabilityLiveData = new MutableLiveData();
    private MutableLiveData cashLiveData = new MutableLiveData();

    /**
     * Reads every amount under the fixed unit "0"; the summary rate and the rate series come from
     * the bean's getTotalLiabilitiesRate rather than being computed here.
     */
    private void loadLiabilityHs(String reportType) {
        // A new item is created per call and captured by the observer, so each request posts its
        // own object; if two requests overlap, whichever finishes last decides the LiveData value.
        final FinanceQuoteEntry item = new FinanceQuoteEntry();
        newsLoader.getFinanceLiability(stock.getId(), reportType).subscribe(new ResponseObserver<BaseResponse<FinanceLiabilityResponse>>() {
            @Override
            public void onError(Throwable e) {
                // A failed request still posts the item, unfilled, and selected is not set to true
                // on this path.
                liabilityLiveData.setValue(item);
            }

            @Override
            public void onNext(BaseResponse<FinanceLiabilityResponse> financeLiabilityResponseBaseResponse) {
                super.onNext(financeLiabilityResponseBaseResponse);
                // An unsuccessful response, null data and an empty list are handled alike: the
                // unfilled item is posted and nothing below runs. This also keeps beans.get(0)
                // from running on an empty list.
                if (!financeLiabilityResponseBaseResponse.isSuccess()
                        || financeLiabilityResponseBaseResponse.getData() == null
                        || Check.isEmpty(financeLiabilityResponseBaseResponse.getData().list)) {
                    liabilityLiveData.setValue(item);
                    return;
                }
                // Set only once real data follows, so observers can tell a filled item from the
                // unfilled one posted on failure.
                item.selected = true;
                List<FinanceLiabilityResponse.DebtBean> beans = financeLiabilityResponseBaseResponse.getData().list;
                // The first element is taken before the list is reversed, and it feeds the summary
                // fields.
                FinanceLiabilityResponse.DebtBean debtBean = beans.get(0);

                // Converts the report period from compact yyyyMMdd form to dashed yyyy-MM-dd form.
                item.content = DateUtil.changeDateFormat(debtBean.getReportPeriod(), "yyyyMMdd", "yyyy-MM-dd");
                item.subtitle = NumberFormatUtils.formatAmount(debtBean.total_assets, "0");
                item.title = NumberFormatUtils.formatAmount(debtBean.total_liabilities, "0");
                // The %% escape yields a literal percent sign, so the footer is the number from
                // Utils.reBuildNum followed by %.
                item.footer = String.format("%s%%", Utils.reBuildNum(2, debtBean.getTotalLiabilitiesRate()));
                // the period with the largest total sets the chart scale
                FinancePeriodSummary title = null;
                for (FinanceLiabilityResponse.DebtBean longBean : beans) {
                    FinancePeriodSummary quoteBean = NumberFormatUtils.resolveUnit("0", longBean.total_assets, longBean.total_liabilities);
                    quoteBean.setFormatArg(longBean.curr_name);
                    // The strict greater-than keeps the earlier period when two summary values
                    // tie.
                    if (title == null || quoteBean.getValue() > title.getValue()) {
                        title = quoteBean;
                    }
                }
                item.quoteBean = title;
                // Reverses the response's own list in place, so the series run opposite to the
                // response order. A list of A, B, C yields points C, B, A, while the summary above
                // stays on A.
                Collections.reverse(beans);
                // Divisor for every scaled amount: if the largest value is 500 and a period's
                // scaled assets are 250, its point is 250 / 500 = 0.5.
                double total = item.quoteBean.getValue();
                PriceRange income = new PriceRange();
                PriceRange info = new PriceRange();
                PriceRange layer = new PriceRange();
                ArrayList items = new ArrayList();
                for (int i = 0; i < beans.size(); i++) {
                    FinanceLiabilityResponse.DebtBean it = beans.get(i);
                    items.add(it.getYear());
                    // Each series gets a numeric value for drawing and a formatted tag at the same
                    // index, which keeps values, tags and the labels in items aligned.
                    income.addValue(NumberFormatUtils.scaleValue(it.total_assets, "0") / total);
                    income.addTag(NumberFormatUtils.formatAmount(it.total_assets, "0"));
                    info.addValue(NumberFormatUtils.scaleValue(it.total_liabilities, "0") / total);
                    info.addTag(NumberFormatUtils.formatAmount(it.total_liabilities, "0"));
                    double rate = it.getTotalLiabilitiesRate();
                    // The rate series stores the raw percentage, not divided by total, so it sits
                    // on its own scale.
                    layer.addValue(rate);
                    layer.addTag(String.format("%s%%", Utils.reBuildNum(2, rate)));
                }
                // Assets become the secondary series, liabilities the primary series and the rate
                // the tertiary series.
                item.secondaryFinance = income;
                item.primaryFinance = info;
                item.tertiaryFinance = layer;
                item.items = items;
                // LiveData.setValue must run on the main thread, so this callback has to be
                // delivered there.
                liabilityLiveData.setValue(item);
            }
        });
    }

    /**
     * Follows the same flow as loadLiabilityHs, with total revenue as the secondary series,
     * retained profits as the primary series and the bean's retained-profits rate as the
     * percentage series.
     */
    private void loadIncomeHs(String reportType) {
        final FinanceQuoteRow item = new FinanceQuoteRow();
        newsLoader.getFinanceIncome(stock.getId(), reportType).subscribe(new ResponseObserver<BaseResponse<FinanceIncomeResponse>>() {

            @Override
            public void onError(Throwable e) {
                incomeLiveData.setValue(item);
            }

            @Override
            public void onNext(BaseResponse<FinanceIncomeResponse> financeQuoterResponseBaseResponse) {
                super.onNext(financeQuoterResponseBaseResponse);
                if (!financeQuoterResponseBaseResponse.isSuccess()
                        || financeQuoterResponseBaseResponse.getData() == null
                        || Check.isEmpty(financeQuoterResponseBaseResponse.getData().list)) {
                    incomeLiveData.setValue(item);
                    return;
                }
                item.selected = true;
                List<FinanceIncomeResponse.IncomeBean> beans = financeQuoterResponseBaseResponse.getData().list;
                FinanceIncomeResponse.IncomeBean incomeBean = beans.get(0);

                item.content = DateUtil.changeDateFormat(incomeBean.getReportPeriod(), "yyyyMMdd", "yyyy-MM-dd");
                item.subtitle = NumberFormatUtils.formatAmount(incomeBean.getTotalRevenues(), "0");
                // The title holds retained profits and the subtitle holds revenue, so the headline
                // figure here is the profit amount.
                item.title = NumberFormatUtils.formatAmount(incomeBean.getRetainedProfits(), "0");
                item.footer = String.format("%s%%", Utils.reBuildNum(2, incomeBean.getRetainedProfitsRate()));
                // the period with the largest total sets the chart scale
                FinancePeriodSummary title = null;
                for (FinanceIncomeResponse.IncomeBean longBean : beans) {
                    // Revenue and profit both enter resolveUnit under the fixed unit "0", so one
                    // summary value covers both drawn series.
                    FinancePeriodSummary quoteBean = NumberFormatUtils.resolveUnit("0", longBean.getTotalRevenues(), longBean.getRetainedProfits());
                    quoteBean.setFormatArg(longBean.curr_name);
                    if (title == null || quoteBean.getValue() > title.getValue()) {
                        title = quoteBean;
                    }
                }
                item.quoteBean = title;
                Collections.reverse(beans);
                double total = item.quoteBean.getValue();
                PriceRange income = new PriceRange();
                PriceRange info = new PriceRange();
                PriceRange layer = new PriceRange();
                ArrayList items = new ArrayList();
                for (int i = 0; i < beans.size(); i++) {
                    FinanceIncomeResponse.IncomeBean it = beans.get(i);
                    items.add(it.getYear());
                    // The revenue and profit series both divide the scaled value by total.
                    income.addValue(NumberFormatUtils.scaleValue(it.getTotalRevenues(), "0") / total);
                    income.addTag(NumberFormatUtils.formatAmount(it.getTotalRevenues(), "0"));
                    info.addValue(NumberFormatUtils.scaleValue(it.getRetainedProfits(), "0") / total);
                    info.addTag(NumberFormatUtils.formatAmount(it.getRetainedProfits(), "0"));
                    double rate = it.getRetainedProfitsRate();
                    // The raw rate, not divided by total, as in the liability series.
                    layer.addValue(rate);
                    layer.addTag(String.format("%s%%", Utils.reBuildNum(2, rate)));
                }
                item.secondaryFinance = income;
                item.primaryFinance = info;
                item.tertiaryFinance = layer;
                item.items = items;
                incomeLiveData.setValue(item);
            }
        });
    }

    /**
     * Cash-flow counterpart with three amount series and no rate series: operations, investing and
     * financing cash all share the divisor taken from the largest period summary.
     */
    private void loadCashFlowHs(String reportType) {

        final FinanceQuoteItem item = new FinanceQuoteItem();
        newsLoader.getFinanceCash(stock.getId(), reportType).subscribe(new ResponseObserver<BaseResponse<FinanceCashResponse>>() {
            @Override
            public void onError(Throwable e) {
                cashLiveData.setValue(item);
            }

            @Override
            public void onNext(BaseResponse<FinanceCashResponse> financeCashResponseBaseResponse) {
                super.onNext(financeCashResponseBaseResponse);
                if (!financeCashResponseBaseResponse.isSuccess()
                        || financeCashResponseBaseResponse.getData() == null
                        || Check.isEmpty(financeCashResponseBaseResponse.getData().list)) {
                    cashLiveData.setValue(item);
                    return;
                }
                item.selected = true;
                List<FinanceCashResponse.CashFlowBean> beans = financeCashResponseBaseResponse.getData().list;
                FinanceCashResponse.CashFlowBean incomeBean = beans.get(0);

                item.content = DateUtil.changeDateFormat(incomeBean.getReportPeriod(), "yyyyMMdd", "yyyy-MM-dd");
                item.subtitle = NumberFormatUtils.formatAmount(incomeBean.getOperationsCash(), "0");
                item.title = NumberFormatUtils.formatAmount(incomeBean.getInvestingCash(), "0");
                // Unlike the liability and income loaders, the footer holds a third formatted
                // amount, financing cash, rather than a percentage.
                item.footer = NumberFormatUtils.formatAmount(incomeBean.getFinancingCash(), "0");
                // the period with the largest total sets the chart scale
                FinancePeriodSummary title = null;
                for (FinanceCashResponse.CashFlowBean longBean : beans) {
                    // All three cash amounts go into resolveUnit, so the largest period summary
                    // covers every series drawn.
                    FinancePeriodSummary quoteBean = NumberFormatUtils.resolveUnit("0", longBean.getOperationsCash(), longBean.getInvestingCash(), longBean.getFinancingCash());
                    quoteBean.setFormatArg(longBean.curr_name);
                    if (title == null || quoteBean.getValue() > title.getValue()) {
                        title = quoteBean;
                    }
                }
                item.quoteBean = title;
                Collections.reverse(beans);
                double total = item.quoteBean.getValue();
                PriceRange income = new PriceRange();
                PriceRange info = new PriceRange();
                PriceRange layer = new PriceRange();
                ArrayList items = new ArrayList();
                for (int i = 0; i < beans.size(); i++) {
                    FinanceCashResponse.CashFlowBean it = beans.get(i);
                    items.add(it.getYear());
                    income.addValue(NumberFormatUtils.scaleValue(it.getOperationsCash(), "0") / total);
                    income.addTag(NumberFormatUtils.formatAmount(it.getOperationsCash(), "0"));
                    info.addValue(NumberFormatUtils.scaleValue(it.getInvestingCash(), "0") / total);
                    info.addTag(NumberFormatUtils.formatAmount(it.getInvestingCash(), "0"));
                    // Financing cash is divided by total like the other two amounts, so all three
                    // cash series share one scale.
                    layer.addValue(NumberFormatUtils.scaleValue(it.getFinancingCash(), "0") / total);
                    layer.addTag(NumberFormatUtils.formatAmount(it.getFinancingCash(), "0"));
                }
                item.secondaryFinance = income;
                item.primaryFinance = info;
                item.tertiaryFinance = layer;
                item.items = items;
                cashLiveData.setValue(item);
            }
        });
    }


    /**
     * Differs from loadLiabilityHs in four ways: it reads each bean's own curr_unit, parses
     * end_date with a time part, labels periods by fiscal_year and computes the rate locally
     * instead of reading it from the bean.
     */
    private void loadLiabilityUs(String reportType) {
        final FinanceQuoteEntry item = new FinanceQuoteEntry();
        newsLoader.getFinanceLiability(stock.getId(), reportType).subscribe(new ResponseObserver<BaseResponse<FinanceLiabilityResponse>>() {
            @Override
            public void onError(Throwable e) {
                liabilityLiveData.setValue(item);
            }

            @Override
            public void onNext(BaseResponse<FinanceLiabilityResponse> financeLiabilityResponseBaseResponse) {
                super.onNext(financeLiabilityResponseBaseResponse);
                if (!financeLiabilityResponseBaseResponse.isSuccess()
                        || financeLiabilityResponseBaseResponse.getData() == null
                        || Check.isEmpty(financeLiabilityResponseBaseResponse.getData().list)) {
                    liabilityLiveData.setValue(item);
                    return;
                }
                item.selected = true;
                List<FinanceLiabilityResponse.DebtBean> beans = financeLiabilityResponseBaseResponse.getData().list;
                FinanceLiabilityResponse.DebtBean debtBean = beans.get(0);

                // Parses end_date as yyyy-MM-dd HH:mm:ss and keeps only the date part.
                item.content = DateUtil.changeDateFormat(debtBean.end_date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                item.subtitle = NumberFormatUtils.formatAmount(debtBean.total_assets, debtBean.curr_unit);
                item.title = NumberFormatUtils.formatAmount(debtBean.total_liabilities, debtBean.curr_unit);
                // The footer percentage comes from formatPercent, with liabilities passed first
                // and assets second.
                item.footer = NumberFormatUtils.formatPercent(debtBean.total_liabilities, debtBean.total_assets);
                // the period with the largest total sets the chart scale
                FinancePeriodSummary title = null;
                for (FinanceLiabilityResponse.DebtBean longBean : beans) {
                    FinancePeriodSummary quoteBean = NumberFormatUtils.resolveUnit(longBean.curr_unit, longBean.total_assets, longBean.total_liabilities);
                    // TextUtils.isEmpty is true for both null and an empty string; in either case
                    // the currency label is looked up from curr_type through CurrencyNames.
                    quoteBean.setFormatArg(TextUtils.isEmpty(longBean.curr_name) ? CurrencyNames.getLabelByCode(longBean.curr_type) : longBean.curr_name);
                    if (title == null || quoteBean.getValue() > title.getValue()) {
                        title = quoteBean;
                    }
                }
                item.quoteBean = title;
                Collections.reverse(beans);
                double total = item.quoteBean.getValue();
                PriceRange income = new PriceRange();
                PriceRange info = new PriceRange();
                PriceRange layer = new PriceRange();
                ArrayList items = new ArrayList();
                for (int i = 0; i < beans.size(); i++) {
                    FinanceLiabilityResponse.DebtBean it = beans.get(i);
                    // Concatenating the fiscal year with an empty string turns it into the label
                    // text.
                    items.add(it.fiscal_year + "");
                    // Each amount is scaled with its own bean's curr_unit and then divided by
                    // total, so periods reported in different units still share one scale.
                    double assets = NumberFormatUtils.scaleValue(it.total_assets, it.curr_unit) / total;
                    income.addValue(assets);
                    income.addTag(NumberFormatUtils.formatAmount(it.total_assets, it.curr_unit));
                    double liabilities = NumberFormatUtils.scaleValue(it.total_liabilities, it.curr_unit) / total;
                    info.addValue(liabilities);
                    info.addTag(NumberFormatUtils.formatAmount(it.total_liabilities, it.curr_unit));
                    // Both ratios share the divisor total, so it cancels out: assets 0.8 and
                    // liabilities 0.4 give 0.4 * 100 / 0.8 = 50. Zero assets give a rate of 0.
                    double rate = assets == 0 ? 0 : (liabilities * 100 / assets);
                    layer.addValue(rate);
                    layer.addTag(String.format("%s%%", Utils.reBuildNum(2, rate)));
                }
                item.secondaryFinance = income;
                item.primaryFinance = info;
                item.tertiaryFinance = layer;
                item.items = items;
                liabilityLiveData.setValue(item);
            }
        });

    }

    /**
     * Mirrors loadLiabilityUs, with operating_income as the secondary series, net_income as the
     * primary series and a net-to-operating percentage as the third series.
     */
    private void loadIncomeUs(String reportType) {
        final FinanceQuoteRow item = new FinanceQuoteRow();
        newsLoader.getFinanceIncome(stock.getId(), reportType).subscribe(new ResponseObserver<BaseResponse<FinanceIncomeResponse>>() {
            @Override
            public void onError(Throwable e) {
                incomeLiveData.setValue(item);
            }

            @Override
            public void onNext(BaseResponse<FinanceIncomeResponse> financeQuoterResponseBaseResponse) {
                super.onNext(financeQuoterResponseBaseResponse);
                if (!financeQuoterResponseBaseResponse.isSuccess()
                        || financeQuoterResponseBaseResponse.getData() == null
                        || Check.isEmpty(financeQuoterResponseBaseResponse.getData().list)) {
                    incomeLiveData.setValue(item);
                    return;
                }
                item.selected = true;
                List<FinanceIncomeResponse.IncomeBean> beans = financeQuoterResponseBaseResponse.getData().list;
                FinanceIncomeResponse.IncomeBean incomeBean = beans.get(0);

                item.content = DateUtil.changeDateFormat(incomeBean.end_date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                item.subtitle = NumberFormatUtils.formatAmount(incomeBean.operating_income, incomeBean.curr_unit);
                item.title = NumberFormatUtils.formatAmount(incomeBean.net_income, incomeBean.curr_unit);
                // Passes net income first and operating income second to formatPercent, the same
                // order as liabilities over assets in the liability loader.
                item.footer = NumberFormatUtils.formatPercent(incomeBean.net_income, incomeBean.operating_income);
                // the period with the largest total sets the chart scale
                FinancePeriodSummary title = null;
                for (FinanceIncomeResponse.IncomeBean longBean : beans) {
                    FinancePeriodSummary quoteBean = NumberFormatUtils.resolveUnit(longBean.curr_unit, longBean.operating_income, longBean.net_income);
                    // Falls back to the curr_type label when curr_name is null or empty, as in the
                    // other loaders of this family.
                    quoteBean.setFormatArg(TextUtils.isEmpty(longBean.curr_name) ? CurrencyNames.getLabelByCode(longBean.curr_type) : longBean.curr_name);
                    if (title == null || quoteBean.getValue() > title.getValue()) {
                        title = quoteBean;
                    }
                }
                item.quoteBean = title;
                Collections.reverse(beans);
                double total = item.quoteBean.getValue();
                PriceRange income = new PriceRange();
                PriceRange info = new PriceRange();
                PriceRange layer = new PriceRange();
                ArrayList items = new ArrayList();
                for (int i = 0; i < beans.size(); i++) {
                    FinanceIncomeResponse.IncomeBean it = beans.get(i);
                    items.add(it.fiscal_year + "");
                    double operating = NumberFormatUtils.scaleValue(it.operating_income, it.curr_unit) / total;
                    income.addValue(operating);
                    income.addTag(NumberFormatUtils.formatAmount(it.operating_income, it.curr_unit));
                    double net = NumberFormatUtils.scaleValue(it.net_income, it.curr_unit) / total;
                    info.addValue(net);
                    info.addTag(NumberFormatUtils.formatAmount(it.net_income, it.curr_unit));
                    // The margin is computed from the two scaled ratios: operating 0.5 and net 0.1
                    // give 0.1 * 100 / 0.5 = 20, and an operating value of 0 gives 0.
                    double rate = operating == 0 ? 0 : (net * 100 / operating);
                    layer.addValue(rate);
                    layer.addTag(String.format("%s%%", Utils.reBuildNum(2, rate)));
                }
                item.secondaryFinance = income;
                item.primaryFinance = info;
                item.tertiaryFinance = layer;
                item.items = items;
                incomeLiveData.setValue(item);
            }
        });
    }

    /**
     * Mirrors loadCashFlowHs but scales each amount by its bean's curr_unit, parses end_date and
     * labels periods with fiscal_year.
     */
    private void loadCashFlowUs(String reportType) {
        final FinanceQuoteItem item = new FinanceQuoteItem();
        newsLoader.getFinanceCash(stock.getId(), reportType).subscribe(new ResponseObserver<BaseResponse<FinanceCashResponse>>() {
            @Override
            public void onError(Throwable e) {
                cashLiveData.setValue(item);
            }

            @Override
            public void onNext(BaseResponse<FinanceCashResponse> financeCashResponseBaseResponse) {
                super.onNext(financeCashResponseBaseResponse);
                if (!financeCashResponseBaseResponse.isSuccess()
                        || financeCashResponseBaseResponse.getData() == null
                        || Check.isEmpty(financeCashResponseBaseResponse.getData().list)) {
                    cashLiveData.setValue(item);
                    return;
                }
                item.selected = true;
                List<FinanceCashResponse.CashFlowBean> beans = financeCashResponseBaseResponse.getData().list;
                FinanceCashResponse.CashFlowBean incomeBean = beans.get(0);

                item.content = DateUtil.changeDateFormat(incomeBean.end_date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                item.subtitle = NumberFormatUtils.formatAmount(incomeBean.cash_from_operations, incomeBean.curr_unit);
                item.title = NumberFormatUtils.formatAmount(incomeBean.cash_from_investing, incomeBean.curr_unit);
                // The footer is the formatted financing amount, not a ratio, matching
                // loadCashFlowHs.
                item.footer = NumberFormatUtils.formatAmount(incomeBean.cash_from_financing, incomeBean.curr_unit);
                // the period with the largest total sets the chart scale
                FinancePeriodSummary title = null;
                for (FinanceCashResponse.CashFlowBean longBean : beans) {
                    // The summary spans all three cash amounts, so no series value can exceed the
                    // chosen scale's period.
                    FinancePeriodSummary quoteBean = NumberFormatUtils.resolveUnit(longBean.curr_unit, longBean.cash_from_operations, longBean.cash_from_investing, longBean.cash_from_financing);
                    quoteBean.setFormatArg(TextUtils.isEmpty(longBean.curr_name) ? CurrencyNames.getLabelByCode(longBean.curr_type) : longBean.curr_name);
                    if (title == null || quoteBean.getValue() > title.getValue()) {
                        title = quoteBean;
                    }
                }
                item.quoteBean = title;
                Collections.reverse(beans);
                double total = item.quoteBean.getValue();
                PriceRange income = new PriceRange();
                PriceRange info = new PriceRange();
                PriceRange layer = new PriceRange();
                ArrayList items = new ArrayList();
                for (int i = 0; i < beans.size(); i++) {
                    FinanceCashResponse.CashFlowBean it = beans.get(i);
                    // Labels come from fiscal_year, turned into text by concatenation, in the same
                    // reversed order as the series values.
                    items.add(it.fiscal_year + "");
                    income.addValue(NumberFormatUtils.scaleValue(it.cash_from_operations, it.curr_unit) / total);
                    income.addTag(NumberFormatUtils.formatAmount(it.cash_from_operations, it.curr_unit));
                    info.addValue(NumberFormatUtils.scaleValue(it.cash_from_investing, it.curr_unit) / total);
                    info.addTag(NumberFormatUtils.formatAmount(it.cash_from_investing, it.curr_unit));
                    layer.addValue(NumberFormatUtils.scaleValue(it.cash_from_financing, it.curr_unit) / total);
                    layer.addTag(NumberFormatUtils.formatAmount(it.cash_from_financing, it.curr_unit));
                }
                item.secondaryFinance = income;
                item.primaryFinance = info;
                item.tertiaryFinance = layer;
                item.items = items;
                cashLiveData.setValue(item);
            }
        });
    }


    /**
     * Returns without posting anything while stock is null; otherwise it dispatches on
     * stock.isHSStock() to one of the two liability loaders.
     */
    void loadLiability(String reportType) {
        if (stock == null) {
            return;
        }
        if (stock.isHSStock()) {
            loadLiabilityHs(reportType);
        } else {
            loadLiabilityUs(reportType);
        }
    }

    /**
     * Handed out as read-only LiveData, unlike the liability and cash getters, which return the
     * mutable field itself.
     */
    LiveData<FinanceQuoteRow> getIncomeLiveData() {
        return incomeLiveData;
    }

    /**
     * Same null guard and isHSStock() dispatch as loadLiability, feeding incomeLiveData.
     */
    void loadIncome(String reportType) {
        if (stock == null) {
            return;
        }
        if (stock.isHSStock()) {
            loadIncomeHs(reportType);
        } else {
            loadIncomeUs(reportType);
        }
    }

    /**
     * Returns the raw field under a typed declaration, so callers can also call setValue on it
     * directly.
     */
    MutableLiveData<FinanceQuoteEntry> getLiabilityLiveData() {
        return liabilityLiveData;
    }

    /**
     * Same null guard and isHSStock() dispatch, feeding cashLiveData.
     */
    void loadCashFlow(String reportType) {
        if (stock == null) {
            return;
        }
        if (stock.isHSStock()) {
            loadCashFlowHs(reportType);
        } else {
            loadCashFlowUs(reportType);
        }
    }

    /**
     * Returns the mutable field itself, as the liability getter does.
     */
    MutableLiveData<FinanceQuoteItem> getCashLiveData() {
        return cashLiveData;
    }
}
