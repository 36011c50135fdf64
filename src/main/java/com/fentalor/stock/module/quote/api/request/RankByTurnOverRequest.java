/*
 * Turnover ranking request built by one constructor: the north flag picks "north" or "south" for
 * direction, and market, day, offset and count are stored as given.
 */
package com.fentalor.stock.module.quote.api.request;

import androidx.annotation.Keep;

@Keep
public class RankByTurnOverRequest {

    public String direction;
    public long day;
    public int offset;
    public int count;
    public String market;

    public RankByTurnOverRequest(boolean north, String market, long day, int offset, int count){
        this.direction = north ? "north" : "south";
        this.market = market;
        this.day = day;
        this.offset = offset;
        this.count = count;
    }
}
