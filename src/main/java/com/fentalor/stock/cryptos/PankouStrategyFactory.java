/*
 * Returns a new CryptosStrategy for every call, whatever stock is passed.
 */
package com.fentalor.stock.cryptos;

import com.yx.quote.domainmodel.model.Stock;

public class PankouStrategyFactory {
    public static IPankouStrategy getStrategy(Stock stock) {
        return new CryptosStrategy();
    }
}
