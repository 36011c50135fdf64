/*
 * Adapts MultiAssetFragment to the crypto account. It builds its TradeFunctionMenu with the
 * "cryptoosl" key and inflates its own binding. It then turns the header and currency selector
 * into a fixed, non-interactive USD view. Any reload goes straight to the view model's USD crypto
 * asset query.
 */
package com.fentalor.stock.module.trade.hold

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentMultiAssetBinding
import com.fentalor.stock.module.trade.hold.model.TradeFunctionMenu
import com.fentalor.stock.utils.StockAccountUtils
import com.fentalor.stock.utils.setCompoundDrawables
import com.fentalor.stock.utils.setVisibleOrHidden
import com.yx.basic.common.SingleManager

class CryptoAssetFragment : MultiAssetFragment() {

    override fun createViewModel(): TradeFunctionMenu {
        return TradeFunctionMenu(requireActivity(), "cryptoosl")
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding.run {
            cryptosAccountTypeIcon.setVisibleOrHidden()
            titleText.text = String.format(
                "%s%s",
                getString(R.string.virtual_asset),
                getString(R.string.accounts)
            )
            // Turning off clicks keeps the account type fixed, and the fund account number comes
            // from the cached user info.
            accountTypeText.isClickable = false
            fundAccountText.text = "(${SingleManager.getUserInfo().cryptoFundAccount})"

            assetsCollapse.run {
                // With the end drawable removed and the view disabled, the currency picker becomes
                // a fixed USD label.
                moneyTypeTv.run {
                    setCompoundDrawables(end = null)
                    text = StockAccountUtils.getMarketName("USD")
                    isEnabled = false
                }
            }
        }
    }

    /**
     * The currency type is ignored; there is a single crypto account to reload.
     */
    override fun refreshAccount(currencyType: String?) {
        viewModel.queryUsdCryptoAssets()
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // The binding must be assigned before initBaseView runs, because initBaseView reads
        // mViewBinding throughout.
        mViewBinding = FragmentMultiAssetBinding.inflate(inflater, container, false)
        initBaseView(mViewBinding.root)
        return mViewBinding.root
    }
}
