/*
 * Shows one day's intraday time-sharing chart for a stock, picked from a list of daily snapshots,
 * in a panel pinned to the bottom of an activity, with buttons to step to the previous or next
 * day. setDate fills the shared state (nodes, index, stock, priceBase). It then calls refreshInfo,
 * which updates the date header, the day summary and the button states, and calls queryTimeShare.
 * queryTimeShare subscribes to a time-sharing stream for the selected day's date and feeds
 * successful results into the chart. The static updateTimeShareInfo lets outside code switch the
 * summary area between the day totals and the details of a crosshair point.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.alert.TimeShareData
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.PopTimeShareBinding
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.views.ViewClickListener
import com.yx.basic.common.SingleManager
import com.yx.basic.common.callback.OnCommonCallback
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.TimeSharingStream

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import avgline.AvgLineSettings

class TimeShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var stock: Stock? = null
    /**
     * Daily snapshots in the order the previous and next buttons walk; index selects the one on
     * screen.
     */
    val nodes = ArrayList<KLineSnapshot>()

    /**
     * Stays -1 until setDate, so date changes and queries read nodes[index] only after setDate has
     * supplied a valid index.
     */
    var index = -1
    /**
     * Decimal places passed to the price formatters; roc ignores it and always uses 2.
     */
    var priceBase = 2

    /**
     * Holds the live stream subscription so a new query or dismiss can cancel it.
     */
    var mDispose: Disposable? = null
    var intervalDispose: Disposable? = null

    var dateCheckCallback: OnCommonCallback<Int>? = null
    var dismissCallback: OnCommonCallback<Any>? = null
    /**
     * Inflates the layout into this view as parent; first touched in init, so the children exist
     * before any listener is set.
     */
    private val binding: PopTimeShareBinding by lazy {
        PopTimeShareBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )
    }

    init {
        setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
        binding.closeIcon.setOnClickListener { dismiss() }
        // Retrying reruns the query for the day currently selected by index.
        binding.stateLayout.setOnReloadListener { queryTimeShare() }
        binding.timeSharingView.apply {
            setHardwareAccelerationEnabled(false)
            setAutoHideCrossLine(true)
            setVolumeLabel(false)
            setAvgLineEnable(AvgLineSettings.isEnabled())
            setPCloseLineEnable(false)
            setTimeSharingListener(TimeShareChartListener(this@TimeShareView))
        }
        setOnClickListener {
            YXLog.d("TimeShareView", "正被点击")
        }

        binding.preDateView.clicker = object : ViewClickListener {
            override fun onClick(view: View) {
                changeDate(false)
            }
        }

        // Only the next-day control has long-press turned off; the previous-day control keeps its
        // default.
        binding.afterDateView.longClickEnable = false
        binding.afterDateView.clicker = object : ViewClickListener {
            override fun onClick(view: View) {
                changeDate(true)
            }
        }
    }

    private fun changDateInterval(forward: Boolean) {
        intervalDispose?.dispose()
        intervalDispose = Observable.interval(0, 200, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.io_main())
            .subscribe {
                changeDate(forward)
            }
    }
    /**
     * Moves index one step within 0..nodes.size-1, then notifies dateCheckCallback with the new
     * index and redraws. At either end nothing happens and no callback fires. For example, with 5
     * nodes and index 4, a forward step is ignored.
     */
    private fun changeDate(forward: Boolean) {
        if (forward) {
            if (index < nodes.size - 1) {
                ++index
                dateCheckCallback?.onCalled(index)
                refreshInfo()
            }
        } else {
            if (index > 0) {
                --index
                dateCheckCallback?.onCalled(index)
                refreshInfo()
            }
        }
    }

    /**
     * The earlier subscription is disposed first, so a slow response for a previously selected day
     * cannot land in the chart after the user has moved on.
     */
    private fun queryTimeShare() {
        mDispose?.dispose()
        binding.stateLayout.showLoadingView()

        val quoteManager = QuoteModelHelper.getQuoteManager()
        val stream = QuoteManager.buildTimeSharingStream(
            stock,
            1,
            SingleManager.getUserInfo().getQuotePermission(stock!!.market)
        )
        // The stream is narrowed to the selected snapshot's time, so the result covers that single
        // day.
        stream.date = nodes[index].time
        // Only emissions flagged as request-sourced pass. They are moved to the main thread
        // because the handlers touch views.
        quoteManager.beginWatchStream(stream, 0).filter { it.isRequestSource }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<TimeSharingStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The disposable is kept as soon as the subscription starts, so dismiss can
                    // cancel even before the first result arrives.
                    mDispose = d
                }

                override fun onNext(timeSharingStream: TimeSharingStream) {
                    super.onNext(timeSharingStream)
                    if (timeSharingStream.isSuccessed) {
                        binding.stateLayout.showSuccessView()
                        // refreshInfo clears the chart before each query, so data added here does
                        // not pile up across days.
                        binding.timeSharingView.addData(timeSharingStream)
                    } else {
                        binding.stateLayout.showErrorView()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.stateLayout.showErrorView()
                }
            })
    }

    /**
     * Both buttons are enabled, then the one at a boundary is switched off. With 3 nodes, index 0
     * disables only previous, and index 2 disables only next. A single node disables both.
     */
    private fun refreshInfo() {
        binding.preDateView.isEnabled = true
        binding.afterDateView.isEnabled = true

        if (index == 0) {
            binding.preDateView.isEnabled = false
        }

        if (index == nodes.size - 1) {
            binding.afterDateView.isEnabled = false
        }

        binding.currentDateTv.text = String.format(
            "%1s %2s",
            QuoteFormatter.formatDateFromLong(nodes[index].time),
            QuoteFormatter.weekdayText(nodes[index].time)
        )

        // Without a stock the header still updates, but the summary and the chart query are
        // skipped.
        stock?.let {
            binding.timeSharingView.clear()

            binding.dayPriceAverageTv.text =
                Utils.reBuildNumWithoutZero(priceBase, nodes[index].avg)

            // Index stocks show total traded amount under a trade-sum title; other stocks show
            // volume with a unit string.
            if (it.isIndexStock) {
                binding.titleDayVol.text = ResourceUtils.getString(R.string.stock_detail_sum_trade)
                binding.dayVolTv.text = QuoteFormatter.formatAmount(nodes[index].amount)
            } else {
                binding.titleDayVol.text = ResourceUtils.getString(R.string.stock_detail_vol)
                binding.dayVolTv.text = ResourceUtils.getFormattedString(
                    R.string.stock_unit_str,
                    QuoteFormatter.formatAmount(nodes[index].volume)
                )
            }

            // Passing null returns the panel to the day summary, hiding any point details left
            // from the previous day.
            refreshTimeShareInfo(null)

            queryTimeShare()
        }
    }

    /**
     * The point panel is filled only when a point is given and the chart's crosshair is showing.
     * Otherwise the day summary is shown and the point panel is hidden.
     */
    private fun refreshTimeShareInfo(point: TimeSharingPoint?) {
        point?.let {
            if (binding.timeSharingView.isCrossLineShowing) {
                binding.dayKline.visibility = GONE
                binding.timeShareIndex.visibility = VISIBLE
                binding.dateTv.text = DateUtil.formatTimeSharingNodeTimeToMMDDHHmm(it.time)

                binding.priceTv.text = Utils.reBuildNumWithoutZero(priceBase, it.price)
                binding.priceTv.setTextColor(StockUiUtils.getPriceTextColor(it.change))

                binding.changeTv.text = Utils.reBuildNumWidthSign(priceBase, it.change)
                binding.changeTv.setTextColor(StockUiUtils.getPriceTextColor(it.change))

                // For index stocks the volume row already shows the amount, so the turnover row is
                // blanked to avoid repeating it.
                if (stock != null && stock!!.isIndexStock) {
                    binding.volumeTv.text = QuoteFormatter.formatAmount(it.amount)
                    binding.titleVolume.text =
                        ResourceUtils.getString(R.string.stock_detail_sum_trade)
                    binding.titleTurnover.text = ""
                    binding.turnoverTv.text = ""
                } else {
                    binding.titleVolume.text = ResourceUtils.getString(R.string.stock_detail_vol)
                    binding.volumeTv.text = ResourceUtils.getFormattedString(
                        R.string.stock_unit_str,
                        QuoteFormatter.formatAmount(it.volume)
                    )
                    binding.titleTurnover.text = ResourceUtils.getString(R.string.stock_detail_sum_trade)
                    binding.turnoverTv.text = QuoteFormatter.formatAmount(it.amount)
                }

                binding.priceAverageTv.text = Utils.reBuildNum(priceBase, it.avg)

                binding.rocTv.text = Utils.reBuildNumWidthSign(2, it.roc) + "%"
                binding.rocTv.setTextColor(StockUiUtils.getPriceTextColor(it.roc))

            } else {
                binding.dayKline.visibility = VISIBLE
                binding.timeShareIndex.visibility = GONE
            }
        } ?: run {
            binding.dayKline.visibility = VISIBLE
            binding.timeShareIndex.visibility = GONE
        }
    }

    /**
     * Adds this view to the activity content once, full width and wrapping its height at the
     * bottom. Later calls only make it visible again. Returns false if adding throws.
     */
    fun attachToActivity(activity: Activity): Boolean {
        try {
            if (parent == null) {
                activity.addContentView(
                    this,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
                    )
                )
            }
            visibility = VISIBLE
            return true
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * Cancels the stream and hides the view but leaves it attached, so attachToActivity can show
     * it again without re-adding it.
     */
    fun dismiss() {
        mDispose?.dispose()
        visibility = GONE
        dismissCallback?.onCalled(this)
    }

    /**
     * Replaces the snapshot list and selection, then redraws and starts the query.
     * timeShareData.index must lie within datas, because refreshInfo reads nodes[index] at once.
     */
    fun setDate(timeShareData: TimeShareData) {
        nodes.clear()
        nodes.addAll(timeShareData.datas)
        index = timeShareData.index
        stock = timeShareData.stock
        priceBase = timeShareData.priceBase
        binding.timeSharingView.setStock(stock)

        refreshInfo()
    }

    companion object {
        /**
         * Gives code outside the class access to the private refreshTimeShareInfo. A null point
         * restores the day summary.
         */
        @JvmStatic
        fun updateTimeShareInfo(view: TimeShareView, point: TimeSharingPoint?) {
            view.refreshTimeShareInfo(point)
        }
    }
}
