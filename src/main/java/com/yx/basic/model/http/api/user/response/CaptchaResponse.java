package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

/**
 * 验证码接口返回: the captcha token that the next step sends back.
 */
@Keep
public class CaptchaResponse {

    private String captcha;

    public String getCaptcha() {
        return captcha;
    }
}
