/*
 * Collects time-sharing points one at a time, keeping the running minimum and maximum price and
 * running totals of amount and volume. The chart view reads these to scale its price line and
 * volume bars. pointCount is set separately through setPointCount and fixes the horizontal
 * spacing, whatever the number of points added.
 */
package com.fentalor.stock.module.quote.view.linesimple;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;

import java.util.ArrayList;
import java.util.List;

public class TimeSharingStats {
    private double minPrice;
    private double maxPrice;
    /**
     * amountTotal and volumeTotal accumulate the amount and volume of the added points.
     */
    private double amountTotal;
    private double volumeTotal;
    private int pointCount;
    private int precision;
    private List points = new ArrayList<>();

    /**
     * Returns the amount total when KLineDrawUtils.isHkIndex is true for the stock, otherwise the
     * volume total. valueOf reads the same field for each point, so bar values and the total
     * always match.
     */
    public double getTurnover(Stock stock) {
        return KLineDrawUtils.isHkIndex(stock) ? getTotalAmount() : getTotalVolume();
    }

    public double getTotalAmount() {
        return amountTotal;
    }

    public int getPrecision() {
        return precision;
    }
    public double getMaxPrice() {
        return maxPrice;
    }

    public double valueOf(Stock stock, TimeSharingData data) {
        if (data == null) return 0;
        return KLineDrawUtils.isHkIndex(stock) ? data.getAmount() : data.getVolume();
    }

    public int getPointCount() {
        return pointCount;
    }

    /**
     * 计算得到最高点和最低点的差值
     */
    public double getPriceRange() {
        return maxPrice - minPrice;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public void addPoint(TimeSharingData point) {
        // This must be read before the add, while the list may still be empty; the first point
        // then seeds both extremes.
        boolean first = this.points.isEmpty();
        this.points.add(point);
        // Extremes start at the first point's price.
        if (first) {
            maxPrice = point.getPrice();
            minPrice = point.getPrice();
        }
        // Example: prices 10, 12, 9 give maxPrice 12, minPrice 9 and a price range of 3.
        maxPrice=Math.max(maxPrice,point.getPrice());
        minPrice=Math.min(minPrice,point.getPrice());
        amountTotal += point.getAmount();
        volumeTotal += point.getVolume();
    }
    public double getTotalVolume() {
        return volumeTotal;
    }

    public List getPoints() {
        return points;
    }

    public double getMinPrice() {
        return minPrice;
    }
}
