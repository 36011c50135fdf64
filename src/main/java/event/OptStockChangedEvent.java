package event;

/**
 * Posted after a stock is added to or removed from the watchlist; the watchlist goes back to its
 * first group tab.
 */
public class OptStockChangedEvent {
}
