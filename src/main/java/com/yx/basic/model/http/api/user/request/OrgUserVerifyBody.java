/*
 * Bundles a verification login type with the phone number, email and area code it applies to, each
 * kept as set through its own getter and setter.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * <P>多用户验证请求body</P>
 */
@Keep
public class OrgUserVerifyBody {

    //验证登录方式
    private Integer verifyLoginType;

    //注册手机号
    private String phoneNumber;

    //注册邮箱
    private String email;

    /**
     * Unlike the login bodies, this area code has no default and stays null until setAreaCode is
     * called.
     */
    private String areaCode;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getVerifyLoginType() {
        return verifyLoginType;
    }

    public void setVerifyLoginType(Integer verifyLoginType) {
        this.verifyLoginType = verifyLoginType;
    }
}
