package event

/**
 * A refresh of the user page failed, so its pull-to-refresh stops.
 */
class RefreshFailedEvent
