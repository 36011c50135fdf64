/*
 * Pairs the current trade password with the new one, per the field comments; both stay null until
 * set and are returned as stored.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class UpdateTradePwdRequestBody {

    private String traderPwd;// 原交易密码
    private String newTraderPwd;//新密码

    public String getTraderPwd() {
        return traderPwd;
    }

    public void setTraderPwd(String traderPwd) {
        this.traderPwd = traderPwd;
    }

    public String getNewTraderPwd() {
        return newTraderPwd;
    }

    public void setNewTraderPwd(String newTraderPwd) {
        this.newTraderPwd = newTraderPwd;
    }

}
