/*
 * Gson data holder for a list of balance sheet rows, each element of the JSON list array becoming
 * a DebtBean. Public fields carry identifiers, period numbers, and raw total assets and
 * liabilities. Private fields hold report period, identifier, year text and a liabilities rate,
 * read and written through accessors without any conversion.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Response holding a list of balance sheet rows; public fields bind by their own names, private
 * ones through their @SerializedName keys.
 */
@Keep
public class FinanceLiabilityResponse {

    /**
     * Stays null when the response has no list key.
     */
    public List<DebtBean> list;

    /**
     * As a non-static inner class, each instance needs an enclosing FinanceLiabilityResponse when
     * created directly.
     */
    @Keep
    public class DebtBean {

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
         * Totals default to 0.0 when absent and are not scaled by curr_unit in this class.
         */
        public double    total_assets;
        public double    total_liabilities;

        @SerializedName("report_period")
        private String mReportPeriod;

        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;

        @SerializedName("year")
        private String mYear;

        /**
         * The rate is stored as parsed, not computed from the two totals above, so nothing here
         * keeps it consistent with them.
         */
        @SerializedName("total_liabilities_rate")
        private double mTotalLiabilitiesRate;

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public double getTotalLiabilitiesRate() {
            return mTotalLiabilitiesRate;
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

        public void setTotalLiabilitiesRate(double mTotalLiabilitiesRate) {
            this.mTotalLiabilitiesRate = mTotalLiabilitiesRate;
        }

        public void setUniqueSecuCode(String mUniqueSecuCode) {
            this.mUniqueSecuCode = mUniqueSecuCode;
        }

        public void setYear(String mYear) {
            this.mYear = mYear;
        }
    }
}
