package event

/**
 * The watchlist name/code display mode chosen in the list settings.
 */
data class NameCodeModeEvent(val mode: Int)
