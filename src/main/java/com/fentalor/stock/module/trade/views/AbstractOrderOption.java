/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.fentalor.stock.module.trade.views;

public abstract class AbstractOrderOption {
}
