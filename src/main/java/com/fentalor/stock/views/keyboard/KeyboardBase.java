/*
 * Abstract class with no members.
 */
package com.fentalor.stock.views.keyboard;

public abstract class KeyboardBase {

}
