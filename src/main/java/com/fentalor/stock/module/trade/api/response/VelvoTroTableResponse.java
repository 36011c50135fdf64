/*
 * Holds two VelvoTro lists read from the JSON keys list_a and list_b, plus an int read from
 * price_base. The Java names listA, listB and priceBase differ from those keys, so the annotations
 * are needed for the mapping.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.trade.bean.VelvoTro;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class VelvoTroTableResponse {
    @SerializedName("list_a")
    private  List<VelvoTro> listA;
    @SerializedName("list_b")
    private List<VelvoTro> listB;
    /**
     * An int, so a missing price_base reads as 0.
     */
    @SerializedName("price_base")
    private int priceBase;

    public List<VelvoTro> getListA() {
        return listA;
    }

    public List<VelvoTro> getListB() {
        return listB;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public void setListA(List<VelvoTro> listA) {
        this.listA = listA;
    }

    public void setListB(List<VelvoTro> listB) {
        this.listB = listB;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }
}
