/*
 * Cancels trade orders through TradeLoader and turns each server reply into feedback for the user.
 * Each cancel method sends one request behind a loading wrapper. On success it shows a toast,
 * tells an OrderPageHost activity to refresh, then runs the caller's callback. A reply code of
 * 100058 opens the trade-password dialog, and once that succeeds it repeats the same call with the
 * same arguments; any other failure shows the server message as a toast. The companion exposes one
 * shared Canceller and two static entry points, for normal and batch cancels.
 */
package app.trade

import android.app.Activity
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.engine.base.BaseResponse
import observer.ResponseObserver

/**
 * Abstract with no abstract members, so it cannot be instantiated directly; it only groups the
 * companion and the nested Canceller.
 */
abstract class OrderCanceller {

    companion object {

        @JvmField
        val instance = Canceller()

        /**
         * Static wrapper for normal order cancellation; it forwards every argument unchanged to
         * cancelOrder3.
         */
        @JvmStatic
        fun cancelOrder2(activity: Activity, id: Long, market: String, orderId: String, callback: () -> Unit) {
            instance.cancelOrder3(activity, id, market, orderId, callback)
        }

        /**
         * Static wrapper for batch cancellation; it forwards to the method of the same name on the
         * shared instance.
         */
        @JvmStatic
        fun cancelOrders(activity: Activity, id: Long, orderIds: List<String>, callback: () -> Unit) {
            instance.cancelOrders(activity, id, orderIds, callback)
        }
    }

