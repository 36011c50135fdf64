/*
 * Declares an empty abstract class holding no fields, constructors or methods.
 */
package com.fentalor.stock.cryptos;

public abstract class CryptosMarkerD {
}
