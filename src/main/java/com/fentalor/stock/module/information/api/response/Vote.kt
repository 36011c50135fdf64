/*
 * Holds a mutable has_vote flag and a nullable list whose items may be null.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class Vote(
    var has_vote: Boolean,
    val vote_item: List<VoteItem?>?
)
