package event

/**
 * Posted on the Rx bus to make the rank lists reload their data.
 */
class DataChangeEvent
