/*
 * Shows a landscape quote screen for one crypto instrument: it keeps a realtime quote stream open
 * while the fragment is resumed and fills the header and charts from each update. getQuoteData
 * picks a permission level and a polling frequency, then hands both to getRealtimeQuoteData. That
 * method keeps only successful data events, moves them to the main thread and stores the latest
 * QuoteInfo, which setHandicapData renders into the header. Drawing callbacks from the chart
 * layout move the screen through shape selection, point placement, completion and lock, showing or
 * hiding the tip bar, the tool panel and the host activity's previous/next bar. A main-looper
 * Handler clears short-lived tips two seconds after they appear. onResume starts the stream and
 * onPause disposes it.
 */
package com.fentalor.stock.cryptos

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentCryptosDetailLandBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.quote.stockquote.land.ShapeSelectorLayout
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.DrawMode
import com.zaldavex.draw.shape.Shape
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import stocktype.StockTypeUtil

class CryptosDetailLandFragment : BaseBindFragment<FragmentCryptosDetailLandBinding>(),
    IDetailLandView {
    /**
     * Message codes for mHandler. MSG_FINISHED swaps the draw tip for the step text after a shape
     * completes, and MSG_OUTSIDE restores the name and step text after an outside-area tip.
     */
    private val MSG_FINISHED = 0
    private val MSG_OUTSIDE = 1

    /**
     * Set from the arguments in getBundleData and replaced by the stock carried in each request
     * response. getQuoteData returns early while this is null or has an empty id.
     */
    private var stock: Stock? = null

    /**
     * Latest snapshot from either request or push events; it is the only source setHandicapData
     * reads.
     */
    private var mQuoteInfo: QuoteInfo? = null
    /**
     * Captured in onSubscribe so dispose can cancel the running watch on pause or before a new one
     * is built.
     */
    private var mQuoteDisposable: Disposable? = null
    /**
     * Level chosen in getQuoteData and read again in onNext to decide whether the stream must be
     * rebuilt.
     */
    private var mQuoteLevel = 0

    private val mHandler: Handler

    init {
        // Bound to the main looper, so the delayed messages change views on the UI thread.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_FINISHED) {
                    mViewBinding.drawTipLayout.visibility = View.GONE
                    mViewBinding.stepText.visibility = View.VISIBLE
                } else if (msg.what == MSG_OUTSIDE) {
                    mViewBinding.outsideTipText.visibility = View.GONE
                    mViewBinding.shapeNameText.visibility = View.VISIBLE
                    mViewBinding.stepText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Clears the reference only when the handle is still live. A handle that is already disposed
     * stays stored until the next onSubscribe overwrites it.
     */
    private fun dispose() {
        if (mQuoteDisposable != null && !mQuoteDisposable!!.isDisposed) {
            mQuoteDisposable?.dispose()
            mQuoteDisposable = null
        }
    }

    /**
     * Chooses the stream mode from mQuoteLevel. At level 2 or higher a non-grey stock keeps the
     * stream's subscription setting and uses quoteResendFreq, while a grey stock turns
     * subscription off and uses delayQuoteRealtimeFreq. Level 1 turns subscription off with
     * frequency 0. Level 0 turns subscription off and uses the delayed frequency.
     */
    private fun getQuoteData() {
        if (stock == null || TextUtils.isEmpty(stock!!.id)) {
            return
        }
        // Cancels the previous watch first, so two streams never write into mQuoteInfo at the same
        // time.
        dispose()
        // A low-ADR stock is forced to level 0 whatever the user's market permission. For example,
        // permission 2 on a low-ADR stock still gives 0 and the delayed branch.
        mQuoteLevel = if (stock != null && stock!!.isLowAdr) 0 else {
            SingleManager.getUserInfo().getQuotePermission(stock?.market)
        }
        val stream = QuoteManager.buildRealtimeStream(stock, 0, mQuoteLevel)
        val freq: Int
        if (mQuoteLevel >= 2) {
            if (stock != null && stock!!.isGrey_flag) {
                stream.isSubscribeEnable = false
                freq = GlobalSettingManager.get().delayQuoteRealtimeFreq
            } else {
                freq = GlobalSettingManager.get().quoteResendFreq
            }
        } else if (mQuoteLevel == 1) {
            stream.isSubscribeEnable = false
            freq = 0
        } else {
            stream.isSubscribeEnable = false
            freq = GlobalSettingManager.get().delayQuoteRealtimeFreq
        }
        getRealtimeQuoteData(stream, freq)
    }

    private fun getRealtimeQuoteData(stream: RealtimeStream, freq: Int) {
        // The first filter runs on the emitting thread and only logs subscribe acknowledgements;
        // it passes data-source events on. After observeOn, the second filter runs on the main
        // thread and shows a network toast when an error arrives while offline; it passes only
        // successful events.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
            .filter { realtimeStream ->
                if (realtimeStream.isSubscribeSource) {
                    YXLog.v(TAG, "RealtimeStream subscribe response")
                }
                realtimeStream.isDataSource
            }.observeOn(AndroidSchedulers.mainThread())
            .filter { realtimeStream ->
                if (realtimeStream.error != null) {
                    YXLog.v(TAG, "receive TimeSharingStream error:" + realtimeStream.error)
                    if (!NetUtil.isNetWorkConnected(mActivity)) {
                        Tip.showShortToast(getString(R.string.network_error))
                    }
                }
                realtimeStream.isSuccessed
            }
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mQuoteDisposable = d
                }

                // Request events carry a full snapshot. They rebind the cross and chart layouts
                // and initialise tick data once, using market status 0 when the status is missing.
                override fun onNext(realtimeStream: RealtimeStream) {
                    super.onNext(realtimeStream)
                    YXLog.v(TAG, "receive RealtimeStream:$realtimeStream")
                    if (realtimeStream.isRequestSource) {
                        mQuoteInfo = realtimeStream.singleInfo
                        stock = mQuoteInfo?.stock

                        YXLog.v(TAG, "receive request RealtimeStream:$mQuoteInfo")
                        mViewBinding.crossLayout.attachStock(mQuoteInfo)      // 绑定股票数据
                        mViewBinding.chartsLayout.setQuoteInfo(mQuoteInfo)
                        val marketStatusInfo = mQuoteInfo?.market_status_info
                        mViewBinding.chartsLayout.initTickDataOnce(marketStatusInfo?.status ?: 0)
                        // These checks rebuild the stream once the real stock flags are known. A
                        // subscribed grey stock is rebuilt with subscription off. A low-ADR stock
                        // at a non-zero level is rebuilt at level 0, so the second response no
                        // longer matches this branch.
                        if (stock?.isGrey_flag == true && realtimeStream.isSubscribe) {
                            getQuoteData()                                     // 断开连接重新订阅
                        } else if (stock?.isLowAdr == true && mQuoteLevel != 0) {
                            getQuoteData()
                        }
                    } else if (realtimeStream.isPushSource) {
                        YXLog.v(
                            TAG, "receive push RealtimeStream:" + realtimeStream.singleInfo
                        )
                        mQuoteInfo = realtimeStream.singleInfo
                        mViewBinding.chartsLayout.setQuoteInfo(mQuoteInfo)
                    }
                    // Runs for both event kinds, so the header follows every accepted update.
                    setHandicapData(mQuoteInfo)
                }
            })
    }

    /**
     * Does nothing when there is no info or no cryptos_quote_data, so the header keeps its
     * previous values. The three price fields share one colour taken from the quote.
     */
    private fun setHandicapData(info: QuoteInfo?) {
        if (info != null && info.cryptos_quote_data != null) {
            info.stock?.let {
                updateStock(it, mViewBinding.headerBinding.tvStockName);
            }
            //最新价
            mViewBinding.headerBinding.nowTv.apply {
                text = QuoteUtil.getNowPriceText(info)
                setTextColor(QuoteUtil.getPriceTextColor(info))
            }
            mViewBinding.headerBinding.changeTv.apply {
                text = getChangePriceText(info)
                setTextColor(QuoteUtil.getPriceTextColor(info))
            }
            mViewBinding.headerBinding.tChgRate.apply {
                text = getRocRateText(info)
                setTextColor(QuoteUtil.getPriceTextColor(info))
            }
            mViewBinding.headerBinding.tvStatus.apply {
                // Status text, quote time and a fixed " UTC" suffix are joined with no separator
                // between status and time.
                text = getStockStatusText(info) + getStockTimeText(info) + " UTC"
            }

            //最高的
            mViewBinding.headerBinding.tHigh.apply {
                text = QuoteUtil.processHigh(info)
                setTextColor(QuoteUtil.getHighColor(info))
            }
            //最低的
            mViewBinding.headerBinding.tLow.apply {
                text = QuoteUtil.processLow(info)
                setTextColor(QuoteUtil.getLowColor(info))
            }
            //52周最高
            mViewBinding.headerBinding.tHigh52.apply {
                text = QuoteUtil.getWeek52HighText(info)
                // The colour comes from the 52-week high value itself, converted to Double, not
                // from the colour rule used for the daily high.
                setTextColor(QuoteUtil.getQuoteTextColor(QuoteUtil.getQuoteWeek52High(info).toDouble()))
            }
            //52周最低
            mViewBinding.headerBinding.tLow52.apply {
                text = QuoteUtil.getWeek52LowText(info)
                setTextColor(QuoteUtil.getLowColor(info))
            }
            //昨收
            mViewBinding.headerBinding.preCloseTv.apply {
                text = QuoteUtil.getPrevCloseText(info)
            }

        }
    }

    /**
     * Shows "--" when the code is empty. A tap opens the full text in a confirm dialog only when
     * the first line is ellipsized; layout is null before measurement, hence the null check.
     */
    private fun updateStock(stock: Stock, view: TextView) {
        view.text = if (TextUtils.isEmpty(stock.code)) {
            "--"
        } else {
            StockTypeUtil.getDisplayName(stock)
        }
        view.setOnClickListener {
            if (view.layout != null && view.layout.getEllipsisCount(0) != 0) {
                Tip.showConfirmMessage(mActivity, view.text, null)
            }
        }
    }

    /**
     * Builds the stock from KEY_MARKET and KEY_CODE. When Stock.newStock returns null, a fixed
     * fallback stock is used so the later attachStock and quote calls still have a target.
     */
    override fun getBundleData() {
        super.getBundleData()
        stock = Stock.newStock(
            arguments?.getString(
                "KEY_MARKET"
            ), arguments?.getString("KEY_CODE")
        )
        if (stock == null) {
            stock = Stock.newStock("cryptoosl", "BCHUSDT.BN")
        }
    }

    override fun getChartTab(): Int {
        return mViewBinding.chartsLayout.currentTab
    }

    override fun getTsIndex(): Int {
        return super.getTsIndex()
    }

    /**
     * Restores the chart tab saved under "key_chart_type", defaulting to 0. The second argument,
     * -1, is passed through unchanged.
     */
    override fun initBaseView(view: View?) {
        super.initBaseView(view)
        mViewBinding.chartsLayout.attachStock(stock)
        mViewBinding.chartsLayout.setTabIndex(
            SettingsPrefs.getSettingsPrefs().getInteger(
                "key_chart_type", 0
            ), -1
        )    // 恢复上次保存的TAB

        // Both callbacks show the cross panel while the cursor has a node and hide it when the
        // node is null. Visibility is set only when it changes.
        mViewBinding.chartsLayout.setCrossCallBack(object : BaseChartsLayout.CrossCallBack {
            override fun onCrossKlineMoved(node: KLineNode?, index: Int) {
                if (node != null) {
                    if (mViewBinding.crossLayout.visibility != View.VISIBLE) {
                        mViewBinding.crossLayout.visibility = View.VISIBLE
                    }
                    mViewBinding.crossLayout.setCrossKlineData(node, index)

                } else {
                    mViewBinding.crossLayout.visibility = View.GONE
                }
            }

            override fun onCrossTimeMoved(node: TimeSharingNode?, index: Int) {
                if (node != null) {
                    if (mViewBinding.crossLayout.visibility != View.VISIBLE) {
                        mViewBinding.crossLayout.visibility = View.VISIBLE
                    }
                    mViewBinding.crossLayout.setCrossTimeSharingData(node, index)

                } else {
                    mViewBinding.crossLayout.visibility = View.GONE
                }
            }
        })

        mViewBinding.chartsLayout.setDrawToolsLayout(mViewBinding.drawTools)
        mViewBinding.chartsLayout.setOnSelectShapeListener(object :
            ChartsLandLayout.OnSelectShapeListener {
            // Pending tip messages are removed first so a delayed message cannot hide the new tip.
            // The tool panel is reset and given the selected shape type with its current config,
            // and the activity's previous/next bar is hidden while choosing points.
            override fun onSelectShape(shapeItem: ShapeSelectorLayout.ShapeItem?) {
                if (shapeItem != null) {
                    mHandler.removeMessages(MSG_FINISHED)
                    mHandler.removeMessages(MSG_OUTSIDE)
                    setDrawTipVisibility(View.VISIBLE)
                    updateDrawStatus(
                        ResourceUtils.getString(R.string.has_select) + shapeItem.text,
                        shapeItem.getHintText()
                    )
                    mViewBinding.drawTools.reset()
                    mViewBinding.drawTools.updateDrawConfig(
                        mViewBinding.drawTools.drawConfig, shapeItem.type
                    )
                    setPreNextLayoutVisibility(View.GONE)
                    mViewBinding.shapeNameText.isEnabled = false
                }
            }

            override fun onDeleteAll() {}

            // Undoes the selection state: hides tip and tools, restores the previous/next bar and
            // re-enables the stock name.
            override fun onExit() {
                setDrawTipVisibility(View.GONE)
                setPreNextLayoutVisibility(View.VISIBLE)
                mViewBinding.headerBinding.tvStockName.isEnabled = true
            }

            override fun onContinueDraw(continueDraw: Boolean) {}
        })

        mViewBinding.chartsLayout.setOnDrawStatusChangeListener(object :
            KLineView.OnDrawStatusChangeListener {
            override fun onDrawStatusChange(drawStatus: DrawMode, shape: Shape?) {
                // Standard mode shows the tools, loads the selected shape's config and locks tab
                // switching and navigation while a shape is being edited.
                if (drawStatus is DrawMode.Standard) {
                    mViewBinding.drawTools.visibility = View.VISIBLE

                    if (shape != null) {
                        mViewBinding.drawTools.updateDrawConfig(shape.drawConfig, shape.getDrawType())
                    }

                    mViewBinding.chartsLayout.setTabLayoutEnable(false)
                    setPreNextLayoutVisibility(View.GONE)
                    mViewBinding.headerBinding.tvStockName.isEnabled = false
                    // A finished, added shape shows the completed label, enables lock and delete,
                    // and queues MSG_FINISHED for 2000 ms. Any pending outside message is removed
                    // so it cannot override this state.
                    if (shape != null && shape.isDrawDone() && shape.isAdd) {
                        mViewBinding.stepText.visibility = View.GONE
                        mViewBinding.shapeNameText.visibility = View.VISIBLE
                        mViewBinding.outsideTipText.visibility = View.GONE
                        updateDrawStatus(ResourceUtils.getString(R.string.completed), "")
                        mViewBinding.drawTools.enableLockDelete(true)
                        mHandler.sendEmptyMessageDelayed(MSG_FINISHED, 2000L)
                        mHandler.removeMessages(MSG_OUTSIDE)
                    }
                } else if (drawStatus is DrawMode.Magnet) {
                    mViewBinding.outsideTipText.visibility = View.GONE
                    mViewBinding.shapeNameText.visibility = View.VISIBLE
                    mViewBinding.stepText.visibility = View.VISIBLE
                    if (shape != null) {
                        updateDrawStatus(
                            mViewBinding.shapeNameText.getText().toString(), String.format(
                                ResourceUtils.getString(
                                    R.string.click_point_to_draw
                                ), shape.maxPoint(),
                                shape.points.size.toString() + "/" + shape.maxPoint()
                            )
                        )
                    }
                } else if (drawStatus is DrawMode.Locked) {
                    setDrawTipVisibility(View.GONE)
                    mViewBinding.drawTools.visibility = View.GONE
                    mViewBinding.chartsLayout.setTabLayoutEnable(true)
                    setPreNextLayoutVisibility(View.VISIBLE)
                    mViewBinding.headerBinding.tvStockName.isEnabled = true
                }
            }

            // Replaces the name and step lines with the outside message; MSG_OUTSIDE brings them
            // back after 2000 ms.
            override fun outside(s: String?) {
                mViewBinding.outsideTipText.text = s
                mViewBinding.outsideTipText.visibility = View.VISIBLE
                mViewBinding.shapeNameText.visibility = View.GONE
                mViewBinding.stepText.visibility = View.GONE
                mHandler.sendEmptyMessageDelayed(MSG_OUTSIDE, 2000L)
            }
        })

        // Each tool choice is forwarded unchanged to the chart layout, which applies it to the
        // active shape.
        mViewBinding.drawTools.setOnToolsSelectListener(object :
            DrawToolsLayout.ToolsSelectListener {
            override fun onColorSelect(config: DrawConfig) {
                mViewBinding.chartsLayout.onColorSelect(config)
            }

            override fun onLineStyleSelect(config: DrawConfig) {
                mViewBinding.chartsLayout.onLineStyleSelect(config)
            }

            override fun onEditText() {
                mViewBinding.chartsLayout.onEditText()
            }

            override fun onMagnet(config: DrawConfig) {
                mViewBinding.chartsLayout.onMagnet(config)
            }

            override fun onLock(config: DrawConfig) {
                mViewBinding.chartsLayout.onLock(config)
            }

            override fun onDelete() {
                mViewBinding.chartsLayout.onDelete()
            }
        })

        mViewBinding.dragLayout.registerDragAction(mViewBinding.drawTools.dragIv)
        val bundle = arguments
        // With "key_open_draw" set, the shape list opens as soon as the view is built.
        if (bundle != null && bundle.getBoolean("key_open_draw")) {
            mViewBinding.chartsLayout.showShapeSelectList()
        }
    }

    override fun onDestroyView() {
        // Saves the kline config before the superclass tears down the view.
        saveKlineConfig()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: the stream is cancelled here and rebuilt on return, so no quote
        // updates arrive while paused.
        dispose()
        mViewBinding.chartsLayout.onPause()
    }

    override fun onResume() {
        super.onResume()
        getQuoteData()                            //拿实时行情
        mViewBinding.chartsLayout.onResume()
    }

    override fun resetChipDistribution() {
        // Sets a static flag on ChartsLandLayout, so the change is seen by every instance, not
        // only this fragment's chart.
        ChartsLandLayout.sIsChipClosed = true
    }

    override fun saveKlineConfig() {
        mViewBinding.chartsLayout.saveConfig()
    }

    /**
     * The draw tip bar and tool panel are always shown or hidden together.
     */
    fun setDrawTipVisibility(visibility: Int) {
        mViewBinding.drawTipLayout.visibility = visibility
        mViewBinding.drawTools.visibility = visibility
    }

    /**
     * Has an effect only when the hosting context is a StockDetailLandActivity; in any other host
     * the call does nothing.
     */
    fun setPreNextLayoutVisibility(visibility: Int) {
        var activity = getContext()
        if (activity != null && activity is StockDetailLandActivity) {
            activity.setPreNextLayoutVisibility(visibility)
        }
    }

    fun showShapeSelectList() {
        mViewBinding.chartsLayout.showShapeSelectList()
    }

    fun updateDrawStatus(name: String?, hint: String?) {
        mViewBinding.shapeNameText.text = name
        mViewBinding.stepText.text = hint
    }
}
