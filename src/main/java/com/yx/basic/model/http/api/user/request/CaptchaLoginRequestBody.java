/*
 * Collects the fields for a verification-code login: account, code and code type, phone or email
 * identity, inviter and referrer codes, a password, message-receipt switches, user type, a
 * force-register flag and four optional display preferences. areaCode and source start as "86" and
 * SOURCE_ANDROID, forceRegister as false and userType as 0, and every other field stays null until
 * set. All accessors store and return values unchanged, so the caller decides which combination is
 * filled in.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 验证码登录 请求参数
 */
@Keep
public class CaptchaLoginRequestBody {

    /**
     * Has the same value as CaptchaActivateLoginRequestBody.SOURCE_ANDROID but is declared
     * separately; both must be changed to keep them in step.
     */
    public static final String SOURCE_ANDROID = "1";

    /**
     * Separate from phoneNumber and email; nothing here keeps the three consistent with each
     * other.
     */
    private String account;
    /**
     * 验证码
     */
    private String captcha;
    /**
     * 区号
     */
    private String areaCode = "86";
    /**
     * 客服人邀请码
     */
    private String inviterCode;

    /**
     * 注册来源  1：Android   2：iOS   3：web  4：微信小程序
     */
    private String source = SOURCE_ANDROID;
    /**
     * 推荐人code
     */
    private String recommendCode;
    /**
     * 手机号
     */
    private String phoneNumber;
    /**
     * 微信第一次登陆 memId标识用户身份 防止有人使用他人手机号强制合并 强制合并请传"0"
     */
    private String registNumber;
    /**
     * Boxed Boolean, so null, true and false are three distinct states; unboxing a null from
     * getOrgActivateFlag into a boolean throws NullPointerException.
     */
    private Boolean orgActivateFlag;
    private String password;
    /**
     * 验证码类型
     *  3:通用验证码 ; 105:手机AB面风险验证码 ; 107:手机APP异常风险设备验证码
     *  106:验证手机验证码; 108:OPT登陆验证码 ;  109:邮箱验证码
     */
    private Integer captchaType;

    /**
     * Optional integer with no codes listed here; it stays null until setVerifyLoginType is
     * called.
     */
    private Integer verifyLoginType;

    /**
     * 邮箱号
     */
    private String email;
    /**
     * 是否属于接收消息类型 开关： 0-不接收 1-接收）
     */
    private Integer emailSet;
    /**
     * phoneSet, smsSet and mailSet are boxed like emailSet, so an unset switch is null rather than
     * 0, which under the 0/1 rule given for emailSet would read as "do not receive".
     */
    private Integer phoneSet;
    private Integer smsSet;
    private Integer mailSet;
    /**
     * Primitive int, so it reads 0 when never set; unlike the boxed fields, it cannot express
     * "absent".
     */
    private int userType;
    /**
     * False by default; only setForceRegister(true) turns it on.
     */
    private boolean forceRegister = false;

    /**
     * 中文语言，Integer 1：简体中文，2：繁體中文
     */
    private Integer languageCn;
    /**
     * 中文语言，Integer 1：英文，2：繁體中文
     */
    private Integer languageHk;
    /**
     * 颜色风格，Integer 0：红涨绿跌，1：绿涨红跌
     */
    private Integer lineColorHk;
    /**
     * 行情图表类型，Integer 1：分钟图，2：分时图
     */
    private Integer quoteChartHk;

    public String getAccount() {
        return account;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCaptcha() {
        return captcha;
    }

    /**
     * Null until set; the javadoc lists codes such as 3, 105 and 109, but the setter accepts any
     * Integer without checking.
     */
    public Integer getCaptchaType() {
        return captchaType;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEmailSet() {
        return emailSet;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public Integer getLanguageCn() {
        return languageCn;
    }

    public Integer getLanguageHk() {
        return languageHk;
    }

    public Integer getLineColorHk() {
        return lineColorHk;
    }

    public Integer getMailSet() {
        return mailSet;
    }

    public Boolean getOrgActivateFlag() {
        return orgActivateFlag;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getPhoneSet() {
        return phoneSet;
    }

    public Integer getQuoteChartHk() {
        return quoteChartHk;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public String getRegistNumber() {
        return registNumber;
    }

    public Integer getSmsSet() {
        return smsSet;
    }

    public String getSource() {
        return source;
    }

    public int getUserType() {
        return userType;
    }

    public Integer getVerifyLoginType() {
        return verifyLoginType;
    }

    public boolean isForceRegister() {
        return forceRegister;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCaptchaType(Integer captchaType) {
        this.captchaType = captchaType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailSet(Integer emailSet) {
        this.emailSet = emailSet;
    }

    public void setForceRegister(boolean forceRegister) {
        this.forceRegister = forceRegister;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public void setLanguageCn(Integer languageCn) {
        this.languageCn = languageCn;
    }

    public void setLanguageHk(Integer languageHk) {
        this.languageHk = languageHk;
    }

    public void setLineColorHk(Integer lineColorHk) {
        this.lineColorHk = lineColorHk;
    }

    public void setMailSet(Integer mailSet) {
        this.mailSet = mailSet;
    }

    public void setOrgActivateFlag(Boolean orgActivateFlag) {
        this.orgActivateFlag = orgActivateFlag;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneSet(Integer phoneSet) {
        this.phoneSet = phoneSet;
    }

    public void setQuoteChartHk(Integer quoteChartHk) {
        this.quoteChartHk = quoteChartHk;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setRegistNumber(String registNumber) {
        this.registNumber = registNumber;
    }

    public void setSmsSet(Integer smsSet) {
        this.smsSet = smsSet;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVerifyLoginType(Integer verifyLoginType) {
        this.verifyLoginType = verifyLoginType;
    }
}
