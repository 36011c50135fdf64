/*
 * Reads update_count. mUpdateCount starts at 1, so a reply without the key yields 1 rather than 0.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RoundSowingCheckResponse {

    @SerializedName("update_count")
    private int mUpdateCount = 1;

    public int getUpdateCount() {
        return mUpdateCount;
    }

    public void setUpdateCount(int mUpdateCount) {
        this.mUpdateCount = mUpdateCount;
    }
}
