/*
 * Draws a five-day intraday chart by splitting the chart rectangle into five equal day columns.
 * Each day's node array from the five-day data model is drawn as its own price line, starting at
 * that column's left edge. Point spacing is worked out per day from that day's section size, not
 * shared across all days.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingView;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.Stock;

import quote.chart.TimeSharingFiveDayChart;

public class FiveDayTimeSharingChart extends TimeSharingChart {


    public FiveDayTimeSharingChart(TimeSharingView view, Stock code, int periodType, Rect chartRect, double base, double hp, double lp,boolean showAvg) {
        super(view, code, periodType, chartRect, base, hp, lp, showAvg);
    }

    @Override
    protected void drawTimeSharingLine(Canvas canvas) {
        if (dataModel == null || dataModel.nodes == null) {
            return;
        }
        KLineDrawUtils.logOut("TimeSharingFiveDayChart", "drawTimeSharingLine  mNodes length = " + dataModel.nodes.length);
        for (int i = 0; i < dataModel.nodes.length; i++) {
            // Day i starts at chartRect.left + i * chartWidth. In a 500px rect each column is
            // 100px, so day 2 starts 200px right of the left edge.
            drawPriceLine(canvas, dataModel.nodes[i], chartRect.left + i * chartWidth, 2.5f, UIUtil.dip2px(1.0F), getSpacingAt(i));
        }
    }

    @Override
    public void setChartRect(Rect chartRect) {
        this.chartRect = chartRect;
        // chartWidth must be set before pointSpacing, which divides it. The base constructor
        // creates dataModel and sets periodType before it calls this override.
        chartWidth = chartRect.width() / 5f;
        pointSpacing = chartWidth / (dataModel.getTimeNodeCount(periodType) - 1);
        recalculateRange();
    }

    @Override
    public float getSpacingAt(int position) {
        // Divides the column by the gaps between points, not by the point count. A section of 331
        // points in a 100px column gives 100 / 330 ≈ 0.303px per step.
        return chartWidth / ( (dataModel.getSectionSize(periodType, position) - 1));
    }

    @Override
    protected quote.chart.TimeSharingChart createDataModel(Stock stock) {
        return new TimeSharingFiveDayChart(stock, periodType);
    }

}
