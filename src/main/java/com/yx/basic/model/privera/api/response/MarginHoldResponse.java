/*
 * Maps a margin holdings response: a single list, read from the holdDTOList key, of hold entries
 * that each describe one position with its prices, amounts, profit, ratios and stop-loss/stop-win
 * settings. Gson fills the private fields by reflection through their @SerializedName keys, so the
 * m-prefixed Java names never reach the JSON. Two methods derive flags from raw codes instead of
 * returning a field: one tests the low bit of bitMark, and one compares orderStatus and
 * holdFrontStatus with 10. All other members are plain accessor pairs.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: MarginHoldResponse
 */
@Keep
public class MarginHoldResponse {
    /**
     * The Java field name differs from the key, so renaming the field does not affect parsing, but
     * changing the annotation value does; the list is null when the key is absent.
     */
    @SerializedName("holdDTOList")
    private List<HoldBean> mBeanList;

    public List<HoldBean> getBeanList() {
        return mBeanList;
    }

    public void setBeanList(List<HoldBean> beanList) {
        mBeanList = beanList;
    }

    /**
     * Numeric fields are primitives, so a missing key reads as 0 or 0.0 and cannot be told apart
     * from a zero the server sent. stopWinPrice is the only boxed numeric field and stays null
     * when absent.
     */
    @Keep
    public static class HoldBean {


        @SerializedName("exchangeType")
        private int mExchangeType;

        /**
         * Share counts (currentAmount, buyAmount) are longs, while prices, balances and rates are
         * doubles.
         */
        @SerializedName("currentAmount")
        private long mCurrentAmount;

        @SerializedName("totalProfit")
        private double mTotalProfit;//持仓盈亏

        @SerializedName("quoteType")
        private String mQuoteType;

        @SerializedName("stockType")
        private String mStockType;

        @SerializedName("holdingBalancePercent")
        private double mHoldingBalancePercent;


        @SerializedName("orderStatus")
        private int mOrderStatus;

        @SerializedName("buyPrice")
        private double mBuyPrice;

        @SerializedName("heaverRatioDecimal")
        private double mHeaverRatioDecimal;

        @SerializedName("entrustCash")
        private double mEntrustCash;

        @SerializedName("createTime")
        private String mCreateTime;

        @SerializedName("buyDate")
        private String buyDate;

        @SerializedName("stopLossRate")
        private double mStopLossRate;

        /**
         * stopLossType and syncId are public as well as having accessors, so they can change
         * without going through the setters.
         */
        @SerializedName("stopLossType")
        public int stopLossType;

        /**
         * Bit flags that isCanModifyDeposit reads bitwise; getBitMark exposes the raw value.
         */
        @SerializedName("bitMark")
        private int bitMark;

        @SerializedName("syncId")
        public String syncId;

        @SerializedName("stopLossPrice")
        private double stopLossPrice;

        @SerializedName("stopWinRate")
        private double mStopWinRate;

        @SerializedName("seqNo")
        private String mSeqNo;

        @SerializedName("buyBalance")
        private double mBuyBalance;

        @SerializedName("lastPrice")
        private double mLastPrice;//最新价格

        @SerializedName("holdingBalance")
        private double mHoldingBalance;

        /**
         * Unlike stopLossPrice, which is a double, this stop-loss level arrives as a String. The
         * two are separate fields, and neither is derived from the other.
         */
        @SerializedName("stopLessCeilIng")
        private String mStopLessCeilIng;//止损价位

        @SerializedName("holdFrontStatus")
        private int mHoldFrontStatus;

        @SerializedName("debitBalance")
        private double mDebitBalance;

        @SerializedName("stockName")
        private String mStockName;

        /**
         * buildTime is a long while createTime and buyDate are Strings, so the time values come in
         * different forms and nothing here converts between them.
         */
        @SerializedName("buildTime")
        private long buildTime;

        /**
         * 成交量
         */
        @SerializedName("buyAmount")
        private long mBuyAmount;

