/*
 * Gson model holding the list of Long values under the JSON key list, which stays null when that
 * key is absent.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StaticDaysResponse {
    @SerializedName("list")
    private List<Long> mList;

    public List<Long> getList() {
        return mList;
    }

    public void setList(List<Long> list) {
        mList = list;
    }
}
