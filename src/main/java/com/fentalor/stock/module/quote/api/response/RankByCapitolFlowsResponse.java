/*
 * Holds ranking records that share a single priceBase. Each record has a code, market, name, long
 * volume and amount, and an int ratio.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class RankByCapitolFlowsResponse {

    public int priceBase;
    public List<RecordsBean> records;

    @Keep
    public static class RecordsBean {
        public String code;
        public String market;
        public String name;
        public long volume;
        public long amount;
        public int ratio;
    }

    public static class RankRecordsBean extends RecordsBean {

    }
}
