package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import json.FieldAlias;

/**
 * The JSON key "symbol" fills the code field. The roc and time values stay as raw strings.
 */
@Keep
public class HotStockResponse {

    public int page;
    public List<ListBean> list;

    @Keep
    public static class ListBean {
        @FieldAlias("symbol")
        public String code;
        @FieldAlias("market")
        public String market;
        @FieldAlias("name")
        public String name;
        @FieldAlias("roc")
        public String roc;
        @FieldAlias("time")
        public String time;
        @FieldAlias("sketch")
        public String sketch;
    }
}
