/*
 * Request for paged tick data: one stock id built from market and code, a session, a page context,
 * a count and a level, serialized under the JSON keys in its annotations. The SecuID constructor
 * only unpacks market and code and hands off to the market/code constructor, which builds the
 * StockID. PageContextBean carries the paging cursor as seq, from and its own session.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.model.secu.SecuID;

import com.google.gson.annotations.SerializedName;

@Keep
public class TickProRequest {

    @SerializedName("id")
    private StockID mID;

    @SerializedName("session")
    private int session;

    /**
     * May be null; the constructors store whatever page context is passed without checking it.
     */
    @SerializedName("pageCtx")
    private PageContextBean pageCtx;

    @SerializedName("count")
    private long count;

    @SerializedName("level")
    private int level;

    public TickProRequest(SecuID id,
                          PageContextBean pageCtx,
                          int session,
                          long count, int level) {
        // id must be non-null, since its market and code are read before delegating.
        this(id.getMarket(), id.getCode(), pageCtx, session, count, level);
    }

    public long getCount() {
        return count;
    }

    public StockID getID() {
        return mID;
    }

    public int getLevel() {
        return level;
    }

    public PageContextBean getPageCtx() {
        return pageCtx;
    }

    public int getSession() {
        return session;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setID(StockID mID) {
        this.mID = mID;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPageCtx(PageContextBean pageCtx) {
        this.pageCtx = pageCtx;
    }

    public void setSession(int session) {
        this.session = session;
    }

    public TickProRequest(String market, String code,
                          PageContextBean pageCtx,
                          int session,
                          long count, int level) {
        // A fresh StockID is built on every construction; setID can replace it afterwards.
        this.mID = new StockID(market, code);
        this.session = session;
        this.pageCtx = pageCtx;
        this.count = count;
        this.level = level;
    }

    /**
     * Its session is a separate field from the outer request's session, and the constructors set
     * each one independently.
     */
    @Keep
    public static class PageContextBean {

        @SerializedName("seq")
        private long seq;
        @SerializedName("from")
        private long from;
        @SerializedName("session")
        private int session;

        public PageContextBean(long seq, long from, int session) {
            this.seq = seq;
            this.from = from;
            this.session = session;
        }

        public long getFrom() {
            return from;
        }

        public long getSeq() {
            return seq;
        }

        public int getSession() {
            return session;
        }

        public void setFrom(long from) {
            this.from = from;
        }

        public void setSeq(long seq) {
            this.seq = seq;
        }

        public void setSession(int session) {
            this.session = session;
        }

    }

}
