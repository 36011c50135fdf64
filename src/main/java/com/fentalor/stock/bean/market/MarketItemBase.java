/*
 * Empty abstract base type with no members of its own.
 */
package com.fentalor.stock.bean.market;

public abstract class MarketItemBase {

}
