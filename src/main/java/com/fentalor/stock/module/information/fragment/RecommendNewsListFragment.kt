/*
 * Shows a paged list of recommended news for the id passed in its arguments, and fills each item's
 * first related stock with a live name and percentage change. Pages are requested through
 * InformationLoader, with lastId as the cursor. handleResponse either replaces or appends the
 * adapter data, and updateLoadState then drives the refresh layout and the state layout. Quotes
 * come from realtime streams that subscribeQuotes opens for the related stocks of a range of rows;
 * each batch is written into those rows and the rows are redrawn. The stream is rebuilt when
 * scrolling stops, after the first page arrives and on resume, and it ends when the fragment
 * stops.
 */
package com.fentalor.stock.module.information.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.databinding.FragmentRecommendNewsListBinding
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.information.adapter.RecommendNewsAdapter
import com.fentalor.stock.module.information.api.InformationLoader
import com.fentalor.stock.module.information.bean.NewsItem
import com.fentalor.stock.module.information.bean.RecommendNews
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import com.trello.rxlifecycle4.android.FragmentEvent

class RecommendNewsListFragment : BaseBindFragment<FragmentRecommendNewsListBinding>() {


    companion object {
        /**
         * Stores argsId under the same key that the lazy argsId property reads back; a null id is
         * stored as null.
         */
        fun newInstance(argsId: String?) = RecommendNewsListFragment().apply {
            arguments = bundleOf("argsId" to argsId)
        }
    }

    private var requestDisposable: Disposable? = null
    private var streamDisposable: Disposable? = null
    private val argsId by lazy { arguments?.getString("argsId") }
    /**
     * The latest quote batch from the stream, kept so that linkQuotes can apply it to pages that
     * arrive after it.
     */
    private var quoteInfos: List<QuoteInfo>? = null
    private var firstResume = true
    private var firstVisible = 0
    private var lastVisible = -1
    private val adapter by lazy {
        RecommendNewsAdapter()
    }

    /**
     * Cursor for paging: null means the next request is for the first page; otherwise it holds the
     * id of the last item already loaded.
     */
    private var lastId: String? = null

    /**
     * Collects the related stocks of rows start..end, which must be valid adapter positions. It
     * opens one realtime stream per market group, merges them, and replaces any earlier stream
     * subscription.
     */
    private fun subscribeQuotes(start: Int, end: Int) {
        val stocks: MutableList<Stock> = mutableListOf()

        for (index in start..end) {
            val relatedStocks = (adapter.getItem(index)).relatedStocksList
            if (!relatedStocks.isNullOrEmpty()) {
                val secuIDS = relatedStocks.map {
                    Stock.newStock(
                        it.exchange,
                        it.code
                    )
                }
                stocks.addAll(secuIDS)
            }
        }


        if (stocks.isEmpty()) {
            return
        }
        // Keeps only the first stock for each (market, code) pair, so a stock related to several
        // rows is watched once.
        val repeatSet = hashSetOf<Pair<Any?, Any?>>()
        val unSupportStocks = mutableListOf<Stock>()

        for (id in stocks) {
            val firstSeen = repeatSet.add(Pair(id.market, id.code))
            if (firstSeen) {
                unSupportStocks.add(id)
            }
        }


        // 美股
        var usStocks = mutableListOf<Stock>()
        // 港股
        var hkStocks = mutableListOf<Stock>()
        //沪深A股
        var hsStocks = mutableListOf<Stock>()

        // A stock that is not US, HK or Shanghai-Shenzhen falls into no branch and is never
        // watched.
        for (stock in unSupportStocks) {
            when {
                stock.isUSStock -> {
                    usStocks.add(stock)
                }
                stock.isHKStock -> {
                    hkStocks.add(stock)
                }
                stock.isHSStock -> {
                    hsStocks.add(stock)
                }
            }
        }

        val streamList = mutableListOf<Observable<RealtimeStream>>()
        if (hkStocks.isNotEmpty()) {

            val stream = QuoteManager.buildRealtimeStream(
                hkStocks,
                1,
                false,
                SingleManager.getUserInfo().hkQuotePermission
            )
            val hkStream =
                QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
            streamList.add(hkStream)
        }
        if (usStocks.isNotEmpty()) {
            val stream = QuoteManager.buildRealtimeStream(
                usStocks,
                1,
                false,
                SingleManager.getUserInfo().usQuotePermission
            )
            val usStream =
                QuoteModelHelper.getQuoteManager().beginWatchStream(stream )
            streamList.add(usStream)
        }

        if (hsStocks.isNotEmpty()) {
            val stream = QuoteManager.buildRealtimeStream(

                hsStocks,
                1,
                false,
                SingleManager.getUserInfo().hsQuotePermission
            )
            val hsStream =
                QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
            streamList.add(hsStream)
        }
        if (streamList.isEmpty()) {
            return
        }
        // Disposes any live earlier subscription so that only one merged stream updates the rows
        // at a time.
        if (streamDisposable == null || !streamDisposable!!.isDisposed) {
            streamDisposable?.dispose()
        }
        // mergeDelayError lets one market's stream fail without cutting off the others; the error
        // arrives only after the rest end. bindUntilEvent(STOP) ends the stream when the fragment
        // stops, which is why onResume subscribes again.
        streamDisposable = Observable.mergeDelayError(streamList)
            .compose(this.bindUntilEvent<RealtimeStream>(FragmentEvent.STOP))
            .filter { it.isDataSource }
            .filter { it.isSuccessed }
            .filter { !it.infos.isNullOrEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // This runs after observeOn, so rows are filled and redrawn on the main thread.
                quoteInfos = it.infos
                getQuoteData(start, end, quoteInfos)
            }
            .subscribe({
                // Redraws only the window that was subscribed; for start 3 and end 8 that is 6
                // rows starting at 3.
                adapter.refreshStockChange(start, end - start + 1)
            }, {
                YXLog.e(TAG, it.localizedMessage)
            })

    }

