/*
 * Stores capital-flow figures for two segments (sh and sz) plus a total as scaled integers and
 * turns them into display strings. Amounts pass through getValue, which divides by ten to the
 * power of priceBase, raised by one when the app language type is 3, and the result is then
 * comma-formatted. Ratios skip the language rule and are divided by ten to priceBase alone. Raw
 * getters and setters sit beside the formatted ones.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.yx.basic.utils.LgePreferenceUtil;
import com.yx.basic.utils.Utils;

import app.finance.QuoteFormatter;

@Keep
public final class ScmCapitalFlowsResponse {
    private int priceBase;
    private long shAmount;
    private int shRatio;
    private long szAmount;
    private int szRatio;
    private String time;
    private long totalAmount;

    /**
     * Example: amount 12345 with priceBase 2 gives 123.45; under language type 3 the base becomes
     * 3 and the result 12.345. The priceBase field itself is never changed.
     */
    public final double getValue(long amount) {

        int base = priceBase;
        // language type 3 shifts the amount by one more decimal place
        if(LgePreferenceUtil.get().getAppLangType() ==3){
            base++;
        }
        return amount / Math.pow(10.0, base);
    }

    public final int getPriceBase() {
        return this.priceBase;
    }

    /**
     * Builds on the language-adjusted value from getValue, then hands the comma formatter the
     * plain priceBase.
     */
    public final String getSHAmount() {
        return Utils.addCommaForStr(this.priceBase,String.valueOf(getValue(this.shAmount)),true);
    }

    /**
     * No language adjustment here: 1234 with priceBase 2 gives 12.34, which goes to reBuildNum
     * with 2 before the percent sign is appended.
     */
    public final String getSHRatio() {
        return Utils.reBuildNum(2,this.shRatio / Math.pow(10.0, this.priceBase))+"%";
    }

    public final String getSZAmount() {
        return Utils.addCommaForStr(this.priceBase,String.valueOf(getValue(this.szAmount)),true);
    }

    public final String getSZRatio() {
        return Utils.reBuildNum(2,this.szRatio / Math.pow(10.0, this.priceBase))+"%";
    }

    public final long getShAmount() {
        return this.shAmount;
    }

    public final int getShRatio() {
        return this.shRatio;
    }

    public final long getSzAmount() {
        return this.szAmount;
    }

    public final int getSzRatio() {
        return this.szRatio;
    }

    /**
     * Reads no field of this object; it only forwards the given number to
     * QuoteFormatter.changeColorOf.
     */
    public final int getTextColor(double data) {
        return QuoteFormatter.changeColorOf(data);
    }

    public final String getTime() {
        return this.time;
    }

    public final long getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * Same path as the segment amount strings, applied to totalAmount.
     */
    public final String getTotalAmountStr() {
        double value = getValue(this.totalAmount);
        return Utils.addCommaForStr(this.priceBase,String.valueOf(value),true) ;
    }

    public final void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public final void setShAmount(long shAmount) {
        this.shAmount = shAmount;
    }

    public final void setShRatio(int shRatio) {
        this.shRatio = shRatio;
    }

    public final void setSzAmount(long szAmount) {
        this.szAmount = szAmount;
    }

    public final void setSzRatio(int szRatio) {
        this.szRatio = szRatio;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }
}
