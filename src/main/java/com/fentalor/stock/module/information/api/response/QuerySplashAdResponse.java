/*
 * Reads the splashscreen_list key into a list of AdBase entries. The list keeps the reply's order
 * and is null when the key is absent.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.AdBase;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class QuerySplashAdResponse {

    @SerializedName("splashscreen_list")
    private List<AdBase> adBasesList;

    public List<AdBase> getAdBasesList() {
        return adBasesList;
    }

    public void setAdBasesList(List<AdBase> adBasesList) {
        this.adBasesList = adBasesList;
    }
}
