/*
 * Collects the fields for an activate-or-login request by verification code: the code, area code,
 * phone number, device id, source and four optional display preferences. areaCode and source start
 * with default values, so a body built without setting them still carries "86" and SOURCE_ANDROID.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 验证码 激活/登录 请求参数
 */
@Keep
public class CaptchaActivateLoginRequestBody {

    /**
     * Default for source. This constant is separate from the same-named one in
     * CaptchaLoginRequestBody, so changing one value does not change the other.
     */
    public static final String SOURCE_ANDROID = "1";

    /**
     * 验证码
     */
    private String captcha;
    /**
     * 区号
     */
    private String areaCode = "86";

    /**
     * 注册来源  1：Android   2：iOS   3：web  4：微信小程序
     */
    private String source = SOURCE_ANDROID;

    /**
     * 手机号
     */
    private String phoneNumber;
    /**
     * 设备标识
     */
    private String identifyCode;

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

    /**
     * Returns "86" until setAreaCode is called; passing null through the setter clears the
     * default.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getIdentifyCode() {
        return identifyCode;
    }

    public Integer getLanguageCn() {
        return languageCn;
    }

    public Integer getLanguageHk() {
        return languageHk;
    }

    /**
     * Null means never set; 0 is a valid colour style, so a boxed type keeps the two apart.
     */
    public Integer getLineColorHk() {
        return lineColorHk;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getQuoteChartHk() {
        return quoteChartHk;
    }

    /**
     * Returns "1" unless setSource replaced it; setSource takes any string, with no check against
     * the listed codes.
     */
    public String getSource() {
        return source;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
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

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setQuoteChartHk(Integer quoteChartHk) {
        this.quoteChartHk = quoteChartHk;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
