/*
 * Handles a tap on a pick-result row: in select mode 1 it opens stock detail over the whole list,
 * and in any other mode it toggles that row's check and refreshes the list and selection state.
 */
package com.fentalor.stock.module.quote.stockpicker

import com.fentalor.stock.module.quote.stockquote.StockDetailActivity

private class StockPickResultItemClick(
  private val adapter: StockPickerResultAdapter,
  private val activity: StockPickResultActivity
) : (Int) -> Unit {
  override fun invoke(position: Int) {
    if (adapter.selectMode == 1) {
      // Each id is market followed by code, e.g. "hk" and "00001" give "hk00001"; the tapped
      // position indexes this same list.
      val list = activity.getStockList().map {
        it.market + it.code
      }
      StockDetailActivity.startDetailList(activity, ArrayList(list), position)
    } else {
      val item = activity.getStockList()[position]
      item.mChecked = !item.mChecked
      activity.getAdapterFor().notifyDataSetChanged()
      activity.refreshSelectionState()
    }
  }

}
