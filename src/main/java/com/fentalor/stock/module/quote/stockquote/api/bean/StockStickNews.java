/*
 * A StockNews copy used for pinned news, carrying one extra boolean for whether the item is the
 * last one. The constructor copies selected fields from an existing StockNews instead of sharing
 * that object.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

/**
 * Describe: 股票置顶新闻
 */
@Keep
public class StockStickNews extends StockNews {
    private boolean mIsLast;

    /**
     * Copies newsId, link, tag and title by direct field access, and the three StockNews fields
     * through setters because those fields are private. mIsLast is not copied and starts false. A
     * null argument throws NullPointerException at the first read.
     */
    public StockStickNews(StockNews stockNews) {
        this.newsId = stockNews.getNewsId();
        this.mLinkUrl = stockNews.getLinkUrl();
        this.mTag = stockNews.getTag();
        this.mTitle = stockNews.getTitle();
        this.setNewsType(stockNews.getNewsType());
        this.setPublishTime(stockNews.getPublishTime());
        this.setSource(stockNews.getSource());
    }

    public boolean isLast() {
        return mIsLast;
    }

    public void setLast(boolean last) {
        this.mIsLast = last;
    }
}
