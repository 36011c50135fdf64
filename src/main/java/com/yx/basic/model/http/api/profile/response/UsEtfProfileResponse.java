package com.yx.basic.model.http.api.profile.response;

import androidx.annotation.Keep;

import java.util.List;

import serialization.FieldAlias;

/**
 * US-market ETF profile; its nested change and holding types are also reused by the paged
 * composition responses.
 */
@Keep
public class UsEtfProfileResponse {

    @FieldAlias("basicInfo")
    private BasicInfoBean mBasicInfo;
    /**
     * Either list may be null when its key is absent from the response.
     */
    @FieldAlias("elementChangeInfo")
    private List<ElementChangeInfoBean> mElementChangeInfo;
    @FieldAlias("elementInfo")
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

    /**
     * Differs from the HK BasicInfoBean; the two are not interchangeable even though both come
     * from the same endpoint.
     */
    @Keep
    public static class BasicInfoBean {
        @FieldAlias("custodian")
        private String mCustodian;
        @FieldAlias("endOfFiscalYear")
        private String mEndOfFiscalYear;
        /**
         * The wire key "introduction" maps to getEtfIntroduction; the alias controls binding, not
         * the Java name.
         */
        @FieldAlias("introduction")
        private String mEtfIntroduction;
        @FieldAlias("name")
        private String mEtfName;
        @FieldAlias("issueDate")
        private String mIssueDate;
        /**
         * A float primitive, so a missing leverage reads as 0.0f.
         */
        @FieldAlias("leverage")
        private float mLeverage;
        @FieldAlias("publisher")
        private String mPublisher;
        @FieldAlias("rateFrequency")
        private String mRateFrequency;
        @FieldAlias("uniqueSecuCode")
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
     * One holding change; dates stay raw strings and the amounts are doubles defaulting to 0.
     */
    @Keep
    public static class ElementChangeInfoBean {
        @FieldAlias("dateChanged")
        private String mDateChanged;
        @FieldAlias("holder")
        private double mHolder;
        @FieldAlias("holderChanged")
        private double mHolderChanged;
        @FieldAlias("secuCodeElement")
        private String mSecuCodeElement;
        @FieldAlias("uniqueSecuCode")
        private String mUniqueSecuCode;
        /**
         * Code of the constituent security, as opposed to the ETF's own uniqueSecuCode.
         */
        @FieldAlias("uniqueSecuCodeElement")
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
     * One constituent holding of the ETF.
     */
    @Keep
    public static class ElementInfoBean {
        /**
         * The alias spelling "investmentRationElement" must match the server key exactly.
         */
        @FieldAlias("investmentRationElement")
        private float mInvestmentRationElement;
        /**
         * Kept as an int; isExist() below gives the boolean view.
         */
        @FieldAlias("isExist")
        private int mIsExist;
        @FieldAlias("secuCodeElement")
        private String mSecuCodeElement;
        @FieldAlias("secuElement")
        private String mSecuElement;
        @FieldAlias("uniqueSecuCode")
        private String mUniqueSecuCode;
        @FieldAlias("uniqueSecuCodeElement")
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
         * Only the value 1 counts as present; 0, a missing key, or any other code yields false.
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
