/*
 * Holds one account's balance snapshot: cash, available, withdrawable, frozen and debit balances,
 * market value, total asset, purchasing power and risk status name, plus a list of HoldInfo
 * entries. Each value is a plain field behind a getter and setter pair. No method derives or
 * checks anything, so whatever a caller or deserializer sets is returned unchanged. Amounts are
 * kept as strings; only mv is typed as a Double, and there is one local boolean flag.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class AccountAssetsResponse {
    /**
     * Balances are unparsed strings. None of these string fields has a default, so callers must
     * convert them and handle null themselves.
     */
    private String availableBalance;
    private String cashBalance;
    private String withdrawBalance;
    private String frozenBalance;
    private String marketValue;
    private String asset;

    /**
     * The fields ending in Local sit beside their plain counterparts, such as
     * totalHoldingBalanceLocal beside totalHoldingBalance, as separate values; nothing here
     * converts one into the other.
     */
    private String totalTodayProfitLocal;
    private String totalAssetLocal;
    private String totalHoldingBalanceLocal;
    private String marketLocal;
    private String riskStatusName;
    private String purchasePower;
    private String totalHoldingBalance;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    public void setWithdrawBalance(String withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }

    public String getAsset() {
        return asset;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }


    /**
     * A boxed Double, so it stays null unless set rather than defaulting to 0.0.
     */
    private Double mv;

    public Double getMv() {
        return mv;
    }

    public void setMv(Double mv) {
        this.mv = mv;
    }

    /**
     * Null until set. getHoldInfos returns the stored list itself, so changes made through it
     * change this object.
     */
    private List<HoldInfo> holdInfos;

    public List<HoldInfo> getHoldInfos() {
        return holdInfos;
    }

    public void setHoldInfos(List<HoldInfo> holdInfos) {
        this.holdInfos = holdInfos;
    }
    private String debitBalance;

    public String getDebitBalance() {
        return debitBalance;
    }

    public void setDebitBalance(String debitBalance) {
        this.debitBalance = debitBalance;
    }

    public String getTotalTodayProfitLocal() {
        return totalTodayProfitLocal;
    }

    public void setTotalTodayProfitLocal(String totalTodayProfitLocal) {
        this.totalTodayProfitLocal = totalTodayProfitLocal;
    }

    public String getTotalAssetLocal() {

        return totalAssetLocal;
    }

    public void setTotalAssetLocal(String totalAssetLocal) {
        this.totalAssetLocal = totalAssetLocal;
    }

    public String getTotalHoldingBalanceLocal() {
        return totalHoldingBalanceLocal;
    }
    public void setTotalHoldingBalanceLocal(String totalHoldingBalanceLocal) {
        this.totalHoldingBalanceLocal = totalHoldingBalanceLocal;
    }

    public String getMarketLocal() {
        return marketLocal;
    }
    public void setMarketLocal(String marketLocal) {
        this.marketLocal = marketLocal;
    }

    public String getRiskStatusName() {
        return riskStatusName;
    }

    public void setRiskStatusName(String riskStatusName) {
        this.riskStatusName = riskStatusName;
    }

    public String getPurchasePower() {
        return purchasePower;
    }

    public void setPurchasePower(String purchasePower) {
        this.purchasePower = purchasePower;
    }

    /**
     * Named get rather than is. It returns false until set, because of the initializer on the
     * field below.
     */
    public boolean getFetchQuoteDataFlagLocal() {
        return fetchQuoteDataFlagLocal;
    }

    public void setFetchQuoteDataFlagLocal(boolean fetchQuoteDataFlagLocal) {
        this.fetchQuoteDataFlagLocal = fetchQuoteDataFlagLocal;
    }

    /**
     * Declared after its accessors, which Java allows; the false initializer runs when the object
     * is constructed.
     */
    private boolean fetchQuoteDataFlagLocal=false;

    public String getTotalHoldingBalance() {
        return totalHoldingBalance;
    }
    public void setTotalHoldingBalance(String totalHoldingBalance) {
        this.totalHoldingBalance = totalHoldingBalance;
    }
}
