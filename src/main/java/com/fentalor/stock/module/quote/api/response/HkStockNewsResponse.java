/*
 * Gson reads the "news_list" key into a list of HkStockNews. The list is null when the key is
 * absent and is returned and replaced without copying.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.stockquote.api.bean.HkStockNews;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class HkStockNewsResponse {
    @SerializedName("news_list")
    private List<HkStockNews> list;

    public List<HkStockNews> getList() {
        return list;
    }

    public void setList(List<HkStockNews> list) {
        this.list = list;
    }
}
