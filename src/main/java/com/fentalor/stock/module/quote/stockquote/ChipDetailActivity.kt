/*
 * Shows the chip distribution for one stock, with a seek bar that steps through snapshots, beside
 * a live quote header. initBaseView works out the quote permission, whether realtime is allowed
 * and the refresh frequency, then loads the chip data once; the error view's reload listener
 * repeats that load. The realtime subscription is separate: onResume starts it through
 * loadRealtime and onPause disposes it, so it runs only while the screen is in the foreground.
 * Both streams come from the shared quote manager, are filtered to data-source events and are
 * delivered on the main thread before they touch the binding.
 */
package com.fentalor.stock.module.quote.stockquote

import android.content.Context
import android.content.Intent
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import new_.ChipDetailViewModel
import chip.formatChipSummary
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityChipDetailBinding
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.DateUtil
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData
import com.yx.quote.domainmodel.stream.ChipDistributionStream
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.kline.AppConfig

class ChipDetailActivity : BaseBindActivity<ActivityChipDetailBinding>() {

    /**
     * Read lazily from the launch intent under StockWarningActivity.stockIdKey; a fixed default
     * stock is used when no extra is present.
     */
    val stock: Stock by lazy {
        intent.getParcelableExtra<Stock>(StockWarningActivity.stockIdKey)
            ?: Stock.newStock("hk00700")
    }
    /**
     * Set from quotePermission in initBaseView; loadRealtime depends on initBaseView having run
     * first.
     */
    private var realtimeAllowed = false
    private var refreshFreq = 0

    private var quotePermission: Int = 0

    /**
     * Kept so that loadRealtime can replace the subscription and onPause can cancel it.
     */
    var realtimeDisposable: Disposable? = null

    private fun loadChipData() {
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(
                QuoteManager.buildChipDistributionStream(
                    stock.id,
                    DateUtil.getTimeLongFromStamp(System.currentTimeMillis()),
                    88,
                    AppConfig.getAdjustedType()
                )
            ).compose(bindToLifecycle())
            .filter(ChipDataSourceFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                NextObserver<ChipDistributionStream>() {

                override fun onNext(t: ChipDistributionStream) {
                    super.onNext(t)
                    // Failed responses show the error view, whose reload listener calls this
                    // method again.
                    if (!t.isSuccessed) {
                        mViewBinding.chipState.showErrorView()
                        return
                    }
                    val chipData = t.data
                    // This covers both a null payload and an empty list, so the non-null
                    // assertions below hold and first() and last() cannot fail.
                    if (chipData?.list.isNullOrEmpty()) {
                        mViewBinding.chipState.showEmptyView()
                        return
                    }
                    mViewBinding.chipState.showSuccessView()
                    mViewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                            // getOrNull returns null for an out-of-range index, and showChipData
                            // ignores null, so the binding keeps the previous snapshot.
                            showChipData(chipData!!.list.getOrNull(i))
                            val layoutParams =
                                mViewBinding.chipSeekMaxLabel.layoutParams as ConstraintLayout.LayoutParams
                            // The label follows the thumb: with max 4 and progress 2, the bias is
                            // 2 / 4 = 0.5, which centres the label.
                            layoutParams.horizontalBias = i.toFloat() / seekBar.max
                            mViewBinding.chipSeekMaxLabel.layoutParams =
                                layoutParams
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {

                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {

                        }
                    })
                    // The range runs over list indices, and the progress starts on the newest
                    // entry. For example, 10 snapshots give a range of 0..9 with progress 9.
                    mViewBinding.chipDetail?.apply {
                        seekMin.set(0)
                        seekBarMax.set(chipData!!.list.size - 1)
                        seekBarProgress.set(chipData.list.size - 1)
                        dateStart.set(chipData.list.first().formatChipSummary())
                        dateEnd.set(chipData.list.last().formatChipSummary())
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mViewBinding.chipState.showErrorView()
                }
            })
    }

    private fun loadRealtime() {
        val realtimeStream = QuoteManager.buildRealtimeStream(
            stock, 1,
            realtimeAllowed, quotePermission
        )
        // Any earlier subscription is cancelled first, so repeated onResume calls never leave two
        // realtime streams running.
        realtimeDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(realtimeStream, refreshFreq)
            .filter(RealtimeDataSourceFilter)
            .filter(RealtimeSuccessFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The handle is stored as soon as the stream subscribes, so onPause can stop
                    // it before any data arrives.
                    realtimeDisposable = d
                }

                override fun onNext(t: RealtimeStream) {
                    super.onNext(t)
                    // The whole quote header comes from this single-info snapshot, which is
                    // replaced on every successful event.
                    mViewBinding.quoteInfo = t.getSingleInfo()
                }
            })

    }

    fun showChipData(data: ChipDistributionData.ListData?) {
        data?.apply {
            mViewBinding.chipData = this
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_chip_detail

    override fun initBaseView() {
        super.initBaseView()

        mViewBinding.chipTitleBar.setLeftViewOnClickListener {
            onBackPressed()
        }
        mViewBinding.stock = stock
        mViewBinding.chipDetail = ChipDetailViewModel()


        // Low-ADR stocks are forced to level 0 and grey-flag stocks to level 3; all other stocks
        // use the user's permission for the stock's market.
        quotePermission = if (stock.isLowAdr) {
            0
        } else if (stock.isGrey_flag) {
            3
        } else {
            SingleManager.getUserInfo().getQuotePermission(stock.market)
        }
        realtimeAllowed = quotePermission >= 2
        // Refresh frequency depends on the quote permission level
        refreshFreq = when (quotePermission) {
            0 -> GlobalSettingManager.get().delayQuoteRealtimeFreq
            // Any level other than 0, 2 or 3, such as 1, gets a frequency of 0.
            2, 3 -> GlobalSettingManager.get().quoteResendFreq
            else -> 0
        }

        loadChipData()
        mViewBinding.chipState.setOnReloadListener {
            loadChipData()
        }
    }

    override fun onPause() {
        super.onPause()
        realtimeDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        loadRealtime()
    }

    companion object ChipDetailLauncher {
        @JvmStatic
        fun launch(context: Context, stock: Stock?) {
            // A null stock is ignored, so nothing is started.
            if (stock == null) return
            val intent = Intent(context, ChipDetailActivity::class.java)
            intent.putExtra(StockWarningActivity.stockIdKey, stock)
            context.startActivity(intent)
        }
    }
}
