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

    /**
     * Pending delayed posts, keyed by the runnable they wrap.
     */
    private val delayedRuns = HashMap<Runnable, Runnable>()

    private fun delayedRunOf(runnable: Runnable): Runnable =
        delayedRuns.getOrPut(runnable) {
            Runnable {
                delayedRuns.remove(runnable)
                lastRunTime = System.currentTimeMillis()
                runnable.run()
            }
        }

    fun run(runnable: Runnable) {
        val nowTime = System.currentTimeMillis()
        val duration = nowTime - lastRunTime
        
        if (duration >= intervalMs) {
            // Drops a delayed post of the same runnable so it does not run a second time after
            // this direct run.
            delayedRuns.remove(runnable)?.let { SingleManager.getHandlerTools().removeCallbacksFromUi(it) }
            lastRunTime = System.currentTimeMillis()
            runnable.run()
        } else {
            // Replace any pending post so only the latest call runs once the interval has passed.
            delayedRuns[runnable]?.let { SingleManager.getHandlerTools().removeCallbacksFromUi(it) }
            // Waits only the rest of the interval: with 300 and 120 ms since the last run, the
            // post fires after 180 ms.
            SingleManager.getHandlerTools().postDelayToUi(delayedRunOf(runnable), intervalMs - duration)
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
