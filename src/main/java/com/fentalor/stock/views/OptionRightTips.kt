/*
 * Shows a confirm dialog about option rights, choosing its content by the current user's profile.
 * Financial professionals get an upgrade message whose action opens the quotes page and whose OK
 * button does nothing; all other users get a marketing message whose action opens a web page and
 * whose cancel button has no handler.
 */
package com.fentalor.stock.views

import android.app.Activity
import com.fentalor.stock.R
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager

object OptionRightTips {

    @JvmStatic
    fun showOptionRightTip(activity: Activity) {
        if (SingleManager.getUserInfo().isFinancialProfessional()) {
            Tip.showConfirmDialog(
                activity,
                "",
                ResourceUtils.getString(R.string.quote_uso_upgrade_tips),
                ResourceUtils.getString(R.string.quote_get),
                { openUpgradePage(activity) },
                ResourceUtils.getString(R.string.common_ok),
                { doNothing() },
                false
            )
        } else {
            Tip.showConfirmDialog(
                activity,
                "",
                ResourceUtils.getString(R.string.option_right_tip),
                ResourceUtils.getString(R.string.option_right_button),
                { openMarketingWeb(activity) }, ResourceUtils.getString(R.string.cancel),
                null, false
            )
        }
    }

    /**
     * Passed as the OK handler so the professional dialog's second button only dismisses.
     */
    private fun doNothing() {

    }

    private fun openUpgradePage(activity: Activity) {
        StockUiUtils.openQuotesPage(activity)
    }

    private fun openMarketingWeb(activity: Activity) {
        // The market query is appended after the "#/index" fragment, so it is part of the fragment
        // rather than the URL's query string.
        val url = HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") +
            "?market=usoption"
        CommonWebViewActivity.start(activity, "", url)
    }
}
