package event

/**
 * A display setting of the stock page changed.
 */
class DisplayChangeEvent
