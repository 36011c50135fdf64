/*
 * Holds one deserialized page of condition orders, with paging fields on the outer class and one
 * ConditionOrderBean per order. Each bean can build a cancel action that finds the top activity,
 * makes a trace id, asks for confirmation only when the double-check setting is on, and then asks
 * OrderCanceller to cancel by orderId with onCancel as the callback.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.SingleManager
import app.trade.OrderCanceller
import app.trade.OrderDialogs

/**
 * The list is nullable, so callers must handle a page with no list.
 */
@Keep
data class ConditionOrderResponse(
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val pages: Int,
    val nowDate: String,
    val list: List<ConditionOrderBean>?
) {
    @Keep
    data class ConditionOrderBean(
        val accountCode: String,
        val cancelFlag: Int,
        val conditionPrice: Double,
        val conditionType: String,
        val conditionTypeDesc: String,
        val conditionValueType: Int,
        val createTime: String,
        val currency: String,
        val entrustAmount: Double,
        val entrustPrice: Double,
        val entrustProp: String,
        val entrustPropName: String,
        val entrustQty: String,
        val entrustSide: String,
        val finalStateFlag: String,
        var market: String,
        val modifyFlag: Int,
        val orderExpiryDate: String,
        val orderId: String,
        val orderValidity: String,
        val statusName: String,
        val symbol: String,
        val symbolName: String,
        val stopPrice: Double?,
        val triggerTime: String,
        val updateTime: String,
        //跟踪涨跌幅字段
        val trailingPriceSpread: String?,
        //取消条件单回调
        var onCancel: (() -> Unit)? = null
    ) {
        /**
         * 取消条件单，开启二次确认时先弹出确认框
         */
        fun cancelMarketAction(): () -> Unit {
            // Building the lambda does nothing by itself. onCancel is read only when the cancel
            // runs, so a callback set after building is still used.
            return {
                // With no top activity, invoking the action does nothing.
                BaseApplication.getTopActivity()?.let {

                    // One trace id is made per invocation and is used by whichever branch runs.
                    val traceId = SingleManager.getSnowflakeIdTools().nextId()
                    if (OrderDialogs.isCancelDoubleCheck()) {
                        // The cancel runs only inside the dialog callback. A true isAgain turns
                        // the confirmation off for later cancels.
                        Tip.showCancelOrderDialog(it) { isAgain ->
                            OrderDialogs.setCancelDoubleCheck(!(isAgain as Boolean))

                            OrderCanceller.instance.cancelConditionOrder2(
                                activity = it,
                                id = traceId,
                                orderId = orderId,
                                callback = this.onCancel ?: {}
                            )
                        }
                    } else {
                        // Without double-check, the cancel is sent at once.
                        OrderCanceller.instance.cancelConditionOrder2(
                            activity = it,
                            id = traceId,
                            orderId = orderId,
                            callback = this.onCancel ?: {}
                        )
                    }
                }
            }
        }

        fun isTwoWayCondition(): Boolean {
            // Only codes "33" and "43" count as two-way. Any other value returns false.
            return conditionType == "33" || conditionType == "43"
        }
    }
}
