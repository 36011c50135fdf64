/*
 * Shows an option chain, either calls or puts depending on an argument, for the underlying stock
 * and maturity date held in a shared view model cast to OptionLiveDataProvider. loadChain makes a
 * one-shot request whose rows replace the adapter list. After the next layout pass it hands the
 * visible range to loadVisibleRange, which opens a continuous watch stream for those rows.
 * requestDisposable tracks the one-shot request and streamDisposable tracks the watch stream, and
 * each new request first disposes the previous one. Reloads are triggered by maturity-date
 * changes, the first quote, visibility changes, popup selections and scrolling.
 */
package com.fentalor.stock.module.option.fragment

import android.text.TextUtils
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentOptionCallBinding
import com.fentalor.stock.module.option.OnScrollListenerWrap
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.OptionDecoration
import com.fentalor.stock.module.option.OptionLimitPopup
import com.fentalor.stock.module.option.adapter.OptionAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.rx.MaybeNextObserver
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

class OptionChainFragment : BaseBindFragment<FragmentOptionCallBinding>() {

    /**
     * Subscription of the watch stream from loadVisibleRange; it is replaced on every new range
     * and disposed when the fragment is hidden.
     */
    var streamDisposable: Disposable? = null
    /**
     * Subscription of the one-shot request from loadChain, disposed by dispose().
     */
    var requestDisposable: Disposable? = null

    companion object {
        private const val KEY_MODE_ACTIVITY = "KEY_MODE_ACTIVITY"
        private const val KEY_OPTION_TYPE = "KEY_OPTION_TYPE"
    }

    private val activityMode: Boolean by lazy {
        // With no arguments this defaults to true, but an existing bundle without the key yields
        // false from getBoolean.
        arguments?.getBoolean(KEY_MODE_ACTIVITY) ?: true
    }

    private val fromTrade: Int by lazy {
        arguments?.getInt("from_trade") ?: 0
    }

    private val viewModel: OptionLiveDataProvider by lazy {
        if (activityMode) {
            // In activity mode the activity's store is used; otherwise the grandparent fragment's
            // store is used, so both view model classes must implement OptionLiveDataProvider for
            // the cast below.
            ViewModelProvider(mActivity as ViewModelStoreOwner)
                .get(OptionChainViewModel::class.java)
        } else {
            ViewModelProvider(parentFragment?.parentFragment as ViewModelStoreOwner)
                .get(StockDetailViewModel::class.java)
        }.let {
            // 将ViewModel转换为IOptionViewModel接口类型
            it as OptionLiveDataProvider
        }
    }

    private val adapter by lazy {
        OptionAdapter(mActivity, fromTrade)
    }

    private val decoration by lazy {
        // The decoration is built on adapter.items itself, so it sees every row change made
        // through the adapter.
        OptionDecoration(adapter.items)
    }

    private val layoutManager by lazy {
        LinearLayoutManager(mActivity)
    }

    private val optionSource:OptionChainPageProvider by lazy{
        // A missing flag selects the call source; either source is wrapped in
        // DelegatingChainSource, which serves parsing and the header title.
        val isCall = arguments?.getBoolean(KEY_OPTION_TYPE) ?: true
        val source = if (isCall) {
            CallChainSource()
        } else {
            PutChainSource()
        }
        DelegatingChainSource(source)
    }

    /**
     * Set to 2 by the "6" and "20" popup entries and to 0 by the "all" entry; 2 requests strikes
     * around the current price, any other value requests from price 0.0 and pages by visible rows.
     */
    var chainMode = 2

    /**
     * Matches the first popup entry, which is also the popup's default selection.
     */
    var strikeCount = 6

