/*
 * Models a paged server response of smart orders and lets each order build its own cancel action.
 * A row's cancelMarketAction() returns a lambda that finds the top activity and takes a fresh
 * request id. It then either cancels the order straight away or first shows a cancel dialog,
 * depending on the stored double-check setting. The row's onCancel, if set, is passed through as
 * the cancel callback.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep
import androidx.arch.core.util.Function
import app.trade.OrderCanceller
import app.trade.OrderDialogs
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.SingleManager

/**
 * The list may be null, so readers need a null check before iterating over the page.
 */
@Keep
data class SmartOrderResponse(
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val pages: Int,
    val nowDate: String,
    val list: List<SmartOrderBean>?
) {

    @Keep
    data class SmartOrderBean(
        val clientId:String?,
        //触发后委托价
        val conditionPrice: String?,
        val conditionType: String,
        val conditionTypeDesc: String?,
        //条件价
        val conditionValue: String,
        val conditionValueType: String,
        val createName: String?,
        val createTime: String?,
        val currency: String?,
        val entrustPrice: String?,
        val entrustProp: String,
        val entrustQty: String,
        val entrustSide: String?,
        val expireDate: String?,
        val expireType: String,
        val fundAccount: String?,
        val id: String,
        var market: String,
        //实时价
        val marketPrice: String?,
        val priceType: String,
        val quotationSource:String?,
        val quoteCondId:String?,
        val relationSymbol: String?,
        val relationSymbolName: String?,
        val remark: String?,
        val smartStatus:String?,
        val statusDes: String?,
        val stopTime: String?,
        val strategyEnddateInfo:String?,
        val symbol: String,
        val symbolName: String?,
        val tradePeriod: String?,
        val triggerOrderId: String?,
        val triggerTime:String?,
        val updateName: String?,
        val updateTime: String?,
        val userId: String?,
        var highestPrice: String?,
        var onCancel: (() -> Unit)? = null,
        var cancelMarketAction: Function1<*, *>? = null,
    ) {
       /**
        * Each run of the returned lambda takes a new request id, and it does nothing if no
        * activity is on top.
        */
       fun cancelMarketAction(): () -> Unit =  {
            BaseApplication.getTopActivity()?.let {activity->
                val requestId = SingleManager.getSnowflakeIdTools().nextId()
                // Called with the dialog's Boolean, where true turns the double-check off for
                // later cancels via setCancelDoubleCheck(!always). It then cancels with the
                // request id taken before the dialog opened.
                fun onConfirmCancel(always: Boolean) {
                    OrderDialogs.setCancelDoubleCheck(!always)
                    OrderCanceller.instance.cancelSmartOrder2(
                        activity = activity,
                        id = requestId,
                        orderId = id,
                        callback = onCancel ?: {}
                    )
                }

                // With double-check off, the cancel goes out at once and no dialog is shown.
                if (!OrderDialogs.isCancelDoubleCheck()) {
                    OrderCanceller.instance.cancelSmartOrder2(
                        activity = activity,
                        id = requestId,
                        orderId = id,
                        callback = onCancel ?: {}
                    )
                } else {
                    // onConfirmCancel is wrapped as an androidx Function so the dialog can hand
                    // back its Boolean.
                    Tip.showCancelOrderDialog(activity, Function(::onConfirmCancel))
                }
            }
        }

    }
}
