/*
 * Hosts the chip distribution panel. Depending on the user's quote permission for the stock's
 * market, it either shows an upgrade or login guide, or subscribes to a chip distribution stream
 * and fills the summary texts from the first list entry. It extends StateLayout and switches
 * between the success, empty and error views according to the stream's results. Only one
 * subscription is kept: each load, onPause and dispose cancel the previous one through the stored
 * disposable. The owner also forwards kline height changes and price limits to the inner
 * chipDistribution view.
 */
package com.fentalor.stock.module.quote.view.chipdistribution

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import stocktype.StockTypeUtil
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutChipDistributionBinding
import com.fentalor.stock.module.quote.stockquote.ChipDetailActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.AppUtils
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.ChipDistributionStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class ChipDistributionLayout(context: Context, attributeSet: AttributeSet) :
    StateLayout(context, attributeSet) {
    private val binding = LayoutChipDistributionBinding.inflate(LayoutInflater.from(context), this, true)

    var disposable: Disposable? = null

    /**
     * Read by the detail click listener when the click happens, so it always follows the latest
     * loadChipDistribution call.
     */
    private var currentStock: Stock? = null

    init {
        // The cast selects the Drawable overload of setEmptySrc for a null argument.
        setEmptySrc(null as android.graphics.drawable.Drawable?)
    }

    private fun setChipHeight(height: Int) {
        //设置筹码分布高度，加上上下padding
        binding.chipDistribution.run {
            val params = layoutParams
            // For example, a height of 200 gives a layout height of 200 plus 2dp. The 1dp padding
            // on the top and bottom keeps the content at the full 200.
            params.height = height + UIUtil.dip2px(2F)
            this.layoutParams = params
            setPadding(0, UIUtil.dip2px(1F), 0, UIUtil.dip2px(1F))
        }
    }

    private fun showLevelGuide(stock: Stock) {
        // The guide group is shown inside the success state rather than the empty or error state.
        showSuccessView()
        // This is only reached with permission 0 or 6 from loadChipDistribution, and 6 selects the
        // refer wording.
        if (SingleManager.getUserInfo().getQuotePermission(stock.market) == 6) {
            binding.chipLevelContent.text = ResourceUtils.getString(R.string.chip_distribution_level_content_refer)
        } else {
            binding.chipLevelContent.text = ResourceUtils.getString(R.string.chip_distribution_level_content)
        }
        binding.chipLevelGroup.visibility = View.VISIBLE
        //登录后按钮显示升级，未登录显示去登录
        if (SingleManager.getUserInfo().isLogin) {
            binding.chipLevelBtn.text = ResourceUtils.getString(R.string.chip_distribution_level_upgrade)
        } else {
            binding.chipLevelBtn.text = ResourceUtils.getString(R.string.go_to_login)
        }
        binding.chipLevelBtn.setOnClickListener {
            // Login state is read again at click time, so logging in after the guide appears
            // changes what the button does, even though its text was set earlier.
            if (SingleManager.getUserInfo().isLogin) {
                StockUiUtils.openQuotesPage(context as Activity)
            } else {
                LoginActivity.start(context)
            }
        }
    }

    fun dispose() {
        // A null or already-disposed subscription is left alone, so repeated calls do nothing.
        disposable?.takeIf { !it.isDisposed }?.run {
            dispose()
        }
    }

    fun loadChipDistribution(stock: Stock, qote: Long, startPos: Int, size: Int) {
        // Registers the detail click only once; it opens the stock of the latest load.
        currentStock = stock
        if (!binding.bgDetail.hasOnClickListeners()) {
            binding.bgDetail.setOnClickListener {
                ChipDetailActivity.launch(context, currentStock)
            }
        }
        // The previous stream is cancelled before the permission check, so an earlier subscription
        // cannot overwrite the guide shown below.
        dispose()
        val permission = SingleManager.getUserInfo().getQuotePermission(stock.market)
        //如果没权限，展示权限信息
        if (permission == 0 || permission == 6) {
            showLevelGuide(stock)
            return
        }
        // Hides a guide left over from an earlier load, now that the permission allows data.
        binding.chipLevelGroup.visibility = View.GONE
        val stream = QuoteManager.buildChipDistributionStream(
            stock.id,
            qote,
            startPos,
            size
        )
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
            .filter(DataSourceFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<ChipDistributionStream>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    showErrorView()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // onSubscribe runs during subscribe(), so the disposable is already stored
                    // when loadChipDistribution returns, and dispose or onPause can cancel it at
                    // once.
                    disposable = d
                }

                override fun onNext(t: ChipDistributionStream) {
                    super.onNext(t)
                    // A failed result shows the error view, and a missing or empty list shows the
                    // empty view.
                    if (!t.isSuccessed) {
                        showErrorView()
                        return
                    }
                    val pageData = t.data
                    val chartData = pageData?.list
                    if (chartData.isNullOrEmpty()) {
                        showEmptyView()
                        return
                    }
                    showSuccessView()
                    // Only the first entry feeds the texts and the chipData binding variable; any
                    // later entries are ignored.
                    val listData = chartData[0]
                    binding.chipData = listData
                    binding.chip90.text = StockTypeUtil.getNinetyText(listData)
                    binding.chip70.text = StockTypeUtil.getSeventyText(listData)
                    binding.chipCoincide.text = StockTypeUtil.getCoincideText(listData)
                    binding.chipProfitRatio.text = StockTypeUtil.getProfitRatioText(listData)

                }
            })
    }

    fun onKlineSizeChanged(height: Int) {
        // setChipHeight changes layout params and padding, so off the main thread it is posted to
        // run on the view's handler instead.
        if (AppUtils.isMainThread()) {
            setChipHeight(height)
        } else {
            post {
                setChipHeight(height)
            }
        }
    }

    /**
     * Only cancels the subscription; nothing here resubscribes, so data resumes only after another
     * loadChipDistribution call.
     */
    fun onPause() {
        dispose()
    }

    fun setPriceLimit(highPrice: Double?, lowPrice: Double?, latestPrice: Double?) {
        binding.chipDistribution.setPriceLimit(highPrice, lowPrice, latestPrice)
    }
}
