/*
 * Holds an auth mode with a login password and a trade password for a trade login request, each
 * kept as set.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class TradeLoginRequest {
    /**
     * Primitive, so it reads 0 until setLoginAuthMode is called.
     */
    private int loginAuthMode;
    private String password;
    private String appTraderPwd;

    public int getLoginAuthMode() {
        return loginAuthMode;
    }

    public void setLoginAuthMode(int loginAuthMode) {
        this.loginAuthMode = loginAuthMode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAppTraderPwd() {
        return appTraderPwd;
    }

    public void setAppTraderPwd(String appTraderPwd) {
        this.appTraderPwd = appTraderPwd;
    }
}
