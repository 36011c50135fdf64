/*
 * Carries a balance-sheet style finance response as three Gson-populated objects, reached through
 * getCompinfo, getList and getYoy. Data flows one way: Gson writes the private fields from the
 * keys named in @SerializedName, then display code reads them through the getters. No getter
 * converts, rounds or validates, so whatever the server sends, including negative amounts, comes
 * back unchanged. Missing objects read as null and missing numbers as 0.0, so callers must check
 * the objects before use.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AShareFinanceLiabilityListResponse  {

    /**
     * Header block. Its keys match those in the cash and income responses, but the type is this
     * file's own CompinfoBean.
     */
    @SerializedName("compinfo")
    private CompinfoBean mCompinfo;
    /**
     * Example: {"list":{"total_assets":500.0,"total_liabilities":300.0}} yields 500.0 and 300.0
     * from those getters, and 0.0 for every key left out.
     */
    @SerializedName("list")
    private ListBean mList;

    /**
     * Separate from list, so a response may carry one without the other, and each needs its own
     * null check.
     */
    @SerializedName("yoy")
    private YoyBean mYoy;

    public CompinfoBean getCompinfo() {
        return mCompinfo;
    }

    public ListBean getList() {
        return mList;
    }

    public YoyBean getYoy() {
        return mYoy;
    }

    public void setCompinfo(CompinfoBean compinfoBean) {
        mCompinfo = compinfoBean;
    }

    public void setList(ListBean listBean) {
        mList = listBean;
    }

    public void setYoy(YoyBean yoyBean) {
        mYoy = yoyBean;
    }

    /**
     * Strings only, returned untouched. unique_secu_code is also a key in the dividend and chart
     * responses.
     */
    @Keep
    public static  class CompinfoBean {
        @SerializedName("crncy_code")
        private String mCrncyCode;
        @SerializedName("report_period")
        private String mReportPeriod;
        @SerializedName("secu_abbr")
        private String mSecuAbbr;
        @SerializedName("stmnote_audit_category_text")
        private String mStmnoteAuditCategoryText;
        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;

        public String getCrncyCode() {
            return mCrncyCode;
        }

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public String getSecuAbbr() {
            return mSecuAbbr;
        }

        public String getStmnoteAuditCategoryText() {
            return mStmnoteAuditCategoryText;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public void setCrncyCode(String crncyCode) {
            mCrncyCode = crncyCode;
        }

        public void setReportPeriod(String reportPeriod) {
            mReportPeriod = reportPeriod;
        }

        public void setSecuAbbr(String secuAbbr) {
            mSecuAbbr = secuAbbr;
        }

        public void setStmnoteAuditCategoryText(String stmnoteAuditCategoryText) {
            mStmnoteAuditCategoryText = stmnoteAuditCategoryText;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }
    }

    /**
     * Seven figures stored as sent. None is computed here, so total_equity is not checked against
     * total_assets minus total_liabilities, and current_rate is not checked against the current
     * totals.
     */
    @Keep
    public static  class ListBean {
        /**
         * A rate held as a double. Because an absent key gives 0.0, a real 0.0 and missing data
         * look the same to callers.
         */
        @SerializedName("current_rate")
        private double mCurrentRate;
        @SerializedName("total_assets")
        private double mTotalAssets;
        @SerializedName("total_current_assets")
        private double mTotalCurrentAssets;
        @SerializedName("total_current_liabilities")
        private double mTotalCurrentLiabilities;
        @SerializedName("total_equity")
        private double mTotalEquity;
        @SerializedName("total_liabilities")
        private double mTotalLiabilities;
        /**
         * Like current_rate, this is read as sent with no scaling: a value of 62.5 reads back as
         * 62.5.
         */
        @SerializedName("total_liabilities_rate")
        private double mTotalLiabilitiesRate;

        public double getCurrentRate() {
            return mCurrentRate;
        }

        public double getTotalAssets() {
            return mTotalAssets;
        }

        public double getTotalCurrentAssets() {
            return mTotalCurrentAssets;
        }

        public double getTotalCurrentLiabilities() {
            return mTotalCurrentLiabilities;
        }

        public double getTotalEquity() {
            return mTotalEquity;
        }

        public double getTotalLiabilities() {
            return mTotalLiabilities;
        }

        public double getTotalLiabilitiesRate() {
            return mTotalLiabilitiesRate;
        }

        /**
         * Setters only assign. Gson does not call them while parsing, so logic added here would
         * not run for server data.
         */
        public void setCurrentRate(double currentRate) {
            mCurrentRate = currentRate;
        }

        public void setTotalAssets(double totalAssets) {
            mTotalAssets = totalAssets;
        }

        public void setTotalCurrentAssets(double totalCurrentAssets) {
            mTotalCurrentAssets = totalCurrentAssets;
        }

        public void setTotalCurrentLiabilities(double totalCurrentLiabilities) {
            mTotalCurrentLiabilities = totalCurrentLiabilities;
        }

        public void setTotalEquity(double totalEquity) {
            mTotalEquity = totalEquity;
        }

        public void setTotalLiabilities(double totalLiabilities) {
            mTotalLiabilities = totalLiabilities;
        }

        public void setTotalLiabilitiesRate(double totalLiabilitiesRate) {
            mTotalLiabilitiesRate = totalLiabilitiesRate;
        }
    }

    /**
     * Seven counterparts of the ListBean figures, each keyed as the ListBean key plus _yoy; for
     * example, total_equity pairs with total_equity_yoy.
     */
    @Keep
    public static  class YoyBean {
        @SerializedName("current_rate_yoy")
        private double mCurrentRateYoy;
        @SerializedName("total_assets_yoy")
        private double mTotalAssetsYoy;
        @SerializedName("total_current_assets_yoy")
        private double mTotalCurrentAssetsYoy;
        @SerializedName("total_current_liabilities_yoy")
        private double mTotalCurrentLiabilitiesYoy;
        @SerializedName("total_equity_yoy")
        private double mTotalEquityYoy;
        /**
         * Declared before total_liabilities_yoy, unlike the ListBean order. Gson matches by key,
         * so field order has no effect on parsing.
         */
        @SerializedName("total_liabilities_rate_yoy")
        private double mTotalLiabilitiesRateYoy;
        @SerializedName("total_liabilities_yoy")
        private double mTotalLiabilitiesYoy;

        public double getCurrentRateYoy() {
            return mCurrentRateYoy;
        }

        public double getTotalAssetsYoy() {
            return mTotalAssetsYoy;
        }

        public double getTotalCurrentAssetsYoy() {
            return mTotalCurrentAssetsYoy;
        }

        public double getTotalCurrentLiabilitiesYoy() {
            return mTotalCurrentLiabilitiesYoy;
        }

        public double getTotalEquityYoy() {
            return mTotalEquityYoy;
        }

        public double getTotalLiabilitiesRateYoy() {
            return mTotalLiabilitiesRateYoy;
        }

        public double getTotalLiabilitiesYoy() {
            return mTotalLiabilitiesYoy;
        }

        public void setCurrentRateYoy(double currentRateYoy) {
            mCurrentRateYoy = currentRateYoy;
        }

        public void setTotalAssetsYoy(double totalAssetsYoy) {
            mTotalAssetsYoy = totalAssetsYoy;
        }

        public void setTotalCurrentAssetsYoy(double totalCurrentAssetsYoy) {
            mTotalCurrentAssetsYoy = totalCurrentAssetsYoy;
        }

        public void setTotalCurrentLiabilitiesYoy(double totalCurrentLiabilitiesYoy) {
            mTotalCurrentLiabilitiesYoy = totalCurrentLiabilitiesYoy;
        }

        public void setTotalEquityYoy(double totalEquityYoy) {
            mTotalEquityYoy = totalEquityYoy;
        }

        public void setTotalLiabilitiesRateYoy(double totalLiabilitiesRateYoy) {
            mTotalLiabilitiesRateYoy = totalLiabilitiesRateYoy;
        }

        public void setTotalLiabilitiesYoy(double totalLiabilitiesYoy) {
            mTotalLiabilitiesYoy = totalLiabilitiesYoy;
        }
    }
}
