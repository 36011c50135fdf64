/*
 * Holds the latest entry of five message categories, read from the JSON keys system, business,
 * stockNotify, news and activity, and reports whether any of them is flagged as new.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MessageCenterResponse {
    @SerializedName("system")
    private MessageLatestResponse mSystemNotice;//系统通知
    @SerializedName("business")
    private MessageLatestResponse mBussinessTips;//交易提醒
    @SerializedName("stockNotify")
    private MessageLatestResponse mStockNotify;//股票动态
    @SerializedName("news")
    private MessageLatestResponse mNews;//资讯快报
    @SerializedName("activity")
    private MessageLatestResponse mBestActivities;//活动推荐

    /**
     * Checks the categories in order and returns true at the first non-null one whose newFlag is
     * 1; null categories are skipped, so an all-null response gives false.
     */
    public boolean hasNewMessage() {
        if(mSystemNotice != null && mSystemNotice.hasNewFlag()) return true;
        if(mBussinessTips != null && mBussinessTips.hasNewFlag()) return true;
        if(mStockNotify != null && mStockNotify.hasNewFlag()) return true;
        if(mNews != null && mNews.hasNewFlag()) return true;
        if(mBestActivities != null && mBestActivities.hasNewFlag()) return true;
        return false;
    }

    @Keep
    public static class MessageLatestResponse extends MessageResponse.ResponseMessage {

        @SerializedName("newFlag")
        private int mNewFlag; // 新消息标志，1 表示有新消息

        public int getNewFlag() {
            return mNewFlag;
        }

        public boolean hasNewFlag() {
            // Only exactly 1 counts: 0, 2 or a missing key (left at 0) all give false.
            return mNewFlag == 1;
        }

        public void setNewFlag(int mNewFlag) {
            this.mNewFlag = mNewFlag;
        }
    }
}
