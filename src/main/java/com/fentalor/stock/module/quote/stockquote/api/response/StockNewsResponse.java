/*
 * Wraps the "news_list" array into a list of StockNews through Gson; the list stays null when the
 * key is missing, so callers must check it.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.stockquote.api.bean.StockNews;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 文件描述：股票新闻接口返回数据
 */
@Keep
public class StockNewsResponse {

    @SerializedName("news_list")
    private List<StockNews>mList;

    public List<StockNews> getList() {
        return mList;
    }

    public void setList(List<StockNews> list) {
        mList = list;
    }
}
