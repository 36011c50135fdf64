/*
 * Gson data holder for a chart series of annual indicators: the JSON list array becomes a list of
 * IndicatorBean, one per element. Each bean pairs a level value with its year-over-year change for
 * pe, pb, roa, roe, eps, bps, grps and ocfps. It also carries currency code, year and report
 * period as ints. No scaling or derivation happens; getters return parsed values and setters
 * overwrite them.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class FinanceIndicatorChartResponse {

    /**
     * Null when list is absent; Gson keeps the array order, so chart point order follows the
     * response.
     */
    @SerializedName("list")
    private List<IndicatorBean> mIndicatorBeans;

    /**
     * Returns the field itself rather than a copy, so changes made by a caller are visible to
     * every holder of this response.
     */
    public List<IndicatorBean> getIndicatorBeans() {
        return mIndicatorBeans;
    }

    public void setIndicatorBeans(List<IndicatorBean> mIndicatorBeans) {
        this.mIndicatorBeans = mIndicatorBeans;
    }

    @Keep
    public static class IndicatorBean {
        /**
         * Fields follow the JSON key order rather than pairing; each *_annual value has a matching
         * *_annual_yoy field further down.
         */
        @SerializedName("pe_annual_yoy")
        private double mPeAnnualYoy;
        @SerializedName("roa_annual_yoy")
        private double mRoaAnnualYoy;
        @SerializedName("roa_annual")
        private double mRoaAnnual;
        @SerializedName("grps_annual_yoy")
        private double mGrpsAnnualYoy;
        @SerializedName("bps_annual_yoy")
        private double mBpsAnnualYoy;
        @SerializedName("eps_annual_yoy")
        private double mEpsAnnualYoy;
        @SerializedName("pe_annual")
        private double mPeAnnual;
        /**
         * Bound from crncy_code but exposed as CurrType; being an int, it fails to parse if the
         * JSON sends a fractional number.
         */
        @SerializedName("crncy_code")
        private int mCurrType;
        @SerializedName("bps_annual")
        private double mBpsAnnual;
        @SerializedName("eps_annual")
        private double mEpsAnnual;
        @SerializedName("grps_annual")
        private double mGrpsAnnual;
        @SerializedName("ocfps_annual")
        private double mOcfpsAnnual;
        @SerializedName("roe_annual_yoy")
        private double mRoeAnnualYoy;
        @SerializedName("pb_annual")
        private double mPbAnnual;
        /**
         * Year is an int here, while the list-style income, cash and balance sheet responses keep
         * year as text.
         */
        @SerializedName("year")
        private int mYear;
        @SerializedName("roe_annual")
        private double mRoeAnnual;
        @SerializedName("pb_annual_yoy")
        private double mPbAnnualYoy;
        @SerializedName("ocfps_annual_yoy")
        private double mOcfpsAnnualYoy;
        /**
         * Report period is also an int, so a textual period fails to parse here; a missing key
         * leaves 0.
         */
        @SerializedName("report_period")
        private int mReportPeriod;


        /**
         * Getters return values exactly as parsed, or 0.0 and 0 for keys that were absent.
         */
        public double getBpsAnnual() {
            return mBpsAnnual;
        }

        public double getBpsAnnualYoy() {
            return mBpsAnnualYoy;
        }

        public int getCurrType() {
            return mCurrType;
        }

        public double getEpsAnnual() {
            return mEpsAnnual;
        }

        public double getEpsAnnualYoy() {
            return mEpsAnnualYoy;
        }

        public double getGrpsAnnual() {
            return mGrpsAnnual;
        }

        public double getGrpsAnnualYoy() {
            return mGrpsAnnualYoy;
        }

        public double getOcfpsAnnual() {
            return mOcfpsAnnual;
        }

        public double getOcfpsAnnualYoy() {
            return mOcfpsAnnualYoy;
        }

        public double getPbAnnual() {
            return mPbAnnual;
        }

        public double getPbAnnualYoy() {
            return mPbAnnualYoy;
        }

        public double getPeAnnual() {
            return mPeAnnual;
        }

        public double getPeAnnualYoy() {
            return mPeAnnualYoy;
        }

        public int getReportPeriod() {
            return mReportPeriod;
        }

        public double getRoaAnnual() {
            return mRoaAnnual;
        }

        public double getRoaAnnualYoy() {
            return mRoaAnnualYoy;
        }

        public double getRoeAnnual() {
            return mRoeAnnual;
        }

        public double getRoeAnnualYoy() {
            return mRoeAnnualYoy;
        }

        public int getYear() {
            return mYear;
        }

        /**
         * Setters overwrite without checks, and none of them updates a related field such as the
         * matching yoy value.
         */
        public void setBpsAnnual(double mBpsAnnual) {
            this.mBpsAnnual = mBpsAnnual;
        }

        public void setBpsAnnualYoy(double mBpsAnnualYoy) {
            this.mBpsAnnualYoy = mBpsAnnualYoy;
        }

        public void setCurrType(int mCurrType) {
            this.mCurrType = mCurrType;
        }

        public void setEpsAnnual(double mEpsAnnual) {
            this.mEpsAnnual = mEpsAnnual;
        }

        public void setEpsAnnualYoy(double mEpsAnnualYoy) {
            this.mEpsAnnualYoy = mEpsAnnualYoy;
        }

        public void setGrpsAnnual(double mGrpsAnnual) {
            this.mGrpsAnnual = mGrpsAnnual;
        }

        public void setGrpsAnnualYoy(double mGrpsAnnualYoy) {
            this.mGrpsAnnualYoy = mGrpsAnnualYoy;
        }

        public void setOcfpsAnnual(double mOcfpsAnnual) {
            this.mOcfpsAnnual = mOcfpsAnnual;
        }

        public void setOcfpsAnnualYoy(double mOcfpsAnnualYoy) {
            this.mOcfpsAnnualYoy = mOcfpsAnnualYoy;
        }

        public void setPbAnnual(double mPbAnnual) {
            this.mPbAnnual = mPbAnnual;
        }

        public void setPbAnnualYoy(double mPbAnnualYoy) {
            this.mPbAnnualYoy = mPbAnnualYoy;
        }

        public void setPeAnnual(double mPeAnnual) {
            this.mPeAnnual = mPeAnnual;
        }

        public void setPeAnnualYoy(double mPeAnnualYoy) {
            this.mPeAnnualYoy = mPeAnnualYoy;
        }

        public void setReportPeriod(int mReportPeriod) {
            this.mReportPeriod = mReportPeriod;
        }

        public void setRoaAnnual(double mRoaAnnual) {
            this.mRoaAnnual = mRoaAnnual;
        }

        public void setRoaAnnualYoy(double mRoaAnnualYoy) {
            this.mRoaAnnualYoy = mRoaAnnualYoy;
        }

        public void setRoeAnnual(double mRoeAnnual) {
            this.mRoeAnnual = mRoeAnnual;
        }

        public void setRoeAnnualYoy(double mRoeAnnualYoy) {
            this.mRoeAnnualYoy = mRoeAnnualYoy;
        }

        public void setYear(int mYear) {
            this.mYear = mYear;
        }
    }
}
