/*
 * Carries one focus status applied to a nullable list of target uids.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
data class BatchConcernReq(val focus_status: Int, val target_uids: List<Long>?)
