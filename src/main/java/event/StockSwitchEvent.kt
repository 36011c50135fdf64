package event

/**
 * The stock the landscape chart ended on: its position in the stock list and its id. The detail
 * page switches to it when it shows again.
 */
open class StockSwitchEvent(private val position: Int, private val stockId: String?) {
    fun getPosition(): Int = position

    fun getStockId(): String? = stockId
}
