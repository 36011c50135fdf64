/*
 * Holds user configuration values (chart and language preferences, trade password notices, an
 * unlock time and four contact-setting flags), all as boxed Integers with plain accessors. Every
 * field starts null, so a caller may set only some of them while the rest stay null, distinct from
 * 0. The class itself does not read or combine the values.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class UserConfigRequest {

    /**
     * Marked nullable like the same field in the login bodies; its getter and setter carry the
     * mark too.
     */
    @Nullable
    private Integer lineColorHk;
    @Nullable
    private Integer quoteChartHk;
    /**
     * Not marked nullable, yet boxed and uninitialized, so these also start null.
     */
    private Integer languageHk;
    private Integer languageCn;
    /**
     * Boxed like the rest, so an unset notice setting reads null rather than 0.
     */
    private Integer unlockTradePasswordNotice;
    private Integer resetTradePasswordNotice;
    /**
     * Stored as given; no unit or range is checked here.
     */
    private Integer tradeUnlockTime;
    /**
     * The same four flags that OneKeyLoginRequestBody carries, each null until set.
     */
    private Integer smsSet;
    private Integer emailSet;
    private Integer mailSet;
    private Integer phoneSet;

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

    public Integer getUnlockTradePasswordNotice() {
        return unlockTradePasswordNotice;
    }

    public void setUnlockTradePasswordNotice(Integer unlockTradePasswordNotice) {
        this.unlockTradePasswordNotice = unlockTradePasswordNotice;
    }

    public Integer getResetTradePasswordNotice() {
        return resetTradePasswordNotice;
    }

    public void setResetTradePasswordNotice(Integer resetTradePasswordNotice) {
        this.resetTradePasswordNotice = resetTradePasswordNotice;
    }

    public Integer getTradeUnlockTime() {
        return tradeUnlockTime;
    }

    public void setTradeUnlockTime(Integer tradeUnlockTime) {
        this.tradeUnlockTime = tradeUnlockTime;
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
}
