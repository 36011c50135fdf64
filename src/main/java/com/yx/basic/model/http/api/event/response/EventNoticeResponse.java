/*
 * Holds the announcement list decoded from the announcement endpoint. Gson maps the noteList array
 * onto ListBean items, each carrying a detail link, content, date, id and title as plain strings.
 */
package com.yx.basic.model.http.api.event.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 公告信息列表返回内容
 */
@Keep
public class EventNoticeResponse {

    /**
     * If the JSON has no noteList key, this stays null rather than becoming an empty list, so
     * callers must check it before iterating.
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
        @SerializedName("detailUrl")
        private String mDetailUrl;
        @SerializedName("eventContent")
        private String mEventContent;
        /**
         * The date is kept as raw text. A JSON number sent here is still read, because Gson's
         * string adapter turns it into its digits.
         */
        @SerializedName("eventDate")
        private String mEventDate;
        @SerializedName("eventId")
        private String mEventId;
        @SerializedName("eventTitle")
        private String mEventTitle;

        public String getDetailUrl() {
            return mDetailUrl;
        }

        public String getEventContent() {
            return mEventContent;
        }

        public String getEventDate() {
            return mEventDate;
        }

        public String getEventId() {
            return mEventId;
        }

        public String getEventTitle() {
            return mEventTitle;
        }

        public void setDetailUrl(String mDetailUrl) {
            this.mDetailUrl = mDetailUrl;
        }

        public void setEventContent(String mEventContent) {
            this.mEventContent = mEventContent;
        }

        public void setEventDate(String mEventDate) {
            this.mEventDate = mEventDate;
        }

        public void setEventId(String mEventId) {
            this.mEventId = mEventId;
        }

        public void setEventTitle(String mEventTitle) {
            this.mEventTitle = mEventTitle;
        }
    }
}
