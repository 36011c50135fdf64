/*
 * Runs a landscape stock-detail screen for one stock. It loads or subscribes to realtime quotes,
 * fills a price header from each quote, and hosts a chart container whose crosshair and drawing
 * tools drive overlay views. Bundle arguments set the stock and chart options before initBaseView
 * wires the chart, crosshair, drawing and no-permission listeners. onResume calls getQuoteData,
 * which picks a quote level and refresh mode, drops any earlier stream and subscribes through
 * getRealtimeQuoteData; onPause drops the stream again. Each accepted stream event replaces the
 * shared mQuoteInfo (and stock, for request events) and then redraws the status line and header,
 * while a main-thread handler hides drawing tips two seconds after they appear.
 */
package com.fentalor.stock.cryptos

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import ui.clicks.clicks
import com.fentalor.stock.cryptos.StockDetailLandFragmentKt.MSG_FINISHED
import com.fentalor.stock.cryptos.StockDetailLandFragmentKt.MSG_OUTSIDE
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentStockDetailLandBinding
import com.fentalor.stock.databinding.LayoutStockQuoteNoPermissionBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.quote.stockquote.land.ShapeSelectorLayout
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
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
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Also acts as the IDetailLandView for its host, giving out the chart tab, time-sharing index and
 * K-line config saving.
 */
