/*
 * Holds the parsed body of a chart request for income figures. Gson fills list with one IncomeBean
 * per JSON element and matches each field to its @SerializedName key, not to its Java name. The
 * beans only store values and hand them back through getters and setters, with no checks or
 * derived values.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareFinanceIncomeChartResponse {


    /**
     * Public and unset until Gson assigns it; it stays null when the JSON has no list key, so
     * callers must check before iterating.
     */
    public List<IncomeBean> list ;

    @Keep
    public static class IncomeBean{

        @SerializedName("curr_name")
        private String mCurrName ;
        @SerializedName("report_period")
        private String mReportPeriod ;
        @SerializedName("retained_profits")
        private double mRetainedProfits ;
        @SerializedName("retained_profits_rate")
        private double mRetainedProfitsRate ;
        @SerializedName("secu_code")
        private String mSecuCode ;
        @SerializedName("total_revenues")
        private double mTotalRevenues ;
        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode ;
        @SerializedName("year")
        private String mYear ;

        public String getCurrName() {
            return mCurrName;
        }

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public double getRetainedProfits() {
            return mRetainedProfits;
        }

        public double getRetainedProfitsRate() {
            return mRetainedProfitsRate;
        }

        public String getSecuCode() {
            return mSecuCode;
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

        public void setCurrName(String currName) {
            mCurrName = currName;
        }

        public void setReportPeriod(String reportPeriod) {
            mReportPeriod = reportPeriod;
        }

        public void setRetainedProfits(double retainedProfits) {
            mRetainedProfits = retainedProfits;
        }

        public void setRetainedProfitsRate(double retainedProfitsRate) {
            mRetainedProfitsRate = retainedProfitsRate;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setTotalRevenues(double totalRevenues) {
            mTotalRevenues = totalRevenues;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }

        public void setYear(String year) {
            mYear = year;
        }

    }
}
