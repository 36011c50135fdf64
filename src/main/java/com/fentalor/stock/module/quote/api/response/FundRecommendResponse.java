/*
 * Holds recommendation sections, each a title, subtitle and item list typed only as Object.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FundRecommendResponse {
    public List<ListBean> list;

    @Keep
    public static class ListBean {
        public String title;
        public String subTitle;
        public List<Object> items;
    }
}
