package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import json.FieldAlias;

/**
 * Chart response whose "list" key binds to a list of per-period indicator rows.
 */
@Keep
public class FinanceIndicatorChartResponse {

    /**
     * Null when the key is absent; the getter returns the list as it is held.
     */
    @FieldAlias("list")
    private List<IndicatorBean> mIndicatorBeans;

    public List<IndicatorBean> getIndicatorBeans() {
        return mIndicatorBeans;
    }

    public void setIndicatorBeans(List<IndicatorBean> mIndicatorBeans) {
        this.mIndicatorBeans = mIndicatorBeans;
    }

    @Keep
    public static class IndicatorBean {
        @FieldAlias("pe_annual_yoy")
        private double mPeAnnualYoy;
        @FieldAlias("roa_annual_yoy")
        private double mRoaAnnualYoy;
        @FieldAlias("roa_annual")
        private double mRoaAnnual;
        @FieldAlias("grps_annual_yoy")
        private double mGrpsAnnualYoy;
        @FieldAlias("bps_annual_yoy")
        private double mBpsAnnualYoy;
        @FieldAlias("eps_annual_yoy")
        private double mEpsAnnualYoy;
        @FieldAlias("pe_annual")
        private double mPeAnnual;
        /**
         * Bound from the "crncy_code" key but exposed as getCurrType; a JSON code that is not an
         * integer will not fit this int field.
         */
        @FieldAlias("crncy_code")
        private int mCurrType;
        @FieldAlias("bps_annual")
        private double mBpsAnnual;
        @FieldAlias("eps_annual")
        private double mEpsAnnual;
        @FieldAlias("grps_annual")
        private double mGrpsAnnual;
        @FieldAlias("ocfps_annual")
        private double mOcfpsAnnual;
        @FieldAlias("roe_annual_yoy")
        private double mRoeAnnualYoy;
        @FieldAlias("pb_annual")
        private double mPbAnnual;
        /**
         * An int here, while the other finance beans keep year as a String.
         */
        @FieldAlias("year")
        private int mYear;
        @FieldAlias("roe_annual")
        private double mRoeAnnual;
        @FieldAlias("pb_annual_yoy")
        private double mPbAnnualYoy;
        @FieldAlias("ocfps_annual_yoy")
        private double mOcfpsAnnualYoy;
        /**
         * An int here, while the other finance beans keep report_period as a String.
         */
        @FieldAlias("report_period")
        private int mReportPeriod;


        public double getBpsAnnual() {
            return mBpsAnnual;
        }

        public double getBpsAnnualYoy() {
            return mBpsAnnualYoy;
        }

        /**
         * Returns the value bound from "crncy_code".
         */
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
