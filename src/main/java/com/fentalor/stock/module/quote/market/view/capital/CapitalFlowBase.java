/*
 * Empty abstract base type with no fields, methods or behaviour of its own.
 */
package com.fentalor.stock.module.quote.market.view.capital;

public abstract class CapitalFlowBase {
}
