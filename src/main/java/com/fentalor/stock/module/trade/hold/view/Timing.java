/*
 * Holds one fixed delay of 5000 milliseconds, read through getDelayMs.
 */
package com.fentalor.stock.module.trade.hold.view;

public abstract class Timing {
    private static final long DELAY_MS = 5 * 1000L;

    public static final long getDelayMs() {
        return DELAY_MS;
    }
}
