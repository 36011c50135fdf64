/*
 * A user-info callback that opens the held view's option chain on success and passes the failure
 * code and message to EventUtils.dispatch.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.utils.EventUtils
import com.fentalor.stock.utils.UserUtil

class StockBottomViewOptionChainClickListenerClosure1x2 internal constructor(
    private val view: StockBottomView,
) : UserUtil.UserInfoCallback {
    override fun onFailed(code: Int, message: String?) {
        EventUtils.dispatch(this, code, message)
    }

    override fun onSucceeded() {
        view.toOptionChain()
    }
}
