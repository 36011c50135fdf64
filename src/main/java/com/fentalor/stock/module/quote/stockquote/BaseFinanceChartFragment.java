package com.fentalor.stock.module.quote.stockquote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.finance.StockFinanceViewModel;
import com.fentalor.stock.module.quote.stockquote.views.QuarterPopup;
import com.fentalor.stock.module.quote.view.finance.FinanceChartView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.base.BaseFragment;

/**
 * One financial statement chart (income, balance or cash flow): a title, three legend labels with
 * their latest values, the report date, a report-period selector and the chart. Subclasses fill
 * the labels, observe their statement and load it for {@link #selectedType}.
 */
public abstract class BaseFinanceChartFragment extends BaseFragment {

    protected FinanceChartView chartView;
    protected TextView titleLabel;
    protected TextView primaryLabel;
    protected TextView secondaryLabel;
    protected TextView tertiaryLabel;
    protected TextView subtitleView;
    protected TextView titleView;
    protected TextView footerView;
    protected TextView valueView;
    protected TextView contentView;
    protected StockFinanceViewModel viewModel;
    /**
     * Report type sent with the load: "1" annual, "10" interim, "2" quarterly, as in the list
     * fragment.
     */
    protected String selectedType = "1";

    private TextView selectView;
    private QuarterPopup popup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_finance_chart;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        chartView = rootView.findViewById(R.id.view_chart);
        titleLabel = rootView.findViewById(R.id.tv_title);
        primaryLabel = rootView.findViewById(R.id.tv_title_one);
        secondaryLabel = rootView.findViewById(R.id.tv_title_two);
        tertiaryLabel = rootView.findViewById(R.id.tv_title_three);
        subtitleView = rootView.findViewById(R.id.tv_one);
        titleView = rootView.findViewById(R.id.tv_two);
        footerView = rootView.findViewById(R.id.tv_three);
        valueView = rootView.findViewById(R.id.tv_price_unit);
        contentView = rootView.findViewById(R.id.tv_report_date);
        selectView = rootView.findViewById(R.id.tv_report_select);
        viewModel = findViewModel();

        popup = new QuarterPopup(mActivity, 0, (position, item) -> onPeriodSelected((QuarterPopup.QuarterItem) item));
        selectView.setOnClickListener(v -> popup.showAsDropDown(v));
        rootView.findViewById(R.id.tv_report_date_more).setOnClickListener(v ->
                CommonWebViewActivity.start(getContext(), getString(R.string.financial_detail), getChartUrl()));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindSelectedView();
    }

    /**
     * The stock is set on the model of the screen that hosts the charts: the detail page's finance
     * tab or StockFinanceActivity.
     */
    private StockFinanceViewModel findViewModel() {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            StockFinanceViewModel model = new ViewModelProvider(parent).get(StockFinanceViewModel.class);
            if (model.stock != null) {
                return model;
            }
        }
        return new ViewModelProvider(requireActivity()).get(StockFinanceViewModel.class);
    }

    private void onPeriodSelected(QuarterPopup.QuarterItem item) {
        selectView.setText(item.getLabel());
        if (TextUtils.equals(item.getValue(), "4")) {
            selectedType = "1";
        } else if (TextUtils.equals(item.getValue(), "2")) {
            selectedType = "10";
        } else {
            selectedType = "2";
        }
        bindSelectedView();
    }

    protected void hideChart() {
        chartView.setVisibility(View.GONE);
    }

    /**
     * The H5 page with the full statement.
     */
    protected abstract String getChartUrl();

    /**
     * Loads the statement for {@link #selectedType}.
     */
    protected abstract void bindSelectedView();
}
