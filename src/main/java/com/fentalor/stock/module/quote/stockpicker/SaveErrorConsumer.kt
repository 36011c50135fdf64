/*
 * Error handler for a save stream: it ignores the throwable's details and shows a short
 * save-failure message.
 */
package com.fentalor.stock.module.quote.stockpicker

import com.fentalor.stock.R
import com.fentalor.stock.utils.tip.Tip

import io.reactivex.rxjava3.functions.Consumer

private object SaveErrorConsumer : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    Tip.showShortMessageRes(R.string.save_fail)
  }
}