        /**
         * 市值
         */
        @SerializedName("marketValue")
        private double mMarketValue;

       @SerializedName("holdId")
        private long mHoldId;

       @SerializedName("stockCode")
        private String mStockCode;

        /**
         * Kept as an int and marked deprecated. heaverRatioDecimal holds a double and
         * heaverMaxRatio arrives as a String, so the three cannot be swapped without conversion.
         */
        @Deprecated
       @SerializedName("heaverRatio")
        private int mHeaverRatio;

        @SerializedName("heaverMaxRatio")
        private String maxHeaverRatio;

        /**
         * Nullable, so callers can tell an unset stop-win price from 0.0, unlike stopLossPrice,
         * which is a primitive double.
         */
        @SerializedName("stopWinPrice")
        @Nullable
        private Double stopWinPrice;

        @SerializedName("dropPrice")
        private double dropPrice;

        public long getBuildTime() {
            return buildTime;
        }

        public String getSyncId() {
            return syncId;
        }

        /**
         * 是否允许修改保证金比例
         */
        public boolean isCanModifyDeposit() {
            // Tests only the lowest bit: bitMark 5 (binary 101) gives 1 and returns true, while
            // bitMark 4 (binary 100) gives 0 and returns false. Higher bits are ignored.
            return (bitMark & 1) != 0;
        }

        /**
         * True only when both codes match: orderStatus 10 with holdFrontStatus 0 returns true.
         * orderStatus 10 with holdFrontStatus 10 returns false, as does any orderStatus other than
         * 10.
         */
        public boolean canOrderOperate() {
            return mOrderStatus == 10 && mHoldFrontStatus != 10;
        }


        public void setBuildTime(long buildTime) {
            this.buildTime = buildTime;
        }

        public int getStopLossType() {
            return stopLossType;
        }

        public void setStopLossType(int stopLossType) {
            this.stopLossType = stopLossType;
        }

        public double getDropPrice() {
            return dropPrice;
        }

        public void setDropPrice(double dropPrice) {
            this.dropPrice = dropPrice;
        }

        public void setSyncId(String syncId) {
            this.syncId = syncId;
        }

        public void setStopLossPrice(double mStopLossPrice) {
            this.stopLossPrice = mStopLossPrice;
        }

        public double getStopLossPrice() {
            return stopLossPrice;
        }

        public void setMarketValue(double mMarketValue) {
            this.mMarketValue = mMarketValue;
        }

        public double getMarketValue() {
            return mMarketValue;
        }

        public void setStockName(String mStockName) {
            this.mStockName = mStockName;
        }

        public String getStockName() {
            return mStockName;
        }

