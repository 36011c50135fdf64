/*
 * Holds one boolean read from the JSON key ygStock into isMonthlyStock; it is false when that key
 * is absent.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class IsMonthlyStockResponse {
    @SerializedName("ygStock")
    private boolean isMonthlyStock;

    public boolean isMonthlyStock() {
        return isMonthlyStock;
    }

    public void setMonthlyStock(boolean monthlyStock) {
        isMonthlyStock = monthlyStock;
    }
}
