package app.trade

import com.yx.quote.domainmodel.model.quote.QuoteInfo

/**
 * Prices read off a quote for the order and asset screens. Coins read the crypto quote, a US
 * quote in its pre/after-market hours reads the simple quote, every other quote the quote data.
 * Null when the quote or the part it needs is missing.
 */
object QuoteUtil2 {

    @JvmStatic
    fun getNowPrice(info: QuoteInfo?): Double? = when {
        info == null -> null
        info.stock?.isCryptosCoin == true -> info.cryptos_quote_data?.now?.toDoubleOrNull()
        info.isSimpleQuoteHours && info.simple_quote != null -> info.simple_quote.now
        else -> info.quote_data?.now
    }

    @JvmStatic
    fun getPreClosePrice(info: QuoteInfo?): Double? = when {
        info == null -> null
        info.stock?.isCryptosCoin == true -> info.cryptos_quote_data?.pclose?.toDoubleOrNull()
        else -> info.quote_data?.pclose
    }

    @JvmStatic
    fun getChange(info: QuoteInfo?): Double? = when {
        info == null -> null
        info.stock?.isCryptosCoin == true -> info.cryptos_quote_data?.change?.toDoubleOrNull()
        else -> info.quote_data?.change
    }

    @JvmStatic
    fun getChangeRate(info: QuoteInfo?): Double? = when {
        info == null -> null
        info.stock?.isCryptosCoin == true -> info.cryptos_quote_data?.roc?.toDoubleOrNull()
        else -> info.quote_data?.roc
    }

    /** First-level bid price of the order book. */
    @JvmStatic
    fun bid1Price(info: QuoteInfo?): Double? = info?.position_quote?.position_list?.firstOrNull()?.bid_price

    /** First-level ask price of the order book. */
    @JvmStatic
    fun ask1Price(info: QuoteInfo?): Double? = info?.position_quote?.position_list?.firstOrNull()?.ask_price
}
