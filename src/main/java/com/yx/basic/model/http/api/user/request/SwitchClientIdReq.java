/*
 * Fixed at construction: the client id to switch to and its name, with no setters or getters.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 切换客户号请求body.
 */
@Keep
public class SwitchClientIdReq {

    private String clientId;

    private String clientName;

    public SwitchClientIdReq(String clientId, String clientName) {
        this.clientId = clientId;
        this.clientName = clientName;
    }
}
