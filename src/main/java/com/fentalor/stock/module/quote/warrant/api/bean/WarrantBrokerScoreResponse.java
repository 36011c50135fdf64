/*
 * Response bean for the broker score list, one ListBean per entry.
 */
package com.fentalor.stock.module.quote.warrant.api.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WarrantBrokerScoreResponse {

    public List<ListBean> list;

    @Keep
    public static class ListBean {

        public String id;
        public String name;
        /**
         * Metrics are boxed Double and Long, so a missing value stays null and unboxing it into a
         * primitive throws NullPointerException.
         */
        public Double score;
        public Double avgSpread;
        public Double liquidity;
        public Double oneTickSpreadProducts;
        public Double oneTickSpreadDuration;
        public Double openOnTime;
        public Double avgVolume;
        public Double avgAmount;
        public Long latestTime;
    }
}
