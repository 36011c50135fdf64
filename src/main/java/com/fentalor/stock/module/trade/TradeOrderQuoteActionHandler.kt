/*
 * Handles the quote actions of the keyboard for the order fragment. Every action first clears the
 * input's add and subtract flags. Quotes opens a web page built from a relative path and closes
 * the keyboard. Last sets the price item for code "5" and closes it. Refresh resubscribes the
 * fragment's stock quote with true and 1 and leaves the keyboard open.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.module.trade.views.KeyboardBmpQuoteView
import com.fentalor.stock.module.trade.views.StallConditionPopup
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.views.TradeInputViewV3
import com.fentalor.stock.views.keyboard.Keyboard
import com.yx.basic.common.HttpDomainPath

/**
 * Keyboard listener for quote selection.
 */
internal class TradeOrderQuoteActionHandler(
    private val inputView: TradeInputViewV3,
    private val fragment: BaseTradeOrderFragment<*>,
) : (KeyboardBmpQuoteView.QuoteAction) -> Unit {

    override fun invoke(actions: KeyboardBmpQuoteView.QuoteAction) {
        inputView.setClickedAdd(false)
        inputView.setClickedSub(false)
        when (actions) {
            KeyboardBmpQuoteView.QuoteAction.Quotes -> {
                // The title is passed as an empty string; buildWebUrl adds the domain to the
                // relative path.
                CommonWebViewActivity.start(
                    fragment.requireContext(),
                    "",
                    HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index")
                )
                Keyboard.close()
            }
            KeyboardBmpQuoteView.QuoteAction.Last -> {
                fragment.setPriceItem(StallConditionPopup.PriceItem.fromCode("5"))
                Keyboard.close()
            }
            // Unlike the other actions, this one does not close the keyboard.
            KeyboardBmpQuoteView.QuoteAction.Refresh -> {
                fragment.getTradeManager().subscribeQuote(
                    fragment.getStock(),
                    true, 1
                )
            }
            else -> {}
        }
    }
}
