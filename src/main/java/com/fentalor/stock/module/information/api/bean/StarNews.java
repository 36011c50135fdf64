/*
 * Holds a Gson-bound news entry with title, source, release time, id, jump type and image URLs,
 * plus a selection flag set through setSelected. No value is derived: each accessor returns or
 * stores its field unchanged.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StarNews {
    //标题
    @SerializedName("title")
    private String mTitle;
    //资讯来源
    @SerializedName("source")
    private String mSource;

    //发布时间
    @SerializedName("release_time")
    private long mPublishTime;
    //资讯ID
    @SerializedName("newsid")
    private String mNewsId;
    //跳转类型
    @SerializedName("jump_type")
    private int mSkipType;
    //图片地址列表
    @SerializedName("picture_url")
    private List<String> mImageUrl;
    //是否选中
    private boolean mIsSelected;

    /**
     * picture_url must be a JSON array here; unlike NewsBean, a plain string in that key makes
     * Gson fail with a syntax error.
     */
    public List<String> getImageUrl() {
        return mImageUrl;
    }

    public String getNewsId() {
        return mNewsId;
    }

    /**
     * Returned as received, without the scaling by 1000 that NewsFlash applies.
     */
    public long getPublishTime() {
        return mPublishTime;
    }

    public int getSkipType() {
        return mSkipType;
    }

    public String getSource() {
        return mSource;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setImageUrl(List<String> imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setNewsId(String newsId) {
        mNewsId = newsId;
    }

    public void setPublishTime(long publishTime) {
        mPublishTime = publishTime;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public void setSkipType(int skipType) {
        mSkipType = skipType;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
