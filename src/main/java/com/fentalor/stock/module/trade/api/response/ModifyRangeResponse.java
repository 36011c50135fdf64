/*
 * Holds order quantity figures: entrusted and business quantities, modified upper and lower
 * bounds, an iceberg max floor string and a short-sell flag that is true for "Y".
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

@Keep
public class ModifyRangeResponse {

    public double getEntrustQty() {
        return entrustQty;
    }

    public void setEntrustQty(double entrustQty) {
        this.entrustQty = entrustQty;
    }

    /**
     * Quantities are primitive doubles, so an unset value reads as 0.0.
     */
    private double entrustQty;
    private double businessQty;
    private double modifiedUpperQty;
    private double modifiedLowerQty;

    /**
     * Starts as an empty string rather than null, so getIcebergMaxFloor returns "" until a value
     * is assigned.
     */
    private String icebergMaxFloor = "";

    private String shortSell;
    public boolean isShortSell() {
        // Case-insensitive, so "y" also counts; null or any other text gives false.
        return "Y".equalsIgnoreCase(shortSell);
    }
    public String getShortSell() {
        return shortSell;
    }


    public double getBusinessQty() {
        return businessQty;
    }

    public String getIcebergMaxFloor() {
        return icebergMaxFloor;
    }

    public double getModifiedLowerQty() {
        return modifiedLowerQty;
    }

    public double getModifiedUpperQty() {
        return modifiedUpperQty;
    }

    public void setBusinessQty(double businessQty) {
        this.businessQty = businessQty;
    }
    public void setModifiedLowerQty(double modifiedLowerQty) {
        this.modifiedLowerQty = modifiedLowerQty;
    }

    public void setModifiedUpperQty(double modifiedUpperQty) {
        this.modifiedUpperQty = modifiedUpperQty;
    }

}
