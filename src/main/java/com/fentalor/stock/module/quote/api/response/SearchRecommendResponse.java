/*
 * Describes search recommendation sections, each with a title, subtitle and item list; every item
 * has an icon, titles and a jump type with URL.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SearchRecommendResponse {

    public List<ListBean> list;

    @Keep
    public static class ListBean {
        public String subTitle;
        public String title;
        public List<ItemsBean> items;

        @Keep
        public static class ItemsBean {
            public String icon;
            public int jumpType;
            public String jumpUrl;
            public String subTitle;
            public String title;
        }
    }
}
