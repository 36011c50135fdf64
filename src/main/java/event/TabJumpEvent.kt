package event

/**
 * Asks the stock page to show its constituents tab.
 */
class TabJumpEvent
