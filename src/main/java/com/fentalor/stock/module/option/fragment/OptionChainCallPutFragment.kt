/*
 * Shows one side of an option chain, either calls or puts, in a RecyclerView whose horizontally
 * scrolling columns stay in step with a header scroll view. Loading begins in loadOptionChain,
 * which makes a one-shot request for the chain, fills the adapter, scrolls the underlying price to
 * the middle and then posts applyChainDetail. applyChainDetail opens a repeating watch stream for
 * the rows on screen. Both paths store their subscription in chainDisposable and dispose the
 * previous one first, so only one subscription is live. pageCount and chainMode together choose
 * between a full refresh and a partial one, and LiveData for maturity date, chain length and the
 * underlying quote start reloads.
 */
package com.fentalor.stock.module.option.fragment

import com.trello.rxlifecycle4.android.FragmentEvent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentOptionChainCallPutBinding
import com.fentalor.stock.module.option.OnScrollListenerWrap
import com.fentalor.stock.module.option.OptionChainViewModel
import com.fentalor.stock.module.option.OptionDecoration
import com.fentalor.stock.module.option.adapter.OptionChainAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView
import com.fentalor.stock.views.linkscroll.LinkScrollListener
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.SingleNextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Takes its settings from the arguments Bundle written by newInstance and its data from a view
 * model shared with the host screen.
 */
class OptionChainCallPutFragment : BaseChainFragment<FragmentOptionChainCallPutBinding>() {
    /**
     * Holds the latest request or watch subscription so it can be disposed before a new one starts
     * or when the fragment is hidden.
     */
    private var chainDisposable: Disposable? = null
    /**
     * Number of rows asked for in partial mode; 0 means the whole chain is fetched.
     */
    private var pageCount: Int = 0
    //期权类型 认沽/认购 1：认购 2：认沽
    private val optionType by lazy {
        // With no arguments this falls back to 1, so the list shows calls.
        arguments?.getInt("key_option_type") ?: 1
    }
    private val isActivityMode by lazy {
        // True takes the view model from the activity; false takes it from the grandparent
        // fragment.
        arguments?.getBoolean("KEY_MODE_ACTIVITY") ?: true
    }
    private val fromTrade by lazy { arguments?.getInt("from_trade") ?: 0 }

    private val adapter by lazy { OptionChainAdapter(mViewBinding.recyclerView) }

    /**
     * Both view model classes are cast to OptionLiveDataProvider. In fragment mode a missing
     * grandparent makes the cast throw, so the fragment must sit two levels below the stock detail
     * fragment.
     */
    private val viewModel by lazy {
        if (isActivityMode) {
            ViewModelProvider(mActivity as ViewModelStoreOwner).get(OptionChainViewModel::class.java) as OptionLiveDataProvider
        } else {
            ViewModelProvider(parentFragment?.parentFragment as ViewModelStoreOwner).get(
                StockDetailViewModel::class.java
            ) as OptionLiveDataProvider
        }
    }
    /**
     * A new chain length also resets the mode. For example, 20 gives pageCount 20 and partial mode
     * 2, while 0 gives full mode 0. The chain is then reloaded.
     */
    private val optionChainLenObserver = Observer<Int> {
        pageCount = it
        chainMode = if (pageCount == 0) 0 else 2
        loadOptionChain()
    }
    private var chainMode = 2  //0：全量数据刷新  2：部分数据刷新

