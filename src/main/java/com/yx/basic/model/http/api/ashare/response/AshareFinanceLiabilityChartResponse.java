/*
 * Holds the parsed body of a chart request for liability figures. Gson fills list with one
 * DebtBean per JSON element and matches each field to its @SerializedName key; DebtBean only
 * stores and returns those values.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareFinanceLiabilityChartResponse {


    /**
     * Null until deserialized, and it stays null if the payload omits the list key.
     */
    public List<DebtBean> list ;


    /**
     * An inner class rather than a static one, so creating it with new outside reflection needs an
     * enclosing AshareFinanceLiabilityChartResponse, as in response.new DebtBean().
     */
    @Keep
    public class DebtBean{

        @SerializedName("curr_name")
        private String mCurrName;
        @SerializedName("report_period")
        private String mReportPeriod;
        @SerializedName("secu_code")
        private String mSecuCode;
        @SerializedName("total_assets")
        private double mTotalAssets;
        @SerializedName("total_liabilities")
        private double mTotalLiabilities;
        @SerializedName("total_liabilities_rate")
        private double mTotalLiabilitiesRate;
        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;
        /**
         * year and report_period are kept as raw strings with no parsing, so any format the server
         * sends passes through unchanged.
         */
        @SerializedName("year")
        private String mYear;

        public String getCurrName() {
            return mCurrName;
        }

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public double getTotalAssets() {
            return mTotalAssets;
        }

        public double getTotalLiabilities() {
            return mTotalLiabilities;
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

        public void setCurrName(String currName) {
            mCurrName = currName;
        }

        public void setReportPeriod(String reportPeriod) {
            mReportPeriod = reportPeriod;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setTotalAssets(double totalAssets) {
            mTotalAssets = totalAssets;
        }

        public void setTotalLiabilities(double totalLiabilities) {
            mTotalLiabilities = totalLiabilities;
        }

        public void setTotalLiabilitiesRate(double totalLiabilitiesRate) {
            mTotalLiabilitiesRate = totalLiabilitiesRate;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }

        public void setYear(String year) {
            mYear = year;
        }

    }
}
