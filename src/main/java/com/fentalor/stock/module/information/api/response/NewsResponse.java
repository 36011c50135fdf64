/*
 * Base shape for news list replies: the news_list key becomes mNewsBeanList. OptionalNewsResponse,
 * RecommendNewsResponse and RecommendNewsFlashResponse extend it and inherit this mapping.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.NewsBean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class NewsResponse {
    @SerializedName("news_list")
    private List<NewsBean> mNewsBeanList;

    public List<NewsBean> getNewsBeanList() {
        return mNewsBeanList;
    }

    public void setNewsBeanList(List<NewsBean> mNewsBeanList) {
        this.mNewsBeanList = mNewsBeanList;
    }
}