    // 行权价数量选择弹窗，惰性加载
    private val sortPopup: OptionLimitPopup by lazy {
        val items = listOf(
            OptionLimitPopup.OptionLimitItem(6, "6", 2),
            OptionLimitPopup.OptionLimitItem(20, "20", 2),
            OptionLimitPopup.OptionLimitItem(0, ResourceUtils.getString(R.string.all), 0)
        )

        val defaultItem = items[0]

        OptionLimitPopup(context, items, defaultItem).apply {
            setOnDismissListener {
                // Restores the window alpha dimmed to 0.8 in showSortPopup.
                DensityUtils.setBackgroundAlpha(mActivity, 1.0f)
            }
            // A selection updates the label, strike count and mode, then reloads with a loading
            // view and a cleared list.
            setCallback { _, selected ->
                val item = selected as OptionLimitPopup.OptionLimitItem
                mViewBinding.optionLimit.text = item.label
                strikeCount = item.limit
                chainMode = item.position
                loadChain(true)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_option_call
    }

    /**
     * Returns silently until quote, price and stock exist; the first quote observed in
     * onViewCreated triggers the load again.
     */
    private fun loadChain(isModeChanged: Boolean) {

        // 使用Elvis操作符简化空检查
        val quoteInfo = viewModel.optionRelatedQuote.value ?: return
        val price = quoteInfo.quote_data?.now ?: return
        val underLying = viewModel.optionRelatedStock.value ?: return
        val periodType = viewModel.maturityPeriodTypeLiveData.value ?: 0

        // 到期日为空时显示成功视图并返回
        val maturityDate = viewModel.maturityDateLiveData.value ?: run {
            mViewBinding.optionChainState.showSuccessView()
            return
        }
        // For example, with "all" selected the chain is requested from 0.0, while with "6" it is
        // requested around the last price.
        val minor = if (chainMode != 2) 0.0 else price

        // 安全检查并依赖view状态
        if (TextUtils.isEmpty(underLying.id) || maturityDate == 0L || !isShowing()) {
            mViewBinding.optionChainState.showSuccessView()
            return
        }

        if (isModeChanged) {
            // Background refreshes keep the current rows on screen instead of flashing the loading
            // view.
            mViewBinding.optionChainState.showLoadingView()
        }
        // Both the old request and the old stream are dropped so that stale results cannot write
        // into the adapter after the new chain arrives.
        dispose()
        disposeStream()

        // 构建数据流
        val stream = QuoteManager.buildOptionChainStream(
            underLying, maturityDate, minor, strikeCount, chainMode, periodType
        )

        // Only results that come from the data source and report success reach onSuccess.
        QuoteModelHelper.getQuoteManager()
            .requestStream(stream)
            .filter(DataSourceFilter)
            .filter(SuccessFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeNextObserver<OptionChainStream>() {
                override fun onSuccess(t: OptionChainStream) {
                    super.onSuccess(t)
                    // Outside mode 2 the decoration draws only its bottom variant, which the quote
                    // observer also uses to skip redraws.
                    decoration.setBottomOnly(chainMode != 2)
                    val chain = optionSource.parseOptionChain(t)
                    // The loaded chain replaces the rows already shown.
                    if (isModeChanged) {
                        // Rows are cleared only on a mode change; otherwise an empty result leaves
                        // the old rows in place.
                        adapter.items.clear()
                    }
                    if (chain?.isNotEmpty() == true) {
                        adapter.items.replaceAll(chain)
                    }

                    if (adapter.items.size() == 0) {
                        mViewBinding.optionChainState.showEmptyView()
                    } else {
                        mViewBinding.optionChainState.showSuccessView()
                    }
                    if (isModeChanged) {
                        // Scrolls to the current price only on a mode change, so a refresh keeps
                        // the user's scroll position.
                        centerCurrentPrice()
                    }

                    // Posting waits for layout, so the first and last visible positions reflect
                    // the new rows before the watch stream starts.
                    mViewBinding.optionList.post {
                        val layoutManager =
                            mViewBinding.optionList.layoutManager as? LinearLayoutManager
                        layoutManager?.let { lm ->
                            val start = lm.findFirstVisibleItemPosition()
                            val end = lm.findLastVisibleItemPosition()
                            loadVisibleRange(
                                start,
                                end,
                                GlobalSettingManager.get().rankPallFreq
                            )
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    requestDisposable = d
                }
            })
    }

    private fun disposeStream() {
        streamDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun showSortPopup() {
        sortPopup.showAsDropDown(mViewBinding.optionLimit)
        DensityUtils.setBackgroundAlpha(mActivity, 0.8f)
    }

    private fun centerCurrentPrice() {
        val quoteInfo = viewModel.optionRelatedQuote.value
        val price = quoteInfo?.quote_data?.now ?: 0.0
        // A negative position from the lookup is clamped to the first row.
        val near = adapter.findPositionForStrike(price).coerceAtLeast(0)
        val height = mViewBinding.optionChainState.height
        if (height <= 0) {
            // 视图尚未完成布局时直接返回
            return
        }
        // Example: a height of 1000 px, a row of 100 px and 6 dp at 18 px give an offset of 382,
        // which places the current-price row near the vertical middle.
        val offset = height * 0.5f -
                resources.getDimensionPixelSize(R.dimen.option_chain_item_height) -
                DensityUtils.dp2px(6f)

        // 使用LinearLayoutManager直接定位
        layoutManager.scrollToPositionWithOffset(near, offset.toInt())
    }

    fun dispose() {
        requestDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Starts a watch stream for the visible rows; the scroll listener passes the default freq of
     * 0, and loadChain passes the global frequency.
     */
    fun loadVisibleRange(first: Int, last: Int, freq: Int = 0) {
        val stock = viewModel.optionRelatedStock.value ?: return
        val maturityDate = viewModel.maturityDateLiveData.value ?: return
        val periodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val items = adapter.items
        // Requires 0 ≤ first < last < size. For example, with 10 rows a range of 3..9 passes,
        // while 3..10 or a single visible row (5..5) returns.
        if (first < 0 || first >= items.size() || last >= items.size() || last <= first) {
            return
        }
        val minor = viewModel.optionRelatedQuote.value?.quote_data?.now ?: 0.0
        // Outside mode 2 the range is requested from the first visible strike: for 3..9 that is
        // items[3].strikePrice with 7 strikes. Mode 2 uses the current price and the selected
        // count.
        val stockPrice = if (chainMode != 2) items[first]?.strikePrice ?: 0.0 else minor
        val strikeCount = if (chainMode != 2) last - first + 1 else this.strikeCount

        // 安全检查并依赖view状态
        if (TextUtils.isEmpty(stock.id) || maturityDate == 0L || !isShowing()) {
            return
        }

        // Only the previous stream is stopped here; a pending one-shot request stays active.
        disposeStream()
        QuoteModelHelper.getQuoteManager().beginWatchStream(
            QuoteManager.buildOptionChainStream(
                stock,
                maturityDate,
                stockPrice,
                strikeCount,
                chainMode,
                periodType
            ),
            GlobalSettingManager.get().rankPallFreq,
            freq
        )
            .filter(DataSourceFilter)
            .filter(SuccessFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<OptionChainStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    streamDisposable = d
                }

                override fun onNext(t: OptionChainStream) {
                    super.onNext(t)
                    val options = optionSource.parseOptionChain(t)
                    if (options.isNullOrEmpty()) {
                        return
                    }
                    if (chainMode != 2) {
                        // Outside mode 2 each update is added to the existing rows with addAll; in
                        // mode 2 the update replaces the whole list.
                        adapter.items.addAll(options)
                    } else {
                        adapter.items.replaceAll(options)
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The layout manager and decoration are lazy fragment fields that outlive the view.
        // Detaching them lets the next onViewCreated attach them to a new RecyclerView without the
        // "already attached" failure.
        mViewBinding.optionList.setLayoutManager(null)
        mViewBinding.optionList.removeItemDecoration(decoration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.optionStrikePrice.text = optionSource.title
        mViewBinding.optionLimit.setOnClickListener { showSortPopup() }
        mViewBinding.optionList.setLayoutManager(layoutManager)
        mViewBinding.optionList.addItemDecoration(decoration)
        mViewBinding.optionList.adapter = adapter
        // No item animator, so frequent stream updates do not run change animations on each row.
        mViewBinding.optionList.itemAnimator = null
        mViewBinding.optionList.addOnScrollListener(object : OnScrollListenerWrap() {
            override fun onVisibleItemsChanged(first: Int, last: Int) {
                super.onVisibleItemsChanged(first, last)
                loadVisibleRange(first, last)
            }
        })

        // LiveData redelivers its current value on observe, so a recreated view reloads here when
        // a date is already set.
        viewModel.maturityDateLiveData.observe(viewLifecycleOwner) {
            loadChain(true)
        }

        viewModel.optionRelatedQuote.observe(viewLifecycleOwner) {
            // The first non-null quote after the decoration had none triggers the full load that
            // loadChain skipped for lack of a price. After that, only a price change redraws the
            // decorations, and only when they are not bottom-only.
            if (decoration.getQuoteInfoValue() == null && it != null) {
                loadChain(true)
            } else if (!decoration.isBottomOnly()) {
                val preQuoteData = decoration.getQuoteInfoValue()?.quote_data?.now
                val newQuoteData = it?.quote_data?.now
                if (preQuoteData != newQuoteData) {
                    mViewBinding.optionList.invalidateItemDecorations()
                }
            }
            // Stored after the comparison so that the next emission is compared against this
            // quote.
            decoration.setQuoteInfo(it)
        }
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) {
            // Becoming visible shows the loading view only when the list is empty; becoming hidden
            // stops both the request and the stream.
            loadChain(adapter.items.size() == 0)
        } else {
            dispose()
            disposeStream()
        }
    }

    private object DataSourceFilter : Predicate<OptionChainStream> {
        override fun test(t: OptionChainStream): Boolean = t.isDataSource
    }

    private object SuccessFilter : Predicate<OptionChainStream> {
        override fun test(t: OptionChainStream): Boolean = t.isSuccessed
    }
}
