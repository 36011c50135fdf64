/*
 * Wraps the list from the composition-change request. Each entry is a
 * UsEtfProfileResponse.ElementChangeInfoBean, so the fields on that class shape both this list and
 * the US profile's change list.
 */
package com.yx.basic.model.http.api.profile.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class EtfCompositionChangeResponse {
    @SerializedName("list")
    private List<UsEtfProfileResponse.ElementChangeInfoBean> mChangeInfoBeanList;

    public List<UsEtfProfileResponse.ElementChangeInfoBean> getChangeInfoBeanList() {
        return mChangeInfoBeanList;
    }

    public void setChangeInfoBeanList(List<UsEtfProfileResponse.ElementChangeInfoBean> mChangeInfoBeanList) {
        this.mChangeInfoBeanList = mChangeInfoBeanList;
    }
}
