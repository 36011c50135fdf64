package event

/**
 * Asks the tabs of a stock page to reload their data.
 */
class DataRefreshEvent
