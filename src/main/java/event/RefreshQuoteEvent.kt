package event

/**
 * Posted on the Rx bus after the quote permission was taken away, so an open stock detail page
 * fetches its quote again.
 */
class RefreshQuoteEvent
