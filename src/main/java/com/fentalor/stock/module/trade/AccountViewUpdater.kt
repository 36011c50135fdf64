/*
 * Fills the trade order screen's account header from the shared user info in SingleManager, using
 * crypto or regular fund account details depending on the activity's current stock, and shows or
 * hides a dormant-account label. As a no-argument function object, it can be run again whenever
 * the stock or the user info changes.
 */
package com.fentalor.stock.module.trade

import android.view.View
import com.fentalor.stock.databinding.ActivityTradeOrderBinding
import com.fentalor.stock.utils.UserUtil
import com.yx.basic.common.SingleManager

/**
 * Shows the crypto fund account for crypto coins and the regular fund account otherwise.
 */
class AccountViewUpdater(
    private val binding: ActivityTradeOrderBinding,
    private val activity: TradeOrderActivity
) : Function0<Unit> {

    override fun invoke() {
        // The short-label text and the crypto icon are exclusive: regular stocks get the text and
        // crypto coins get the icon.
        binding.accountTypeTv.visibility = if (activity.stock.isCryptosCoin()) View.GONE else View.VISIBLE
        binding.cryptosAccountTypeIv.visibility = if (activity.stock.isCryptosCoin()) View.VISIBLE else View.GONE

        if (activity.stock.isCryptosCoin()) {
            binding.titleAccountTv.text = UserUtil.getFundAccountLabel(SingleManager.getUserInfo().getCryptoFundAccount())
            binding.accountTypeTv.text = UserUtil.getFundAccountShortLabel(SingleManager.getUserInfo().getCryptoFundAccount())
            binding.fundAccountTv.text = "(${SingleManager.getUserInfo().getCryptoFundAccount()})"
        } else {
            binding.titleAccountTv.text = UserUtil.getCurrentFundAccountLabel()
            binding.accountTypeTv.text = UserUtil.getCurrentFundAccountShortLabel()
            // Both branches wrap the raw account value in parentheses.
            binding.fundAccountTv.text = "(${SingleManager.getUserInfo().getFundAccount()})"
        }

        // The dormant label is shown only for a non-crypto stock whose current account has status "D"
        val dormantLabel = activity.binding.dormantLabelTv
        // Read from the activity's own binding, not from the binding passed in.
        val currentAccount = SingleManager.getUserInfo().currentFundAccount()
        // A null current account makes equals compare with null and return false, which hides the
        // label. Case is ignored, so "d" also matches.
        val isDormantVisible = "D".equals(currentAccount?.fundAccountStatus, ignoreCase = true) && !activity.stock.isCryptosCoin()
        dormantLabel.visibility = if (isDormantVisible) View.VISIBLE else View.GONE
    }
}
