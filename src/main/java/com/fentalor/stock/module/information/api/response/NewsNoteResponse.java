/*
 * Maps a note_list reply into NoteListBean records. Each record holds a news id, release time,
 * source, title and a nested list of StockListBean code and name pairs. @SerializedName ties each
 * JSON key to an m-prefixed field, so the fields can be renamed freely as long as the annotation
 * values stay.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class NewsNoteResponse {

    @SerializedName("note_list")
    private List<NoteListBean> mNoteList;

    public List<NoteListBean> getNoteList() {
        return mNoteList;
    }

    public void setNoteList(List<NoteListBean> mNoteList) {
        this.mNoteList = mNoteList;
    }

    @Keep
    public static class NoteListBean {
        @SerializedName("news_id")
        private String mNewsId;

        /**
         * An int that reads 0 when absent. A release_time number above 2147483647 in the reply
         * makes Gson fail the whole parse instead of truncating the value.
         */
        @SerializedName("release_time")
        private int mReleaseTime;

        @SerializedName("source")
        private String mSource;

        /**
         * May be null or empty; each entry holds a code string and a name string, and either may
         * be null.
         */
        @SerializedName("stock_list")
        private List<StockListBean> mStockList;

        @SerializedName("title")
        private String mTitle;

        public String getNewsId() {
            return mNewsId;
        }

        public int getReleaseTime() {
            return mReleaseTime;
        }

        public String getSource() {
            return mSource;
        }

        public List<StockListBean> getStockList() {
            return mStockList;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setNewsId(String mNewsId) {
            this.mNewsId = mNewsId;
        }

        public void setReleaseTime(int mReleaseTime) {
            this.mReleaseTime = mReleaseTime;
        }

        public void setSource(String mSource) {
            this.mSource = mSource;
        }

        public void setStockList(List<StockListBean> mStockList) {
            this.mStockList = mStockList;
        }

        public void setTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        /**
         * Stock reference inside a note. The code is kept as a string, so codes with leading zeros
         * pass through unchanged.
         */
        @Keep
        public static class StockListBean {
            @SerializedName("code")
            private String mStockCode;

            @SerializedName("name")
            private String mStockName;

            public String getStockCode() {
                return mStockCode;
            }

            public String getStockName() {
                return mStockName;
            }

            public void setStockCode(String mStockCode) {
                this.mStockCode = mStockCode;
            }

            public void setStockName(String mStockName) {
                this.mStockName = mStockName;
            }
        }
    }
}
