/*
 * Response holding an ad name, a guide string and a list of BannerData items, each private
 * m-prefixed or plain field bound to its key by annotation and exposed through getters and
 * setters.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.api.bean.BannerData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class BannerResponse {
    @SerializedName("ad_name")
    private String mAdName;

    /**
     * Unlike its neighbours this field has no m prefix, yet its key is still fixed by the
     * annotation.
     */
    @SerializedName("banner_list")
    private List<BannerData> bannerList;

    @SerializedName("guide")
    private String mGuide;

    public String getAdName() {
        return this.mAdName;
    }

    public List<BannerData> getBannerList() {
        return this.bannerList;
    }

    public String getGuide() {
        return this.mGuide;
    }

    public void setAdName(String adName) {
        this.mAdName = adName;
    }

    public void setBannerList(List<BannerData> bannerList) {
        this.bannerList = bannerList;
    }

    public void setGuide(String guide) {
        this.mGuide = guide;
    }
}
