/*
 * Carries a user id and an access token for a login request, with optional display and language
 * preferences and a mobile-binding flag, each read and written by its own accessor pair.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class SinaWeiboRequestBody {

    private String weiboUid;
    private String accessToken;
    /**
     * Nullable boxed Integer, null until setLineColorHk is called.
     */
    @Nullable
    private Integer lineColorHk;
    private Integer languageHk;
    private Integer languageCn;
    /**
     * Primitive and without an initializer, so it starts false, the opposite of the same flag in
     * QQWxRequestBody.
     */
    private boolean mustBindMobile;

    public String getWeiboUid() {
        return weiboUid;
    }

    public void setWeiboUid(String weiboUid) {
        this.weiboUid = weiboUid;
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
