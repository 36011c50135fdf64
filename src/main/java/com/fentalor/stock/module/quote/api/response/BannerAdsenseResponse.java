/*
 * Response holding a list of banner entries: the outer class exposes that list, and each nested
 * BannerBean keeps its ad, news, link and image details in m-prefixed private fields with matching
 * accessors. Reading a banner means taking the list from getBannerList, then reading each entry
 * through its getters.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Each private field takes its wire key from its @SerializedName, so renaming a Java field leaves the
 * JSON unchanged.
 */
@Keep
public class BannerAdsenseResponse {

    /**
     * Null when nothing set it; getBannerList hands back this list object itself rather than a
     * copy.
     */
    @SerializedName("banner_list")
    private List<BannerBean> mBannerListBeans;

    @Keep
    public static class BannerBean {

        @SerializedName("ad_name")
        private String mAdName;

        /**
         * The int fields ad_pos, ad_type, banner_id and news_jump_type read as 0 when never set,
         * which looks the same as an explicit 0.
         */
        @SerializedName("ad_pos")
        private int mAdPos;

        @SerializedName("ad_type")
        private int mAdType;

        @SerializedName("banner_id")
        private int mBannerId;

        @SerializedName("banner_title")
        private String mBannerTitle;

        /**
         * Kept as a plain string; no URL parsing or checking happens here.
         */
        @SerializedName("jump_url")
        private String mJumpUrl;

        /**
         * news_id is a string while banner_id is an int, so the two ids cannot be compared without
         * conversion.
         */
        @SerializedName("news_id")
        private String mNewsId;

        @SerializedName("news_jump_type")
        private int mNewsJumpType;

        @SerializedName("picture_url")
        private String mPictureUrl;

        @SerializedName("tag")
        private String mTag;

        /**
         * Accessor names drop the m prefix, so getters and setters read as the key names in camel
         * case.
         */
        public String getAdName() {
            return mAdName;
        }

        public int getAdPos() {
            return mAdPos;
        }

        public int getAdType() {
            return mAdType;
        }

        public int getBannerId() {
            return mBannerId;
        }

        public String getBannerTitle() {
            return mBannerTitle;
        }

        public String getJumpUrl() {
            return mJumpUrl;
        }

        public String getNewsId() {
            return mNewsId;
        }

        public int getNewsJumpType() {
            return mNewsJumpType;
        }

        public String getPictureUrl() {
            return mPictureUrl;
        }

        public String getTag() {
            return mTag;
        }

        /**
         * Setters store the value as given, with no trimming or null check.
         */
        public void setAdName(String adName) {
            mAdName = adName;
        }

        public void setAdPos(int adPos) {
            mAdPos = adPos;
        }

        public void setAdType(int adType) {
            mAdType = adType;
        }

        public void setBannerId(int bannerId) {
            mBannerId = bannerId;
        }

        public void setBannerTitle(String bannerTitle) {
            mBannerTitle = bannerTitle;
        }

        public void setJumpUrl(String jumpUrl) {
            mJumpUrl = jumpUrl;
        }

        public void setNewsId(String newsId) {
            mNewsId = newsId;
        }

        public void setNewsJumpType(int newsJumpType) {
            mNewsJumpType = newsJumpType;
        }

        public void setPictureUrl(String pictureUrl) {
            mPictureUrl = pictureUrl;
        }

        public void setTag(String tag) {
            mTag = tag;
        }
    }

    public List<BannerBean> getBannerList() {
        return mBannerListBeans;
    }

    public void setBannerList(List<BannerBean> bannerListBeans) {
        mBannerListBeans = bannerListBeans;
    }
}
