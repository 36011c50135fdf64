/*
 * Builds a paged order history query. The constructor copies the date range, date flag, market,
 * status and symbol into a nested Query object and keeps the page number and page size on the
 * outer object, so the two sit at different levels.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

@Keep
public class TradeOrderRequest {

    public TradeOrderRequest(String entrustBeginDate, String entrustEndDate,
                             String dateFlag,
                             String market, String status,
                             int pageNum,
                             int pageSize,
                             String symbol) {
        // query is already non-null here, because field initializers run before the constructor
        // body, so these writes cannot hit a null reference.
        query.entrustBeginDate = entrustBeginDate;
        query.entrustEndDate = entrustEndDate;
        query.dateFlag = dateFlag;
        query.market = market;
        query.status = status;
        query. symbol = symbol;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public Query query = new Query();
    public int pageNum;
    public int pageSize;

    @Keep
    public static class Query {
        public String entrustBeginDate;
        public String entrustEndDate;
        public String dateFlag;
        public String market;
        public String status;
        public String symbol;
    }

}
