/*
 * Gson data holder for one income statement snapshot and its year-over-year changes, with list
 * mapped to a single IncomeBean and yoy to a YearOnYear. IncomeBean splits its figures into two
 * kinds. Money amounts pass through getMoney and are multiplied by 1E06 when the inherited unit
 * code is 2. Ratios and per-share values are returned raw. YearOnYear holds ten change values
 * matching IncomeBean's fields and never rescales them. Setters store values as given, and any
 * scaling applies only on read.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class FinanceIncomeTextResponse {
    /**
     * Binds one object; an array under list cannot be parsed into this field.
     */
    @SerializedName("list")
    private IncomeBean mIncomeBean;

    /**
     * Null when yoy is missing, so check it before use.
     */
    @SerializedName("yoy")
    private YearOnYear mYearOnYear;

    public IncomeBean getIncomeBean() {
        return mIncomeBean;
    }

    public YearOnYear getYearOnYear() {
        return mYearOnYear;
    }

    public void setIncomeBean(IncomeBean mIncomeBean) {
        this.mIncomeBean = mIncomeBean;
    }

    public void setYearOnYear(YearOnYear mYearOnYear) {
        this.mYearOnYear = mYearOnYear;
    }

    /**
     * Only total revenues, gross profit, net income and EBITDA go through getMoney. EPS, margins,
     * ROE and ROA are returned as stored regardless of the unit code inherited from BaseFinance.
     */
    @Keep
    public static class IncomeBean extends BaseFinance {

        @SerializedName("total_revenues")
        private double mTotalRevenues;
        @SerializedName("gross_profit")
        private double mGrossProfit;
        @SerializedName("net_income")
        private double mNetIncome;
        @SerializedName("eps")
        private double mEps;
        @SerializedName("gross_margin")
        private double mGrossMargin;
        @SerializedName("ebitda")
        private double mEbitda;
        @SerializedName("roe")
        private double mRoe;
        @SerializedName("net_income_margin")
        private double mNetIncomeMargin;
        @SerializedName("roa")
        private double mRoa;
        @SerializedName("ebitda_margin")
        private double mEbitdaMargin;

        // Unit 2 means values are given in millions; the sentinel 999999.999999 is passed through unscaled.
        private double getMoney(double money) {
            // Example: with unit 2, a stored net income of -0.8 yields -800,000.0, while unit 1
            // leaves -0.8. Negative values scale the same way; only the exact sentinel value is
            // skipped.
            return (mCurrentUnit == 2 && money != 999999.999999)
                    ? money * 1E06
                    : money;
        }


        public double getEbitda() {
            return getMoney(mEbitda);
        }

        /**
         * Margins are ratios and bypass getMoney; routing one through it would multiply the ratio
         * by a million under unit 2.
         */
        public double getEbitdaMargin() {
            return mEbitdaMargin;
        }

        /**
         * EPS is returned unscaled, even under unit 2.
         */
        public double getEps() {
            return mEps;
        }

        public double getGrossMargin() {
            return mGrossMargin;
        }

        public double getGrossProfit() {
            return getMoney(mGrossProfit);
        }

        public double getNetIncome() {
            return getMoney(mNetIncome);
        }

        public double getNetIncomeMargin() {
            return mNetIncomeMargin;
        }

        public double getRoa() {
            return mRoa;
        }

        public double getRoe() {
            return mRoe;
        }

        /**
         * Scaled the same way as net income and gross profit, so revenue and profit figures come
         * back in one unit.
         */
        public double getTotalRevenues() {
            return getMoney(mTotalRevenues);
        }

        /**
         * Setters store values as given. Under unit 2, a value taken from getEbitda and set back
         * here reads a million times larger.
         */
        public void setEbitda(double mEbitda) {
            this.mEbitda = mEbitda;
        }

        public void setEbitdaMargin(double mEbitdaMargin) {
            this.mEbitdaMargin = mEbitdaMargin;
        }

        public void setEps(double mEps) {
            this.mEps = mEps;
        }

        public void setGrossMargin(double mGrossMargin) {
            this.mGrossMargin = mGrossMargin;
        }

        public void setGrossProfit(double mGrossProfit) {
            this.mGrossProfit = mGrossProfit;
        }

        public void setNetIncome(double mNetIncome) {
            this.mNetIncome = mNetIncome;
        }

        public void setNetIncomeMargin(double mNetIncomeMargin) {
            this.mNetIncomeMargin = mNetIncomeMargin;
        }

        public void setRoa(double mRoa) {
            this.mRoa = mRoa;
        }

        public void setRoe(double mRoe) {
            this.mRoe = mRoe;
        }

        public void setTotalRevenues(double mTotalRevenues) {
            this.mTotalRevenues = mTotalRevenues;
        }
    }

    /**
     * Ten change values, one per IncomeBean figure, returned without unit scaling; absent keys
     * leave 0.0.
     */
    @Keep
    public static class YearOnYear {
        @SerializedName("total_revenues_yoy")
        private double mTotalRevenuesYoy;
        @SerializedName("gross_profit_yoy")
        private double mGrossProfitYoy;
        @SerializedName("net_income_yoy")
        private double mNetIncomeYoy;
        @SerializedName("eps_yoy")
        private double mEpsYoy;
        @SerializedName("gross_margin_yoy")
        private double mGrossMarginYoy;
        @SerializedName("ebitda_yoy")
        private double mEbitdaYoy;
        @SerializedName("roe_yoy")
        private double mRoeYoy;
        @SerializedName("net_income_margin_yoy")
        private double mNetIncomeMarginYoy;
        @SerializedName("roa_yoy")
        private double mRoaYoy;
        @SerializedName("ebitda_margin_yoy")
        private double mEbitdaMarginYoy;

        public double getEbitdaMarginYoy() {
            return mEbitdaMarginYoy;
        }

        public double getEbitdaYoy() {
            return mEbitdaYoy;
        }

        public double getEpsYoy() {
            return mEpsYoy;
        }

        public double getGrossMarginYoy() {
            return mGrossMarginYoy;
        }

        public double getGrossProfitYoy() {
            return mGrossProfitYoy;
        }

        public double getNetIncomeMarginYoy() {
            return mNetIncomeMarginYoy;
        }

        public double getNetIncomeYoy() {
            return mNetIncomeYoy;
        }

        public double getRoaYoy() {
            return mRoaYoy;
        }

        public double getRoeYoy() {
            return mRoeYoy;
        }

        public double getTotalRevenuesYoy() {
            return mTotalRevenuesYoy;
        }

        public void setEbitdaMarginYoy(double mEbitdaMarginYoy) {
            this.mEbitdaMarginYoy = mEbitdaMarginYoy;
        }

        public void setEbitdaYoy(double mEbitdaYoy) {
            this.mEbitdaYoy = mEbitdaYoy;
        }

        public void setEpsYoy(double mEpsYoy) {
            this.mEpsYoy = mEpsYoy;
        }

        public void setGrossMarginYoy(double mGrossMarginYoy) {
            this.mGrossMarginYoy = mGrossMarginYoy;
        }

        public void setGrossProfitYoy(double mGrossProfitYoy) {
            this.mGrossProfitYoy = mGrossProfitYoy;
        }

        public void setNetIncomeMarginYoy(double mNetIncomeMarginYoy) {
            this.mNetIncomeMarginYoy = mNetIncomeMarginYoy;
        }

        public void setNetIncomeYoy(double mNetIncomeYoy) {
            this.mNetIncomeYoy = mNetIncomeYoy;
        }

        public void setRoaYoy(double mRoaYoy) {
            this.mRoaYoy = mRoaYoy;
        }

        public void setRoeYoy(double mRoeYoy) {
            this.mRoeYoy = mRoeYoy;
        }

        public void setTotalRevenuesYoy(double mTotalRevenuesYoy) {
            this.mTotalRevenuesYoy = mTotalRevenuesYoy;
        }
    }
}
