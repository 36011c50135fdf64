/*
 * Model for a related recommended news item, holding author, source, tag, title, release time,
 * picture URLs, feedback strings and related stocks. It has no @SerializedName annotations, so a
 * reflection-based mapper matches JSON keys to the snake_case field names exactly as written. The
 * accessors keep those names for the same reason. Numeric fields are boxed Integer and Long, so an
 * absent key leaves null instead of zero. @Keep preserves the field names through shrinking, which
 * the name-based mapping depends on.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class CorrelationRecommendBean {
    private String author;
    /**
     * Boxed, so callers must check for null before unboxing.
     */
    private Integer daily_type;
    private List<String> feedback;
    private String newsid;
    private List<String> picture_url;
    private List<Stock> related_stocks;
    /**
     * Boxed like daily_type; an absent value reads as null, not 0.
     */
    private Long release_time;
    private String source;
    private String tag;
    private String title;

    public final String getAuthor() {
        return this.author;
    }

    public final Integer getDaily_type() {
        return this.daily_type;
    }

    public final List<String> getFeedback() {
        return this.feedback;
    }

    public final String getNewsid() {
        return this.newsid;
    }

    public final List<String> getPicture_url() {
        return this.picture_url;
    }

    public final List<Stock> getRelated_stocks() {
        return this.related_stocks;
    }

    public final Long getRelease_time() {
        return this.release_time;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final void setDaily_type(Integer dailyType) {
        this.daily_type = dailyType;
    }

    public final void setFeedback(List<String> feedback) {
        this.feedback = feedback;
    }

    public final void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public final void setPicture_url(List<String> pictureUrl) {
        this.picture_url = pictureUrl;
    }

    public final void setRelated_stocks(List<Stock> relatedStocks) {
        this.related_stocks = relatedStocks;
    }

    public final void setRelease_time(Long releaseTime) {
        this.release_time = releaseTime;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Keep
    public final class Stock {
        private String code;
        private String name;

        public final String getCode() {
            return this.code;
        }

        public final String getName() {
            return this.name;
        }

        public final void setCode(String code) {
            this.code = code;
        }

        public final void setName(String name) {
            this.name = name;
        }

    }
}
