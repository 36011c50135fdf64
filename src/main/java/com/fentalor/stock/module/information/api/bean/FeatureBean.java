/*
 * Special-topic item parsed by Gson, holding release time, title, tag, author id, news id and news
 * type, each read from the key in its @SerializedName. It does not extend BaseInfo, so it declares
 * its own tag and title and has no collect flag or link URL. @Keep keeps the reflection-based
 * mapping working after shrinking.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 专题
 */
@Keep
public class FeatureBean {

    // 发布时间
    @SerializedName("release_time")
    private long mReleaseTime;

    // 标题
    @SerializedName("title") private String mTitle;

    // 信息标签
    @SerializedName("tag")
    private String mTag;

    // 作者身份id
    @SerializedName("author_id")
    private String mAuthorId;

    // 消息id
    @SerializedName("newsid")
    private String mNewsId;

    // 资讯类型
    @SerializedName("news_type")
    private int mNewsType;

    public String getAuthorId() {
        return mAuthorId;
    }

    public String getNewsId() {
        return mNewsId;
    }

    public int getNewsType() {
        return mNewsType;
    }

    public long getReleaseTime() {
        return mReleaseTime;
    }

    public String getTag() {
        return mTag;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setAuthorId(String authorId) {
        mAuthorId = authorId;
    }

    public void setNewsId(String newsId) {
        mNewsId = newsId;
    }

    public void setNewsType(int newsType) {
        mNewsType = newsType;
    }

    public void setReleaseTime(long releaseTime) {
        mReleaseTime = releaseTime;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
