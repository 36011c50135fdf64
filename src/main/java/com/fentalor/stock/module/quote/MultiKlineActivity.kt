/*
 * Shows K-line charts for several stocks on one screen. The stock list comes in through the launch
 * intent and is read into stocks. One K-line request is sent per stock, and the merged replies are
 * placed by stock position before the chart view is fed. A reload from the state layout or a new
 * intent runs the same load again.
 */
package com.fentalor.stock.module.quote

import android.content.Context
import android.content.Intent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityMultiKlineBinding
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.api.response.KLineResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.KLineData
import io.reactivex.rxjava3.core.Observable

class MultiKlineActivity : BaseBindActivity<ActivityMultiKlineBinding>() {
    companion object Launcher {
        /**
         * Does nothing for an empty list, so this launcher never opens the screen without stocks.
         */
        fun start(context: Context, stocks: ArrayList<Stock>) {
            if (stocks.isEmpty()) return

            val intent = Intent(context, MultiKlineActivity::class.java)
            intent.putParcelableArrayListExtra("ket_intent_kline_stocks", stocks)
            context.startActivity(intent)
        }
    }

    private var quoteHttpLoader = QuoteModelHelper.getQuoteHttpLoader()
    /**
     * Maps a stock's position in stocks to its loaded bars; being a linked map, it keeps the order
     * in which keys were first put.
     */
    private val klineDataMap = mutableMapOf<Int, List<KLineData>>()
    private var stocks = mutableListOf<Stock>()

    override fun getLayoutId(): Int = R.layout.activity_multi_kline

    override fun initBaseData() {
        super.initBaseData()

        val stocks = intent?.extras?.getParcelableArrayList<Stock>("ket_intent_kline_stocks")
        // With no list in the extras, stocks stays empty and initBaseView closes the screen.
        if (stocks == null) return
        this.stocks.addAll(stocks)
    }

    override fun initBaseView() {
        super.initBaseView()

        if (stocks.isEmpty()) {
            finish()
            return
        }

        getMultiKlineData()

        mViewBinding.stateLayout.setOnReloadListener {
            getMultiKlineData()
        }

        mViewBinding.backImage.setOnClickListener {
            finish()
        }
    }

    /**
     * Re-reads the extras and reloads, the new stocks in place of those already held.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // initBaseData reads the activity's intent, so it must be replaced first or the old extras
        // would be read again.
        setIntent(intent)
        // initBaseData only appends, so without this clear the new stocks would pile onto the old
        // ones.
        stocks.clear()
        klineDataMap.clear()
        initBaseData()
        initBaseView()
    }

    /** 获取K线数据 */
    private fun getMultiKlineData() {
        val httpResponse = mutableListOf<Observable<QuoteHttpResponse<KLineResponse>>>()
        stocks.forEachIndexed { index, secuID ->
            httpResponse.add(
                quoteHttpLoader.queryKLineDatas(
                    secuID,
                    "7",
                    "0",
                    "1",
                    "220",
                    SingleManager.getUserInfo().getQuotePermission(secuID.market)
                )
            )
            // Seeding each index with an empty list fixes the map's order to the stock order, so
            // values.toList() lines up with stocks.
            klineDataMap[index] = emptyList()
        }
        if (httpResponse.isEmpty()) return
        // mergeDelayError lets every request finish before an error is passed on, so onComplete
        // fires only if no request failed.
        Observable.mergeDelayError(httpResponse).compose(RxSchedulers.io_main<QuoteHttpResponse<KLineResponse>>())
            .subscribe(
                object : NextObserver<QuoteHttpResponse<KLineResponse>>() {
                    override fun onComplete() {
                        super.onComplete()
                        mViewBinding.stateLayout.showSuccessView()

                        //处理k线数据
                        mViewBinding.multiKlineView.setKLineNode(klineDataMap.values.toList(), stocks)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failed request shows the error view instead of charts, and its reload
                        // runs the whole load again.
                        mViewBinding.stateLayout.showErrorView()
                    }

                    override fun onNext(t: QuoteHttpResponse<KLineResponse>) {
                        super.onNext(t)
                        (t.data as KLineResponse?)?.toKLineDatas()?.let { list ->
                            val index = stocks.indexOf(
                                Stock.newStock(
                                    (t.data as KLineResponse).market,
                                    (t.data as KLineResponse).code
                                )
                            )
                            // Replies arrive in finish order, not request order, so the slot is
                            // found from the reply's market and code; e.g. the third stock's bars
                            // land at key 2 whenever they arrive.
                            klineDataMap[index] = list
                        }
                    }
                })
    }

    override fun isImmersiveStatusBar(): Boolean = false
}
