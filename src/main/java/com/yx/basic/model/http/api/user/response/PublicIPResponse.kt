/*
 * Holds a response carrying one required IP address string.
 */
package com.yx.basic.model.http.api.user.response

import androidx.annotation.Keep

@Keep
data class PublicIPResponse(
    val ip: String
)
