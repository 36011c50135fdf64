/*
 * A mutable bean filled field by field through its setters, and a field never set stays null. The
 * area code and phone number name the account, the captcha goes with that number, and password is
 * the new one, so all four are needed together.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 重置登录密码请求body
 */
@Keep
public class ResetLoginPwdRequestBody {

    private String areaCode;//区号
    private String phoneNumber;//手机号
    private String password;//新密码
    private String captcha;//手机验证码

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
