/*
 * Wraps the "news_list" array into a list of StockStickNews through Gson; the list stays null when
 * the key is missing, so callers must check before iterating.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.stockquote.api.bean.StockStickNews;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 文件描述：股票公告-置顶新闻 接口返回数据
 */
@Keep
public class StockNewsStickResponse {

    @SerializedName("news_list")
    private List<StockStickNews>mList;

    public List<StockStickNews> getList() {
        return mList;
    }

    public void setList(List<StockStickNews> list) {
        mList = list;
    }
}
