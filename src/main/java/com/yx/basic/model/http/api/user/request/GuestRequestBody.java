package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 游客登录请求body; the guest is identified by the request headers alone, so it has no fields.
 */
@Keep
public class GuestRequestBody {
}
