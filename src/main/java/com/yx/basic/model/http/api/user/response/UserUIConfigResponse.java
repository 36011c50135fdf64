/*
 * Models a server-driven UI layout that Gson builds from JSON. A top-level wrapper with a data
 * version and a modified flag holds a ConfigDataBean, whose modules each carry left and right
 * titles, a jump target and a list of elements. Every field is bound through @SerializedName, so
 * the JSON keys stay fixed even though the Java names have an m prefix. TitleBean and LogoUrlBean
 * choose a per-language value at call time by asking Global for the current app language. The same
 * parsed object can therefore yield different text after the language changes. Lists keep the
 * order in which they arrive; nothing here sorts by the sort fields.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import com.yx.basic.common.Global;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Code shrinkers keep this class whole, and each nested bean is marked the same way, so Gson can
 * still find the fields by reflection.
 */
@Keep
public class UserUIConfigResponse {
    /**
     * These constants are not final, so callers read the current value at run time instead of
     * having it copied in at compile time.
     */
    public static int JUMP_H5 = 1; // https，http

    public static int JUMP_APP = 2; //internal://internal/jump?path=pal/WatchlistAddAssetsActivity

    public static int JUMP_EXPLORER = 3; //借助于浏览器跳转

    /**
     * Stored as received. Nothing in this class compares versions or uses this value together with
     * mModified.
     */
    @SerializedName("dataVersion")
    private String mDataVersion;
    @SerializedName("data")
    private ConfigDataBean mData;
    /**
     * A missing key leaves false.
     */
    @SerializedName("modified")
    private boolean mModified;

    public String getDataVersion() {
        return mDataVersion;
    }

    public void setDataVersion(String dataVersion) {
        mDataVersion = dataVersion;
    }

    public ConfigDataBean getData() {
        return mData;
    }

    public void setData(ConfigDataBean data) {
        mData = data;
    }

    public boolean isModified() {
        return mModified;
    }

    public void setModified(boolean modified) {
        mModified = modified;
    }

    @Keep
    public static class ConfigDataBean {

        @SerializedName("userGroupId")
        private int mUserGroupId;
        /**
         * Null when the key is absent, not an empty list, so check before iterating.
         */
        @SerializedName("modules")
        private List<ModulesBean> mModules;

        public int getUserGroupId() {
            return mUserGroupId;
        }

        public void setUserGroupId(int userGroupId) {
            mUserGroupId = userGroupId;
        }

        public List<ModulesBean> getModules() {
            return mModules;
        }

        public void setModules(List<ModulesBean> modules) {
            mModules = modules;
        }

    }

    @Keep
    public static class ModulesBean {

        @SerializedName("moduleName")
        private String mModuleName;
        /**
         * Only holds the order value; the modules list is not rearranged by it here.
         */
        @SerializedName("moduleSort")
        private int mModuleSort;
        @SerializedName("moduleType")
        private int mModuleType;
        /**
         * Holds the server's int as sent. Nothing here restricts it to the JUMP_ constants, so an
         * unknown number reaches callers unchanged.
         */
        @SerializedName("jumpType")
        private int mJumpType;
        @SerializedName("leftTitle")
        private TitleBean mLeftTitle;
        /**
         * Reads false when the key is absent.
         */
        @SerializedName("checkLogin")
        private boolean mCheckLogin;
        @SerializedName("jumpUrl")
        private String mJumpUrl;
        @SerializedName("redDotType")
        private int mRedDotType;
        /**
         * Null when the key is absent, so a module with no elements may give null rather than an
         * empty list.
         */
        @SerializedName("elements")
        private List<ElementsBean> mElements;
        /**
         * Either title may be null when its key is absent, so check before calling getText on it.
         */
        @SerializedName("rightTitle")
        private TitleBean mRightTitle;

        public String getModuleName() {
            return mModuleName;
        }

        public void setModuleName(String moduleName) {
            mModuleName = moduleName;
        }

        public int getModuleSort() {
            return mModuleSort;
        }

        public void setModuleSort(int moduleSort) {
            mModuleSort = moduleSort;
        }

        public int getModuleType() {
            return mModuleType;
        }

        public void setModuleType(int moduleType) {
            mModuleType = moduleType;
        }

        public int getJumpType() {
            return mJumpType;
        }

        public void setJumpType(int jumpType) {
            mJumpType = jumpType;
        }

        public TitleBean getLeftTitle() {
            return mLeftTitle;
        }

        public void setLeftTitle(TitleBean leftTitle) {
            mLeftTitle = leftTitle;
        }

        public boolean isCheckLogin() {
            return mCheckLogin;
        }

        public void setCheckLogin(boolean checkLogin) {
            mCheckLogin = checkLogin;
        }

        public String getJumpUrl() {
            return mJumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            mJumpUrl = jumpUrl;
        }

        public int getRedDotType() {
            return mRedDotType;
        }

        public void setRedDotType(int redDotType) {
            mRedDotType = redDotType;
        }

        public List<ElementsBean> getElements() {
            return mElements;
        }

        public void setElements(List<ElementsBean> elements) {
            mElements = elements;
        }

        public TitleBean getRightTitle() {
            return mRightTitle;
        }

        public void setRightTitle(TitleBean rightTitle) {
            mRightTitle = rightTitle;
        }
    }

    @Keep
    public static class ElementsBean {
        /**
         * elementsSort : 0
         * mainTitle : {"en":"Title1"}
         * subTitle : {"en":"subTitle1"}
         * logUrl : {"white":"imgUrl1","black":"imgUrlBlack"}
         * checkLogin : true
         * jumpUrl : https://www.google.com
         * jumpType : 1
         * eventTrackingId : 123456
         * redDotType : 0
         */

