/*
 * Holds a top-level bid and ask quote, two nullable boxed figures, a currency, a long time and a
 * list of PositionItem entries. Each entry carries its own bid and ask price, size, order count
 * and direct flag. The outer bid and ask sizes are boxed Longs that can be null, while each
 * PositionItem uses primitive longs that default to 0. The class only stores and returns values;
 * it neither copies the list nor checks that its entries agree with the top-level quote.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

/**
 * 仓位报价数据
 */
public class PositionQuoteData {

    /**
     * Primitive price starts at 0.0, while the matching size below is a boxed Long that stays null
     * until set.
     */
    protected double bid_price;
    protected Long bid_size;
    protected double ask_price;
    protected Long ask_size;
    /**
     * Both are boxed, so they stay null until set, and a caller unboxing them first gets a
     * NullPointerException.
     */
    protected Long cittdiff;
    protected Double cittthan;
    /**
     * Private unlike the other fields and null until setPosition_list is called, so callers must
     * handle a null list.
     */
    private List<PositionItem> position_list;
    protected String currency;
    /** 最新交易时间 */
    private long time;

    /**
     * One entry of position_list; static, so it can be created without an outer PositionQuoteData
     * instance.
     */
    public static class PositionItem {
        protected double bid_price;
        protected long bid_size;
        protected long bid_order_count;
        protected double ask_price;
        protected long ask_size;
        protected long ask_order_count;
        /**最优买单直连标志，-1未知，0：间接，1：直接 */
        protected int bidDirect;
        /**最优卖单直连标志，-1未知，0：间接，1：直接 */
        protected int askDirect;

        /**
         * Leaves every field at zero, so bidDirect and askDirect start at 0, which their comments
         * define as indirect rather than the -1 unknown value. A producer without the flag must
         * set -1 itself.
         */
        public PositionItem() {

        }

        public int getAskDirect() {
            return askDirect;
        }

        public long getAsk_order_count() {
            return ask_order_count;
        }

        public double getAsk_price() {
            return ask_price;
        }

        public long getAsk_size() {
            return ask_size;
        }

        public int getBidDirect() {
            return bidDirect;
        }

        public long getBid_order_count() {
            return bid_order_count;
        }

        public double getBid_price() {
            return bid_price;
        }

        public long getBid_size() {
            return bid_size;
        }

        public void setAskDirect(int askDirect) {
            this.askDirect = askDirect;
        }

        public void setAsk_order_count(long ask_order_count) {
            this.ask_order_count = ask_order_count;
        }

        public void setAsk_price(double ask_price) {
            this.ask_price = ask_price;
        }

        public void setAsk_size(long ask_size) {
            this.ask_size = ask_size;
        }

        public void setBidDirect(int bidDirect) {
            this.bidDirect = bidDirect;
        }

        public void setBid_order_count(long bid_order_count) {
            this.bid_order_count = bid_order_count;
        }

        public void setBid_price(double bid_price) {
            this.bid_price = bid_price;
        }

        public void setBid_size(long bid_size) {
            this.bid_size = bid_size;
        }
    }

    public double getAsk_price() {
        return ask_price;
    }

    /**
     * May return null when no size was set; assigning the result to a long unboxes it and throws a
     * NullPointerException.
     */
    public Long getAsk_size() {
        return ask_size;
    }

    public double getBid_price() {
        return bid_price;
    }

    public Long getBid_size() {
        return bid_size;
    }

    public Long getCittdiff() {
        return cittdiff;
    }

    public Double getCittthan() {
        return cittthan;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the same list object that was set, with no copy, so changes made through it are seen
     * by every holder of this quote and by whoever passed the list in.
     */
    public List<PositionItem> getPosition_list() {
        return position_list;
    }

    public long getTime() {
        return time;
    }

    public void setAsk_price(double ask_price) {
        this.ask_price = ask_price;
    }

    public void setAsk_size(Long ask_size) {
        this.ask_size = ask_size;
    }

    public void setBid_price(double bid_price) {
        this.bid_price = bid_price;
    }

    public void setBid_size(Long bid_size) {
        this.bid_size = bid_size;
    }

    public void setCittdiff(Long cittdiff) {
        this.cittdiff = cittdiff;
    }

    public void setCittthan(Double cittthan) {
        this.cittthan = cittthan;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPosition_list(List<PositionItem> position_list) {
        this.position_list = position_list;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
