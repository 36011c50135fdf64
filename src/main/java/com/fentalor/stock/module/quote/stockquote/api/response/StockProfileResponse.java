/*
 * Holds the parsed profile data for one stock: a top-level object whose four fields Gson fills
 * from the JSON keys in their @SerializedName aliases, with three nested bean types for the
 * company profile, the top-ten holder rows and the main-business rows. The getters and setters
 * only read and write those fields and do no conversion, so callers see exactly what Gson parsed
 * or what was last set. A key missing from the payload leaves an object field null and a numeric
 * field at zero. Callers that read the lists or the profile must therefore handle null themselves.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.yx.basic.model.http.api.ashare.response.BaseMainBusiness;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Response model for the stock profile screen; each field is filled from the JSON key named in its
 * Gson's @SerializedName, so renaming a Java field is harmless but changing an alias breaks the mapping. Keep
 * stops shrinking from renaming members the mapper finds by reflection.
 */
@Keep
public class StockProfileResponse {

    /**
     * Returns the stored list itself, not a copy; it is null when "maincomparea" was absent from
     * the JSON and no setter has run.
     */
    public List<MainBusinessBean> getMainCompArea() {
        return mMainCompArea;
    }

    public List<MainBusinessBean> getMainCompBuss() {
        return mMainCompBuss;
    }

    public ProfileBean getProfile() {
        return mProfile;
    }

    public List<TopTenShareholdersBean> getTopTenShareholders() {
        return mTopTenShareholders;
    }

    public void setMainCompArea(List<MainBusinessBean> mainCompArea) {
        mMainCompArea = mainCompArea;
    }

    public void setMainCompBuss(List<MainBusinessBean> mainCompBuss) {
        mMainCompBuss = mainCompBuss;
    }

    public void setProfile(ProfileBean profile) {
        mProfile = profile;
    }

    public void setTopTenShareholders(List<TopTenShareholdersBean> topTenShareholders) {
        mTopTenShareholders = topTenShareholders;
    }

    /**
     * Both breakdown lists use MainBusinessBean, so an area row and a business row carry the same
     * fields; only the JSON key they come from tells them apart.
     */
    @SerializedName("maincomparea")
    private List<MainBusinessBean> mMainCompArea;

    @SerializedName("maincompbus")
    private List<MainBusinessBean> mMainCompBuss;

    /**
     * A single nested object that stays null if the payload has no "profile" key, so callers of
     * getProfile() must check it before reading any field.
     */
    @SerializedName("profile")
    private ProfileBean mProfile;

    @SerializedName("toptenshareholders")
    private List<TopTenShareholdersBean> mTopTenShareholders;

    /**
     * One row of the holder list; Gson fills it through the private fields, so the setters are
     * only needed when code builds rows by hand.
     */
    @Keep
    public static class TopTenShareholdersBean {


        public String getHoldTyeDesc() {
            return mHoldTyeDesc;
        }

        public int getHoldType() {
            return mHoldType;
        }

        public String getInfoSource() {
            return mInfoSource;
        }

        public String getInvestor() {
            return mInvestor;
        }

        public double getOwnershipChange() {
            return mOwnershipChange;
        }

        public double getOwnershipNumber() {
            return mOwnershipNumber;
        }

        public float getProportion() {
            return mProportion;
        }

        public int getStockType() {
            return mStockType;
        }

        public void setHoldTyeDesc(String holdTyeDesc) {
            mHoldTyeDesc = holdTyeDesc;
        }

        public void setHoldType(int holdType) {
            mHoldType = holdType;
        }

        public void setInfoSource(String infoSource) {
            mInfoSource = infoSource;
        }

        public void setInvestor(String investor) {
            mInvestor = investor;
        }

        public void setOwnershipChange(double ownershipChange) {
            mOwnershipChange = ownershipChange;
        }

        public void setOwnershipNumber(double ownershipNumber) {
            mOwnershipNumber = ownershipNumber;
        }

        public void setProportion(float proportion) {
            mProportion = proportion;
        }

        public void setStockType(int stockType) {
            mStockType = stockType;
        }

        @SerializedName("hold_type_desc")
        private String mHoldTyeDesc;

        /**
         * An int code that sits next to the text in hold_type_desc; nothing in this class maps one
         * to the other.
         */
        @SerializedName("hold_type")
        private int mHoldType;

        @SerializedName("info_source")
        private String mInfoSource;

        @SerializedName("investor")
        private String mInvestor;//十大股东名称

        /**
         * The change and the count are doubles, so large share volumes fit without int overflow; a
         * missing key reads as 0, which cannot be told apart from a real zero change.
         */
        @SerializedName("shareholding_change")
        private double mOwnershipChange;//持股变化

        @SerializedName("held_shares_volume")
        private double mOwnershipNumber;//持股数量

        /**
         * Stored as a float, unlike the double share counts, so it keeps only about seven
         * significant digits.
         */
        @SerializedName("proportion")
        private float mProportion;//持股占比

        /**
         * A raw integer code taken as sent; nothing here checks or maps its values.
         */
        @SerializedName("stock_type")
        private int mStockType;
    }

    /**
     * A flat company description; every field is a string except the int flag behind isSubNew()
     * and the double change value.
     */
    @Keep
    public static class ProfileBean {

        public double getChg() {
            return mChg;
        }

        public String getCompanyBrief() {
            return mCompanyBrief;
        }

        public String getCompanyChairman() {
            return mCompanyChairman;
        }

        public String getCompanyEngName() {
            return mCompanyEngName;
        }

        public String getCompanyName() {
            return mCompanyName;
        }

        public String getIndustry() {
            return mIndustry;
        }

