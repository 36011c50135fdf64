/*
 * Declares an abstract class whose only member is a static method that does nothing.
 */
package com.yx.basic.utils;

public abstract class JiMarker {

    public static void noOp() {
    }
}
