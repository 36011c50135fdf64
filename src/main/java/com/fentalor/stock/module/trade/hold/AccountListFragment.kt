package com.fentalor.stock.module.trade.hold

import android.view.View
import android.widget.TableLayout
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.module.trade.hold.view.StockHoldRecordLayout
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockAccountUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.views.MoneyTextView
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.utils.Utils

class AccountListFragment : BaseAccountListFragment() {
    override fun getItemViewType(): Int =
        R.layout.margin_account

    override fun bindItem(assetAccount: AssetAccount, injector: IViewInjector) {
        val assetAccounts = assetAccount.assetDetail
        if (assetAccounts != null) {
            val findViewById = injector.findViewById(R.id.total_asset_tv) as MoneyTextView
            val justNowExpired = isHideAmount
            val mask = "***"
            // When justNowExpired is set, every amount is masked as "***" and drawn in the
            // third-level text color, so the value is never shown.
            findViewById.text = if (!justNowExpired) assetAccounts.assetLocal ?: "--" else "***"
            (injector.findViewById(R.id.total_asset_tv) as MoneyTextView).setTextColor(
                ResourceUtils.getColor(if (justNowExpired) R.color.dark_third_text_color else R.color.dark_default_text_color)
            )
            val tvHoldProfit = injector.findViewById(R.id.hold_profit_tv) as TextView
            val tvTodayProfit = injector.findViewById(R.id.today_profit_tv) as TextView
            val interrupted = assetAccounts.totalHoldingBalanceLocal
            val plusSign = "+"
            if (interrupted != null) {
                // BigDecimal parsing throws NumberFormatException on a non-numeric string, so
                // totalHoldingBalanceLocal must be a plain number whenever it is non-null.
                val with = java.math.BigDecimal(interrupted)
                // Zero or masked values use the flat color; only a nonzero visible value gets the
                // up/down color from its sign.
                if (with.compareTo(java.math.BigDecimal.ZERO) == 0 || justNowExpired) {
                    tvHoldProfit.setTextColor(ResourceUtils.getColor(R.color.flat))
                } else {
                    StockUiUtils.setPriceTextColor(with.toDouble(), tvHoldProfit)
                }
                // Only positive values get an explicit "+"; negative values keep the minus from
                // the formatted number, and zero has no sign. Example: 1234.5 becomes "+1,234.50"
                // if addCommaForNumStr pads to the two places it is given.
                val nHours = (if (with.compareTo(java.math.BigDecimal.ZERO) > 0) "+" else "") + Utils.addCommaForNumStr(2, with.toDouble())
                tvHoldProfit.text = if (justNowExpired) mask else nHours
            } else {
                tvHoldProfit.setTextColor(ResourceUtils.getColor(R.color.flat))
                tvHoldProfit.text = "--"
            }
            val layoutProfit = injector.findViewById(R.id.layout_profit) as TableLayout
            // Column 0 of layout_profit holds today's profit; it is collapsed only when the
            // account hides it, and is shown again in both other branches because rows may be
            // rebound.
            if (!assetAccount.isShowTodayProfit()) {
                layoutProfit.setColumnCollapsed(0, true)
            } else if (assetAccounts.totalTodayProfitLocal != null) {
                layoutProfit.setColumnCollapsed(0, false)
                val with = java.math.BigDecimal(assetAccounts.totalTodayProfitLocal)
                if (with.compareTo(java.math.BigDecimal.ZERO) == 0 || justNowExpired) {
                    tvTodayProfit.setTextColor(ResourceUtils.getColor(R.color.flat))
                } else {
                    StockUiUtils.setPriceTextColor(with.toDouble(), tvTodayProfit)
                }
                val bubbleText = (if (with.compareTo(java.math.BigDecimal.ZERO) > 0) plusSign else "") + Utils.addCommaForNumStr(2, with.toDouble())
                val titleResId = if (justNowExpired) mask else bubbleText
                tvTodayProfit.text = titleResId
            } else {
                layoutProfit.setColumnCollapsed(0, false)
                tvTodayProfit.setTextColor(ResourceUtils.getColor(R.color.flat))
                tvTodayProfit.text = "--"
            }
            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout is the same
            // whether or not the type is supported.
            val i = assetAccount.isSupportedType
            val typeEntries = if (i) android.view.View.VISIBLE else android.view.View.INVISIBLE
            injector.visibility(R.id.item_iv_info_arrow, typeEntries)
            val typeText = assetAccount.type
            // Types 10, 11, 50 and 51 map to US dollars, 30 to HK dollars and 40 to yuan; any
            // other type falls back to the market name of the account currency.
            val assetTitle = when (typeText) {
                10, 11 -> getString(R.string.us_dollar)
                30 -> getString(R.string.hk_dollar)
                40 -> getString(R.string.chinese_yuan)
                50, 51 -> getString(R.string.us_dollar)
                else -> StockAccountUtils.getMarketName(assetAccounts.currency)
            }
            val titleResId = String.format("%s(%s)", getString(R.string.title_assets), assetTitle)
            injector.text(R.id.item_tv_purity_asset, titleResId)
        }
        (injector.findViewById(R.id.item_layout_content) as StockHoldRecordLayout).setData(assetAccount, isHideAmount)
    }

    override fun initBaseView(base_view: View) {
        super.initBaseView(base_view)
        // A quote status change redraws from the cached assets value, and only while the fragment
        // is showing.
        viewModel.quoteStatusLiveData.observe(viewLifecycleOwner) {
            if (!isShowing) return@observe
            refreshData(viewModel.assetsLiveData.value)
        }
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (!isVisible || viewModel.assetsLiveData.value == null) return
        // The refresh is delayed by 500 ms and runs only when the fragment becomes visible and
        // assets have already loaded once. Crypto parents query USD crypto assets instead of the
        // general refresh.
        mViewBinding.root.postDelayed({
            if (parentFragment is CryptoAssetFragment) {
                viewModel.queryUsdCryptoAssets(true)
            } else {
                viewModel.queryAssets(null, false, true)
            }
        }, 500)
    }
}
