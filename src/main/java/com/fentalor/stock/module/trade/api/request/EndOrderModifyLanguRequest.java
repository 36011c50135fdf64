/*
 * Request body holding the statement language as an int code set by its setter.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

/**
 * 修改结单语言请求参数
 */
@Keep
public class EndOrderModifyLanguRequest {

    private int language;

    public void setLanguage(int language) {
        this.language = language;
    }
}
