/*
 * Declares a final class with no members, so instances carry only their type.
 */
package com.fentalor.stock.cryptos;

public final class TodayBondEvent {
}