    /**
     * Restores the saved page count before any view exists, so the first request already uses the
     * matching mode.
     */
    override fun getBundleData() {
        super.getBundleData()
        pageCount = SharedPrefsUtils.getTools().getInteger("key_option_chain_page_count", 0)
        chainMode = if (pageCount == 0) 0 else 2
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)

    }

    /**
     * Starts a repeating watch over the visible rows. In partial mode it sends the underlying's
     * last price and pageCount. In any other mode it sends the strike of the first visible row and
     * the visible count; first 5 and last 12 give 8 rows.
     */
    override fun applyChainDetail(
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int,
        delaySeconds: Int?
    ) {
        val optionStock = viewModel.optionRelatedStock.value ?: return
        val optionMaturityTime = viewModel.maturityDateLiveData.value ?: return
        val maturityPeriodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val items = adapter.items

        // Leaves out ranges past the end of the list, and also a range with one row or none, where
        // last is not greater than first.
        if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= items.size() || lastVisibleItemPosition >= items.size() || lastVisibleItemPosition <= firstVisibleItemPosition) {
            return
        }


        val value = viewModel.optionRelatedQuote.value
        var maxLoss = value?.quote_data?.now ?: 0.0
        if (chainMode != 2) {
            maxLoss = items[firstVisibleItemPosition]?.strikePrice ?: 0.0
        }

        val watchCount = if (chainMode == 2) pageCount else lastVisibleItemPosition - firstVisibleItemPosition + 1

        // No stream starts without a stock id, without a maturity date, or while the fragment is
        // hidden.
        if (TextUtils.isEmpty(optionStock.id) || optionMaturityTime == 0L || !isShowing) {
            return
        }

        chainDisposable?.dispose()
        // Polls at the global rank refresh frequency, after delaySeconds (0 when null). Emissions
        // that lack either the call side or the put side are dropped.
        QuoteModelHelper.getQuoteManager().beginWatchStream(
            QuoteManager.buildOptionChainStream(
                optionStock,
                optionMaturityTime,
                (maxLoss),
                watchCount,
                chainMode,
                maturityPeriodType
            ),
            GlobalSettingManager.get().rankPallFreq, delaySeconds?:0
        ).filter { it.call != null }
            .filter { it.put != null }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<OptionChainStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    chainDisposable = d
                }

                override fun onNext(it: OptionChainStream) {
                    super.onNext(it)
                    // Adds the side chosen by optionType to the shared item list; the decoration
                    // reads the same list.
                    adapter.items.addAll(if (optionType == 1) it.call else it.put)
                }
            })


    }

    /**
     * The fragment outlives its view, so the view-bound parts are detached here.
     * optionChainLenObserver is one fixed instance, and LiveData rejects re-adding the same
     * observer under the next view lifecycle owner unless it is removed first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding.recyclerView.layoutManager = null
        mViewBinding.recyclerView.itemAnimator = null
        mViewBinding.recyclerView.removeItemDecoration(decoration)
        viewModel.optionChainLen.removeObserver(optionChainLenObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setDisplayMode(optionType)
        mViewBinding.stateLayout.emptyTextView.text = ResourceUtils.getString(R.string.empty_default)
        mViewBinding.recyclerView.run {
            //禁止刷新动画
            itemAnimator = null
            adapter = this@OptionChainCallPutFragment.adapter

            layoutManager = LinearLayoutManager(mActivity)

            addItemDecoration(decoration)

            // Links the rows' horizontal scrolling to the header scroll view so the columns stay
            // aligned.
            linkScrollView(mViewBinding.titleScrollView)

            addOnScrollListener(object : OnScrollListenerWrap() {
                override fun onVisibleItemsChanged(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
                    applyChain(firstVisibleItemPosition,  lastVisibleItemPosition)
                }
            })
            // Opens the detail screen for the tapped row's contract. Nothing happens when
            // Stock.newStock gives null.
            setOnClickCallBack {
                val data = this@OptionChainCallPutFragment.adapter.items[it]
                val stock = Stock.newStock(data.market, data.code, data.name)
                stock?.let {
                    StockDetailActivity.startDetailBySecu(mActivity,stock)
                }
            }
        }
        // Sends scroll start, position and stop from the header back to the list, so dragging
        // either side moves both.
        mViewBinding.titleScrollView.setScrollCallBack(object :LinkScrollListener{
            override fun onScrollStop() {
                mViewBinding.recyclerView.onScrollEnd()
            }

            override fun onScrollStart(v: LinkHorizontalScrollView) {
                mViewBinding.recyclerView.onScrollStart(v)
            }

            override fun onScrollPositionChanged(v: LinkHorizontalScrollView, position: Int) {
                mViewBinding.recyclerView.synScroll(v,position)
            }
        })


        mViewBinding.stateLayout.setOnReloadListener {
            loadOptionChain()
        }

        // Each maturity date change reloads the chain for the new date.
        viewModel.maturityDateLiveData.observe(viewLifecycleOwner) {
            loadOptionChain()
        }
        viewModel.optionChainLen.observe(viewLifecycleOwner, optionChainLenObserver)

        // The first non-null quote triggers the first load, because loadOptionChain exits until
        // quote data exists. After that, a changed last price only redraws the decorations, and
        // only when they are not bottom-only. The quote is stored afterwards so the comparison
        // uses the previous value.
        viewModel.optionRelatedQuote.observe(viewLifecycleOwner) {
            if (decoration.getQuoteInfoValue() == null && it != null) {
                loadOptionChain()

            } else {
                if (!decoration.isBottomOnly()) {
                    if (decoration.getQuoteInfoValue()?.quote_data?.now != it?.quote_data?.now) {
                        mViewBinding.recyclerView.invalidateItemDecorations()
                    }
                }
            }
            decoration.setQuoteInfo(it)
            // The adapter's base strike becomes the underlying's last price, or 0.0 with no quote;
            // scrollToCenter later reads it.
            adapter.updateBaseStrike(it?.quote_data?.now ?: 0.0)
        }
    }

    /**
     * Hiding the fragment stops the current stream. Showing it again does a full load if the list
     * is empty, and otherwise re-watches the rows already on screen.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (!visible) {
            chainDisposable?.dispose()
        } else {
            if (adapter.items.size() == 0) {
                loadOptionChain()
            } else {
                val manager = mViewBinding.recyclerView?.layoutManager
                if (manager is LinearLayoutManager) {
                    applyChain(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
                }
            }
        }
    }

    /**
     * Built over adapter.items itself, so the decoration always sees the current rows.
     */
    private val decoration by lazy { OptionDecoration(adapter.items) }

    /**
     * Puts the row whose strike matches baseStrike near the vertical middle. With a height of 1000
     * px and 41 dp equal to 123 px, the offset is 500 − 123 = 377 px. A not-found position is
     * clamped to 0.
     */
    private fun scrollToCenter() {
        val baseStrike = adapter.baseStrike
        val middle = adapter.findPositionForPrice(baseStrike).coerceAtLeast(0)
        val height = mViewBinding.stateLayout.height
        // Height is 0 before layout; skipping here leaves the scroll position unchanged.
        if (height <= 0) {
            return
        }

        val offset = 0.5f * height - UIUtil.dip2px(41.0f)
        (mViewBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(middle, offset.toInt())
    }

    /**
     * Needs quote data, the related stock and a maturity date, and returns quietly if any is
     * missing.
     */
    private fun loadOptionChain() {
        val quoteInfo = viewModel.optionRelatedQuote.value
        if (quoteInfo?.quote_data == null) {
            return
        }
        var maxLoss = quoteInfo?.quote_data?.now ?: return
        val optionStock = viewModel.optionRelatedStock.value ?: return
        val optionMaturityTime = viewModel.maturityDateLiveData.value ?: return
        val maturityPeriodType = viewModel.maturityPeriodTypeLiveData.value ?: 0
        val items = adapter.items
        // Rows are cleared up front only while the fragment is added but hidden. A visible list
        // keeps its rows until a valid response replaces them.
        if (isAdded && !isShowing&& optionMaturityTime != 0L) {
            items.clear()
        }
        if (chainMode != 2) {
            // Full mode sends 0.0 in place of the underlying price.
            maxLoss = 0.0
        }

        if (TextUtils.isEmpty(optionStock.id) || optionMaturityTime == 0L) {
            return
        }

        chainDisposable?.dispose()
        chainEnabled = true
        mViewBinding.stateLayout.showLoadingView()
        // A single request, bound to end at the fragment's PAUSE event, with results delivered on
        // the main thread.
        QuoteModelHelper.getQuoteManager().requestStream(
            QuoteManager.buildOptionChainStream(
                optionStock,
                optionMaturityTime,
                maxLoss,
                pageCount,
                chainMode,
                maturityPeriodType
            )
        ).compose(bindUntilEvent(FragmentEvent.PAUSE))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleNextObserver<OptionChainStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    chainDisposable = d
                }

                override fun onSuccess(t: OptionChainStream) {
                    super.onSuccess(t)
                    val call = t.call
                    val put = t.put
                    // The list is replaced only when both sides exist and have the same length;
                    // otherwise the old rows stay in place.
                    if (call != null && put != null && call.size == put.size) {
                        adapter.items.clear()
                        adapter.items.addAll(if (optionType == 1) call else put)
                        if (chainEnabled) {
                            scrollToCenter()
                        }

                        // Posted so the visible positions are read after the new rows and the
                        // centring scroll have been laid out; the watch then runs at the rank
                        // frequency.
                        mViewBinding.recyclerView.post {
                            val recyclerView = mViewBinding.recyclerView
                            val manager = recyclerView?.layoutManager
                            if (manager is LinearLayoutManager) {
                                applyChainDetail(
                                    manager.findFirstVisibleItemPosition(),
                                    manager.findLastVisibleItemPosition(),
                                    GlobalSettingManager.get().rankPallFreq
                                )
                            }
                        }

                    }
                    // The state view follows the final row count, whether or not the response
                    // replaced the rows.
                    if (adapter.items.size() == 0) {
                        mViewBinding.stateLayout.showEmptyView()
                    } else {
                        mViewBinding.titleScrollView.flingBack()
                        mViewBinding.stateLayout.showSuccessView()
                    }

                }

                // With no network the timeout view appears. Otherwise the list shows empty or
                // success depending on whether older rows are still there.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!NetUtil.isNetWorkConnected(mActivity)) {
                        mViewBinding.stateLayout.showTimeoutView()
                    } else {
                        if (adapter.items.size() == 0) {
                            mViewBinding.stateLayout.showEmptyView()
                        } else {
                            mViewBinding.stateLayout.showSuccessView()
                        }

                    }
                }
            })
    }


    companion object {
        /**
         * isCall true is stored as option type 1 (call) and false as 2 (put); the keys match the
         * lazy fields above.
         */
        fun newInstance(
            isCall: Boolean,
            isActivityMode: Boolean,
            fromTrade: Int
        ): OptionChainCallPutFragment {
            val fragment = OptionChainCallPutFragment()
            val bundle = Bundle()
            bundle.putInt("key_option_type", if (isCall) 1 else 2)
            bundle.putBoolean("KEY_MODE_ACTIVITY", isActivityMode)
            bundle.putInt("from_trade", fromTrade)
            fragment.arguments = bundle
            return fragment
        }
    }
}
