/*
 * Carries a nullable aum string and a nullable integer right type.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class RequireRight(
    val aum: String?,
    val right_type: Int?,
)
