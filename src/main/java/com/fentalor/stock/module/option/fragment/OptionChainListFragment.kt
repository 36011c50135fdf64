/*
 * Shows one side of an option chain, call or put, in a RecyclerView: it loads a snapshot around
 * the underlying price, then watches the visible rows for pushed updates. The maturity date, chain
 * length and related quote LiveData from a shared provider each lead to loadOptionChain. That
 * method fills the adapter's item list, scrolls to the strike nearest the price and posts
 * applyVisibleChain, which calls applyChainDetail to start a watched stream. Both requests share
 * chainDisposable, so starting either one disposes the other. Scrolling and becoming visible pass
 * the visible range to applyChain, and hiding disposes the current subscription.
 */
package com.fentalor.stock.module.option.fragment

import com.trello.rxlifecycle4.android.FragmentEvent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentOptionChainListBinding
import com.fentalor.stock.module.option.OnScrollListenerWrap
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.OptionDecoration
import com.fentalor.stock.module.option.adapter.OptionChainListAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.SingleNextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

class OptionChainListFragment : BaseChainFragment<FragmentOptionChainListBinding>() {

    companion object {
        /**
         * The option type is stored as 1 for call and 2 for put, and optionType reads it back
         * later; any value other than 1 shows puts.
         */
        fun newInstance(isCall: Boolean, isModeActivity: Boolean, fromTrade: Int): OptionChainListFragment {
            val fragment = OptionChainListFragment()
            val args = Bundle()
            args.putInt("key_option_type", if (isCall) 1 else 2)
            args.putBoolean("KEY_MODE_ACTIVITY", isModeActivity)
            args.putInt("from_trade", fromTrade)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These fallbacks apply only when the arguments bundle is null; a bundle without the key gives
     * getInt's own default of 0.
     */
    private val optionType by lazy { arguments?.getInt("key_option_type") ?: 1 }
    private val fromTrade by lazy { arguments?.getInt("from_trade") ?: 0 }
    private val modeActivity by lazy { arguments?.getBoolean("KEY_MODE_ACTIVITY") ?: true }

    /**
     * The number of rows requested in chain mode 2; it is set from shared preferences in
     * getBundleData and from the optionChainLen observer.
     */
    private var pageCount: Int = 0

    // 2: request pageCount rows around the current price; 0: request only the visible rows
    private var chainMode: Int = 2
    /**
     * Holds whichever subscription is current, snapshot or watch; every new request disposes it
     * before subscribing.
     */
    private var chainDisposable: Disposable? = null

    private val adapter: OptionChainListAdapter by lazy {
        OptionChainListAdapter(mViewBinding.recyclerView).apply {
            callback = OptionChainListOpener(this@apply, this@OptionChainListFragment)
        }
    }

    /**
     * In activity mode the provider is scoped to the activity, otherwise to the grandparent
     * fragment; either ViewModel must implement OptionLiveDataProvider or this cast throws.
     */
    private val viewModel: OptionLiveDataProvider by lazy {
        if (modeActivity) {
            ViewModelProvider(mActivity as ViewModelStoreOwner).get(OptionChainViewModel::class.java) as OptionLiveDataProvider
        } else {
            ViewModelProvider(parentFragment?.parentFragment as ViewModelStoreOwner)[StockDetailViewModel::class.java] as OptionLiveDataProvider
        }
    }

    /**
     * Built over the adapter's own item list, so the decoration sees the same rows the adapter
     * binds.
     */
    private val decoration by lazy { OptionDecoration(adapter.getItems()) }

    /**
     * A quote arriving where the decoration held none starts the first load, because
     * loadOptionChain returns early without a quote. Otherwise a change in price, for example from
     * 10.5 to 10.6, redraws the decorations unless they are bottom-only. This comparison must run
     * before setQuoteInfo replaces the old value.
     */
    private fun onQuoteChanged(quoteInfo: QuoteInfo?) {
        if (decoration.getQuoteInfoValue() == null && quoteInfo != null) {
            loadOptionChain()
        } else if (!decoration.isBottomOnly() && decoration.getQuoteInfoValue()?.quote_data?.now != quoteInfo?.quote_data?.now) {
            mViewBinding.recyclerView.invalidateItemDecorations()
        }
        decoration.setQuoteInfo(quoteInfo)
        // A null quote or quote_data gives the adapter a price of 0.0.
        adapter.setCurrentPrice(quoteInfo?.quote_data?.now ?: 0.0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setDisplayMode(optionType)
        mViewBinding.stateLayout.emptyTextView.text = ResourceUtils.getString(R.string.empty_default)
        with(mViewBinding.recyclerView) {
            // With no item animator, rows updated by the watched stream redraw without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(mActivity)
            addItemDecoration(decoration)
            adapter = this@OptionChainListFragment.adapter
            addOnScrollListener(object : OnScrollListenerWrap() {
                override fun onVisibleItemsChanged(firstVisibleItem: Int, lastVisibleItem: Int) {
                    applyChain(firstVisibleItem, lastVisibleItem)
                }
            })
        }
        with(mViewBinding.stateLayout) {
            setOnReloadListener { loadOptionChain() }
        }
        with(viewModel) {
            // Each observer reloads the chain; the chain-length observer sets pageCount and the
            // mode first so the request uses them, and a length of 0 selects mode 0.
            maturityDateLiveData.observe(viewLifecycleOwner) { loadOptionChain() }
            optionChainLen.observe(viewLifecycleOwner) {
                pageCount = it
                setChainMode(if (it == 0) 0 else 2)
                loadOptionChain()
            }
            optionRelatedQuote.observe(viewLifecycleOwner) {
                onQuoteChanged(it)
            }
        }
    }

    /**
     * Hiding disposes the running subscription; showing with no rows reloads, and showing with
     * rows re-applies the visible range. The labelled return leaves the whole method when the
     * layout manager is not linear.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (!visible) {
            chainDisposable?.dispose()
        } else if (adapter.getItems().size() == 0) {
            loadOptionChain()
        } else {
            with(mViewBinding.recyclerView?.layoutManager as? LinearLayoutManager) {
                this ?: return@onVisibleChange
                applyChain(findFirstVisibleItemPosition(), findLastVisibleItemPosition())
            }
        }
    }

    /**
     * Scrolls to the row for the current price, using 0 when the lookup returns a negative index.
     * It places that row near the middle: with a height of 800 px and dip2px(41) at 123 px, the
     * offset is 277. It does nothing until stateLayout has been measured.
     */
    private fun scrollToStrikePrice() {
        val currentPrice = adapter.getCurrentPrice()
        val targetPosition = adapter.findPositionForPrice(currentPrice).coerceAtLeast(0)
        val stateHeight = mViewBinding.stateLayout.height
        if (stateHeight <= 0) return
        val offset = (stateHeight * 0.50f - UIUtil.dip2px(41.0f)).toInt()
        with(mViewBinding.recyclerView.layoutManager as LinearLayoutManager) {
            scrollToPositionWithOffset(targetPosition, offset)
        }
    }

    fun setChainMode(chainMode: Int) {
        this.chainMode = chainMode
    }

    private fun loadOptionChain() {
        // A quote with quote_data, a related stock and a maturity date are all required; the
        // period type falls back to 0.
        val quote = viewModel.optionRelatedQuote.value ?: return
        val quoteData = quote.quote_data ?: return
        val underlyingPrice: Double = quoteData.now
        val optionStock = viewModel.optionRelatedStock.value ?: return
        val timeStamp = viewModel.maturityDateLiveData.value ?: return
        val periodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val items = adapter.getItems()
        // When the fragment is attached but not showing, old rows are cleared before the new
        // request.
        if (isAdded && !isShowing() && timeStamp != 0L) {
            items.clear()
        }

        // Mode 2 centres the page on the underlying price; mode 0 passes 0.0 as the page start.
        val pageBegin = if (chainMode == 2) underlyingPrice else 0.0
        if (!TextUtils.isEmpty(optionStock.id) && timeStamp != 0L) {
            chainDisposable?.dispose()
            chainEnabled = true
            mViewBinding.stateLayout.showLoadingView()
            // A one-shot request, torn down at the fragment's PAUSE event, with results delivered
            // on the main thread.
            QuoteModelHelper.getQuoteManager()
                .requestStream(
                    QuoteManager.buildOptionChainStream(
                        optionStock,
                        timeStamp,
                        pageBegin,
                        pageCount,
                        chainMode,
                        periodType
                    )
                )
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleNextObserver<OptionChainStream>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        chainDisposable = d
                    }

                    override fun onSuccess(chainStream: OptionChainStream) {
                        super.onSuccess(chainStream)
                        // The rows are replaced only when call and put are both present and equal
                        // in length; otherwise the existing rows stay and only the state view is
                        // updated.
                        if (chainStream.call != null
                            && chainStream.put != null
                            && chainStream.call.size == chainStream.put.size
                        ) {
                            adapter.getItems().clear()
                            val chain = if (optionType == 1) chainStream.call else chainStream.put
                            adapter.getItems().addAll(chain)
                            // The scroll depends on chainEnabled, which this method sets true
                            // before each request.
                            if (chainEnabled) scrollToStrikePrice()
                            // Posting waits for the layout pass after addAll, so the visible
                            // positions reflect the new rows before the watch starts.
                            mViewBinding.recyclerView.post { applyVisibleChain() }
                        }
                        if (adapter.getItems().size() == 0) {
                            mViewBinding.stateLayout.showEmptyView()
                        } else {
                            mViewBinding.stateLayout.showSuccessView()
                        }
                    }

                    // Without a network the timeout view is shown; otherwise the view shows empty
                    // or success, depending on whether earlier rows remain.
                    override fun onError(error: Throwable) {
                        super.onError(error)
                        when {
                            !NetUtil.isNetWorkConnected(mActivity) -> {
                                mViewBinding.stateLayout.showTimeoutView()
                            }

                            adapter.getItems().size() == 0 -> {
                                mViewBinding.stateLayout.showEmptyView()
                            }

                            else -> {
                                mViewBinding.stateLayout.showSuccessView()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Starts the watch for the visible range, using the global refresh frequency as the start
     * delay.
     */
    private fun applyVisibleChain() {
        with(mViewBinding.recyclerView?.layoutManager as? LinearLayoutManager) {
            this ?: return
            applyChainDetail(
                findFirstVisibleItemPosition(),
                findLastVisibleItemPosition(),
                GlobalSettingManager.get().rankPallFreq
            )
        }
    }

    /**
     * Restores pageCount from preferences and derives the mode with the same rule as the
     * chain-length observer: 0 rows gives mode 0, anything else gives mode 2.
     */
    override fun getBundleData() {
        super.getBundleData()
        pageCount = SharedPrefsUtils.getTools().getInteger("key_option_chain_page_count", 0)
        chainMode = if (pageCount != 0) 2 else 0
    }

    /**
     * The adapter and decoration are fields that outlive the view, so the old RecyclerView's
     * layout manager and decoration are detached here; onViewCreated adds the decoration again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        with(mViewBinding.recyclerView) {
            layoutManager = null
            itemAnimator = null
            removeItemDecoration(decoration)
        }
    }

    /**
     * The range must lie inside the list with first strictly less than last, so a single visible
     * row starts no watch. Example with 30 rows, first 5 and last 12: mode 0 begins at row 5's
     * strike with size 8, while mode 2 begins at the live price with pageCount rows.
     */
    override fun applyChainDetail(firstVisibleItem: Int, lastVisibleItem: Int, delaySeconds: Int?) {
        val optionStock = viewModel.optionRelatedStock.value ?: return
        val timeStamp = viewModel.maturityDateLiveData.value ?: return
        val periodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val items = adapter.getItems()
        if (firstVisibleItem < 0 || firstVisibleItem >= items.size() || lastVisibleItem >= items.size() || firstVisibleItem >= lastVisibleItem) {
            return
        }
        val pageBegin = if (chainMode == 2) {
            viewModel.optionRelatedQuote.value?.quote_data?.now ?: 0.0
        } else {
            (items[firstVisibleItem] as OptionChainData?)?.strikePrice ?: 0.0
        }
        val size = if (chainMode == 2) pageCount else lastVisibleItem - firstVisibleItem + 1

        // Watching happens only while the fragment is showing and the stock id and maturity date
        // are set.
        if (!TextUtils.isEmpty(optionStock.id) && timeStamp != 0L && isShowing()) {
            chainDisposable?.dispose()
            // A repeating stream at the global frequency; the filters let through only data-source
            // emissions that report success.
            QuoteModelHelper.getQuoteManager()
                .beginWatchStream(
                    QuoteManager.buildOptionChainStream(
                        optionStock,
                        timeStamp,
                        pageBegin,
                        size,
                        chainMode,
                        periodType
                    ), GlobalSettingManager.get().rankPallFreq, delaySeconds ?: 0
                )
                .filter(CheckDataSourcePredicate())
                .filter(SuccessPredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NextObserver<OptionChainStream>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        chainDisposable = d
                    }

                    override fun onNext(chainStream: OptionChainStream) {
                        super.onNext(chainStream)
                        val newChain =
                            if (optionType == 1) chainStream.call else chainStream.put
                        // No clear() comes before this, so how pushed rows combine with the
                        // current ones depends on the item list's addAll.
                        adapter.getItems().addAll(newChain)
                    }
                })
        }
    }

    /**
     * Drops emissions whose isSuccessed flag is false.
     */
    private class SuccessPredicate : Predicate<OptionChainStream> {
        override fun test(chainStream: OptionChainStream): Boolean {
            return chainStream.isSuccessed
        }
    }

    /**
     * Drops emissions whose isDataSource flag is false.
     */
    private class CheckDataSourcePredicate : Predicate<OptionChainStream> {
        override fun test(chainStream: OptionChainStream): Boolean {
            return chainStream.isDataSource
        }
    }
}
