/*
 * Shows an order-book depth ladder of bid/ask grades for one quote. Quote data reaches it in two
 * ways: through `quoteInfoObserver`, which an owner can attach to a `QuoteInfo` source, or through
 * the realtime "ob" stream that `getStallData` subscribes to itself. Both paths go through the
 * private `setData`, which turns position data into `BidAskData` rows. Those rows go to `toggle`,
 * which reuses or inflates row views up to the current grade, hides the rest and scales sizes
 * against the largest visible one. The subscription follows the lifecycle: pause disposes it and
 * resume requests again. Setting `viewModel` resets the grade to 5 and starts a request.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewCryptosDealBinding
import com.fentalor.stock.module.quote.stockquote.views.PopupContainer
import com.fentalor.stock.module.quote.view.stockdetail.BidAskData
import com.fentalor.stock.module.quote.view.stockdetail.ItemData
import com.fentalor.stock.utils.ColorUtils2
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData
import com.yx.quote.domainmodel.model.secu.SecuID
import com.yx.quote.domainmodel.stream.RealtimeStream

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class CryptosDealView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), PopupContainer,
    LifecycleObserver {
    /**
     * A model without a stock, or null, is only stored; no request is made and any running
     * subscription is left alone.
     */
    var viewModel: BaseDetailViewModel? = null
        set(viewModel) {
            field = viewModel;
            if (viewModel != null && viewModel.stock != null) {
                currentGrade = 5
                getStallData()
            }
        }
    /**
     * Row views created so far, in display order. Index i is the i-th row added to
     * `dealItemLayout`; rows are hidden, never removed.
     */
    private val viewList: MutableList<CryptosDealGradeView> = ArrayList()
    /**
     * Holds two entries per level from the last `setData`: first the bid, then the ask.
     */
    private val lastDatas: MutableList<GradeData> = ArrayList()
    private val mViewBinding: ViewCryptosDealBinding = ViewCryptosDealBinding.inflate(
        LayoutInflater.from(context),
        this
    );
    private var currentGrade = 5
    /**
     * Fixed at 2 here. `getStallData` subscribes only when the user's market level is at least
     * this value, and it is passed as the stream's level.
     */
    private var requestLevel = 2;
    private var stallDisposable: Disposable? = null

    private fun disposable() {
        // The reference is kept after disposing, so `onFragmentResume` can tell that an earlier
        // subscription was cancelled.
        if (stallDisposable != null && !stallDisposable!!.isDisposed()) stallDisposable!!.dispose()
    }

    /**
     * Returns the largest bid or ask size among the first `grade` entries, with null sizes counted
     * as 0. For grade 2 and sizes [(5, 8), (12, 3), (50, 1)], it returns 12. A null or empty list
     * gives 0.0.
     */
    private fun getMaxValue(grade: Int, list: List<BidAskData>?): Double {
        var max = 0.0
        list?.let {
            for ((index, bidAskData) in it.withIndex()) {
                if (index < grade) {
                    val size = bidAskData.bidData.size ?: 0.0
                    if (size > max) {
                        max = size
                    }
                    val askSize: Double = bidAskData.askData.size ?: 0.0
                    if (askSize > max) {
                        max = askSize
                    }
                }
            }
        }
        return max
    }

    val quoteInfoObserver = Observer<QuoteInfo> { quoteInfo ->
        setData(
            quoteInfo
        )
    }

    private fun setData(info: QuoteInfo?) {
        setData(info, info?.quote_level)
    }

    /**
     * The current subscription is disposed first. Only US-market stocks with level 2 or higher
     * permission subscribe again; in every other case nothing is requested.
     */
    override fun getStallData() {
        // With no view model or stock, it returns before disposing, so any current subscription
        // keeps running.
        val stock: SecuID = viewModel?.stock ?: return
        val userInfo = SingleManager.getUserInfo()
        val level = userInfo.getQuotePermission(stock.getMarket())
        disposable()
        // Examples: a US stock at level 2 subscribes at level 2. Level 1 or a non-US market
        // requests nothing, but the old subscription has still been disposed.
        if (level >= 2 && requestLevel >= 2 && "us" == stock.getMarket() && requestLevel <= level) {
            val realtimeStream = QuoteManager.buildRealtimeStream(stock, 0, "ob", requestLevel)
            val freq = GlobalSettingManager.get().getQuoteResendFreq()
            // Only error-free data-source emissions pass, on the main thread; each one redraws the
            // ladder from the stream's single quote.
            QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, freq)
                .filter { obj: RealtimeStream -> obj.isDataSource }
                .filter { obj: RealtimeStream -> obj.error == null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NextObserver<RealtimeStream>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        this@CryptosDealView.stallDisposable = d
                    }

                    override fun onNext(Data: RealtimeStream) {
                        super.onNext(Data)
                        val singleInfo: QuoteInfo? = Data.getSingleInfo()
                        setData(singleInfo, Data.getQuoteLevel())
                    }
                })
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFragmentPause() {
        disposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onFragmentResume() {
        // Resubscribes only if a subscription was made before and is now disposed. If none was
        // ever started, resuming does nothing.
        if (stallDisposable != null && stallDisposable!!.isDisposed()) {
            getStallData()
        }
    }

    fun toggle(
        @StockDealView.Grade grade: Int,
        info: QuoteInfo?,
        dataList: MutableList<BidAskData>
    ) {
        // Without info, the price base defaults to 3.
        val baseValue = info?.price_base ?: 3
        val isSimpleQuoteHour = info != null && info.isSimpleQuoteHours;
        var previousClose = 0.0
        // In simple quote hours the current close is the reference. Otherwise it is the
        // `quote_data` previous close, then the crypto previous close parsed from its string, then
        // 0.0.
        previousClose = if (isSimpleQuoteHour) {
            info?.quote_data?.close ?: 0.0
        } else {
            if (info?.quote_data != null) {
                info.quote_data?.pclose ?: 0.0
            } else if (info?.cryptos_quote_data?.pclose != null) {
                Utils.stringToDoubleWithZero(info.cryptos_quote_data!!.pclose)
            } else {
                0.0
            }
        }
        val size = dataList.size
        val childCount = viewList.size
        val maxSize = getMaxValue(grade, dataList)
        // Exactly 10 row slots are handled, so grades above 10 show 10 rows. For example, grade 5
        // with 3 data rows fills rows 0–2 scaled by `maxSize`, shows rows 3–4 empty with max 0.0,
        // and hides any existing rows 5–9.
        for (i in 0 until 10) {
            var view: CryptosDealGradeView
            if (i < grade) {
                if (i < childCount) {
                    view = viewList[i]
                    view.setVisibility(View.VISIBLE)
                } else {
                    // Inflation happens in ascending order, so each new view is appended and its
                    // index in `viewList` matches i.
                    view = LayoutInflater.from(context).inflate(
                        R.layout.item_cryptos_deal_grade,
                        this,
                        false
                    ) as CryptosDealGradeView
                    mViewBinding.dealItemLayout.addView(view)
                    viewList.add(view)
                }
                // Only the first row has its colours set, on every call.
                if (i == 0) {
                    view.setColor(
                        ColorUtils2.getColor(R.color.stall_buy_bg),
                        ColorUtils2.getColor(R.color.stall_sell_bg)
                    )
                }
                if (i < size) {
                    val item = dataList[i]
                    view.setData(
                        i,
                        item,
                        maxSize,
                        previousClose,
                        baseValue,
                        grade
                    )
                } else {
                    view.setData(
                        i,
                        null,
                        0.0,
                        previousClose,
                        baseValue,
                        grade
                    )
                }
            } else { //隐藏
                if (i < childCount) {
                    view = viewList[i]
                    view.setVisibility(View.GONE)
                }
            }
        }
        // Saved so the next `setData` call renders with the same grade.
        currentGrade = grade
    }

    private fun setData(
        info: QuoteInfo?,
        quote_level: Int?
    ) {
        // Rows come only from `CryptosPositionQuoteData`. Any other or missing position quote
        // leaves the list empty, so `toggle` draws blank rows.
        val list: MutableList<BidAskData> = ArrayList<BidAskData>()
        val positionQuote = QuoteUtil.getValidPositionQuote(
            info
        )
        if (positionQuote is CryptosPositionQuoteData) {
            positionQuote.position_list?.let { it ->
                list.addAll(it.map {
                    // Each position becomes a pair of bid and ask items, each with 0.0 as its
                    // third value.
                    BidAskData(
                        ItemData(
                            it.bid_price, it.bid_size, 0.0,
                            it.bid_price_str, it.bid_size_str
                        ), ItemData(
                            it.ask_price,
                            it.ask_size,
                            0.0, it.ask_price_str, it.ask_size_str
                        )
                    )
                })
            }
        }
        toggle(currentGrade, info, list)
        // Rebuilt after rendering, from the same list given to `toggle`.
        lastDatas.clear()
        for (i in list) {
            lastDatas.add(GradeData(true, i.bidData.price, i.bidData.size))
            lastDatas.add(GradeData(false, i.askData.price, i.askData.size))
        }

    }
}
