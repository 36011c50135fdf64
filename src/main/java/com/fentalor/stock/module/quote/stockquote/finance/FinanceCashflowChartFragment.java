/*
 * Draws the cash-flow chart card, with three ranges labelled by the manage, invest and financing
 * strings, all on scale B. Its axis labels sit at the low, middle and high values, plus a zero
 * label when the range spans zero. initBaseView sets the static labels and observes the cash-flow
 * LiveData. Each emitted item either hides the chart or fills the header texts and rebuilds the
 * chart, and bindSelectedView passes the selected period type to loadCashFlow.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.BaseFinanceChartFragment;
import com.fentalor.stock.module.quote.stockquote.api.bean.FinancePeriodSummary;
import com.fentalor.stock.module.quote.view.finance.NamedValue;
import com.fentalor.stock.module.quote.view.finance.PointSeries;
import com.fentalor.stock.module.quote.view.finance.PriceRange;
import com.fentalor.stock.module.quote.view.finance.SeriesAggregate;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.utils.Utils;

import app.alert.FinanceQuoteItem;

public class FinanceCashflowChartFragment extends BaseFinanceChartFragment {

    /**
     * Unlike the balance and income cards, nothing is normalized and every range goes on scale B,
     * so only one axis-label series is built, with no '%' suffix.
     */
    private void fillChart(FinanceQuoteItem item) {
        SeriesAggregate aggregate = new SeriesAggregate();

        PointSeries labelSeries = new PointSeries();
        labelSeries.setIndex(300);

        PointSeries textSeriesB = new PointSeries();
        new PointSeries();

        PriceRange barValueA = item.secondaryFinance;
        barValueA.setPeriod(1);
        barValueA.setMode(getResources().getColor(R.color.finance_legend_1));
        barValueA.setLabel(getString(R.string.stock_cashflow_manage));


        PriceRange barValueB = item.primaryFinance;
        barValueB.setPeriod(1);
        barValueB.setMode(getResources().getColor(R.color.finance_legend_2));
        barValueB.setLabel(getString(R.string.stock_cashflow_invest));

        PriceRange pointValueB = item.tertiaryFinance;
        pointValueB.setPeriod(1);
        pointValueB.setMode(getResources().getColor(R.color.finance_indicator_2));
        pointValueB.setLabel(getString(R.string.stock_cashflow_financing));


        for (String itemTitle : (Iterable<String>) item.items) {
            labelSeries.addPoint(new NamedValue(0, itemTitle));
        }

        // With all three ranges on scale B, getLowB and getHighB cover every value drawn.
        aggregate.addToSeriesB(barValueA);
        aggregate.addToSeriesB(barValueB);
        aggregate.addToSeriesB(pointValueB);

        textSeriesB.setIndex(400);
        final double textLowB = aggregate.getLowB();
        final double textHighB = aggregate.getHighB();
        textSeriesB.addPoint(new NamedValue(textLowB, Utils.reBuildNum(2, textLowB)));

        // the range crosses zero, so a zero line and label are added
        if (textLowB < 0 && textHighB > 0) {
            aggregate.setFlagged(true);
            // Added between the low and middle labels, which keeps them in ascending order: low
            // -50 and high 150 give -50, 0, 50, 150. A low of exactly 0 adds no extra label
            // because the test is strict.
            textSeriesB.addPoint(new NamedValue(0, Utils.reBuildNum(2, 0.0)));
        }

        final double textMidB = (textLowB + textHighB) / 2;
        textSeriesB.addPoint(new NamedValue(textMidB, Utils.reBuildNum(2, textMidB)));
        textSeriesB.addPoint(new NamedValue(textHighB, Utils.reBuildNum(2, textHighB)));
        // Only the title row and the single axis-label series are added as groups.
        aggregate.addGroup(labelSeries);
        aggregate.addGroup(textSeriesB);

        chartView.setData(aggregate);
    }

    private void onChartDataChanged(FinanceQuoteItem item) {
        // An unselected item only hides the chart; the text views keep their previous values.
        if (!item.selected) {
            hideChart();
            return;
        }
        chartView.setVisibility(View.VISIBLE);
        subtitleView.setText(item.subtitle);
        titleView.setText(item.title);
        footerView.setText(item.footer);

        FinancePeriodSummary bean = item.quoteBean;
        // Without a quote bean the value, the content and the chart keep their previous contents.
        if (bean == null) return;
        valueView.setText(bean.format());
        contentView.setText(String.format("(%s)", item.content));

        fillChart(item);

    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        titleLabel.setText(R.string.finance_cashflow);
        primaryLabel.setText(R.string.stock_cashflow_manage);
        secondaryLabel.setText(R.string.stock_cashflow_invest);
        tertiaryLabel.setText(R.string.stock_cashflow_financing);

        // Each emission runs onChartDataChanged again, which rebuilds the chart from a new
        // aggregate.
        viewModel.getCashLiveData().observe(this, item -> onChartDataChanged(item));
    }


    @Override
    protected String getChartUrl() {
        return HttpDomainPath.buildWebUrl("/webapp/market/finance.html?symbol="
                + viewModel.stock.getId() + "&type=cashflow");
    }

    @Override
    protected void bindSelectedView() {
        // Only starts the load; the chart changes when getCashLiveData emits.
        viewModel.loadCashFlow(selectedType);
    }
}
