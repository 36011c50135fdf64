/*
 * Maps the collection_list key onto a list of StarNews entries, read and replaced through the
 * getter and setter; the list is null when the key is absent.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.StarNews;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StarListResponse {

    @SerializedName("collection_list")
    private List<StarNews> mStarNewsList;

    public List<StarNews> getStarNewsList() {
        return mStarNewsList;
    }

    public void setStarNewsList(List<StarNews> mStarNewsList) {
        this.mStarNewsList = mStarNewsList;
    }
}
