/*
 * Holds the fields of a login request in one mutable object: callers create it, fill whichever
 * credentials apply through the setters, and read them back through the getters. Each accessor
 * only stores or returns its own field, so no field depends on another. @Keep stops code shrinking
 * from removing or renaming the class, so its field and accessor names stay as written.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class LoginRequestBody {

    private String email;
    private String password;
    private String phoneNumber;
    /**
     * Primitive, so it reads 0 until setUserType is called; unlike the boxed fields below, it can
     * never be null.
     */
    private int userType;
    private String clientId;
    private static final String SOURCE_ANDROID = "1";
    /**
     * Preset to "86", so a request built without setAreaCode still carries an area code.
     */
    private String areaCode = "86";
    /**
     * Starts as SOURCE_ANDROID; setSource may replace it with any string, including null.
     */
    private String source = SOURCE_ANDROID;
    /**
     * Boxed and marked nullable, so it stays null until set, and callers reading it must handle
     * null.
     */
    @Nullable
    private Integer lineColorHk;
    @Nullable
    private Integer quoteChartHk;
    /**
     * These boxed fields also start as null, though they carry no nullable mark.
     */
    private Integer languageHk;
    private Integer languageCn;
    private Boolean orgActivateFlag;
    private Integer verifyLoginType;

    private String otpCode;// 动态码
    private String otpType;

    /**
     * A plain string rather than an enum type; the existing comment names BIO_AUTH as one value,
     * and the setter accepts any string.
     */
    private String enumLoginFlag;  // BIO_AUTH  生物识别登录

    private String bioAuth;//密钥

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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Boolean getOrgActivateFlag() {
        return orgActivateFlag;
    }

    public void setOrgActivateFlag(Boolean orgActivateFlag) {
        this.orgActivateFlag = orgActivateFlag;
    }

    public Integer getVerifyLoginType() {
        return verifyLoginType;
    }

    public void setVerifyLoginType(Integer verifyLoginType) {
        this.verifyLoginType = verifyLoginType;
    }

    @Nullable
    public Integer getLineColorHk() {
        return lineColorHk;
    }

    public void setLineColorHk(@Nullable Integer lineColorHk) {
        this.lineColorHk = lineColorHk;
    }

    @Nullable
    public Integer getQuoteChartHk() {
        return quoteChartHk;
    }

    public void setQuoteChartHk(@Nullable Integer quoteChartHk) {
        this.quoteChartHk = quoteChartHk;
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


    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public String getOtpType() {
        return otpType;
    }

    public void setOtpType(String otpType) {
        this.otpType = otpType;
    }

    public String getEnumLoginFlag() {
        return enumLoginFlag;
    }

    public void setEnumLoginFlag(String enumLoginFlag) {
        this.enumLoginFlag = enumLoginFlag;
    }

    public String getBioAuth() {
        return bioAuth;
    }

    public void setBioAuth(String bioAuth) {
        this.bioAuth = bioAuth;
    }
}
