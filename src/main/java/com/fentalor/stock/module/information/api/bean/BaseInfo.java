/*
 * Base news model holding a tag and title parsed by Gson plus a local collect flag, layered on
 * NewsStatus. It is marked Serializable so it and its subclasses can be passed as serialized
 * objects.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.fentalor.stock.bean.NewsStatus;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 资讯基类
 */
@Keep
public class BaseInfo extends NewsStatus implements Serializable {

    @SerializedName("tag")
    protected String mTag;

    @SerializedName("title")
    protected String mTitle;

    private boolean mIsCollect;

    public String getTag() {
        return mTag;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isCollect() {
        return mIsCollect;
    }

    public void setCollect(boolean collect) {
        mIsCollect = collect;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
