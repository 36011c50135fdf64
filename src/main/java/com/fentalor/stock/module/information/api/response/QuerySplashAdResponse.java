package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.AdBase;

import java.util.List;

import serialization.FieldAlias;

/**
 * Splash ads come in under the "splashscreen_list" key.
 */
@Keep
public class QuerySplashAdResponse {

    @FieldAlias("splashscreen_list")
    private List<AdBase> adBasesList;

    public List<AdBase> getAdBasesList() {
        return adBasesList;
    }

    public void setAdBasesList(List<AdBase> adBasesList) {
        this.adBasesList = adBasesList;
    }
}
