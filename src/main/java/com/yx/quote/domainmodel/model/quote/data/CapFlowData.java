/*
 * Holds one set of cap-flow figures as nineteen doubles and a long time value, all set and read
 * through plain accessors with no calculation between them. The doubles come in groups sharing a
 * stem: bin, min and sin each have an out partner (bout, mout, sout), each of those six has a prop
 * field, and netbin, netmin, netsin and netin sit beside in, out and total. Nothing in the class
 * ties these groups together, so any totals or net figures must already be consistent when they
 * are set.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class CapFlowData {
    private double bin;
    private double binprop;
    private double bout;
    private double boutprop;

    private double in;
    private double min;
    private double minprop;
    private double mout;
    private double moutprop;
    /**
     * netbin, netin, netmin and netsin are stored as given and never derived here; changing bin or
     * bout, for example, leaves netbin untouched.
     */
    private double netbin;
    private double netin;
    private double netmin;
    private double netsin;
    private double out;
    private double sin;
    private double sinprop;
    private double sout;
    private double soutprop;
    /**
     * time is a long kept apart from the double figures; its unit and epoch are whatever the
     * caller supplies, since the class applies no conversion.
     */
    private long time;
    /**
     * total is stored independently, so it is not recomputed from in and out or from the grouped
     * fields when they change.
     */
    private double total;

    public double getBin() {
        return this.bin;
    }

    public double getBinprop() {
        return this.binprop;
    }

    public double getBout() {
        return this.bout;
    }

    public double getBoutprop() {
        return this.boutprop;
    }

    public double getIn() {
        return this.in;
    }

    public double getMin() {
        return this.min;
    }

    public double getMinprop() {
        return this.minprop;
    }

    public double getMout() {
        return this.mout;
    }

    public double getMoutprop() {
        return this.moutprop;
    }

    public double getNetbin() {
        return this.netbin;
    }

    public double getNetin() {
        return this.netin;
    }

    public double getNetmin() {
        return this.netmin;
    }

    public double getNetsin() {
        return this.netsin;
    }

    public double getOut() {
        return this.out;
    }

    public double getSin() {
        return this.sin;
    }

    public double getSinprop() {
        return this.sinprop;
    }

    public double getSout() {
        return this.sout;
    }

    public double getSoutprop() {
        return this.soutprop;
    }

    public long getTime() {
        return this.time;
    }

    public double getTotal() {
        return this.total;
    }

    /**
     * Each setter only assigns its field; none of them checks ranges or updates any related prop
     * or net field.
     */
    public void setBin(double bin) {
        this.bin = bin;
    }

    public void setBinprop(double binprop) {
        this.binprop = binprop;
    }

    public void setBout(double bout) {
        this.bout = bout;
    }

    public void setBoutprop(double boutprop) {
        this.boutprop = boutprop;
    }

    public void setIn(double in) {
        this.in = in;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setMinprop(double minprop) {
        this.minprop = minprop;
    }

    public void setMout(double mout) {
        this.mout = mout;
    }

    public void setMoutprop(double moutprop) {
        this.moutprop = moutprop;
    }

    public void setNetbin(double netbin) {
        this.netbin = netbin;
    }

    public void setNetin(double netin) {
        this.netin = netin;
    }

    public void setNetmin(double netmin) {
        this.netmin = netmin;
    }

    public void setNetsin(double netsin) {
        this.netsin = netsin;
    }

    public void setOut(double out) {
        this.out = out;
    }

    public void setSin(double sin) {
        this.sin = sin;
    }

    public void setSinprop(double sinprop) {
        this.sinprop = sinprop;
    }

    public void setSout(double sout) {
        this.sout = sout;
    }

    public void setSoutprop(double soutprop) {
        this.soutprop = soutprop;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
