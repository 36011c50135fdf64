/*
 * Carries the new email with its captcha and password, all fixed at construction; the class has no
 * getters or setters.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 更换邮箱请求body.
 */
@Keep
public class ReplaceEmailRequestBody {

    private String email;

    private String captcha;

    private String password;

    public ReplaceEmailRequestBody(String email, String captcha, String password) {
        this.email = email;
        this.captcha = captcha;
        this.password = password;
    }
}
