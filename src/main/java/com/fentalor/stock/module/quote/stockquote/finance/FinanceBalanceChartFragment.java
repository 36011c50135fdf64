/*
 * Draws the balance-sheet chart card: the secondary and primary ranges (total assets, total
 * liabilities) on scale A and the tertiary range (liabilities ratio) on scale B, each scale with
 * low, middle and high axis labels. initBaseView sets the static labels and observes the view
 * model's liability LiveData. Each emitted entry either hides the chart or fills the header texts
 * and rebuilds the chart, and bindSelectedView passes the selected period type to loadLiability.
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

import app.alert.FinanceQuoteEntry;

public class FinanceBalanceChartFragment extends BaseFinanceChartFragment {

    /**
     * Changes the entry's own PriceRange objects in place, since plain field assignment copies
     * nothing, then builds a fresh SeriesAggregate on every call and hands it to chartView.
     */
    private void fillChart(FinanceQuoteEntry item) {
        SeriesAggregate aggregate = new SeriesAggregate();

        PointSeries labelSeries = new PointSeries();
        labelSeries.setIndex(300);

        PointSeries textSeriesA = new PointSeries();
        PointSeries textSeriesB = new PointSeries();

        PriceRange barValueA = item.secondaryFinance;
        barValueA.setPeriod(0);
        barValueA.setMode(getResources().getColor(R.color.finance_legend_1));
        barValueA.setLabel(getString(R.string.total_assets)); //总资产


        PriceRange barValueB = item.primaryFinance;
        barValueB.setPeriod(0);
        barValueB.setMode(getResources().getColor(R.color.finance_legend_2));
        barValueB.setLabel(getString(R.string.total_liabilities)); //总负债

        PriceRange pointValueB = item.tertiaryFinance;
        pointValueB.setPeriod(1);
        pointValueB.setMode(getResources().getColor(R.color.finance_indicator_2));
        pointValueB.setLabel(getString(R.string.liabilities_ratio)); //负债率


        // One label point per item title, each at value 0, kept in the order the items are given.
        for (String itemTitle : (Iterable<String>) item.items) {
            labelSeries.addPoint(new NamedValue(0, itemTitle));
        }
        // Normalized before the ranges join the aggregate, so getLowA and getHighA are read after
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
        // Midpoint of the A bounds; for example low 0 and high 800 put the middle label at 400.
        final double textMidA = (textLowA + textHighA) / 2;
        textSeriesA.addPoint(new NamedValue(textMidA, Utils.reBuildNum(2, textMidA)));
        textSeriesA.addPoint(new NamedValue(textHighA, Utils.reBuildNum(2, textHighA)));

        final double textLowB = aggregate.getLowB();
        final double textHighB = aggregate.getHighB();
        textSeriesB.setIndex(200);
        // Scale B holds the liabilities ratio, so its labels carry '%'; for example low 20 and
        // high 60 give labels at 20, 40 and 60.
        textSeriesB.addPoint(new NamedValue(textLowB, Utils.reBuildNum(2, textLowB) + "%"));
        final double textMidB = (textLowB + textHighB) / 2;
        textSeriesB.addPoint(new NamedValue(textMidB, Utils.reBuildNum(2, textMidB) + "%"));
        textSeriesB.addPoint(new NamedValue(textHighB, Utils.reBuildNum(2, textHighB) + "%"));

        // The title labels and both axis-label series are attached as groups after the value
        // ranges.
        aggregate.addGroup(labelSeries);
        aggregate.addGroup(textSeriesA);
        aggregate.addGroup(textSeriesB);

        chartView.setData(aggregate);
    }

    private void onChartDataChanged(FinanceQuoteEntry item) {
        // An unselected entry only hides the chart; every text view keeps what it showed before.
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
        // and the chart keep their previous contents.
        if (bean == null) return;
        valueView.setText(bean.format());
        // Wraps the content in parentheses, so "abc" is shown as "(abc)".
        contentView.setText(String.format("(%s)", item.content));

        fillChart(item);

    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        titleLabel.setText(R.string.finance_balance);
        primaryLabel.setText(R.string.total_assets);
        secondaryLabel.setText(R.string.total_liabilities);
        tertiaryLabel.setText(R.string.liabilities_ratio);
        // Without an activity the labels are still set, but the observer is never registered, so
        // no data reaches this card.
        if (getActivity() == null) {
            return;
        }
        viewModel.getLiabilityLiveData().observe(this, item -> onChartDataChanged(item));
    }


    @Override
    protected String getChartUrl() {
        return HttpDomainPath.buildWebUrl("/webapp/market/finance.html?symbol="
                + viewModel.stock.getId() + "&type=balance");
    }

    @Override
    protected void bindSelectedView() {
        // Only starts the load; this card draws whatever the liability LiveData later emits.
        viewModel.loadLiability(selectedType);
    }
}
