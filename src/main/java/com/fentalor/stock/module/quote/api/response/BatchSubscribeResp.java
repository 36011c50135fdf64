/*
 * Response listing per-strategy results, each echoing strategy_id and strategy_version with an int
 * code and a msg string.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BatchSubscribeResp {

    public List<ListBean> list;

    @Keep
    public static class ListBean {

        public int strategy_id;
        public int strategy_version;
        public int code;
        public String msg;
    }
}