        public void setBuyDate(String buyDate) {
            this.buyDate = buyDate;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public void setHoldFrontStatus(int mHoldFrontStatus) {
            this.mHoldFrontStatus = mHoldFrontStatus;
        }

        public void setHoldingBalance(double holdingBalance) {
            this.mHoldingBalance = holdingBalance;
        }

        public double getHoldingBalance() {
            return mHoldingBalance;
        }

        public int getHoldFrontStatus() {
            return mHoldFrontStatus;
        }

        public void setSeqNo(String mSeqNo) {
            this.mSeqNo = mSeqNo;
        }

        public void setStopWinRate(double mStopWinRate) {
            this.mStopWinRate = mStopWinRate;
        }

        public String getSeqNo() {
            return mSeqNo;
        }

        public double getStopWinRate() {
            return mStopWinRate;
        }

        public String getStopLessCeilIng() {
            return mStopLessCeilIng;
        }

        public void setStopLessCeilIng(String mStopLessCeilIng) {
            this.mStopLessCeilIng = mStopLessCeilIng;
        }

        public void setStopLossRate(double mStopLossRate) {
            this.mStopLossRate = mStopLossRate;
        }

        public double getStopLossRate() {
            return mStopLossRate;
        }

        public double getLastPrice() {
            return mLastPrice;
        }

        public void setBuyBalance(double mBuyBalance) {
            this.mBuyBalance = mBuyBalance;
        }

        public double getBuyBalance() {
            return mBuyBalance;
        }

        /**
         * Setters only store a value and none recomputes a related field, so after setLastPrice,
         * marketValue, totalProfit and holdingBalance keep their previous values.
         */
        public void setLastPrice(double lastPrice) {
            this.mLastPrice = lastPrice;
        }

        public void setExchangeType(int mExchangeType) {
            this.mExchangeType = mExchangeType;
        }

        public int getExchangeType() {
            return mExchangeType;
        }

        public void setHeaverRatio(int HeaverRatio) {
            this.mHeaverRatio = HeaverRatio;
        }

        public String getCreateTime() {
            return mCreateTime;
        }

        public void setCreateTime(String mCreateTime) {
            this.mCreateTime = mCreateTime;
        }

        

        public int getHeaverRatio() {
            return mHeaverRatio;
        }

        public void setOrderStatus(int orderStatus) {
            this.mOrderStatus = orderStatus;
        }

        public int getOrderStatus() {
            return mOrderStatus;
        }

        public void setBuyAmount(long buyAmount) {
            this.mBuyAmount = buyAmount;
        }

        public void setBuyPrice(double buyPrice) {
            this.mBuyPrice = buyPrice;
        }

        public void setCurrentAmount(long currentAmount) {
            this.mCurrentAmount = currentAmount;
        }

        public long getBuyAmount() {
            return mBuyAmount;
        }

        public double getBuyPrice() {
            return mBuyPrice;
        }

        public long getCurrentAmount() {
            return mCurrentAmount;
        }

        public void setHeaverRatioDecimal(double heaverRatioLenderDegree) {
            this.mHeaverRatioDecimal = heaverRatioLenderDegree;
        }

        public double getHeaverRatioDecimal() {
            return mHeaverRatioDecimal;
        }

        public void setEntrustCash(double entrustCash) {
            this.mEntrustCash = entrustCash;
        }

        public double getEntrustCash() {
            return mEntrustCash;
        }

        

        

        public void setDebitBalance(double mDebitBalance) {
            this.mDebitBalance = mDebitBalance;
        }

        public double getDebitBalance() {
            return mDebitBalance;
        }

        public void setHoldingBalancePercent(double mHoldingBalancePercent) {
            this.mHoldingBalancePercent = mHoldingBalancePercent;
        }

        public double getHoldingBalancePercent() {
            return mHoldingBalancePercent;
        }

        public void setQuoteType(String mQuoteType) {
            this.mQuoteType = mQuoteType;
        }

        public void setTotalProfit(double mTotalProfit) {
            this.mTotalProfit = mTotalProfit;
        }

        public double getTotalProfit() {
            return mTotalProfit;
        }

        public void setStockCode(String mStockCode) {
            this.mStockCode = mStockCode;
        }

        public void setStockType(String mStockType) {
            this.mStockType = mStockType;
        }

        public void setHoldId(long holdId) {
            this.mHoldId = holdId;
        }

        public String getStockCode() {
            return mStockCode;
        }

        public long getHoldId() {
            return mHoldId;
        }

        public String getStockType() {
            return mStockType;
        }

        public int getBitMark() {
            return bitMark;
        }

        public void setBitMark(int bitMark) {
            this.bitMark = bitMark;
        }

        public String getQuoteType() {
            return mQuoteType;
        }


        public String getMaxHeaverRatio() {
            return maxHeaverRatio;
        }

        public void setMaxHeaverRatio(String maxHeaverRatio) {
            this.maxHeaverRatio = maxHeaverRatio;
        }

        /**
         * Returns null when the response had no stopWinPrice; unboxing the result without a check
         * throws NullPointerException.
         */
        @Nullable
        public Double getStopWinPrice() {
            return stopWinPrice;
        }

        public void setStopWinPrice(@Nullable Double stopWinPrice) {
            this.stopWinPrice = stopWinPrice;
        }
    }
}
