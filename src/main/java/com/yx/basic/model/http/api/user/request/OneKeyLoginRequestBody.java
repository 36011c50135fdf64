/*
 * Carries the fields of a one-key login request: an access token plus optional contact, password,
 * notification-setting and display fields, all set and read through plain accessors. Every field
 * starts empty except areaCode and source, which have defaults. @Keep keeps the class and its
 * member names through code shrinking.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * @描述：一键登陆请求
 */
@Keep
public class OneKeyLoginRequestBody {


    private static final String SOURCE_ANDROID = "1";
    private String accessToken;
    /**
     * The four *Set flags are boxed Integers, so each stays null until its setter runs, and an
     * unset flag can be told apart from 0.
     */
    private Integer smsSet;
    private Integer emailSet;
    private Integer mailSet;
    private Integer phoneSet;
    /**
     * Defaults to "86" as in the login body; setAreaCode overrides it, null included.
     */
    private String areaCode = "86";
    private String email;
    private String phoneNumber;
    /**
     * Defaults to SOURCE_ANDROID, a string constant here, so it need not be set for each request.
     */
    private String source = SOURCE_ANDROID;
    private String password;
    /**
     * Nullable and boxed: it reads null until setLineColorHk is called, and getLineColorHk carries
     * the same mark.
     */
    @Nullable
    private Integer lineColorHk;
    private Integer languageHk;
    private Integer languageCn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Integer getSmsSet() {
        return smsSet;
    }

    public void setSmsSet(Integer smsSet) {
        this.smsSet = smsSet;
    }

    public Integer getEmailSet() {
        return emailSet;
    }

    public void setEmailSet(Integer emailSet) {
        this.emailSet = emailSet;
    }

    public Integer getMailSet() {
        return mailSet;
    }

    public void setMailSet(Integer mailSet) {
        this.mailSet = mailSet;
    }

    public Integer getPhoneSet() {
        return phoneSet;
    }

    public void setPhoneSet(Integer phoneSet) {
        this.phoneSet = phoneSet;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Nullable
    public Integer getLineColorHk() {
        return lineColorHk;
    }

    public void setLineColorHk(@Nullable Integer lineColorHk) {
        this.lineColorHk = lineColorHk;
    }

    public Integer getLanguageHk() {
        return languageHk;
    }

    public void setLanguageHk(Integer languageHk) {
        this.languageHk = languageHk;
    }

    public Integer getLanguageCn() {
        return languageCn;
    }

    public void setLanguageCn(Integer languageCn) {
        this.languageCn = languageCn;
    }


}
