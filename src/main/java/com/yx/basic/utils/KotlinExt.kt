package com.yx.basic.utils

import androidx.core.util.Consumer
import com.yx.basic.bean.KeyValue
import com.yx.basic.bean.SecuType
import com.yx.quote.domainmodel.model.Stock

/**
 * The three security type codes of a stock, as kept in a watchlist group.
 */
fun newSecuType(stock: Stock): SecuType = SecuType(stock.type1, stock.type2, stock.type3)

/**
 * Puts the saved type codes back onto a stock rebuilt from its id.
 */
fun setTypeInfo(stock: Stock, secuType: SecuType) {
    stock.type1 = secuType.type1
    stock.type2 = secuType.type2
    stock.type3 = secuType.type3
}

/**
 * Hands each entry of the map to the consumer as a KeyValue, in the map's iteration order.
 */
fun <K, V> forEach(map: Map<K, V>, consumer: Consumer<KeyValue<K, V>>) {
    for ((key, value) in map) {
        consumer.accept(KeyValue.create(key, value))
    }
}
