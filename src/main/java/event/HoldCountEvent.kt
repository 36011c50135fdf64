package event

/**
 * The number of holdings of one market, posted by the hold list for the trade and account tabs.
 */
data class HoldCountEvent(val count: Int, val market: String?)
