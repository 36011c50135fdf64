/*
 * Wraps a list of sync ids for a condition info query.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class QueryConditionInfoReq {
    /**
     * The annotation fixes the JSON key as syncIdList even if the field is renamed. The setter
     * keeps the caller's list object itself, so later changes to that list show up here.
     */
    @SerializedName("syncIdList")
    List<String> syncIdList;

    public List<String> getSyncIdList() {
        return syncIdList;
    }

    public void setSyncIdList(List<String> syncIdList) {
        this.syncIdList = syncIdList;
    }
}
