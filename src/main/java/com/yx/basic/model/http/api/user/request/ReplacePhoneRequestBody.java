/*
 * Holds a captcha with a phone number and its area code for a phone replacement request; each
 * field is set and read through its own accessors.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class ReplacePhoneRequestBody {

    private String captcha;
    private String phoneNumber;
    /**
     * No default here, so it stays null until set.
     */
    private String areaCode;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
