/*
 * Reacts to an emitted event by taking the user to the first missing setup step: log in, confirm
 * the US quote statement, or open an account. Because the checks are an if/else chain, each event
 * starts at most one screen, and a user who passes all three checks gets nothing.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.module.web.OpenAccountActivity
import com.fentalor.stock.utils.UserUtil
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver

class StockDetailQuoteFragmentInitNoPermissionLayoutClosure1x2(private val mFragment: StockDetailQuoteFragment) : NextObserver<Unit>() {

    override fun onNext(t: Unit) {
        super.onNext(t)
        // The confirmation flag is read once, before the checks, while login and account state are
        // read fresh from SingleManager at each test.
        val mIsConfirmQuoteStatement = SingleManager.getUserInfo().isConfirmQuoteStatement
        if (!SingleManager.getUserInfo().isLogin) { //登录
            LoginActivity.start(mFragment.mActivity)
        } else if (!mIsConfirmQuoteStatement) {// 如果用户没确认美股协议
            // When the statement screen reports back, user info is refreshed under the fragment's
            // lifecycle, and then the no-permission layout is redrawn.
            UsQuoteStatementActivity.startForResult(mFragment.requireActivity()) { activity, requestCode, resultCode, data ->
                //刷新用户信息
                UserUtil.refreshUserInfoAndQuote(mFragment.requireActivity(),true,mFragment.bindToLifecycle<Any>()) {
                    mFragment.updateNoPermissionLayout()
                }
            }
        } else if (!SingleManager.getUserInfo().isOpenedAccount) {
            // Account opening starts from the current top activity, not from the fragment's own
            // activity.
            val topActivity = BaseApplication.getTopActivity()
            OpenAccountActivity.startDefault(topActivity)
        }
    }

}
