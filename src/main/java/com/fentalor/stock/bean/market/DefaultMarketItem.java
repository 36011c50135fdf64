/*
 * MarketItem built from a tag and market, with a private enabled flag starting true.
 */
package com.fentalor.stock.bean.market;

public class DefaultMarketItem extends MarketItem {

    private boolean enabled = true;

    public DefaultMarketItem(String tag, String market) {
        super(tag, market);
    }
}
