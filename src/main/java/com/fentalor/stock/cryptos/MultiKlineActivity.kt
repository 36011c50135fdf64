/*
 * Shows the K-line history of one to three stocks together, with a crosshair detail panel on long
 * press. start puts the stocks into the intent, initBaseData reads them into mStocks, and
 * initBaseView rejects an empty or oversized list before fetching. getMultiKlineData sends one
 * request per stock, merges the results and stores each series in mNodeList under its stock's
 * position. On completion, processData aligns the series by timestamp so that all lists have equal
 * length, with null where a stock has no candle. onNewIntent clears both collections and runs the
 * same setup again.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityMultiKlineCryptosBinding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.UIUtil
import com.yx.quote.conduct.http.QuoteHttpLoader
import com.yx.quote.conduct.http.api.response.KLineResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.KLineData

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

/**
 * 多股票K线对比页
 */
class MultiKlineActivity : BaseBindActivity<ActivityMultiKlineCryptosBinding>() {

    private var mHttpLoader: QuoteHttpLoader = QuoteModelHelper.getQuoteHttpLoader()
    private var mStocks: MutableList<Stock> = mutableListOf()
    /**
     * Keys are positions in mStocks; the entries are seeded in index order before any request, so
     * insertion order matches index order.
     */
    private val mNodeList = mutableMapOf<Int, List<KLineData>>()

