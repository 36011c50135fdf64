/*
 * Holds a list of CryptosPositionItem entries plus a long time. Each item keeps every price and
 * size twice: once as the received text and once as a double parsed by
 * DomainModelUtil.stringToDoubleWithZero. Only the string setters exist, so the doubles change
 * solely through them.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.util.DomainModelUtil;

import java.util.List;

/**
 * 数字货币盘口数据
 */
public class CryptosPositionQuoteData {

    /**
     * Kept as the caller's reference; the class neither sorts this list nor checks its entries.
     */
    private List<CryptosPositionItem> position_list;
    private long time;

    public List<CryptosPositionItem> getPosition_list() {
        return this.position_list;
    }

    public long getTime() {
        return this.time;
    }

    public void setPosition_list(List<CryptosPositionItem> position_list) {
        this.position_list = position_list;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * A static nested class, so items can be created without an outer CryptosPositionQuoteData
     * instance.
     */
    public static class CryptosPositionItem {
        /**
         * The double fields are protected and have no setters of their own; outside subclasses and
         * this package, they can only be set by passing text to the matching _str setter.
         */
        protected double ask_price;
        protected String ask_price_str;
        protected double ask_size;
        protected String ask_size_str;
        protected double bid_price;
        protected String bid_price_str;
        protected double bid_size;
        protected String bid_size_str;


        public double getAsk_price() {
            return this.ask_price;
        }

        public String getAsk_price_str() {
            return this.ask_price_str;
        }

        public double getAsk_size() {
            return this.ask_size;
        }

        public String getAsk_size_str() {
            return this.ask_size_str;
        }

        public double getBid_price() {
            return this.bid_price;
        }

        public String getBid_price_str() {
            return this.bid_price_str;
        }

        public double getBid_size() {
            return this.bid_size;
        }

        public String getBid_size_str() {
            return this.bid_size_str;
        }

        /**
         * Each string setter stores the text and then overwrites the paired double; for example,
         * setAsk_price_str updates ask_price.
         */
        public void setAsk_price_str(String ask_price_str) {
            this.ask_price_str = ask_price_str;
            this.ask_price = DomainModelUtil.stringToDoubleWithZero(ask_price_str);
        }

        public void setAsk_size_str(String ask_size_str) {
            this.ask_size_str = ask_size_str;
            this.ask_size = DomainModelUtil.stringToDoubleWithZero(ask_size_str);
        }

        public void setBid_price_str(String bid_price_str) {
            this.bid_price_str = bid_price_str;
            this.bid_price = DomainModelUtil.stringToDoubleWithZero(bid_price_str);
        }

        public void setBid_size_str(String bid_size_str) {
            this.bid_size_str = bid_size_str;
            this.bid_size = DomainModelUtil.stringToDoubleWithZero(bid_size_str);
        }
    }
}
