package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import ybr.aio_2;

/**
 * 资讯基类
 */
@Keep
public class BaseNewsInfo extends BaseInfo {

    // 资讯链接
    @aio_2("link_url")
    protected String mLinkUrl;

    /**
     * Null when the payload has no link_url.
     */
    public String getLinkUrl() {
        return mLinkUrl;
    }


    public void setLinkUrl(String linkUrl) {
        mLinkUrl = linkUrl;
    }

}
