/*
 * An empty abstract class that declares no members, so subclasses inherit only Object's.
 */
package com.fentalor.stock.cryptos;

public abstract class ChartAxisBase {}
