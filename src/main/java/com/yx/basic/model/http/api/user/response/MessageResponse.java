/*
 * Carries a server message list and turns it into app Message beans. Gson fills mMessageList from
 * the "list" key. toTextMessageList then copies each ResponseMessage into a new Message and
 * attaches a MessageStrategy. ResponseMessage builds that strategy on first request by parsing the
 * JSON text in pushPloy, or in content if pushPloy is empty, and keeps the result in a transient
 * cache that later calls return. AssetChange and LoginOut are plain holders with no logic.
 */
package com.yx.basic.model.http.api.user.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.bean.Message;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.utils.log.YXLog;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class MessageResponse {

    /**
     * Stays null when the "list" key is absent, which is why toTextMessageList checks for null
     * before looping.
     */
    @SerializedName("list")
    private List<ResponseMessage> mMessageList;

    /**
     * Date-time pattern with a 24-hour clock and seconds.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final String TAG = "MessageResponse";

    public List<ResponseMessage> getMessageList() {
        return mMessageList;
    }

    public void setMessageList(List<ResponseMessage> messageList) {
        mMessageList = messageList;
    }

    /**
     * Always returns a new list and never null, with one Message per entry in the same order.
     * Entries must be non-null, because each one is dereferenced without a check. Calling
     * getCustomContent here parses the strategy JSON and caches it on the ResponseMessage.
     */
    public List<Message> toTextMessageList() {

        List<Message> messages = new ArrayList<>();

        // A null or empty source gives an empty list, so callers can iterate without a null check.
        if (mMessageList == null || mMessageList.isEmpty()) return messages;

        for (ResponseMessage responseMessage : mMessageList) {

            Message message = new Message();
            message.setMsgId(responseMessage.getMsgId());

            message.setTitle(responseMessage.getTitle());
            message.setMsgType(responseMessage.getMsgType());
            // The group name and the time below both take the createTime text.
            message.setGroupName(responseMessage.getCreateTime());
            message.setTime(responseMessage.getCreateTime());
            message.setContent(responseMessage.getContent());
            // May attach null when both pushPloy and content are empty, or when parsing throws.
            message.setMessageStrategy(responseMessage.getCustomContent());
            messages.add(message);

        }

        return messages;
    }

    /**
     * Holds a sub-account number and a list of integer API types, with no derived values.
     */
    @Keep
    public static class AssetChange {
        private int subAccount;
        private List<Integer> apiType;

        public int getSubAccount() {
            return subAccount;
        }

        public void setSubAccount(int subAccount) {
            this.subAccount = subAccount;
        }

        public List<Integer> getApiType() {
            return apiType;
        }

        public void setApiType(List<Integer> apiType) {
            this.apiType = apiType;
        }
    }

    @Keep
    public static class ResponseMessage {

        /**
         * Gson accepts the lower-case key or the capitalised alternate for this field, and the
         * same pairing applies to the next eight fields.
         */
        @SerializedName(value = "content", alternate = "Content")
        private String mContent;
        @SerializedName(value = "title", alternate = "Title")
        private String mTitle;
        @SerializedName(value = "msgId", alternate = "MsgId")
        private String mMsgId;
        @SerializedName(value = "msgType", alternate = "MsgType")
        private int mMsgType;
        @SerializedName(value = "uuId", alternate = "Uuid")
        private String mUuid;
        @SerializedName(value = "app", alternate = "App")
        private String mApp;
        @SerializedName(value = "platform", alternate = "Platform")
        private String mPlatform;
        @SerializedName(value = "contentType", alternate = "ContentType")
        private String mContentType;
        @SerializedName(value = "pushType", alternate = "PushType")
        private int mPushType;

        /**
         * Raw JSON text of the strategy under the "pushPloy" key, parsed on demand by
         * getCustomContent.
         */
        @SerializedName(value = "pushPloy")
        private String mCustomContent;

        @SerializedName(value = "createTime")
        private String createTime;

        @SerializedName(value = "startTime")
        private String startTime;

        @SerializedName(value = "endTime")
        private String endTime;

        /**
         * Cache for the parsed strategy. Being transient, Gson neither reads nor writes it, so
         * only pushPloy travels in JSON.
         */
        private transient MessageStrategy mMessageStrategy;

        public String getContent() {
            return mContent;
        }

        public String getMsgId() {
            return mMsgId;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getUuid() {
            return mUuid;
        }

        public String getApp() {
            return mApp;
        }

        public String getPlatform() {
            return mPlatform;
        }

        public String getContentType() {
            return mContentType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getMsgType() {
            return mMsgType;
        }

        public int getPushType() {
            return mPushType;
        }

        /**
         * Returns the cached strategy when one exists. Otherwise it parses pushPloy, or falls back
         * to content when pushPloy is empty. For example, an empty pushPloy with JSON object text
         * in content yields a strategy parsed from content. A null result is not cached, so each
         * later call tries to parse again.
         */
        public MessageStrategy getCustomContent() {
            if (mMessageStrategy != null) return mMessageStrategy;

            try {
                if (!TextUtils.isEmpty(mCustomContent)) {
                    mMessageStrategy = SingleManager.getGson().fromJson(mCustomContent, MessageStrategy.class);

                } else if (!TextUtils.isEmpty(mContent)) {
                    mMessageStrategy = SingleManager.getGson().fromJson(mContent, MessageStrategy.class);
                }
            } catch (Exception e) {
                // Parse errors are logged and swallowed. The field keeps its previous value, null
                // here, which is what gets returned.
                YXLog.e(TAG, e);
            }

            return mMessageStrategy;
        }


        public void setContent(String content) {
            mContent = content;
        }

        public void setMsgId(String msgId) {
            mMsgId = msgId;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setUuid(String uuid) {
            mUuid = uuid;
        }

        public void setApp(String app) {
            mApp = app;
        }

        public void setPlatform(String platform) {
            mPlatform = platform;
        }

        public void setContentType(String contentType) {
            mContentType = contentType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setMsgType(int msgType) {
            mMsgType = msgType;
        }

        public void setPushType(int pushType) {
            mPushType = pushType;
        }

        /**
         * Changes only the raw text. A strategy already cached by getCustomContent is not cleared
         * and is still returned.
         */
        public void setCustomContent(String customContent) {
            mCustomContent = customContent;
        }

        /**
         * Stores the strategy as JSON text and replaces any cached mMessageStrategy, so
         * getCustomContent returns the new object.
         */
        public void setCustomContent(MessageStrategy customContent) {
            mCustomContent = SingleManager.getGson().toJson(customContent);
            mMessageStrategy = customContent;
        }

        /**
         * Sets only the cache. pushPloy keeps its old text, so serialising this object writes the
         * old strategy while getCustomContent returns this one.
         */
        public void setMessageStrategy(MessageStrategy strategy) {
            mMessageStrategy = strategy;
        }
    }

    /**
     * Public fields bound to the "sessionId" and "message" keys.
     */
    @Keep
    public static class LoginOut {
        @SerializedName(value = "sessionId")
        public String sessionId;
        @SerializedName(value = "message")
        public String message;
    }

}
