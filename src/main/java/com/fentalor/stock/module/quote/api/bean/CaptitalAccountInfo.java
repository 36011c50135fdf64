/*
 * Holds one currency's funds summary for a trading account: total assets, available, withdrawable,
 * pledged, frozen and unfrozen balances, market value of holdings, IPO funds, used IPO funds and
 * cash on hold. Every amount is a String exactly as received, so no arithmetic or rounding happens
 * here, and callers must parse values before they compare or add them. Implementing Serializable
 * lets the whole object be copied with Java serialization.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 资金账户信息
 */
@Keep
public class CaptitalAccountInfo implements Serializable {

    /**
     * 货币
     */
    private String moneyType;

    /**
     * 资产
     */
    private String asset;

    /**
     * 可用
     */
    private String enableBalance;

    /**
     * 可提
     */
    private String withdrawBalance;

    /**
     * 抵押
     */
    private String foregiftBalance;

    /**
     * 冻结
     */
    private String frozenBalance;

    /**
     * 股票市值
     */
    private String marketValue;

    /**
     * IPO资金
     */
    private String ipoBalance;

    /**
     * 已用资金
     */
    private String yxIpoBalance;

    /**
     * 解冻
     */
    private String unfrozenBalance;

    private String cashOnHold;

    /**
     * 货币
     */
    public String getMoneyType() {
        return moneyType;
    }

    /**
     * Currency is free text here, unlike the int money-type codes used by the IPO record classes.
     */
    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    /**
     * 资产
     */
    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    /**
     * 可用
     */
    public String getEnableBalance() {
        // Text rather than a number; parse it before use, and expect null when the field was
        // absent.
        return enableBalance;
    }

    public void setEnableBalance(String enableBalance) {
        this.enableBalance = enableBalance;
    }

    /**
     * 可提
     */
    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    public void setWithdrawBalance(String withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }

    /**
     * 抵押
     */
    public String getForegiftBalance() {
        return foregiftBalance;
    }

    public void setForegiftBalance(String foregiftBalance) {
        this.foregiftBalance = foregiftBalance;
    }

    /**
     * 冻结
     */
    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    /**
     * 股票市值
     */
    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    /**
     * Returned as received like the other amounts; this class attaches no description to it.
     */
    public String getCashOnHold() {
        return cashOnHold;
    }

    public void setCashOnHold(String cashOnHold) {
        this.cashOnHold = cashOnHold;
    }

    public String getIpoBalance() {
        return ipoBalance;
    }

    public void setIpoBalance(String ipoBalance) {
        this.ipoBalance = ipoBalance;
    }

    /**
     * Kept apart from ipoBalance; nothing here derives one value from the other or checks that
     * they agree.
     */
    public String getYxIpoBalance() {
        return yxIpoBalance;
    }

    public void setYxIpoBalance(String yxIpoBalance) {
        this.yxIpoBalance = yxIpoBalance;
    }

    public String getUnfrozenBalance() {
        return unfrozenBalance;
    }

    /**
     * No relation to frozenBalance is kept; each is set on its own.
     */
    public void setUnfrozenBalance(String unfrozenBalance) {
        this.unfrozenBalance = unfrozenBalance;
    }
}
