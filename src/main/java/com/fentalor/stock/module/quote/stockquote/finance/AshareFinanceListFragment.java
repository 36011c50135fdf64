/*
 * Shows three financial-statement panels for one stock (income, liabilities and cash flow), and
 * each one is fetched, bound and reloaded on its own. Each panel keeps its own period string,
 * state layout and dropdown label. One QuarterPopup is shared by all three, and the index passed
 * to selectQuarter before it opens is what routes the chosen quarter back to the right panel.
 * Setup runs through base-class hooks: initBaseView creates the loader and the popup, the three
 * init*View hooks attach reload and click listeners, and bindQuarterData seeds the periods and
 * fires the first three requests. Each response goes through load, dispatch and bind, and ends
 * with the panel's state layout showing the success, empty, error or timeout view.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.text.TextUtils;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLatestQuarterResponse;
import com.fentalor.stock.module.quote.stockquote.views.QuarterPopup;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.model.http.api.ashare.AshareHttpLoader;
import com.yx.basic.model.http.api.ashare.response.AShareFinanceCashListResponse;
import com.yx.basic.model.http.api.ashare.response.AShareFinanceIncomeListResponse;
import com.yx.basic.model.http.api.ashare.response.AShareFinanceLiabilityListResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.NetUtil;

import java.util.Objects;

import observer.ResponseObserver;

public class AshareFinanceListFragment extends BaseFinaceListFragment {

    /**
     * Shared by all three panels; the show*PeriodMenu methods set its selected value, and
     * onPeriodSelected reads it back (0 for income, 1 for liability, anything else for cash).
     */
    private QuarterPopup periodPopup;

    /**
     * Period strings sent with each request and compared with QuarterItem values; all three start
     * at "4" and keep it until bindQuarterData or a popup choice replaces them.
     */
    private String incomePeriod = "4";
    private String liabilityPeriod = "4";
    private String cashPeriod = "4";

    /**
     * Created in initBaseView; the load methods use it with no null check, so none of them may run
     * before that.
     */
    private AshareHttpLoader httpLoader;

    /**
     * Fills the income panel. An unsuccessful response or null data shows the empty view;
     * otherwise the parts that are present are written, and the success view is shown even when
     * both list and yoy are null.
     */
    private void bindIncome(BaseResponse response) {
        if (response.isSuccess()) {
            // The cast relies on getFinanceIncomeList delivering this type from getData(); any
            // other type would throw here.
            AShareFinanceIncomeListResponse responseData =
                    (AShareFinanceIncomeListResponse) response.getData();
            if (null != responseData) {
                AShareFinanceIncomeListResponse.CompinfoBean compinfo =
                        responseData.getCompinfo();
                if (null != compinfo) {
                    String currencyCode = compinfo.getCrncyCode();
                    // With no currency code, the unit label keeps its previous text.
                    if (null != currencyCode) {
                        profitUnitType.setText(ResourceUtils.getFormattedString(R.string.unit_str, currencyCode));
                    }
                    // The period is reshaped from yyyyMMdd to yyyy-MM-dd and wrapped in
                    // parentheses, so an eight-digit string shows as "(yyyy-MM-dd)".
                    String reportPeriod = compinfo.getReportPeriod();
                    reportPeriod = DateUtil.changeDateFormat(
                            reportPeriod,
                            "yyyyMMdd",
                            "yyyy-MM-dd");
                    profitYear.setText(String.format("(%s)", reportPeriod));
                }
                AShareFinanceIncomeListResponse.ListBean listBean =
                        responseData.getList();
                AShareFinanceIncomeListResponse.YoyBean yoyBean =
                        responseData.getYoy();
                // When the list part is missing, these views keep whatever the previous period
                // left in them, next to the new period label.
                if (null != listBean) {
                    setNumberText(listBean.getTotalRevenues(), totalRevenues);
                    setNumberText(listBean.getTotalProfit(), grossProfit);
                    setPercentText(listBean.getTotalProfitRate(), grossMargin);
                    setNumberText(listBean.getRetainedProfits(), netIncome);
                    setPercentText(listBean.getRetainedProfitsRate(), netIncomeMargin);
                    setPercentText(listBean.getRoa(), roa);
                    setPercentText(listBean.getRoe(), roe);
                    setNumberText(listBean.getEps(), eps);
                }
                // Every year-over-year value goes through setPercentText, including the ones whose
                // amounts above use setNumberText.
                if (null != yoyBean) {
                    setPercentText(yoyBean.getTotalRevenuesYoy(), totalRevenuesYoy);
                    setPercentText(yoyBean.getTotalProfitYoy(), grossProfitYoy);
                    setPercentText(yoyBean.getTotalProfitRateYoy(), grossMarginYoy);
                    setPercentText(yoyBean.getRetainedProfitsYoy(), netIncomeYoy);
                    setPercentText(yoyBean.getRetainedProfitsRateYoy(), netIncomeMarginYoy);
                    setPercentText(yoyBean.getRoaYoy(), roaYoy);
                    setPercentText(yoyBean.getRoeYoy(), roeYoy);
                    setPercentText(yoyBean.getEpsYoy(), epsYoy);
                }
                profitStateLayout.showSuccessView();
            } else {
                profitStateLayout.showEmptyView();
            }
        } else {
            profitStateLayout.showEmptyView();
        }
    }

    /**
     * Requests cash-flow data for the current cashPeriod; with no stock or an empty id it returns
     * without touching cashStateLayout.
     */
    private void loadCash() {
        if (null != stock && !TextUtils.isEmpty(stock.getId())) {
            // bindToLifecycle ties the subscription to the fragment's lifecycle, and retry(3)
            // resubscribes up to three more times, so onError runs only after four failed
            // attempts.
            httpLoader.getFinanceCashList(stock.getId(), cashPeriod)
                    .compose(bindToLifecycle())
                    .retry(3)
                    .subscribe(new ResponseObserver<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            dispatchCashResponse(AshareFinanceListFragment.this, response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failure while the device reports a connection shows the error
                            // view; with no connection, the timeout view is shown instead.
                            if (NetUtil.isNetWorkConnected(getContext())) {
                                cashStateLayout.showErrorView();
                            } else {
                                cashStateLayout.showTimeoutView();
                            }
                        }
                    });
        }
    }

    /**
     * The reload listener's path: it shows the loading view before refetching, and that view stays
     * until bindLiability or onError replaces it.
     */
    private void reloadLiability() {
        liabilityStateLayout.showLoadingView();
        loadLiability();
    }

    /**
     * Static bridges that the anonymous observers use to reach the private bind methods; each one
     * only forwards the response.
     */
    static void dispatchCashResponse(AshareFinanceListFragment ashareFinanceListFragment, BaseResponse baseResponse) {
        ashareFinanceListFragment.bindCash(baseResponse);
    }

    static void dispatchLiabilityResponse(AshareFinanceListFragment ashareFinanceListFragment, BaseResponse baseResponse) {
        ashareFinanceListFragment.bindLiability(baseResponse);
    }

    private void loadLiability() {
        if (null != stock && !TextUtils.isEmpty(stock.getId())) {
            httpLoader.getFinanceLiabilityList(stock.getId(), liabilityPeriod)
                    .compose(bindToLifecycle())
                    .retry(3)
                    .subscribe(new ResponseObserver<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            dispatchLiabilityResponse(AshareFinanceListFragment.this, response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (NetUtil.isNetWorkConnected(getContext())) {
                                liabilityStateLayout.showErrorView();
                            } else {
                                liabilityStateLayout.showTimeoutView();
                            }
                        }
                    });
        }
    }

    /**
     * The panel that receives the choice depends on the index last passed to selectQuarter: 0
     * updates income, 1 updates liability, and any other value updates cash. The period string and
     * label change first, so the load that follows sends the new period. Only that panel is
     * refetched, and its state layout is not switched to loading here.
     */
    private void onPeriodSelected(int position, QuarterPopup.QuarterItem quarterItem) {
        if (periodPopup.getSelectedValue() == 0) {
            incomePeriod = quarterItem.getValue();
            profitSelect.setText(quarterItem.getLabel());
            loadIncome();
        } else if (periodPopup.getSelectedValue() == 1) {
            liabilityPeriod = quarterItem.getValue();
            liabilitySelect.setText(quarterItem.getLabel());
            loadLiability();
        } else {
            cashPeriod = quarterItem.getValue();
            cashSelect.setText(quarterItem.getLabel());
            loadCash();
        }
    }

    /**
     * selectQuarter runs before showAsDropDown so the popup marks the panel's current period and
     * receives index 0, the value onPeriodSelected compares getSelectedValue() with.
     */
    private void showIncomePeriodMenu(View view) {
        periodPopup.selectQuarter(incomePeriod, 0);
        periodPopup.showAsDropDown(profitSelect);
    }

    /**
     * Follows the same flow as loadCash for the income request: it is skipped without a stock id,
     * and otherwise the response is retried and then dispatched to bindIncome.
     */
    private void loadIncome() {
        if (null != stock && !TextUtils.isEmpty(stock.getId())) {
            httpLoader.getFinanceIncomeList(stock.getId(), incomePeriod)
                    .compose(bindToLifecycle())
                    .retry(3)
                    .subscribe(new ResponseObserver<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            dispatchIncomeResponse(AshareFinanceListFragment.this, response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (NetUtil.isNetWorkConnected(getContext())) {
                                profitStateLayout.showErrorView();
                            } else {
                                profitStateLayout.showTimeoutView();
                            }
                        }
                    });
        }
    }

    /**
     * Index 2 is not tested by name in onPeriodSelected; it reaches the cash branch as the final
     * else.
     */
    private void showCashPeriodMenu(View view) {
        periodPopup.selectQuarter(cashPeriod, 2);
        periodPopup.showAsDropDown(cashSelect);
    }

    private void reloadCash() {
        cashStateLayout.showLoadingView();
        loadCash();
    }

    static void dispatchIncomeResponse(AshareFinanceListFragment ashareFinanceListFragment, BaseResponse baseResponse) {
        ashareFinanceListFragment.bindIncome(baseResponse);
    }

    /**
     * Has the same structure as bindIncome, for the liability panel: the empty view on failure or
     * null data, the optional currency and period labels, then the list and yoy fields, then
     * success.
     */
    private void bindLiability(BaseResponse response) {
        if (response.isSuccess()) {
            AShareFinanceLiabilityListResponse responseData =
                    (AShareFinanceLiabilityListResponse) response.getData();
            if (null != responseData) {
                AShareFinanceLiabilityListResponse.CompinfoBean compinfo =
                        responseData.getCompinfo();
                if (null != compinfo) {
                    String currencyCode = compinfo.getCrncyCode();
                    if (null != currencyCode) {
                        liabilityUnitType.setText(ResourceUtils.getFormattedString(R.string.unit_str, currencyCode));
                    }
                    String reportPeriod = compinfo.getReportPeriod();
                    reportPeriod = DateUtil.changeDateFormat(
                            reportPeriod,
                            "yyyyMMdd",
                            "yyyy-MM-dd");
                    liabilityYear.setText(String.format("(%s)", reportPeriod));
                }
                AShareFinanceLiabilityListResponse.ListBean listBean =
                        responseData.getList();
                AShareFinanceLiabilityListResponse.YoyBean yoyBean =
                        responseData.getYoy();
                if (null != listBean) {
                    setNumberText(listBean.getTotalCurrentAssets(),
                            totalCurrentAssets);
                    setNumberText(listBean.getTotalCurrentLiabilities(),
                            totalCurrentLiabilities);
                    // Current ratio and liabilities ratio go through setPercentText, and the other
                    // balance values through setNumberText.
                    setPercentText(listBean.getCurrentRate(),
                            currentRatio);
                    setNumberText(listBean.getTotalAssets(),
                            totalAssets);
                    setNumberText(listBean.getTotalLiabilities(),
                            totalLiabilities);
                    setPercentText(listBean.getTotalLiabilitiesRate(),
                            liabilitiesRatio);
                    setNumberText(listBean.getTotalEquity(),
                            totalEquity);
                }
                if (null != yoyBean) {
                    setPercentText(yoyBean.getTotalCurrentAssetsYoy(),
                            totalCurrentAssetsYoy);
                    setPercentText(yoyBean.getTotalCurrentLiabilitiesYoy(),
                            totalCurrentLiabilitiesYoy);
                    setPercentText(yoyBean.getCurrentRateYoy(),
                            currentRatioYoy);
                    setPercentText(yoyBean.getTotalAssetsYoy(),
                            totalAssetsYoy);
                    setPercentText(yoyBean.getTotalLiabilitiesYoy(),
                            totalLiabilitiesYoy);
                    setPercentText(yoyBean.getTotalLiabilitiesRateYoy(),
                            liabilitiesRatioYoy);
                    setPercentText(yoyBean.getTotalEquityYoy(),
                            totalEquityYoy);
                }
                liabilityStateLayout.showSuccessView();
            } else {
                liabilityStateLayout.showEmptyView();
            }
        } else {
            liabilityStateLayout.showEmptyView();
        }
    }

    /**
     * Passes index 1, so a choice made from this dropdown updates liabilityPeriod.
     */
    private void showLiabilityPeriodMenu(View view) {
        periodPopup.selectQuarter(liabilityPeriod, 1);
        periodPopup.showAsDropDown(liabilitySelect);
    }

    /**
     * Binds the cash panel: four amounts and their four year-over-year changes, with the same
     * empty and success rules as the other bind methods.
     */
    private void bindCash(BaseResponse response) {
        if (response.isSuccess()) {
            AShareFinanceCashListResponse responseData =
                    (AShareFinanceCashListResponse) response.getData();
            if (null != responseData) {
                AShareFinanceCashListResponse.CompinfoBean compinfo =
                        responseData.getCompinfo();
                if (null != compinfo) {
                    String currencyCode = compinfo.getCrncyCode();
                    if (null != currencyCode) {
                        cashUnitType.setText(ResourceUtils.getFormattedString(R.string.unit_str, currencyCode));
                    }
                    String reportPeriod = compinfo.getReportPeriod();
                    reportPeriod = DateUtil.changeDateFormat(
                            reportPeriod,
                            "yyyyMMdd",
                            "yyyy-MM-dd");
                    cashYear.setText(String.format("(%s)", reportPeriod));
                }
                AShareFinanceCashListResponse.ListBean listBean =
                        responseData.getList();
                AShareFinanceCashListResponse.YoyBean yoyBean =
                        responseData.getYoy();
                if (null != listBean) {
                    setNumberText(listBean.getOperationsCash(), cashFromOperations);
                    setNumberText(listBean.getInvestingCash(), cashFromInvesting);
                    setNumberText(listBean.getFinancingCash(), cashFromFinancing);
                    setNumberText(listBean.getTotalCash(), netChangeInCash);
                }
                if (null != yoyBean) {
                    setPercentText(yoyBean.getOperationsCashYoy(), cashFromOperationsYoy);
                    setPercentText(yoyBean.getInvestingCashYoy(), cashFromInvestingYoy);
                    setPercentText(yoyBean.getFinancingCashYoy(), cashFinancingYoy);
                    setPercentText(yoyBean.getTotalCashYoy(), netChangeInCashYoy);
                }
                cashStateLayout.showSuccessView();
            } else {
                cashStateLayout.showEmptyView();
            }
        } else {
            cashStateLayout.showEmptyView();
        }
    }

    private void reloadIncome() {
        profitStateLayout.showLoadingView();
        loadIncome();
    }

    /**
     * Each init*View hook runs the base setup first, then attaches its panel's reload listener and
     * dropdown click handler.
     */
    @Override
    protected void initProfitView(View view) {
        super.initProfitView(view);
        profitStateLayout.setOnReloadListener(this::reloadIncome);
        profitSelect.setOnClickListener(this::showIncomePeriodMenu);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_a_finance_list;
    }

    /**
     * The loader is created before super.initBaseView and the popup after it; the popup callback
     * casts its item to QuarterItem and forwards it to onPeriodSelected.
     */
    @Override
    protected void initBaseView(View view) {
        httpLoader = new AshareHttpLoader();
        super.initBaseView(view);
        periodPopup = new QuarterPopup(mActivity, 0, (position, o) ->
                onPeriodSelected(position, (QuarterPopup.QuarterItem) o));
        periodPopup.setAlphaBack(true);
    }

    @Override
    protected void initLiabilityView(View view) {
        super.initLiabilityView(view);
        liabilityStateLayout.setOnReloadListener(this::reloadLiability);
        liabilitySelect.setOnClickListener(this::showLiabilityPeriodMenu);
    }

    /**
     * Receives the latest-quarter lookup result; the three loads start even when the response is
     * null, and in that case the periods keep their current values.
     */
    @Override
    protected void bindQuarterData(FinanceLatestQuarterResponse response) {
        if (null != response) {
            // Default all three sections to the latest fiscal quarter
            String fiscalQuarter = response.getFiscal_quarter();
            incomePeriod = fiscalQuarter;
            liabilityPeriod = fiscalQuarter;
            cashPeriod = fiscalQuarter;
            // Uses the label of the first popup item whose value equals the fiscal quarter for all
            // three dropdowns; with no match, the labels stay as they were while the period
            // strings still change. Objects.equals keeps the comparison null-safe.
            for (Object o : periodPopup.getData()) {
                QuarterPopup.QuarterItem item = (QuarterPopup.QuarterItem) o;
                if (Objects.equals(item.getValue(), fiscalQuarter)) {
                    profitSelect.setText(item.getLabel());
                    liabilitySelect.setText(item.getLabel());
                    cashSelect.setText(item.getLabel());
                    break;
                }
            }
        }
        // The three requests are independent and may finish in any order; each one writes only to
        // its own panel.
        loadIncome();
        loadLiability();
        loadCash();
    }

    @Override
    protected void initCashView(View view) {
        super.initCashView(view);
        cashStateLayout.setOnReloadListener(this::reloadCash);
        cashSelect.setOnClickListener(this::showCashPeriodMenu);
    }
}
