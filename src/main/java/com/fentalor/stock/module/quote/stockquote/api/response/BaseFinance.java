/*
 * Shared currency and reporting-period fields for finance data, filled by Gson from the
 * @SerializedName keys. The fields are protected, so a subclass can read and write them directly
 * as well as through the getters and setters.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseFinance {

    @SerializedName("curr_name")
    protected String mCurrencyName;
    @SerializedName("curr_type")
    protected int mCurrencyType;
    /**
     * Bound to curr_unit, although its accessors are named getCurrentUnit and setCurrentUnit.
     */
    @SerializedName("curr_unit")
    protected int mCurrentUnit;
    /**
     * end_date stays the raw String from the JSON; nothing here parses it.
     */
    @SerializedName("end_date")
    protected String mEndDate;
    /**
     * An int field stays 0 when its key is missing, so 0 here cannot be told apart from an absent
     * value.
     */
    @SerializedName("fiscal_quarter")
    protected int mFiscalQuarter;
    @SerializedName("fiscal_year")
    protected int mFiscalYear;
    @SerializedName("period_type_id")
    protected int mPeriodTypeId;

    /**
     * Gson calls this no-argument constructor to create instances before setting the fields.
     */
    public BaseFinance() {
    }

    public String getCurrencyName() {
        return mCurrencyName;
    }

    public int getCurrencyType() {
        return mCurrencyType;
    }

    public int getCurrentUnit() {
        return mCurrentUnit;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public int getFiscalQuarter() {
        return mFiscalQuarter;
    }

    public int getFiscalYear() {
        return mFiscalYear;
    }

    public int getPeriodTypeId() {
        return mPeriodTypeId;
    }

    public void setCurrencyName(String currencyName) {
        mCurrencyName = currencyName;
    }

    public void setCurrencyType(int currencyType) {
        mCurrencyType = currencyType;
    }

    public void setCurrentUnit(int currentUnit) {
        mCurrentUnit = currentUnit;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public void setFiscalQuarter(int fiscalQuarter) {
        mFiscalQuarter = fiscalQuarter;
    }

    public void setFiscalYear(int fiscalYear) {
        mFiscalYear = fiscalYear;
    }

    public void setPeriodTypeId(int periodTypeId) {
        mPeriodTypeId = periodTypeId;
    }

}
