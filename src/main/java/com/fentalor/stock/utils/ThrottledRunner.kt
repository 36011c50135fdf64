package com.fentalor.stock.utils

import com.yx.basic.common.SingleManager

/**
 * Runs a task at most once per interval; a call inside the interval is posted to the UI thread instead.
 */
class ThrottledRunner private constructor(private val intervalMs: Int) {

    /**
     * Starts at zero, so the first call always runs at once.
     */
    private var lastRunTime = 0L

    fun run(runnable: Runnable) {
        val nowTime = System.currentTimeMillis()
        val duration = nowTime - lastRunTime
        
        if (duration >= intervalMs) {
            // Drops a delayed post of the same runnable so it does not run a second time after
            // this direct run.
            SingleManager.getHandlerTools().removeCallbacksFromUi(runnable)
            lastRunTime = System.currentTimeMillis()
            runnable.run()
        } else {
            // Replace any pending post so only the latest call runs once the interval has passed.
            SingleManager.getHandlerTools().removeCallbacksFromUi(runnable)
            // Waits only the rest of the interval: with 300 and 120 ms since the last run, the
            // post fires after 180 ms.
            SingleManager.getHandlerTools().postDelayToUi(runnable, intervalMs - duration)
        }
    }

    companion object {
        /**
         * @param intervalMs minimum time between runs in milliseconds, 300 by default
         */
        @JvmStatic
        fun create(intervalMs: Int = 300): ThrottledRunner {
            // A zero or negative interval makes every call run at once.
            return ThrottledRunner(intervalMs)
        }
    }
}
