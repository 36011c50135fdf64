/*
 * Holds capital-flow totals as scaled integers and turns them into a CapFlowData of real values.
 * Amounts (in, out, the net values and the b/m/s groups) arrive as longs that share one price_base
 * scale, and the prop values arrive as ints in hundredths. toCapFlowData divides each amount by
 * the divisor DomainModelDataUtil returns for price_base and each prop by 100; days, market,
 * symbol, time and total are kept here but not copied.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.CapFlowData;

@Keep
public class CapFlowResponse {

    /**
     * The b, m and s prefixes form three parallel groups, each with an in amount, an out amount,
     * an in prop, an out prop and a net value.
     */
    private long bin;
    private int binprop;
    private long bout;
    private int boutprop;
    private int days;
    private long in;
    private String market;
    private long min;
    private int minprop;
    private long mout;
    private int moutprop;
    private long netbin;
    private long netin;
    private long netmin;
    private long netsin;
    private long out;
    /**
     * Scale code shared by every amount field; only DomainModelDataUtil.priceBaseValue turns it
     * into the divisor, so its meaning lives there.
     */
    private int price_base;
    private long sin;
    private int sinprop;
    private long sout;
    private int soutprop;
    private String symbol;
    private long time;
    private long total;

    public long getBin() {
        return bin;
    }

    public int getBinprop() {
        return binprop;
    }

    public long getBout() {
        return bout;
    }

    public int getBoutprop() {
        return boutprop;
    }

    public int getDays() {
        return days;
    }

    public long getIn() {
        return in;
    }

    public String getMarket() {
        return market;
    }

    public long getMin() {
        return min;
    }

    public int getMinprop() {
        return minprop;
    }

    public long getMout() {
        return mout;
    }

    public int getMoutprop() {
        return moutprop;
    }

    public long getNetbin() {
        return netbin;
    }

    public long getNetin() {
        return netin;
    }

    public long getNetmin() {
        return netmin;
    }

    public long getNetsin() {
        return netsin;
    }

    public long getOut() {
        return out;
    }

    public int getPrice_base() {
        return price_base;
    }

    public long getSin() {
        return sin;
    }

    public int getSinprop() {
        return sinprop;
    }

    public long getSout() {
        return sout;
    }

    public int getSoutprop() {
        return soutprop;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTime() {
        return time;
    }

    public long getTotal() {
        return total;
    }

    public void setBin(long bin) {
        this.bin = bin;
    }

    public void setBinprop(int binprop) {
        this.binprop = binprop;
    }

    public void setBout(long bout) {
        this.bout = bout;
    }

    public void setBoutprop(int boutprop) {
        this.boutprop = boutprop;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setIn(long in) {
        this.in = in;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMin(long min) {
        this.min = min;
    }

    public void setMinprop(int minprop) {
        this.minprop = minprop;
    }

    public void setMout(long mout) {
        this.mout = mout;
    }

    public void setMoutprop(int moutprop) {
        this.moutprop = moutprop;
    }

    public void setNetbin(long netbin) {
        this.netbin = netbin;
    }

    public void setNetin(long netin) {
        this.netin = netin;
    }

    public void setNetmin(long netmin) {
        this.netmin = netmin;
    }

    public void setNetsin(long netsin) {
        this.netsin = netsin;
    }

    public void setOut(long out) {
        this.out = out;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public void setSin(long sin) {
        this.sin = sin;
    }

    public void setSinprop(int sinprop) {
        this.sinprop = sinprop;
    }

    public void setSout(long sout) {
        this.sout = sout;
    }

    public void setSoutprop(int soutprop) {
        this.soutprop = soutprop;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Builds a new CapFlowData on each call without changing this object. Amounts are long divided
     * by double, so no integer truncation happens: with a divisor of 1000, bin 123456 becomes
     * 123.456. Props use 100f, a float, so binprop 2575 becomes 25.75 rather than 25.
     */
    public CapFlowData toCapFlowData() {
        CapFlowData data = new CapFlowData();
        // Computed once and reused for all twelve amount fields so they share one scale.
        double priceBaseValue = DomainModelDataUtil.priceBaseValue(price_base);
        data.setBin(bin / priceBaseValue);
        data.setBinprop(binprop / 100f);
        data.setBout(bout / priceBaseValue);
        data.setBoutprop(boutprop / 100f);
        data.setMin(min / priceBaseValue);
        data.setMinprop(minprop / 100f);
        data.setMout(mout / priceBaseValue);
        data.setMoutprop(moutprop / 100f);
        data.setSin(sin / priceBaseValue);
        data.setSinprop(sinprop / 100f);
        data.setSout(sout / priceBaseValue);
        data.setSoutprop(soutprop / 100f);
        // Net values are scaled as received, not recomputed from in minus out here.
        data.setNetbin(netbin / priceBaseValue);
        data.setNetmin(netmin / priceBaseValue);
        data.setNetsin(netsin / priceBaseValue);
        // The overall in, out and net in use the same divisor as the grouped amounts.
        data.setIn(in / priceBaseValue);
        data.setOut(out / priceBaseValue);
        data.setNetin(netin / priceBaseValue);
        return data;
    }

}
