package event

/**
 * The crypto landscape page's stock on close: its index in the list and its id.
 */
open class StockIndexEvent(val index: Int, val stockId: String?)
