/*
 * A write-only bean holding the captcha and password for the check; it has no getters, and a field
 * never set stays null.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 更换手机号前的身份校验请求body; the password is sent RSA-encrypted.
 */
@Keep
public class VerifyReplaceRequestBody {

    private String captcha;

    private String password;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
