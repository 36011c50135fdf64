/*
 * Shows a panel of hot stock picks and live quotes that reacts to a sliding-up panel.
 * loadHotOptStocks fetches one batch of hot stocks and puts it in the list adapter and a flipping
 * marquee. On the first successful load it also picks the matching index page in the pager.
 * loadQuoteInfo reads that adapter data, so no quotes stream until a load has returned stocks.
 * When the panel is collapsed, one index quote streams into the header text; when it is expanded,
 * every listed stock streams into the rows. The two stored subscriptions are released by dispose,
 * which also runs on detach.
 */
package com.fentalor.stock.module.quote.optional.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.HotOptionalPanelLayoutBinding
import com.fentalor.stock.module.quote.optional.OptIndexFragment
import com.fentalor.stock.module.quote.optional.adapter.OptHotAdapter
import com.fentalor.stock.module.quote.optional.adapter.OptIndexPagerAdapter
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.slidinguppanel.SlidingUpPanelLayout
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.privera.api.OptLoader
import com.yx.basic.model.privera.api.response.OptHotStockResponse
import com.yx.basic.model.privera.api.response.OptHotStockResponse.HotStocksBean
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.RealtimeStream
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import observer.ResponseObserver
import stocktype.StockTypeUtil

class OptHotPanelView : SkinCompatConstraintLayout,
    SlidingUpPanelLayout.PanelSlideListener {
    private val marqueeInterval = 5000
    /**
     * Starts as HIDDEN, so a call to onUserInfoEvent before any panel change reaches the branch of
     * loadQuoteInfo that subscribes to nothing.
     */
    private var panelState: SlidingUpPanelLayout.PanelState = SlidingUpPanelLayout.PanelState.HIDDEN
    /**
     * This two-argument inflate attaches the layout's views directly to this view, not to a
     * separate child root.
     */
    private val binding = HotOptionalPanelLayoutBinding.inflate(
        LayoutInflater.from(context),this
    )
    private val loader = OptLoader()
    val hotAdapter: OptHotAdapter
    /**
     * Makes processCurrentIndex select a pager page only on the first successful load, so later
     * batches don't move the pager.
     */
    private var initSelected = false
    private var optHotDisposable: Disposable? = null
    private var quoteInfoDisposable: Disposable? = null
    private lateinit var marqueeFactory: MarqueeFactory<View, HotStocksBean>
    /**
     * Set at construction and on each user switch so onUserInfoEvent can tell a real user switch
     * from a refresh of the same user.
     */
    private var xUid: Long = 0
    /**
     * Paging cursor for queryOptHotStock. Each non-empty response replaces it with nextOffset, so
     * repeated refreshes move through the batches; it is reset to 0 when the user changes.
     */
    var offset = 0
    /**
     * Receives true after each load that returned at least one stock.
     */
    var hotStateConsumer: Consumer<Boolean>? = null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        hotAdapter = OptHotAdapter(getContext())
        xUid = SingleManager.getUserInfo().xUid
        binding.optHotRv.layoutManager = LinearLayoutManager(getContext())
        binding.optHotRv.setHasFixedSize(true)
        // With no item animator, the frequent notifyDataSetChanged calls from quote ticks redraw
        // rows without change animations.
        binding.optHotRv.itemAnimator = null
        binding.optHotRv.adapter = hotAdapter
        binding.optHotRefresh.setOnClickListener { loadHotOptStocks() }
        initMarquee()
    }

    private fun initMarquee() {
        binding.marqueeOptHot.setFlipInterval(marqueeInterval)
        // A tap on any marquee item is passed on as a click on the whole panel view.
        binding.marqueeOptHot.setOnItemClickListener { _, _, _ -> performClick() }
        marqueeFactory = object : MarqueeFactory<View, HotStocksBean>(context) {
            override fun generateMarqueeItemView(data: HotStocksBean): View {
                return createMarqueeView(data)
            }

            // Inflated against the marquee but not attached, so the marquee can add it itself; the
            // two texts show the name, then ": " and the reason.
            protected fun createMarqueeView(data: HotStocksBean): View {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.marquee_opt_hot, binding.marqueeOptHot, false)
                (view.findViewById<View>(R.id.opt_hot_stock_tv) as TextView).text = data.name
                (view.findViewById<View>(R.id.opt_hot_reason_tv) as TextView).text =
                    ": " + data.recommendReason
                return view
            }
        }
        (binding.marqueeOptHot as MarqueeView<View, HotStocksBean>).setMarqueeFactory(marqueeFactory)
    }

    private fun parseMarqueeData(list: List<HotStocksBean>) {
        marqueeFactory.setData(list)
        // Flips only when there is more than one item; a single item stays still.
        if (list.size > 1) binding.marqueeOptHot.startFlipping() else binding.marqueeOptHot.stopFlipping()
    }

    /**
     * Disposes each subscription that is still live. The fields keep their references, so later
     * checks see them as already disposed.
     */
    fun dispose() {
        if (null != optHotDisposable && true != optHotDisposable!!.isDisposed) {
            optHotDisposable!!.dispose()
        }
        if (null != quoteInfoDisposable && true != quoteInfoDisposable!!.isDisposed) {
            quoteInfoDisposable!!.dispose()
        }
    }

    /**
     * Page order is 0 = hk, 1 = us, 2 = hs, and processCurrentIndex relies on it. indicator1 is
     * set up front because onPageSelected does not fire for the first page.
     */
    fun initIndexViewPager(ChildFragmentManager: FragmentManager) {
        val lists: MutableList<Fragment> = ArrayList()
        lists.add(OptIndexFragment.newInstance("hk"))
        binding.indicator1.isSelected = true
        lists.add(OptIndexFragment.newInstance("us"))
        lists.add(OptIndexFragment.newInstance("hs"))
        binding.optIndexVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding.indicator1.isSelected = position == 0
                binding.indicator2.isSelected = position == 1
                binding.indicator3.isSelected = position == 2
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // A limit of 2 with three pages keeps all three fragments alive.
        binding.optIndexVp.offscreenPageLimit = 2
        binding.optIndexVp.adapter = OptIndexPagerAdapter(ChildFragmentManager, lists)
    }

    fun loadHotOptStocks() {
        // If the adapter has a click flagged, this call only clears the flag and loads nothing, so
        // one load is skipped per flagged click.
        if (hotAdapter.isClicked()) {
            hotAdapter.setClicked(false)
            return
        }
        loader.queryOptHotStock(offset)
            .filter(ResponseSuccessPredicate)
            .subscribe(object : NextObserver<BaseResponse<OptHotStockResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so that dispose can cancel the request.
                    optHotDisposable = d
                }

                override fun onNext(data: BaseResponse<OptHotStockResponse>) {
                    super.onNext(data)
                    val dataList = (data.data as OptHotStockResponse?)?.hotStocks
                    // An empty or missing list leaves the offset, adapter, icon and marquee
                    // unchanged.
                    if (dataList.isNullOrEmpty()) return
                    offset = (data.data as OptHotStockResponse).nextOffset
                    hotAdapter.setDataList(dataList)
                    hotAdapter.notifyDataSetChanged()
                    binding.optHotMarketTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        (
                            data.data as OptHotStockResponse
                        ).marketIcon(), 0, 0, 0
                    )
                    processCurrentIndex(data.data as OptHotStockResponse)
                    parseMarqueeData(dataList)
                    if (null != hotStateConsumer) hotStateConsumer!!.accept(true)
                }
            })
    }

    /**
     * Collapsed header: shows "price change" in the change color for the single index in the
     * stream.
     */
    private val quoteConsumer: Consumer<RealtimeStream> = Consumer<RealtimeStream> { result ->
        val info = result.singleInfo
        binding.optHotMarketTv.text =
            "${StockTypeUtil.getPrice(info)} ${StockTypeUtil.getChange(info)}"
        binding.optHotMarketTv.setTextColor(StockTypeUtil.getChangeColor(info))
    }

    fun loadQuoteInfo(panelState: SlidingUpPanelLayout.PanelState) {
        // Collapsing or expanding drops the current stream first, before a new one is subscribed
        // and replaces the stored disposable.
        if (quoteInfoDisposable != null && !quoteInfoDisposable!!.isDisposed) {
            if (panelState === SlidingUpPanelLayout.PanelState.COLLAPSED ||
                panelState === SlidingUpPanelLayout.PanelState.EXPANDED
            ) {
                quoteInfoDisposable!!.dispose()
            }
        }
        //读取默认的大盘走势数据
        val dataList = hotAdapter.getDataList()
        // Quotes come from the hot list. Before a successful load nothing is subscribed, and any
        // stream disposed above stays stopped.
        if (dataList.isNullOrEmpty()) return
        val stocks: List<Stock>?
        val consumer: Consumer<RealtimeStream>
        if (panelState === SlidingUpPanelLayout.PanelState.EXPANDED) {
            // Expanded: a single stream covers every listed stock, and its updates go into the
            // adapter rows.
            stocks = dataList.map {
                Stock.newStock(
                    it.market,
                    it.symbol
                )
            }
            consumer = batchQuoteConsumer
        } else if (panelState === SlidingUpPanelLayout.PanelState.COLLAPSED) {
            consumer = quoteConsumer
            // Collapsed: the index follows the first hot stock's market. For example, "sz" gives
            // sh 000001, "us" gives .DJI, and "hk" or any other market gives HSI.
            stocks = when (dataList[0].market) {
                "us" -> listOf(Stock.newStock("us", ".DJI"))
                "hs", "sh", "sz" -> listOf(Stock.newStock("sh", "000001"))
                else -> listOf(Stock.newStock("hk", "HSI"))
            }
        } else {
            stocks = null
            consumer = quoteConsumer
        }
        // Every other state, such as HIDDEN, ends here and keeps any stream that was already
        // running.
        if (stocks.isNullOrEmpty()) return

        //行情权限和刷新时间
        var quotePower = SingleManager.getUserInfo().getQuotePermission(stocks[0].market)
        // 使用美股指数权限
        if(StockTypeUtil.isUsIndex(stocks[0])){
            quotePower = SingleManager.getUserInfo().getUSIndexQuotePermission()
        }
        // permission level 1 is handled like level 0
        if (quotePower == 1) quotePower = 0
        val isDelay: Boolean = (quotePower >= 2)
        var frequency = 0
        // Trace: a level of 1 becomes 0, so the stream is not delayed and uses
        // delayQuoteRealtimeFreq. Levels 2 and 3 are delayed and use quoteResendFreq. Any other
        // level keeps a frequency of 0.
        when (quotePower) {
            0 -> frequency = GlobalSettingManager.get().delayQuoteRealtimeFreq
            2, 3 -> frequency =
                GlobalSettingManager.get().quoteResendFreq
        }
        val streamParts = 1
        val stream =
            QuoteManager.buildRealtimeStream(
                stocks,
                streamParts,
                isDelay,
                quotePower
            )
        // Only data-source updates get through. They are handled on the main thread because both
        // consumers write to views.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, frequency)
            .filter(
                StreamDataSourcePredicate
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<RealtimeStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    quoteInfoDisposable = d
                }

                override fun onNext(data: RealtimeStream) {
                    super.onNext(data)
                    // The consumer was chosen when the stream was built, so this stream keeps its
                    // target until it is disposed.
                    consumer.accept(data)
                }
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dispose()
    }

    /**
     * At 0.2 the header swaps: past it the collapsed header hides and the marquee stops, and below
     * it the header comes back and flipping resumes if there is more than one item. The visibility
     * check makes each swap happen once per crossing, and exactly 0.2 does nothing.
     */
    override fun onPanelSlide(panel: View, slideOffset: Float) {
        val collapsed = binding.optHotCollapse.visibility
        if (slideOffset > 0.2 && collapsed == VISIBLE) {
            binding.optHotCollapse.visibility = GONE
            binding.marqueeOptHot.stopFlipping()
        } else if (slideOffset < 0.2 && collapsed != VISIBLE) {
            if (marqueeFactory.data.size > 1) binding.marqueeOptHot.startFlipping()
            binding.optHotCollapse.visibility = VISIBLE
        }
    }

    override fun onPanelStateChanged(
        panel: View,
        previousState: SlidingUpPanelLayout.PanelState,
        newState: SlidingUpPanelLayout.PanelState
    ) {
        // Stored so that onUserInfoEvent can rebuild the stream for the current state.
        panelState = newState
        if (newState === SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.panelArrowIv.setImageDrawable(ResourceUtils.getDrawable(R.drawable.panel_down_arrow))
            loadQuoteInfo(newState)
            // On expand, every fragment the pager's fragment manager holds that is not visible is
            // shown, and the change is committed at once even after the state has been saved.
            if (binding.optIndexVp.adapter is OptIndexPagerAdapter) {
                val pagerAdapter = binding.optIndexVp.adapter as OptIndexPagerAdapter
                pagerAdapter.fragmentManager.beginTransaction().apply {
                    pagerAdapter.fragmentManager.fragments.forEach { item ->
                        if (!item.isVisible) (show(item))
                    }
                }.commitNowAllowingStateLoss()
            }
        } else if (newState === SlidingUpPanelLayout.PanelState.COLLAPSED) {
            binding.panelArrowIv.setImageDrawable(ResourceUtils.getDrawable(R.drawable.panel_up_arrow))
            loadQuoteInfo(newState)
        }
    }

    /**
     * Passes each quote in the update to the adapter, then redraws the whole list once.
     */
    private val batchQuoteConsumer: Consumer<RealtimeStream> =
        Consumer<RealtimeStream> { result ->
            result.infos.forEach {
                hotAdapter.updateQuote(
                    it
                )
            }
            hotAdapter.notifyDataSetChanged()
        }

    /**
     * Always rebuilds the quote stream for the current state, since the user's quote permissions
     * may differ. The offset goes back to 0 only when the xUid has changed, so the next load
     * starts from the first batch.
     */
    fun onUserInfoEvent(userInfo: UserInfo) {
        loadQuoteInfo(panelState)
        if (xUid == userInfo.xUid)
            return
        xUid = userInfo.xUid
        offset = 0
    }

    /**
     * Only the first call does anything. It maps the first hot stock's market to a page in
     * initIndexViewPager's order: "sz" gives 2, "us" gives 1, anything else gives 0. It reads
     * hotStocks[0], which loadHotOptStocks has already checked is not empty.
     */
    fun processCurrentIndex(response: OptHotStockResponse) {
        if (initSelected) return
        initSelected = true
        binding.optIndexVp.setCurrentItem(
            when (response.hotStocks[0].market) {
                "sh","sz","hs" -> 2
                "us" -> 1
                else -> 0
            }
        )
    }
}
