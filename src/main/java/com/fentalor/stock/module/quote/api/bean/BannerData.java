/*
 * Describes one carousel banner as bound from JSON: its id, name, title, type, position, picture,
 * tag, a jump address and an optional related news item with its jump mode. Values are only stored
 * and returned; nothing here decides what a tap opens, though newsJumpType together with newsId
 * and the jump address carries the data for that choice. Because the class is annotated @Keep, a
 * shrinker leaves the class and its members in place.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 轮播对象
 */
@Keep
public class BannerData {
    /**
     * 广告ID
     */
    @SerializedName("banner_id")
    private String bannerId;
    /**
     * 广告名称
     */
    @SerializedName("ad_name")
    private String adName;
    /**
     * 广告标题
     */
    @SerializedName("banner_title")
    private String bannerTitle;
    /**
     * 广告跳转链接
     */
    @SerializedName("jump_url")
    private String stepUrl;
    /**
     * 广告类型
     */
    @SerializedName("ad_type")
    private String adType;
    /**
     * 广告位置
     */
    @SerializedName("ad_pos")
    private int adPos;
    /**
     * 图片url
     */
    @SerializedName("picture_url")
    private String pictureUrl;
    /**
     * 标签
     */
    @SerializedName("tag")
    private String tag;


    /**
     * 新闻ID
     */
    @SerializedName("news_id")
    private String newsId;


    /**
     * 新闻跳转模式 1站内新闻跳转，2站内网页跳转，3站外输入链接跳转
     */
    @SerializedName("news_jump_type")
    private int newsJumpType;

    /**
     * Every field maps to a snake_case JSON key through @SerializedName. Renaming a Java field is
     * harmless, but changing an alias breaks binding.
     */
    public String getAdName() {
        return adName;
    }

    /**
     * Int position; 0 when the ad_pos key is missing.
     */
    public int getAdPos() {
        return adPos;
    }

    public String getAdType() {
        return adType;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    /**
     * Null when the banner carries no news item, since Gson leaves fields for absent keys unset.
     */
    public String getNewsId() {
        return newsId;
    }

    /**
     * Returns 0 when the key is absent, which matches none of the three documented jump modes.
     */
    public int getNewsJumpType() {
        return newsJumpType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Reads the value bound from the jump_url key; the Java name differs from the JSON key, so
     * trace the server field by its key.
     */
    public String getStepUrl() {
        return stepUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAdPos(int adPos) {
        this.adPos = adPos;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsJumpType(int newsJumpType) {
        this.newsJumpType = newsJumpType;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Sets the same field that jump_url fills, so a value written here replaces the server's jump
     * address.
     */
    public void setStepUrl(String stepUrl) {
        this.stepUrl = stepUrl;
    }


    public void setTag(String tag) {
        this.tag = tag;
    }
}
