/*
 * Holds one page of hot stock entries, each with symbol, market, name, roc, time and sketch
 * strings.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class HotStockResponse {

    public int page;
    public List<ListBean> list;

    @Keep
    public static class ListBean {
        /**
         * The field is named code but reads the JSON key "symbol", so the annotation, not the
         * field name, decides what gets parsed.
         */
        @SerializedName("symbol")
        public String code;
        @SerializedName("market")
        public String market;
        @SerializedName("name")
        public String name;
        @SerializedName("roc")
        public String roc;
        @SerializedName("time")
        public String time;
        @SerializedName("sketch")
        public String sketch;
    }
}
