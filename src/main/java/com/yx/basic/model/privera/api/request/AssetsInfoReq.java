/*
 * Request body holding a single moneyType integer, readable and replaceable through a getter and
 * setter after construction.
 */
package com.yx.basic.model.privera.api.request;

import androidx.annotation.Keep;

@Keep
public class AssetsInfoReq {
    /**
     * Package-private, yet Gson still reads it through reflection when serializing.
     */
    int moneyType;

    public AssetsInfoReq(int moneyType) {
        this.moneyType = moneyType;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }
}
