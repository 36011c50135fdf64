/*
 * Custom ConstraintLayout showing a chip distribution card. It fills four text fields from one
 * ChipDistributionData.ListData entry and routes taps to a web page, a detail screen or login. The
 * caller must set viewModel before a tap on the card area can open the detail screen, because that
 * click reads its stock. showLevelGuide and dismissLevelGuide toggle a level group. Showing the
 * group also installs click listeners on the card area and the group's button that only open login
 * for logged-out users.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockChipCryptosBinding
import com.fentalor.stock.module.quote.stockquote.ChipDetailActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClick
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData

class StockChipView constructor(context: Context, attr: AttributeSet) :
    ConstraintLayout(context, attr) {

    /**
     * The binding is inflated into this view itself, so its views become children of this layout.
     */
    private val mViewBinding: ViewStockChipCryptosBinding =
        ViewStockChipCryptosBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Supplies the stock for the detail-screen click. While it is null, a logged-in user's tap on
     * the card area does nothing.
     */
    var viewModel: BaseDetailViewModel? = null

    init {
        setBackgroundColor(ResourceUtils.getColorInt(context, R.color.colorForeground))
        // Tapping the title opens a fixed web path, built through HttpDomainPath, with an empty
        // string as the second argument.
        mViewBinding.tvChipTitle.setSafeClick {
            CommonWebViewActivity.start(
                context, "",
                HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=Chip_Distribution&intel_source=1")
            )
        }
        mViewBinding.viewClick.setSafeClick {
            // Logged-out users go to login. Logged-in users reach the detail screen only when a
            // stock is set and its market's quote permission is not 0.
            if (SingleManager.getUserInfo().isLogin()) {
                viewModel?.stock?.let { stock ->
                    // Without quote permission for the market the detail page is not opened
                    if (SingleManager.getUserInfo().getQuotePermission(stock.market) == 0) {
                        return@setSafeClick
                    }
                    ChipDetailActivity.launch(context, stock)
                }
            } else {
                LoginActivity.start(context)
            }
        }
    }

    /**
     * Each label is written by its own get*Text helper, and every helper receives the same whole
     * entry.
     */
    fun parseData(chipData: ChipDistributionData.ListData) {
        mViewBinding.tvChipWinRate.text = getProfitRatioText(chipData)
        mViewBinding.tvChipAverage.text = getAverageText(chipData)
        mViewBinding.tvChipSupport.text = getSupportText(chipData)
        mViewBinding.tvChipPressure.text = getPressureText(chipData)
    }

    /**
     * The button reads as an upgrade prompt when logged in and as a login prompt otherwise. Both
     * the card area and the button then call updatePermissions.
     */
    fun showLevelGuide() {
        mViewBinding.chipLevelGroup.visibility = VISIBLE
        if (SingleManager.getUserInfo().isLogin()) {
            mViewBinding.chipLevelBtn.text =
                ResourceUtils.getString(R.string.chip_distribution_level_upgrade)
        } else {
            mViewBinding.chipLevelBtn.text =
                ResourceUtils.getString(R.string.go_to_login)
        }
        mViewBinding.viewClick.setOnClickListener { updatePermissions() }
        mViewBinding.chipLevelBtn.setOnClickListener { updatePermissions() }
    }

    /**
     * Acts only for logged-out users. After showLevelGuide, a logged-in user's tap gets no
     * response here.
     */
    private fun updatePermissions() {
        if (!SingleManager.getUserInfo().isLogin()) {
            LoginActivity.start(context)
        }
    }

    /**
     * Only hides the group; the click listeners set by showLevelGuide stay in place.
     */
    fun dismissLevelGuide() {
        mViewBinding.chipLevelGroup.visibility = GONE
    }
}
