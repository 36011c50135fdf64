/*
 * Decides, for a tapped stock in a list, whether to open the landscape quote page or the detail
 * page, or to show a permission dialog instead. Both openers follow the same path: they check the
 * index, read bit 0x2 of extendStatus and the user's permission levels, then pick one of four
 * branches in a fixed order. Opening a page passes the list of stock ids plus a position, with US
 * options removed when usoQuotePermission is below 2. Dialog buttons lead to the login,
 * account-opening or quote-statement flows, and callback gets true after a confirmed statement or
 * the renewal button.
 */
package com.fentalor.stock.utils

import android.app.Activity
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.utils.ResourceUtils.getString
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.OptionRightTips
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.Check
import com.yx.quote.domainmodel.model.Stock
import src.GotoRouter
import stocktype.StockTypeUtil

object StockNavigationUtils {

    /**
     * Opens the landscape quote page for the stock at [index], or shows a permission tip instead.
     */
    @JvmStatic
    fun openStockQuoteLand(
        activity: Activity,
        stocks: List<Stock>,
        index: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        // An empty list, or an index outside 0 until size, returns with no page, no dialog and no
        // callback.
        if (Check.isNotEmpty(stocks)) {
            if (index < 0 || index >= stocks.size) {
                return
            }
            val stockItem = stocks[index]
            val extendOption = SingleManager.getUserInfo().extendStatus
            // Tests bit 0x2. For example, extendStatus 3 sets it and 4 does not.
            val hasExtendFlag = extendOption.and(0x2) == 0x2
            when {
                // An option with permission below 2 but without the flag skips this branch. Unless
                // it is a US index, it reaches the else branch and opens with the full list.
                stockItem.isUSStockOpt && SingleManager.getUserInfo().usoQuotePermission < 2 && hasExtendFlag -> {
                    // With a callback, the renewal tip from showUsoPermissionTip is tried first.
                    // The generic option-rights tip appears only when that tip is not shown or
                    // there is no callback.
                    if (callback != null && showUsoPermissionTip(activity, callback)) {
                        return
                    }

                    OptionRightTips.showOptionRightTip(activity)
                }

                // As in openStockDetail, an index user with permission 2 but without the flag
                // gets the tip instead of the page.
                StockTypeUtil.isUSIndex(stockItem)
                        && (SingleManager.getUserInfo().highestUSIndexQuotePermission != 2 || !hasExtendFlag) -> {
                    // Not opened means the open-account tip and button. Opened without the flag
                    // means the declaration tip and button. Opened with the flag, which here
                    // implies permission is not 2, means empty tip and button text.
                    val openedAccount = SingleManager.getUserInfo().isOpenedAccount
                    var title = getString(R.string.no_market_permission)
                    var tip = if (openedAccount) {
                        if (hasExtendFlag) {
                            ""
                        } else {
                            getString(R.string.quote_declare_tips)
                        }
                    } else {
                        getString(R.string.us_index_quote_open_account_tip)
                    }
                    val btnText = if (openedAccount) {
                        if (hasExtendFlag) {
                            ""
                        } else {
                            getString(R.string.quote_declare)
                        }
                    } else {
                        getString(R.string.open_account)
                    }
                    // The confirm action uses the flag read before the dialog opened, not a fresh
                    // value.
                    Tip.showConfirmDialog(
                        activity, title, tip, btnText,
                        { ensureLoginAndAccountFromTip(activity, hasExtendFlag, callback) },
                        getString(R.string.cancel), null, true
                    )
                }

                // Reached for a non-option that is not a US index lacking permission, when
                // usoQuotePermission is below 2.
                !stockItem.isUSStockOpt
                        && SingleManager.getUserInfo().usoQuotePermission < 2 -> {
                    // Without USO quote permission the US stock options are left out of the list
                    val ids = CollectionUtils.filterAndMap(
                        stocks,
                        ObjectPredicate { !it.isUSStockOpt },
                        Transformer { it.id }
                    )
                    // The position is recomputed in the filtered list. For example, ids [A, opt,
                    // B] tapped at B (index 2) become [A, B] with position 1. A duplicated id
                    // resolves to its first match.
                    val newIndex = ids.indexOf(stockItem.id)
                    StockQuoteLandActivity.startActivity(activity, ids, newIndex)
                }

                else -> {
                    // Used when options need no filtering, and also for an option that fell
                    // through the first branch; it passes the original index.
                    StockQuoteLandActivity.startActivity(
                        activity,
                        CollectionUtils.map(stocks, Transformer { it.id }),
                        index
                    )
                }
            }
        }
    }

