/*
 * Holds a single non-null Long duration with no default value.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class ShowUrl(
    val duration: Long,
)
