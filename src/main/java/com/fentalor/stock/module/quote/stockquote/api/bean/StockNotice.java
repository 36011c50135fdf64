/*
 * Maps one announcement record from JSON onto fields whose Java names often differ from their
 * keys. It implements four BaseNotice getters (source, title, web URL and publish time). All other
 * members are plain accessors, with no parsing or validation.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

import com.yx.basic.model.http.api.ashare.response.BaseNotice;

import com.google.gson.annotations.SerializedName;

/**
 * Describe: 股票公告
 */
@Keep
public class StockNotice extends BaseNotice {
    /**
     * Filled from the "symbol" key, separate from mStockCode, which comes from "secu_code". getId
     * and getStockCode therefore return different values.
     */
    @SerializedName("symbol")
    private String mId;
    @SerializedName("chs_name")
    private String mStockFullCnName;
    @SerializedName("info_title")
    private String mTitle;
    @SerializedName("content_type")
    private String mContentType;
    @SerializedName("trd_market")
    private int mMarketCode;
    @SerializedName("serial_number")
    private int mSeq;
    /**
     * Comes from the "media" key. getSource returns this, so the BaseNotice source is whatever
     * that key held.
     */
    @SerializedName("media")
    private String mSource;
    /**
     * Stored as the raw string received. getPublishTime returns it unparsed, so any date handling
     * happens in callers.
     */
    @SerializedName("info_pub_date")
    private String mPublishTime;
    /**
     * An int code, defaulting to 0 when the key is absent, so a missing value cannot be told apart
     * from a real 0.
     */
    @SerializedName("file_type")
    private int mFileFormat;
    @SerializedName("secu_code")
    private String mStockCode;
    @SerializedName("website")
    private String mWebUrl;
    /**
     * The key is plural, but the value is kept as one String exactly as received. Nothing here
     * splits it.
     */
    @SerializedName("file_names")
    private String mFileName;

    @SerializedName("info_type")
    private int mInfoType;

    @SerializedName("sub_title")
    private String mSubtitle;

    @SerializedName("end_date")
    private String mDeadline;

    /**
     * Stored as received under the "hash_code" key. Nothing in this class computes or compares it.
     */
    @SerializedName("hash_code")
    private String mMd5;

    /**
     * These four getters are the BaseNotice overrides. Their matching setters below are ordinary
     * methods, so only the getters are seen through a BaseNotice reference.
     */
    @Override
    public String getSource() {
        return mSource;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getWebUrl() {
        return mWebUrl;
    }

    @Override
    public String getPublishTime() {
        return mPublishTime;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getStockFullCnName() {
        return mStockFullCnName;
    }

    public void setStockFullCnName(String stockFullCnName) {
        this.mStockFullCnName = stockFullCnName;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        this.mContentType = contentType;
    }

    public int getSeq() {
        return mSeq;
    }

    public void setSeq(int seq) {
        this.mSeq = seq;
    }

    public int getMarketCode() {
        return mMarketCode;
    }

    public void setMarketCode(int marketCode) {
        this.mMarketCode = marketCode;
    }

    public int getFileFormat() {
        return mFileFormat;
    }

    public void setFileFormat(int fileFormat) {
        this.mFileFormat = fileFormat;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public void setStockCode(String stockCode) {
        this.mStockCode = stockCode;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setWebUrl(String webUrl) {
        this.mWebUrl = webUrl;
    }

    public void setPublishTime(String publishTime) {
        this.mPublishTime = publishTime;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }

    public int getInfoType() {
        return mInfoType;
    }

    public void setInfoType(int infoType) {
        this.mInfoType = infoType;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    public String getDeadline() {
        return mDeadline;
    }

    public void setDeadline(String deadline) {
        this.mDeadline = deadline;
    }

    public String getMd5() {
        return mMd5;
    }

    public void setMd5(String md5) {
        this.mMd5 = md5;
    }
}
