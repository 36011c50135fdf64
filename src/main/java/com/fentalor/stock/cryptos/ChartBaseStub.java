/*
 * Declares an empty abstract type with no fields or methods to inherit.
 */
package com.fentalor.stock.cryptos;

public abstract class ChartBaseStub {
}
