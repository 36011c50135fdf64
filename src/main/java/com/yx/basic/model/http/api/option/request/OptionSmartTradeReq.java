/*
 * Mutable holder for one order request: symbol and market, order side, prices, quantity, condition
 * settings, expiry and ids, with optional grid settings in a nested GridConditionExtend. Every
 * field is a boxed or reference type, so each one starts as null and stays null until its setter
 * is called. The class does no validation or defaulting of its own.
 */
package com.yx.basic.model.http.api.option.request;

import androidx.annotation.Keep;

@Keep
public final class OptionSmartTradeReq {
    private Integer conditionType;
    private Integer conditionValueType;
    private String expireTime;
    private Integer expireType;
    /**
     * Holds the caller's GridConditionExtend reference, not a copy, so changing that object after
     * setGridConditionExtendDTO also changes this request.
     */
    private GridConditionExtend gridConditionExtendDTO;
    private Long id;
    private String symbol;
    private Integer market;
    private Double conditionPrice;
    private Double conditionValue;
    private Double marketPrice;
    private Double orderPrice;
    /**
     * orderQty is a Long and conditionPrice, conditionValue, marketPrice and orderPrice are
     * Doubles; none are rounded or range-checked here.
     */
    private Long orderQty;
    private Integer orderSide;
    private Integer priceType;
    private String relationSymbol;
    /**
     * requestId and id are stored as the caller sets them; nothing here generates or checks them.
     */
    private String requestId;

    /**
     * Getters return the boxed value itself, so auto-unboxing an unset one, for example long q =
     * getOrderQty(), throws NullPointerException.
     */
    public final Double getConditionPrice() {
        return conditionPrice;
    }

    public final Integer getConditionType() {
        return conditionType;
    }

    public final Double getConditionValue() {
        return conditionValue;
    }

    public final Integer getConditionValueType() {
        return conditionValueType;
    }

    public final String getExpireTime() {
        return expireTime;
    }

    public final Integer getExpireType() {
        return expireType;
    }

    public final GridConditionExtend getGridConditionExtendDTO() {
        return gridConditionExtendDTO;
    }

    public final Long getId() {
        return id;
    }

    public final Integer getMarket() {
        return market;
    }

    public final Double getMarketPrice() {
        return marketPrice;
    }

    public final Double getOrderPrice() {
        return orderPrice;
    }

    public final Long getOrderQty() {
        return orderQty;
    }

    public final Integer getOrderSide() {
        return orderSide;
    }

    public final Integer getPriceType() {
        return priceType;
    }

    public final String getRelationSymbol() {
        return relationSymbol;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getSymbol() {
        return symbol;
    }

    /**
     * Setters accept null, which clears a value set earlier.
     */
    public final void setConditionPrice(Double conditionPrice) {
        this.conditionPrice = conditionPrice;
    }

    public final void setConditionType(Integer conditionType) {
        this.conditionType = conditionType;
    }

    public final void setConditionValue(Double conditionValue) {
        this.conditionValue = conditionValue;
    }

    public final void setConditionValueType(Integer conditionValueType) {
        this.conditionValueType = conditionValueType;
    }

    public final void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public final void setExpireType(Integer expireType) {
        this.expireType = expireType;
    }

    public final void setGridConditionExtendDTO(GridConditionExtend gridConditionExtend) {
        this.gridConditionExtendDTO = gridConditionExtend;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setMarket(Integer market) {
        this.market = market;
    }

    public final void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public final void setOrderPrice(Double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public final void setOrderQty(Long orderQty) {
        this.orderQty = orderQty;
    }

    public final void setOrderSide(Integer orderSide) {
        this.orderSide = orderSide;
    }

    public final void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public final void setRelationSymbol(String relationSymbol) {
        this.relationSymbol = relationSymbol;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * symbol and relationSymbol are independent strings; setting one leaves the other unchanged.
     */
    public final void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
