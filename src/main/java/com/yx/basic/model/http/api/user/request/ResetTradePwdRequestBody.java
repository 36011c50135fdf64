/*
 * Pairs a new trade password with a phone captcha; both are plain strings that stay null until
 * their setters run and are returned unchanged.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 重置交易密码请求body
 */
@Keep
public class ResetTradePwdRequestBody {

    private String newTraderPwd;//新密码
    private String phoneCaptcha;// 手机验证码

    public String getNewTraderPwd() {
        return newTraderPwd;
    }

    public void setNewTraderPwd(String newTraderPwd) {
        this.newTraderPwd = newTraderPwd;
    }

    public String getPhoneCaptcha() {
        return phoneCaptcha;
    }

    public void setPhoneCaptcha(String phoneCaptcha) {
        this.phoneCaptcha = phoneCaptcha;
    }

}
