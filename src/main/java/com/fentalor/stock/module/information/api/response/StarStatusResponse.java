/*
 * Maps the collected key to isStar, which isStar() reads and setStar() writes; it reads false when
 * the key is absent.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class StarStatusResponse {

    @SerializedName("collected")
    private boolean isStar;

    public boolean isStar() {
        return isStar;
    }

    public void setStar(boolean star) {
        isStar = star;
    }
}
