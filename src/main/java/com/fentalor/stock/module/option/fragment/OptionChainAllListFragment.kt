/*
 * Shows an option chain as call/put pairs, one row per strike, in a RecyclerView fed by LiveData
 * from a shared view model. Changes to the maturity date, chain length or underlying quote call
 * requestChain. It makes a one-shot stream request, fills the adapter, may scroll to the current
 * price, then posts loadVisibleRange to start a repeating watch stream for the visible rows.
 * Scrolling restarts that watch too. requestDisposable and watchDisposable are the shared handles:
 * every new request cancels both, and hiding the fragment disposes them.
 */
package com.fentalor.stock.module.option.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentOptionChainListBinding
import com.fentalor.stock.module.option.OnScrollListenerWrap
import com.fentalor.stock.module.option.OptionAllDecoration
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.adapter.OptionChainAllListAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.rx.MaybeNextObserver
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.fentalor.stock.module.option.OptionChainPair

class OptionChainAllListFragment : BaseBindFragment<FragmentOptionChainListBinding>() {

    /**
     * 是否从交易页面进来的
     */
    private val fromTrade by lazy { arguments?.getInt(FROM_TRADE) ?: 0 }
    /**
     * Defaults to true when no arguments were set, so the activity-scoped view model is used.
     */
    private val activityMode by lazy { arguments?.getBoolean(KEY_MODE_ACTIVITY) ?: true }
    /**
     * In activity mode the view model is scoped to the host activity. Otherwise it comes from the
     * grandparent fragment, so that mode needs the fragment nested two levels deep.
     */
    private val viewModel: OptionLiveDataProvider by lazy {
        if (activityMode) {
            ViewModelProvider(mActivity as ViewModelStoreOwner).get(OptionChainViewModel::class.java) as OptionLiveDataProvider
        } else {
            ViewModelProvider(parentFragment?.parentFragment as ViewModelStoreOwner).get(StockDetailViewModel::class.java) as OptionLiveDataProvider
        }
    }
    /**
     * 0 means full chain; any other value is the page size sent in paged mode.
     */
    private var pageCount = 0
    var mode = MODE_FULL_CHAIN
        private set

    /**
     * Built from the collection returned by adapter.getItems(), so creating the decoration also
     * creates the adapter.
     */
    private val decoration by lazy { OptionAllDecoration(adapter.getItems()) }
    private val layoutManager by lazy { LinearLayoutManager(mActivity) }
    private val adapter: OptionChainAllListAdapter by lazy {
        OptionChainAllListAdapter().apply {
            setClickListeners(OptionChainItemOpenerAlt(this, this@OptionChainAllListFragment),
                OptionChainItemOpener(this, this@OptionChainAllListFragment))
        }
    }

    /**
     * Handle of the latest one-shot chain request, replaced in onSubscribe and cancelled by
     * dispose().
     */
    var requestDisposable: Disposable? = null

    /**
     * Handle of the latest repeating watch, replaced in onSubscribe and cancelled by
     * cancelWatch().
     */
    var watchDisposable: Disposable? = null

    companion object Factory {
        private const val KEY_MODE_ACTIVITY = "KEY_MODE_ACTIVITY"
        private const val FROM_TRADE = "from_trade"
        private const val KEY_OPTION_CHAIN_PAGE_COUNT = "key_option_chain_page_count"
        private const val MODE_FULL_CHAIN = 0
        /**
         * Passed as the mode argument of buildOptionChainStream; the full and paged values are 0
         * and 2.
         */
        private const val MODE_PART_CHAIN = 2

        @JvmStatic
        fun newInstance(activityMode: Boolean, fromTrade: Int): OptionChainAllListFragment {
            return OptionChainAllListFragment().apply {
                arguments = Bundle()
                arguments!!.putBoolean(KEY_MODE_ACTIVITY, activityMode)
                arguments!!.putInt(FROM_TRADE, fromTrade)
            }
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            // Scroll to the price only when the list is empty (first entry); later returns keep
            // the user's position.
            requestChain(adapter.getItems().size() == 0)
        } else {
            // Stop both streams while hidden so no updates arrive off screen.
            dispose()
            cancelWatch()
        }
    }

