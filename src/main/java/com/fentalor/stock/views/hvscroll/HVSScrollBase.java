/*
 * Empty abstract class; it declares no fields or methods.
 */
package com.fentalor.stock.views.hvscroll;

public abstract class HVSScrollBase {
}
