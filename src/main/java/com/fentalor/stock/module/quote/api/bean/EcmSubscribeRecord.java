/*
 * Mutable data holder for one subscription record: each private field has one getter that returns
 * it and one setter that replaces it without checks, so any field never set stays at the Java
 * default of 0, 0.0 or null.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

/**
 * Keep tells code shrinkers not to remove or rename the class or its members, so code that finds
 * its fields or accessors by name still works after shrinking.
 */
@Keep
public class EcmSubscribeRecord {
    /**
     * Stored as int while applyQuantity is a double, so arithmetic between the two promotes to
     * double; for example 500 allotted against 1000.0 applied gives a ratio of 0.5 with no integer
     * truncation.
     */
    private int allottedQuantity;
    private String applyId;
    private double applyQuantity;
    private int exchangeType;
    private int moneyType;
    /**
     * Kept as raw text; nothing in this class parses or checks its format.
     */
    private String publishTime;
    private int status;
    private String statusName;
    private String stockCode;
    private String stockName;
    private double totalAmount;

    public int getAllottedQuantity() {
        return this.allottedQuantity;
    }

    public String getApplyId() {
        return this.applyId;
    }

    public double getApplyQuantity() {
        return this.applyQuantity;
    }

    public int getExchangeType() {
        return this.exchangeType;
    }

    public int getMoneyType() {
        return this.moneyType;
    }

    public String getPublishTime() {
        return this.publishTime;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public String getStockCode() {
        return this.stockCode;
    }

    public String getStockName() {
        return this.stockName;
    }

    public double getTotalAmount() {
        return this.totalAmount;
    }

    public void setAllottedQuantity(int allottedQuantity) {
        this.allottedQuantity = allottedQuantity;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyQuantity(double applyQuantity) {
        this.applyQuantity = applyQuantity;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
