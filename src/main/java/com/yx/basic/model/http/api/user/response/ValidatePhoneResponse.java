package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

/**
 * 手机号校验返回: whether the number is already registered.
 */
@Keep
public class ValidatePhoneResponse {

    private boolean registered;

    public boolean isRegistered() {
        return registered;
    }
}
