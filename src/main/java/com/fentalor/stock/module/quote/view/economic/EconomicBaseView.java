/*
 * Declares an empty abstract type with no state or behaviour of its own.
 */
package com.fentalor.stock.module.quote.view.economic;

public abstract class EconomicBaseView {

}
