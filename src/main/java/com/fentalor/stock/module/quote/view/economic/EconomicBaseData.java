/*
 * Declares an empty abstract type with no fields or methods to inherit.
 */
package com.fentalor.stock.module.quote.view.economic;

public abstract class EconomicBaseData {
}
