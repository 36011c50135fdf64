/*
 * Response pairing one AssetQuote with two AssetTrend values, fall and rise, plus a delay flag,
 * all behind plain getters and setters.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.api.bean.AssetQuote;
import com.fentalor.stock.module.quote.api.bean.AssetTrend;

@Keep
public class AssetWarrantResponse {
    private AssetQuote asset;
    /**
     * Stays false when never set, so absent data reads as not delayed.
     */
    private boolean delay;
    /**
     * fall and rise share the AssetTrend type, so only their field and accessor names tell them
     * apart.
     */
    private AssetTrend fall;
    private AssetTrend rise;

    public AssetQuote getAsset() {
        return this.asset;
    }

    public AssetTrend getFall() {
        return this.fall;
    }

    public AssetTrend getRise() {
        return this.rise;
    }

    public boolean isDelay() {
        return this.delay;
    }

    public void setAsset(AssetQuote assetQuote) {
        this.asset = assetQuote;
    }

    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    public void setFall(AssetTrend assetTrend) {
        this.fall = assetTrend;
    }

    public void setRise(AssetTrend assetTrend) {
        this.rise = assetTrend;
    }
}
