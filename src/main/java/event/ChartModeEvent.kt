package event

/**
 * The watchlist list mode chosen in the list settings.
 */
data class ChartModeEvent(val mode: Int)
