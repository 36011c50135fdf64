package event

/**
 * The K-line settings changed, so charts redraw their indicators.
 */
class ChartRefreshEvent
