/*
 * Wraps a single trade password string, null until setAppTraderPwd stores one.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * @描述：设置交易密码请求body
 */
@Keep
public class SetTradePwdRequestBody {

    private String appTraderPwd;


    public String getAppTraderPwd() {
        return appTraderPwd;
    }

    public void setAppTraderPwd(String appTraderPwd) {
        this.appTraderPwd = appTraderPwd;
    }
}
