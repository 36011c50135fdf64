/*
 * Holds one flat list of DeepOrderItemData price-and-size entries with an int priceBase and an int
 * separatePosition, all behind plain accessors.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

/**
 * 深度图数据
 */
public class DepthChartQuoteData {

    private List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> depthDataList;
    private int priceBase;
    /**
     * separatePosition is stored as set; nothing here checks it against the list size, so a reader
     * that indexes with it must keep it in bounds.
     */
    private int separatePosition;

    public List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> getDepthDataList() {
        return depthDataList;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public int getSeparatePosition() {
        return separatePosition;
    }

    public void setDepthDataList(List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> depthDataList) {
        this.depthDataList = depthDataList;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public void setSeparatePosition(int separatePosition) {
        this.separatePosition = separatePosition;
    }
}
