/*
 * Describes a chip-distribution request keyed by stock id, page reference, count and rights, and
 * holds the ChipDistributionData returned for it. All four request values go into both getKeyValue
 * and equals, so a stream's key and its equality agree. clone passes them to the constructor, and
 * copyData then carries over only the result, since an equal original already has the same request
 * values.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;

import java.util.Objects;

public class ChipDistributionStream extends DomainModelStream {

    private String mStockId;
    private long mNextPageRef;
    private int mCount;
    private int mRights;
    private ChipDistributionData mData;

    public ChipDistributionStream(String stockId, long nextPageRef, int count, int rights) {
        this.mStockId = stockId;
        this.mNextPageRef = nextPageRef;
        this.mCount = count;
        this.mRights = rights;
    }

    /**
     * For example, stock id "X", page ref 0, count 50 and rights 1 give
     * "ChipDistributionStream->X:0:50:1"; a null id prints as "null".
     */
    private String getKey() {
        return "ChipDistributionStream->" + mStockId
                + ":" + mNextPageRef + ":" + mCount + ":" + mRights;
    }

    @Override
    protected void copyData(DomainModelStream original) {
        if (!this.equals(original)) {
            return;
        }
        super.copyData(original);
        ChipDistributionStream originalStream = (ChipDistributionStream) original;
        this.mData = originalStream.mData;
    }

    @Override
    public String getKeyValue() {
        return getKey();
    }

    @Override
    public DomainModelStream clone() {
        ChipDistributionStream stream = new ChipDistributionStream(mStockId, mNextPageRef, mCount, mRights);
        stream.copyData(this);
        return stream;
    }

    @Override
    public boolean equals(DomainModelStream that) {
        if (this == that) return true;
        if (that instanceof ChipDistributionStream) {
            ChipDistributionStream stream = (ChipDistributionStream) that;
            // Objects.equals lets two null stock ids match without a NullPointerException.
            return Objects.equals(mStockId, stream.mStockId)
                    && mNextPageRef == stream.mNextPageRef
                    && mCount == stream.mCount
                    && mRights == stream.mRights;
        }
        return false;
    }

    public String getStockId() {
        return mStockId;
    }

    public long getNextPageRef() {
        return mNextPageRef;
    }

    public int getCount() {
        return mCount;
    }

    public int getRights() {
        return mRights;
    }

    public ChipDistributionData getData() {
        return mData;
    }

    /**
     * These setters change request values after construction, so they also change this stream's
     * key and which streams count as equal to it.
     */
    public void setStockId(String stockId) {
        mStockId = stockId;
    }

    public void setNextPageRef(long nextPageRef) {
        mNextPageRef = nextPageRef;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setRights(int rights) {
        mRights = rights;
    }

    public void setData(ChipDistributionData data) {
        mData = data;
    }
}
