/*
 * Declares a final strategy that inherits all behaviour from CommonKInfoStrategy unchanged.
 */
package com.fentalor.stock.cryptos;

public final class CryptosKInfoStrategy extends CommonKInfoStrategy{

}