    companion object {
        // With no arguments, a fixed default list of three stocks is shown; otherwise the
        // arguments are copied into an ArrayList so they can go into the intent as a parcelable
        // list.
        @JvmStatic
        fun start(context: Context, vararg stocks: Stock) {
            if (stocks.isEmpty()) {
                start(
                    context, arrayListOf(
                        Stock.newStock("hk00700"),
                        Stock.newStock("hk01810"),
                        Stock.newStock("usBABA")
                    )
                )
            } else {
                start(context, ArrayList<Stock>(stocks.asList()))
            }
        }

        // An empty list starts nothing, and the extra key must match the one read in initBaseData.
        @JvmStatic
        fun start(context: Context, stocks: ArrayList<Stock>) {
            if (stocks.isEmpty()) {
                return
            }
            val intent = Intent(context, MultiKlineActivity::class.java)
            intent.putParcelableArrayListExtra(
                "ket_intent_kline_stocks", stocks
            )
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_multi_kline_cryptos
    }

    override fun initBaseData() {
        super.initBaseData()
        val intent = intent
        // A missing extra leaves mStocks empty, and initBaseView then finishes the page.
        val stocks: MutableList<Stock>? = intent?.extras?.getParcelableArrayList("ket_intent_kline_stocks")
        if (stocks == null) {
            return
        }
        mStocks.addAll(stocks)
    }

    override fun initBaseView() {
        super.initBaseView()
        // Allowing at most three stocks keeps the page to one, two or three series.
        if (mStocks.isNullOrEmpty() || mStocks.size > 3) {
            finish()
            return
        }
        ResourceUtils.setLeftDrawableRes(this, mViewBinding.tvBack, R.drawable.ic_base_back, UIUtil.dip2px(22f), UIUtil.dip2px(22f))
        getMultiKlineData()
        mViewBinding.stateLayout.setOnReloadListener { getMultiKlineData() }
        mViewBinding.tvBack.setOnClickListener { finish() }
        mViewBinding.tvSwitch.setOnClickListener { finish() }
        //监听长按动作
        mViewBinding.multiKlineView.setLongPressListener(object : MultiKlineView.LongPressListener {
            // An empty list hides the panel; otherwise the panel is pinned beside the crosshair,
            // placed vertically by entry count, and filled with the list.
            override fun onLongPressing(dataList: List<MultiKlineView.KlineStockCrossData>, isRightShow: Boolean?) {
                if (dataList.isNullOrEmpty()) {
                    mViewBinding.multiCrossView.visibility = View.GONE
                } else {
                    mViewBinding.multiCrossView.visibility = View.VISIBLE
                    // 根据位置显示在十字线左边还是右边
                    val layoutParams = mViewBinding.multiCrossView.layoutParams
                    val layoutParams1: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
                    // A null flag is treated like true, so the panel goes on the left side.
                    if (isRightShow == false) {
                        layoutParams1.setMarginEnd(UIUtil.dip2px(13f))
                        // -1 and 0 are ConstraintLayout's unset value and parent id, so this
                        // anchors the panel to the parent's end and clears its start constraint.
                        layoutParams1.startToStart = -1
                        layoutParams1.endToEnd = 0
                    } else {
                        layoutParams1.setMarginStart(UIUtil.dip2px(65f))
                        layoutParams1.endToEnd = -1
                        layoutParams1.startToStart = 0
                    }

                    //根据数据项个数，底部对齐
                    if (dataList.size > 2) {
                        // Three or more entries anchor the panel to the parent bottom with no top
                        // margin; fewer entries leave it 42dp from the top and unanchored at the
                        // bottom.
                        layoutParams1.topMargin = 0
                        layoutParams1.bottomToBottom = 0
                    } else {
                        layoutParams1.topMargin = UIUtil.dip2px(42f)
                        layoutParams1.bottomToBottom = -1
                    }
                    mViewBinding.multiCrossView.layoutParams = layoutParams1

                    // 传进去数据
                    mViewBinding.multiCrossView.setData(dataList)
                }
            }

        })
    }

    /**
     * setIntent must run before initBaseData so the new extras are read, and clearing first stops
     * the new stocks being appended to the old ones.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        mStocks.clear()
        mNodeList.clear()
        initBaseData()
        initBaseView()
    }

    /**
     * Builds one request per stock, each asking for 220 candles with type value 7; FX stocks go
     * through a separate loader call with numeric arguments.
     */
    private fun getMultiKlineData() {
        val requests = mutableListOf<Observable<QuoteHttpResponse<KLineResponse>>>()
        mStocks.forEachIndexed { index, stock ->
            requests.add(if (stock.isFXStock()) {
                mHttpLoader.queryFxKLineDatas(
                    stock.market,
                    stock.code,
                    7,
                    220,
                    0
                )
            } else {
                mHttpLoader.queryKLineDatas(
                    stock,
                    "7",
                    "0", //K线复权类型，默认不复权
                    "1", //1.码后往前，-1.码前往后
                    220.toString(),
                    SingleManager.getUserInfo().getQuotePermission(stock.market)
                )
            })
            // Resetting each slot here also wipes old series on reload.
            mNodeList[index] = emptyList()
        }
        // Only empty when mStocks is empty.
        if (requests.isNullOrEmpty()) {
            return
        }
        // mergeDelayError waits for every request before reporting a failure; any failure then
        // ends in onError, so onComplete and the chart update are skipped.
        Observable.mergeDelayError(requests)
            .compose(RxSchedulers.io_main())
            .subscribe(object : NextObserver<QuoteHttpResponse<KLineResponse>>() {
                override fun onError(tr: Throwable) {
                    super.onError(tr)
                    mViewBinding.stateLayout.showErrorView()
                }

                override fun onNext(httpResponse: QuoteHttpResponse<KLineResponse>) {
                    super.onNext(httpResponse)
                    httpResponse.data?.toKLineDatas()?.let {
                        // Each response is matched back to its slot by rebuilding a Stock from its
                        // market and code, which relies on Stock equality.
                        mNodeList[mStocks.indexOf(Stock.newStock(httpResponse.data.market, httpResponse.data.code))] = it
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Map values come out in insertion order, which equals index order, so each
                    // series lines up with its stock in mStocks.
                    val processData = processData(mNodeList.entries.map { it.value })
                    mViewBinding.stateLayout.showSuccessView()
                    mViewBinding.multiKlineView.setKLineNode(processData, mStocks)
                }
            })
    }

    /**
     * Walks all series backward from the newest candle. Each round finds the latest time at the
     * current cursors, emits that candle for the series holding it and null for the others, then
     * steps those series back. Example: A times [1,2,3] and B times [2,3] give A [1,2,3] and B
     * [null,2,3].
     */
    private fun processData(allMultiKlineDataList: List<List<KLineData>>): MutableList<MutableList<KLineData?>> {
        // 初始化结果List
        val res: MutableList<MutableList<KLineData?>> = arrayListOf<MutableList<KLineData?>>().apply {
            allMultiKlineDataList.forEach { it ->
                add(arrayListOf())
            }
        }
        // 定义每一个KLine数组最后一个元素的索引
        val indexs: MutableList<Int> = MutableList(allMultiKlineDataList.size) {
            // Each cursor starts at the last element, and the walk relies on each series being in
            // ascending time order; -1 marks an exhausted or empty series.
            return@MutableList allMultiKlineDataList[it].size - 1
        }
        while (true) {
            //获取所有key中指向最迟时间的值
            var max = 0L
            indexs.forEachIndexed { index, idx ->
                if (idx >= 0 && allMultiKlineDataList[index].get(idx).time > max) {
                    max = allMultiKlineDataList[index].get(idx).time
                }
            }
            indexs.forEachIndexed { index, idx ->
                // 当前K线数组已取完，补空
                if (idx < 0) {
                    // add(0, ...) prepends, so the results end up oldest first even though the
                    // walk runs newest first.
                    res[index].add(0, null)
                } else {
                    if (allMultiKlineDataList[index].get(idx).time != max) {
                        res[index].add(0, null)
                    } else {
                        res[index].add(0, allMultiKlineDataList[index].get(idx))
                        indexs[index]--
                    }
                }
            }
            // The loop stops only after a round in which every cursor is below zero; if all series
            // are empty, one round still runs and each result holds a single null.
            if (indexs.filter {
                    it < 0
                }.size == indexs.size) {
                break
            }
        }
        return res
    }

    override fun isImmersiveStatusBar() = false
}
