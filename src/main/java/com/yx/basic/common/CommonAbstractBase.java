/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package com.yx.basic.common;

public abstract class CommonAbstractBase {
}
