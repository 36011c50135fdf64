/*
 * Shows a stock's income, liability and cash figures as text, in three sections that load on their
 * own, each with its own state layout, period selector and request. The base class builds the
 * views, and the init* overrides attach the reload and selector handlers. bindQuarterData seeds
 * all three sections from the latest fiscal quarter and then starts the three loads. Each load
 * fetches through NewsHttpLoader and hands the response to a static handle* method, whose apply*
 * method fills the text views and switches the section's state layout. All three selectors share
 * one QuarterPopup, and the section index given when it opens decides which section a pick
 * updates.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.bean.CurrencyNames;
import com.fentalor.stock.module.quote.stockquote.api.response.BaseFinance;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceCashTextResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIncomeTextResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLatestQuarterResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLiabilityTextResponse;
import com.fentalor.stock.module.quote.stockquote.views.QuarterPopup;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.NetUtil;

import java.util.Objects;

import observer.ResponseObserver;

public class FinanceListFragment extends BaseFinaceListFragment {

    /**
     * Single popup shared by the income, liability and cash selectors. It is created in
     * initBaseView, after the superclass setup, and is read only when a selector is clicked or a
     * quarter is bound.
     */
    private QuarterPopup popupMenu;

    private TextView ebitdaYoyView;
    private TextView ebitdaView;
    private TextView ebitdaMarginYoyView;
    private TextView ebitdaMarginView;
    private NewsHttpLoader financeLoader;

    /**
     * Current period per section, sent as the second request argument. Each starts at "4" until
     * bindQuarterData or a dropdown pick replaces it.
     */
    private String incomePeriod = "4";
    private String liabilityPeriod = "4";
    private String cashPeriod = "4";
    /**
     * Request type per section, always derived from the matching period: "4" gives "1", "2" gives
     * "10", and any other value gives "2". It must be updated whenever its period changes.
     */
    private String incomeType = "1";
    private String liabilityType = "1";
    private String cashType = "1";

    /**
     * Returns silently if either argument is null. Otherwise it keeps only the date part of the
     * end date and shows it in parentheses, so the time part of "yyyy-MM-dd HH:mm:ss" is dropped.
     */
    private void showEndDate(BaseFinance data, TextView endDataTextView) {
        if (data == null || endDataTextView == null) {
            return;
        }
        String endDate = data.getEndDate();
        endDate = DateUtil.changeDateFormat(
                endDate,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
        );
        endDataTextView.setText(String.format("(%s)", endDate));
    }

    /**
     * Does nothing without a stock id, so the section keeps whatever state view it already shows.
     * The request uses the current cashPeriod and cashType, so those must be set before the call.
     */
    private void loadCash() {
        if (stock == null || TextUtils.isEmpty(stock.getId())) {
            return;
        }
        // retry(3) resubscribes up to three times on failure, so one load can send up to four
        // requests before onError runs.
        financeLoader.getFinanceCash(stock.getId(), cashPeriod, cashType)
                .compose(bindToLifecycle())
                .retry(3)
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse rsp) {
                        super.onNext(rsp);
                        handleCashResponse(FinanceListFragment.this, rsp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Picks the view from connectivity at failure time: with a network it
                        // shows the error view, without one it shows the timeout view.
                        if (NetUtil.isNetWorkConnected(getContext()))
                            cashStateLayout.showErrorView();
                        else
                            cashStateLayout.showTimeoutView();

                    }
                });
    }

    /**
     * Shows the loading view before fetching, because loadLiability itself never changes the state
     * layout until a result or error arrives.
     */
    private void reloadLiability() {
        liabilityStateLayout.showLoadingView();
        loadLiability();
    }

    /**
     * Same flow as loadCash, but for the income section: it uses incomePeriod and incomeType and
     * reports into profitStateLayout.
     */
    private void loadIncome() {
        if (stock == null || TextUtils.isEmpty(stock.getId())) {
            return;
        }
        financeLoader.getFinanceIncome(stock.getId(), incomePeriod, incomeType)
                .compose(bindToLifecycle())
                .retry(3)
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse rsp) {
                        super.onNext(rsp);
                        handleIncomeResponse(FinanceListFragment.this, rsp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (NetUtil.isNetWorkConnected(getContext()))
                            profitStateLayout.showErrorView();
                        else
                            profitStateLayout.showTimeoutView();
                    }
                });
    }

    /**
     * Same flow as loadCash, but for the liability section: it uses liabilityPeriod and
     * liabilityType and reports into liabilityStateLayout.
     */
    private void loadLiability() {
        if (stock == null || TextUtils.isEmpty(stock.getId())) {
            return;
        }
        financeLoader.getFinanceLiability(stock.getId(), liabilityPeriod, liabilityType)
                .compose(bindToLifecycle())
                .retry(3)
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse rsp) {
                        super.onNext(rsp);
                        handleLiabilityResponse(FinanceListFragment.this, rsp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (NetUtil.isNetWorkConnected(getContext()))
                            liabilityStateLayout.showErrorView();
                        else
                            liabilityStateLayout.showTimeoutView();
                    }
                });
    }

    /**
     * Routes a popup pick by the index given to selectQuarter when the popup opened. 0 comes from
     * showIncomeDropdown, 1 from showLiabilityDropdown, and any other value is treated as cash.
     * The section's period, label and type are updated, and then only that section reloads.
     */
    private void onDropdownSelected(int position, QuarterPopup.QuarterItem item) {
        int selectedValue = popupMenu.getSelectedValue();
        if (selectedValue == 0) {
            incomePeriod = item.getValue();
            profitSelect.setText(item.getLabel());
            // Example: picking an item whose value is "2" sets incomePeriod to "2" and incomeType
            // to "10". A value of "4" gives "1", and anything else gives "2".
            if (TextUtils.equals(incomePeriod, "4")) {
                incomeType = "1";
            } else if (TextUtils.equals(incomePeriod, "2")) {
                incomeType = "10";
            } else {
                incomeType = "2";
            }
            loadIncome();
        } else if (popupMenu.getSelectedValue() == 1) {
            liabilityPeriod = item.getValue();
            liabilitySelect.setText(item.getLabel());
            if (TextUtils.equals(liabilityPeriod, "4")) {
                liabilityType = "1";
            } else if (TextUtils.equals(liabilityPeriod, "2")) {
                liabilityType = "10";
            } else {
                liabilityType = "2";
            }
            loadLiability();
        } else {
            cashPeriod = item.getValue();
            cashSelect.setText(item.getLabel());
            if (TextUtils.equals(cashPeriod, "4")) {
                cashType = "1";
            } else if (TextUtils.equals(cashPeriod, "2")) {
                cashType = "10";
            } else {
                cashType = "2";
            }
            loadCash();
        }
    }

    /**
     * Wires the income section after the base class has looked up its views. Reload goes through
     * reloadIncome so the loading view shows first. The four extra text views are filled by
     * applyIncomeData.
     */
    @Override
    protected void initProfitView(View view) {
        super.initProfitView(view);
        profitStateLayout.setOnReloadListener(this::reloadIncome);
        ebitdaYoyView = view.findViewById(R.id.tv_ebitda_yoy);
        ebitdaView = view.findViewById(R.id.tv_ebitda);
        ebitdaMarginYoyView = view.findViewById(R.id.tv_ebitda_margin_yoy);
        ebitdaMarginView = view.findViewById(R.id.tv_ebitda_margin);
        profitSelect.setOnClickListener(this::showIncomeDropdown);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_list;
    }

    @Override
    protected void initBaseView(final View view) {
        // The loader is assigned before the superclass setup runs, and the load methods use it
        // without a null check.
        financeLoader = new NewsHttpLoader();
        super.initBaseView(view);
        // The popup's callback casts each item to QuarterItem, so its data must hold only
        // QuarterItem objects; bindQuarterData relies on the same cast.
        popupMenu = new QuarterPopup(
                mActivity,
                0,
                (position, item) -> onDropdownSelected(position, (QuarterPopup.QuarterItem) item)
        );
        popupMenu.setAlphaBack(true);
    }

    @Override
    protected void initLiabilityView(View view) {
        super.initLiabilityView(view);
        liabilityStateLayout.setOnReloadListener(this::reloadLiability);
        liabilitySelect.setOnClickListener(this::showLiabilityDropdown);
    }

    /**
     * With a non-null quarter, all three sections are reset to the same period, type and label.
     * With null, the current selections are kept. Either way, all three sections are then
     * reloaded.
     */
    @Override
    protected void bindQuarterData(final FinanceLatestQuarterResponse latest) {
        if (latest != null) {
            incomePeriod = latest.getFiscal_quarter();
            liabilityPeriod = latest.getFiscal_quarter();
            cashPeriod = latest.getFiscal_quarter();
            // The same mapping as onDropdownSelected, applied to all three sections at once. For
            // example, a fiscal quarter of "2" sets every type to "10".
            if (TextUtils.equals(latest.getFiscal_quarter(), "4")) {
                incomeType = "1";
                liabilityType = "1";
                cashType = "1";
            } else if (TextUtils.equals(incomePeriod, "2")) {
                incomeType = "10";
                liabilityType = "10";
                cashType = "10";
            } else {
                incomeType = "2";
                liabilityType = "2";
                cashType = "2";
            }

            // Finds the first popup item whose value equals the fiscal quarter and copies its
            // label to all three selectors. If no item matches, the labels stay as they were.
            for (Object object : popupMenu.getData()) {
                QuarterPopup.QuarterItem quarterItem = (QuarterPopup.QuarterItem) object;
                if (Objects.equals(quarterItem.getValue(), latest.getFiscal_quarter())) {
                    String label = quarterItem.getLabel();
                    profitSelect.setText(label);
                    liabilitySelect.setText(label);
                    cashSelect.setText(label);
                    break;
                }
            }
        }
        loadIncome();
        loadLiability();
        loadCash();

    }

    /**
     * Wires the cash section. Its reload shows the loading view before fetching, and its selector
     * opens the shared popup with index 2.
     */
    @Override
    protected void initCashView(final View view) {
        super.initCashView(view);
        cashStateLayout.setOnReloadListener(this::reloadCash);
        cashSelect.setOnClickListener(this::showCashDropdown);

    }

    /**
     * Marks the liability period in the popup with section index 1 before showing it under the
     * liability selector, so that a pick is routed to the liability branch.
     */
    private void showLiabilityDropdown(View anchor) {
        popupMenu.selectQuarter(liabilityPeriod, 1);
        popupMenu.showAsDropDown(liabilitySelect);
    }

    /**
     * A non-success response or null data gives the empty view. Once data is present the success
     * view is shown even if the cash bean or the year-on-year part is null, and those fields keep
     * their previous text.
     */
    private void applyCashData(BaseResponse rsp) {
        if (rsp.isSuccess()) {
            FinanceCashTextResponse textResponse = (FinanceCashTextResponse) rsp.getData();
            if (textResponse != null) {
                final FinanceCashTextResponse.CashBean cashBean = textResponse.getCashBean();
                final FinanceCashTextResponse.YearOnYear yearOnYear = textResponse.getYearOnYear();
                if (cashBean != null) {
                    String unit = cashBean.getCurrencyName();
                    if (TextUtils.isEmpty(unit)) {
                        //如果name为空，则获取本地类型
                        unit = CurrencyNames.getUnitString(cashBean.getCurrencyType());
                    }
                    // If neither the response name nor the local lookup gives a unit, the unit
                    // label keeps its previous text.
                    if (unit != null) {
                        cashUnitType.setText(ResourceUtils.getFormattedString(R.string.unit_str, unit));
                    }
                    showEndDate(cashBean, cashYear);

                    //cash flow
                    setNumberText(cashBean.getCashFromOperations(), cashFromOperations);
                    setNumberText(cashBean.getCashFromInvesting(), cashFromInvesting);
                    setNumberText(cashBean.getCashFromFinancing(), cashFromFinancing);
                    setNumberText(cashBean.getNetChangeInCash(), netChangeInCash);
                }
                if (yearOnYear != null) {
                    setPercentText(yearOnYear.getCashFromOperationsYoy(), cashFromOperationsYoy);
                    setPercentText(yearOnYear.getCashFromInvestingYoy(), cashFromInvestingYoy);
                    setPercentText(yearOnYear.getCashFromFinancingYoy(), cashFinancingYoy);
                    setPercentText(yearOnYear.getNetChangeInCashYoy(), netChangeInCashYoy);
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

    private void showIncomeDropdown(final View anchor) {
        popupMenu.selectQuarter(incomePeriod, 0);
        popupMenu.showAsDropDown(profitSelect);
    }

    private void reloadCash() {
        cashStateLayout.showLoadingView();
        loadCash();
    }

    private void showCashDropdown(final View anchor) {
        popupMenu.selectQuarter(cashPeriod, 2);
        popupMenu.showAsDropDown(cashSelect);
    }

    static void handleCashResponse(final FinanceListFragment fragment, BaseResponse rsp) {
        fragment.applyCashData(rsp);
    }

    static void handleIncomeResponse(FinanceListFragment fragment, BaseResponse rsp) {
        fragment.applyIncomeData(rsp);
    }

    /**
     * Same flow as applyCashData. Here the income bean fills the values and margins, including the
     * four EBITDA views wired in initProfitView, and the year-on-year part fills the matching
     * percent views.
     */
    private void applyIncomeData(BaseResponse rsp) {
        if (rsp.isSuccess()) {
            FinanceIncomeTextResponse incomeTextResponse = (FinanceIncomeTextResponse) rsp.getData();
            if (incomeTextResponse != null) {
                final FinanceIncomeTextResponse.IncomeBean incomeBean = incomeTextResponse.getIncomeBean();
                final FinanceIncomeTextResponse.YearOnYear yearOnYear = incomeTextResponse.getYearOnYear();
                if (incomeBean != null) {
                    String unit = incomeBean.getCurrencyName();
                    if (TextUtils.isEmpty(unit)) {
                        //如果name为空，则获取本地类型
                        unit = CurrencyNames.getUnitString(incomeBean.getCurrencyType());
                    }
                    if (unit != null) {
                        profitUnitType.setText(ResourceUtils.getFormattedString(R.string.unit_str, unit));
                    }
                    showEndDate(incomeBean, profitYear);
                    setNumberText(incomeBean.getTotalRevenues(), totalRevenues);
                    setNumberText(incomeBean.getGrossProfit(), grossProfit);
                    setPercentText(incomeBean.getGrossMargin(), grossMargin);

                    // These two values go to views found in this class rather than fields from the
                    // base class.
                    setNumberText(incomeBean.getEbitda(), ebitdaView);
                    setPercentText(incomeBean.getEbitdaMargin(), ebitdaMarginView);

                    setNumberText(incomeBean.getNetIncome(), netIncome);
                    setPercentText(incomeBean.getNetIncomeMargin(), netIncomeMargin);

                    setPercentText(incomeBean.getRoa(), roa);
                    setPercentText(incomeBean.getRoe(), roe);

                    setNumberText(incomeBean.getEps(), eps);

                }
                if (yearOnYear != null) {
                    setPercentText(yearOnYear.getTotalRevenuesYoy(), totalRevenuesYoy);
                    setPercentText(yearOnYear.getGrossProfitYoy(), grossProfitYoy);
                    setPercentText(yearOnYear.getGrossMarginYoy(), grossMarginYoy);

                    setPercentText(yearOnYear.getEbitdaYoy(), ebitdaYoyView);
                    setPercentText(yearOnYear.getEbitdaMarginYoy(), ebitdaMarginYoyView);

                    setPercentText(yearOnYear.getNetIncomeYoy(), netIncomeYoy);
                    setPercentText(yearOnYear.getNetIncomeMarginYoy(), netIncomeMarginYoy);

                    setPercentText(yearOnYear.getRoaYoy(), roaYoy);
                    setPercentText(yearOnYear.getRoeYoy(), roeYoy);

                    setPercentText(yearOnYear.getEpsYoy(), epsYoy);
                }
                profitStateLayout.showSuccessView();
            } else {
                profitStateLayout.showEmptyView();
            }
        } else {
            profitStateLayout.showEmptyView();
        }
    }

    static void handleLiabilityResponse(FinanceListFragment fragment, BaseResponse rsp) {
        fragment.applyLiabilityData(rsp);
    }

    /**
     * Same flow as applyCashData, but it fills the liability section. The current ratio and the
     * total liabilities ratio are shown with setPercentText, and the other values with
     * setNumberText.
     */
    private void applyLiabilityData(BaseResponse rsp) {
        if (rsp.isSuccess()) {
            FinanceLiabilityTextResponse textResponse = (FinanceLiabilityTextResponse) rsp.getData();
            if (textResponse != null) {
                final FinanceLiabilityTextResponse.LiabilityBean liabilityBean = textResponse.getLiabilityBean();
                final FinanceLiabilityTextResponse.YearOnYear yearOnYear = textResponse.getYearOnYear();
                if (liabilityBean != null) {
                    String unit = liabilityBean.getCurrencyName();
                    if (TextUtils.isEmpty(unit)) {
                        //如果name为空，则获取本地类型
                        unit = CurrencyNames.getUnitString(liabilityBean.getCurrencyType());
                    }
                    if (unit != null) {
                        liabilityUnitType.setText(ResourceUtils.getFormattedString(R.string.unit_str, unit));
                    }
                    showEndDate(liabilityBean, liabilityYear);
                    setNumberText(liabilityBean.getTotalCurrentAssets(), totalCurrentAssets);
                    setNumberText(liabilityBean.getTotalCurrentLiabilities(), totalCurrentLiabilities);
                    setPercentText(liabilityBean.getCurrentRatio(), currentRatio);
                    setNumberText(liabilityBean.getTotalAssets(), totalAssets);
                    setNumberText(liabilityBean.getTotalLiabilities(), totalLiabilities);
                    setPercentText(liabilityBean.getTotalLiabilitiesRatio(), liabilitiesRatio);
                    setNumberText(liabilityBean.getTotalEquity(), totalEquity);
                }
                if (yearOnYear != null) {
                    setPercentText(yearOnYear.getTotalCurrentAssetsYoy(), totalCurrentAssetsYoy);
                    setPercentText(yearOnYear.getTotalCurrentLiabilitiesYoy(), totalCurrentLiabilitiesYoy);
                    setPercentText(yearOnYear.getCurrentRatioYoy(), currentRatioYoy);
                    setPercentText(yearOnYear.getTotalAssetsYoy(), totalAssetsYoy);
                    setPercentText(yearOnYear.getTotalLiabilitiesYoy(), totalLiabilitiesYoy);
                    setPercentText(yearOnYear.getTotalLiabilitiesRatioYoy(), liabilitiesRatioYoy);
                    setPercentText(yearOnYear.getTotalEquityYoy(), totalEquityYoy);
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
     * Reloads all three sections with their current periods and types, because a null quarter
     * skips the reset in bindQuarterData.
     */
    @Override
    public void refreshData() {
        bindQuarterData(null);
    }
}