        public String getIndustryCode() {
            return mIndustryCode;
        }

        public String getIndustryName() {
            return mIndustryName;
        }

        public int getIsSubNew() {
            return mIsSubNew;
        }

        public String getLaunchDate() {
            return mLaunchDate;
        }

        public String getMainBusiness() {
            return mMainBusiness;
        }

        public String getPlatCode() {
            return mPlatCode;
        }

        public String getStockCode() {
            return mStockCode;
        }

        /**
         * True only when the server sent exactly 1; 0, any other number, or an absent key (which
         * leaves the int at 0) all give false, while getIsSubNew() still exposes the raw int.
         */
        public boolean isSubNew() { //新股
            return mIsSubNew == 1;
        }

        public void setChg(double chg) {
            mChg = chg;
        }

        public void setCompanyBrief(String companyBrief) {
            mCompanyBrief = companyBrief;
        }

        public void setCompanyChairman(String companyChairman) {
            mCompanyChairman = companyChairman;
        }

        public void setCompanyEngName(String companyEngName) {
            mCompanyEngName = companyEngName;
        }

        public void setCompanyName(String companyName) {
            mCompanyName = companyName;
        }

        public void setIndustry(String industry) {
            mIndustry = industry;
        }

        public void setIndustryCode(String industryCode) {
            mIndustryCode = industryCode;
        }

        public void setIndustryName(String industryName) {
            mIndustryName = industryName;
        }

        public void setIsSubNew(int isSubNew) {
            mIsSubNew = isSubNew;
        }

        public void setLaunchDate(String launchDate) {
            mLaunchDate = launchDate;
        }

        public void setMainBusiness(String mainBusiness) {
            mMainBusiness = mainBusiness;
        }

        public void setPlatCode(String platCode) {
            mPlatCode = platCode;
        }

        public void setStockCode(String stockCode) {
            mStockCode = stockCode;
        }

        @SerializedName("company_brief_text")
        private String mCompanyBrief;//公司简介

        @SerializedName("chairman")
        private String mCompanyChairman;//董事长

        @SerializedName("company_eng_name")
        private String mCompanyEngName;//公司英文名称

        @SerializedName("company_name")
        private String mCompanyName;//公司中文名称

        @SerializedName("industry")
        private String mIndustry;//所属行业

        @SerializedName("industry_code")
        private String mIndustryCode;//所属行业代码

        @SerializedName("industry_desc")
        private String mIndustryName;//所属行业名称

        /**
         * Kept as a raw int so that isSubNew() can derive the boolean; setIsSubNew takes the int,
         * not a boolean.
         */
        @SerializedName("is_sub_new")
        private int mIsSubNew;//是否是新股

        @SerializedName("list_date")
        private String mLaunchDate;//上市日期

        @SerializedName("main_business")
        private String mMainBusiness;//主营业务

        /**
         * Separate from industry_code: the JSON carries two code keys, and this one is read into
         * mPlatCode and exposed as getPlatCode().
         */
        @SerializedName("industry_code_yx")
        private String mPlatCode;//平台板块

        @SerializedName("secu_code")
        private String mStockCode;//股票代码

        /**
         * A double read from "pctchng"; an absent key gives 0.0, which looks the same as no
         * change.
         */
        @SerializedName("pctchng")
        private double mChg;//当前股票的涨跌幅
    }

    /**
     * Extends BaseMainBusiness and overrides its income, business-name and proportion accessors,
     * so code holding the base type reads the values Gson stored here; currency, year and month
     * are reachable only through this subclass.
     */
    @Keep
    public static class MainBusinessBean extends BaseMainBusiness {

        /**
         * Calls made through a BaseMainBusiness reference land here and return the value parsed
         * from operating_income.
         */
        @Override
        public double getBusinessIncome() {
            return mBusinessIncome;
        }

        public String getCurrencyName() {
            return mCurrencyName;
        }

        public int getCurrencyType() {
            return mCurrencyType;
        }

        @Override
        public String getMajorBusiness() {
            return mMajorBusiness;
        }

        public int getMonth() {
            return mMonth;
        }

        @Override
        public float getProportion() {
            return mProportion;
        }

        public int getYear() {
            return mYear;
        }

        /**
         * The setters are overridden as well, so a write through the base type updates the same
         * field that the matching getter reads.
         */
        @Override
        public void setBusinessIncome(double businessIncome) {
            mBusinessIncome = businessIncome;
        }

        public void setCurrencyName(String currencyName) {
            mCurrencyName = currencyName;
        }

        public void setCurrencyType(int currencyType) {
            mCurrencyType = currencyType;
        }

        @Override
        public void setMajorBusiness(String majorBusiness) {
            mMajorBusiness = majorBusiness;
        }

        public void setMonth(int month) {
            mMonth = month;
        }

        @Override
        public void setProportion(float proportion) {
            mProportion = proportion;
        }

        public void setYear(int year) {
            mYear = year;
        }

        @SerializedName("operating_income")
        private double mBusinessIncome;

        @SerializedName("trading_curr_name")
        private String mCurrencyName;

        /**
         * Each row carries its own trading_curr_unit int and trading_curr_name text, so rows in
         * one list are not forced to share a currency.
         */
        @SerializedName("trading_curr_unit")
        private int mCurrencyType;

        /**
         * Uses the same JSON key as ProfileBean's main_business, but it lives in a different
         * object, so the two never collide.
         */
        @SerializedName("main_business")
        private String mMajorBusiness;

        @SerializedName("month")
        private int mMonth;

        @SerializedName("proportion")
        private float mProportion;

        /**
         * Year and month are separate ints; an absent key gives 0 for either one.
         */
        @SerializedName("year")
        private int mYear;
    }
}
