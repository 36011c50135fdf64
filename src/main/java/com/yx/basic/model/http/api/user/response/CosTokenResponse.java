/*
 * Holds three temporary upload credential strings: a session token and a temporary id and key.
 * Each is stored as received, with no check for null or emptiness.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

/**
 * @Description : 描述:cos 上传token
 */
@Keep
public class CosTokenResponse {

    private String sessionToken;
    private String tmpSecretId;
    private String tmpSecretKey;

    public String getSessionToken() {
        return sessionToken;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    /**
     * Each setter works on its own, so one object can hold parts of two different credential sets
     * if only some fields are updated.
     */
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }
}
