/*
 * Serializable holder of optional grid trading settings: base price, up and down values, lower and
 * upper limits, hold limits, price types and flags. Most fields are boxed, so null means unset,
 * while buyPriceType, sellPriceType and isStopSelling are primitives that start as 0 or false. It
 * is attached to an order through OptionSmartTradeReq's gridConditionExtendDTO field. No
 * serialVersionUID is declared, so the runtime derives one from the class structure, and adding,
 * removing or retyping fields changes it.
 */
package com.yx.basic.model.http.api.option.request;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 网格交易扩展条件
 */
@Keep
public final class GridConditionExtend implements Serializable {
    private Integer multiple;
    /**
     * Primitive, so an unset value reads false rather than null.
     */
    private boolean isStopSelling;
    /**
     * buyPriceType and sellPriceType are primitive ints, so unlike the boxed fields they read 0
     * when never set.
     */
    private int buyPriceType;
    private int sellPriceType;
    private Integer conditionValueType;
    /**
     * Setters store values unchecked, so any relation between lowerLimit and upperLimit, or
     * between the up and down values, is left to callers.
     */
    private Double basePrice;
    private Double upConditionValue;
    private Double downConditionValue;
    private Double lowerLimit;
    private Double upperLimit;
    private Integer dormant;
    private Integer gridFlag;
    /**
     * stopLossPrice, lestHold and mostHold are likewise stored exactly as given, null included.
     */
    private Double stopLossPrice;
    private Double lestHold;
    private Double mostHold;

    /**
     * Getters return the boxed value itself, so unboxing an unset one, for example double p =
     * getBasePrice(), throws NullPointerException.
     */
    public final Double getBasePrice() {
        return basePrice;
    }

    public final int getBuyPriceType() {
        return buyPriceType;
    }

    public final Integer getConditionValueType() {
        return conditionValueType;
    }

    public final Integer getDormant() {
        return dormant;
    }

    public final Double getDownConditionValue() {
        return downConditionValue;
    }

    public final Integer getGridFlag() {
        return gridFlag;
    }

    public final Double getLestHold() {
        return lestHold;
    }

    public final Double getLowerLimit() {
        return lowerLimit;
    }

    public final Double getMostHold() {
        return mostHold;
    }

    public final Integer getMultiple() {
        return multiple;
    }

    public final int getSellPriceType() {
        return sellPriceType;
    }

    public final Double getStopLossPrice() {
        return stopLossPrice;
    }

    public final Double getUpConditionValue() {
        return upConditionValue;
    }

    public final Double getUpperLimit() {
        return upperLimit;
    }

    public final boolean isStopSelling() {
        return isStopSelling;
    }

    /**
     * Setters are final, like the getters, and do no validation or copying.
     */
    public final void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public final void setBuyPriceType(int buyPriceType) {
        this.buyPriceType = buyPriceType;
    }

    public final void setConditionValueType(Integer conditionValueType) {
        this.conditionValueType = conditionValueType;
    }

    public final void setDormant(Integer dormant) {
        this.dormant = dormant;
    }

    public final void setDownConditionValue(Double downConditionValue) {
        this.downConditionValue = downConditionValue;
    }

    public final void setGridFlag(Integer gridFlag) {
        this.gridFlag = gridFlag;
    }

    public final void setLestHold(Double lestHold) {
        this.lestHold = lestHold;
    }

    public final void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public final void setMostHold(Double mostHold) {
        this.mostHold = mostHold;
    }

    public final void setMultiple(Integer multiple) {
        this.multiple = multiple;
    }

    public final void setSellPriceType(int sellPriceType) {
        this.sellPriceType = sellPriceType;
    }

    public final void setStopLossPrice(Double stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public final void setStopSelling(boolean isStopSelling) {
        this.isStopSelling = isStopSelling;
    }

    public final void setUpConditionValue(Double upConditionValue) {
        this.upConditionValue = upConditionValue;
    }

    public final void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }
}
