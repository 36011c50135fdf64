/*
 * Collects the fields for an Alipay login request: the auth code, a bind-mobile flag and four
 * optional display preferences, each read and written through plain accessors.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 支付宝登录 请求参数
 */
@Keep
public class AlipayRequestBody {

    /**
     * 支付 auth_code(auth_info)
     */
    private String authCode;

    /**
     * 支付宝必传
     */
    private boolean mustBindMobile = true;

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
     * Returns the code exactly as set, with no trimming or check here.
     */
    public String getAuthCode() {
        return authCode;
    }

    public Integer getLanguageCn() {
        return languageCn;
    }

    public Integer getLanguageHk() {
        return languageHk;
    }

    /**
     * Boxed, so a value never set reads back as null rather than 0; this matters because 0 is
     * itself a meaningful colour-style choice.
     */
    public Integer getLineColorHk() {
        return lineColorHk;
    }

    public Integer getQuoteChartHk() {
        return quoteChartHk;
    }

    /**
     * Stays true unless setMustBindMobile(false) is called, because the field starts as true.
     */
    public boolean isMustBindMobile() {
        return mustBindMobile;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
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

    public void setMustBindMobile(boolean mustBindMobile) {
        this.mustBindMobile = mustBindMobile;
    }

    public void setQuoteChartHk(Integer quoteChartHk) {
        this.quoteChartHk = quoteChartHk;
    }
}