    override fun getBundleData() {
        super.getBundleData()
        // A saved non-zero page count starts the fragment in paged mode.
        pageCount = SharedPrefsUtils.getTools()
                .getInteger(KEY_OPTION_CHAIN_PAGE_COUNT, 0)
        mode = if (pageCount != 0) MODE_PART_CHAIN else MODE_FULL_CHAIN
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.stateLayout.emptyTextView.text = ResourceUtils.getString(R.string.empty_default)
        mViewBinding.recyclerView.apply {
            layoutManager = this@OptionChainAllListFragment.layoutManager
            // No item animator, so pushed price updates redraw rows without change animations.
            itemAnimator = null
            addItemDecoration(decoration)
            // Keeps up to 10 spare views of view type 0 for reuse.
            recycledViewPool.setMaxRecycledViews(0, 10)
            adapter = this@OptionChainAllListFragment.adapter
            addOnScrollListener(object : OnScrollListenerWrap() {
                //滑动后加载
                override fun onVisibleItemsChanged(firstVisiblePosition: Int,
                    lastVisiblePosition: Int) {
                    loadVisibleRange(firstVisiblePosition, lastVisiblePosition)
                }
            })
        }

        // All three observers end in a reload or refresh built from the view model's current
        // values, not only from the emitted one.
        viewModel.maturityDateLiveData.observe(viewLifecycleOwner) {
            onMaturityDateChanged(it)
        }

        viewModel.optionChainLen.observe(viewLifecycleOwner) {
            onChainLenChanged(it)
        }

        viewModel.optionRelatedQuote.observe(viewLifecycleOwner) {
            updateOptionQuote(it)
        }
    }

    /**
     * 链条长度变化响应
     * 实现逻辑：切换为加载全链(或者部分链)
     */
    private fun onChainLenChanged(chainPageLen: Int) {
        // For example, 0 selects the full chain, while 10 selects paged mode with 10 as the page
        // count; both reload and scroll.
        pageCount = chainPageLen
        mode = if (chainPageLen == 0) { //0-全链 2-分页链
            MODE_FULL_CHAIN //全链条
        } else {
            MODE_PART_CHAIN //部分链条
        }
        requestChain(true)
    }

    /**
     * 期权到期日变化响应
     */
    private fun onMaturityDateChanged(maturityDate: Long?) {
        requestChain(true)
    }

    /**
     * 加载期权报价变化
     */
    private fun updateOptionQuote(quoteInfo: QuoteInfo?) {
        // A missing quote or quote_data counts as price 0.0.
        val currentPrice = quoteInfo?.quote_data?.now ?: 0.0
        adapter.setCurrentPrice(currentPrice)
        // requestChain returns early while no quote exists, so the first quote that arrives must
        // trigger the load itself.
        if (decoration.quoteInfo == null && quoteInfo != null) {
            //缺失第一次数据需要重新请求期权链列表
            requestChain(true)
            decoration.quoteInfo = quoteInfo
        } else {
            decoration.quoteInfo = quoteInfo
            mViewBinding.recyclerView.invalidateItemDecorations()
            // Only visible rows are rebound, with the price as payload; for example, fv 3 and lv 9
            // rebind 7 rows. NO_POSITION means nothing is laid out.
            val fv = layoutManager.findFirstVisibleItemPosition()
            val lv = layoutManager.findLastVisibleItemPosition()
            if (fv != RecyclerView.NO_POSITION) {
                adapter.notifyItemRangeChanged(fv, lv - fv + 1, quoteInfo?.quote_data?.now ?: 0.0)
            }
        }
    }

