/*
 * Holds the state for starting a currency exchange: source and target currency and amounts,
 * applyable, approved and minimum amounts, account and user status codes, and permission flags for
 * exchange and for trading in the US and HK. Besides plain accessors,
 * getWithdrawBalanceByCurrentType searches withdrawBalanceList for one currency's withdrawable
 * balance and falls back to a fixed string. Amounts stay strings, so parsing them falls to
 * callers.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class InitCurrencyExchangeResponse {

    /**
     * The int and boolean fields default to 0 and false when never set, which cannot be told apart
     * from a received 0 or false.
     */
    private int accountStatus;
    private String canApplyAmount;
    private String approveAmount;
    private String minApplyAmount;

    /**
     * withdrawBalance is a single figure kept separately from the per-currency
     * withdrawBalanceList; nothing here links the two.
     */
    private String withdrawBalance;
    private String targetAmount;
    private String targetCurrency;
    private String sourceAmount;
    private String sourceCurrency;
    private int userStatus;
    private boolean canApplyExchangeFlag;

    private boolean canTradeInUS;
    private boolean canTradeInHK;
    private boolean canApplyExchangeDateFlag;

    /**
     * Null until set; each ListBean pairs a moneyType with its withdrawable balance.
     */
    private List<ListBean> withdrawBalanceList;

    public int getAccountStatus() {
        return accountStatus;
    }

    public String getApproveAmount() {
        return approveAmount;
    }

    public String getCanApplyAmount() {
        return canApplyAmount;
    }

    public String getMinApplyAmount() {
        return minApplyAmount;
    }

    public String getSourceAmount() {
        return sourceAmount;
    }

    public String getSourceCurrency() {
        return sourceCurrency;
    }

    public String getTargetAmount() {
        return targetAmount;
    }

    public String getTargetCurrency() {
        return targetCurrency;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    public List<ListBean> getWithdrawBalanceList() {
        return withdrawBalanceList;
    }

    public boolean isCanApplyExchangeFlag() {
        return canApplyExchangeFlag;
    }

    public boolean isCanTradeInHK() {
        return canTradeInHK;
    }


    public boolean isCanTradeInUS() {
        return canTradeInUS;
    }

    public boolean isCanApplyExchangeDateFlag() {
        return canApplyExchangeDateFlag;
    }
    /**
     * A linear scan that returns the first entry whose moneyType equals str. For a list [HKD ->
     * 100, USD -> 20] and str "USD", it returns "20".
     */
    public String getWithdrawBalanceByCurrentType(String str){
         // A null or empty list skips the loop and goes straight to the "0.0" fallback.
         if (withdrawBalanceList!=null&&!withdrawBalanceList.isEmpty()){
            for (ListBean listBean:withdrawBalanceList){
                // The comparison is exact and case-sensitive, so "usd" would not match "USD" and
                // the method would fall through to "0.0".
                if (listBean.getMoneyType().equals(str)){
                    return  listBean.getWithdrawBalance();
                }
            }
         }
        // Returned both when there is no list and when no entry matches, so callers cannot tell a
        // missing currency from a zero balance.
        return "0.0";
    }


    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setApproveAmount(String approveAmount) {
        this.approveAmount = approveAmount;
    }

    public void setCanApplyAmount(String canApplyAmount) {
        this.canApplyAmount = canApplyAmount;
    }

    public void setCanApplyExchangeDateFlag(boolean canApplyExchangeDateFlag) {
        this.canApplyExchangeDateFlag = canApplyExchangeDateFlag;
    }

    public void setCanApplyExchangeFlag(boolean canApplyExchangeFlag) {
        this.canApplyExchangeFlag = canApplyExchangeFlag;
    }

    public void setCanTradeInHK(boolean canTradeInHK) {
        this.canTradeInHK = canTradeInHK;
    }

    public void setCanTradeInUS(boolean canTradeInUS) {
        this.canTradeInUS = canTradeInUS;
    }

    public void setMinApplyAmount(String minApplyAmount) {
        this.minApplyAmount = minApplyAmount;
    }

    public void setSourceAmount(String sourceAmount) {
        this.sourceAmount = sourceAmount;
    }

    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public void setTargetAmount(String targetAmount) {
        this.targetAmount = targetAmount;
    }

    public void setTargetCurrency(String targetCurrency) {
        this.targetCurrency = targetCurrency;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setWithdrawBalance(String withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }

    public void setWithdrawBalanceList(List<ListBean> withdrawBalanceList) {
        this.withdrawBalanceList = withdrawBalanceList;
    }

    /**
     * Static nested entry type; its fields are null until set.
     */
    @Keep
    public static class ListBean {
        private String moneyType;

        public String getMoneyType() {
            return moneyType;
        }

        private String withdrawBalance;

        public String getWithdrawBalance() {
            return withdrawBalance;
        }

        public void setMoneyType(String moneyType) {
            this.moneyType = moneyType;
        }

        public void setWithdrawBalance(String withdrawBalance) {
            this.withdrawBalance = withdrawBalance;
        }
    }
}
