/*
 * Holds in, out, netin and a long time, and orders instances by netin alone.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class CapNetData implements Comparable<CapNetData> {
    private double in;
    private double netin;
    private double out;
    private long time;

    public double getIn() {
        return this.in;
    }

    public double getNetin() {
        return this.netin;
    }

    public double getOut() {
        return this.out;
    }

    public long getTime() {
        return this.time;
    }

    public void setIn(double in) {
        this.in = in;
    }

    public void setNetin(double netin) {
        this.netin = netin;
    }

    public void setOut(double out) {
        this.out = out;
    }

    public void setTime(long time) {
        this.time = time;
    }


    /**
     * Uses Double.compare, so ascending order puts netin 1.5 before 2.0, and two objects with
     * equal netin compare as 0 whatever their other fields.
     */
    @Override
    public int compareTo(CapNetData o) {
        return Double.compare(getNetin(), o.getNetin());
    }
}
