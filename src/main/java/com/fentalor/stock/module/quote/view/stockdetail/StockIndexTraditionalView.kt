/*
 * Shows live quotes for the two indices hkHSI and hkHSCEI. As a lifecycle observer, the view
 * starts a quote stream on ON_RESUME and disposes it on ON_PAUSE. Each start first disposes the
 * previous subscription, so only one stream feeds the rows. The permission level decides whether
 * push is on and how often quotes are re-requested. Successful data-source updates are moved to
 * the main thread and written into the row whose stock id matches.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.finance.QuoteFormatter
import com.fentalor.stock.databinding.ViewStockIndexTraditionalBinding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.R
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * 行情详情指数视图
 */
class StockIndexTraditionalView : SkinCompatConstraintLayout, LifecycleObserver {

    /**
     * Inflated with this view as parent, so both index rows exist from construction and every
     * later update goes through this binding.
     */
    private val binding: ViewStockIndexTraditionalBinding =
        ViewStockIndexTraditionalBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Holds the current subscription; it is replaced on each resume and disposed on pause or
     * before the next one is made.
     */
    private var disposable: Disposable? = null

    /**
     * 获取恒生指数和恒生国企指数
     */
    private fun getIndexQuote() {
        // Disposes the earlier subscription first, so a second resume without a pause does not
        // leave two streams writing to the same rows.
        onPause()
        val resForward =
            SingleManager.getUserInfo().getHKQuotePermission()
        val stockList = listOf(
            Stock.newStock("hkHSI"), Stock.newStock("hkHSCEI")
        )
        val realtimeStream = QuoteManager.buildRealtimeStream(
            stockList, 0,
            resForward
        )
        // Level 0 (delayed) turns push off and re-requests at the delayed-quote frequency, 1 turns
        // push off with frequency 0, and any other level turns push on at the normal resend
        // frequency.
        val quoteResendFrequency = when (resForward) {
            0 -> {
                //延时行情
                realtimeStream.setSubscribeEnable(false)
                GlobalSettingManager.get().delayQuoteRealtimeFreq
            }
            1 -> {
                realtimeStream.setSubscribeEnable(false)
                0
            }
            else -> {
                realtimeStream.setSubscribeEnable(true)
                GlobalSettingManager.get().quoteResendFreq
            }
        }
        // Only updates that are data-source updates and report success reach setIndexData; they
        // are observed on the main thread because it writes to views.
        disposable =
            QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, quoteResendFrequency)
                .filter { it.isDataSource }
                .filter { it.isSuccessed }
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object : Consumer<RealtimeStream> {

                    override fun accept(t: RealtimeStream) {
                        setIndexData(t.infos)
                    }

                }, object : Consumer<Throwable> {

                    // Errors are taken here with no UI change, so the rows keep their last values.
                    override fun accept(t: Throwable) {

                    }

                })
    }

    private fun onPause() {
        disposable?.dispose()
    }

    /**
     * Matches each quote to a row by stock id and skips any other id. An index absent from the
     * list keeps its old text, and price and change share one colour taken from the quote.
     */
    private fun setIndexData(infos: List<QuoteInfo>) {
        for (quoteInfo in infos) {
            if (quoteInfo.stockId == "hkHSI") {
                binding.tvHsiName.text = ResourceUtils.getString(R.string.basic_hkHSI)
                binding.tvHsiPrice.setTextColor(QuoteFormatter.changeColor(quoteInfo))
                binding.tvHsiChange.setTextColor(QuoteFormatter.changeColor(quoteInfo))
                binding.tvHsiPrice.text = QuoteFormatter.nowText(quoteInfo)
                // Change reads as change text then rate in brackets, for example 120.5(0.65%) if
                // the formatter returns 120.5 and 0.65%; the range line is low-high.
                val s1 = QuoteFormatter.changeText(quoteInfo) + "(" + QuoteFormatter.rocText(quoteInfo) + ")"
                binding.tvHsiChange.text = s1
                val s2 = QuoteFormatter.lowText(quoteInfo) + "-" + QuoteFormatter.highText(quoteInfo)
                binding.tvHsiRange.text = s2
                val s3 = ResourceUtils.getString(com.fentalor.stock.R.string.stock_detail_amount) + " " + QuoteFormatter.amountText(quoteInfo)
                binding.tvHsiAmount.text = s3
            } else if(quoteInfo.stockId == "hkHSCEI") {
                binding.tvHsceiName.text = ResourceUtils.getString(R.string.basic_hkHSCEI)
                binding.tvHsceiPrice.setTextColor(QuoteFormatter.changeColor(quoteInfo))
                binding.tvHsceiChange.setTextColor(QuoteFormatter.changeColor(quoteInfo))
                binding.tvHsceiPrice.text = QuoteFormatter.nowText(quoteInfo)
                val c1 = QuoteFormatter.changeText(quoteInfo) + "(" + QuoteFormatter.rocText(quoteInfo) + ")"
                binding.tvHsceiChange.text = c1
                val c2 = QuoteFormatter.lowText(quoteInfo) + "-" + QuoteFormatter.highText(quoteInfo)
                binding.tvHsceiRange.text = c2
                val c3 = ResourceUtils.getString(com.fentalor.stock.R.string.stock_detail_amount) + " " + QuoteFormatter.amountText(quoteInfo)
                binding.tvHsceiAmount.text = c3
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        onPause()
    }

    /**
     * The stream is rebuilt on every resume, so the permission level is read again each time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onFragmentResume() {
        getIndexQuote()
    }

}
