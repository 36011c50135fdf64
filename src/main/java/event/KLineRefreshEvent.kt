package event

/**
 * Asks the quote page's chart to reload the K-line of the given type.
 */
data class KLineRefreshEvent(val type: Int)
