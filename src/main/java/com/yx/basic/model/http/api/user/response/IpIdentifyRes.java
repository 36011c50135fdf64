/*
 * Holds two boolean results, one for an IP check and one for an ID card check, read back as plain
 * booleans.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * @Description : 描述: ip地址返回类
 */
@Keep
public class IpIdentifyRes {

    /**
     * Boxed so that an absent value stays null; isMlIdCard() turns null into false, while mlIp is
     * a primitive and already defaults to false.
     */
    @Nullable
    private Boolean mlIdCard;
    private boolean mlIp;

    public boolean isMlIdCard() {
        return mlIdCard == null ? false : mlIdCard;
    }

    public boolean isMlIp() {
        return mlIp;
    }

    public void setMlIdCard(boolean mlIdCard) {
        this.mlIdCard = mlIdCard;
    }

    public void setMlIp(boolean mlIp) {
        this.mlIp = mlIp;
    }
}
