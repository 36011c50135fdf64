/*
 * Holds a flash news item bound through Gson on top of BaseInfo, with content, source, column,
 * link and a pipe-separated related-stock string. Release time is stored as received and scaled by
 * 1000 on read. Related stocks are parsed on demand into NewsBean.RelationStock objects collected
 * in a list kept on the instance. The title-bar flag has no serialized name.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class NewsFlash extends BaseInfo {
    @SerializedName("content") // 内容
    private String mContent;
    @SerializedName("classify_type")
    private String mType;
    @SerializedName("source")
    private String mSource;
    //发布时间
    @SerializedName("release_time")
    private long mPublishTime;
    @SerializedName("column")
    private String mColumn;
    // 跳转的Url
    @SerializedName("link_url")
    private String mUrl;

    @SerializedName("marked_red")
    private boolean mRelationUser;

    // 后台给的关联股票字段，以 | 分隔
    @SerializedName("related_stocks")
    private String mRelatedStocks;


    /**
     * Filled and reused by getRelationStocks; each call adds only ids not already present.
     */
    private List<NewsBean.RelationStock> mRelationStocks;


    private boolean isTitleBar = false;

    public String getColumn() {
        return mColumn;
    }

    public String getContent() {
        return mContent;
    }

    public long getPublishTime() {
        // The stored value is taken as seconds and multiplied by 1000, e.g. 1500 becomes 1500000
        // milliseconds, so setPublishTime must be given seconds.
        return mPublishTime * 1000;
    }

    public String getRelatedStocks() {
        return mRelatedStocks;
    }

    /**
     * Returns null when related_stocks is null or empty, or holds only separators, since "|".split
     * gives an empty array. Each token longer than two characters splits into a two-character
     * market and the remaining code, so "hk00700" gives market hk and code 00700; shorter tokens
     * are skipped. RelationStock.equals drops duplicates. Because the list is kept, entries from
     * an earlier string remain after setRelatedStocks.
     */
    public List<NewsBean.RelationStock> getRelationStocks() {
        if (mRelatedStocks == null || mRelatedStocks.isEmpty())
            return null;
        String[] strings = mRelatedStocks.split("\\|");
        if (strings.length <= 0) return null;
        if (mRelationStocks == null) mRelationStocks = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].length() > 2) {
                String market = strings[i].substring(0, 2);
                String code = strings[i].substring(2);
                NewsBean.RelationStock relationStock = new NewsBean.RelationStock(market, code);
                if (!mRelationStocks.contains(relationStock)) {
                    mRelationStocks.add(relationStock);
                }
            }
        }
        return mRelationStocks;
    }

    public String getSource() {
        return mSource;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isRelationUser() {
        return mRelationUser;
    }

    public boolean isTitleBar() {
        return isTitleBar;
    }

    public void setColumn(String column) {
        mColumn = column;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setPublishTime(long publishTime) {
        mPublishTime = publishTime;
    }

    public void setRelatedStocks(String relatedStocks) {
        mRelatedStocks = relatedStocks;
    }

    public void setRelationUser(boolean relationUser) {
        mRelationUser = relationUser;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public void setTitleBar(boolean titleBar) {
        isTitleBar = titleBar;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
