package event;

/**
 * Tells the watchlist pages that a stock of the watchlist changed, so a showing page reloads.
 */
public class StockChangeEvent {
}
