/*
 * Models a company-actions response that Gson fills from three arrays, "buyback", "dividend" and
 * "splitshare", each array becoming a list of its own bean type. Their text getters return "--"
 * when the stored string is null or empty, because TextUtils.isEmpty treats both the same.
 * DividendBean overrides BaseDividend getters and routes its two dates through
 * DateUtil.changeDateFormat. SplitShareBean and BuybackBean return dates as stored.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.basic.model.http.api.ashare.response.BaseDividend;
import com.yx.basic.utils.DateUtil;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ProfileDetailResponse {

    /**
     * Each list stays null when its key is missing from the response, so callers must check before
     * iterating.
     */
    @SerializedName("buyback")
    private List<BuybackBean> mBuybackBeans;

    @SerializedName("dividend")
    private List<DividendBean> mDividendBeans;

    @SerializedName("splitshare")
    private List<SplitShareBean> mSplitShareBeans;

    public List<BuybackBean> getBuybackBeans() {
        return mBuybackBeans;
    }

    public List<DividendBean> getDividendBeans() {
        return mDividendBeans;
    }

    public List<SplitShareBean> getSplitShareBeans() {
        return mSplitShareBeans;
    }

    public void setBuybackBeans(List<BuybackBean> buybackBeans) {
        mBuybackBeans = buybackBeans;
    }

    public void setDividendBeans(List<DividendBean> dividendBeans) {
        mDividendBeans = dividendBeans;
    }

    public void setSplitShareBeans(List<SplitShareBean> splitShareBeans) {
        mSplitShareBeans = splitShareBeans;
    }

    @Keep
    public static class DividendBean extends BaseDividend{

        @SerializedName("div_payable_date")
        private String mDivPayableDate;


        // 除权除息日
        @SerializedName("exdate")
        private String mExdate;


        @SerializedName("secu_code")
        private String mSecuCode;

        @SerializedName("statements")
        private String mStatements;

        /**
         * Overrides the BaseDividend getter so shared dividend code gets "--" instead of null or
         * empty text.
         */
        @Override
        public String getDivPayableDate() {
            if (TextUtils.isEmpty(mDivPayableDate)){
                return "--";
            }
            // The input and output patterns are both yyyy-MM-dd, so the value goes through
            // DateUtil's parse-and-format round trip rather than a pattern change; what comes back
            // for text that does not parse is up to DateUtil.
            return DateUtil.changeDateFormat(mDivPayableDate, "yyyy-MM-dd", "yyyy-MM-dd");
        }

        @Override
        public String getExdate() {
            if (TextUtils.isEmpty(mExdate)){
                return "--";
            }
            return DateUtil.changeDateFormat(mExdate, "yyyy-MM-dd", "yyyy-MM-dd");
        }

        /**
         * Unlike the text getters around it, this returns the raw code, which may be null.
         */
        public String getSecuCode() {
            return mSecuCode;
        }

        @Override
        public String getStatements() {
            if (TextUtils.isEmpty(mStatements)){
                return "--";
            }
            return mStatements;
        }

        public void setDivPayableDate(String divPayableDate) {
            mDivPayableDate = divPayableDate;
        }

        public void setExdate(String exdate) {
            mExdate = exdate;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setStatements(String statements) {
            mStatements = statements;
        }
    }

    /**
     * Dates here are returned as stored, without the DateUtil round trip that DividendBean
     * applies.
     */
    @Keep
    public static class SplitShareBean {
        // số hiệu cổ phiếu
        @SerializedName("secu_code")
        private String mSecuCode;



        // Ngày công bố
        @SerializedName("dir_deci_publ_date")
        private String mDirDeciPublDate;


        // Ngày có hiệu lực
        @SerializedName("effect_date")
        private String mEffectDate;


        // Tuyên bố
        @SerializedName("statements")
        private String mStatements;

        public String getDirDeciPublDate() {
            if (TextUtils.isEmpty(mDirDeciPublDate)){
                return "--";
            }
            return mDirDeciPublDate;
        }

        public String getEffectDate() {
            if (TextUtils.isEmpty(mEffectDate)){
                return "--";
            }
            return mEffectDate;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public String getStatements() {
            if (TextUtils.isEmpty(mStatements)){
                return "--";
            }
            return mStatements;
        }

        public void setDirDeciPublDate(String dirDeciPublDate) {
            mDirDeciPublDate = dirDeciPublDate;
        }

        public void setEffectDate(String effectDate) {
            mEffectDate = effectDate;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setStatements(String statements) {
            mStatements = statements;
        }
    }

    /**
     * Numeric fields default to 0 when their keys are absent, and getCurrencyTypeDesc and
     * getSecuCode may return null, since only getBackDate has a placeholder.
     */
    @Keep
    public static class BuybackBean {
        // số hiệu cổ phiếu
        @SerializedName("secu_code")
        private String mSecuCode;


        // Loại đơn vị
        @SerializedName("currency_type")
        private int mCurrencyType;

        // Loại đơn vị miêu tả
        @SerializedName("currency_type_desc")
        private String mCurrencyTypeDesc;

        // Ngày mua lại
        @SerializedName("back_date")
        private String mBackDate;

        // Giá trị giao dịch mua lại
        @SerializedName("buy_back_money")
        private double mBuyBackMoney;

        //  Số cổ phiếu mua lại
        @SerializedName("buy_back_sum")
        private int mBuyBackSum;

        public String getBackDate() {
            if (TextUtils.isEmpty(mBackDate)){
                return "--";
            }
            return mBackDate;
        }

        public double getBuyBackMoney() {
            return mBuyBackMoney;
        }

        /**
         * Stored as an int, so Gson rejects a buy_back_sum too large for int instead of truncating
         * it.
         */
        public int getBuyBackSum() {
            return mBuyBackSum;
        }

        /**
         * Numeric currency code, read alongside the text returned by getCurrencyTypeDesc.
         */
        public int getCurrencyType() {
            return mCurrencyType;
        }

        public String getCurrencyTypeDesc() {
            return mCurrencyTypeDesc;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public void setBackDate(String backDate) {
            mBackDate = backDate;
        }

        public void setBuyBackMoney(double buyBackMoney) {
            mBuyBackMoney = buyBackMoney;
        }

        public void setBuyBackSum(int buyBackSum) {
            mBuyBackSum = buyBackSum;
        }

        public void setCurrencyType(int currencyType) {
            mCurrencyType = currencyType;
        }

        public void setCurrencyTypeDesc(String currencyTypeDesc) {
            mCurrencyTypeDesc = currencyTypeDesc;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }
    }
}
