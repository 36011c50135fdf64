/*
 * Wraps the single non-null target uid for a has-concern query.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
data class HasConcernRequest(
    val target_uid:String
)
