/*
 * Declares an empty abstract subtype of MarketItem that adds no members or behaviour.
 */
package com.fentalor.stock.bean.market;

public abstract class AbstractTitleItem extends MarketItem {

}
