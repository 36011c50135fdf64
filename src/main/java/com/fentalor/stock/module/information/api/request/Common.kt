/*
 * Pairs a bizId with a prefix; @JvmOverloads lets Java callers omit the prefix.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
data class Common @JvmOverloads constructor(
    val bizId: String,
    val bizPreFix: String = "community::vote"
)
