/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.fentalor.stock.bean;

public abstract class BaseItem {
}
