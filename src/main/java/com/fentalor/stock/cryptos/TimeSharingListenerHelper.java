/*
 * Static helpers for a time-sharing listener: the check always returns false and the reset does
 * nothing.
 */
package com.fentalor.stock.cryptos;

public abstract class TimeSharingListenerHelper {


    public static boolean isListening(TimeSharingView.OnTimeSharingListener listener) {
        return false;
    }

    public static void resetListener(TimeSharingView.OnTimeSharingListener listener ){
    }
}
