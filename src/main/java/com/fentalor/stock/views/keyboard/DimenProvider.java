/*
 * Abstract class with a single static setter that takes a keyboard callback and has an empty body.
 */
package com.fentalor.stock.views.keyboard;

public abstract class DimenProvider {

    public static void setCallback(KeyboardManager.KeyboardCallback callback) {
    }
}
