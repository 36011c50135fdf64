/*
 * Applies a smart price type chosen from the keyboard to the order fragment. It clears the input's
 * add and subtract click flags, sets a price item for the three follow types, and closes the
 * keyboard.
 */
package com.fentalor.stock.module.trade

import app.trade.OrderDialogs
import com.fentalor.stock.module.trade.views.StallConditionPopup
import com.fentalor.stock.views.TradeInputViewV3
import com.fentalor.stock.views.keyboard.Keyboard

/**
 * Keyboard listener for smart price selection.
 */
internal class TradeOrderKeyboardActionHandler(
    private val inputView: TradeInputViewV3,
    private val fragment: BaseTradeOrderFragment<*>,
) : (OrderDialogs.PriceTypeItem) -> Unit {

    override fun invoke(item: OrderDialogs.PriceTypeItem) {
        // Only the first component of the item, its type, is used.
        val (type) = item
        inputView.setClickedAdd(false)
        inputView.setClickedSub(false)
        // FollowAsk1 maps to code "3", FollowBid1 to "1" and FollowMarket to "5".
        when (type) {
            OrderDialogs.SmartPriceType.FollowAsk1 -> {
                fragment.setPriceItem(StallConditionPopup.PriceItem.fromCode("3"))
            }
            OrderDialogs.SmartPriceType.FollowBid1 -> {
                fragment.setPriceItem(StallConditionPopup.PriceItem.fromCode("1"))
            }
            OrderDialogs.SmartPriceType.FollowMarket -> {
                fragment.setPriceItem(StallConditionPopup.PriceItem.fromCode("5"))
            }
            else -> {}
        }
        // Any other type leaves the price unchanged, but the keyboard still closes.
        Keyboard.close()
    }
}
