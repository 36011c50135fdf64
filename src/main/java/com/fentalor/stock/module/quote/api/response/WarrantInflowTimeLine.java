/*
 * Holds short and long position series, each with its own priceBase and points of time, in, out
 * and net-in amounts.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WarrantInflowTimeLine {
    public PosBean shortPos;
    public PosBean longPos;

    @Keep
    public static class PosBean{
        public int priceBase;
        public List<DataBeanX> data;
    }

    @Keep
    public static class DataBeanX {
        public long time;
        public long in;
        public long out;
        public long netin;
    }
}
