/*
 * FundFlowResponse subtype adding paging, a hasMore flag and an int nextPageRef, on top of the
 * inherited delay flag and list.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

@Keep
public class FundFlowListResponse extends FundFlowResponse {
    private boolean hasMore;
    private int nextPageRef;

    public int getNextPageRef() {
        return this.nextPageRef;
    }

    /**
     * False when never set, so absent data reads as no more pages.
     */
    public boolean isHasMore() {
        return this.hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNextPageRef(int nextPageRef) {
        this.nextPageRef = nextPageRef;
    }
}
