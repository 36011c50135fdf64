/*
 * Holds a ranked list of stock records, each with raw long amounts (total, ask, bid, netFlow) that
 * share the response's single priceBase.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class RankByTurnOverResponse {


    public int priceBase;
    public List<RecordsBean> records;

    /**
     * RankRecord adds no fields; it only gives RecordsBean a second type name.
     */
    public static class RankRecord extends RecordsBean{}

    @Keep
    public static class RecordsBean {
        public String code;
        public String market;
        public String name;
        public long total;
        public long ask;
        public long bid;
        public long netFlow;
    }
}