    /**
     * 请求期权列表
     * @param scrollToCurrentPosition 是否用滚动到股票当前价格位置
     */
    private fun requestChain(scrollToCurrentPosition: Boolean) {
        // Returns silently if quote, quote_data, stock or maturity date is missing, or later if
        // the stock id is empty or the date is 0.
        val quoteInfo = viewModel.optionRelatedQuote.value ?: return
        val quoteData = quoteInfo.quote_data ?: return
        val rawCurrentPrice = quoteData.now
        val stock = viewModel.optionRelatedStock.value ?: return
        val longPeriod = this.viewModel.maturityDateLiveData.value ?: return
        val maturityPeriodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        // Only paged mode sends the live price; full chain sends 0.0.
        val currentPrice = if (mode == MODE_FULL_CHAIN) 0.0 else rawCurrentPrice
        val stockId = stock.id
        if (TextUtils.isEmpty(stockId) || longPeriod == 0L) {
            return
        }
        // The loading view appears only on reloads, so a refresh on becoming visible keeps the old
        // rows shown.
        if (scrollToCurrentPosition) {
            mViewBinding.stateLayout.showLoadingView()
        }
        // Cancelling both streams first keeps a late reply or push from an older query from
        // overwriting the new rows.
        dispose()//取消上一次的请求任务
        cancelWatch()
        QuoteModelHelper.getQuoteManager().requestStream(
            QuoteManager.buildOptionChainStream(stock, longPeriod, currentPrice, pageCount, mode,
                maturityPeriodType))
            .filter(OptionStreamDataSourcePredicateAlt)
            .filter(OptionStreamSuccessPredicate)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : MaybeNextObserver<OptionChainStream>() {
                override fun onSuccess(t: OptionChainStream) {
                    super.onSuccess(t)
                    // Old rows are cleared only on a reload (maturity change, first entry, switch
                    // between full and paged chain) even if the reply is empty; a non-empty reply
                    // always replaces the rows.
                    if (scrollToCurrentPosition) {
                        //切换到期日/第一次进入/全链半链切换时清除旧数据
                        adapter.getItems().clear()
                    }
                    // Rows are built only when both sides have data. Each call is paired with the
                    // put at the same index, and the row takes the call's strike.
                    if (t.call != null && t.call.isNotEmpty() && t.put != null && t.put.isNotEmpty()) {
                        val callList = t.call
                        val putList = t.put
                        val chainPairs = callList.mapIndexed { index, callChainData ->
                            OptionChainPair(callChainData, putList[index],
                                callChainData.strikePrice)
                        }
                        if (chainPairs.isEmpty()) {
                            mViewBinding.stateLayout.showEmptyView()
                            return
                        }
                        adapter.getItems().replaceAll(chainPairs)
                        // Chooses the empty or success state from the rows actually held after
                        // replacement.
                        if (adapter.getItems().size() == 0) {
                            mViewBinding.stateLayout.showEmptyView()
                        } else {
                            mViewBinding.stateLayout.showSuccessView()
                        }
                        if (scrollToCurrentPosition) {//需要滚动到股票位置
                            scrollToCurrentPriceFor()
                        }
                        // Posted so it runs after layout, when the visible positions reflect the
                        // new rows. The refresh frequency goes in as newFreqTime.
                        mViewBinding.recyclerView.post { loadVisibleRangeFor() }
                    } else {
                        //空布局
                        mViewBinding.stateLayout.showEmptyView()
                    }

                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Stored so the next requestChain or a hide can cancel this request.
                    requestDisposable = d
                }
            })

    }

    /**
     * 加载可见范围内的期权数据
     */
    private fun loadVisibleRangeFor() {
        // Without a LinearLayoutManager there is no visible range to read, so nothing is watched.
        val manager = mViewBinding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        val lastVisibleItem = manager.findLastVisibleItemPosition()
        loadVisibleRange(firstVisibleItem, lastVisibleItem, GlobalSettingManager.get().rankPallFreq)
    }

    /**
     * 加载滚动的可见区间的数据
     */
    private fun loadVisibleRange(firstVisibleItem: Int, lastVisibleItem: Int, newFreqTime: Int = 0) {
        val stock = viewModel.optionRelatedStock.value ?: return
        val longPeriod = this.viewModel.maturityDateLiveData.value ?: return
        val maturityPeriodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val items = adapter.getItems()
        // Needs 0 <= first < size and first < last < size. For example, size 20 with rows 5..12
        // passes, but a single visible row (first == last) is skipped.
        if (firstVisibleItem < 0 || firstVisibleItem >= items.size() ||
            lastVisibleItem >= items.size() || lastVisibleItem <= firstVisibleItem) return
        var currentPrice: Double = viewModel.optionRelatedQuote.value?.quote_data?.now ?: 0.0
        // Full chain watches from the first visible strike with a page size equal to the visible
        // count: rows 5..12 send that row's strike and 8. Paged mode keeps the live price and the
        // stored pageCount.
        if (mode != MODE_PART_CHAIN) {
            currentPrice = items[firstVisibleItem]?.strikePrice ?: 0.0
        }
        val pageCount = if (mode == MODE_PART_CHAIN) pageCount else {
            lastVisibleItem - firstVisibleItem + 1
        }
        // Checked after the range so a hidden fragment never starts a watch.
        if (TextUtils.isEmpty(stock.id) || longPeriod == 0L || !isShowing) return
        cancelWatch()
        // newFreqTime is 0 when called from scrolling and rankPallFreq when called after a load.
        QuoteModelHelper.getQuoteManager().beginWatchStream(
                QuoteManager.buildOptionChainStream(stock, longPeriod, currentPrice, pageCount, mode,
                    maturityPeriodType),
                GlobalSettingManager.get().rankPallFreq, newFreqTime)
            .filter(OptionStreamDataSourcePredicate)
            .filter(OptionStreamSuccessPredicateAlt).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                NextObserver<OptionChainStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    watchDisposable = d
                }

                override fun onNext(o: OptionChainStream) {
                    super.onNext(o)
                    // Same call/put pairing by index as the one-shot request; pushes with an empty
                    // side are ignored.
                    if (o.call != null && o.call.isNotEmpty() && o.put != null && o.put.isNotEmpty()) {
                        val callList = o.call
                        val putList = o.put
                        val chainPairs = callList.mapIndexed { index, callChainData ->
                            OptionChainPair(callChainData, putList[index],
                                callChainData.strikePrice)
                        }
                        if (chainPairs.isEmpty()) {
                            return
                        }
                        // Paged mode swaps the whole list for the new page; full-chain mode
                        // adds each pushed batch, and a pair already listed (same strike and
                        // flag) is updated in place rather than added again.
                        if (mode == MODE_PART_CHAIN) {
                            items.replaceAll(chainPairs)
                        } else {
                            items.addAll(chainPairs)
                        }
                    }
                }

            })
    }

    /**
     * 滚动到股票当前价格所在的位置
     */
    private fun scrollToCurrentPriceFor() {
        val currentPrice = viewModel.optionRelatedQuote.value?.quote_data?.now ?: 0.0
        // A negative position from findPositionForPrice is clamped to the top row.
        val pos = adapter.findPositionForPrice(currentPrice).coerceAtLeast(0)
        val height: Int = mViewBinding.stateLayout.height
        // Height is 0 before layout, and the offset below would then be meaningless, so the scroll
        // is skipped.
        if (height <= 0) {
            return
        }
        //使item处于列表高度30%（除去顶部100dp和提示栏高度）的位置
        val paddingAdjustTop = height * 0.3f - DensityUtils.dp2px(46f) - DensityUtils.dp2px(100f)
        layoutManager.scrollToPositionWithOffset(pos, paddingAdjustTop.toInt())
    }

    /**
     * Does nothing if no watch was started or it already ended; the field keeps the disposed
     * handle.
     */
    private fun cancelWatch() {
        if (watchDisposable != null && !watchDisposable!!.isDisposed) {
            watchDisposable!!.dispose()
        }
    }

    /**
     * Public, so callers outside this class can also stop the one-shot request; like cancelWatch,
     * it leaves the field set.
     */
    fun dispose() {
        if (requestDisposable != null && !requestDisposable!!.isDisposed) {
            requestDisposable!!.dispose()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The layout manager, decoration and adapter are lazy fields that outlive the view.
        // Detaching them here lets the old RecyclerView go, and onViewCreated attaches them again.
        mViewBinding.recyclerView.layoutManager = null
        mViewBinding.recyclerView.itemAnimator = null
        mViewBinding.recyclerView.removeItemDecoration(decoration)
    }

}
