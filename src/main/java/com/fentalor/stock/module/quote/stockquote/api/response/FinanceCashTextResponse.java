/*
 * Gson data holder for one cash flow snapshot plus its year-over-year changes: the JSON key list
 * maps to a single CashBean object and yoy maps to a YearOnYear. CashBean reads its unit code from
 * its BaseFinance superclass and scales its four money amounts through getMoney only when they are
 * read. YearOnYear returns its values untouched. Setters store raw values, so scaling happens
 * once, at read time.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class FinanceCashTextResponse {
    /**
     * Despite the key name, this binds a single object, not an array; an array under list cannot
     * be parsed into this field.
     */
    @SerializedName("list")
    private CashBean mCashBean;

    /**
     * Null when the yoy key is absent, so callers must check it before reading any change values.
     */
    @SerializedName("yoy")
    private YearOnYear mYearOnYear;

    public CashBean getCashBean() {
        return mCashBean;
    }

    public YearOnYear getYearOnYear() {
        return mYearOnYear;
    }

    public void setCashBean(CashBean mCashBean) {
        this.mCashBean = mCashBean;
    }

    public void setYearOnYear(YearOnYear mYearOnYear) {
        this.mYearOnYear = mYearOnYear;
    }

    /**
     * mCurrentUnit, read by getMoney below, is not declared here but inherited from BaseFinance,
     * so scaling depends on that superclass field being filled.
     */
    @Keep
    public static class CashBean extends BaseFinance {

        @SerializedName("cash_from_operations")
        private double mCashFromOperations;
        @SerializedName("cash_from_investing")
        private double mCashFromInvesting;
        @SerializedName("cash_from_financing")
        private double mCashFromFinancing;
        @SerializedName("net_change_in_cash")
        private double mNetChangeInCash;

        // Unit 2 means values are given in millions; the sentinel 999999.999999 is passed through unscaled.
        private double getMoney(double money) {
            // Example: with mCurrentUnit 2, a stored 3.25 reads as 3,250,000.0; with any other
            // unit it reads as 3.25. The sentinel test is an exact double comparison, so only that
            // precise value is exempt from scaling.
            return (mCurrentUnit == 2 && money != 999999.999999)
                    ? money * 1E06
                    : money;
        }

        public double getCashFromFinancing() {
            return getMoney(mCashFromFinancing);
        }

        public double getCashFromInvesting() {
            return getMoney(mCashFromInvesting);
        }

        public double getCashFromOperations() {
            return getMoney(mCashFromOperations);
        }

        /**
         * Read through getMoney like the other three amounts, so all four figures come back in the
         * same unit.
         */
        public double getNetChangeInCash() {
            return getMoney(mNetChangeInCash);
        }

        /**
         * Setters store the value unscaled. Passing a getter's result back into a setter under
         * unit 2 multiplies it by 1E06 a second time on the next read.
         */
        public void setCashFromFinancing(double mCashFromFinancing) {
            this.mCashFromFinancing = mCashFromFinancing;
        }

        public void setCashFromInvesting(double mCashFromInvesting) {
            this.mCashFromInvesting = mCashFromInvesting;
        }

        public void setCashFromOperations(double mCashFromOperations) {
            this.mCashFromOperations = mCashFromOperations;
        }

        public void setNetChangeInCash(double mNetChangeInCash) {
            this.mNetChangeInCash = mNetChangeInCash;
        }
    }

    /**
     * Year-over-year values are returned as stored, never passed through a unit conversion; absent
     * keys leave 0.0.
     */
    @Keep
    public static class YearOnYear {
        @SerializedName("cash_from_operations_yoy")
        private double mCashFromOperationsYoy;
        @SerializedName("cash_from_investing_yoy")
        private double mCashFromInvestingYoy;
        @SerializedName("cash_from_financing_yoy")
        private double mCashFromFinancingYoy;
        @SerializedName("net_change_in_cash_yoy")
        private double mNetChangeInCashYoy;

        public double getCashFromFinancingYoy() {
            return mCashFromFinancingYoy;
        }

        public double getCashFromInvestingYoy() {
            return mCashFromInvestingYoy;
        }

        public double getCashFromOperationsYoy() {
            return mCashFromOperationsYoy;
        }

        public double getNetChangeInCashYoy() {
            return mNetChangeInCashYoy;
        }

        public void setCashFromFinancingYoy(double mCashFromFinancingYoy) {
            this.mCashFromFinancingYoy = mCashFromFinancingYoy;
        }

        public void setCashFromInvestingYoy(double mCashFromInvestingYoy) {
            this.mCashFromInvestingYoy = mCashFromInvestingYoy;
        }

        public void setCashFromOperationsYoy(double mCashFromOperationsYoy) {
            this.mCashFromOperationsYoy = mCashFromOperationsYoy;
        }

        public void setNetChangeInCashYoy(double mNetChangeInCashYoy) {
            this.mNetChangeInCashYoy = mNetChangeInCashYoy;
        }
    }
}
