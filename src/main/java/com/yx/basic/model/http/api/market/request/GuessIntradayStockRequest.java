/*
 * Public-field request holding a stock code, a guessChange value and a market number.
 */
package com.yx.basic.model.http.api.market.request;

import androidx.annotation.Keep;

/**
 * 获取猜涨跌股票的请求
 *
 */
@Keep
public class GuessIntradayStockRequest {
    public String stockCode;
    public int guessChange;
    public int market;
}
