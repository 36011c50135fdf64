package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import app.alert.QuoteEvent
import app.finance.QuoteFormatter
import com.fentalor.stock.databinding.ItemTickTradeTraditionalBinding
import com.fentalor.stock.databinding.ViewStockTickTraditionalBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.views.fixItemLayout.BaseListAdapter
import com.fentalor.stock.views.fixItemLayout.BaseViewHolder2
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.MarketStatusInfo
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.TickData
import com.yx.quote.domainmodel.stream.TickStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Tick-by-tick rows of the traditional quote page: the latest ticks of the stock, watched from the
 * first quote event and watched again whenever the market status changes (or was reset to null).
 */
class StockTickTraditionalView(context: Context, attrs: AttributeSet) :
    SkinCompatConstraintLayout(context, attrs), LifecycleObserver {

    private val binding = ViewStockTickTraditionalBinding.inflate(LayoutInflater.from(context), this)
    private val tickAdapter = TickAdapter(context)
    private var viewModel: StockDetailViewModel? = null
    private var marketStatus: MarketStatusInfo? = null
    private var tickDisposable: Disposable? = null

    init {
        binding.tickView.setAdapter(tickAdapter)
    }

    fun setViewModel(viewModel: StockDetailViewModel?) {
        this.viewModel = viewModel
    }

    fun setMarketStatus(status: MarketStatusInfo?) {
        marketStatus = status
    }

    val quoteInfoObserver = Observer<QuoteEvent<QuoteInfo>> { event ->
        val info = event?.data ?: return@Observer
        val status = info.market_status_info
        if (tickDisposable == null || marketStatus == null || marketStatus?.status != status?.status) {
            marketStatus = status
            loadTicks(info)
        }
    }

    private fun loadTicks(info: QuoteInfo) {
        val stock = info.stock ?: return
        tickDisposable?.dispose()
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(QuoteManager.buildTickStream(stock, 0, TICK_COUNT))
            // the subscribe reply carries no ticks: only answers and pushes fill the rows
            .filter { it.isDataSource }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<TickStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    tickDisposable = d
                }

                override fun onNext(t: TickStream) {
                    super.onNext(t)
                    tickAdapter.update(t.price_base, t.datas ?: emptyList())
                }
            })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        tickDisposable?.dispose()
        tickDisposable = null
    }

    class TickAdapter(context: Context) : BaseListAdapter(context) {
        private var priceBase = 3

        // The answer may list the ticks newest first or last; the rows show the newest first.
        fun update(priceBase: Int, ticks: List<TickData>) {
            this.priceBase = priceBase
            items = ticks.sortedWith(compareBy<TickData>({ it.time }, { it.seqId })).takeLast(TICK_COUNT).reversed()
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun createView(parent: ViewGroup): BaseViewHolder2 {
            return TickHolder(ItemTickTradeTraditionalBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        override fun bindView(holder: BaseViewHolder2, position: Int, payload: Any?) {
            val data = getItem(position) as TickData? ?: return
            val binding = (holder as TickHolder).binding
            binding.nameView.text = DateUtil.formatQuoteTimeToHHmm(data.time)
            binding.priceView.text = Utils.reBuildNumWithoutZero(priceBase, data.price)
            binding.countView.text = if (data.volume == 0.0) "--" else QuoteFormatter.formatVolumeShort(data.volume)
            binding.directionView.visibility = if (data.direct == 1 || data.direct == 2) View.VISIBLE else View.INVISIBLE
            binding.directionView.rotation = if (data.direct == 2) 180f else 0f
        }
    }

    class TickHolder(val binding: ItemTickTradeTraditionalBinding) : BaseViewHolder2(binding.root)

    companion object {
        private const val TICK_COUNT = 10
    }
}
