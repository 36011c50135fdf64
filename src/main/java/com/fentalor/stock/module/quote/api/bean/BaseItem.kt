/*
 * Base for list items: a view type, 4 by default, and a changeable selection flag.
 */
package com.fentalor.stock.module.quote.api.bean

abstract class BaseItem(
    val itemType: Int = 4,
    var selected : Boolean = false
)
