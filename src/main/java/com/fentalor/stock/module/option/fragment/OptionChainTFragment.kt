/*
 * Shows an option chain as a T-shaped list in which each row pairs the call and the put at the
 * same index with the call's strike price. The view model comes from the activity or from the
 * parent of the parent fragment, and its maturity-date, chain-length and quote LiveData trigger
 * reloads. loadChain makes a one-shot request that fills the adapter; after layout,
 * loadStreamForRange opens a watch stream for the visible rows, and scrolling reopens it. Hiding
 * the fragment disposes both subscriptions, and showing it loads again.
 */
package com.fentalor.stock.module.option.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.databinding.FragmentOptionChainBinding
import com.fentalor.stock.module.option.OnScrollListenerWrap
import com.fentalor.stock.module.option.OptionAllDecoration
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.adapter.OptionTChainAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.utils.DensityUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.rx.MaybeNextObserver
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.fentalor.stock.module.option.OptionChainPair

class OptionChainTFragment: BaseBindFragment<FragmentOptionChainBinding>() {

    //true: 从 Activity 获取 ViewModel，false: 从父 Fragment 的父 Fragment 获取
    private val activityMode: Boolean by lazy { arguments?.getBoolean("KEY_MODE_ACTIVITY") ?: true }
    private val fromTrade: Int by lazy { arguments?.getInt("from_trade") ?: 0}
    /**
     * Set to 0 or 2 by getBundleData and the optionChainLen observer. Mode 2 requests with the
     * underlying price and the saved pageCount, while other modes use the first visible strike and
     * the visible row count.
     */
    private var pageMode: Int = 0
    private var pageCount: Int = 0
    /**
     * Holds the one-shot chain request, kept so it can be disposed before the next request or when
     * the fragment is hidden.
     */
    private var chainDisposable: Disposable? = null
    /**
     * Holds the live watch stream; only one is kept, and it is disposed before another is opened.
     */
    private var watchDisposable: Disposable? = null

    /**
     * In non-activity mode this needs a grandparent fragment. If there is none, the cast of null
     * throws on first access.
     */
    private val viewModel: OptionLiveDataProvider by lazy {
        if (activityMode) {
            ViewModelProvider(mActivity as ViewModelStoreOwner).get(OptionChainViewModel::class.java) as OptionLiveDataProvider
        } else {
            ViewModelProvider(parentFragment?.parentFragment as ViewModelStoreOwner).get(
                StockDetailViewModel::class.java
            ) as OptionLiveDataProvider
        }
    }

