/*
 * Throttles a Runnable posted to SingleManager's UI or background handler, so it runs at most
 * about once per refreshInterval milliseconds. refreshData posts at once when the interval has
 * passed since lastRefreshTime. Otherwise it replaces any pending copy with one delayed to the end
 * of the interval. lastRefreshTime is shared by every runnable passed to one instance.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.common.SingleManager

/**
 * 用于限制刷新频率的类。
 */
class QuoteLimiter private constructor(
    private val refreshInterval: Int = 300,
    private val mainThread: Boolean
) {

    companion object {
        /**
         * 创建一个[QuoteLimiter]实例。
         * @param refreshInterval 刷新间隔，单位为毫秒。
         */
        @JvmStatic
        fun create(refreshInterval: Int = 300, mainThread: Boolean = true): QuoteLimiter {
            return QuoteLimiter(refreshInterval, mainThread)
        }
    }

    private var lastRefreshTime: Long = 0L


    /**
     * Must use the same handler choice as refreshData, so it is picked from mainThread in the same
     * way.
     */
    fun cancel(runnable: Runnable){
        val handler = if (mainThread) {
            SingleManager.getHandlerTools().mUiHandler
        } else {
            SingleManager.getHandlerTools().bgHandler
        }
        handler.removeCallbacks(runnable)
    }

    /**
     * 刷新数据并限制刷新频率。
     * @param runnable 要执行的刷新操作。
     */
    fun refreshData(runnable: Runnable) {
        val handler = if (mainThread) {
            SingleManager.getHandlerTools().mUiHandler
        } else {
            SingleManager.getHandlerTools().bgHandler
        }
        val now = System.currentTimeMillis()
        val delay = now - lastRefreshTime
        if (delay >= refreshInterval) {
            // Removing first stops a pending delayed copy from running again right after this
            // post.
            handler.removeCallbacks(runnable)
            // A delayed post sets this time to when it will run, so later requests are spaced
            // from that run.
            lastRefreshTime = System.currentTimeMillis()
            handler.post(runnable)
        } else {
            // Example with an interval of 300 and last = 1000: a call at 1100 gives delay 100 and
            // waits 200, running at 1300. A call at 1200 then sees delay -100, waits 100 and still
            // runs at 1300.
            handler.removeCallbacks(runnable)
            // 等到本次间隔剩余的时间后再执行
            val wait = if (delay < 0) -delay else refreshInterval - delay
            lastRefreshTime = now + wait
            handler.postDelayed(runnable, wait)
        }
    }
}
