package com.fentalor.stock.module.trade.bean;

import androidx.annotation.Keep;

/**
 * One step of a price ladder: a price in [from, to) moves by value. The server sends the three
 * numbers scaled by 10^priceBase; the loaders divide them in place.
 */
@Keep
public class VelvoTro {

    private double from;
    private double to;
    private double value;

    public VelvoTro() {
    }

    public VelvoTro(double from, double to, double value) {
        this.from = from;
        this.to = to;
        this.value = value;
    }

    public double getFrom() {
        return from;
    }

    public double getTo() {
        return to;
    }

    public double getValue() {
        return value;
    }

    public void setFrom(double from) {
        this.from = from;
    }

    public void setTo(double to) {
        this.to = to;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
