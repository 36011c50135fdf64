/*
 * Holds one page of dated price and short-selling rows for a single market and symbol. Every field
 * is a plain property set and read through matching setters and getters, with no derived values.
 * No method here divides any number by priceBase, so callers must apply that scale themselves.
 * Paging state lives in hasMore and nextPageRef.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SellingRatioResponse{

    private String market;
    private String symbol;
    /**
     * Stored and returned unchanged; nothing here checks it against hasMore.
     */
    private long nextPageRef;
    /**
     * The only scale field in this response; ListBean rows carry no priceBase of their own.
     */
    private int priceBase;
    private boolean hasMore;
    /**
     * Left null when never set; getList returns the field as stored, with no empty-list default.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getMarket() {
        return market;
    }

    public long getNextPageRef() {
        return nextPageRef;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNextPageRef(long nextPageRef) {
        this.nextPageRef = nextPageRef;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * One dated row of open, close, previous close, change, volume and short-share counts, all raw
     * integers without scaling methods.
     */
    @Keep
    public static class ListBean {
        private long close;
        private long date;
        private long netchng;
        /**
         * Exchange-specific short-share counts are kept here and in nasdaqShortShares beside the
         * overall shortShares; no code relates the three.
         */
        private long nyseShortShares;
        private long open;
        /**
         * The two percentage fields are int, while prices, counts and the date are long.
         */
        private int pctchng;
        private long preClose;
        private long shortShares;
        private int shortSharesPct;
        private long volume;
        private long nasdaqShortShares;

        public long getClose() {
            return close;
        }

        public long getDate() {
            return date;
        }

        public long getNetchng() {
            return netchng;
        }

        public long getNyseShortShares() {
            return nyseShortShares;
        }

        public long getOpen() {
            return open;
        }

        public int getPctchng() {
            return pctchng;
        }

        public long getPreClose() {
            return preClose;
        }

        public long getShortShares() {
            return shortShares;
        }

        public int getShortSharesPct() {
            return shortSharesPct;
        }

        public long getVolume() {
            return volume;
        }

        public void setClose(long close) {
            this.close = close;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setNetchng(long netchng) {
            this.netchng = netchng;
        }

        public void setNyseShortShares(long nyseShortShares) {
            this.nyseShortShares = nyseShortShares;
        }

        public void setOpen(long open) {
            this.open = open;
        }

        public void setPctchng(int pctchng) {
            this.pctchng = pctchng;
        }

        public void setPreClose(long preClose) {
            this.preClose = preClose;
        }

        public void setShortShares(long shortShares) {
            this.shortShares = shortShares;
        }

        public void setShortSharesPct(int shortSharesPct) {
            this.shortSharesPct = shortSharesPct;
        }

        public void setVolume(long volume) {
            this.volume = volume;
        }

        /**
         * Getter and setter for nasdaqShortShares follow the other accessors but work the same
         * way.
         */
        public long getNasdaqShortShares() {
            return nasdaqShortShares;
        }

        public void setNasdaqShortShares(long nasdaqShortShares) {
            this.nasdaqShortShares = nasdaqShortShares;
        }
    }
}
