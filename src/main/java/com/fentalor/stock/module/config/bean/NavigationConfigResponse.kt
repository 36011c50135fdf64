/*
 * Navigation config holder; since every field has a default, Kotlin also generates a no-argument
 * constructor.
 */
package com.fentalor.stock.module.config.bean

import androidx.annotation.Keep

@Keep
data class NavigationConfigResponse(
    val appType: Int = 74,
    val function: Map<String, Boolean> = LinkedHashMap(),
    val version: Int = 0,
    val grayscale: Boolean? = false
)
