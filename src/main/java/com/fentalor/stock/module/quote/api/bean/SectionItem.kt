/*
 * List item for a titled section; takes BaseItem's default type 4, unselected.
 */
package com.fentalor.stock.module.quote.api.bean

class SectionItem(
    val title: String,
    val subTitle: String
) : BaseItem()
