/*
 * Wraps the "list" array into a list of StockNotice through Gson; the list stays null when the key
 * is missing, so callers must check before use.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.stockquote.api.bean.StockNotice;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 文件描述：股票公告接口返回数据
 */
@Keep
public class StockNoticeResponse {

    @SerializedName("list")
    private List<StockNotice>list;

    public List<StockNotice> getList() {
        return list;
    }

    public void setList(List<StockNotice> list) {
        this.list = list;
    }
}
