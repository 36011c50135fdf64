/*
 * Immutable request whose id and version are both nullable and have no defaults.
 */
package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

@Keep
data class NavigationConfigRequestBody(
    val id: String?,
    val version: Int?
)
