package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 重置登录密码请求body; no caller fills it yet.
 */
@Keep
public class ResetLoginPwdRequestBody {
}
