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

        public StockChangeEvent2(Stock stock) {
            this.stock = stock;
        }

        public Stock getStock() {
            return stock;
        }
    }
}
