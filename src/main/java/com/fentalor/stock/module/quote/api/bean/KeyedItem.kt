/*
 * List item with id and name whose keySuffix drops the id's first two characters, e.g. "AB12"
 * gives "12".
 */
package com.fentalor.stock.module.quote.api.bean

class KeyedItem(
    val id: String,
    val name: String,
    selected : Boolean,
    itemType : Int,
) : BaseItem(itemType,selected) {

    /**
     * 获取编码后缀
     */
    val keySuffix:String
        get() = if(id.length > 2) id.substring(2) else ""
}
