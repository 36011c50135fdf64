/*
 * Carries the parameters of a crypto ranking request (sort type, sort direction, offset, count,
 * market) and the QuoteInfo list that comes back. Every CryptosRankStream equals every other one,
 * and the key depends only on market, so sort and paging values never tell two streams apart.
 * buildRequestParam copies the current parameters into a CryptosRankRequest.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.request.CryptosRankRequest;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.List;

public class CryptosRankStream extends DomainModelStream {

    private List<QuoteInfo> infos;
    private int sortType; // 排序方式
    private int sortDirection; // 排序方向
    private int offset; // 位移量，请求开始位移
    private int count; // 本次请求数量
    /**
     * Defaults to "cryptoosl" unless setMarket is called, and the no-argument constructor keeps
     * this default.
     */
    private String market = "cryptoosl";

    public CryptosRankStream() {
    }

    public CryptosRankStream(int sortType, int sortDirection) {
        this.sortType = sortType;
        this.sortDirection = sortDirection;
    }

    @Override
    protected void copyData(DomainModelStream original) {
        if (!this.equals(original)) {
            return;
        }
        super.copyData(original);
        CryptosRankStream originalStream = (CryptosRankStream) original;
        // Because equals accepts any instance of this class, the guard only filters out other
        // types, and every parameter must be copied here, including market, since clone starts
        // from the no-argument constructor.
        this.infos = originalStream.infos;
        this.sortType = originalStream.sortType;
        this.sortDirection = originalStream.sortDirection;
        this.count = originalStream.count;
        this.offset = originalStream.offset;
        this.market = originalStream.market;
    }

    @Override
    public String getKeyValue() {
        return getKeyValue(market);
    }

    /**
     * Static, so the key for a market can be built without an instance; for example, "cryptoosl"
     * gives "CryptosRankStream:cryptoosl->".
     */
    public static String getKeyValue(String market){
        return "CryptosRankStream:" + market + "->";
    }

    @Override
    public DomainModelStream clone() {
        CryptosRankStream stream = new CryptosRankStream();
        stream.copyData(this);
        return stream;
    }

    @Override
    public boolean equals(DomainModelStream that) {
        if (this == that) return true;
        //不比较请求参数，同类即相等
        return that != null && that instanceof CryptosRankStream;
    }

    public int getSortType() {
        return sortType;
    }

    public int getSortDirection() {
        return sortDirection;
    }

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public List<QuoteInfo> getInfos() {
        return infos;
    }

    public String getMarket() {
        return market;
    }

    public void setInfos(List<QuoteInfo> infos) {
        this.infos = infos;
    }

    /**
     * Reads the fields at call time, so setters must run before this call to affect the request.
     */
    public CryptosRankRequest buildRequestParam() {
        CryptosRankRequest request = new CryptosRankRequest();
        request.sorttype = this.sortType;
        request.sortdirection = this.sortDirection;
        request.count = this.count;
        request.offset = this.offset;
        request.market = this.market;
        return request;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSortDirection(int sortDirection) {
        this.sortDirection = sortDirection;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setMarket(String market) {
        this.market = market;
    }
}
