/*
 * Gson maps the "recommend_list" key onto recommendList, a list of RecommendNewStock entries. The
 * getter and setter return and replace it without copying.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.api.bean.RecommendNewStock;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class NewStockRecommendResponse {
    @SerializedName("recommend_list")
    private List<RecommendNewStock> recommendList;

    public List<RecommendNewStock> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<RecommendNewStock> recommendList) {
        this.recommendList = recommendList;
    }
}
