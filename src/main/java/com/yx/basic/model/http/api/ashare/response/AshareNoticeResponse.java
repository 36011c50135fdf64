/*
 * Wraps a list of announcements from a notice request and adapts each one to the BaseNotice
 * getters. The publish time comes from collect_dt, the title from title_txt and the web address
 * from ann_link. Gson fills the private fields by their @SerializedName keys; other fields such as
 * ann_dt, digest_txt and ann_link_yx are reachable only through their own getters.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareNoticeResponse {

    /**
     * Null until parsed, and it stays null if the list key is absent, so getList can return null.
     */
    @SerializedName("list")
    private List<AshareNotice> list;

    public List<AshareNotice> getList() {
        return list;
    }

    public void setList(List<AshareNotice> list) {
        this.list = list;
    }

    @Keep
    public static class AshareNotice extends BaseNotice{
        @SerializedName("ann_dt")
        private String mAnnDt;
        /**
         * Primitive int: a missing or null ann_id leaves 0.
         */
        @SerializedName("ann_id")
        private int mAnnId;
        @SerializedName("ann_link")
        private String mAnnLink;
        @SerializedName("ann_link_yx")
        private String mAnnLinkYx;
        @SerializedName("collect_dt")
        private String mCollectDt;
        @SerializedName("column_code")
        private String mColumnCode;
        @SerializedName("digest_txt")
        private String mDigestTxt;

        @SerializedName("title_txt")
        private String mTitleTxt;

        public String getAnnDt() {
            return mAnnDt;
        }

        public int getAnnId() {
            return mAnnId;
        }

        public String getAnnLink() {
            return mAnnLink;
        }

        public String getAnnLinkYx() {
            return mAnnLinkYx;
        }

        public String getCollectDt() {
            return mCollectDt;
        }

        public String getColumnCode() {
            return mColumnCode;
        }

        public String getDigestTxt() {
            return mDigestTxt;
        }

        /**
         * Uses the collection date rather than the announcement date ann_dt, so code reading
         * BaseNotice times sees collect_dt.
         */
        @Override
        public String getPublishTime() {
            return getCollectDt();
        }

        @Override
        public String getTitle() {
            return getTitleTxt();
        }

        public String getTitleTxt() {
            return mTitleTxt;
        }

        /**
         * Points to ann_link; this override does not fall back to ann_link_yx.
         */
        @Override
        public String getWebUrl() {
            return getAnnLink();
        }

        public void setAnnDt(String annDt) {
            mAnnDt = annDt;
        }

        public void setAnnId(int annId) {
            mAnnId = annId;
        }

        public void setAnnLink(String annLink) {
            mAnnLink = annLink;
        }

        public void setAnnLinkYx(String annLinkYx) {
            mAnnLinkYx = annLinkYx;
        }

        public void setCollectDt(String collectDt) {
            mCollectDt = collectDt;
        }

        public void setColumnCode(String columnCode) {
            mColumnCode = columnCode;
        }

        public void setDigestTxt(String digestTxt) {
            mDigestTxt = digestTxt;
        }

        public void setTitleTxt(String titleTxt) {
            mTitleTxt = titleTxt;
        }

        /**
         * Ignores the payload and returns a fixed empty string, so every announcement reports the
         * same source.
         */
        @Override
        public String getSource() {
            return "";
        }
    }

}
