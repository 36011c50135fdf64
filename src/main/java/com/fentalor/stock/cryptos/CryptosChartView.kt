/*
 * Chart area for crypto coins on top of StockChartView. A tab strip picks time-sharing with period
 * 1 (tab 0), time-sharing with period 5 (tab 1), or K-lines (any other tab). The chosen tab is
 * saved to settings and restored on refresh, and each switch reconfigures the shared mKLineView
 * before requesting data. Time-sharing data comes from a watched KLineStream whose subscription
 * and refresh frequency depend on the user's quote permission for the market. Every request
 * disposes the previous subscription first.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fentalor.stock.R
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.quote.stockquote.views.QuoteViewHelper
import app.kline.AppConfig
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.stream.KLineStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class CryptosChartView : StockChartView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * dispose() runs first and onSubscribe stores the new Disposable, so only one stream feeds
     * mKLineView. Only data-source emissions pass. Failed emissions are logged and dropped, and
     * they show an error only on a pull refresh.
     */
    private fun getKlineMinData(isPull: Boolean, stock: KLineStream, permission: Int) {
        dispose()
        QuoteModelHelper.getQuoteManager().beginWatchStream(stock, permission).filter { k: KLineStream ->
            return@filter k.isDataSource
        }.observeOn(AndroidSchedulers.mainThread()).filter { k: KLineStream ->
            if (!k.isSuccessed) {
                YXLog.e(TAG, "K线api错误${k.error}")
                if (isPull) {
                    showError()
                }
            }
            return@filter k.isSuccessed
        }.subscribe(object : NextObserver<KLineStream>() {
            // A stream error is logged and ends in showSuccess, not showError.
            override fun onError(e: Throwable) {
                super.onError(e)
                YXLog.e(TAG, e.localizedMessage)
                showSuccess()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                mDisposable = d
            }

            override fun onNext(kLineStream: KLineStream) {
                super.onNext(kLineStream)
                // Only request-source emissions replace mKLineStream, but every successful
                // emission is added to the chart.
                if (kLineStream.isRequestSource) {
                    mKLineStream = kLineStream
                }
                mKLineView.addKLineData(kLineStream)
                showSuccess()
            }
        })
    }

    private fun switchChartTab(tab: Int) {
        switchChartTab(tab, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_port_charts_cryptos
    }

    override fun init(context: Context) {
        super.init(context)
        // At first the container holds only mKLineView; showKlineView later adds the drawing
        // overlay.
        mChartViewContainer.removeAllViews()
        mChartViewContainer.addView(mKLineView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The tab is saved before switching so onRefreshKLine can restore it; a tap on a
                // tab always switches as a pull.
                SettingsPrefs.getSettingsPrefs().apply {
                    saveInteger("key_chart_type", position)
                }
                switchChartTab(position)
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    override fun onRefreshKLine(pull: Boolean) {
        if (!mStock.isCryptosCoin) {
            return
        }
        var tabIndex: Int = SettingsPrefs.getSettingsPrefs().getInteger("key_chart_type", 0)
        // A saved index past the last tab clears the selection but is still passed to
        // switchChartTab, while a negative one becomes 0; for example a saved 5 with 3 tabs sets
        // currentTab to -1 and switches with 5.
        if (tabIndex >= mTabLayout.tabCount) {
            mTabLayout.currentTab = -1
        } else {
            if (tabIndex < 0) {
                tabIndex = 0
            }
            mTabLayout.currentTab = tabIndex
        }
        switchChartTab(tabIndex, pull)

        // 获取k线上的一些基础设置
        val showPriceLine: Boolean = AppConfig.getPrefs()
            .getBoolean("key_kline_price_line_open", true)
        val showCostLine: Boolean = AppConfig.getPrefs()
            .getBoolean("key_kline_cost_line_open", true)
        val showOrderTrade: Boolean = AppConfig.getPrefs()
            .getBoolean("key_kline_order_trade_open", true)
        val kLineShape: Int = AppConfig.getPrefs()
            .getInteger("key_shape_type", 0)
        // When nothing is saved, the three line switches default to on and the shape defaults to
        // 0.
        mKLineView.setShowPriceLine(showPriceLine)
        mKLineView.setShowCostLine(showCostLine)
        mKLineView.setShowOrderTrade(showOrderTrade)
        mKLineView.setKLineShape(kLineShape)
    }

    override fun refreshChartsData(invalidate: Boolean, isPull: Boolean) {
        if (invalidate) {
            mKLineView.clearData()
        }
        // Tabs 0 and 1 load time-sharing for periods 1 and 5; any other tab, including -1, loads
        // K-lines.
        when (mTabLayout.currentTab) {
            0 -> fillDataToTimeSharingView(1, true, isPull)
            1 -> fillDataToTimeSharingView(5, true, isPull)
            else -> fillDataToKLineView(isPull, 0)
        }
    }

    override fun setGreyType(@GreyType greyType: Int) {
        QuoteViewHelper.applyItem(this, greyType)
    }

    /**
     * 显示K线
     *
     * @param klineType K线种类
     */
    override fun showKlineView(klineType: Int, isPull: Boolean) {
        mKLineView.clear()
        mKLineView.setKLineType(klineType)
        // Both views are re-added on each call, and the drawing overlay goes in after the chart so
        // it is drawn above it.
        mChartViewContainer.removeAllViews()
        mChartViewContainer.addView(mKLineView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mChartViewContainer.addView(mKLineView.drawingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mKLineView.setStock(mStock)
        mKLineView.updateQuote(mQuoteInfo)
        mKLineView.setKLineChartType(mKLineConfig.klineType)
        mKLineView.setTechChartType(mKLineConfig.techType)
        // K-line data is only requested here for pull refreshes.
        if (isPull) {
            fillDataToKLineView(true, 0)
        }
        mKLineView.setBtcLineMode(false, 1)
        mKLineView.setTechChartChangeEnable(true)
        mKLineView.setShowAdjustType(true)
        mStubTech.visibility = VISIBLE
        goneTickView()
    }

    /**
     * 显示分时
     *
     * @param period 种类
     */
    override fun showTimeView(period: Int, isPull: Boolean) {
        mKLineView.clear()
        // Periods other than 1 and 5 keep the previous K-line type.
        when (period) {
            1 -> mKLineView.setKLineType(1)
            5 -> mKLineView.setKLineType(2)
        }
        mKLineView.setStock(mStock)
        mKLineView.updateQuote(mQuoteInfo)
        mKLineView.setKLineChartType("")
        mKLineView.setTechChartType("volume")
        mKLineView.setBtcLineMode(true, period)
        mKLineView.setTechChartChangeEnable(false)
        mKLineView.setShowAdjustType(false)
        fillDataToTimeSharingView(period, isPull)
        mHasMore = false
        // 分时，分五日不显示
        mStubTech.visibility = GONE
        goneTickView()
    }

    private fun switchChartTab(tab: Int, pull: Boolean) {
        if (!mStock.isCryptosCoin) {
            return
        }
        switchTab(tab, pull)
    }

    override fun fillDataToTimeSharingView(period: Int, useCacheKey: Int, isPull: Boolean) {
        val stock = mStock
        // Returning before dispose() leaves any running stream alive when the stock or its id is
        // missing.
        if (stock == null || TextUtils.isEmpty(stock.id)) {
            return
        }
        dispose()
        if (isPull) {
            showLoading()
        }
        YXLog.i(TAG, "请求分时数据")
        val permission: Int = SingleManager.getUserInfo().getQuotePermission(stock.market)
        // Permission 2 or more, or a grey-flagged stock, gets a subscribed stream refreshed at the
        // global resend frequency. Permission 0 and 1 get unsubscribed streams, with the delayed
        // frequency for 0 and a frequency of 0 for 1. Any other value requests nothing.
        if (permission >= 2 || stock.isGrey_flag) {
            val kLineStream = QuoteManager.buildKLineStream(stock, mKLineView.kLineType, 0, mKLineView.beginNodeTime, 1440, permission)
            kLineStream.setSubscribeEnable(true)
            getKlineMinData(isPull, kLineStream, GlobalSettingManager.get().quoteResendFreq)
        } else {
            val cacheKey = QuoteManager.buildKLineStream(stock, mKLineView.kLineType, 0, mKLineView.beginNodeTime, 1440, permission)
            when (permission) {
                0 -> {
                    cacheKey.setSubscribeEnable(false)
                    getKlineMinData(isPull, cacheKey, GlobalSettingManager.get().delayKLineFreq)
                }
                1 -> {
                    cacheKey.setSubscribeEnable(false)
                    getKlineMinData(isPull, cacheKey, 0)
                }
                else -> {}
            }
        }
    }
}
