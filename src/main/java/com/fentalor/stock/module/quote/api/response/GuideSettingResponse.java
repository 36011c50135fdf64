/*
 * Holds a guide prompt's link, text, button label and boxed redirect method. isEmpty reports when
 * any of the three strings is missing.
 */
package com.fentalor.stock.module.quote.api.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public final class GuideSettingResponse {

    private String appLink;

    private String appText;

    private String buttonText;

    /**
     * Boxed, so an absent value stays null rather than 0, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer redirectMethod;

    public final String getAppLink() {
        return this.appLink;
    }

    public final void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public final String getAppText() {
        return this.appText;
    }

    public final void setAppText(String appText) {
        this.appText = appText;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final Integer getRedirectMethod() {
        return this.redirectMethod;
    }

    public final void setRedirectMethod(Integer redirectMethod) {
        this.redirectMethod = redirectMethod;
    }

    /**
     * True when any of the three strings is null or "" under TextUtils.isEmpty; redirectMethod is
     * not checked.
     */
    public final boolean isEmpty() {
        return TextUtils.isEmpty(appLink) || TextUtils.isEmpty(appText) || TextUtils.isEmpty(buttonText);
    }
}
