/*
 * Carries one int, languageStatement, which defaults to 0 when never set; no method reads or
 * interprets it.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

@Keep
public class EndOrderLanguageResp {
    private int languageStatement;

    public int getLanguageStatement() {
        return languageStatement;
    }

    public void setLanguageStatement(int languageStatement) {
        this.languageStatement = languageStatement;
    }
}
