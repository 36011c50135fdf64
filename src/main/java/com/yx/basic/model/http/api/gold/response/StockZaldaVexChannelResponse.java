/*
 * Result of the channel signal check: a date string, two flags and an int signal type. Missing
 * flags decode as false and a missing type as 0, so an empty reply reads as no right and no
 * signal.
 */
package com.yx.basic.model.http.api.gold.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 股票点评是否有ai大主力事件
 */
@Keep
public class StockZaldaVexChannelResponse {

    @SerializedName("date")
    private String mDate;
    @SerializedName("has_right")
    private boolean mHasRight;
    @SerializedName("has_signal")
    private boolean mHasSignal;
    /**
     * 0 also stands for an absent key, so the code cannot tell a missing signal_type from a sent
     * 0.
     */
    @SerializedName("signal_type")
    private int mSignalType;

    public String getDate() {
        return mDate;
    }

    public int getSignalType() {
        return mSignalType;
    }

    public boolean isHasRight() {
        return mHasRight;
    }

    public boolean isHasSignal() {
        return mHasSignal;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public void setHasRight(boolean mHasRight) {
        this.mHasRight = mHasRight;
    }

    public void setHasSignal(boolean mHasSignal) {
        this.mHasSignal = mHasSignal;
    }

    public void setSignalType(int mSignalType) {
        this.mSignalType = mSignalType;
    }
}
