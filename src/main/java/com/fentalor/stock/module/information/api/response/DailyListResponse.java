/*
 * Gson model holding the daily_list array of DailyReadNews. The m-prefixed field is tied to that
 * key by @SerializedName, and the list is null if the key is absent.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.DailyReadNews;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class DailyListResponse {
    @SerializedName("daily_list")
    private List<DailyReadNews> mDailyList;

    public List<DailyReadNews> getDailyList() {
        return mDailyList;
    }

    public void setDailyList(List<DailyReadNews> list) {
        mDailyList = list;
    }
}
