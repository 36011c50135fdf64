package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 绑定手机号/邮箱请求body; callers fill no field yet, so it is sent as an empty object.
 */
@Keep
public class BindPhoneRequestBody {
}
