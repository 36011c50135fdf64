/*
 * Holds the ids and day count for a time-sharing query. Unlike the other multi-id requests here,
 * the constructor and setIds keep the caller's list object itself, so later changes to that list
 * show up in this request.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import java.util.List;

@Keep
public class CryptosTimeSharingRequest {
    private List<StockID> ids;
    private int days;
    public CryptosTimeSharingRequest(List<StockID> ids, int days) {
        this.ids = ids;
        this.days=days;
    }

    public int getDays() {
        return days;
    }

    public List<StockID> getIds() {
        return ids;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setIds(List<StockID> ids) {
        this.ids = ids;
    }
}