        @SerializedName("elementsSort")
        private int mElementsSort;
        @SerializedName("mainTitle")
        private TitleBean mMainTitle;
        @SerializedName("subTitle")
        private TitleBean mSubTitle;
        /**
         * Bound to the JSON key logUrl, while the Java name and accessors say LogoUrl. Keep the
         * annotation value unchanged if the field is renamed.
         */
        @SerializedName("logUrl")
        private LogoUrlBean mLogoUrl;
        @SerializedName("checkLogin")
        private boolean mCheckLogin;
        @SerializedName("jumpUrl")
        private String mJumpUrl;
        @SerializedName("jumpType")
        private int mJumpType;
        @SerializedName("eventTrackingId")
        private String mEventTrackingId;
        /**
         * An int, so an absent key reads as 0.
         */
        @SerializedName("redDotType")
        private int mRedDotType;

        public int getElementsSort() {
            return mElementsSort;
        }

        public void setElementsSort(int elementsSort) {
            mElementsSort = elementsSort;
        }

        public TitleBean getMainTitle() {
            return mMainTitle;
        }

        public void setMainTitle(TitleBean mainTitle) {
            mMainTitle = mainTitle;
        }

        public TitleBean getSubTitle() {
            return mSubTitle;
        }

        public void setSubTitle(TitleBean subTitle) {
            mSubTitle = subTitle;
        }

        public LogoUrlBean getLogoUrl() {
            return mLogoUrl;
        }

        public void setLogoUrl(LogoUrlBean logoUrl) {
            mLogoUrl = logoUrl;
        }

        public boolean isCheckLogin() {
            return mCheckLogin;
        }

        public void setCheckLogin(boolean checkLogin) {
            mCheckLogin = checkLogin;
        }

        public String getJumpUrl() {
            return mJumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            mJumpUrl = jumpUrl;
        }

        public int getJumpType() {
            return mJumpType;
        }

        public void setJumpType(int jumpType) {
            mJumpType = jumpType;
        }

        public String getEventTrackingId() {
            return mEventTrackingId;
        }

        public void setEventTrackingId(String eventTrackingId) {
            mEventTrackingId = eventTrackingId;
        }

        public int getRedDotType() {
            return mRedDotType;
        }

        public void setRedDotType(int redDotType) {
            mRedDotType = redDotType;
        }
    }

    @Keep
    public static class TitleBean {
        /**
         * en : Title1
         */

        @SerializedName("en")
        private String mEn;

        /**
         * The keys zhCHT and zhCHS are case-sensitive and must match the JSON exactly.
         */
        @SerializedName("zhCHT")
        private String mZhCHT;

        @SerializedName("zhCHS")
        private String mZhCHS;

        public String getZhCHT() {
            return mZhCHT;
        }

        public void setZhCHT(String zhCHT) {
            mZhCHT = zhCHT;
        }

        public String getZhCHS() {
            return mZhCHS;
        }

        public void setZhCHS(String zhCHS) {
            mZhCHS = zhCHS;
        }

        public String getEn() {
            return mEn;
        }

        public void setEn(String en) {
            mEn = en;
        }

        // 2: traditional Chinese, 1: simplified Chinese, otherwise English
        public String getText() {
            // Global.getAppLangType() is called once for each branch tested, so up to twice per
            // call. The chosen field is returned even when it is null, with no fallback: language
            // type 1 with only en in the JSON gives null.
            if (Global.getAppLangType() == 2) {
                return getZhCHT();
            } else if (Global.getAppLangType() == 1) {
                return getZhCHS();
            } else {
                return getEn();
            }
        }
    }

    /**
     * The white and black URLs are kept separately from the three language logos, and
     * getLogoByLanguage never reads them.
     */
    @Keep
    public static class LogoUrlBean {
        /**
         * white : imgUrl1
         * black : imgUrlBlack
         * hkLogo : null
         * enLogo : null
         * cnLogo : null
         */

        @SerializedName("white")
        private String mWhite;

        @SerializedName("black")
        private String mBlack;

        @SerializedName("hkLogo")
        private String mHkLogo;

        @SerializedName("enLogo")
        private String mEnLogo;

        @SerializedName("cnLogo")
        private String mCnLogo;

        public String getWhite() {
            return mWhite;
        }

        public void setWhite(String white) {
            mWhite = white;
        }

        public String getBlack() {
            return mBlack;
        }

        public void setBlack(String black) {
            mBlack = black;
        }

        public String getHkLogo() {
            return mHkLogo;
        }

        public void setHkLogo(String hkLogo) {
            mHkLogo = hkLogo;
        }

        public String getEnLogo() {
            return mEnLogo;
        }

        public void setEnLogo(String enLogo) {
            mEnLogo = enLogo;
        }

        public String getCnLogo() {
            return mCnLogo;
        }

        public void setCnLogo(String cnLogo) {
            mCnLogo = cnLogo;
        }

        // 2: traditional Chinese, 1: simplified Chinese, otherwise English
        public String getLogoByLanguage() {
            // Maps type 2 to hkLogo and type 1 to cnLogo; any other type, 0 or 3 for instance,
            // gives enLogo. The sample above shows all three logos as null, and in that case this
            // returns null whatever the language.
            if (Global.getAppLangType() == 2) {
                return getHkLogo();
            } else if (Global.getAppLangType() == 1) {
                return getCnLogo();
            } else {
                return getEnLogo();
            }
        }
    }
}
