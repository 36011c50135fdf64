/*
 * Holds a list of per-period cash-flow points, each with operations, investing and financing
 * amounts plus report period, year, currency name and security codes. Gson fills the points from
 * the JSON array, and each point's getters return the stored values unchanged.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareFinanceCashChartResponse {
    public List<CashFlowBean> list;

    @Keep
    public class CashFlowBean {
        @SerializedName("curr_name")
        private String mCurrName;

        /**
         * Amounts are doubles. A key left out reads as 0.0, the same as a real zero.
         */
        @SerializedName("financing_cash")
        private double mFinancingCash;

        @SerializedName("investing_cash")
        private double mInvestingCash;

        @SerializedName("operations_cash")
        private double mOperationsCash;

        @SerializedName("report_period")
        private String mReportPeriod;

        @SerializedName("secu_code")
        private String mSecuCode;

        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;

        /**
         * Kept as a String, separate from report_period. Nothing here parses or sorts by either
         * value, so the list keeps the order the server sent.
         */
        @SerializedName("year")
        private String mYear;

        public String getCurrName() {
            return mCurrName;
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

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public String getYear() {
            return mYear;
        }

        public void setCurrName(String currName) {
            mCurrName = currName;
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

        public void setReportPeriod(String reportPeriod) {
            mReportPeriod = reportPeriod;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }

        public void setYear(String year) {
            mYear = year;
        }
    }

}
