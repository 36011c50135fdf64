package com.fentalor.stock.module.trade.views;

import com.yx.quote.domainmodel.model.Stock;

/**
 * Events the trade search popups post on the Rx bus.
 */
public class TradeEvents {

    /**
     * The stock picked in a trade search popup; null when the filter is cleared.
     */
    public static class StockChangeEvent2 {

        private final Stock stock;
        /** Whether the search that picked the stock was limited to one market. */
        private boolean hasMarket;

        public StockChangeEvent2(Stock stock) {
            this.stock = stock;
        }

        public Stock getStock() {
            return stock;
        }

        public void setHasMarket(boolean hasMarket) {
            this.hasMarket = hasMarket;
        }
    }
}
