/*
 * Holds two nullable right records: the user's right and the quiz right.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class LiveShowRightResponse(
    val user_right: UserRight?,
    val quiz_right: UserRight?,
)
