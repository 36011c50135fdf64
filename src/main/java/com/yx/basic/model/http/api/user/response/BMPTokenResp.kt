/*
 * Carries one nullable userQuotaInfo string, so the value may be absent.
 */
package com.yx.basic.model.http.api.user.response

import androidx.annotation.Keep

@Keep
data class BMPTokenResp(
    val userQuotaInfo: String?
)
