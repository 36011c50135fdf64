/*
 * Holds a version number and one list of index entries per market. getIndexBeansByMarket picks a
 * list from a market key.
 */
package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Index lists per market; @SerializedName maps the JSON keys to fields, so "a" fills hs.
 */
@Keep
public class IndexListResponse {

    /**
     * The version is read from the JSON key of the same name and defaults to 0 when it is absent.
     */
    @SerializedName("version")
    private int version;
    @SerializedName("us")
    private List<MonitorIndexBean> us;
    @SerializedName("hk")
    private List<MonitorIndexBean> hk;
    @SerializedName("a")
    private List<MonitorIndexBean> hs;


    public List<MonitorIndexBean> getHk() {
        return hk;
    }

    public List<MonitorIndexBean> getHs() {
        return hs;
    }

    /**
     * Matches only "us", "hk" and "hs". For example, "hs" returns the list filled from JSON key
     * "a", while passing "a" itself returns null. A null market also gets null, because each
     * literal's equals returns false for null.
     */
    public List<MonitorIndexBean> getIndexBeansByMarket(String market) {
        if ("us".equals(market)) {
            return us;
        }
        if ("hk".equals(market)) {
            return hk;
        }
        if ("hs".equals(market)) {
            return hs;
        }
        return null;
    }

    public List<MonitorIndexBean> getUs() {
        return us;
    }

    public int getVersion() {
        return version;
    }

    public void setHk(List<MonitorIndexBean> hk) {
        this.hk = hk;
    }

    public void setHs(List<MonitorIndexBean> hs) {
        this.hs = hs;
    }

    public void setUs(List<MonitorIndexBean> us) {
        this.us = us;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
