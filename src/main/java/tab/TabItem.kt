package tab

/**
 * One tab of the stock detail pager: its tab type (800 quote, 100 news, 200 notices ...) and
 * whether its page view has been inflated, so the pager shows a placeholder page until it has.
 */
class TabItem(val type: Int, var loaded: Boolean)
