/*
 * Response carrying two lists of the same per-stock record, stockInfos and extraInfos, plus an int
 * total.
 */
package com.yx.basic.model.http.api.market.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 猜涨跌-获取猜涨跌股票历史数据
 *
 */
@Keep
public class IntradayStockResponse {
    public List<StockInfosBean> stockInfos;
    public List<StockInfosBean> extraInfos;
    public int total;

    @Keep
    public static class StockInfosBean {
        public String stockCode;
        public int downCount;
        public int upCount;
        public String transDate;
        /**
         * Boxed, so it can be null, unlike the int counts.
         */
        public Integer guessChange;
    }
}
