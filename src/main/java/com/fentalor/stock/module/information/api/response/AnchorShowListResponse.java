/*
 * Gson model for a list of shows. The top level holds show_list and total, and each ShowListBean
 * nests an AnchorBean, a CoverImagesBean, a ShowUrlsBean that wraps a list of ShowUrlBean, and a
 * TagBean. Every field carries @SerializedName, so the JSON keys stay fixed even though the Java
 * names use an m prefix, and @Keep on each nested class keeps shrinking from renaming or removing
 * it.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AnchorShowListResponse {
    /**
     * These are mutable static ints, not final, so they are not compile-time constants and cannot
     * be used as switch case labels; the numeric order also differs from the declaration order,
     * with ONLINE at 2 and OFFLINE at 3.
     */
    public static int STATUS_SHOW_ALL = 0;
    public static int STATUS_SHOW_CREATED = 1;
    public static int STATUS_SHOW_OFFLINE = 3;
    public static int STATUS_SHOW_ONLINE = 2;
    /**
     * Null when the key is absent, because Gson leaves missing fields at their Java defaults.
     */
    @SerializedName("show_list")
    private List<ShowListBean> mShowList;
    /**
     * Read from JSON separately from show_list, so it need not equal show_list.size().
     */
    @SerializedName("total")
    private int mTotal;

    /**
     * Anchor profile nested inside a show. Its anchor_id and the show's own anchor_id are separate
     * JSON fields, each filled only if present.
     */
    @Keep
    public static class AnchorBean {
        @SerializedName("anchor_id")
        private String mAnchorId;
        @SerializedName("anchor_uid")
        private String mAnchorUid;
        @SerializedName("image_url")
        private String mImageUrl;
        @SerializedName("introduce")
        private String mIntroduce;
        @SerializedName("nick_name")
        private String mNickName;

        public String getAnchorId() {
            return this.mAnchorId;
        }

        public String getAnchorUid() {
            return this.mAnchorUid;
        }

        public String getImageUrl() {
            return this.mImageUrl;
        }

        public String getIntroduce() {
            return this.mIntroduce;
        }

        public String getNickName() {
            return this.mNickName;
        }

        public void setAnchorId(String anchorId) {
            this.mAnchorId = anchorId;
        }

        public void setAnchorUid(String anchorUid) {
            this.mAnchorUid = anchorUid;
        }

        public void setImageUrl(String imageUrl) {
            this.mImageUrl = imageUrl;
        }

        public void setIntroduce(String introduce) {
            this.mIntroduce = introduce;
        }

        public void setNickName(String nickName) {
            this.mNickName = nickName;
        }
    }

    /**
     * cover_images is an object that wraps the image array rather than the array itself, so
     * callers go through getCoverImages().getImage(), and either step can return null.
     */
    @Keep
    public static class CoverImagesBean {
        @SerializedName("image")
        private List<String> mImage;

        public List<String> getImage() {
            return this.mImage;
        }

        public void setImage(List<String> list) {
            this.mImage = list;
        }
    }

    @Keep
    public static class ShowListBean {
        @SerializedName("anchor")
        private AnchorBean mAnchor;
        @SerializedName("anchor_id")
        private String mAnchorId;
        @SerializedName("comment_count")
        private int mCommentCount;
        @SerializedName("cover_images")
        private CoverImagesBean mCoverImages;
        /**
         * Held as an int, unlike mId which is a long, so it holds values only up to
         * Integer.MAX_VALUE.
         */
        @SerializedName("create_time")
        private int mCreateTime;
        @SerializedName("id")
        private long mId;
        /**
         * show_urls is an object wrapping a show_url array; reaching an entry takes
         * getShowUrls().getShowUrl().get(i).
         */
        @SerializedName("show_urls")
        private ShowUrlsBean mShowUrls;
        @SerializedName("status")
        private int mStatus;
        @SerializedName("tag")
        private TagBean mTag;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("view_count")
        private int mViewCount;

        public AnchorBean getAnchor() {
            return this.mAnchor;
        }

        public String getAnchorId() {
            return this.mAnchorId;
        }

        public int getCommentCount() {
            return this.mCommentCount;
        }

        public CoverImagesBean getCoverImages() {
            return this.mCoverImages;
        }

        public int getCreateTime() {
            return this.mCreateTime;
        }

        public long getId() {
            return this.mId;
        }

        public ShowUrlsBean getShowUrls() {
            return this.mShowUrls;
        }

        public int getStatus() {
            return this.mStatus;
        }

        public TagBean getTag() {
            return this.mTag;
        }

        public String getTitle() {
            return this.mTitle;
        }

        public int getViewCount() {
            return this.mViewCount;
        }

        public void setAnchor(AnchorBean anchorBean) {
            this.mAnchor = anchorBean;
        }

        public void setAnchorId(String anchorId) {
            this.mAnchorId = anchorId;
        }

        public void setCommentCount(int commentCount) {
            this.mCommentCount = commentCount;
        }

        public void setCoverImages(CoverImagesBean coverImagesBean) {
            this.mCoverImages = coverImagesBean;
        }

        public void setCreateTime(int createTime) {
            this.mCreateTime = createTime;
        }

        public void setId(long id) {
            this.mId = id;
        }

        public void setShowUrls(ShowUrlsBean showUrlsBean) {
            this.mShowUrls = showUrlsBean;
        }

        public void setStatus(int status) {
            this.mStatus = status;
        }

        public void setTag(TagBean tagBean) {
            this.mTag = tagBean;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public void setViewCount(int viewCount) {
            this.mViewCount = viewCount;
        }
    }

    /**
     * One file entry with separate show_url and stream_url strings, plus a create_time of its own
     * that is independent of the enclosing show's create_time.
     */
    @Keep
    public static class ShowUrlBean {
        @SerializedName("create_time")
        private int mCreateTime;
        @SerializedName("duration")
        private int mDuration;
        @SerializedName("file_id")
        private String mFileId;
        @SerializedName("show_url")
        private String mShowUrl;
        /**
         * Held as an int, so values are limited to Integer.MAX_VALUE.
         */
        @SerializedName("size")
        private int mSize;
        @SerializedName("stream_url")
        private String mStreamUrl;

        public int getCreateTime() {
            return this.mCreateTime;
        }

        public int getDuration() {
            return this.mDuration;
        }

        public String getFileId() {
            return this.mFileId;
        }

        public String getShowUrl() {
            return this.mShowUrl;
        }

        public int getSize() {
            return this.mSize;
        }

        public String getStreamUrl() {
            return this.mStreamUrl;
        }

        public void setCreateTime(int createTime) {
            this.mCreateTime = createTime;
        }

        public void setDuration(int duration) {
            this.mDuration = duration;
        }

        public void setFileId(String fileId) {
            this.mFileId = fileId;
        }

        public void setShowUrl(String showUrl) {
            this.mShowUrl = showUrl;
        }

        public void setSize(int size) {
            this.mSize = size;
        }

        public void setStreamUrl(String streamUrl) {
            this.mStreamUrl = streamUrl;
        }
    }

    /**
     * Wrapper whose only field is the show_url array, matching a JSON object nested under
     * show_urls.
     */
    @Keep
    public static class ShowUrlsBean {
        @SerializedName("show_url")
        private List<ShowUrlBean> mShowUrl;

        public List<ShowUrlBean> getShowUrl() {
            return this.mShowUrl;
        }

        public void setShowUrl(List<ShowUrlBean> list) {
            this.mShowUrl = list;
        }
    }

    /**
     * Tag with an int id, whereas shows use a long id and anchors use string ids.
     */
    @Keep
    public static class TagBean {
        @SerializedName("id")
        private int mId;
        @SerializedName("name")
        private String mName;

        public int getId() {
            return this.mId;
        }

        public String getName() {
            return this.mName;
        }

        public void setId(int id) {
            this.mId = id;
        }

        public void setName(String name) {
            this.mName = name;
        }
    }

    /**
     * Returns null if show_list was absent from the JSON.
     */
    public List<ShowListBean> getShowList() {
        return this.mShowList;
    }

    public int getTotal() {
        return this.mTotal;
    }

    public void setShowList(List<ShowListBean> list) {
        this.mShowList = list;
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }
}
