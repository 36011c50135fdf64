/*
 * Gson data holder for a list of income rows, one IncomeBean per element of the JSON list array.
 * Public fields carry identifiers, period numbers, and raw operating and net income. Private
 * fields hold report period, identifier, year text, and revenue and profit figures, reached
 * through accessors. Nothing is scaled or validated: numbers arrive exactly as parsed.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Response holding a list of income rows; public fields bind by their own names, private ones
 * through their @SerializedName keys.
 */
@Keep
public class FinanceIncomeResponse {

    /**
     * Stays null if the response lacks a list key.
     */
    public List<IncomeBean> list;

    /**
     * Being static nested, it can be created without an enclosing response instance.
     */
    @Keep
    public static class IncomeBean {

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
         * operating_income and net_income default to 0.0 when a row omits them.
         */
        public double    operating_income;
        public double    net_income;

        @SerializedName("report_period")
        private String mReportPeriod;

        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;

        /**
         * Year is text here, unlike the int year in the indicator chart response.
         */
        @SerializedName("year")
        private String mYear;

        @SerializedName("total_revenues")
        private double mTotalRevenues;
        @SerializedName("retained_profits")
        private double mRetainedProfits;
        /**
         * The rate is stored as parsed; no percent or fraction conversion happens in this class.
         */
        @SerializedName("retained_profits_rate")
        private double mRetainedProfitsRate;

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public double getRetainedProfits() {
            return mRetainedProfits;
        }

        public double getRetainedProfitsRate() {
            return mRetainedProfitsRate;
        }

        public double getTotalRevenues() {
            return mTotalRevenues;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public String getYear() {
            return mYear;
        }

        public void setReportPeriod(String mReportPeriod) {
            this.mReportPeriod = mReportPeriod;
        }
        public void setRetainedProfits(double mRetainedProfits) {
            this.mRetainedProfits = mRetainedProfits;
        }

        public void setRetainedProfitsRate(double mRetainedProfitsRate) {
            this.mRetainedProfitsRate = mRetainedProfitsRate;
        }

        public void setTotalRevenues(double mTotalRevenues) {
            this.mTotalRevenues = mTotalRevenues;
        }

        public void setUniqueSecuCode(String mUniqueSecuCode) {
            this.mUniqueSecuCode = mUniqueSecuCode;
        }

        public void setYear(String mYear) {
            this.mYear = mYear;
        }
    }
}
