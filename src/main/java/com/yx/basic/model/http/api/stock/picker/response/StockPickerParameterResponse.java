/*
 * Holds the picker's parameter groups as Gson parses them from the groups key; the list stays null
 * when that key is absent.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StockPickerParameterResponse {

    @SerializedName("groups")
    private List<GroupsBean> mGroups;

    public List<GroupsBean> getGroups() {
        return mGroups;
    }

    public void setGroups(List<GroupsBean> groups) {
        mGroups = groups;
    }


}
