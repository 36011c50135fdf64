package event

/**
 * A plain bus event that the favourites page listens for.
 */
class RxEvent
