/*
 * Shows a stock's chip-distribution summary through data binding: StockChipData holds observable
 * fields and StockChipPresenter handles clicks. parseData fills win rate, average, support and
 * pressure computed by StockTypeUtil. showLevelGuide and dismissLevelGuide switch between the
 * arrow and the level-upgrade group by setting their two visibility fields to opposite values.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockChipBinding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData

import stocktype.StockTypeUtil

class StockChipView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    /**
     * The lazy delegate is forced at once in init, so inflation with attach set to true happens at
     * construction.
     */
    private val binding:ViewStockChipBinding by lazy {
        ViewStockChipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Every public method works through binding.data?.let or binding.handlers?.let, so if
        // these were unset the calls would silently do nothing.
        binding.data = StockChipData()
        binding.handlers = StockChipPresenter()
    }

    fun dismissLevelGuide(){
        binding.data?.let {
            it.arrowVisibility.set(VISIBLE)
            it.levelGroupVisibility.set(GONE)
        }
    }

    fun parseData(chipData: ChipDistributionData.ListData) {
        binding.data?.let {
            it.winRate.set(StockTypeUtil.winRate(chipData))
            it.average.set(StockTypeUtil.average(chipData))
            it.support.set(StockTypeUtil.support(chipData))
            it.pressure.set(StockTypeUtil.pressure(chipData))
        }
    }

    fun showLevelGuide(stock:Stock){
        binding.handlers?.let {
            // The presenter gets the stock before the group becomes visible, so a click on the
            // level button can use it.
            it.stock = stock
        }
        binding.data?.let {
            // A permission of 6 for the stock's market picks the refer variant of the label; any
            // other value picks the default one.
            if (SingleManager.getUserInfo().getQuotePermission(stock.market) == 6) {
                binding.levelBtnLabel.text = ResourceUtils.getString(R.string.chip_distribution_level_content_refer)
            } else {
                binding.levelBtnLabel.text = ResourceUtils.getString(R.string.chip_distribution_level_content)
            }
            it.arrowVisibility.set(GONE)
            it.levelGroupVisibility.set(VISIBLE)
            // Logged-in users see the upgrade text, others the login prompt.
            it.levelBtnText.set(ResourceUtils.getString(
                if (SingleManager.getUserInfo().isLogin) R.string.chip_distribution_level_upgrade else R.string.go_to_login)
            )
        }
    }
}
