/*
 * Gates an action on the BCAN statement. Once user info has loaded and onSucceeded runs, the flag
 * on SingleManager's user info decides what happens next: either the caller's callback runs, or a
 * one-button notice is shown instead. The callback is never run from onFailed.
 */
package app.trade

import android.app.Activity
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.SingleManager

/**
 * 验证BCAN用户是否已同意声明的回调
 */
class BcanCheckCallback(private val callback: () -> Unit, private val activity: Activity) : UserUtil.UserInfoCallback {
    
    /**
     * Reads the flag at call time, not when this object was built.
     */
    override fun onSucceeded() {
        // 检查BCAN用户是否已同意陈述
        if (SingleManager.getUserInfo().isBCANStatementAgreed) {
            // 已同意，继续执行回调
            callback.invoke()
        } else {
            // 未同意，弹出错误信息框
            Tip.showConfirmWithMessage(
                activity, 
                "", 
                ResourceUtils.getFormattedString(
                    R.string.bcan_disagree_dialog_content_pattern, 
                    TradeConfigManager.getOrganizationShortName()
                ), 
                null,
                ResourceUtils.getString(R.string.i_know)
            )
        }
    }

    override fun onFailed(code: Int, message: String?) {
    }
}
