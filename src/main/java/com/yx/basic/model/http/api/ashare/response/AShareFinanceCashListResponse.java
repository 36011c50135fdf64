/*
 * Holds the parsed body of one cash-flow style finance response: Gson fills the three nested
 * objects from the JSON keys compinfo, list and yoy, writing the private fields by reflection
 * rather than through the setters. Callers read the result through the outer getters, then through
 * each bean. An absent key leaves its object null and its numbers 0.0, so getCompinfo, getList and
 * getYoy need a null check before use. @Keep stops code shrinking from removing or renaming these
 * classes and members, which the reflective mapping relies on.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AShareFinanceCashListResponse {

    /**
     * Header strings for the report. The income and liability responses use the same five keys,
     * but each file declares its own CompinfoBean, so the types are not interchangeable.
     */
    @SerializedName("compinfo")
    private CompinfoBean mCompinfo;
    /**
     * Example: {"list":{"operations_cash":12.5}} gives getList().getOperationsCash() == 12.5,
     * while the other three amounts read 0.0.
     */
    @SerializedName("list")
    private ListBean mList;

    /**
     * Matches list key by key with a _yoy suffix. It is a separate object, so it can be null while
     * list is present.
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
     * Every field is a String, so a JSON number sent under one of these keys is still read, as its
     * digit text.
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
     * total_cash is stored as sent. Nothing here derives it from the other three amounts or checks
     * it against them.
     */
    @Keep
    public static  class ListBean {
        @SerializedName("financing_cash")
        private double mFinancingCash;
        @SerializedName("investing_cash")
        private double mInvestingCash;
        @SerializedName("operations_cash")
        private double mOperationsCash;
        @SerializedName("total_cash")
        private double mTotalCash;

        public double getFinancingCash() {
            return mFinancingCash;
        }

        public double getInvestingCash() {
            return mInvestingCash;
        }

        public double getOperationsCash() {
            return mOperationsCash;
        }

        public double getTotalCash() {
            return mTotalCash;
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

        public void setTotalCash(double totalCash) {
            mTotalCash = totalCash;
        }
    }

    /**
     * Each value pairs with the same-named ListBean field. A missing key and a real zero both read
     * back as 0.0, so the two cannot be told apart here.
     */
    @Keep
    public static  class YoyBean {
        @SerializedName("financing_cash_yoy")
        private double mFinancingCashYoy;
        @SerializedName("investing_cash_yoy")
        private double mInvestingCashYoy;
        @SerializedName("operations_cash_yoy")
        private double mOperationsCashYoy;
        @SerializedName("total_cash_yoy")
        private double mTotalCashYoy;

        public double getFinancingCashYoy() {
            return mFinancingCashYoy;
        }

        public double getInvestingCashYoy() {
            return mInvestingCashYoy;
        }

        public double getOperationsCashYoy() {
            return mOperationsCashYoy;
        }

        public double getTotalCashYoy() {
            return mTotalCashYoy;
        }

        public void setFinancingCashYoy(double financingCashYoy) {
            mFinancingCashYoy = financingCashYoy;
        }

        public void setInvestingCashYoy(double investingCashYoy) {
            mInvestingCashYoy = investingCashYoy;
        }

        public void setOperationsCashYoy(double operationsCashYoy) {
            mOperationsCashYoy = operationsCashYoy;
        }

        public void setTotalCashYoy(double totalCashYoy) {
            mTotalCashYoy = totalCashYoy;
        }
    }
}