    /**
     * Applies the cached quote batch to freshly loaded items before they reach the adapter. It
     * does nothing when either list is null or empty.
     */
    private fun linkQuotes(
        newsList: List<NewsItem>?,
        quoteInfos: List<QuoteInfo>?
    ) {
        if (newsList.isNullOrEmpty()) return
        if (quoteInfos.isNullOrEmpty()) return
        newsList.forEach { newsItem ->
            quoteInfos.forEach { quoteInfo ->
                fillQuote(newsItem, quoteInfo)
            }
        }
    }

    /**
     * Only the item's first related stock is matched and updated. roc is scaled by 100, so 0.0123
     * becomes a change of 1.23.
     */
    private fun fillQuote(newsItem: NewsItem, quoteInfo: QuoteInfo) {
        if (newsItem.relatedStocksList.isNullOrEmpty()) return
        val stock = newsItem.relatedStocksList[0]
        if (TextUtils.equals(quoteInfo.stock.id, stock.id)) {
            stock.setStockName(quoteInfo.stock.name)
            stock.setChg(quoteInfo.quote_data.roc * 100)
        }
    }


    private fun initViews() {
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.itemAnimator = null
        mViewBinding.recyclerView.adapter = adapter
        // Items match by id. Contents compare every displayed field, including stockName and
        // stockChg, so a quote change alone is treated as a changed row.
        adapter.setDiffCallback(object : DiffUtil.ItemCallback<NewsItem>() {
            override fun areItemsTheSame(
                oldItem: NewsItem,
                newItem: NewsItem
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: NewsItem,
                newItem: NewsItem
            ): Boolean {
                return oldItem.titleForLang == newItem.titleForLang &&
                        oldItem.bannerUrl == newItem.bannerUrl &&
                        oldItem.stockName == newItem.stockName &&
                        oldItem.stockChg == newItem.stockChg &&
                        oldItem.source == newItem.source &&
                        oldItem.createdTime == newItem.createdTime
            }
        })
        val refreshLayout = mViewBinding.refreshLayout
        // Pull-to-refresh reloads from the first page without showing the full-screen loading
        // view.
        refreshLayout.setOnRefreshListener {
            reload(false)
        }
        // Load-more reuses the current lastId, so it fetches the page after the last loaded item.
        refreshLayout.setOnLoadMoreListener {
            requestList();
        }
        // The state layout's retry reloads the first page and shows the loading view.
        mViewBinding.stateLayout.setOnReloadListener {
            reload(true)
        }
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val layoutManager = recyclerView.layoutManager
                if (layoutManager !is LinearLayoutManager) {
                    return
                }
                val visibleFirst = layoutManager.findFirstVisibleItemPosition()
                val visibleLast = layoutManager.findLastVisibleItemPosition()
                // The whole window is subscribed, because each subscription replaces the previous
                // one. For example, going from 0..5 to 3..8 subscribes 3..8.
                subscribeQuotes(visibleFirst, visibleLast)

                lastVisible = visibleLast
                firstVisible = visibleFirst


            }
        })

        // Reads the stored font size type, falling back to defaultFontSize when none is saved.
        fontSizeType = SettingsPrefs.getSettingsPrefs().getString(
            "key_information_detail_font_size_type",
            defaultFontSize
        )

        // Opens the item's detail through the internal router, passing the news id in the route's
        // query.
        adapter.setOnItemClickListener { _, view, position ->
            val newsItem = adapter.getItem(position)

            val uri = "fentaLor-goto://internal_information?newsid=${newsItem.id}"
            src.GotoRouter.openGotoUrl(
                view.context,
                uri
            )
        }
    }

    /**
     * Writes every quote in stockData into rows start..end. It returns without effect when the
     * data is empty or the range is reversed, negative or past the adapter's last row; for 10
     * items, 0..10 is rejected because 10 is out of range.
     */
    private fun getQuoteData(start: Int, end: Int, stockData: List<QuoteInfo>?) {
        YXLog.d(TAG, "getQuoteData:quoteInfos=${stockData?.size}")
        if (stockData == null || stockData.isEmpty()) {
            return
        }
        if (start < 0) {
            return
        }
        if (start > end) {
            return
        }
        if (start >= adapter.itemCount) {
            return
        }
        if (end >= adapter.itemCount) {
            return
        }
        stockData.forEach {
            for (index in start..end) {
                val data: NewsItem = adapter.getItem(index)
                fillQuote(data, it)
            }
        }

    }


    @SuppressLint("CheckResult")
    private fun reload(showLoading: Boolean) {
        if (showLoading) {
            mViewBinding.stateLayout.showLoadingView()
        }
        lastId = null // 清空上一次的lastId，才能当做第一页去请求
        mViewBinding.refreshLayout.setEnableLoadMore(true)
        requestList()
    }

    @SuppressLint("CheckResult")
    private fun requestList() {
        // Cancels any request still in flight, so that a refresh and a load-more never both
        // deliver results.
        disposeRequest()
        requestDisposable =
            InformationLoader().getRecommendList(argsId, lastId)
                .compose(bindToLifecycle())
                .subscribe({
                    handleResponse(it)
                }, {
                    // A failed request is reported with whatever lastId was in use, so
                    // updateLoadState finishes the matching refresh or load-more.
                    updateLoadState(false, false)
                });
    }

    private fun disposeRequest() {
        requestDisposable?.dispose()
        requestDisposable = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending page request together with the view, so its callbacks never reach a
        // destroyed binding.
        disposeRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

    }

    private var fontSizeType = "normal"
    override fun onResume() {
        super.onResume()
        // The first resume loads the first page. Later resumes only resubscribe quotes for the
        // rows on screen, because the stream stopped at onStop.
        if (firstResume) {
            firstResume = false
            reload(true)
        } else {
            val layoutManager = mViewBinding.recyclerView.layoutManager as? LinearLayoutManager
            val first = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            val last = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
            // Skips resubscribing when nothing is laid out, for example while the list is still
            // empty.
            if (first != RecyclerView.NO_POSITION && last >= first) {
                subscribeQuotes(first, last)
            }
        }
    }


    private fun handleResponse(response: BaseResponse<RecommendNews>?) {
        // Any unsuccessful response is treated like a network failure.
        if (!response!!.isSuccess()) {
            updateLoadState(false, false)
            return
        }
        val newsList = response.getData().list
        linkQuotes(newsList, quoteInfos)

        // When lastId is null this is the first page, so the list is replaced through the diff;
        // any other page is appended.
        if (lastId == null) { // 如果lastId == null 表示是第一页
            adapter.setDiffNewData(newsList?.toMutableList())
        } else {
            adapter.addData(newsList ?: ArrayList())
        }

        val totalPage = response.getData()
            .pages
        // Paging ends once the page number reaches the total, for example page 3 of 3.
        val noMoreData = response.getData().pageNum >= totalPage
        // This call must come before lastId is updated below, because updateLoadState uses lastId
        // to tell a first-page refresh from a load-more.
        updateLoadState(true, noMoreData)

        if (!newsList.isNullOrEmpty()) {
            lastId = newsList.lastOrNull()?.id
            // Quotes are subscribed here only for the first page; rows from later pages get quotes
            // when scrolling stops over them.
            if (response.getData().pageNum == 1) {
                subscribeQuotes(0, newsList.lastIndex)
            }

        }


    }

    /**
     * On success, the refresh or load-more is finished and paging is ended when noMoreData is
     * true. An empty adapter then shows the empty view. On failure, an empty adapter shows the
     * error view, while existing rows stay visible.
     */
    private fun updateLoadState(success: Boolean, noMoreData: Boolean) {
        if (lastId == null) {
            mViewBinding.refreshLayout.finishRefresh(success)
            if (noMoreData) {
                mViewBinding.refreshLayout.setNoMoreData(true)
            }
        } else {
            mViewBinding.refreshLayout.finishLoadMore(0, success, noMoreData)
        }
        if (!success) {
            if (adapter.data.isEmpty()) {
                mViewBinding.stateLayout.showErrorView()
                mViewBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mViewBinding.stateLayout.showSuccessView()
            }
            return
        }
        if (adapter.data.isEmpty()) {
            mViewBinding.stateLayout.showEmptyView()
            mViewBinding.refreshLayout.setEnableLoadMore(false) // 如果列表为空，则不需要加载更多
        } else {
            mViewBinding.stateLayout.showSuccessView()
        }
    }

    /**
     * Fallback for the font size lookup. It is set at construction, long before initViews reads it
     * from onViewCreated.
     */
    private val defaultFontSize = "normal"
}
