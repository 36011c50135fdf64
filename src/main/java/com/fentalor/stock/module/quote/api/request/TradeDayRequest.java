/*
 * Trade-day request whose constructor rewrites the market, fixes day to "0" and derives count from
 * type.
 */
package com.fentalor.stock.module.quote.api.request;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class TradeDayRequest {
    public String market;
    public String day;
    public int type;
    public int count;

    public TradeDayRequest(String market,int type){
        // TextUtils.equals tolerates null, so a null market is stored as null, and only "hs"
        // becomes "sh".
        this.market = TextUtils.equals(market,"hs") ? "sh" : market;
        this.day = "0";
        this.type = type;
        // Asks for 30 more than type, so type 5 gives count 35.
        this.count = type + 30;
    }
}
