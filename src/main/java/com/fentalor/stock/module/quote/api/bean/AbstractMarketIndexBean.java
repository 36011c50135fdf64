/*
 * Another memberless abstract MarketItem subtype; subclasses inherit MarketItem unchanged.
 */
package com.fentalor.stock.module.quote.api.bean;

import com.fentalor.stock.bean.market.MarketItem;

public abstract class AbstractMarketIndexBean extends MarketItem {
}
