/*
 * Chooses the K-line info strategy for a stock: the crypto strategy for crypto coins, and the
 * common strategy otherwise, including for a null stock.
 */
package com.fentalor.stock.cryptos;

import com.yx.quote.domainmodel.model.Stock;

public class KInfoStrategyFactory {

    public static IKInfoStrategy getStrategy(Stock stock) {
        IKInfoStrategy strategy = new CommonKInfoStrategy();
        if (stock == null) {
            return strategy;
        }

        stock.getType1();
        if (stock.isCryptosCoin()) {
            strategy = new CryptosKInfoStrategy();
        } else if (!stock.isHKStock() && !stock.isUSStock() && stock.isHSStock()) {
            stock.isStmStock();
        }
        return strategy;
    }
}
