/*
 * Shows an option chain screen for one underlying stock: a header with that stock's live quote,
 * and a container fragment below it. The stock arrives as the "key_stock" extra and is stored in
 * OptionChainViewModel; onResume starts a realtime quote stream whose updates fill the header and
 * are published to the view model's optionRelatedQuote. The subscription ends at PAUSE, so each
 * resume builds a new one. A later intent for a different stock clears the old quote and swaps in
 * a new fragment, and taps on the header area or the search icon open OptionSearchActivity.
 */
package com.fentalor.stock.module.option

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityOptionChainBinding
import com.fentalor.stock.module.option.fragment.OptionChainContainerFragment
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.trello.rxlifecycle4.android.ActivityEvent
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import stocktype.StockTypeUtil
import app.finance.QuoteFormatter
import app.stock.StringUtil

class OptionChainActivity : BaseBindActivity<ActivityOptionChainBinding>() {

    companion object Launcher {
        /**
         * @param stock 股票
         * @param isClear 是否需要清空堆栈
         * @param fromTrade 是否从交易页面进入
         */
        @JvmStatic
        fun start(
            context: Context,
            stock: Stock,
            isClear: Boolean = false,
            fromTrade: Int? = 0,
        ) {

            // When the permission check fails nothing is launched and the caller gets no signal.
            if (!OptionSearchActivity.checkOptionPermission(context)) return
            context.startActivity(Intent(context, OptionChainActivity::class.java).also {
                it.putExtra("key_stock", stock)
                it.putExtra("from_trade", fromTrade)
                if (isClear) {
                    // With isClear, an existing instance on top of the cleared stack is reused and
                    // gets the extras through onNewIntent instead of a new activity being created.
                    it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

            })
        }
    }
    /**
     * Holds the live quote subscription so startQuoteStream can cancel it before starting another.
     */
    private var realtimeDisposable : Disposable? = null
    /**
     * Activity-scoped view model, created on first access in initBaseView.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[OptionChainViewModel::class.java]
    }
    private var chainFragment: OptionChainContainerFragment? = null

    /** Value of the "from_trade" extra */
    private var fromTrade: Int = 0

    /**
     * The header's position and size are measured on the first ACTION_DOWN and cached after that,
     * so later layout changes are not picked up.
     */
    private val viewLocationX by lazy { UIUtil.getLocation(mViewBinding.layoutStock)[0] }
    private val viewLocationY by lazy { UIUtil.getLocation(mViewBinding.layoutStock)[1] }
    private val viewHeight by lazy { mViewBinding.layoutStock.height }
    /**
     * Right margin of the header hit area: the search icon's width plus 12dp.
     */
    private val viewWidthOffset by lazy {
        mViewBinding.ivSearch.width + UIUtil.dip2px(12f)
    }

    private fun updateExtendVisibility() {
        // The US extension layout shows only when bit value 2 of extendStatus is set and
        // StockTypeUtil.isUS() holds; otherwise it is GONE.
        val isIn = (SingleManager.getUserInfo().extendStatus and 2) == 2
        if (StockTypeUtil.isUS() && isIn) {
            mViewBinding.quoteUsoLayout.visibility = View.VISIBLE
        } else {
            mViewBinding.quoteUsoLayout.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_option_chain

    override fun initBaseView() {
        super.initBaseView()
        val stock: Stock? = intent?.getParcelableExtra("key_stock")
        // Without a stock the activity finishes before any listener or fragment is set up, so
        // every later step can assume optionRelatedStock is set.
        if (stock == null) {
            finish()
            return
        }
        fromTrade = intent?.getIntExtra("from_trade", 0) ?: 0
        viewModel.optionRelatedStock.value = stock

        mViewBinding.ivSearch.setOnClickListener {
            // selectedStock is cleared first so the search screen opens with no stock selected.
            OptionSearchActivity.selectedStock = null
            OptionSearchActivity.launchDefault(this, fromTrade)
        }
        mViewBinding.quoteUsoLayout.setOnClickListener {
            // After user info and quotes refresh, the layout's visibility is checked again and the
            // current fragment reloads its dates.
            UserUtil.refreshUserInfoAndQuote(this, true, bindToLifecycle<Any>()) {
                updateExtendVisibility()
                chainFragment?.loadOptionDates()
            }
        }
        val containerFragment = OptionChainContainerFragment.newInstance(true, fromTrade)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, containerFragment)
            .commit()
        // Kept so the refresh callback above and onNewIntent can reach the fragment in place.
        chainFragment = containerFragment
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the new extras.
        setIntent(intent)
        val stockAny: Stock? = intent?.getParcelableExtra("key_stock")
        if (stockAny == null) return

        val oldId = viewModel.optionRelatedStock.value?.id
        val newId = stockAny.id
        // fromTrade is updated even when the stock is unchanged; the existing fragment keeps the
        // value it was created with.
        fromTrade = intent?.getIntExtra("from_trade", 0) ?: 0

        if (oldId != newId) {
            // The old quote is cleared before the new stock is set, so nothing pairs the new stock
            // with the previous stock's quote.
            viewModel.optionRelatedQuote.value = null
            viewModel.optionRelatedStock.value = stockAny
            // 重新创建 ContainerFragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, OptionChainContainerFragment.newInstance(true, fromTrade).also { chainFragment = it })
                .commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both click listeners read the stock only when clicked, so they follow a stock swapped in
        // by onNewIntent.
        mViewBinding.tvStockName.setOnClickListener {
            StockDetailActivity.startActivity(this, viewModel.optionRelatedStock.value)
        }
        mViewBinding.tvStockCode.setOnClickListener {
            StockDetailActivity.startActivity(this, viewModel.optionRelatedStock.value)
        }
        // Called on every resume because watchStream's subscription is ended at PAUSE.
        startQuoteStream()
        updateExtendVisibility()
    }

    private fun disposeRealtime() {
        // Disposes only a live subscription; a reference that is already disposed stays in the
        // field.
        if (realtimeDisposable?.isDisposed == false) {
            realtimeDisposable?.dispose()
            realtimeDisposable = null
        }
    }

    private fun startQuoteStream() {
        // No stream starts when there is no stock or its id is empty.
        val stock = viewModel.optionRelatedStock.value ?: return
        if (TextUtils.isEmpty(stock.id)) return
        disposeRealtime()
        val permissionIndex = SingleManager.getUserInfo().getQuotePermission(stock.market)
        // At permission index 2 or above the stream is subscribed, with 3 as the third argument
        // for HK stocks and 2 otherwise, and resends at the global quoteResendFreq.
        if (permissionIndex >= 2) {
            stock.let {
                val stream = QuoteManager.buildRealtimeStream(it,
                    1,
                    if (it.isHKStock) 3 else 2)
                watchStream(stream, GlobalSettingManager.get().quoteResendFreq)
            }
        } else {
            val stream = QuoteManager.buildRealtimeStream(
                stock,
                1, permissionIndex)
            // Below 2, subscription is turned off: index 1 watches with time 0 and index 0 uses
            // delayQuoteRealtimeFreq; any other index builds a stream but never watches it.
            when (permissionIndex) {
                1 -> {
                    stream.isSubscribeEnable = false
                    watchStream(stream, 0)
                }
                0 -> {
                    stream.isSubscribeEnable = false
                    watchStream(stream, GlobalSettingManager.get().delayQuoteRealtimeFreq)
                }
            }
        }
    }

    private fun watchStream(stream: RealtimeStream, time: Int) {
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, time)
            .filter(object : Predicate<RealtimeStream> {
                override fun test(realtime: RealtimeStream): Boolean {
                    // Errors are only logged, plus a toast when the device is offline; whatever
                    // the error, the item passes only when isSuccessed is true.
                    if (realtime.error != null) {
                        YXLog.v(
                            TAG,
                            "receive RealtimeStream error:" + realtime.error
                        )
                        if (!NetUtil.isNetWorkConnected(this@OptionChainActivity)) {
                            Tip.showShortToast(getString(R.string.network_error))
                        }
                    }
                    return realtime.isSuccessed
                }

            })
            .compose(bindUntilEvent(ActivityEvent.PAUSE))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Stored so disposeRealtime can cancel this subscription before the next one
                    // is made.
                    realtimeDisposable = d
                }

                override fun onNext(realtimeStream: RealtimeStream) {
                    super.onNext(realtimeStream)
                    // The header changes only when both singleInfo and its quote_data are
                    // non-null.
                    realtimeStream.singleInfo?.let {quoteInfo ->
                        quoteInfo.quote_data?.let { quoteData ->
                            mViewBinding.tvDelay.visibility = if (quoteInfo.quote_level == 0) View.VISIBLE else View.GONE
                            if (!TextUtils.isEmpty(quoteInfo.stock.name)){
                                mViewBinding.tvStockName.text = StringUtil.truncateByWidth(quoteInfo.stock.name,16,true)
                            }
                            // Published before the header text is set, so observers of the view
                            // model get every accepted quote.
                            viewModel.optionRelatedQuote.value = quoteInfo
                            mViewBinding.tvStockName.text = StockTypeUtil.getDisplayName(quoteInfo)
                            mViewBinding.tvStockCode.text = "(" + StockTypeUtil.getDisplayCode(quoteInfo) + ")"
                            mViewBinding.tvPrice.text = QuoteFormatter.nowText(quoteInfo)
                            // Price and change share changeColor; the rate of change uses its own
                            // rocColor.
                            mViewBinding.tvPrice.setTextColor(QuoteFormatter.changeColor(quoteInfo))
                            mViewBinding.tvChange.text = QuoteFormatter.changeText(quoteInfo)
                            mViewBinding.tvChange.setTextColor(QuoteFormatter.changeColor(quoteInfo))

                            mViewBinding.tvRoc.text = QuoteFormatter.rocText(quoteInfo)
                            mViewBinding.tvRoc.setTextColor(QuoteFormatter.rocColor(quoteInfo))
                        }
                    }
                }
            })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event goes straight to super.
        ev ?: return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x
                val y = ev.y
                // Hits the header strip between its left edge and the search icon: with a 1080px
                // screen, a 96px icon and 36px for 12dp, x must lie between viewLocationX and 948,
                // and y within the header's height.
                val isClickX = x > viewLocationX && x < UIUtil.getWindowScreenWidth(this) - viewWidthOffset
                val isClickY = y > viewLocationY && y < viewLocationY + viewHeight
                if (isClickX && isClickY) {
                    OptionSearchActivity.selectedStock = null
                    OptionSearchActivity.launchDefault(this, fromTrade)
                }
            }
        }
        // The event is always passed on, so the header's own views still get the touch after
        // search is launched.
        return super.dispatchTouchEvent(ev)
    }

}
