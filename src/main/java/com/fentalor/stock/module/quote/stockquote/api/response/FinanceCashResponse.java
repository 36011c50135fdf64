/*
 * Gson data holder for a list of cash flow rows: the JSON list array becomes a list of
 * CashFlowBean, one per element. Each row carries identifiers and period numbers in public fields
 * and cash amounts in both public fields and private accessor-backed fields. Values are stored
 * exactly as parsed, with no scaling or conversion, so amounts stay in whatever unit curr_unit
 * names.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Response holding a list of cash flow rows; public fields bind by their own names, private ones
 * through their @SerializedName keys.
 */
@Keep
public class FinanceCashResponse {

    /**
     * Stays null when the JSON has no list key; an empty array yields an empty list.
     */
    public List<CashFlowBean> list;

    /**
     * As a non-static inner class, each instance holds a hidden reference to an enclosing
     * FinanceCashResponse, so code that creates one directly needs an outer instance.
     */
    @Keep
    public class CashFlowBean {

        public String    secu_code;
        public int       period_type_id;
        public String    symbol;
        public String    end_date;
        public int       calendar_year;
        public int       fiscal_year;
        public int       calendar_quarter;
        public int       fiscal_quarter;
        public int       curr_type;
        public String    curr_name;
        public String    curr_unit;
        /**
         * These three amounts are raw doubles; a key absent from the JSON leaves 0.0, which reads
         * the same as a reported zero.
         */
        public double    cash_from_operations;
        public double    cash_from_investing;
        public double    cash_from_financing;

        /**
         * The three string fields below stay null when their keys are absent; year is kept as text
         * here, not as an int.
         */
        @SerializedName("report_period")
        private String mReportPeriod;

        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;

        @SerializedName("year")
        private String mYear;

        /**
         * These operations, investing and financing figures bind to different JSON keys from the
         * public cash_from_* fields, so the two sets are filled independently from the same row.
         */
        @SerializedName("financing_cash")
        private double mFinancingCash;
        @SerializedName("investing_cash")
        private double mInvestingCash;
        @SerializedName("operations_cash")
        private double mOperationsCash;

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

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public String getYear() {
            return mYear;
        }

        public void setFinancingCash(long mFinancingCash) {
            this.mFinancingCash = mFinancingCash;
        }

        public void setInvestingCash(double mInvestingCash) {
            this.mInvestingCash = mInvestingCash;
        }

        public void setOperationsCash(double mOperationsCash) {
            this.mOperationsCash = mOperationsCash;
        }

        public void setReportPeriod(String mReportPeriod) {
            this.mReportPeriod = mReportPeriod;
        }

        public void setUniqueSecuCode(String mUniqueSecuCode) {
            this.mUniqueSecuCode = mUniqueSecuCode;
        }

        public void setYear(String mYear) {
            this.mYear = mYear;
        }
    }
}
