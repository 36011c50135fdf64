/*
 * Holds one IndustryLang per language (cn, en, tc) and returns one of them for an integer language
 * code.
 */
package com.fentalor.stock.module.quote.monitor.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.monitor.api.bean.IndustryLang;

@Keep
public class IndusTryListResponse {

    private IndustryLang cn;
    private IndustryLang en;
    private IndustryLang tc;

    public IndustryLang getCn() {
        return cn;
    }

    public IndustryLang getEn() {
        return en;
    }

    /**
     * The codes are 1 to cn, 2 to tc and 3 to en. The checks run in the order 1, 3, 2, which gives
     * the same result. Any other code, such as 0 or 4, returns null.
     */
    public IndustryLang getIndustryLangByLangType(int langType) {
        if (1 == langType) {
            return cn;
        } else if (3 == langType) {
            return en;
        } else if (2 == langType) {
            return tc;
        } else {
            return null;
        }
    }

    public IndustryLang getTc() {
        return tc;
    }

    public void setCn(IndustryLang cn) {
        this.cn = cn;
    }

    public void setEn(IndustryLang en) {
        this.en = en;
    }

    public void setTc(IndustryLang tc) {
        this.tc = tc;
    }
}
