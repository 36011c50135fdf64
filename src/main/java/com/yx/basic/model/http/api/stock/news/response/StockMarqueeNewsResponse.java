/*
 * Holds the marquee headlines parsed from the answer; list stays null when the answer has none, so
 * callers check it before reading.
 */
package com.yx.basic.model.http.api.stock.news.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 个股跑马灯资讯: the headlines shown in the stock detail marquee.
 */
@Keep
public class StockMarqueeNewsResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    @Keep
    public static class ListBean {

        /**
         * Id paired with the title; either stays null when the item lacks it.
         */
        private String news_id;

        private String title;

        public String getNews_id() {
            return news_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
