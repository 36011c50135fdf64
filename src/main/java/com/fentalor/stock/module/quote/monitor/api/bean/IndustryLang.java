/*
 * Groups the industry lists of three markets and returns the one named by a market key. The JSON
 * keys are hk, a and us, but lookups use hk, hs and us, so the object under "a" is reached with
 * "hs".
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class IndustryLang {

    @SerializedName("hk")
    private IndustryMarket hk;

    @SerializedName("a")
    private IndustryMarket hs;

    @SerializedName("us")
    private IndustryMarket us;

    /**
     * Matching is exact and case-sensitive; any other key, including null, gives null.
     */
    public IndustryMarket getIndustryMarketByMarket(String market) {
        if ("hk".equals(market)) {
            return hk;
        } else if ("hs".equals(market)) {
            return hs;
        } else if ("us".equals(market)) {
            return us;
        }
        return null;
    }

    /**
     * Returns null both for an unknown market and for a known one whose map is missing or empty,
     * because getIndustries returns null in that case.
     */
    public List<Industry> getIndustriesByMarket(String market) {
        IndustryMarket indusMarket = getIndustryMarketByMarket(market);
        if (indusMarket == null) {
            return null;
        }
        return indusMarket.getIndustries();
    }

    public void setHk(IndustryMarket hk) {
        this.hk = hk;
    }

    public IndustryMarket getHk() {
        return hk;
    }

    public void setHs(IndustryMarket hs) {
        this.hs = hs;
    }

    public IndustryMarket getHs() {
        return hs;
    }

    public void setUs(IndustryMarket us) {
        this.us = us;
    }

    public IndustryMarket getUs() {
        return us;
    }
}
