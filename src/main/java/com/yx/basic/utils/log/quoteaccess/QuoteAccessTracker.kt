/*
 * Reports page access records to the server. Each track call returns at once unless the feature
 * strategy's isPayPreTimes is on. Otherwise it stamps the current time, wraps one AccessLog in a
 * QuoteAccessLogRes, and subscribes to the upload, logging either success or the error. The
 * trackSkipTimeWindow overloads add a throttle keyed by pageId plus stockId and stored in
 * timeWindowMas. The shorter overloads default permission to "Access1" and stockId to null.
 */
package com.yx.basic.utils.log.quoteaccess

import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.LogLoader
import com.yx.basic.utils.log.YXLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 行情权限对外服务
 */
object QuoteAccessTracker {

    private const val TAG = "QuoteAccessTracker"
    /**
     * This value is in milliseconds and is compared against differences of
     * System.currentTimeMillis().
     */
    private const val TIME_WINDOW = 1500 //1.5 second

    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    /**
     * Keys are pageId and stockId concatenated; a null stockId becomes the text "null", so "home"
     * with null gives "homenull".
     */
    private val timeWindowMas = mutableMapOf<String, Long>()
    private val logLoader = LogLoader()

    /**
     * 默认权限 Access1
     */
    fun track(pageId: String) {
        track(pageId, "Access1", null)
    }

    /**
     * 默认权限 Access1   1.5s内重复点击不会重复上报
     */
    fun trackSkipTimeWindow(pageId: String) {
        trackSkipTimeWindow(pageId, "Access1", null)
    }

    /**
     * 不带股票代码上报
     */
    fun track(pageId: String, permission: String) {
        track(pageId, permission, null)
    }


    /**
     * 不带股票代码上报     1.5s内重复点击不会重复上报
     */
    fun trackSkipTimeWindow(pageId: String, permission: String) {
        trackSkipTimeWindow(pageId, permission, null)
    }

    /**
     * 上报一条访问记录
     */
    fun track(pageId: String, permission: String, stockId: String?) {
        if (!SingleManager.getFeatureStrategy().isPayPreTimes()) return
        val reportTime = simpleDateFormat.format(Date())
        val log = AccessLog(stockId, pageId, permission, reportTime)
        YXLog.d(TAG, "pageId=$pageId, permission=$permission, stockId=$stockId")
        logLoader.uploadQuoteAccessLog(QuoteAccessLogRes(listOf(log))).subscribe(object : NextObserver<BaseResponse<Any>>() {
            override fun onError(e: Throwable) {
                YXLog.e(TAG, e)
            }

            override fun onNext(t: BaseResponse<Any>) {
                super.onNext(t)
                YXLog.d(TAG, "上传成功: $log")
            }
        })
    }

    /**
     * 1.5s内重复点击不会重复上报
     */
    fun trackSkipTimeWindow(pageId: String, permission: String, stockId: String?) {
        if (!SingleManager.getFeatureStrategy().isPayPreTimes()) return
        val preTime: Long? = timeWindowMas[pageId + stockId]
        // The test is strict, so a gap of exactly 1500 ms is still skipped.
        if (preTime == null || System.currentTimeMillis() - preTime > TIME_WINDOW) {
            track(pageId, permission, stockId)
        }
        // The timestamp is refreshed even for skipped calls. Example: calls at 0, 1000 and 2000 ms
        // upload only the first, because each gap is 1000 ms.
        timeWindowMas[pageId + stockId] = System.currentTimeMillis()
    }

}