class StockDetailLandFragment : BaseBindFragment<FragmentStockDetailLandBinding>(),
        IDetailLandView {

    /**
     * Starts as the stock built in getBundleData and is replaced by the stock carried in each
     * request response, so later getQuoteData calls use the server's flags (grey, low ADR, FX).
     */
    private var stock: Stock? = null
    /**
     * Latest quote from either a request or a push event; read by the status line, the header and
     * the chart.
     */
    private var mQuoteInfo: QuoteInfo? = null
    /**
     * Handle of the current quote subscription, set in onSubscribe and cleared by dispose, so only
     * one stream is watched at a time.
     */
    private var mQuoteDisposable: Disposable? = null
    /**
     * When true, initBaseView opens the shape selector at once.
     */
    private var openDraw = false
    /**
     * Nullable because it is read from arguments, which may be absent; initBaseView maps null back
     * to -1.
     */
    private var usGearType: Int? = -1
    /**
     * Quote permission level used to pick the refresh mode: 0 and 1 fetch without subscribing, 2
     * or more may subscribe.
     */
    private var mQuoteLevel: Int = 0
    /**
     * Null until the no-permission ViewStub is inflated; its inflate listener assigns it.
     */
    private var noPermissionBinding: LayoutStockQuoteNoPermissionBinding? = null

    /**
     * Tied to the main looper, so delayed tip-hiding messages touch views on the UI thread;
     * onDestroyView removes them before the views go away.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Sent two seconds after a shape is completed: hides the tip block and brings back
                // the step text.
                MSG_FINISHED -> {
                    mViewBinding.drawTipLayout.visibility = View.GONE
                    mViewBinding.stepText.visibility = View.VISIBLE
                }
                // Sent two seconds after an "outside" tip: puts the shape name and step text back
                // where the tip was shown.
                MSG_OUTSIDE -> {
                    mViewBinding.outsideTipText.visibility = View.GONE
                    mViewBinding.shapeNameText.visibility = View.VISIBLE
                    mViewBinding.stepText.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Disposes the current subscription if it is still live; if it is already disposed, the field
     * is left as is and the next onSubscribe overwrites it.
     */
    private fun dispose() {
        if (null != mQuoteDisposable && !mQuoteDisposable!!.isDisposed) {
            mQuoteDisposable!!.dispose()
            mQuoteDisposable = null
        }
    }

    /**
     * Stops any earlier stream and starts one for the current stock with a refresh mode chosen
     * from mQuoteLevel; a missing stock or empty id does nothing. Called from onResume and again
     * from onNext when a response's stock flags call for a different mode.
     */
    fun getQuoteData() {
        if (null == stock || TextUtils.isEmpty(stock!!.id)) {
            return
        }
        dispose()

        // Low ADR stocks are forced to level 0, which falls into the delayed, non-subscribing
        // branch below; all others take the user's permission for the stock's market.
        mQuoteLevel = if (stock?.isLowAdr == true) {
            0
        } else {
            SingleManager.getUserInfo().getQuotePermission(stock?.market)
        }
        // FX stocks override any earlier level to 2, so they always reach the first branch.
        if (stock?.isFXStock == true) {
            mQuoteLevel = 2
        }
        val realTimeStream = QuoteManager.buildRealtimeStream(
            stock, 0, mQuoteLevel >= 2, "rt", mQuoteLevel
        )
        // Example: level 2 without the grey flag keeps subscription on and uses the resend
        // frequency; level 2 with the grey flag, or level 0, turns subscription off and uses the
        // delayed frequency; level 1 turns subscription off and passes 0 as the interval.
        if (mQuoteLevel >= 2) {
            if (stock?.isGrey_flag == true) {
                realTimeStream.isSubscribeEnable = false
                getRealtimeQuoteData(realTimeStream, GlobalSettingManager.get().getDelayQuoteRealtimeFreq())
            } else {
                getRealtimeQuoteData(realTimeStream, GlobalSettingManager.get().getQuoteResendFreq())
            }
        } else if (mQuoteLevel == 1) {
            realTimeStream.isSubscribeEnable = false
            getRealtimeQuoteData(realTimeStream, 0)
        } else {
            realTimeStream.isSubscribeEnable = false
            getRealtimeQuoteData(realTimeStream, GlobalSettingManager.get().getDelayQuoteRealtimeFreq())
        }

    }

    private fun getRealtimeQuoteData(stream: RealtimeStream, i: Int) {
        // Events pass two filters: on the stream's thread only data-source events go on (subscribe
        // acknowledgements are only logged), then on the main thread only successful events reach
        // onNext.
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream, i)
            .filter { realtimeStream: RealtimeStream ->
                if (realtimeStream.isSubscribeSource) {
                    YXLog.v(TAG, "RealtimeStream subscribe response")
                }
                realtimeStream.isDataSource
            }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { realtimeStream: RealtimeStream ->
                realtimeStream.error?.let {
                    YXLog.v(TAG, "receive TimeSharingStream error:$it")
                    // The network toast is shown only when an error arrives and the device has no
                    // connection; other errors are logged and dropped.
                    if (!NetUtil.isNetWorkConnected(mActivity)) {
                        Tip.showShortToast(this.getString(R.string.network_error))
                    }
                }
                realtimeStream.isSuccessed
            }.subscribe(object : NextObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Keeps the handle so dispose, called from getQuoteData and onPause, can end
                    // this stream.
                    mQuoteDisposable = d
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(realtimeStream: RealtimeStream) {
                    super.onNext(realtimeStream)
                    YXLog.v(TAG, "receive RealtimeStream:$realtimeStream")
                    // Request events replace both the quote and the stock and feed the crosshair
                    // container and chart; push events only refresh the quote and chart.
                    if (realtimeStream.isRequestSource) {
                        mQuoteInfo = realtimeStream.singleInfo
                        stock = mQuoteInfo?.stock
                        YXLog.v(TAG, "receive request RealtimeStream:$mQuoteInfo")
                        mViewBinding.crossContainer.attachStock(mQuoteInfo)
                        mViewBinding.chartContainer.setQuoteInfo(mQuoteInfo)
                        val status = mQuoteInfo?.market_status_info?.status ?: 0
                        // Uses 0 as the market status when the quote has none.
                        mViewBinding.chartContainer.initTickDataOnce(status)
                        // The first request was built from the argument stock's flags. If the
                        // response stock turns out grey while this stream subscribes, or low ADR
                        // while the level is not 0, the request is run again so getQuoteData picks
                        // the branch that matches.
                        if (stock?.isGrey_flag == true && realtimeStream.isSubscribe) {
                            getQuoteData()
                        } else if (stock?.isLowAdr == true && mQuoteLevel != 0) {
                            getQuoteData()
                        }
                    } else if (realtimeStream.isPushSource) {
                        YXLog.v(TAG, "receive push RealtimeStream:" + realtimeStream.singleInfo)
                        mQuoteInfo = realtimeStream.singleInfo
                        mViewBinding.chartContainer.setQuoteInfo(mQuoteInfo)
                    }

                    // Status line runs for both request and push events and reads mQuoteInfo, so
                    // before the first request it may be built from a null quote.
                    val stockStatusText = getStockStatusText(mQuoteInfo)
                    val stockTimeText = getStockTimeText(mQuoteInfo)

                    // US stocks and options use a string resource as the suffix; FX uses GMT,
                    // crypto coins UTC, and all others an empty suffix, which leaves a trailing
                    // space.
                    val suffix = if (QuoteUtil.isUsMarket(mQuoteInfo) || QuoteUtil.isUsOptionMarket(mQuoteInfo)) {
                        getString(R.string.stock_time_us)
                    } else {
                        if (stock?.isFXStock == true) {
                            "GMT"
                        } else if (stock?.isCryptosCoin == true) {
                            "UTC"
                        } else {
                            ""
                        }
                    }
                    mViewBinding.headerBinding.tvStatus.text =
                        String.format("%s %s %s", stockStatusText, stockTimeText, suffix)
                    setHandicapData(mQuoteInfo)
                }
            })
    }

    /**
     * Fills the header from one quote; a null quote or null quote_data leaves the header
     * unchanged.
     */
    private fun setHandicapData(info: QuoteInfo?) {
        info?.quote_data?.let { quote_data ->
            // The quote's own stock drives the header, not the fragment's field
            val stock = info.stock
            // Name and click behaviour are rebuilt on every update, so the name listener is
            // replaced each time.
            stock?.let { updateStock(it, mViewBinding.headerBinding.tvStockName) }

            val nowPriceText = mViewBinding.headerBinding.nowTv
            nowPriceText.text = QuoteUtil.getNowPriceText(info)
            nowPriceText.setTextColor(QuoteUtil.getPriceTextColor(info))

            // Arrow follows the sign of change: rise icon above 0, fall icon below 0, no icon at
            // exactly 0.
            val arrowDrawable: Drawable? =
                if (quote_data.change > 0) StockUiUtils.getPriceRiseIcon() else if (quote_data.change < 0) StockUiUtils.getPriceFallIcon() else null

            val changeText = mViewBinding.headerBinding.changeTv
            changeText.text =
                when {
                    // For a US index without level 2 US index permission, change, rate and volume
                    // show "--" instead of numbers; the same check drives the no-permission
                    // overlay.
                    isUSIndex(stock) && SingleManager.getUserInfo().getUSIndexQuotePermission() != 2 -> {
                        "--"
                    }
                    else -> {
                        QuoteUtil.getChangeTextWithSign(info)
                    }
                }
            changeText.setTextColor(QuoteUtil.getPriceTextColor(info))
            changeText.setCompoundDrawablesWithIntrinsicBounds(arrowDrawable, null, null, null)

            val rocText = mViewBinding.headerBinding.tChgRate
            rocText.text =
                when {
                    isUSIndex(stock) && SingleManager.getUserInfo().getUSIndexQuotePermission() != 2 -> {
                        "--"
                    }
                    else -> {
                        QuoteUtil.getRocTextWithSign(info)
                    }
                }
            rocText.setTextColor(QuoteUtil.getRocTextColor(info))

            // Open, high and low are coloured by their gap from the previous close. Example: open
            // 10.5 with pclose 10.0 passes 0.5; an open of 0 passes 0.0 instead of -10.0, so an
            // unset price gets the zero colour.
            Utils.reBuildNumWithoutZero(info.price_base, quote_data.open).also {
                mViewBinding.headerBinding.tOpen.apply {
                    text = it
                    setTextColor(
                        QuoteUtil.getQuoteTextColor(
                            if (Utils.doubleEqualsZero(quote_data.open)) 0.0 else quote_data.open - quote_data.pclose
                        )
                    )
                }
            }

            Utils.reBuildNumWithoutZero(info.price_base, quote_data.pclose).also {
                mViewBinding.headerBinding.tClose.text = it
            }

            Utils.reBuildNumWithoutZero(info.price_base, quote_data.high).also {
                mViewBinding.headerBinding.tHigh.apply {
                    text = it
                    setTextColor(
                        QuoteUtil.getQuoteTextColor(
                            if (Utils.doubleEqualsZero(quote_data.high)) 0.0 else quote_data.high - quote_data.pclose
                        )
                    )
                }
            }

            Utils.reBuildNumWithoutZero(info.price_base, quote_data.low).also {
                mViewBinding.headerBinding.tLow.apply {
                    text = it
                    setTextColor(
                        QuoteUtil.getQuoteTextColor(
                            if (Utils.doubleEqualsZero(quote_data.low)) 0.0 else quote_data.low - quote_data.pclose
                        )
                    )
                }
            }

            // Labels and visibility are reset to the defaults first, because the HK index branch
            // relabels and hides views and the same header is reused on every update.
            if (null != stock) {
                mViewBinding.headerBinding.labelLastTv.visibility = View.VISIBLE
                mViewBinding.headerBinding.amountTv.visibility = View.VISIBLE
                mViewBinding.headerBinding.labelLastTv.setText(R.string.stock_detail_sum_trade)
                mViewBinding.headerBinding.labelTopTv.setText(R.string.stock_detail_vol)

                when {
                    // US stocks and options: an index shows volume ratio in the amount slot,
                    // others show amount. Markets not matched below keep the default labels and
                    // whatever volume and amount text was shown before.
                    stock.isUSStock || stock.isUSStockOpt -> {
                        if (stock.isIndexStock) {
                            mViewBinding.headerBinding.labelLastTv.setText(R.string.stock_detail_vol_ratio)
                            mViewBinding.headerBinding.amountTv.text = QuoteUtil.getVolumeRatioText(info)
                        } else {
                            mViewBinding.headerBinding.amountTv.text = QuoteUtil.getAmountText(info)
                        }
                        mViewBinding.headerBinding.volumeTv.text = when {
                            isUSIndex(stock) && SingleManager.getUserInfo().getUSIndexQuotePermission() != 2 -> {
                                "--"
                            }
                            else -> {
                                QuoteUtil.getStockVolumeText(info)
                            }
                        }
                    }
                    stock.isHKStock -> {
                        // HK indexes show turnover in the top slot under the turnover label and
                        // hide the bottom pair.
                        if (stock.isIndexStock) {
                            mViewBinding.headerBinding.labelTopTv.setText(R.string.stock_detail_sum_trade)
                            mViewBinding.headerBinding.volumeTv.text = QuoteUtil.getAmountText(info)
                            mViewBinding.headerBinding.labelLastTv.visibility = View.INVISIBLE
                            mViewBinding.headerBinding.amountTv.visibility = View.INVISIBLE
                        } else {
                            mViewBinding.headerBinding.volumeTv.text = QuoteUtil.getStockVolumeText(info)
                            mViewBinding.headerBinding.amountTv.text = QuoteUtil.getAmountText(info)
                        }
                    }
                    stock.isHSStock -> {
                        mViewBinding.headerBinding.volumeTv.text = QuoteUtil.getStockVolumeText(info)
                        mViewBinding.headerBinding.amountTv.text = QuoteUtil.getAmountText(info)
                    }
                    stock.isSGStock -> {
                        mViewBinding.headerBinding.volumeTv.text = QuoteUtil.getStockVolumeText(info)
                        mViewBinding.headerBinding.amountTv.text = QuoteUtil.getAmountText(info)
                    }
                }
            }
        }
    }

    /**
     * Called when the fragment becomes visible. Shows the overlay only for a US index without
     * level 2 US index permission; otherwise it hides the stub.
     */
    fun showNoPermissionLayoutIfNeed() {
        if (isUSIndex(stock) && SingleManager.getUserInfo().getUSIndexQuotePermission() != 2) {
            // Making a ViewStub visible inflates it at once and runs its inflate listener, so
            // noPermissionBinding is set before the texts below are written.
            mViewBinding.noPermissionStub.visibility = View.VISIBLE
            val confirmQuoteStatement = SingleManager.getUserInfo().isConfirmQuoteStatement
            // Text is chosen in order: logged in but statement not confirmed, then no opened
            // account, then permission kicked out; if none applies, the layout's own texts stay.
            if (!confirmQuoteStatement && SingleManager.getUserInfo().isLogin) {
                noPermissionBinding?.tipsTv?.text = ResourceUtils.getString(R.string.quote_declare_tips)
                noPermissionBinding?.btnTv?.text = ResourceUtils.getString(R.string.quote_declare)
            } else {
                if (!SingleManager.getUserInfo().isOpenedAccount) {
                    noPermissionBinding?.tipsTv?.text =
                        ResourceUtils.getString(R.string.us_index_quote_open_account_tip)
                    noPermissionBinding?.btnTv?.text = ResourceUtils.getString(R.string.open_account)
                } else {
                    if (SingleManager.getUserInfo().isUsIndexPermissionKickOut) {
                        noPermissionBinding?.tipsTv?.text = ResourceUtils.getString(R.string.permission_msg_short)
                        noPermissionBinding?.btnTv?.text = ResourceUtils.getString(R.string.get_permission)
                    }
                }
            }
        } else {
            mViewBinding.noPermissionStub.visibility = View.GONE
        }
    }

    /**
     * Sets the header name text and a click listener that pops up the full text.
     */
    private fun updateStock(stock: Stock, view: TextView) {
        // Empty name, code or market each become "--" so the formatted text never has blank parts.
        var name = if (TextUtils.isEmpty(stock.name)) "--" else stock.name
        val code = if (TextUtils.isEmpty(stock.code)) "--" else stock.code
        var market = if (TextUtils.isEmpty(stock.market)) "--" else stock.market
        // Options keep the raw name. FX shows name(code); others show name(code.MARKET) with the
        // market upper-cased, e.g. name "Foo", code "FOO", market "us" gives "Foo(FOO.US)".
        if (!stock.isUSStockOpt) {
            name = if (stock.isFXStock) {
                "$name($code)"
            } else {
                String.format("%s(%s.%s)", name, code, market.uppercase(Locale.getDefault()))
            }
        }
        view.text = name
        // The popup appears only when the first line is ellipsized and the layout exists, so short
        // names do nothing on tap.
        view.setOnClickListener {
            // Show the full name only when the text is ellipsized
            if (null != view.layout && view.layout.getEllipsisCount(0) != 0) {
                Tip.showConfirmMessage(mActivity, view.text, null)
            }
        }
    }

    /**
     * Reads the stock and chart options from the arguments; it must run before initBaseView, which
     * reads stock, usGearType and openDraw.
     */
    override fun getBundleData() {
        super.getBundleData()
        val market = arguments?.getString("KEY_MARKET")
        val code = arguments?.getString("KEY_CODE")
        // With no arguments this is null, not -1.
        usGearType = arguments?.getInt("key_us_gear_type", -1)
        openDraw = arguments?.getBoolean("key_open_draw") ?: false
        // If the market and code do not build a stock, a fixed default stock is used, so stock is
        // non-null after this unless both builds fail.
        stock = Stock.newStock(market, code) ?: Stock.newStock("hk00700")
    }

    /**
     * Both getters read live state from the chart container.
     */
    override fun getChartTab(): Int {
        return mViewBinding.chartContainer.currentTab
    }

    override fun getTsIndex(): Int {
        return mViewBinding.chartContainer.tsIndex
    }

    /**
     * Wires the chart to the crosshair panel, the drawing toolbar, the host activity's navigation
     * and the no-permission overlay; all listeners write to this fragment's binding.
     */
    override fun initBaseView(view: View) {
        super.initBaseView(view)

        mViewBinding.chartContainer.attachStock(stock)
        // Starts on the chart type saved in settings (0 if unset) and the gear type from the
        // arguments.
        mViewBinding.chartContainer.setTabIndex(
            SettingsPrefs.getSettingsPrefs().getInteger("key_chart_type", 0),
            usGearType ?: -1
        )
        // Crosshair callbacks show the crosshair panel with the node under the cursor, and hide it
        // when the node is null (crosshair released).
        mViewBinding.chartContainer.setCrossCallBack(object : BaseChartsLayout.CrossCallBack {
            override fun onCrossKlineMoved(node: KLineNode?, position: Int) {
                node?.let {
                    if (mViewBinding.crossContainer.visibility != View.VISIBLE) {
                        mViewBinding.crossContainer.visibility = View.VISIBLE
                    }
                    mViewBinding.crossContainer.setCrossKlineData(it, position)
                } ?: run {
                    mViewBinding.crossContainer.visibility = View.GONE
                }
            }

            override fun onCrossTimeMoved(node: TimeSharingNode?, position: Int) {
                node?.let {
                    if (mViewBinding.crossContainer.visibility != View.VISIBLE) {
                        mViewBinding.crossContainer.visibility = View.VISIBLE
                    }
                    mViewBinding.crossContainer.setCrossTimeSharingData(it, position)
                } ?: run {
                    mViewBinding.crossContainer.visibility = View.GONE
                }
            }
        })
        // The chart container gets the toolbar so it can drive it directly as well as through the
        // listeners below.
        mViewBinding.chartContainer.setDrawToolsLayout(mViewBinding.drawTools)
        mViewBinding.chartContainer.setOnSelectShapeListener(object : ChartsLandLayout.OnSelectShapeListener {
            override fun onSelectShape(shape: ShapeSelectorLayout.ShapeItem) {
                // Pending hide messages are dropped so a timer from an earlier shape cannot hide
                // the tip for the new one.
                mHandler.removeMessages(MSG_OUTSIDE)
                mHandler.removeMessages(MSG_FINISHED)

                setDrawTipVisibility(View.VISIBLE)
                updateDrawStatus(
                    ResourceUtils.getString(R.string.has_select)
                        .toString() + shape.text, shape.getHintText()
                )
                // Only a StockDetailLandActivity host has the previous/next bar; any other host
                // skips this.
                val activity = mActivity as? StockDetailLandActivity
                activity?.setPreNextLayoutVisibility(View.GONE)
                // The toolbar is reset and then given the chosen shape type with its current
                // config.
                mViewBinding.drawTools.reset()
                mViewBinding.drawTools.updateDrawConfig(
                    mViewBinding.drawTools.drawConfig,
                    shape.type
                )

                // The name is disabled during drawing so its ellipsis popup cannot fire; onExit
                // and the Locked state enable it again.
                mViewBinding.headerBinding.tvStockName.isEnabled = false
            }

            override fun onContinueDraw(continueDraw: Boolean) {}

            override fun onDeleteAll() {}

            override fun onExit() {
                setDrawTipVisibility(View.GONE)
                val activity = mActivity as? StockDetailLandActivity
                activity?.setPreNextLayoutVisibility(View.VISIBLE)
                mViewBinding.headerBinding.tvStockName.isEnabled = true
            }
        })
        // Drawing status is one of three modes handled below: Standard shows the toolbar and
        // reports completion, Magnet shows point progress, Locked leaves drawing.
        mViewBinding.chartContainer.setOnDrawStatusChangeListener(object : KLineView.OnDrawStatusChangeListener {
            override fun onDrawStatusChange(drawStatus: DrawMode, shape: Shape?) {
                if (drawStatus == DrawMode.Standard) {
                    mViewBinding.drawTools.visibility = View.VISIBLE
                    shape?.let {
                        mViewBinding.drawTools.updateDrawConfig(it.drawConfig, it.getDrawType())
                        mViewBinding.drawTools.enableLockDelete(true)
                    }
                    mViewBinding.chartContainer.setTabLayoutEnable(false)
                    val activity = mActivity as? StockDetailLandActivity
                    activity?.setPreNextLayoutVisibility(View.GONE)
                    mViewBinding.headerBinding.tvStockName.isEnabled = false
                    // Only a finished shape that has just been added shows "completed"; the tip
                    // hides two seconds later via MSG_FINISHED, and any pending outside message is
                    // dropped so it cannot bring the step text back early.
                    if (shape?.isDrawDone() == true && shape.isAdd) {
                        mViewBinding.stepText.visibility = View.GONE
                        mViewBinding.shapeNameText.visibility = View.VISIBLE
                        mViewBinding.outsideTipText.visibility = View.GONE
                        updateDrawStatus(ResourceUtils.getString(R.string.completed), "")
                        mViewBinding.drawTools.enableLockDelete(true)
                        mHandler.sendEmptyMessageDelayed(MSG_FINISHED, 2000)
                        mHandler.removeMessages(MSG_OUTSIDE)
                    }
                } else if (drawStatus == DrawMode.Magnet) {
                    // Magnet mode reads points from a non-null shape; e.g. a three-point shape
                    // with one point placed fills the step text with 3 and "1/3".
                    mViewBinding.outsideTipText.visibility = View.GONE
                    mViewBinding.shapeNameText.visibility = View.VISIBLE
                    mViewBinding.stepText.visibility = View.VISIBLE
                    updateDrawStatus(
                        mViewBinding.shapeNameText.text.toString(),
                        String.format(
                            ResourceUtils.getString(R.string.click_point_to_draw).toString(),
                            shape!!.maxPoint(),
                            shape.points.size.toString() + "/" + shape.maxPoint()
                        )
                    )
                } else if (drawStatus == DrawMode.Locked) {
                    // Locked leaves drawing: tips and toolbar hide, chart tabs and host navigation
                    // come back, and the name is clickable again.
                    setDrawTipVisibility(View.GONE)
                    mViewBinding.drawTools.visibility = View.GONE
                    mViewBinding.chartContainer.setTabLayoutEnable(true)
                    val activity = mActivity as? StockDetailLandActivity
                    activity?.setPreNextLayoutVisibility(View.VISIBLE)
                    mViewBinding.headerBinding.tvStockName.isEnabled = true
                }
            }

            // Swaps the name and step text for the tip text, then MSG_OUTSIDE puts them back after
            // two seconds.
            override fun outside(tipText: String) {
                mViewBinding.outsideTipText.text = tipText
                mViewBinding.outsideTipText.visibility = View.VISIBLE
                mViewBinding.shapeNameText.visibility = View.GONE
                mViewBinding.stepText.visibility = View.GONE
                mHandler.sendEmptyMessageDelayed(MSG_OUTSIDE, 2000)
            }
        })
        // Opens the shape list right after wiring, so the listeners above are in place for the
        // first choice.
        if (openDraw) {
            mViewBinding.chartContainer.showShapeSelectList()
        }

        mViewBinding.noPermissionStub.apply {
            // Runs once when showNoPermissionLayoutIfNeed first makes the stub visible.
            setOnInflateListener { stub, inflated ->
                noPermissionBinding = LayoutStockQuoteNoPermissionBinding.bind(inflated)
                noPermissionBinding?.bgIv?.setImageResource(R.drawable.bg_stock_quote_land_no_permission)
                // An empty click listener makes the background take taps so they do not reach the
                // chart underneath.
                noPermissionBinding?.bgIv?.setOnClickListener { }
                // Only the first button tap in each 500 ms window is passed on.
                noPermissionBinding?.btnTv?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe(StockDetailLandFragmentInitBaseViewClosure4x2(this@StockDetailLandFragment))
            }
        }

        // Toolbar choices are forwarded one to one to the chart container.
        mViewBinding.drawTools.setOnToolsSelectListener(object : DrawToolsLayout.ToolsSelectListener {
            override fun onColorSelect(config: DrawConfig) {
                mViewBinding.chartContainer.onColorSelect(config)
            }

            override fun onDelete() {
                mViewBinding.chartContainer.onDelete()
            }

            override fun onEditText() {
                mViewBinding.chartContainer.onEditText()
            }

            override fun onLineStyleSelect(config: DrawConfig) {
                mViewBinding.chartContainer.onLineStyleSelect(config)
            }

            override fun onLock(config: DrawConfig) {
                mViewBinding.chartContainer.onLock(config)
            }

            override fun onMagnet(config: DrawConfig) {
                mViewBinding.chartContainer.onMagnet(config)
            }
        })
        // Lets the toolbar be dragged by its handle.
        mViewBinding.dragLayout.registerDragAction(mViewBinding.drawTools.dragIv)
    }

    /**
     * Pending tip messages are removed before the views are destroyed, and the chart config is
     * saved while the binding still exists.
     */
    override fun onDestroyView() {
        mHandler.removeMessages(MSG_FINISHED)
        mHandler.removeMessages(MSG_OUTSIDE)
        saveKlineConfig()
        super.onDestroyView()
    }

    /**
     * The quote stream is stopped while paused and restarted in onResume through getQuoteData.
     */
    override fun onPause() {
        super.onPause()
        dispose()
        mViewBinding.chartContainer.onPause()
    }

    override fun onResume() {
        super.onResume()
        getQuoteData()
        mViewBinding.chartContainer.onResume()
    }

    /**
     * The overlay is re-checked each time the fragment becomes visible, since permission may have
     * changed elsewhere.
     */
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) {
            showNoPermissionLayoutIfNeed()
        }
    }

    /**
     * Sets a static flag on ChartsLandLayout, so it affects every instance, not just this
     * fragment's chart.
     */
    override fun resetChipDistribution() {
        ChartsLandLayout.sIsChipClosed = true
    }

    override fun saveKlineConfig() {
        mViewBinding.chartContainer.saveConfig()
    }

    /**
     * Tip block and toolbar share one visibility value; the Standard draw state shows the toolbar
     * again on its own.
     */
    fun setDrawTipVisibility(visibility: Int) {
        mViewBinding.drawTipLayout.visibility = visibility
        mViewBinding.drawTools.visibility = visibility
    }

    fun showShapeSelectList() {
        mViewBinding.chartContainer.showShapeSelectList()
    }

    /**
     * Sets the shape-name and step texts that the handler messages later show or hide.
     */
    fun updateDrawStatus(name: String, stepText: String) {
        mViewBinding.shapeNameText.text = name
        mViewBinding.stepText.text = stepText
    }

}
