package event

/**
 * Posted by the crypto landscape page when it closes; the detail page receives it as a
 * StockIndexEvent.
 */
class StockPageChangedEvent(index: Int, stockId: String?) : StockIndexEvent(index, stockId)
