/*
 * Static hook points for a time-sharing listener: isActive reports false and onRelease does
 * nothing.
 */
package com.fentalor.stock.module.quote.view.ts_chart;

public abstract class TimeSharingViewHooks {

   public static boolean isActive(TimeSharingView.TimeSharingListener listener) {
      return false;
   }

   public static void onRelease(TimeSharingView.TimeSharingListener listener) {
   }
}