    /**
     * Built over the adapter's own item list, so it sees the same rows; its quoteInfo is filled in
     * later by the quote observer.
     */
    private val decoration: OptionAllDecoration by lazy { (OptionAllDecoration(adapter.getItems())) }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(mActivity) }
    private val adapter: OptionTChainAdapter by lazy {
        OptionTChainAdapter(mActivity).apply {
            setClickListeners(
                OptionTChainFirstStockOpener(this, this@OptionChainTFragment),
                OptionTChainSecondStockOpener(this, this@OptionChainTFragment)
            )
        }
    }


    /**
     * Returns silently if the quote or the stock is missing. A null or 0 maturity date, an empty
     * stock id or a hidden fragment only shows the success view, which clears any loading state.
     */
    private fun loadChain(refresh: Boolean) {
        val quote = viewModel.optionRelatedQuote.value?.quote_data ?: return
        val underlyingPrice = quote.now
        val stock = viewModel.optionRelatedStock.value ?: return
        val maturityDate = viewModel.maturityDateLiveData.value
        val maturityPeriodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        // For example, in mode 2 with the underlying at 150.0 the request carries 150.0; every
        // other mode sends 0.0.
        val stockPrice = if (pageMode == 2) underlyingPrice else 0.0
        if (maturityDate == null) {
            mViewBinding.optionTState.showSuccessView()
            return
        }
        if (stock.id.isNullOrEmpty() || maturityDate == 0L || !isShowing) {
            mViewBinding.optionTState.showSuccessView()
            return
        }
        if (refresh) mViewBinding.optionTState.showLoadingView()
        // Both subscriptions are dropped first, so an old request or watch stream cannot write
        // into the chain that is about to replace it.
        dispose()
        disposeWatch()

        QuoteModelHelper.getQuoteManager()
            .requestStream(
                QuoteManager.buildOptionChainStream(
                    stock, maturityDate, stockPrice, pageCount, pageMode,maturityPeriodType
                )
            )
            .filter(OptionChainDataSourceFilterAlt)
            .filter(OptionChainSuccessFilterAlt)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeNextObserver<OptionChainStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    setChainDisposable(d)
                }

                override fun onSuccess(t: OptionChainStream) {
                    super.onSuccess(t)
                    onChainSuccess(t, refresh)
                }
            })
    }

    private fun onChainSuccess(t: OptionChainStream, refresh: Boolean) {
        // Clearing comes before the empty check, so a refresh with an empty reply leaves the list
        // cleared behind the empty view.
        if (refresh) adapter.getItems().clear()
        if (t.call.isNullOrEmpty() || t.put.isNullOrEmpty()) {
            mViewBinding.optionTState.showEmptyView()
            return
        }
        // Pairs rows by index over the call list's indices, taking the strike from the call side.
        val data = t.call.indices.map {
            OptionChainPair(
                t.call[it],
                t.put[it],
                t.call[it].strikePrice
            )
        }
        if (data.isEmpty()) {
            mViewBinding.optionTState.showEmptyView()
            return
        }
        adapter.getItems().replaceAll(data)

        if (adapter.getItems().size() == 0) mViewBinding.optionTState.showEmptyView()
        else mViewBinding.optionTState.showSuccessView()

        // Only a refresh scrolls, so quiet reloads keep the user's position.
        if (refresh) scrollToCurrentPrice()
        // Posted so the new rows are laid out before the visible positions are read.
        mViewBinding.recyclerView.post { reloadVisibleRange() }
    }

    /**
     * Passes rankPallFreq as freq, whereas the scroll listener falls back to the default 0.
     */
    private fun reloadVisibleRange() {
        val manager = mViewBinding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        loadStreamForRange(
            manager.findFirstVisibleItemPosition(),
            manager.findLastVisibleItemPosition(),
            GlobalSettingManager.get().rankPallFreq
        )
    }

    fun loadStreamForRange(
        firstVisible: Int, lastVisible: Int,
        freq: Int = 0
    ) {

        //保证 对应的数据不为空
        val stock = viewModel.optionRelatedStock.value ?: return
        val maturityDate = viewModel.maturityDateLiveData.value ?: return
        val maturityPeriodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val optionChain = adapter.getItems()

        // Needs at least two visible rows inside the list. For example, first 3 and last 3
        // returns, and -1 from an empty layout is rejected.
        if (firstVisible < 0 || firstVisible >= optionChain.size()
                ||lastVisible >= optionChain.size() || lastVisible <= firstVisible
        ) return

        var stockPrice = viewModel.optionRelatedQuote.value?.quote_data?.now ?: 0.0
        // Outside mode 2 the window starts at the first visible strike. For example, rows 10 to 24
        // ask for 15 rows beginning at row 10's strike.
        if (pageMode != 2) {
            stockPrice = optionChain[firstVisible]?.strikePrice ?: 0.0
        }
        val pageCount =
            if (pageMode == 2) this.pageCount else lastVisible - firstVisible + 1
        if (stock.id.isNullOrEmpty() || maturityDate == 0L || !isShowing) return
        disposeWatch()

        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(
                QuoteManager.buildOptionChainStream(
                    stock, maturityDate, stockPrice, pageCount, pageMode, maturityPeriodType
                ),
                GlobalSettingManager.get().rankPallFreq, freq
            )
            .filter(OptionChainDataSourceFilter)
            .filter(OptionChainSuccessFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<OptionChainStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    setWatchDisposable(d)
                }

                override fun onNext(t: OptionChainStream) {
                    super.onNext(t)

                    if (t.call.isNullOrEmpty() || t.put.isNullOrEmpty()) return
                    val data = t.call.indices.map {
                        OptionChainPair(
                            t.call[it],
                            t.put[it],
                            t.call[it].strikePrice
                        )
                    }
                    if (data.isEmpty()) return
                    // The mode is read at each emission: mode 2 swaps the whole list, and any
                    // other mode appends.
                    if (getPageMode() == 2) {
                        optionChain.replaceAll(data)
                    }
                    else {
                        optionChain.addAll(data)
                    }

                }
            })
    }

    /**
     * Public so callers outside the fragment can stop the one-shot request; the watch stream is
     * left running.
     */
    fun dispose() {
        val disposable = chainDisposable
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    private fun disposeWatch() {
        val disposable = watchDisposable
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    private fun scrollToCurrentPrice() {
        // 将当前价位所在行滚动到列表中间
        val stockPrice = viewModel.optionRelatedQuote.value?.quote_data?.now ?: 0.0
        // A negative position from the adapter is clamped to the first row.
        val index = adapter.findPositionForPrice(stockPrice).coerceAtLeast(0)
        val tStateHeight = mViewBinding.optionTState.height
        // A height of 0 means the state view has not been laid out yet, so the scroll is skipped.
        if (tStateHeight <= 0) return
        // Centres the row. For example, with a height of 1000px and dp2px(46) giving 92px, the
        // offset is 500 − 92 = 408.
        val toCenterOffset = tStateHeight * 0.5F - DensityUtils.dp2px(92 * 0.5F)
        layoutManager.scrollToPositionWithOffset(index, toCenterOffset.toInt())
    }

    //根据保存的页数决定数据 mode
    override fun getBundleData() {
        super.getBundleData()
        // Uses the same rule as the optionChainLen observer: a saved count of 0 gives mode 0, and
        // any other count gives mode 2.
        pageCount = SharedPrefsUtils.getTools()
            .getInteger("key_option_chain_page_count", 0)
        pageMode =
            if (pageCount == 0) 0 else 2
    }
    companion object{
        /**
         * Both values are read back lazily from the arguments by activityMode and fromTrade.
         */
        fun newInstance(activityMode:Boolean,fromTrade: Int): OptionChainTFragment {
            val fragment = OptionChainTFragment()
            val bundle = Bundle().apply {
                putBoolean("KEY_MODE_ACTIVITY", activityMode)
                putInt("from_trade", fromTrade)
            }
            fragment.arguments = bundle
            return fragment

        }

    }


    /**
     * Called from the observer's onSubscribe, so the handle is stored before any result arrives.
     */
    fun setChainDisposable(disposable: Disposable) {
        this.chainDisposable = disposable
    }

    fun setWatchDisposable(disposable: Disposable) {
        this.watchDisposable = disposable
    }

    /**
     * Read by the watch observer at each emission, so a change made through setPageMode affects a
     * stream that is already open.
     */
    fun getPageMode(): Int = pageMode

    fun setPageMode(pageMode: Int) {
        this.pageMode = pageMode
    }

    /**
     * The layout manager, decoration and adapter are lazy fields that outlive the view and are
     * attached again in onViewCreated. Detaching them here matters because a LinearLayoutManager
     * cannot be attached to a second RecyclerView.
     */
    override fun onDestroyView() {
        mViewBinding?.recyclerView?.let {
            it.layoutManager = null
            it.itemAnimator = null
            it.removeItemDecoration(decoration)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.recyclerView.apply {
            this.layoutManager = this@OptionChainTFragment.layoutManager
            this.itemAnimator = null
            this.addItemDecoration(decoration)
            // Keeps up to 10 spare holders for view type 0.
            this.recycledViewPool.setMaxRecycledViews(0, 10)
            this.adapter = this@OptionChainTFragment.adapter
            // Each change in the visible range reopens the watch stream with freq 0.
            this.addOnScrollListener(object : OnScrollListenerWrap() {
                override fun onVisibleItemsChanged(first: Int, last: Int) {
                    this@OptionChainTFragment.loadStreamForRange(
                        first,
                        last
                    )
                }
            })
        }
        // A new maturity date always reloads with a refresh, which shows the loading view and
        // scrolls to the current price.
        viewModel.maturityDateLiveData.observe(viewLifecycleOwner) {
            loadChain(true)
        }

        viewModel.optionChainLen.observe(viewLifecycleOwner) {
            // A null value posted to optionChainLen would throw here.
            val cnt =
                it!!
            this.pageCount = cnt
            this.pageMode =
                if (cnt == 0) 0
                else 2
            loadChain(true)
        }

        // The first non-null quote, while the decoration still has none, starts the full load,
        // because loadChain returns early without a quote.
        viewModel.optionRelatedQuote.observe(viewLifecycleOwner) {
            adapter.underlyingPrice = it?.quote_data?.now ?: 0.0

            if (decoration.quoteInfo == null && it != null) {
                loadChain(true)
                decoration.quoteInfo = it
            } else {
                decoration.quoteInfo = it
                mViewBinding.recyclerView.invalidateItemDecorations()
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Position -1 means no rows are laid out, so there is nothing to notify.
                if (firstVisibleItemPosition != -1)
                    adapter.notifyItemRangeChanged(
                        firstVisibleItemPosition,
                        lastVisibleItemPosition - firstVisibleItemPosition + 1,
                        it?.quote_data?.now ?: 0.0
                    )
            }

        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // When shown, this refreshes only if the list is empty and otherwise reloads without the
        // loading view or the scroll. When hidden, it disposes both subscriptions.
        if (visible) loadChain(adapter.getItems().size() == 0) else {
            dispose()
            disposeWatch()
        }
    }
}
