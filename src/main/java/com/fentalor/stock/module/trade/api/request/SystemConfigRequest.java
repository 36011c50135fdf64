/*
 * Selects a system agreement text by a String type and an int textType, each with a getter and
 * setter.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

/**
 * 系统协议请求参数
 */
@Keep
public class SystemConfigRequest {

    private String type;
    /**
     * The text type codes run from 1 to 3; a textType that is never set stays 0, which matches
     * none of them.
     */
    public static final int TEXT_TYPE_US = 1;
    public static final int TEXT_TYPE_GREY = 2;
    public static final int TEXT_TYPE_HS = 3;
    private int textType;

    public int getTextType() {
        return textType;
    }

    public String getType() {
        return type;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
