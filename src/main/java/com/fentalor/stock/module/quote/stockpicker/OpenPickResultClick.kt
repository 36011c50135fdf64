/*
 * Click listener bound to one fragment and one pick-result entry; each click hands that entry to
 * the fragment's openPickResult and ignores the clicked view.
 */
package com.fentalor.stock.module.quote.stockpicker

import android.view.View

import com.yx.basic.model.http.api.stock.picker.response.UserStockPickResponse

private class OpenPickResultClick(
  private val fragment: MyStockPickFragment,
  private val data: UserStockPickResponse.ListBeanX
) : (View) -> Unit {
  override fun invoke(view: View) {
    fragment.openPickResult(data)
  }
}
