/*
 * Wraps the list from the composition request in UsEtfProfileResponse.ElementInfoBean entries, the
 * same type the US profile's elementInfo uses; a missing list key leaves it null.
 */
package com.yx.basic.model.http.api.profile.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class EtfCompositionResponse {
    @SerializedName("list")
    private List<UsEtfProfileResponse.ElementInfoBean> mInfoBeans;

    public List<UsEtfProfileResponse.ElementInfoBean> getInfoBeans() {
        return mInfoBeans;
    }

    public void setInfoBeans(List<UsEtfProfileResponse.ElementInfoBean> mInfoBeans) {
        this.mInfoBeans = mInfoBeans;
    }
}
