/*
 * Draws the income chart card: the secondary and primary ranges (business income, net income) on
 * scale A and the tertiary range (net income margin) on scale B, each scale with low, middle and
 * high axis labels. initBaseView sets the static labels and observes the view model's income
 * LiveData. Each emitted row either hides the chart or fills the header texts and rebuilds the
 * chart, and bindSelectedView passes the selected period type to loadIncome.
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

import app.alert.FinanceQuoteRow;

public class FinanceIncomeChartFragment extends BaseFinanceChartFragment {

    /**
     * Changes the row's own PriceRange objects in place (period, colour, label), then builds a
     * fresh SeriesAggregate on every call and hands it to chartView.
     */
    private void fillChart(FinanceQuoteRow item) {
        SeriesAggregate aggregate = new SeriesAggregate();

        PointSeries labelSeries = new PointSeries();
        labelSeries.setIndex(300);

        PointSeries textSeriesA = new PointSeries();
        PointSeries textSeriesB = new PointSeries();

        PriceRange barValueA = item.secondaryFinance;
        barValueA.setPeriod(0);
        barValueA.setMode(getResources().getColor(R.color.finance_legend_1));
        barValueA.setLabel(getString(R.string.business_income)); //营业收入


        PriceRange barValueB = item.primaryFinance;
        barValueB.setPeriod(0);
        barValueB.setMode(getResources().getColor(R.color.finance_legend_2));
        barValueB.setLabel(getString(R.string.net_income)); //净利润

        PriceRange pointValueB = item.tertiaryFinance;
        pointValueB.setPeriod(1);
        pointValueB.setMode(getResources().getColor(R.color.finance_indicator_2));
        pointValueB.setLabel(getString(R.string.net_income_margin)); //净利率


        // One label point per item title, each at value 0, kept in the order the items are given.
        for (String itemTitle : (Iterable<String>) item.items) {
            labelSeries.addPoint(new NamedValue(0, itemTitle));
        }
        // Normalized before joining the aggregate, so the A bounds read below come after
        // normalization.
        barValueA.normalize(false);
        barValueB.normalize(false);

        aggregate.addToSeriesA(barValueA);
        aggregate.addToSeriesA(barValueB);
        aggregate.addToSeriesB(pointValueB);

        textSeriesA.setIndex(400);
        final double textLowA = aggregate.getLowA();
        final double textHighA = aggregate.getHighA();
        textSeriesA.addPoint(new NamedValue(textLowA, Utils.reBuildNum(2, textLowA)));
        // Midpoint of the A bounds; for example low 100 and high 500 put the middle label at 300.
        final double textMidA = (textLowA + textHighA) / 2;
        textSeriesA.addPoint(new NamedValue(textMidA, Utils.reBuildNum(2, textMidA)));
        textSeriesA.addPoint(new NamedValue(textHighA, Utils.reBuildNum(2, textHighA)));

        final double textLowB = aggregate.getLowB();
        final double textHighB = aggregate.getHighB();
        textSeriesB.setIndex(200);
        // Scale B holds the margin, so its labels carry '%'; for example low 5 and high 15 give
        // labels at 5, 10 and 15.
        textSeriesB.addPoint(new NamedValue(textLowB, Utils.reBuildNum(2, textLowB) + "%"));
        final double textMidB = (textLowB + textHighB) / 2;
        textSeriesB.addPoint(new NamedValue(textMidB, Utils.reBuildNum(2, textMidB) + "%"));
        textSeriesB.addPoint(new NamedValue(textHighB, Utils.reBuildNum(2, textHighB) + "%"));

        aggregate.addGroup(labelSeries);
        aggregate.addGroup(textSeriesA);
        aggregate.addGroup(textSeriesB);

        chartView.setData(aggregate);
    }

    private void onChartDataChanged(FinanceQuoteRow item) {
        // An unselected row only hides the chart; every text view keeps what it showed before.
        if (!item.selected) {
            hideChart();
            return;
        }
        chartView.setVisibility(View.VISIBLE);
        subtitleView.setText(item.subtitle);
        titleView.setText(item.title);
        footerView.setText(item.footer);

        FinancePeriodSummary bean = item.quoteBean;
        // Without a quote bean only the title, subtitle and footer change; the value, the content
        // and the chart stay as they were.
        if (bean == null) return;
        valueView.setText(bean.format());
        contentView.setText(String.format("(%s)", item.content));

        fillChart(item);

    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        titleLabel.setText(R.string.finance_income);
        primaryLabel.setText(R.string.business_income);
        secondaryLabel.setText(R.string.net_income);
        tertiaryLabel.setText(R.string.net_income_margin);
        // Without an activity the labels are still set, but no observer is registered, so this
        // card never receives data.
        if (getActivity() == null) {
            return;
        }
        viewModel.getIncomeLiveData().observe(this, item -> onChartDataChanged(item));
    }


    @Override
    protected String getChartUrl() {
        return HttpDomainPath.buildWebUrl("/webapp/market/finance.html?symbol="
                + viewModel.stock.getId() + "&type=income");
    }

    @Override
    protected void bindSelectedView() {
        // Only starts the load; drawing happens when getIncomeLiveData emits.
        viewModel.loadIncome(selectedType);
    }
}
