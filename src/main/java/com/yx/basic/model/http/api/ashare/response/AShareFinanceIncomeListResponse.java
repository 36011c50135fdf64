/*
 * Maps an income-statement style finance response into three Gson-filled objects: company header
 * strings under compinfo, the period's figures under list, and matching _yoy figures under yoy.
 * Gson sets the private fields directly from the @SerializedName keys. Renaming a field is
 * harmless, but changing a key string breaks the mapping without an error and leaves null or 0.0.
 * Parsing does not use the setters; they serve code that builds or patches a response by hand. Any
 * of the three objects may be null when its key is absent.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AShareFinanceIncomeListResponse  {

    /**
     * Uses the same five header keys as the cash and liability responses but is a distinct nested
     * type. Code that handles all three together has to copy the values field by field.
     */
    @SerializedName("compinfo")
    private CompinfoBean mCompinfo;
    /**
     * Holds one flat object, not an array, despite the key name. A JSON array under list makes
     * Gson throw instead of filling this field.
     */
    @SerializedName("list")
    private ListBean mList;

    /**
     * When yoy is absent this stays null even if list is present, so it needs its own null check.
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
     * Each getter returns the raw string with no formatting; for example, report_period comes back
     * exactly as the server wrote it.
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
     * Eight numeric figures stored as sent. The rate fields are not derived here from the amounts,
     * so total_profit_rate need not equal total_profit divided by total_revenues.
     */
    @Keep
    public static  class ListBean {
        /**
         * A double keeps fractional values such as 0.35. A missing key or a JSON null leaves 0.0.
         */
        @SerializedName("eps")
        private double mEps;
        @SerializedName("retained_profits")
        private double mRetainedProfits;
        @SerializedName("retained_profits_rate")
        private double mRetainedProfitsRate;
        @SerializedName("roa")
        private double mRoa;
        @SerializedName("roe")
        private double mRoe;
        @SerializedName("total_profit")
        private double mTotalProfit;
        @SerializedName("total_profit_rate")
        private double mTotalProfitRate;
        @SerializedName("total_revenues")
        private double mTotalRevenues;

        public double getEps() {
            return mEps;
        }

        public double getRetainedProfits() {
            return mRetainedProfits;
        }

        public double getRetainedProfitsRate() {
            return mRetainedProfitsRate;
        }

        public double getRoa() {
            return mRoa;
        }

        public double getRoe() {
            return mRoe;
        }

        public double getTotalProfit() {
            return mTotalProfit;
        }

        public double getTotalProfitRate() {
            return mTotalProfitRate;
        }

        public double getTotalRevenues() {
            return mTotalRevenues;
        }

        public void setEps(double eps) {
            mEps = eps;
        }

        public void setRetainedProfits(double retainedProfits) {
            mRetainedProfits = retainedProfits;
        }

        public void setRetainedProfitsRate(double retainedProfitsRate) {
            mRetainedProfitsRate = retainedProfitsRate;
        }

        public void setRoa(double roa) {
            mRoa = roa;
        }

        public void setRoe(double roe) {
            mRoe = roe;
        }

        public void setTotalProfit(double totalProfit) {
            mTotalProfit = totalProfit;
        }

        public void setTotalProfitRate(double totalProfitRate) {
            mTotalProfitRate = totalProfitRate;
        }

        public void setTotalRevenues(double totalRevenues) {
            mTotalRevenues = totalRevenues;
        }
    }

    /**
     * Each key is the matching ListBean key plus _yoy; for example, roe pairs with roe_yoy. The
     * pairing exists only in the key names, and nothing here links the two objects.
     */
    @Keep
    public static  class YoyBean {
        @SerializedName("eps_yoy")
        private double mEpsYoy;
        /**
         * The fields are in a different order from ListBean's, which does not matter to Gson
         * because matching is by key name only.
         */
        @SerializedName("retained_profits_rate_yoy")
        private double mRetainedProfitsRateYoy;
        @SerializedName("retained_profits_yoy")
        private double mRetainedProfitsYoy;
        @SerializedName("roa_yoy")
        private double mRoaYoy;
        @SerializedName("roe_yoy")
        private double mRoeYoy;
        @SerializedName("total_profit_rate_yoy")
        private double mTotalProfitRateYoy;
        @SerializedName("total_profit_yoy")
        private double mTotalProfitYoy;
        /**
         * Stored without scaling, so a value of 12.3 in the JSON reads back as 12.3.
         */
        @SerializedName("total_revenues_yoy")
        private double mTotalRevenuesYoy;

        public double getEpsYoy() {
            return mEpsYoy;
        }

        public double getRetainedProfitsRateYoy() {
            return mRetainedProfitsRateYoy;
        }

        public double getRetainedProfitsYoy() {
            return mRetainedProfitsYoy;
        }

        public double getRoaYoy() {
            return mRoaYoy;
        }

        public double getRoeYoy() {
            return mRoeYoy;
        }

        public double getTotalProfitRateYoy() {
            return mTotalProfitRateYoy;
        }

        public double getTotalProfitYoy() {
            return mTotalProfitYoy;
        }

        public double getTotalRevenuesYoy() {
            return mTotalRevenuesYoy;
        }

        public void setEpsYoy(double epsYoy) {
            mEpsYoy = epsYoy;
        }

        public void setRetainedProfitsRateYoy(double retainedProfitsRateYoy) {
            mRetainedProfitsRateYoy = retainedProfitsRateYoy;
        }

        public void setRetainedProfitsYoy(double retainedProfitsYoy) {
            mRetainedProfitsYoy = retainedProfitsYoy;
        }

        public void setRoaYoy(double roaYoy) {
            mRoaYoy = roaYoy;
        }

        public void setRoeYoy(double roeYoy) {
            mRoeYoy = roeYoy;
        }

        public void setTotalProfitRateYoy(double totalProfitRateYoy) {
            mTotalProfitRateYoy = totalProfitRateYoy;
        }

        public void setTotalProfitYoy(double totalProfitYoy) {
            mTotalProfitYoy = totalProfitYoy;
        }

        public void setTotalRevenuesYoy(double totalRevenuesYoy) {
            mTotalRevenuesYoy = totalRevenuesYoy;
        }
    }
}
