/*
 * Predicate that is true only for an item keyed "hsschk"; every other key, including "board",
 * fails.
 */
package com.fentalor.stock.module.quote.stockpicker

import com.yx.basic.model.http.api.stock.picker.response.ItemsBean

private object RangeItemFilter : (ItemsBean) -> Boolean {
  override fun invoke(bean: ItemsBean): Boolean {
    return bean.key == "hsschk"
  }
}
