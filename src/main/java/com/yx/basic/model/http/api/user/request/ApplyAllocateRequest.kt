/*
 * Mutable request where every field has a default, so it can be created empty and filled in later;
 * amount is held as a string starting at "0".
 */
package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

@Keep
data class ApplyAllocateRequest(
    var amount: String = "0",
    var inAccountNo: String = "",
    var inAccountType: String = "",
    var moneyType: Int = 2,
    var outAccountNo: String = "",
    var outAccountType: String = "",
    var remark: String = "",
    var currencyLocal: String = "",
)
