/*
 * Permission query body whose item_id and product_type default to 1 and 4.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
data class InformationUserPermissionReq(
    val item_id:Int = 1,
    val product_type:Int = 4
)
