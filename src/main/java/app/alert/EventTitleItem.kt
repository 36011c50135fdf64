package app.alert

/**
 * Header row of the stock events section in the notice list; a tap opens the event reminders page.
 */
class EventTitleItem(val title: String?)
