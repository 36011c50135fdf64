/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.yx.basic.utils;

public abstract class AjeMarker {
}
