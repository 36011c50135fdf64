/*
 * Adds the link URL read from "link_url" to BaseInfo's tag and title; Banner and DailyShow build
 * on it.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 资讯基类
 */
@Keep
public class BaseNewsInfo extends BaseInfo {

    // 资讯链接
    @SerializedName("link_url")
    protected String mLinkUrl;

    public String getLinkUrl() {
        return mLinkUrl;
    }


    public void setLinkUrl(String linkUrl) {
        mLinkUrl = linkUrl;
    }

}
