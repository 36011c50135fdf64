package event

/**
 * Posted by the landscape quote page when it closes; the detail page receives it as a
 * StockSwitchEvent.
 */
class StockPositionEvent(position: Int, stockId: String?) : StockSwitchEvent(position, stockId)
