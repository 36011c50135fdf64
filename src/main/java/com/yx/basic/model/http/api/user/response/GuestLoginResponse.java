/*
 * The parsed guest id; uuid stays 0 when the answer carries none.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

/**
 * 游客登录返回: the guest's uuid.
 */
@Keep
public class GuestLoginResponse {

    private long uuid;

    public long getUuid() {
        return uuid;
    }
}
