/*
 * Collects registration details (password, phone number with area code, third-party id, user type,
 * source and captcha), each stored and returned unchanged by its accessor pair.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class RegisterRequestBody {


    /**
     * Defaults to "86" until setAreaCode is called.
     */
    private String areaCode = "86";

    private String password;
    private String phoneNumber;
    private String thirdPartyId;
    private int userType;
    /**
     * An int here, unlike the string source of the login bodies; it reads the constant declared
     * below, which works because a static final compile-time constant is set before any instance
     * exists.
     */
    private int source = SOURCE_ANDROID;
    private String captcha;
    public static final int SOURCE_ANDROID = 1;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
