/*
 * Request body for the warrant list POST, carrying paging, market, underlying code, sort settings
 * and an optional filter.
 */
package com.fentalor.stock.module.quote.warrant.api.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class WarrantRequest {

    public int from;
    public int count;
    public String market;
    public String security_code;
    public int sort_type;
    public int sort_direction;
    public int page_direction;
    public FilterBean filter;

    @Keep
    public static class FilterBean implements Serializable {

        /**
         * Object and list fields stay null when unset; moneyness, a primitive int, always holds a
         * value and defaults to 0.
         */
        public List<Integer> issuer;
        public List<Integer> type;
        public ConditionBean strike_price;
        /**
         * Unlike the other ranges, expiry takes a list of ConditionBean, so several low-to-up
         * windows can be given.
         */
        public List<ConditionBean> to_expire_date;
        public int moneyness;
        public ConditionBean leverage_ratio;
        public ConditionBean outstanding_ratio;
        public ConditionBean implied_volatility;
        public ConditionBean premium;
        public ConditionBean exchange_ratio;
        public ConditionBean call_price;

        @Keep
        public static class ConditionBean implements Serializable {

            /**
             * Bounds are plain longs with no order check, so low greater than up is accepted as
             * is.
             */
            public long low;
            public long up;

            public ConditionBean(long low, long up) {
                this.low = low;
                this.up = up;
            }
        }
    }
}
