/*
 * Gson model for a daily_show_list of DailyShow items with two int type codes, daily_type and
 * pre_daily_type, mapped onto fields whose Java names differ from the keys.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.DailyShow;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class DailyShowResponse {
    @SerializedName("daily_show_list")
    private List<DailyShow> mDailyShowList;
    /**
     * Gson builds this class through its implicit no-arg constructor, so the initializers run and
     * a missing daily_type or pre_daily_type key leaves the value at 1 rather than 0.
     */
    @SerializedName("daily_type")
    private int mDailyShowType = 1;
    /**
     * The key is pre_daily_type while the Java names say LastDailyShowType; both refer to this one
     * field.
     */
    @SerializedName("pre_daily_type")
    private int mLastDailyShowType = 1;

    public List<DailyShow> getDailyShowList() {
        return mDailyShowList;
    }

    public int getDailyShowType() {
        return mDailyShowType;
    }

    public int getLastDailyShowType() {
        return mLastDailyShowType;
    }

    public void setDailyShowList(List<DailyShow> list) {
        mDailyShowList = list;
    }

    public void setDailyShowType(int type) {
        mDailyShowType = type;
    }

    public void setLastDailyShowType(int type) {
        mLastDailyShowType = type;
    }
}
