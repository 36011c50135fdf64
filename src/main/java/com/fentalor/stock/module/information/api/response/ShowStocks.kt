/*
 * Holds a reassignable, mutable list of stock id strings that can also be changed in place.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class ShowStocks(
    var stock_id_list: MutableList<String>,
)
