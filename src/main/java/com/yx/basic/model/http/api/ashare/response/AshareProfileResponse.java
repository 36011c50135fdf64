/*
 * Holds a parsed company-profile response: Gson fills the private fields straight from the JSON
 * keys named in each @SerializedName, so parsing never goes through the setters. The top level
 * groups one profile record, one holder summary, a list of concept entries and two lists that
 * share the MainBusinessBean row shape. MainBusinessBean can also be used through
 * BaseMainBusiness, which reads two of its fields under a second pair of names. A key missing from
 * the JSON leaves its field at the Java default: null for strings, lists and nested beans, and
 * zero for numbers.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareProfileResponse {

    /**
     * Concept entries; null, not an empty list, when the response has no conception key.
     */
    @SerializedName("conception")
    private List<ConceptionBean> mConception;
    /**
     * A single object, not a list: a JSON array under holder makes Gson throw a parse error.
     */
    @SerializedName("holder")
    private HolderBean mHolder;
    /**
     * Rows from this key and from maincompbus are parsed into the same MainBusinessBean type, so
     * only the field they were read into tells them apart.
     */
    @SerializedName("maincomparea")
    private List<MainBusinessBean> mMaincomparea;
    @SerializedName("maincompbus")
    private List<MainBusinessBean> mMaincompbus;
    /**
     * The company-level record; null if the response has no profile key.
     */
    @SerializedName("profile")
    private ProfileBean mProfile;

    /**
     * Returns the stored list itself, not a copy, so a change a caller makes to it is seen by
     * every later caller of this getter.
     */
    public List<ConceptionBean> getConception() {
        return mConception;
    }

    public HolderBean getHolder() {
        return mHolder;
    }

    public List<MainBusinessBean> getMaincomparea() {
        return mMaincomparea;
    }

    public List<MainBusinessBean> getMaincompbus() {
        return mMaincompbus;
    }

    public ProfileBean getProfile() {
        return mProfile;
    }

    /**
     * Stores the caller's reference without copying; later getters return that same list.
     */
    public void setConception(List<ConceptionBean> conception) {
        mConception = conception;
    }

    public void setHolder(HolderBean holder) {
        mHolder = holder;
    }

    public void setMaincomparea(List<MainBusinessBean> maincomparea) {
        mMaincomparea = maincomparea;
    }

    public void setMaincompbus(List<MainBusinessBean> maincompbus) {
        mMaincompbus = maincompbus;
    }

    public void setProfile(ProfileBean profile) {
        mProfile = profile;
    }

    /**
     * One concept entry; mPlatCode is filled from the key conception_code_yx, so renaming the
     * field is harmless, but changing the annotation changes which JSON key is read.
     */
    @Keep
    public static class ConceptionBean {
        @SerializedName("conception_code")
        private String mConceptionCode;
        @SerializedName("conception_name")
        private String mConceptionName;
        /**
         * A primitive double: a missing or JSON-null value reads as 0.0, which callers cannot tell
         * apart from a real zero.
         */
        @SerializedName("conception_pctchng")
        private double mConceptionPctchng;
        /**
         * Filled from conception_code_yx; ProfileBean uses the same _yx key suffix for its own
         * mPlatCode.
         */
        @SerializedName("conception_code_yx")
        private String mPlatCode;

        public String getConceptionCode() {
            return mConceptionCode;
        }

        public String getConceptionName() {
            return mConceptionName;
        }

        public double getConceptionPctchng() {
            return mConceptionPctchng;
        }

        public String getPlatCode() {
            return mPlatCode;
        }

        public void setConceptionCode(String conceptionCode) {
            mConceptionCode = conceptionCode;
        }

        public void setConceptionName(String conceptionName) {
            mConceptionName = conceptionName;
        }

        public void setConceptionPctchng(double conceptionPctchng) {
            mConceptionPctchng = conceptionPctchng;
        }

        public void setPlatCode(String platCode) {
            mPlatCode = platCode;
        }
    }

    /**
     * Holder statistics with mixed numeric types: counts are long, rates are float, holder_num is
     * int, and holding_each and pledge_num are double; each type decides which JSON numbers parse
     * without error.
     */
    @Keep
    public static class HolderBean {

        /**
         * A long accepts whole numbers only: a JSON value such as 1.5 here makes Gson throw rather
         * than truncate.
         */
        @SerializedName("float_holding_count")
        private long mFloatHoldingCount;
        /**
         * A float keeps about seven significant digits, so a rate sent as 12.3456789 is stored as
         * roughly 12.345679.
         */
        @SerializedName("float_holding_rate")
        private float mFloatHoldingRate;
        /**
         * An int caps this at 2147483647; a larger JSON value fails parsing instead of wrapping
         * around.
         */
        @SerializedName("holder_num")
        private int mHolderNum;
        @SerializedName("holding_each")
        private double mHoldingEach;
        @SerializedName("organ_holding_count")
        private long mOrganHoldingCount;
        @SerializedName("organ_holding_rate")
        private float mOrganHoldingRate;
        /**
         * A double, unlike the long count fields around it, so a fractional value here parses
         * without error.
         */
        @SerializedName("pledge_num")
        private double mPledgeNum;
        @SerializedName("share_holding_count")
        private long mShareHoldingCount;
        @SerializedName("share_holding_rate")
        private float mShareHoldingRate;
        /**
         * The only String in this bean: it is null when absent, while every numeric field here
         * falls back to zero.
         */
        @SerializedName("top_share_holder_name")
        private String mTopShareHolderName;
        @SerializedName("top_share_holding_rate")
        private float mTopShareHoldingRate;

        public long getFloatHoldingCount() {
            return mFloatHoldingCount;
        }

        public float getFloatHoldingRate() {
            return mFloatHoldingRate;
        }

        public int getHolderNum() {
            return mHolderNum;
        }

        public double getHoldingEach() {
            return mHoldingEach;
        }

        public long getOrganHoldingCount() {
            return mOrganHoldingCount;
        }

        public float getOrganHoldingRate() {
            return mOrganHoldingRate;
        }

        public double getPledgeNum() {
            return mPledgeNum;
        }

        public long getShareHoldingCount() {
            return mShareHoldingCount;
        }

        public float getShareHoldingRate() {
            return mShareHoldingRate;
        }

        public String getTopShareHolderName() {
            return mTopShareHolderName;
        }

        public float getTopShareHoldingRate() {
            return mTopShareHoldingRate;
        }

        /**
         * Setters only assign the field and apply no range check, so a negative count or rate is
         * stored as given.
         */
        public void setFloatHoldingCount(long floatHoldingCount) {
            mFloatHoldingCount = floatHoldingCount;
        }

        public void setFloatHoldingRate(float floatHoldingRate) {
            mFloatHoldingRate = floatHoldingRate;
        }

        public void setHolderNum(int holderNum) {
            mHolderNum = holderNum;
        }

        public void setHoldingEach(double holdingEach) {
            mHoldingEach = holdingEach;
        }

        public void setOrganHoldingCount(long organHoldingCount) {
            mOrganHoldingCount = organHoldingCount;
        }

        public void setOrganHoldingRate(float organHoldingRate) {
            mOrganHoldingRate = organHoldingRate;
        }

        public void setPledgeNum(double pledgeNum) {
            mPledgeNum = pledgeNum;
        }

        public void setShareHoldingCount(long shareHoldingCount) {
            mShareHoldingCount = shareHoldingCount;
        }

        public void setShareHoldingRate(float shareHoldingRate) {
            mShareHoldingRate = shareHoldingRate;
        }

        public void setTopShareHolderName(String topShareHolderName) {
            mTopShareHolderName = topShareHolderName;
        }

        public void setTopShareHoldingRate(float topShareHoldingRate) {
            mTopShareHoldingRate = topShareHoldingRate;
        }
    }

    /**
     * Row type for both business lists. It extends BaseMainBusiness and answers that type's
     * accessors from its own fields, with no separate storage for proportion or major business.
     */
    @Keep
    public static class MainBusinessBean extends BaseMainBusiness{
        /**
         * The cost, income and profit amounts are doubles, while their _rate and _rate_yoy
         * companions are floats, so the rates carry less precision than the amounts.
         */
        @SerializedName("business_cost")
        private double mBusinessCost;
        @SerializedName("business_cost_rate")
        private float mBusinessCostRate;
        @SerializedName("business_cost_rate_yoy")
        private float mBusinessCostRateYoy;
        @SerializedName("business_income")
        private double mBusinessIncome;
        @SerializedName("business_income_rate")
        private float mBusinessIncomeRate;
        @SerializedName("business_income_rate_yoy")
        private float mBusinessIncomeRateYoy;
        @SerializedName("business_profit")
        private double mBusinessProfit;
        @SerializedName("business_profit_rate")
        private float mBusinessProfitRate;
        @SerializedName("business_profit_rate_yoy")
        private float mBusinessProfitRateYoy;
        @SerializedName("classification")
        private String mClassification;
        /**
         * A currency code for each row; ProfileBean has its own crncy_code, and nothing here ties
         * the two together.
         */
        @SerializedName("crncy_code")
        private String mCrncyCode;
        @SerializedName("main_business")
        private String mMainBusiness;
        /**
         * Kept as the raw JSON string, with no parsing or format check.
         */
        @SerializedName("report_period")
        private String mReportPeriod;

        public double getBusinessCost() {
            return mBusinessCost;
        }

        public float getBusinessCostRate() {
            return mBusinessCostRate;
        }

        public float getBusinessCostRateYoy() {
            return mBusinessCostRateYoy;
        }

        /**
         * Part of the BaseMainBusiness contract; unlike the two aliases below, the abstract name
         * matches this field directly.
         */
        @Override
        public double getBusinessIncome() {
            return mBusinessIncome;
        }

        public float getBusinessIncomeRate() {
            return mBusinessIncomeRate;
        }

        public float getBusinessIncomeRateYoy() {
            return mBusinessIncomeRateYoy;
        }

        public double getBusinessProfit() {
            return mBusinessProfit;
        }

        public float getBusinessProfitRate() {
            return mBusinessProfitRate;
        }

        public float getBusinessProfitRateYoy() {
            return mBusinessProfitRateYoy;
        }

        public String getClassification() {
            return mClassification;
        }

        public String getCrncyCode() {
            return mCrncyCode;
        }

        public String getMainBusiness() {
            return mMainBusiness;
        }

        /**
         * Alias of getMainBusiness: both read mMainBusiness, so the two always return the same
         * value.
         */
        @Override
        public String getMajorBusiness() {
            return mMainBusiness;
        }

        /**
         * Reports mBusinessIncomeRate as the proportion: a row parsed with business_income_rate
         * 42.5 returns 42.5 here and from getBusinessIncomeRate.
         */
        @Override
        public float getProportion() {
            return mBusinessIncomeRate;
        }

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public void setBusinessCost(double businessCost) {
            mBusinessCost = businessCost;
        }

        public void setBusinessCostRate(float businessCostRate) {
            mBusinessCostRate = businessCostRate;
        }

        public void setBusinessCostRateYoy(float businessCostRateYoy) {
            mBusinessCostRateYoy = businessCostRateYoy;
        }

        @Override
        public void setBusinessIncome(double businessIncome) {
            mBusinessIncome = businessIncome;
        }

        public void setBusinessIncomeRate(float businessIncomeRate) {
            mBusinessIncomeRate = businessIncomeRate;
        }

        public void setBusinessIncomeRateYoy(float businessIncomeRateYoy) {
            mBusinessIncomeRateYoy = businessIncomeRateYoy;
        }

        public void setBusinessProfit(double businessProfit) {
            mBusinessProfit = businessProfit;
        }

        public void setBusinessProfitRate(float businessProfitRate) {
            mBusinessProfitRate = businessProfitRate;
        }

        public void setBusinessProfitRateYoy(float businessProfitRateYoy) {
            mBusinessProfitRateYoy = businessProfitRateYoy;
        }

        public void setClassification(String classification) {
            mClassification = classification;
        }

        public void setCrncyCode(String crncyCode) {
            mCrncyCode = crncyCode;
        }

        public void setMainBusiness(String mainBusiness) {
            mMainBusiness = mainBusiness;
        }

        /**
         * Writes the same field as setMainBusiness, so whichever of the two runs last wins.
         */
        @Override
        public void setMajorBusiness(String majorBusiness) {
            mMainBusiness = majorBusiness;
        }

        /**
         * Overwrites mBusinessIncomeRate: after setProportion(0.3f), getBusinessIncomeRate also
         * returns 0.3f, and setBusinessIncomeRate likewise changes what getProportion returns.
         */
        @Override
        public void setProportion(float proportion) {
            mBusinessIncomeRate = proportion;
        }

        public void setReportPeriod(String reportPeriod) {
            mReportPeriod = reportPeriod;
        }
    }

    /**
     * Company record in which every field is a String except mIndustryPctchng, so missing keys
     * give null everywhere except that one field, which gives 0.
     */
    @Keep
    public static class ProfileBean {

        @SerializedName("chairman")
        private String mChairman;
        @SerializedName("comp_brief")
        private String mCompBrief;
        @SerializedName("comp_id")
        private String mCompId;
        @SerializedName("comp_name")
        private String mCompName;
        @SerializedName("comp_sname")
        private String mCompSname;
        @SerializedName("crncy_code")
        private String mCrncyCode;
        @SerializedName("industry_code")
        private String mIndustryCode;
        @SerializedName("industry_name")
        private String mIndustryName;
        /**
         * A primitive float: a missing value cannot be told apart from 0.0.
         */
        @SerializedName("industry_pctchng")
        private float mIndustryPctchng;
        /**
         * Stored as the raw JSON string; Gson does not parse it as a date, so any format the
         * server sends is accepted.
         */
        @SerializedName("listed_date")
        private String mListedDate;
        /**
         * A plain field; unlike MainBusinessBean, this bean has no getMajorBusiness alias for it.
         */
        @SerializedName("main_business")
        private String mMainBusiness;
        /**
         * Filled from industry_code_yx, a separate key from industry_code above; the two are
         * parsed independently and may differ.
         */
        @SerializedName("industry_code_yx")
        private String mPlatCode;
        @SerializedName("report_period")
        private String mReportPeriod;
        @SerializedName("secu_code")
        private String mSecuCode;
        /**
         * The code fields secu_code, unique_secu_code and wind_code are parsed independently and
         * never checked against each other.
         */
        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;
        @SerializedName("wind_code")
        private String mWindCode;

        /**
         * Each getter returns the parsed value as it is, with no trimming or defaulting.
         */
        public String getChairman() {
            return mChairman;
        }

        public String getCompBrief() {
            return mCompBrief;
        }

        public String getCompId() {
            return mCompId;
        }

        public String getCompName() {
            return mCompName;
        }

        public String getCompSname() {
            return mCompSname;
        }

        public String getCrncyCode() {
            return mCrncyCode;
        }

        public String getIndustryCode() {
            return mIndustryCode;
        }

        public String getIndustryName() {
            return mIndustryName;
        }

        public float getIndustryPctchng() {
            return mIndustryPctchng;
        }

        public String getListedDate() {
            return mListedDate;
        }

        public String getMainBusiness() {
            return mMainBusiness;
        }

        public String getPlatCode() {
            return mPlatCode;
        }

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public String getWindCode() {
            return mWindCode;
        }

        public void setChairman(String chairman) {
            mChairman = chairman;
        }

        public void setCompBrief(String compBrief) {
            mCompBrief = compBrief;
        }

        public void setCompId(String compId) {
            mCompId = compId;
        }

        public void setCompName(String compName) {
            mCompName = compName;
        }

        public void setCompSname(String compSname) {
            mCompSname = compSname;
        }

        public void setCrncyCode(String crncyCode) {
            mCrncyCode = crncyCode;
        }

        public void setIndustryCode(String industryCode) {
            mIndustryCode = industryCode;
        }

        public void setIndustryName(String industryName) {
            mIndustryName = industryName;
        }

        public void setIndustryPctchng(float industryPctchng) {
            mIndustryPctchng = industryPctchng;
        }

        public void setListedDate(String listedDate) {
            mListedDate = listedDate;
        }

        public void setMainBusiness(String mainBusiness) {
            mMainBusiness = mainBusiness;
        }

        public void setPlatCode(String platCode) {
            mPlatCode = platCode;
        }

        public void setReportPeriod(String reportPeriod) {
            mReportPeriod = reportPeriod;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }

        public void setWindCode(String windCode) {
            mWindCode = windCode;
        }
    }
}
