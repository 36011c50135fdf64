/*
 * Predicate that is true only for an item whose key equals "margin", compared case-sensitively.
 */
package com.fentalor.stock.module.quote.stockpicker

import com.yx.basic.model.http.api.stock.picker.response.ItemsBean

private object MarginFilter : (ItemsBean) -> Boolean {
  override fun invoke(it: ItemsBean): Boolean {
    return it.key == "margin"
  }
}
