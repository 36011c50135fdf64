/*
 * Wraps the list of FeatureBean items read from the news_list key; @SerializedName maps that key
 * onto mFeatureBeanList, which is null when the key is absent.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.FeatureBean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class FeatureListResponse {

    @SerializedName("news_list")
    private List<FeatureBean> mFeatureBeanList;

    public List<FeatureBean> getFeatureBeanList() {
        return mFeatureBeanList;
    }

    public void setFeatureBeanList(List<FeatureBean> mFeatureBeanList) {
        this.mFeatureBeanList = mFeatureBeanList;
    }
}
