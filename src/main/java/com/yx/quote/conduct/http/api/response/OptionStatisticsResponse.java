/*
 * Gson fills this holder from the option statistics JSON; total is a boxed Long, so it stays null
 * when the field is absent.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 模块名：期权统计响应实体，options.total 为该标的的期权数量
 */
@Keep
public class OptionStatisticsResponse {
    @SerializedName("options")
    public Options options;

    @Keep
    public static class Options {
        @SerializedName("total")
        public Long total;
    }
}
