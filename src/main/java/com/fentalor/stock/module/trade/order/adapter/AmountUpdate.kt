/*
 * Steps an order's edit price up or down when invoked with a direction flag. The working price is
 * kept in the adapter's stockNames map under key and is seeded from the order's entrustPrice, so
 * repeated presses build on the last adjusted value. Each step stores the new value, shows it in
 * priceEntrust and sends the order with it to the adapter's emitter when one is set.
 */
package com.fentalor.stock.module.trade.order.adapter

import com.fentalor.stock.utils.SpreadTableUtils
import com.yx.quote.domainmodel.model.Stock
import java.math.BigDecimal
import app.trade.formatFixed
import order.item.OrderItem

/**
 * 调整改单价格
 *
 */
internal class AmountUpdate(
    private val symbol: String,
    private val market: String,
    private val item: OrderItem,
    private val adapter: OrderListAdapter,
    private val key: String,
    private val holder: OrderListAdapter.OrderHolder,
) : (Boolean) -> Unit {

    override fun invoke(isUp: Boolean) {
        updateAmount(isUp)
    }

    fun updateAmount(isUp: Boolean) {
        // Up adds the last value of the spread list for the current price, and down subtracts its
        // first value.
        val stock = Stock.newStock(symbol, market)
        //根据delta计算改单后的金额
        val delta = (
                if (isUp) (
                    SpreadTableUtils.getPriceSpread(
                        (adapter.stockNames.get(key) ?: item.entrustPrice).toDouble(),
                        stock.stc,
                        symbol,
                        stock
                    )).last()
                else -(
                    SpreadTableUtils.getPriceSpread(
                        (adapter.stockNames.get(key) ?: item.entrustPrice).toDouble(),
                        stock.stc,
                        symbol,
                        stock
                    )
                ).first()
                )
        if (!adapter.stockNames.containsKey(key)) {
            adapter.stockNames.put(key, item.entrustPrice)
        }
        val result: String = (BigDecimal(adapter.stockNames.get(key)!!) + BigDecimal(delta))
            .toDouble()
            .let(::formatFixed)
        //更新改单后的价格
        adapter.stockNames.put(key, result)
        holder.binding.priceEntrust.text = result

        adapter.emitter?.onNext(item to result)
    }



}
