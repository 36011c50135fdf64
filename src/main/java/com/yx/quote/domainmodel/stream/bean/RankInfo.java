/*
 * Describes one ranking query and carries its result. The query fields (market, code, sort type
 * and direction, start offset, count, page direction) are final and set only by the constructors.
 * Quote level and options can also be replaced later through setters. The result fields (quote
 * list, detail lists, total, rise/fall/draw/suspend/limit counts) start empty and are filled by
 * setters once a response arrives. toString builds a JSON-like key that getId returns, while
 * compare uses a narrower set of fields, so two instances can share an id yet compare unequal, or
 * the reverse.
 */
package com.yx.quote.domainmodel.stream.bean;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.yx.quote.conduct.http.api.request.MultipleRankRequest;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.List;

public class RankInfo {
    /**
     * Query parameters that form the identity used by toString/getId and compare; none of them can
     * change after construction.
     */
    private final String  market;
    private final String  code;
    private final int     sort_type;
    private final int     sort_direct;
    private final int     from;
    private final int     count;
    private final int     page_direct;
    /**
     * Response data: stays 0 or null until the matching setter is called, so readers must handle
     * null lists.
     */
    private int           total;
    private int           quoteLevel;
    private List<QuoteInfo> datas;
    private List<Integer> detailZT;
    private List<Integer> details;
    private MultipleRankRequest.Options options;

    /**
     * 涨跌家数
     */
    private int rise_num;
    private int fall_num;
    private int draw_num;
    private int suspend_num;
    private int limit_down_num;
    private int limit_up_num;

    /**
     * Chained constructors fill in quoteLevel 3 and then null options, ending in the full
     * constructor, which is the only one that assigns fields.
     */
    public RankInfo(String market, String code, int sort_type, int sort_direct, int from, int count,int page_direct) {
        this(market, code, sort_type, sort_direct, from, count,page_direct, 3);
    }

    public RankInfo(String market, String code, int sort_type, int sort_direct, int from, int count,int page_direct,
                    int quoteLevel) {
        this(market, code, sort_type, sort_direct, from, count,page_direct, quoteLevel, null);
    }

    public RankInfo(String market, String code, int sort_type, int sort_direct, int from, int count,
                    int page_direct,
                    int quoteLevel,
                    MultipleRankRequest.Options options) {
        super();
        this.market = market;
        this.code = code;
        this.sort_type = sort_type;
        this.sort_direct = sort_direct;
        this.from = from;
        this.count = count;
        this.page_direct = page_direct;
        this.quoteLevel = quoteLevel;
        this.options = options;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<QuoteInfo> getDatas() {
        return datas;
    }

    public List<Integer> getDetailZT() {
        return detailZT;
    }

    public List<Integer> getDetails() {
        return details;
    }

    public int getDraw_num() {
        return draw_num;
    }

    public int getFall_num() {
        return fall_num;
    }

    public int getFrom() {
        return from;
    }

    /**
     * The id is toString, so it covers market, code, sort type, sort direction, page direction,
     * level, from and count but not options or any result field; two instances differing only in
     * options get the same id.
     */
    public String getId() {
        return toString();
    }

    public int getLimit_down_num() {
        return limit_down_num;
    }

    public int getLimit_up_num() {
        return limit_up_num;
    }

    public String getMarket() {
        return market;
    }

    /**
     * Serialises options with a new Gson on every call rather than caching the string; with null
     * options Gson yields the text "null".
     */
    public String getOptions() {
        return new Gson().toJson(options);
    }

    public int getPage_direct() {
        return page_direct;
    }

    /**
     * Only the upper bound is checked, so position must be non-negative; a null list or a position
     * at or past the size gives null.
     */
    public QuoteInfo getQuoteInfo(int position) {
        if (datas != null && position < datas.size()) {
            return datas.get(position);
        }
        return null;
    }

    public int getQuoteLevel() {
        return quoteLevel;
    }

    public int getRise_num() {
        return rise_num;
    }

    public int getSort_direct() {
        return sort_direct;
    }

    public int getSort_type() {
        return sort_type;
    }

    public int getSuspend_num() {
        return suspend_num;
    }

    public int getTotal() {
        return total;
    }

    public void setDatas(List<QuoteInfo> datas) {
        this.datas = datas;
    }

    public void setDetailZT(List<Integer> detailZT) {
        this.detailZT = detailZT;
    }

    public void setDetails(List<Integer> details) {
        this.details = details;
    }

    public void setDraw_num(int draw_num) {
        this.draw_num = draw_num;
    }

    public void setFall_num(int fall_num) {
        this.fall_num = fall_num;
    }

    public void setLimit_down_num(int limit_down_num) {
        this.limit_down_num = limit_down_num;
    }

    public void setLimit_up_num(int limit_up_num) {
        this.limit_up_num = limit_up_num;
    }

    public void setOptions(MultipleRankRequest.Options options) {
        this.options = options;
    }

    public void setQuoteLevel(int quoteLevel) {
        this.quoteLevel = quoteLevel;
    }

    public void setRise_num(int rise_num) {
        this.rise_num = rise_num;
    }

    public void setSuspend_num(int suspend_num) {
        this.suspend_num = suspend_num;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"market\":");
        sb.append(market);
        sb.append(",\"code\":");
        sb.append(code);
        sb.append(",\"sort_type\":");
        sb.append(sort_type);
        sb.append(",\"sort_direct\":");
        sb.append(sort_direct);
        sb.append(",\"page_direct\":");
        sb.append(page_direct);
        sb.append(",\"level\":");
        sb.append(quoteLevel);
        sb.append(",\"from\":");
        sb.append(from);
        sb.append(",\"count\":");
        sb.append(count);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Matches market ignoring case, plus code, sort type, sort direction and from; count, page
     * direction, level and options are ignored, so requests differing only in count compare equal
     * yet have different ids. market, code and the argument must be non-null.
     */
    public boolean compare(RankInfo otherRankInfo) {
        return market.equalsIgnoreCase(otherRankInfo.market) && code.equals(otherRankInfo.code) &&
               sort_type == otherRankInfo.sort_type && sort_direct == otherRankInfo.sort_direct &&
               from == otherRankInfo.from;

    }

}
