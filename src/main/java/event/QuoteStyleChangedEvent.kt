package event

/**
 * Posted on the Rx bus when the user switches the stock detail quote style (modern or
 * traditional).
 */
class QuoteStyleChangedEvent
