/*
 * Holds one batch of NewsFlash items from newsletter_list together with the offset key. mOffset is
 * an int that reads 0 when absent, so a missing offset and a real zero look the same.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.NewsFlash;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class NewsFlashListResponse {
    @SerializedName("newsletter_list")
    private List<NewsFlash> mNewsFlashList;

    @SerializedName("offset")
    private int mOffset;

    public List<NewsFlash> getNewsFlashList() {
        return mNewsFlashList;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setNewsFlashList(List<NewsFlash> mNewsFlashList) {
        this.mNewsFlashList = mNewsFlashList;
    }

    public void setOffset(int mOffset) {
        this.mOffset = mOffset;
    }
}
