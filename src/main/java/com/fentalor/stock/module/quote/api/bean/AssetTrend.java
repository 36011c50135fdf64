/*
 * Extends AssetBase with the terms of a warrant or bull/bear contract: issuer code, price base,
 * strike, implied volatility, gearing figures, maturity date and recovery price. It adds one
 * derived check on the issuer code. Values are stored exactly as set, and nothing is validated or
 * converted.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class AssetTrend extends AssetBase{

    /**
     * Issuer code matched by the boolean check further down; adProvider is compared against this
     * value.
     */
    public static final int PROVIDER_CITIBANK = 1; // 花旗

     // 发行方
    private int adProvider;

    private int priceBase;

    // 每份行使价,（仅适用于认购证、认沽证）
    private double exercisePrice;

    // 引伸波幅
    private double impliedVolatility;

    // 实际杠杆比率
    private int effectiveGearing;

    // 到期日-yyyy/mm/dd
    private String maturityDate;

    // 杠杆比率
    private int gearing;

    // 收回价，仅牛熊证返回
    private double recoveryPrice;

    public int getAdProvider() {
        return adProvider;
    }

    public int getEffectiveGearing() {
        return effectiveGearing;
    }

    public double getExercisePrice() {
        return exercisePrice;
    }

    public int getGearing() {
        return gearing;
    }

    public double getImpliedVolatility() {
        return impliedVolatility;
    }

    /**
     * Returns the raw text; nothing here parses the date or checks it against the stated layout.
     */
    public String getMaturityDate() {
        return maturityDate;
    }

    public int getPriceBase() {
        return priceBase;
    }

    /**
     * Stays 0.0 unless set, and per the field note only bull/bear contracts carry it.
     */
    public double getRecoveryPrice() {
        return recoveryPrice;
    }

    /**
     * True only when adProvider equals the constant 1; an unset provider is 0 and gives false, and
     * so does a provider of 2.
     */
    public boolean isCitibankAd(){
        return this.adProvider == PROVIDER_CITIBANK;
    }

    public void setAdProvider(int adProvider) {
        this.adProvider = adProvider;
    }

    public void setEffectiveGearing(int effectiveGearing) {
        this.effectiveGearing = effectiveGearing;
    }

    public void setExercisePrice(double exercisePrice) {
        this.exercisePrice = exercisePrice;
    }

    public void setGearing(int gearing) {
        this.gearing = gearing;
    }

    public void setImpliedVolatility(double impliedVolatility) {
        this.impliedVolatility = impliedVolatility;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public void setRecoveryPrice(double recoveryPrice) {
        this.recoveryPrice = recoveryPrice;
    }
}
