/*
 * Models one financial-summary payload made of three sibling JSON objects: company details under
 * compinfo, the period's figures under list, and year-on-year values under yoy. Gson writes the
 * private m-prefixed fields by reflection through their @SerializedName keys, and the getters and
 * setters only pass values through. Nothing links a FinanceBean figure to its YoyBean counterpart
 * except the shared key stem, such as total_assets and total_assets_yoy. Any of the three parts
 * missing from the JSON stays null, so callers check each getter before reading nested values.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareFinanceResponse {


    /**
     * Null when the compinfo key is absent or null, so every nested getter call must guard against
     * that.
     */
    @SerializedName("compinfo")
    private CompinfoBean mCompinfo;
    /**
     * Despite the key name, list is read here as one object and not as an array. The JSON under
     * list must be an object for Gson to parse it into FinanceBean; an array there makes parsing
     * throw.
     */
    @SerializedName("list")
    private FinanceBean mFinance;
    /**
     * Holds the year-on-year values that pair with the FinanceBean fields by key stem.
     */
    @SerializedName("yoy")
    private YoyBean mYoy;

    public CompinfoBean getCompinfo() {
        return mCompinfo;
    }

    /**
     * Returns the object parsed from the list key, or null if that key was missing.
     */
    public FinanceBean getFinance() {
        return mFinance;
    }

    /**
     * Returns null when the payload had no yoy object, even if list was present.
     */
    public YoyBean getYoy() {
        return mYoy;
    }

    public void setCompinfo(CompinfoBean compinfo) {
        mCompinfo = compinfo;
    }

    public void setFinance(FinanceBean finance) {
        mFinance = finance;
    }

    public void setYoy(YoyBean yoy) {
        mYoy = yoy;
    }

    /**
     * Descriptive values for the reported company and period, all kept as strings exactly as the
     * server sends them.
     */
    @Keep
    public  static class CompinfoBean {
        /**
         * Stored as received; nothing here converts or validates it.
         */
        @SerializedName("crncy_code")
        private String mCrncyCode;
        @SerializedName("report_period")
        private String mReportPeriod;
        @SerializedName("secu_abbr")
        private String mSecuAbbr;
        /**
         * Free text passed through unchanged; the class does not map it to any fixed set of
         * values.
         */
        @SerializedName("stmnote_audit_category_text")
        private String mStmnoteAuditCategoryText;
        /**
         * Uses the same JSON key as the unique_secu_code field in the chart response beans.
         */
        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;

        /**
         * Getters return the stored strings, which are null for any key absent from the compinfo
         * object.
         */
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

        /**
         * Setters replace the value as given, including null.
         */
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
     * Period figures held as primitive doubles. A key that is missing or null in the JSON leaves
     * its field at 0.0, so a zero here may mean a real zero or no data. No field is computed from
     * another: total_liabilities_rate, for example, is whatever the server sends and not
     * total_liabilities divided by total_assets.
     */
    @Keep
    public static class FinanceBean {
        /**
         * Ratio fields such as current_rate, roa, roe and the ones ending in _rate keep whatever
         * scale the server uses; the class does not convert between fractions and percentages.
         */
        @SerializedName("current_rate")
        private double mCurrentRate;
        @SerializedName("eps")
        private double mEps;
        /**
         * Cash-flow values keep their sign as sent; nothing here rejects or clamps negatives.
         */
        @SerializedName("financing_cash")
        private double mFinancingCash;
        @SerializedName("investing_cash")
        private double mInvestingCash;
        @SerializedName("operations_cash")
        private double mOperationsCash;
        @SerializedName("retained_profits")
        private double mRetainedProfits;
        @SerializedName("retained_profits_rate")
        private double mRetainedProfitsRate;
        @SerializedName("roa")
        private double mRoa;
        /**
         * roa and roe are plain stored numbers; no return figure is calculated from the totals in
         * this bean.
         */
        @SerializedName("roe")
        private double mRoe;
        /**
         * Balance-sheet totals are independent fields; an identity such as total_assets =
         * total_liabilities + total_equity is neither checked nor enforced.
         */
        @SerializedName("total_assets")
        private double mTotalAssets;
        @SerializedName("total_cash")
        private double mTotalCash;
        @SerializedName("total_current_assets")
        private double mTotalCurrentAssets;
        @SerializedName("total_current_liabilities")
        private double mTotalCurrentLiabilities;
        @SerializedName("total_equity")
        private double mTotalEquity;
        @SerializedName("total_liabilities")
        private double mTotalLiabilities;
        @SerializedName("total_liabilities_rate")
        private double mTotalLiabilitiesRate;
        @SerializedName("total_profit")
        private double mTotalProfit;
        @SerializedName("total_profit_rate")
        private double mTotalProfitRate;
        /**
         * total_revenues shares its key with the income chart bean, so both classes read the same
         * server field name.
         */
        @SerializedName("total_revenues")
        private double mTotalRevenues;

        /**
         * Getters return the stored primitives directly, so reading an unset field gives 0.0
         * rather than throwing.
         */
        public double getCurrentRate() {
            return mCurrentRate;
        }

        public double getEps() {
            return mEps;
        }

        public double getFinancingCash() {
            return mFinancingCash;
        }

        public double getInvestingCash() {
            return mInvestingCash;
        }

        public double getOperationsCash() {
            return mOperationsCash;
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

        public double getTotalAssets() {
            return mTotalAssets;
        }

        public double getTotalCash() {
            return mTotalCash;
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

        public double getTotalProfit() {
            return mTotalProfit;
        }

        public double getTotalProfitRate() {
            return mTotalProfitRate;
        }

        public double getTotalRevenues() {
            return mTotalRevenues;
        }

        /**
         * Setters overwrite without validation; Gson does not call them, because it writes the
         * fields directly by reflection.
         */
        public void setCurrentRate(double currentRate) {
            mCurrentRate = currentRate;
        }

        public void setEps(double eps) {
            mEps = eps;
        }

        public void setFinancingCash(double financingCash) {
            mFinancingCash = financingCash;
        }

        public void setInvestingCash(double investingCash) {
            mInvestingCash = investingCash;
        }

        public void setOperationsCash(double operationsCash) {
            mOperationsCash = operationsCash;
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

        public void setTotalAssets(double totalAssets) {
            mTotalAssets = totalAssets;
        }

        public void setTotalCash(double totalCash) {
            mTotalCash = totalCash;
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
     * Year-on-year values are stored as float rather than double, so each keeps roughly seven
     * significant digits: a server value of 12.3456789 reads back as about 12.345679. Missing or
     * null keys leave 0.0f, which looks the same as no change.
     */
    @Keep
    public static class YoyBean {
        /**
         * Each field pairs by name with the FinanceBean field of the same stem, for example
         * eps_yoy with eps. The pairing is only a naming convention; nothing ties the two objects
         * together.
         */
        @SerializedName("current_rate_yoy")
        private float mCurrentRateYoy;
        @SerializedName("eps_yoy")
        private float mEpsYoy;
        @SerializedName("financing_cash_yoy")
        private float mFinancingCashYoy;
        @SerializedName("investing_cash_yoy")
        private float mInvestingCashYoy;
        @SerializedName("operations_cash_yoy")
        private float mOperationsCashYoy;
        /**
         * Some keys differ only by the _rate part, such as retained_profits_rate_yoy and
         * retained_profits_yoy, and likewise for total_liabilities and total_profit, so pick the
         * getter carefully when wiring a display.
         */
        @SerializedName("retained_profits_rate_yoy")
        private float mRetainedProfitsRateYoy;
        @SerializedName("retained_profits_yoy")
        private float mRetainedProfitsYoy;
        @SerializedName("roa_yoy")
        private float mRoaYoy;
        @SerializedName("roe_yoy")
        private float mRoeYoy;
        @SerializedName("total_assets_yoy")
        private float mTotalAssetsYoy;
        @SerializedName("total_cash_yoy")
        private float mTotalCashYoy;
        @SerializedName("total_current_assets_yoy")
        private float mTotalCurrentAssetsYoy;
        @SerializedName("total_current_liabilities_yoy")
        private float mTotalCurrentLiabilitiesYoy;
        @SerializedName("total_equity_yoy")
        private float mTotalEquityYoy;
        @SerializedName("total_liabilities_rate_yoy")
        private float mTotalLiabilitiesRateYoy;
        @SerializedName("total_liabilities_yoy")
        private float mTotalLiabilitiesYoy;
        @SerializedName("total_profit_rate_yoy")
        private float mTotalProfitRateYoy;
        @SerializedName("total_profit_yoy")
        private float mTotalProfitYoy;
        @SerializedName("total_revenues_yoy")
        private float mTotalRevenuesYoy;

        /**
         * Returns the float as stored; widening it to double later does not restore digits lost
         * during parsing.
         */
        public float getCurrentRateYoy() {
            return mCurrentRateYoy;
        }

        public float getEpsYoy() {
            return mEpsYoy;
        }

        public float getFinancingCashYoy() {
            return mFinancingCashYoy;
        }

        public float getInvestingCashYoy() {
            return mInvestingCashYoy;
        }

        public float getOperationsCashYoy() {
            return mOperationsCashYoy;
        }

        public float getRetainedProfitsRateYoy() {
            return mRetainedProfitsRateYoy;
        }

        public float getRetainedProfitsYoy() {
            return mRetainedProfitsYoy;
        }

        public float getRoaYoy() {
            return mRoaYoy;
        }

        public float getRoeYoy() {
            return mRoeYoy;
        }

        public float getTotalAssetsYoy() {
            return mTotalAssetsYoy;
        }

        public float getTotalCashYoy() {
            return mTotalCashYoy;
        }

        public float getTotalCurrentAssetsYoy() {
            return mTotalCurrentAssetsYoy;
        }

        public float getTotalCurrentLiabilitiesYoy() {
            return mTotalCurrentLiabilitiesYoy;
        }

        public float getTotalEquityYoy() {
            return mTotalEquityYoy;
        }

        public float getTotalLiabilitiesRateYoy() {
            return mTotalLiabilitiesRateYoy;
        }

        public float getTotalLiabilitiesYoy() {
            return mTotalLiabilitiesYoy;
        }

        public float getTotalProfitRateYoy() {
            return mTotalProfitRateYoy;
        }

        public float getTotalProfitYoy() {
            return mTotalProfitYoy;
        }

        public float getTotalRevenuesYoy() {
            return mTotalRevenuesYoy;
        }

        /**
         * Setters accept any float, including NaN or infinities, without checks.
         */
        public void setCurrentRateYoy(float currentRateYoy) {
            mCurrentRateYoy = currentRateYoy;
        }

        public void setEpsYoy(float epsYoy) {
            mEpsYoy = epsYoy;
        }

        public void setFinancingCashYoy(float financingCashYoy) {
            mFinancingCashYoy = financingCashYoy;
        }

        public void setInvestingCashYoy(float investingCashYoy) {
            mInvestingCashYoy = investingCashYoy;
        }

        public void setOperationsCashYoy(float operationsCashYoy) {
            mOperationsCashYoy = operationsCashYoy;
        }

        public void setRetainedProfitsRateYoy(float retainedProfitsRateYoy) {
            mRetainedProfitsRateYoy = retainedProfitsRateYoy;
        }

        public void setRetainedProfitsYoy(float retainedProfitsYoy) {
            mRetainedProfitsYoy = retainedProfitsYoy;
        }

        public void setRoaYoy(float roaYoy) {
            mRoaYoy = roaYoy;
        }

        public void setRoeYoy(float roeYoy) {
            mRoeYoy = roeYoy;
        }

        public void setTotalAssetsYoy(float totalAssetsYoy) {
            mTotalAssetsYoy = totalAssetsYoy;
        }

        public void setTotalCashYoy(float totalCashYoy) {
            mTotalCashYoy = totalCashYoy;
        }

        public void setTotalCurrentAssetsYoy(float totalCurrentAssetsYoy) {
            mTotalCurrentAssetsYoy = totalCurrentAssetsYoy;
        }

        public void setTotalCurrentLiabilitiesYoy(float totalCurrentLiabilitiesYoy) {
            mTotalCurrentLiabilitiesYoy = totalCurrentLiabilitiesYoy;
        }

        public void setTotalEquityYoy(float totalEquityYoy) {
            mTotalEquityYoy = totalEquityYoy;
        }

        public void setTotalLiabilitiesRateYoy(float totalLiabilitiesRateYoy) {
            mTotalLiabilitiesRateYoy = totalLiabilitiesRateYoy;
        }

        public void setTotalLiabilitiesYoy(float totalLiabilitiesYoy) {
            mTotalLiabilitiesYoy = totalLiabilitiesYoy;
        }

        public void setTotalProfitRateYoy(float totalProfitRateYoy) {
            mTotalProfitRateYoy = totalProfitRateYoy;
        }

        public void setTotalProfitYoy(float totalProfitYoy) {
            mTotalProfitYoy = totalProfitYoy;
        }

        public void setTotalRevenuesYoy(float totalRevenuesYoy) {
            mTotalRevenuesYoy = totalRevenuesYoy;
        }

    }

}
