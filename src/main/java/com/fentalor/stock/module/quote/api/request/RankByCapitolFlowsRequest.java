/*
 * Ranking request whose constructor turns the caller's flags and sort id into the strings held in
 * its public fields, copying market, day, offset and count unchanged.
 */
package com.fentalor.stock.module.quote.api.request;

import androidx.annotation.Keep;

@Keep
public class RankByCapitolFlowsRequest {

    public String direction;
    public long day;
    public int offset;
    public int count;
    public String market;
    public String sortKey;
    public String sortType;

    public RankByCapitolFlowsRequest(boolean north, String market, long day, int offset, int count, int sortKey, boolean up) {
        // A north value of false always gives "south".
        this.direction = north ? "north" : "south";
        this.market = market;
        this.day = day;
        this.offset = offset;
        this.count = count;
        this.sortKey = getSortKeyById(sortKey);
        // up true yields "desc" and up false yields "asc".
        this.sortType = up ? "desc" : "asc";
    }


    /**
     * Maps 0 to "volume", 2 to "ratio", and 1 or any other id to "amount"; for example 5 or -1
     * gives "amount".
     */
    private String getSortKeyById(int sortId) {
        switch (sortId) {
            case 0:
                return "volume";
            case 2:
                return "ratio";
            default:
            case 1:
                return "amount";
        }
    }
}
