package com.fentalor.stock.module.quote.view.linesimple;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects time-sharing points and tracks the price extremes.
 */
public class TimeSharingStats {
    private double minPrice;
    private double maxPrice;
    /**
     * amountTotal and volumeTotal are never set here, so the getters return 0 unless they are set
     * elsewhere.
     */
    private double amountTotal;
    private double volumeTotal;
    private int pointCount;
    private int precision;
    /**
     * pointCount is the number of slots across the x axis and is set separately from the number of
     * added points.
     */
    private List points = new ArrayList<>();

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
        this.points.add(point);
        // Extremes start at 0, not at the first point, so minPrice stays at 0 or below with
        // positive prices and the range measures from 0.
        maxPrice=Math.max(maxPrice,point.getPrice());
        minPrice=Math.min(minPrice,point.getPrice());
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