    /**
     * Shows the tip that the USO permission has run out, when that applies.
     * @return true if the tip was shown, false otherwise
     */
    @JvmStatic
    fun showUsoPermissionTip(
        activity: Activity,
        callback: ((Boolean) -> Unit)?
    ): Boolean {
        val extendOption = SingleManager.getUserInfo().extendStatus
        val hasExtendFlag = extendOption.and(0x2) == 0x2
        // Both StockTypeUtil's check and the flag must hold. Otherwise nothing is shown, and false
        // tells the caller to show its own tip.
        val shouldTipPermissionIssue = StockTypeUtil.isUsoPermissionTipNeeded()
        return if (shouldTipPermissionIssue && hasExtendFlag) {
            // Confirm invokes callback with true, and cancel does nothing.
            Tip.showConfirmDialog(
                activity,
                getString(R.string.tips_title),
                getString(R.string.permission_out_uso_tips),
                getString(R.string.get_permission_again),
                { callback?.invoke(true) },
                getString(R.string.cancel),
                { },
                false
            )
            // True is returned once the dialog is requested, not after the user picks a button.
            true
        } else {
            false
        }
    }

    /**
     * Opens the stock detail page for the stock at [index], or shows a permission tip instead.
     */
    @JvmStatic
    fun openStockDetail(
        activity: Activity,
        stocks: List<Stock>,
        index: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        if (Check.isNotEmpty(stocks)) {
            if (index < 0 || index >= stocks.size) {
                return
            }
            val stockItem = stocks[index]
            val extendOption = SingleManager.getUserInfo().extendStatus
            val hasExtendFlag = extendOption.and(0x2) == 0x2
            // The same order of checks as openStockQuoteLand.
            if (stockItem.isUSStockOpt && SingleManager.getUserInfo().usoQuotePermission < 2 && hasExtendFlag) {
                if (callback != null && showUsoPermissionTip(activity, callback)) {
                    return
                }

                OptionRightTips.showOptionRightTip(activity)
            } else if (StockTypeUtil.isUSIndex(stockItem)
                && (SingleManager.getUserInfo().highestUSIndexQuotePermission != 2 || !hasExtendFlag)) {
                // US index without the needed quote permission
                val openedAccount = SingleManager.getUserInfo().isOpenedAccount
                var title = getString(R.string.no_market_permission)
                var tip = if (openedAccount) {
                    if (hasExtendFlag) {
                        ""
                    } else {
                        getString(R.string.quote_declare_tips)
                    }
                } else {
                    getString(R.string.us_index_quote_open_account_tip)
                }
                val btnText = if (openedAccount) {
                    if (hasExtendFlag) {
                        ""
                    } else {
                        getString(R.string.quote_declare)
                    }
                } else {
                    getString(R.string.open_account)
                }
                // Unlike openStockQuoteLand, confirm goes to ensureLoginAndAccount, though both
                // helpers run the same steps.
                Tip.showConfirmDialog(
                    activity, title, tip, btnText,
                    { ensureLoginAndAccount(activity, hasExtendFlag, callback) },
                    getString(R.string.cancel), null, true
                )
            } else if (!stockItem.isUSStockOpt
                && SingleManager.getUserInfo().usoQuotePermission < 2
            ) {
                // Without USO quote permission the US stock options are left out of the list
                val ids = CollectionUtils.filterAndMap(stocks, ObjectPredicate { !it.isUSStockOpt }, Transformer { it.id })
                // Shadows the index parameter. The detail page gets the position within the
                // option-free list.
                val index = ids.indexOf(stockItem.id)
                StockDetailActivity.startActivity(activity, ids, index)
            } else {
                // The full id list with the caller's original index.
                StockDetailActivity.startActivity(activity, CollectionUtils.map(stocks, Transformer { it.id }), index)
            }
        }
    }

    /**
     * Leads to login, then account opening, then the quote statement; the callback gets true once that statement is confirmed.
     */
    private fun ensureLoginAndAccount(activity: Activity, hasExtendFlag: Boolean, callback: ((Boolean) -> Unit)?) {
        // Login comes first, then account opening, then the statement, so each tap advances one
        // step. A logged-in user with an opened account and the flag set gets nothing.
        if (!SingleManager.getUserInfo().isLogin) {
            LoginActivity.start(activity)
        } else if (!SingleManager.getUserInfo().isOpenedAccount) {
            // Callback is not invoked on this path or after login.
            GotoRouter.openGotoUrl(activity, "fentaLor-goto://main_trade")
        } else if (!hasExtendFlag) {
            // Callback gets true only when the statement screen returns RESULT_OK. Any other
            // result leaves it uncalled.
            UsQuoteStatementActivity.startForResult(activity) { a, requestCode, resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    callback?.invoke(true)
                }
            }
        }
    }

    /**
     * Same steps as ensureLoginAndAccount, used as the confirm action of the landscape quote
     * dialog.
     */
    private fun ensureLoginAndAccountFromTip(
        activity: Activity,
        hasExtendFlag: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        if (!SingleManager.getUserInfo().isLogin) {
            LoginActivity.start(activity)
        } else if (!SingleManager.getUserInfo().isOpenedAccount) {
            GotoRouter.openGotoUrl(activity, "fentaLor-goto://main_trade")
        } else if (!hasExtendFlag) {
            UsQuoteStatementActivity.startForResult(activity) { a, requestCode, resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    callback?.invoke(true)
                }
            }
        }
    }
}
