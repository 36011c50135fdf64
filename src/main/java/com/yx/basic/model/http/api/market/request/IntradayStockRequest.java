/*
 * Request parameters with amount, index and market, plus an optional list of extra stock codes.
 */
package com.yx.basic.model.http.api.market.request;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 获取股票的参数，猜涨跌使用
 *
 */
@Keep
public class IntradayStockRequest {
    public int amount;
    public int index;
    public int market;
    /**
     * Stays null unless the four-argument constructor is used; that constructor stores the
     * caller's list reference, not a copy.
     */
    public List<String> extraStockCodes = null;

    public IntradayStockRequest(int amount, int index, int market) {
        this.amount = amount;
        this.index = index;
        this.market = market;
    }

    public IntradayStockRequest(int amount, int index, int market, List<String> codeList) {
        this.amount = amount;
        this.index = index;
        this.market = market;
        this.extraStockCodes = codeList;
    }
}
