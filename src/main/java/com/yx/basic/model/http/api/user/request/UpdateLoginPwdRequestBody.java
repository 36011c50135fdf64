/*
 * A write-only bean: setters fill the old and the new password, there are no getters, and a field
 * never set stays null.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 修改登录密码请求body; both passwords are sent RSA-encrypted.
 */
@Keep
public class UpdateLoginPwdRequestBody {

    private String oldPassword;

    private String password;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
