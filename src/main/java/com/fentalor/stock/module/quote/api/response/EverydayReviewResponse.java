/*
 * Holds one review record: text fields for the auditor, closing abstract and release date, and int
 * fields for ids, market type, region and status. Each private m-prefixed field is bound to its
 * key by annotation and exposed through a getter and setter.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 每日回顾返回类
 */
@Keep
public class EverydayReviewResponse {
    // 审核人
    @SerializedName("auditor")
    private String mAuditor;
    // 收盘每日回顾
    @SerializedName("closeAbstract")
    private String mCloseAbstract;
    // 配置ID
    @SerializedName("configId")
    private int mConfigId;
    // id
    @SerializedName("id")
    private int mId;
    // 市场类型
    @SerializedName("marketType")
    private int mMarketType;
    /**
     * Release date, kept as a string, so no date parsing happens here.
     */
    @SerializedName("releaseDate")
    private String mReleaseDate;
    // 发布地区
    @SerializedName("releaseRegion")
    private int mReleaseRegion;
    // 状态
    @SerializedName("status")
    private int mStatus;

    /**
     * Each field maps through @SerializedName to a key equal to its name without the m prefix.
     */
    public String getAuditor() {
        return mAuditor;
    }

    public String getCloseAbstract() {
        return mCloseAbstract;
    }

    /**
     * The int fields read as 0 when never set, which looks the same as an explicit 0.
     */
    public int getConfigId() {
        return mConfigId;
    }

    /**
     * id and configId are separate ints; the class never links one to the other.
     */
    public int getId() {
        return mId;
    }

    public int getMarketType() {
        return mMarketType;
    }

    public String getReleaseDate() {
        return mReleaseDate;
    }

    public int getReleaseRegion() {
        return mReleaseRegion;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Setters store values as given, with no null check or validation.
     */
    public void setAuditor(String auditor) {
        mAuditor = auditor;
    }

    public void setCloseAbstract(String closeAbstract) {
        mCloseAbstract = closeAbstract;
    }

    public void setConfigId(int configId) {
        mConfigId = configId;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setMarketType(int marketType) {
        mMarketType = marketType;
    }

    /**
     * Accepts any string; callers must parse it themselves if they need a date.
     */
    public void setReleaseDate(String releaseDate) {
        mReleaseDate = releaseDate;
    }

    public void setReleaseRegion(int releaseRegion) {
        mReleaseRegion = releaseRegion;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
