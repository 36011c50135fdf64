/*
 * Models the US ETF profile payload: a basic-information object plus two lists, one of constituent
 * holdings and one of holding changes. Gson fills the fields by reflection from each
 * @SerializedName key, and @Keep keeps the classes and members from being removed or renamed by
 * shrinking. The two nested element types are also the entry types of the separate composition and
 * composition-change responses, so a change to either reshapes those responses too. Apart from
 * isExist, every method only reads or writes a field.
 */
package com.yx.basic.model.http.api.profile.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class UsEtfProfileResponse {

    /**
     * Null when the payload has no basicInfo key; the Hong Kong profile reads the same endpoint
     * into its own BasicInfoBean.
     */
    @SerializedName("basicInfo")
    private BasicInfoBean mBasicInfo;
    /**
     * Both lists stay null, not empty, when their keys are absent, and they keep the order of the
     * JSON arrays.
     */
    @SerializedName("elementChangeInfo")
    private List<ElementChangeInfoBean> mElementChangeInfo;
    @SerializedName("elementInfo")
    private List<ElementInfoBean> mElementInfo;

    public BasicInfoBean getBasicInfo() {
        return mBasicInfo;
    }

    public List<ElementChangeInfoBean> getElementChangeInfo() {
        return mElementChangeInfo;
    }

    public List<ElementInfoBean> getElementInfo() {
        return mElementInfo;
    }

    public void setBasicInfo(BasicInfoBean mBasicInfo) {
        this.mBasicInfo = mBasicInfo;
    }

    public void setElementChangeInfo(List<ElementChangeInfoBean> mElementChangeInfo) {
        this.mElementChangeInfo = mElementChangeInfo;
    }

    public void setElementInfo(List<ElementInfoBean> mElementInfo) {
        this.mElementInfo = mElementInfo;
    }

    @Keep
    public static class BasicInfoBean {
        @SerializedName("custodian")
        private String mCustodian;
        @SerializedName("endOfFiscalYear")
        private String mEndOfFiscalYear;
        /**
         * The key introduction maps to a field called EtfIntroduction, as name maps to EtfName
         * below; only the key strings affect parsing.
         */
        @SerializedName("introduction")
        private String mEtfIntroduction;
        @SerializedName("name")
        private String mEtfName;
        /**
         * Dates here and in endOfFiscalYear are raw strings with no parsing, so their format is
         * the server's.
         */
        @SerializedName("issueDate")
        private String mIssueDate;
        /**
         * A primitive float, so an absent key reads as 0.0f and cannot be told apart from a sent
         * zero.
         */
        @SerializedName("leverage")
        private float mLeverage;
        @SerializedName("publisher")
        private String mPublisher;
        @SerializedName("rateFrequency")
        private String mRateFrequency;
        @SerializedName("uniqueSecuCode")
        private String mUniqueSecuCode;

        public String getCustodian() {
            return mCustodian;
        }

        public String getEndOfFiscalYear() {
            return mEndOfFiscalYear;
        }

        public String getEtfIntroduction() {
            return mEtfIntroduction;
        }

        public String getEtfName() {
            return mEtfName;
        }

        public String getIssueDate() {
            return mIssueDate;
        }

        public float getLeverage() {
            return mLeverage;
        }

        public String getPublisher() {
            return mPublisher;
        }

        public String getRateFrequency() {
            return mRateFrequency;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public void setCustodian(String mCustodian) {
            this.mCustodian = mCustodian;
        }

        public void setEndOfFiscalYear(String mEndOfFiscalYear) {
            this.mEndOfFiscalYear = mEndOfFiscalYear;
        }

        public void setEtfIntroduction(String mEtfIntroduction) {
            this.mEtfIntroduction = mEtfIntroduction;
        }

        public void setEtfName(String mEtfName) {
            this.mEtfName = mEtfName;
        }

        public void setIssueDate(String mIssueDate) {
            this.mIssueDate = mIssueDate;
        }

        public void setLeverage(float mLeverage) {
            this.mLeverage = mLeverage;
        }

        public void setPublisher(String mPublisher) {
            this.mPublisher = mPublisher;
        }

        public void setRateFrequency(String mRateFrequency) {
            this.mRateFrequency = mRateFrequency;
        }

        public void setUniqueSecuCode(String mUniqueSecuCode) {
            this.mUniqueSecuCode = mUniqueSecuCode;
        }
    }

    /**
     * Entry type of both the US profile's change list and EtfCompositionChangeResponse, so a field
     * added here is parsed for both.
     */
    @Keep
    public static class ElementChangeInfoBean {
        @SerializedName("dateChanged")
        private String mDateChanged;
        /**
         * Holding size and its change are doubles, so a missing key gives 0.0; a negative change
         * passes through as sent.
         */
        @SerializedName("holder")
        private double mHolder;
        @SerializedName("holderChanged")
        private double mHolderChanged;
        /**
         * The constituent has two codes, secuCodeElement and uniqueSecuCodeElement, read from
         * separate keys; either is null if the server omits it.
         */
        @SerializedName("secuCodeElement")
        private String mSecuCodeElement;
        @SerializedName("uniqueSecuCode")
        private String mUniqueSecuCode;
        @SerializedName("uniqueSecuCodeElement")
        private String mUniqueSecuCodeElement;

        public String getDateChanged() {
            return mDateChanged;
        }

        public double getHolder() {
            return mHolder;
        }

        public double getHolderChanged() {
            return mHolderChanged;
        }

        public String getSecuCodeElement() {
            return mSecuCodeElement;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public String getUniqueSecuCodeElement() {
            return mUniqueSecuCodeElement;
        }

        public void setDateChanged(String mDateChanged) {
            this.mDateChanged = mDateChanged;
        }

        public void setHolder(double mHolder) {
            this.mHolder = mHolder;
        }

        public void setHolderChanged(double mHolderChanged) {
            this.mHolderChanged = mHolderChanged;
        }

        public void setSecuCodeElement(String mSecuCodeElement) {
            this.mSecuCodeElement = mSecuCodeElement;
        }

        public void setUniqueSecuCode(String mUniqueSecuCode) {
            this.mUniqueSecuCode = mUniqueSecuCode;
        }

        public void setUniqueSecuCodeElement(String mUniqueSecuCodeElement) {
            this.mUniqueSecuCodeElement = mUniqueSecuCodeElement;
        }
    }

    /**
     * Entry type of both the US profile's holdings list and EtfCompositionResponse, so changes
     * here affect both.
     */
    @Keep
    public static class ElementInfoBean {
        /**
         * Held as a float, so a JSON value keeps only about seven significant digits: 12.3456789
         * reads back as about 12.345679.
         */
        @SerializedName("investmentRationElement")
        private float mInvestmentRationElement;
        /**
         * Kept as the raw int; isExist below turns it into a boolean, while getIsExist returns it
         * unchanged.
         */
        @SerializedName("isExist")
        private int mIsExist;
        @SerializedName("secuCodeElement")
        private String mSecuCodeElement;
        @SerializedName("secuElement")
        private String mSecuElement;
        @SerializedName("uniqueSecuCode")
        private String mUniqueSecuCode;
        @SerializedName("uniqueSecuCodeElement")
        private String mUniqueSecuCodeElement;

        public float getInvestmentRationElement() {
            return mInvestmentRationElement;
        }

        public int getIsExist() {
            return mIsExist;
        }

        public String getSecuCodeElement() {
            return mSecuCodeElement;
        }

        public String getSecuElement() {
            return mSecuElement;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public String getUniqueSecuCodeElement() {
            return mUniqueSecuCodeElement;
        }

        /**
         * True only when the stored code is exactly 1; 0, 2 and -1 all give false, as does an
         * absent key, which leaves 0.
         */
        public boolean isExist() {
            return mIsExist == 1;
        }

        public void setInvestmentRationElement(float mInvestmentRationElement) {
            this.mInvestmentRationElement = mInvestmentRationElement;
        }

        public void setIsExist(int mIsExist) {
            this.mIsExist = mIsExist;
        }

        public void setSecuCodeElement(String mSecuCodeElement) {
            this.mSecuCodeElement = mSecuCodeElement;
        }

        public void setSecuElement(String mSecuElement) {
            this.mSecuElement = mSecuElement;
        }

        public void setUniqueSecuCode(String mUniqueSecuCode) {
            this.mUniqueSecuCode = mUniqueSecuCode;
        }

        public void setUniqueSecuCodeElement(String mUniqueSecuCodeElement) {
            this.mUniqueSecuCodeElement = mUniqueSecuCodeElement;
        }
    }
}
