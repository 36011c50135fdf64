package event

/**
 * The number of smart orders of one market, posted by the smart-order list.
 */
data class SmartOrderEvent(val count: Int, val market: String?)
