/*
 * A custom ConstraintLayout that shows a time-sharing chart for the view model's stock and, when
 * the quote is in a CAS phase, a block of CAS figures. As a LifecycleObserver, it builds a
 * time-sharing stream on resume and disposes the subscription on pause. The stream's subscription
 * mode and refresh interval depend on the user's quote permission for the stock's market. Stream
 * results feed the chart and move the state layout between its loading, error and success views.
 * Quotes passed to quoteInfoObserver show or hide the CAS group and are also forwarded to the
 * chart.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockChartTraditionalBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity
import com.fentalor.stock.utils.setSafeClickListener
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.TimeSharingStream
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.finance.QuoteFormatter.iePriceText
import app.finance.QuoteFormatter.ieVolumeText
import app.finance.QuoteFormatter.imbalanceDirectionText
import app.finance.QuoteFormatter.imbalanceVolume
import app.finance.QuoteFormatter.lowerPriceText
import app.finance.QuoteFormatter.refPriceText
import app.finance.QuoteFormatter.upperPriceText
import stocktype.StockTypeUtil

class StockChartTraditionalView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr), LifecycleObserver {

    private val binding = ViewStockChartTraditionalBinding.inflate(LayoutInflater.from(context), this)

    private var disposable: Disposable? = null

    /**
     * Setting the view model hands its stock to the chart. A null value or a null stock leaves the
     * chart unchanged. Data loading needs this set first, since it returns early when there is no
     * stock.
     */
    var viewModel: StockDetailViewModel? = null
        set(value) {
            field = value
            value?.stock?.let {
                binding.timeSharingView.setStock(it)
            }
        }

    init {
        binding.timeSharingView.setSafeClickListener {
            // Inside StockDetailActivity, the landscape screen reuses that activity's intent
            // extras. Elsewhere, a new bundle carries only the stock under "KEY_STOCK", and a null
            // viewModel makes the click throw.
            if (context is StockDetailActivity) {
                val bundle = (this.context as StockDetailActivity).getIntentExtras()
                StockQuoteLandActivity.startActivity(this.context, bundle, true, false)
            } else {
                val bundle = Bundle()
                bundle.putParcelable("KEY_STOCK", viewModel!!.stock)
                StockQuoteLandActivity.startActivity(this.context, bundle, true, false)
            }
        }

        // Reloading from the error view rebuilds the stream from scratch.
        binding.stateLayout.setOnReloadListener {
            getTimeSharingData()
        }
    }

    private fun getTimeSharingData() {
        val stock = viewModel?.stock ?: return
        binding.stateLayout.showLoadingView()
        val permission = SingleManager.getUserInfo().getQuotePermission(stock.market)
        val quoteStream = QuoteManager.buildTimeSharingStream(stock, 1, permission)
        val second: Int
        // Permission 2 or higher subscribes and resends at quoteResendFreq. Permission 1 does not
        // subscribe and uses interval 0. Any lower value, such as 0, does not subscribe and uses
        // delayTimeSharingFreq.
        if (permission >= 2) {
            quoteStream.isSubscribeEnable = true
            second = GlobalSettingManager.get().quoteResendFreq
        } else if (permission == 1) {
            quoteStream.isSubscribeEnable = false
            second = 0
        } else {
            quoteStream.isSubscribeEnable = false
            second = GlobalSettingManager.get().delayTimeSharingFreq

        }
        // Disposes any earlier subscription, so a resume or reload does not leave two streams
        // writing into the chart.
        onPause()
        QuoteModelHelper.getQuoteManager().beginWatchStream<TimeSharingStream>(quoteStream, second)
            .filter { it.isDataSource }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { ts ->

                if (ts.isRequestSource && ts.error != null) {
                    // Only errors from a request source switch to the error view. Errors from
                    // other sources are dropped silently.
                    binding.stateLayout.showErrorView()
                }

                // Only successful items pass on, so a failed item never reaches onNext.
                ts.isSuccessed
            }
            .subscribe(object : NextObserver<TimeSharingStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so that onPause can cancel exactly this subscription.
                    disposable = d
                }

                override fun onNext(timeSharingStream: TimeSharingStream) {
                    super.onNext(timeSharingStream)
                    // Each successful item is added to the chart and replaces any loading or error
                    // view.
                    binding.timeSharingView.addData(timeSharingStream)
                    binding.stateLayout.showSuccessView()
                }
            })
    }

    private fun onPause() {
        disposable?.dispose()
    }

    /**
     * Stops updates while the observed lifecycle is paused. ON_RESUME below starts them again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onFragmentResume() {
        getTimeSharingData()
    }

    private fun setCasData(quoteInfo: QuoteInfo) {
        // Returns early if quote data, stock data or market status is missing. In that case the
        // CAS fields keep their previous text.
        val query = quoteInfo.quote_data ?: return
        val stockData = query.stockData ?: return
        val marketStatusInfo = quoteInfo.market_status_info
        marketStatusInfo ?: return

        // 2: pre-market period, 6: after-market period
        when (marketStatusInfo.status) {
            // Any status other than 2 or 6 leaves the label as it was.
            2 -> binding.tvCasPeriodLabel.setText(R.string.cas_duration_pre)
            6 -> binding.tvCasPeriodLabel.setText(R.string.cas_duration_after)
        }

        // Shows the price range as lower-upper.
        binding.tvCasPeriod.text = "${lowerPriceText(quoteInfo)}-${upperPriceText(quoteInfo)}"
        binding.tvCasPrice.text = refPriceText(quoteInfo)
        binding.tvCasIep.text = iePriceText(quoteInfo)
        binding.tvCasIev.text = ieVolumeText(quoteInfo)
        binding.tvCasImbQty.text = imbalanceVolume(quoteInfo)
        binding.tvCasImbDirection.text = imbalanceDirectionText(quoteInfo)

    }

    /**
     * The CAS group is visible only while StockTypeUtil.isCasQuote holds for the quote. Every
     * quote, CAS or not, still reaches the chart.
     */
    val quoteInfoObserver = Observer<QuoteInfo> { quoteInfo ->
        // 如果这个股票中cas阶段
        if (StockTypeUtil.isCasQuote(quoteInfo)) {
            binding.groupCas.visibility = View.VISIBLE
            setCasData(quoteInfo)
        } else {
            binding.groupCas.visibility = View.GONE
        }
        binding.timeSharingView.updateQuote(quoteInfo)
    }
}
