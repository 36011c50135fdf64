/*
 * Supplies "warrant" as the derivative type for the inherited derivative list.
 */
package com.fentalor.stock.module.quote.market;

public class MarketWarrantFragment extends DerivativeBaseFragment {

    @Override
    public String getDerivativeType() {
        return "warrant";
    }

}
