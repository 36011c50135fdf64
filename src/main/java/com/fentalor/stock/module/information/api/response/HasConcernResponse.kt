/*
 * Wraps one read-only Boolean flag; @Keep shields it from code shrinking.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class HasConcernResponse(val flag: Boolean)
