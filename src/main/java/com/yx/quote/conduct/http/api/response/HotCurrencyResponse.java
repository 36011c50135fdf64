/*
 * Carries a list of hot-instrument quote records. Each record is a plain bean of quote values
 * (prices, change amount and percentage, price base), identifiers (market, symbol, trade code,
 * name) and the integer fields attributeMap, type1 to type3 and weight. Nothing here computes or
 * checks a value. No field has a serialized-name annotation, so a name-based JSON binding must use
 * keys spelled exactly like the fields, such as "latestPrice" and "preClose".
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class HotCurrencyResponse {

    @Keep
    public static class HotCurrency {

        /**
         * Stored and returned as given; this class applies no bit or flag logic to it.
         */
        private int attributeMap;
        /**
         * Prices are whole-number longs, and priceBase is stored beside them in the same record. A
         * reader should therefore take the prices and priceBase from one instance rather than mix
         * records.
         */
        private long high;//最高价
        private long latestPrice;//最新价
        private long low;//最低价
        private String market;
        private String name;//标的名称
        /**
         * netchng and pctchng are ints rather than longs like the price fields, so they hold a
         * narrower range.
         */
        private int netchng;//涨跌额
        private long open;//开盘价
        private int pctchng;//涨跌幅
        private long preClose;//上一收盘价
        private int priceBase;//价格基数
        private String symbol;//标的代码
        private String tradeCode;//交易代码

        /**
         * type1, type2 and type3 are independent ints, and no relation between them is enforced.
         */
        private int type1;
        private int type2;
        private int type3;

        private int weight;

        public int getAttributeMap() {
            return attributeMap;
        }

        public long getHigh() {
            return high;
        }

        public long getLatestPrice() {
            return latestPrice;
        }

        public long getLow() {
            return low;
        }

        public String getMarket() {
            return market;
        }

        public String getName() {
            return name;
        }

        public int getNetchng() {
            return netchng;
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

        public int getPriceBase() {
            return priceBase;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTradeCode() {
            return tradeCode;
        }

        public int getType1() {
            return type1;
        }

        public int getType2() {
            return type2;
        }

        public int getType3() {
            return type3;
        }

        public int getWeight() {
            return weight;
        }

        public void setAttributeMap(int attributeMap) {
            this.attributeMap = attributeMap;
        }

        public void setHigh(long high) {
            this.high = high;
        }

        public void setLatestPrice(long latestPrice) {
            this.latestPrice = latestPrice;
        }

        public void setLow(long low) {
            this.low = low;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNetchng(int netchng) {
            this.netchng = netchng;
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

        public void setPriceBase(int priceBase) {
            this.priceBase = priceBase;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTradeCode(String tradeCode) {
            this.tradeCode = tradeCode;
        }

        public void setType1(int type1) {
            this.type1 = type1;
        }

        public void setType2(int type2) {
            this.type2 = type2;
        }

        public void setType3(int type3) {
            this.type3 = type3;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

    /**
     * Null until a setter or deserializer fills it. setList stores the given reference without
     * copying, so later changes to that list show through getList.
     */
    private List<HotCurrency> list;

    public List<HotCurrency> getList() {
        return list;
    }

    public void setList(List<HotCurrency> list) {
        this.list = list;
    }
}
