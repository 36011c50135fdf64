/*
 * Holds a list of K-line bars together with their highest high, lowest low, largest volume and
 * largest amount, all found in one pass when the list is set. Callers read these extremes to scale
 * a chart. For a stock where KLineDrawUtils.isHkIndex is true, the amount field is the bar value;
 * otherwise the volume is.
 */
package com.fentalor.stock.module.quote.view.klinesimple;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

import java.util.ArrayList;
import java.util.List;

public class KLineStats {
    private double maxAmount;
    private double maxVolume;
    private double maxHigh;
    private double minLow;
    private int pointCount;
    private int visibleCount;
    private int precision;
    private List bars = new ArrayList<>();

    /**
     * A null bar counts as 0. The field picked here matches the one getMaxValue picks, so a bar
     * and its maximum always come from the same field.
     */
    public double barValue(Stock stock, KLineData data) {
        if (data == null) return 0;
        return KLineDrawUtils.isHkIndex(stock) ? data.getAmount() : data.getVolume();
    }

    public double getMaxValue(Stock param) {
        return KLineDrawUtils.isHkIndex(param) ? getMaxAmount() : getMaxVolume();
    }

    public int getPrecision() {
        return precision;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public double getMinLow() {
        return minLow;
    }

    public List getBars() {
        return bars;
    }

    public int getPointCount() {
        return pointCount;
    }

    /**
     * 计算得到最高点和最低点的差值
     */
    public double getPriceRange() {
        return maxHigh - minLow;
    }

    /**
     * Every element must be a KLineData or the cast throws. The first bar seeds all four extremes
     * and later bars only widen them, e.g. highs 10, 12, 11 give maxHigh 12. A null or empty list
     * sets pointCount to 0 but keeps the extremes from the previous list.
     */
    public void setBars(List bars) {
        this.bars = bars;
        pointCount = bars == null ? 0 : bars.size();
        if (bars != null && !bars.isEmpty()) {
            for (int i = 0; i < bars.size(); i++) {
                KLineData data = (KLineData) bars.get(i);
                if (i == 0) {
                    maxHigh = data.getHigh();
                    minLow = data.getLow();
                    maxVolume = data.getVolume();
                    maxAmount = data.getAmount();
                } else {
                    maxHigh = Math.max(maxHigh, data.getHigh());
                    minLow = Math.min(minLow, data.getLow());
                    maxVolume = Math.max(maxVolume, data.getVolume());
                    maxAmount = Math.max(maxAmount, data.getAmount());
                }
            }
        }
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMaxVolume() {
        return maxVolume;
    }

    public double getMaxHigh() {
        return maxHigh;
    }

    public int getVisibleCount() {
        return visibleCount;
    }
}
