/*
 * Holds a nullable, reassignable topic list, so a null list and an empty list are separate states.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class TopicHomeResponse(
    var topic_list :List<Topic>?,
)
