package com.fentalor.stock.utils

/**
 * One click throttle shared by the whole app: a click passes only when more than the interval
 * (500 ms unless set) has gone by since the last click that passed.
 */
object ClickThrottle {
    private var interval = 500
    private var lastClickTime = 0L

    @JvmStatic
    fun setInterval(interval: Int) {
        this.interval = interval
    }

    @JvmStatic
    fun tryAcquire(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > interval) {
            lastClickTime = now
            return true
        }
        return false
    }

    @JvmStatic
    fun isClickValid(): Boolean = tryAcquire()
}
