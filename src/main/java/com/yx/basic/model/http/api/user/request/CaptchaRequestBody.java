/*
 * Collects the fields for a request to send a verification code: a purpose code, user type, area
 * code, phone number or email, the ticket and randStr pair, and a client id. The public int
 * constants name the purpose codes. type starts as TYPE_REGISTER (101), and setType replaces it
 * with any int, which nothing here checks.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 验证码 请求参数
 */
@Keep
public class CaptchaRequestBody {

    /**
     * 1 交易密码,
     * 2 重置登录密码,
     * 3 绑定邮箱,
     * 4 更换邮箱,
     * 5 更换邮箱发送验证码,
     * 101注册　<br/>
     * 102重置密码(通过手机号码)<br/>
     * 103更换手机号码　　<br/>
     * 104绑定手机号码　　<br/>
     * 10001注册邮箱　　<br/>
     */
    private int type = TYPE_REGISTER;

    /**
     * 交易密码
     *
     * TYPE_RESET_TRADE_PWD_EMAIL
     */
    public static final int TYPE_RESET_TRADE_PWD_EMAIL = 1;

    /**
     * 重置登录密码
     *
     * TYPE_RESET_LOGIN_PWD_EMAIL
     */
    public static final int TYPE_RESET_LOGIN_PWD_EMAIL = 2;

    /**
     * 绑定邮箱
     *
     * TYPE_BIND_EMAIL
     */
    public static final int TYPE_BIND_EMAIL = 3;

    /**
     * 更换邮箱
     */
    public static final int TYPE_REPLACE_EMAIL = 4;

    /**
     * Value 5 has no javadoc of its own; the list on the type field describes 5 as the send-code
     * step of changing email.
     */
    public static final int TYPE_SELECT_EMAIL = 5;

    /**
     * 注册
     */
    public static final int TYPE_REGISTER = 101;

    /**
     * 重置密码(通过手机号码)
     *
     * TYPE_RESET_PWD
     */
    public static final int TYPE_RESET_PWD = 102;

    /**
     * 更换手机号码
     */
    public static final int TYPE_REPLACE_PHONE = 103;

    /**
     * 绑定手机号码
     */
    public static final int TYPE_BIND_PHONE = 104;
    /**
     * 手机AB面风险验证码
     */
    public static final int TYPE_VERIFY_NEW_DEVICE = 105;

    /**
     * 设置登录密码
     */
    public static final int TYPE_SET_LOGIN_PWD = 106;
    /**
     * 短信登录
     */
    public static final int TYPE_SMS_LOGIN = 106;

    /**
     * OTP登录验证码
     */
    public static final int TYPE_OTP_VERIFY = 108;

    /**
     * 注册邮箱
     */
    public static final int TYPE_REGISTER_EMAIL = 10001;

    /**
     * 重置交易密码(通过旧的手机号码)
     */
    public static final int TYPE_RESET_TRADE_PWD = 201;

    /**
     * 更换绑定手机(通过原手机号鉴权)
     */
    public static final int TYPE_REPLACE_PHONE_WITH_TOKEN = 202;

    /**
     * 302 lies outside the codes listed in the javadoc on type; it reaches the request only
     * through setType.
     */
    public static final int TYPE_UNBIND_TOKEN_APP = 302;


    /**
     * 用户类型
     */
    private int userType;

    /**
     * 区号
     */
    private String areaCode;
    /**
     * 手机号
     */
    private String phoneNumber;
    /**
     * 邮箱号
     */
    private String email;
    /**
     * 验证码生成ticket
     */
    private String ticket;
    /**
     * 验证码生成randStr
     */
    private String randStr;
    /**
     * 设备号
     */
    private String clientId;

    public String getAreaCode() {
        return areaCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRandStr() {
        return randStr;
    }

    public String getTicket() {
        return ticket;
    }

    /**
     * Returns the code as set. TYPE_SET_LOGIN_PWD and TYPE_SMS_LOGIN are both 106, so a value of
     * 106 cannot tell them apart, and the two cannot both be case labels in one switch.
     */
    public int getType() {
        return type;
    }

    public int getUserType() {
        return userType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRandStr(String randStr) {
        this.randStr = randStr;
    }

    /**
     * ticket and randStr are set separately; nothing here requires both to be filled together.
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * userType is a primitive int, so it reads 0 when never set.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }
}
