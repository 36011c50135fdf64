/*
 * A time-based throttle held in static state. tryAcquire grants a call only when more than
 * interval milliseconds have passed since the last granted call. With an interval of 500, a grant
 * at 1000 is followed by refusals at 1400 and 1500 and a grant at 1501.
 */
package com.fentalor.stock.utils;

public abstract class Currency {
    private static long lastTriggerTime;

    private static int interval = 500;

    public static boolean tryAcquire() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastTriggerTime > interval) {
            lastTriggerTime = currentTimeMillis;
            return true;
        }
        return false;
    }

    public static void setInterval(int interval) {
        Currency.interval = interval;
    }

}
