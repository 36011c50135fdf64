/*
 * Declares an abstract base class that has no fields or methods.
 */
package com.fentalor.stock.views.svscroll;

public abstract class AbstractScrollHelper {

}
