/*
 * Shows a landscape chart for a cryptocurrency quote in which one K-line view, `mKLineView`, draws
 * both candlestick mode and time (intraday) mode; no separate time-sharing view is used.
 * `showKlineView` and `showTimeView` each rebuild the shared chart container, set up `mKLineView`
 * for their mode and then start loading. For time mode, `fillDataToTimeSharingView` picks a
 * refresh strategy from the user's quote permission and passes a built `KLineStream` to
 * `getKlineMinData`. That method watches the stream and adds each successful result to the view on
 * the main thread. The live subscription is kept in `mDisposable`, and `dispose()` runs before
 * every new watch.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.QuoteViewHelper
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.secu.SecuID
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.KLineStream

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class CryptosChartsLandLayout @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : ChartsLandLayout(context, set) {
    /**
     * Only data-source emissions pass, and they arrive on the main thread. Failed results are
     * logged and dropped by the second filter; the error state appears only when `showProgress` is
     * true. `refreshTime` goes unchanged to `beginWatchStream`, so the level 1 case passes 0.
     */
    private fun getKlineMinData(showProgress: Boolean, kLineStream: KLineStream, refreshTime: Int) {
        dispose()
        val klineRxWatch = QuoteModelHelper.getQuoteManager().beginWatchStream(kLineStream, refreshTime)
            .filter({ it.isDataSource })
            .observeOn(AndroidSchedulers.mainThread())
        klineRxWatch
            .filter({
                if (!it.isSuccessed) {
                    YXLog.e(TAG, "K线api错误" + it.error)
                    if (showProgress) {
                        showError()
                    }
                }
                it.isSuccessed
            })
            .subscribe(object : NextObserver<KLineStream>() {
                // A stream error is logged and then ends in `showSuccess()`, the same state shown
                // after data arrives.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    YXLog.e(TAG, t.localizedMessage)
                    showSuccess()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Stores the subscription so the next `dispose()` call can release it.
                    this@CryptosChartsLandLayout.mDisposable = d
                }

                override fun onNext(data: KLineStream) {
                    super.onNext(data)
                    // Only request-source results replace `mKLineStream`, but every successful
                    // result is added to the view.
                    if (data.isRequestSource) {
                        mKLineStream = data
                    }
                    mKLineView.addKLineData(data)
                    showSuccess()
                }
            })
    }


    protected override fun fillDataToTimeSharingView(type: Int, startIndex: Int, showProgress: Boolean) {
        val stock: Stock? = mStock
        // With no stock or an empty id, nothing is disposed or requested and no loading state is
        // shown.
        if (stock == null || TextUtils.isEmpty(stock.getId())) {
            return
        }
        dispose()
        if (showProgress) {
            showLoading()
        }
        YXLog.i(TAG, "请求分时数据")
        val level = SingleManager.getUserInfo().getQuotePermission(stock.market)
        // Level 2 and grey stocks subscribe to pushes; lower levels are polled
        if (level >= 2 || stock.isGrey_flag()) {
            // Push-capable stocks enable subscription and refresh at the global quote resend
            // frequency.
            val kLineStream = QuoteManager.buildKLineStream(stock, mKLineView.kLineType, 0, mKLineView.beginNodeTime, 1440, level)
            kLineStream.setSubscribeEnable(true)
            getKlineMinData(showProgress, kLineStream, GlobalSettingManager.get().getQuoteResendFreq())
            return
        }
        val kLineStream = QuoteManager.buildKLineStream(
            stock, mKLineView.kLineType, 0,
            mKLineView.beginNodeTime, 1440, level
        )
        // The built stream is the same in both polled cases; only the refresh interval differs.
        // For example, a non-grey stock at level 1 polls with interval 0, and level 0 uses the
        // delayed K-line frequency. Any other level (below 0) requests nothing, though the loading
        // state may already show.
        when (level) {
            0 -> {
                kLineStream.setSubscribeEnable(false)
                getKlineMinData(showProgress, kLineStream, GlobalSettingManager.get().getDelayKLineFreq())
                return
            }

            1 -> {
                kLineStream.setSubscribeEnable(false)
                getKlineMinData(showProgress, kLineStream, 0)
                return
            }
            else -> return
        }
    }

    protected override fun getLayoutId(): Int {
        return R.layout.layout_land_charts_cryptos
    }

    protected override fun init(context: Context?) {
        super.init(context)
        // Drops the time-sharing view, so the container holds only `mKLineView` from the start.
        mTimeSharingView = null
        mChartViewContainer.removeAllViews()
        mChartViewContainer.addView(mKLineView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    public override fun setGreyType(@GreyType greyType: Int) {
        QuoteViewHelper.applyItem(this, greyType)
    }

    /**
     * The type and stock are set before `fillDataToKLineView` loads data. Chart and technical
     * types are restored from `mKLineConfig`, and the line mode is switched off for candlestick
     * display.
     */
    protected override fun showKlineView(type: Int) {
        mKLineView.clear()
        mKLineView.setKLineType(type)
        mKLineView.setStock(mStock)
        mChartViewContainer.removeAllViews()
        mChartViewContainer.addView(mKLineView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The drawing view is added after the K-line view, so it is drawn above it.
        mChartViewContainer.addView(mKLineView.drawingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mKLineView.setKLineChartType(mKLineConfig.getKlineType())
        mKLineView.setTechChartType(mKLineConfig.getTechType())
        fillDataToKLineView(true, 0)
        mKLineView.setBtcLineMode(false, 1)
        mKLineView.setTechChartChangeEnable(true)
        mKLineView.setShowAdjustType(true)
        goneTickView()
        mTargetScroll.setVisibility(View.VISIBLE)
    }

    protected override fun showTimeView(type: Int, showProgress: Boolean) {
        mKLineView.clear()
        // Time type 1 maps to K-line type 1 and type 5 to K-line type 2. Other values leave the
        // K-line type as it is.
        when (type) {
            1 -> mKLineView.setKLineType(1)
            5 -> mKLineView.setKLineType(2)
            else -> {
            }
        }
        mChartViewContainer.removeAllViews()
        mChartViewContainer.addView(mKLineView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mChartViewContainer.addView(mKLineView.drawingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mKLineView.setStock(mStock)
        // Time mode clears the main chart type, fixes the technical chart to volume, and turns off
        // technical switching and the adjust-type display.
        mKLineView.setKLineChartType("")
        mKLineView.setTechChartType("volume")
        mKLineView.setBtcLineMode(true, type)
        mKLineView.setTechChartChangeEnable(false)
        mKLineView.setShowAdjustType(false)
        fillDataToTimeSharingView(type, showProgress)
        mHasMore = false
    }

    protected override fun switchTab(type: Int) {
        // Tab switches are ignored unless the current stock is a crypto coin.
        if (!mStock.isCryptosCoin()) {
            return
        }
        super.switchTab(type)
    }
}
