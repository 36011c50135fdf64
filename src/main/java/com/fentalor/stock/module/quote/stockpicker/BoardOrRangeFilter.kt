package com.fentalor.stock.module.quote.stockpicker

import com.yx.basic.model.http.api.stock.picker.response.ItemsBean

// Matches the board and Stock Connect ("hsschk") items
internal object BoardOrRangeFilter : (ItemsBean) -> Boolean {
  /**
   * True for either key; all other items are rejected.
   */
  override fun invoke(it: ItemsBean): Boolean {
    return it.key == "board" || it.key == "hsschk"
  }
}
