/*
 * Banner entry parsed by Gson. It adds an image URL, jump type, jump target and weight to the tag,
 * title and link URL it inherits from BaseNewsInfo.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Banner extends BaseNewsInfo {

    // 图片地址
    @SerializedName("picture_url") private String mImageUrl;

    // 跳转类型
    @SerializedName("jump_type") private int mLinkType;

    /**
     * Read from the "weight" key and only stored and returned here.
     */
    @SerializedName("weight") private int mWeight;

    @SerializedName("jump_target") private String mLinkTarget;

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getLinkTarget() {
        return mLinkTarget;
    }

    public int getLinkType() {
        return mLinkType;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setLinkTarget(String linkTarget) {
        mLinkTarget = linkTarget;
    }

    public void setLinkType(int linkType) {
        mLinkType = linkType;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }
}
