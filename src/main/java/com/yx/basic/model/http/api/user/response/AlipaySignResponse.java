/*
 * Carries one string returned for an Alipay signing request, read and written through a plain
 * getter and setter.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

/**
 * @Description : 描述: alipay 签名
 */
@Keep
public class AlipaySignResponse {

    private String infoStr;

    public String getInfoStr() {
        return infoStr;
    }

    public void setInfoStr(String infoStr) {
        this.infoStr = infoStr;
    }
}
