package tools;

/**
 * The hot-stock holder that HKApplication.initSingle registers with SingleManager. Nothing in the
 * app reads it back (the watchlist's hot panel, OptHotPanelView, loads its own list), so it holds
 * nothing.
 */
public class HotStockManager {
}