    /**
     * Holds no fields, so one instance can serve every call; each method's state lives only in its
     * parameters and in the observer it subscribes.
     */
    class Canceller {
        /**
         * 描述: 取消条件单（Conditional Order）
         * 关键参数:
         *  - activity: 用于绑定加载弹窗与交互宿主
         *  - id: 交易密码验证后重试时原样传回
         *  - orderId: 条件单号
         *  - callback: 撤单成功后的回调
         * 处理流程:
         *  1. 使用 WithLoading 绑定加载弹窗，并调用 TradeLoader.cancelConditionOrder 发起取消
         *  2. 成功提示，通知宿主侧刷新订单并执行回调
         *  3. 返回码 100058 时弹出交易密码验证，通过后重试；其余失败提示错误信息
         */
        fun cancelConditionOrder2(activity: Activity, id: Long, orderId: String, callback: () -> Unit) {
            // Each call, including every retry, builds a new request and a new WithLoading bound
            // to the same activity.
            TradeLoader.get()
                .cancelConditionOrder(orderId)
                .compose(WithLoading(activity))
                .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                    // Only onNext is overridden, so errors that never produce a reply follow
                    // whatever path ResponseObserver defines.
                    override fun onNext(response: BaseResponse<*>) {
                        super.onNext(response)
                        if (response.isSuccess()) {
                            Tip.showShortToastRes(R.string.revoke_success)
                            // Smart cast: only activities that implement OrderPageHost are told to
                            // refresh, and this happens before the callback runs. Other activities
                            // get just the toast and the callback.
                            if (activity is OrderPageHost) {
                                activity.onOrderChanged()
                            }
                            callback.invoke()
                        } else if (response.code == 100058) {
                            // Only onSuccess is implemented, and it is the only path to a retry.
                            // If the retried request returns 100058 again, the password dialog is
                            // shown again, one prompt per attempt.
                            UserUtil.showTradePwdLoginDialog(activity, object : UserUtil.TradePwdCallback {
                                override fun onSuccess() {
                                    // Recursive call with the original arguments; id is never read
                                    // except to pass it along here.
                                    cancelConditionOrder2(activity, id, orderId, callback)
                                }
                            })
                        } else {
                            // Every other non-success code, including unknown ones, ends here with
                            // only the server message; the callback is not run.
                            Tip.showShortToast(response.msg)
                        }
                    }
                })
        }
        /**
         * 描述: 批量撤单
         * 关键参数:
         *  - activity: 用于绑定加载弹窗与交互宿主
         *  - id: 交易密码验证后重试时原样传回
         *  - orderIds: 批量订单号集合
         *  - callback: 撤单成功后的回调
         * 处理流程:
         *  1. 使用 WithLoading 绑定加载弹窗，并调用 TradeLoader.orderBatchCancel 发起取消
         *  2. 成功提示，通知宿主侧刷新订单并执行回调
         *  3. 返回码 100058 时弹出交易密码验证，通过后重试；其余失败提示错误信息
         */
        fun cancelOrders(activity: Activity, id: Long, orderIds: List<String>, callback: () -> Unit) {
            // Sends the whole orderIds list in one request, with no check for an empty list. The
            // result applies to the list as a whole: one toast and one callback.
            TradeLoader.get()
                .orderBatchCancel(orderIds)
                .compose(WithLoading(activity))
                .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                    override fun onNext(response: BaseResponse<*>) {
                        super.onNext(response)
                        if (response.isSuccess) {
                            Tip.showShortToastRes(R.string.revoke_success)
                            if (activity is OrderPageHost) {
                                activity.onOrderChanged()
                            }
                            callback.invoke()
                        } else if (response.code == 100058) {
                            UserUtil.showTradePwdLoginDialog(activity, object : UserUtil.TradePwdCallback {
                                override fun onSuccess() {
                                    cancelOrders(activity, id, orderIds, callback)
                                }
                            })
                        } else {
                            Tip.showShortToast(response.msg)
                        }
                    }
                })
        }

        /**
         * 描述: 取消普通委托订单
         * 关键参数:
         *  - activity: 用于绑定加载弹窗与交互宿主
         *  - id: 交易密码验证后重试时原样传回
         *  - market: 市场
         *  - orderId: 委托单号
         *  - callback: 撤单成功后的回调
         * 处理流程:
         *  1. 使用 WithLoading 绑定加载弹窗，并调用 TradeLoader.cancelOrder 发起取消
         *  2. 成功提示，通知宿主侧刷新订单并执行回调
         *  3. 返回码 100058 时弹出交易密码验证，通过后重试；其余失败提示错误信息
         */
        fun cancelOrder3(activity: Activity, id: Long, market: String, orderId: String, callback: () -> Unit) {
            // Only the normal cancel takes a market; market and orderId are passed to TradeLoader
            // in that order.
            TradeLoader.get()
                .cancelOrder(market, orderId)
                .compose(WithLoading(activity))
                .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                    override fun onNext(response: BaseResponse<*>) {
                        super.onNext(response)
                        if (response.isSuccess) {
                            Tip.showShortToastRes(R.string.revoke_success)
                            if (activity is OrderPageHost) {
                                activity.onOrderChanged()
                            }
                            callback.invoke()
                        } else if (response.code == 100058) {
                            UserUtil.showTradePwdLoginDialog(activity, object : UserUtil.TradePwdCallback {
                                override fun onSuccess() {
                                    // Example: a 100058 reply, then a verified password, then a
                                    // success reply gives exactly one toast, one refresh and one
                                    // callback, all from the second attempt.
                                    cancelOrder3(activity, id, market, orderId, callback)
                                }
                            })
                        } else {
                            Tip.showShortToast(response.msg)
                        }
                    }
                })
        }

        /**
         * 描述: 取消智能委托（Smart Order）
         * 关键参数:
         *  - activity: 用于绑定加载弹窗与交互宿主
         *  - id: 交易密码验证后重试时原样传回
         *  - orderId: 委托单号
         *  - callback: 撤单成功后的回调
         * 处理流程:
         *  1. 使用 WithLoading 绑定加载弹窗，并调用 TradeLoader.cancelSmartOrder 发起取消
         *  2. 成功提示，通知宿主侧刷新订单并执行回调
         *  3. 返回码 100058 时弹出交易密码验证，通过后重试；其余失败提示错误信息
         */
        fun cancelSmartOrder2(activity: Activity, id: Long, orderId: String, callback: () -> Unit) {
            // Differs from cancelConditionOrder2 only in the TradeLoader call; the reply handling
            // is identical.
            TradeLoader.get()
                .cancelSmartOrder(orderId)
                .compose(WithLoading(activity))
                .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                    override fun onNext(response: BaseResponse<*>) {
                        super.onNext(response)
                        if (response.isSuccess()) {
                            Tip.showShortToastRes(R.string.revoke_success)
                            if (activity is OrderPageHost) {
                                activity.onOrderChanged()
                            }
                            callback.invoke()
                        } else if (response.code == 100058) {
                            UserUtil.showTradePwdLoginDialog(activity, object : UserUtil.TradePwdCallback {
                                override fun onSuccess() {
                                    cancelSmartOrder2(activity, id, orderId, callback)
                                }
                            })
                        } else {
                            Tip.showShortToast(response.msg)
                        }
                    }
                })
        }
    }
}
