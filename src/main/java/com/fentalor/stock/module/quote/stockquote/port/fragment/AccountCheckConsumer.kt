/*
 * Gates a quote-permission action behind checks on the shared user info. A logged-out user is sent
 * to login, and a logged-in user without an opened account is routed to the main trade page. A
 * user whose extendStatus lacks the 0x02 bit is sent to UsQuoteStatementActivity, and its result
 * refreshes user info and quotes, then the fragment's no-permission layout.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.annotation.SuppressLint
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.utils.UserUtil
import com.yx.basic.common.SingleManager
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.OnActivityResultListener
import io.reactivex.rxjava3.functions.Consumer
import androidx.core.util.Consumer as UtilConsumer
import src.GotoRouter

internal class AccountCheckConsumer(private val fragment: StockQuoteFragment) : Consumer<Unit> {
    @SuppressLint("AutoDispose", "CheckResult")
    override fun accept(it: Unit) {

        // The mask keeps only the 0x02 bit, so an extendStatus of 3 gives true and 5 gives false.
        val isUsAccount = SingleManager.getUserInfo().extendStatus and 0x02 == 0x02
        if (!SingleManager.getUserInfo().isLogin) {
            LoginActivity.start(fragment.context)
            return
        }
        if (!SingleManager.getUserInfo().isOpenedAccount) {
            GotoRouter.openGotoUrl(fragment.context, "exampleapp-goto://main_trade")
            return
        }
        // With the bit set, nothing happens here. The refresh runs on any result code the
        // statement screen returns.
        if (!isUsAccount)
            UsQuoteStatementActivity.startForResult(fragment.requireActivity(), OnActivityResultListener<BaseActivity> { activity, requestCode, resultCode, intent ->
            UserUtil.refreshUserInfoAndQuote(
                fragment.requireActivity(),
                true,
                fragment.bindToLifecycle<Any>(),
                UtilConsumer<Any> { fragment.updateNoPermissionLayout() }
            )
        })
    }
}
