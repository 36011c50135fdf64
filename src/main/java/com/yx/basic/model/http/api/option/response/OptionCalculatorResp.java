/*
 * Holds the values returned by an option calculation: delta, gamma, rho, theta, vega and a
 * theoretical price, each read and written through a plain getter and setter. All six are boxed
 * Doubles, so any value never set stays null, and unboxing it into a double throws.
 */
package com.yx.basic.model.http.api.option.response;

import androidx.annotation.Keep;

@Keep
public final class OptionCalculatorResp {
    private Double delta;
    private Double gamma;
    private Double rho;
    /**
     * Carries no serialization annotation, so a reflective mapper keys it by this exact name;
     * renaming it changes what is read.
     */
    private Double theoretical_price;
    private Double theta;
    private Double vega;

    public final Double getDelta() {
        return this.delta;
    }

    public final Double getGamma() {
        return this.gamma;
    }

    public final Double getRho() {
        return this.rho;
    }

    public final Double getTheoretical_price() {
        return this.theoretical_price;
    }

    public final Double getTheta() {
        return this.theta;
    }

    public final Double getVega() {
        return this.vega;
    }

    public final void setDelta(Double delta) {
        this.delta = delta;
    }

    public final void setGamma(Double gamma) {
        this.gamma = gamma;
    }

    public final void setRho(Double rho) {
        this.rho = rho;
    }

    public final void setTheoretical_price(Double theoreticalPrice) {
        this.theoretical_price = theoreticalPrice;
    }

    public final void setTheta(Double theta) {
        this.theta = theta;
    }

    public final void setVega(Double vega) {
        this.vega = vega;
    }
}
