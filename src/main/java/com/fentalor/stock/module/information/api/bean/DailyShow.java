/*
 * Adds a summary list to BaseNewsInfo, with positional access to its first three entries that
 * falls back to an empty string when an entry is missing.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 每日精读基类
 */
@Keep
public class DailyShow extends BaseNewsInfo {

    // 摘要列表
    @SerializedName("summary")
    protected List<String> mSummary;


    public List<String> getSummary() {
        return mSummary;
    }

    /**
     * getSummary1, getSummary2 and getSummary3 return entries 0, 1 and 2, or "" when the list is
     * null or too short; a two-entry list gives "" from getSummary3.
     */
    public String getSummary1() {
        if (mSummary != null && mSummary.size() > 0) {
            return mSummary.get(0);
        }
        return "";
    }

    public String getSummary2() {
        if (mSummary != null && mSummary.size() > 1) {
            return mSummary.get(1);
        }
        return "";
    }

    public String getSummary3() {
        if (mSummary != null && mSummary.size() > 2) {
            return mSummary.get(2);
        }
        return "";
    }


    public void setSummary(List<String> list) {
        mSummary = list;
    }
}
