/*
 * Declares an empty abstract class with no superclass but Object and no members.
 */
package com.fentalor.stock.bean.market;

public abstract class MarketPlaceholder {

}
