package event

/**
 * Asks the quote page to refresh after the chart settings dialog changed a setting.
 */
class RefreshEvent
