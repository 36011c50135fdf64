/*
 * Holds the unexpired notes from the unexpired-note endpoint; each item has only content and an
 * id, under the same eventId key name that EventCLoseRequest uses.
 */
package com.yx.basic.model.http.api.event.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 事件通知返回内容
 */
@Keep
public class EventTipResponse {

    /**
     * Null, not empty, when the noteList key is missing from the response.
     */
    @SerializedName("noteList")
    private List<ListBean> mNoteList;

    public List<ListBean> getNoteList() {
        return mNoteList;
    }

    public void setNoteList(List<ListBean> mNoteList) {
        this.mNoteList = mNoteList;
    }

    @Keep
    public static class ListBean {
        @SerializedName("eventContent")
        private String mEventContent;
        @SerializedName("eventId")
        private String mEventId;

        public String getEventContent() {
            return mEventContent;
        }

        public String getEventId() {
            return mEventId;
        }

        public void setEventContent(String mEventContent) {
            this.mEventContent = mEventContent;
        }

        public void setEventId(String mEventId) {
            this.mEventId = mEventId;
        }
    }


}
