/*
 * Carries an open id and an access token for a third-party login, together with optional display
 * and language preferences and a flag on binding a mobile number. Each accessor only stores or
 * returns its own field, and @Keep keeps the names through code shrinking.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class QQWxRequestBody {

    private String openId;
    private String accessToken;
    /**
     * Both chart fields are nullable boxed Integers and stay null until their setters run.
     */
    @Nullable
    private Integer lineColorHk;
    @Nullable
    private Integer quoteChartHk;
    private Integer languageHk;
    private Integer languageCn;
    /**
     * Starts true, so the flag reads true unless setMustBindMobile(false) is called; the flag in
     * SinaWeiboRequestBody starts false instead.
     */
    private boolean mustBindMobile = true;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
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

    public boolean isMustBindMobile() {
        return mustBindMobile;
    }

    public void setMustBindMobile(boolean mustBindMobile) {
        this.mustBindMobile = mustBindMobile;
    }
}
