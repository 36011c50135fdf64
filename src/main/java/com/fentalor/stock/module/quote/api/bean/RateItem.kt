/*
 * List item for a ranked entry with code, name, logo and annual rate.
 */
package com.fentalor.stock.module.quote.api.bean

class RateItem(
    val code: String,
    val name: String,
    val rank: Int,
    val logo_url: String,
    val annualRate:String,
    selected: Boolean,
    itemType: Int
) : BaseItem(itemType, selected) {

}
