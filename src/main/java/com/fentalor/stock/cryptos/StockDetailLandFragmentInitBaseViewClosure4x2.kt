/*
 * Handles a click by walking the user through access gates in order: sign in, confirm the US quote
 * statement, open an account, and refresh user info when the US index permission was kicked out.
 * Each failing gate opens its screen and returns, so later gates run only when earlier ones pass.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.module.web.OpenAccountActivity
import com.fentalor.stock.utils.UserUtil
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver

class StockDetailLandFragmentInitBaseViewClosure4x2(
    private val fragment: StockDetailLandFragment,
) : NextObserver<Unit>() {

    override fun onNext(clickEvent: Unit) {
        super.onNext(clickEvent)
        if (!SingleManager.getUserInfo()
                .isLogin()
        ) {
            LoginActivity.start(fragment.mActivity)
            return
        }
        if (!SingleManager.getUserInfo()
                .isConfirmQuoteStatement()
        ) {
            // When the statement screen returns, user info and quotes are refreshed, bound to the
            // fragment's lifecycle, and the no-permission layout is updated.
            UsQuoteStatementActivity.startForResult(fragment.requireActivity()) { _, _, _, _ ->
                UserUtil
                    .refreshUserInfoAndQuote(
                        fragment.requireActivity(),
                        true,
                        fragment.bindToLifecycle<Any>()
                    ) { fragment.showNoPermissionLayoutIfNeed() }
            }
            return
        }
        if (!SingleManager.getUserInfo()
                .isOpenedAccount()
        ) {

            OpenAccountActivity.startDefault(
                BaseApplication.getTopActivity()
            )
            return
        }
        if (SingleManager.getUserInfo()
                .isUsIndexPermissionKickOut()
        ) {

            // Unlike the statement branch, this one also calls getQuoteData after the refresh.
            UserUtil.refreshUserInfoAndQuote(
                fragment.mActivity,
                true,
                fragment.bindToLifecycle<Any>()
            ) {
                fragment.showNoPermissionLayoutIfNeed()
                fragment.getQuoteData()
            }
        }
    }
}
