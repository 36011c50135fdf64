/*
 * Result of a third-party login. It holds the user id, token, profile fields (nickname, avatar,
 * phone with area code, email), a bind indicator, quotation entries and a first-login flag. All
 * values are plain fields with getters and setters and no derived logic. Primitive fields default
 * to 0 or false when never set.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ThirdPartyResponse {

    /**
     * Numeric user id held as long. It reads 0 when never set.
     */
    private long uuid;
    private String token;
    private String nickname;
    private String avatar;
    private String phoneNumber;
    private String email;
    private String areaCode;
    /**
     * Bind indicator held as an int, with no meaning assigned in this class.
     */
    private int loginBind;
    /**
     * Quotation entries held as plain strings, and may be null when absent.
     */
    private List<String> userQuotationVOList;
    /**
     * Its accessor is isAppfirstLogin, keeping the field's lower-case spelling.
     */
    private boolean appfirstLogin;


    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }


    public boolean isAppfirstLogin() {
        return appfirstLogin;
    }

    public void setAppfirstLogin(boolean appfirstLogin) {
        this.appfirstLogin = appfirstLogin;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getLoginBind() {
        return loginBind;
    }

    public void setLoginBind(int loginBind) {
        this.loginBind = loginBind;
    }

    public List<String> getUserQuotationVOList() {
        return userQuotationVOList;
    }

    public void setUserQuotationVOList(List<String> userQuotationVOList) {
        this.userQuotationVOList = userQuotationVOList;
    }
}
