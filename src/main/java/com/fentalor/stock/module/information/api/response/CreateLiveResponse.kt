/*
 * Holds one msg_id string, which stays empty until something assigns it.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
class CreateLiveResponse {

    var msg_id: String = ""
}
