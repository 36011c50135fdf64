/*
 * Describes one stock list or search query (keyword, paging start, market and security-type
 * filters) and holds the Stock list and total count returned for it. Every public constructor
 * funnels into the 13-argument one. The int-array overloads box and sort the type filters, and the
 * keyword-first overloads also sort copies of the market arrays, so filters given in a different
 * order yield the same key and compare equal. getKeyValue turns the query fields into a string key
 * and equals compares them field by field. clone rebuilds the query and then calls copyData to
 * carry the result over.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.util.DomainModelUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StocksStream extends DomainModelStream {
    private int count;
    private int dailyMargin;
    private int excludeNotSHSC;
    /**
     * Type and exclude-type filters are null when no filter is set; toIntegerArray maps an empty
     * int array to null, so they are never empty arrays when built through the int-array
     * overloads.
     */
    private Integer[] excludeType1s;
    private Integer[] excludeType2s;
    private Integer[] excludeType3s;
    private int from;
    private String keyword;
    /**
     * Market arrays are sorted copies only when they pass through the keyword-first constructors;
     * the array-first constructors store the caller's array as given.
     */
    private String[] markets;
    private String[] excludeMarkets;
    private int offset;
    private Integer[] secuType1s;
    private Integer[] secuType2s;
    private Integer[] secuType3s;
    /**
     * Starts as an empty list; setStocks and copyData replace the reference rather than adding to
     * the existing list.
     */
    private List<Stock> stocks = new ArrayList<>();
    private int totalCount;

    /**
     * Plain keyword search with dailyMargin 0 and no market or type filters; it routes through the
     * array-first constructor with every filter array null.
     */
    public StocksStream(String keyword, int from, int count) {
        this((String[]) null, (String[]) null, (int[]) null, (int[]) null, (int[]) null, keyword, from, count, 0);
    }

    /**
     * Builds ":name(v1,v2,...)" for a non-empty array, or an empty string otherwise.
     */
    private static <T> String buildKey(String name, T[] values) {
        String key = "";
        if (values == null || values.length <= 0) {
            return key;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(key);
        builder.append(":");
        builder.append(name);
        builder.append("(");
        String result = builder.toString();
        // Example: name "markets" with values {"hk","us"} yields ":markets(hk,us)", and a single
        // value {"us"} yields ":markets(us)" with no trailing comma.
        for (int i = 0; i < values.length; i++) {
            result = result + values[i].toString();
            if (i < values.length - 1) {
                result = result + ",";
            }
        }
        return result + ")";
    }

    /**
     * Boxes and sorts ascending, e.g. {3,1,2} becomes [1,2,3], so {3,1} and {1,3} give one key and
     * compare equal. Null or empty input returns null, making "no filter" and "empty filter" the
     * same.
     */
    private static Integer[] toIntegerArray(int[] values) {
        if (values == null || values.length == 0) {
            return null;
        }
        int length = values.length;
        Integer[] integers = new Integer[length];
        for (int i = 0; i < length; i++) {
            integers[i] = new Integer(values[i]);
        }
        Arrays.sort(integers);
        return integers;
    }

    /**
     * Sorts a copy so the caller's array keeps its order; null or empty input gives null.
     */
    private static String[] toStringArray(String[] values) {
        if (values == null || values.length == 0) {
            return null;
        }
        String[] sorted = Arrays.copyOf(values, values.length);
        Arrays.sort(sorted);
        return sorted;
    }

    @Override
    protected void copyData(DomainModelStream domainModelStream) {
        if (equals(domainModelStream)) {
            super.copyData(domainModelStream);
            StocksStream stocksStream = (StocksStream) domainModelStream;
            this.stocks = stocksStream.stocks;
            this.count = stocksStream.count;
        }
    }

    /**
     * Copies the query fields except dailyMargin and excludeNotSHSC, sharing the other stream's
     * arrays by reference; result fields such as stocks and totalCount keep their current values.
     */
    public void copykeys(StocksStream stocksStream) {
        this.keyword = stocksStream.keyword;
        this.from = stocksStream.from;
        this.count = stocksStream.count;
        this.markets = stocksStream.markets;
        this.excludeMarkets = stocksStream.excludeMarkets;
        this.secuType1s = stocksStream.secuType1s;
        this.secuType2s = stocksStream.secuType2s;
        this.secuType3s = stocksStream.secuType3s;
        this.excludeType1s = stocksStream.excludeType1s;
        this.excludeType2s = stocksStream.excludeType2s;
        this.excludeType3s = stocksStream.excludeType3s;
    }

    @Override
    public boolean equals(DomainModelStream domainModelStream) {
        if (this == domainModelStream) {
            return true;
        }
        if (domainModelStream instanceof StocksStream) {
            StocksStream stocksStream = (StocksStream) domainModelStream;
            // Equal when keyword, from, all eight filter arrays and excludeNotSHSC match; count,
            // dailyMargin and offset are not compared. Arrays are compared through
            // DomainModelUtil.equals.
            if (this.keyword.equals(stocksStream.keyword) && this.from == stocksStream.from && DomainModelUtil.equals(this.markets, stocksStream.markets) && DomainModelUtil.equals(this.excludeMarkets, stocksStream.excludeMarkets) && DomainModelUtil.equals(this.secuType1s, stocksStream.secuType1s) && DomainModelUtil.equals(this.secuType2s, stocksStream.secuType2s) && DomainModelUtil.equals(this.secuType3s, stocksStream.secuType3s) && DomainModelUtil.equals(this.excludeType1s, stocksStream.excludeType1s) && DomainModelUtil.equals(this.excludeType2s, stocksStream.excludeType2s) && DomainModelUtil.equals(this.excludeType3s, stocksStream.excludeType3s) && this.excludeNotSHSC == stocksStream.excludeNotSHSC) {
                return true;
            }
        }
        return false;
    }

    public int getCount() {
        return this.count;
    }

    public int getDailyMargin() {
        return this.dailyMargin;
    }

    public String[] getExcludeMarkets() {
        return this.excludeMarkets;
    }

    public int getExcludeNotSHSC() {
        return this.excludeNotSHSC;
    }

    public Integer[] getExcludeType1s() {
        return this.excludeType1s;
    }

    public Integer[] getExcludeType2s() {
        return this.excludeType2s;
    }

    public Integer[] getExcludeType3s() {
        return this.excludeType3s;
    }

    public int getFrom() {
        return this.from;
    }

    @Override
    public String getKeyValue() {
        return getKeyValue(this.keyword, this.from, this.markets, this.excludeMarkets, this.secuType1s, this.secuType2s, this.secuType3s, this.dailyMargin, this.excludeType1s, this.excludeType2s, this.excludeType3s);
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String[] getMarkets() {
        return this.markets;
    }

    public int getOffset() {
        return this.offset;
    }

    public Integer[] getSecuType1s() {
        return this.secuType1s;
    }

    public Integer[] getSecuType2s() {
        return this.secuType2s;
    }

    public Integer[] getSecuType3s() {
        return this.secuType3s;
    }

    public List<Stock> getStocks() {
        return this.stocks;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setDailyMargin(int dailyMargin) {
        this.dailyMargin = dailyMargin;
    }

    public void setExcludeNotSHSC(int excludeNotSHSC) {
        this.excludeNotSHSC = excludeNotSHSC;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStocks(List<Stock> stocks) {
        this.stocks = stocks;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public StocksStream(String keyword, int from, int count, String[] markets, String[] excludeMarkets, int[] secuType1s, int[] secuType2s, int[] secuType3s) {
        this(keyword, from, count, markets, excludeMarkets, secuType1s, secuType2s, secuType3s, 0);
    }

    private static String getKeyValue(String keyword, int from, String[] markets, String[] excludeMarkets, Integer[] secuType1s, Integer[] secuType2s, Integer[] secuType3s, int dailyMargin, Integer[] excludeType1s, Integer[] excludeType2s, Integer[] excludeType3s) {
        // Example: keyword "ab", from 0, markets {"hk","us"}, secuType1s {1,3}, dailyMargin 0 and
        // all other arrays null give
        // "StocksStream->ab:from(0):markets(hk,us):secuType1s(1,3)dailyMargin:(0)".
        StringBuilder builder = new StringBuilder();
        builder.append("StocksStream->");
        builder.append(keyword);
        builder.append(":from");
        builder.append("(");
        builder.append(from);
        builder.append(")");
        String key = builder.toString();
        builder = new StringBuilder();
        builder.append(key);
        // Each filter segment appears only when its array is non-empty, while from and dailyMargin
        // always appear.
        builder.append(buildKey("markets", markets));
        key = builder.toString();
        builder = new StringBuilder();
        builder.append(key);
        builder.append(buildKey("excludeMarkets", excludeMarkets));
        key = builder.toString();
        builder = new StringBuilder();
        builder.append(key);
        builder.append(buildKey("secuType1s", secuType1s));
        key = builder.toString();
        builder = new StringBuilder();
        builder.append(key);
        builder.append(buildKey("secuType2s", secuType2s));
        key = builder.toString();
        builder = new StringBuilder();
        builder.append(key);
        builder.append(buildKey("secuType3s", secuType3s));
        key = builder.toString();
        builder = new StringBuilder();
        builder.append(key);
        // This segment has no leading colon, so it follows the previous segment directly, as in
        // "...secuType1s(1,3)dailyMargin:(0)".
        builder.append("dailyMargin:(");
        builder.append(dailyMargin);
        builder.append(")");
        key = builder.toString();
        builder = new StringBuilder();
        builder.append(key);
        builder.append(buildKey("excludeType1s", excludeType1s));
        key = builder.toString();
        builder = new StringBuilder();
        builder.append(key);
        builder.append(buildKey("excludeType2s", excludeType2s));
        key = builder.toString();
        builder = new StringBuilder();
        builder.append(key);
        builder.append(buildKey("excludeType3s", excludeType3s));
        return builder.toString();
    }

    @Override
    public DomainModelStream clone() {
        // The 13-argument constructor reuses the already boxed and sorted arrays without sorting
        // them again, so the copy shares them with this stream.
        StocksStream stocksStream = new StocksStream(this.markets, this.excludeMarkets, this.secuType1s, this.secuType2s, this.secuType3s, this.keyword, this.from, this.count, this.dailyMargin, this.excludeType1s, this.excludeType2s, this.excludeType3s, this.excludeNotSHSC);
        // copyData applies here because the new stream equals this one; it brings over stocks and
        // count.
        stocksStream.copyData(this);
        return stocksStream;
    }

    public StocksStream(String keyword, int from, int count, String[] markets, String[] excludeMarkets, int[] secuType1s, int[] secuType2s, int[] secuType3s, int dailyMargin) {
        // Sorts copies of both market arrays before delegating, which the array-first overloads do
        // not do.
        this(toStringArray(markets), toStringArray(excludeMarkets), secuType1s, secuType2s, secuType3s, keyword, from, count, dailyMargin);
    }

    public StocksStream(String[] markets, String[] excludeMarkets, int[] secuType1s, int[] secuType2s, int[] secuType3s, String keyword, int from, int count, int dailyMargin) {
        this(markets, excludeMarkets, secuType1s, secuType2s, secuType3s, keyword, from, count, dailyMargin, null, null, null);
    }

    public StocksStream(String[] markets, String[] excludeMarkets, int[] secuType1s, int[] secuType2s, int[] secuType3s, String keyword, int from, int count, int dailyMargin, int[] excludeType1s, int[] excludeType2s, int[] excludeType3s) {
        // Boxes and sorts all six int filters and sets excludeNotSHSC to 0.
        this(markets, excludeMarkets, toIntegerArray(secuType1s), toIntegerArray(secuType2s), toIntegerArray(secuType3s), keyword, from, count, dailyMargin, toIntegerArray(excludeType1s), toIntegerArray(excludeType2s), toIntegerArray(excludeType3s), 0);
    }

    public StocksStream(String[] markets, String[] excludeMarkets, Integer[] secuType1s, Integer[] secuType2s, Integer[] secuType3s, String keyword, int from, int count, int dailyMargin, Integer[] excludeType1s, Integer[] excludeType2s, Integer[] excludeType3s, int excludeNotSHSC) {
        this.keyword = keyword;
        this.from = from;
        this.count = count;
        this.markets = markets;
        this.excludeMarkets = excludeMarkets;
        this.secuType1s = secuType1s;
        this.secuType2s = secuType2s;
        this.secuType3s = secuType3s;
        this.dailyMargin = dailyMargin;
        this.excludeType1s = excludeType1s;
        this.excludeType2s = excludeType2s;
        this.excludeType3s = excludeType3s;
        this.excludeNotSHSC = excludeNotSHSC;
    }
}
