/*
 * Plain mutable holder that adds six values to the fields inherited from RelativeStockData; each
 * getter returns its field and each setter overwrites it with no check or conversion.
 */
package com.yx.quote.domainmodel.model.quote.data.secu.bean;

/**
 * Instances also carry stock, now, change, roc and price_base from the parent class.
 */
public class ADRHStockData extends RelativeStockData{
    private double conv_price;
    private double conv_ratio;
    private String display_name;
    private double rela_netchng;
    private double rela_pctchng;
    /**
     * Stored exactly as set, with no unit or epoch fixed here, and kept apart from AHStockData's
     * own time field.
     */
    private long time;

    public double getConv_price() {
        return conv_price;
    }

    public double getConv_ratio() {
        return conv_ratio;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public double getRela_netchng() {
        return rela_netchng;
    }

    public double getRela_pctchng() {
        return rela_pctchng;
    }

    public long getTime() {
        return time;
    }

    public void setConv_price(double conv_price) {
        this.conv_price = conv_price;
    }

    public void setConv_ratio(double conv_ratio) {
        this.conv_ratio = conv_ratio;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setRela_netchng(double rela_netchng) {
        this.rela_netchng = rela_netchng;
    }

    public void setRela_pctchng(double rela_pctchng) {
        this.rela_pctchng = rela_pctchng;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
