/*
 * Shows one stock's quote page: a chart, a basic quote panel and many optional sections held in
 * ViewStubs, which inflate only when a page model first turns them on (setting a ViewStub visible
 * inflates it). onCreateView takes a cached view from the parent StockDetailFragment or a newly
 * inflated one, and initPortViews records each slot in StockQuoteViews as either its stub or its
 * inflated view. onViewCreated then installs inflate listeners that fill the holder as stubs
 * inflate, and subscribes pageModelObserver, which sets each section's visibility and attaches its
 * LiveData observers. Pull-to-refresh is published through refreshEnabledLiveData from
 * scrollOffsetY, isChartMoving and refreshBlocked, which the scroll listener, crosshair callbacks
 * and tick-refresh callbacks update. onResume adds quote observers and event-bus subscriptions;
 * onPause removes those observers, and the subscriptions end at pause.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import com.trello.rxlifecycle4.android.FragmentEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentStockQuoteBinding
import com.fentalor.stock.module.quote.stockquote.StockCashFlowFragment
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment
import com.fentalor.stock.module.quote.stockquote.model.TimeShareModel
import com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout
import com.fentalor.stock.module.quote.stockquote.views.BaseChartsLayout
import com.fentalor.stock.module.quote.stockquote.views.DeepLayout
import com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView
import com.fentalor.stock.module.quote.stockquote.views.SimpleHandicapLayout
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot
import com.fentalor.stock.module.quote.view.stockdetail.BrokerView
import com.fentalor.stock.module.quote.view.stockdetail.GreyProgressView
import com.fentalor.stock.module.quote.view.stockdetail.IpoProgressView
import com.fentalor.stock.module.quote.view.stockdetail.StockCasView
import com.fentalor.stock.module.quote.view.stockdetail.StockDealView
import com.fentalor.stock.module.quote.view.stockdetail.StockExtraTipView
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.jakewharton.rxbinding4.view.clicks
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import event.DisplayChangeEvent
import event.KLineRefreshEvent
import event.RefreshEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import app.alert.StockPageModel as PageModel
import app.alert.TimeShareData
import app.alert.ExtTipModel as TipSection
import stocktype.StockTypeUtil
import com.fentalor.stock.cryptos.getShowUSGuide
import theme.ThemeManager

/**
 * Also a ViewPager.OnPageChangeListener, but only the scroll-state callback does anything: it
 * forwards the state to viewModel.viewPagerState.
 */
class StockQuoteFragment : BaseQuoteFragment<FragmentStockQuoteBinding?>(),
    ViewPager.OnPageChangeListener {

    /**
     * Set by both cross callbacks while a crosshair is up on the main chart or the simple handicap
     * chart; while true, notifyRefreshEnableChanged reports refresh as disabled.
     */
    internal var isChartMoving = false //图表是否正在滑动
    /**
     * True when the latest tick-refresh callback from the chart or the simple handicap layout
     * passed false; see onLoadingChangedInternal.
     */
    private var refreshBlocked = false
    /**
     * Last vertical scroll position from onFirstScrollListener; refresh is allowed only while it
     * is zero or more.
     */
    internal var scrollOffsetY = 0
    /**
     * Set in onCreateView for a non-zero constituent type; while true, onDeepRefresh does not add
     * the analyze fragment.
     */
    private var hasConstituents = false//是否添加了指数/板块成分股模块
    /**
     * Holds each optional slot either as its ViewStub or, once inflated, as the view itself; every
     * access goes through ?., so while the holder is null each update does nothing.
     */
    internal var viewsHolder: StockQuoteViews? = null
    /**
     * The AppBar that the offset listener was added to, kept so that onDestroyView can remove the
     * listener from that same view.
     */
    private var offsetAppBar: AppBarLayout? = null
    /**
     * A single listener instance, so the remove call in onDestroyView matches the add in
     * initPortViews.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout1, i ->
        onAppBarOffsetChanged(appBarLayout1, i)
    }

    /**
     * Shows or hides the ADR and ADR-H rows from the tip section. When either is shown,
     * extraTipView is subscribed to adrLiveData through its adrObserver. LiveData ignores a
     * repeated observe of the same observer with the same owner, so repeated page models do not
     * stack observers.
     */
    private fun updateAdr(section: TipSection) {
        viewsHolder?.extraTipView?.adrTipStub?.visibility =
            if (section.showAdr) View.VISIBLE else View.GONE
        viewsHolder?.extraTipView?.adrHViewStub?.visibility =
            if (section.showAdrH) View.VISIBLE else View.GONE
        if (section.showAdr || section.showAdrH) {
            viewModel.adrLiveData.observe(
                viewLifecycleOwner,
                viewsHolder?.extraTipView!!.adrObserver
            )
        }
    }

    /**
     * Shows the related-stock row and, if its view exposes an observer after inflation, feeds it
     * relatedQuoteLiveData. When the row is hidden no observer is added, and onResume re-adds the
     * observer only while the view is visible.
     */
    private fun updateRelatedStock(pageModel: PageModel) {
        viewsHolder?.extraTipView?.relatedStockViewStub?.visibility =
            if (pageModel.showRelatedStock) View.VISIBLE else View.GONE
        if (pageModel.showRelatedStock) {
            val observer = viewsHolder?.extraTipView?.stockRelatedView?.relatedQuoteObserver
            if (observer != null) {
                viewModel.relatedQuoteLiveData.observe(viewLifecycleOwner, observer)
            }
        }
    }

    /**
     * Same pattern for the event tip: the event view observes eventTipLiveData through its own
     * viewModel field, and nothing is observed while that field is null.
     */
    private fun updateEvent(pageModel: PageModel) {
        viewsHolder?.extraTipView?.eventStockViewStub?.visibility =
            if (pageModel.showEventTip) View.VISIBLE else View.GONE
        if (pageModel.showEventTip) {
            viewsHolder?.extraTipView?.stockEventView?.let { eventView ->
                eventView.viewModel?.eventTipLiveData?.observe(viewLifecycleOwner, eventView)
            }
        }
    }

    /**
     * Same as updateEvent, for the insight brief: the view observes stockInsightLiveData through
     * its own viewModel field.
     */
    private fun updateInsightBrief(pageModel: PageModel) {
        viewsHolder?.extraTipView?.insightViewStub?.visibility =
            if (pageModel.showInsightBrief) View.VISIBLE else View.GONE
        if (pageModel.showInsightBrief) {
            viewsHolder?.extraTipView?.insightBriefView?.let { briefView ->
                briefView.viewModel?.stockInsightLiveData?.observe(viewLifecycleOwner, briefView)
            }
        }
    }

    /**
     * The simple handicap row follows showUSPost. Its data is set once from the current quote
     * value rather than observed, and nothing is set if no quote has arrived yet.
     */
    private fun updateSimpleHandicap(section: TipSection) {
        viewsHolder?.extraTipView?.simpleHandicapStub?.visibility =
            if (section.showUSPost) View.VISIBLE else View.GONE
        if (section.showUSPost) {
            val quoteInfo = viewModel.getQuoteInfoLiveData(quoteType).value
            if (quoteInfo != null) {
                viewsHolder?.extraTipView?.simpleHandicapLayout?.setSimpleHandicap(quoteInfo)
            }
        }
    }

    /**
     * Shows the post-market row for showPost and pushes the current quote value into the tip view
     * once. Like updateSimpleHandicap, it does nothing more when the value is still null.
     */
    private fun updatePostFixed(section: TipSection) {
        viewsHolder?.extraTipView?.postFixedStub?.visibility =
            if (section.showPost) View.VISIBLE else View.GONE
        if (section.showPost) {
            val quoteInfo = viewModel.getQuoteInfoLiveData(quoteType).value
            if (quoteInfo != null) {
                viewsHolder?.extraTipView?.setPostData(quoteInfo)
            }
        }
    }

    /**
     * Called for every quote by onResume's observer. A non-CAS quote hides the stub or its view. A
     * CAS quote makes the stub visible, which on first use inflates it and assigns casView through
     * onCasInflated. Data is bound only when the quote carries CAS data, so such a quote without
     * CAS data leaves the view showing whatever it last held.
     */
    internal fun updateCas(quote: QuoteInfo) {
        if (!StockTypeUtil.isCasQuote(quote)) {
            viewsHolder?.newsStub?.visibility = View.GONE
        } else {
            viewsHolder?.newsStub?.visibility = View.VISIBLE
            if (quote.quote_data?.stockData?.cas != null) {
                viewsHolder?.casView?.bindData(quote)
            }
        }
    }

    private fun updateStockMarquee(pageModel: PageModel) {
        viewsHolder?.extraTipView?.stockMarqueeNewStub?.visibility =
            if (pageModel.showNewsMarquee) View.VISIBLE else View.GONE
        if (pageModel.showNewsMarquee) {
            viewsHolder?.extraTipView?.stockNewsView?.let { newsView ->
                newsView.viewModel?.stockMarqueeNewsLiveData?.observe(viewLifecycleOwner, newsView)
            }
        }
    }

    /**
     * Shows the depth layout when pageModel.deeper holds. Making deepStub visible inflates it, and
     * onDeepInflated assigns and sets up deepLayout before it is subscribed to the quote LiveData.
     * The stall guide below is chosen separately from the deeper flag.
     */
    private fun updateValuation(pageModel: PageModel) {
        viewsHolder?.deepStub?.visibility =
            if (pageModel.deeper) View.VISIBLE else View.GONE
        if (pageModel.deeper) {
            val deepLayout = viewsHolder?.deepLayout
            if (deepLayout != null) {
                viewModel.getQuoteInfoLiveData(quoteType)
                    .observe(viewLifecycleOwner, deepLayout)
            }
        }
        // Quote level 6 is the reference-quote level (StockBasicView shows its entry at level 6).
        if (SingleManager.getUserInfo().getQuotePermission(viewModel.stock.market) == 6) {
            // The permission check comes first, so a market permission of 6 shows the reference
            // tip even when getShowUSGuide would also return true; when neither applies, the guide
            // is hidden.
            viewsHolder?.stallGuideView?.visibility = View.VISIBLE
            viewsHolder?.stallGuideView?.setReferQuoteTip()
        } else if (getShowUSGuide(viewModel.stock)) {
            viewsHolder?.stallGuideView?.visibility = View.VISIBLE
            viewsHolder?.stallGuideView?.setDepositData()
        } else {
            viewsHolder?.stallGuideView?.visibility = View.GONE
        }
    }

    private fun updateGold(pageModel: PageModel) {
        // once inflated, the row shows or hides itself by its item (parseData, its close cross)
        if (!pageModel.showGoldValue || viewsHolder?.extraTipView?.goldValueView == null)
            // Example: with showGoldValue true and goldValueView already set, this assignment is
            // skipped; with showGoldValue false, the stub is always hidden.
            viewsHolder?.extraTipView?.goldValueViewStub?.visibility =
                if (pageModel.showGoldValue) View.VISIBLE else View.GONE
        if (pageModel.showGoldValue) {
            viewModel.goldValueLiveData.observe(
                viewLifecycleOwner,
                viewsHolder?.extraTipView?.goldValueView!!.goldValueObserver
            )
        }
    }

    /**
     * Shows the AH row. section.ahType is passed to getString as a resource id for the type label,
     * and the tip view's ahObserver is subscribed to ahLiveData.
     */
    private fun updateAh(section: TipSection) {
        viewsHolder?.extraTipView?.ahTipStub?.visibility =
            if (section.showAh) View.VISIBLE else View.GONE
        if (section.showAh) {
            //AH类型
            viewsHolder?.extraTipView?.ahTypeTv?.text = getString(section.ahType)

            viewsHolder?.extraTipView?.let {
                viewModel.ahLiveData.observe(viewLifecycleOwner, it.ahObserver)
            }
        }
    }

    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share the instance. It is created lazily on first access, which in this class happens only
     * inside the time-share callback set in initChartView. Its two observers use the fragment
     * itself as owner, so they outlive the view and are not removed by onPause.
     */
    private val timeShareModel: TimeShareModel by lazy {
        ViewModelProvider(requireActivity()).get(TimeShareModel::class.java).apply {
            // K线数据变化时刷新图表
            klineData.observe(
                this@StockQuoteFragment,
                Observer { quoteSource: Int -> viewsHolder?.chartView?.onRefreshKLine(quoteSource) }
            )
            // 重置日K状态
            timeShareData.observe(this@StockQuoteFragment) {
                // Any new time-share value resets the chart's day-K state, whatever the value
                // holds.
                viewsHolder?.chartView?.resetDayKLineState()
            }
        }
    }

    /**
     * Tick-refresh callback from the chart: false blocks refresh and true lifts the block. For
     * example, tickRefreshing=false sets refreshBlocked=true, so the recomputed value is false.
     */
    private fun onLoadingChangedInternal(tickRefreshing: Boolean) {
        YXLog.d(TAG, "addOnOffsetChangedListener:tickRefreshing=$tickRefreshing")
        this.refreshBlocked = !tickRefreshing
        notifyRefreshEnableChanged()
    }

    /**
     * Combines the three pieces of shared state into refreshEnabledLiveData. Example:
     * scrollOffsetY=120 with no crosshair and no block gives true; the same state with a crosshair
     * up gives false. Each change to one of these fields calls this method, and the AppBar offset
     * listener can override the result with false.
     */
    internal fun notifyRefreshEnableChanged() {
        val refreshEnabled = (scrollOffsetY >= 0) && !isChartMoving && !refreshBlocked
        viewModel.refreshEnabledLiveData.value = refreshEnabled
    }

    /**
     * Full crosshair handling for the main chart: a null snapshot or point means the crosshair
     * ended, so the floating port overlay is hidden and isChartMoving is cleared; a value shows
     * the overlay and fills it.
     */
    private val crossCallBack: BaseChartsLayout.CrossCallBack = object : BaseChartsLayout.CrossCallBack {
        override fun onKLineCross(kLineSnapshot: KLineSnapshot?, kLineType: Int) {
            if (kLineSnapshot == null) {
                YXLog.d(TAG, "onCrossKlineMoved:chartMoving=false")
                isChartMoving = false
                viewsHolder?.tradeStub?.visibility = View.GONE
                viewsHolder?.portLayout?.visibility = View.GONE
            } else {
                YXLog.d(TAG, "onCrossKlineMoved:chartMoving=true")
                isChartMoving = true
                // No overlay yet: making tradeStub visible inflates it, and onOverlayInflated
                // assigns portLayout and attaches the quote, so the setCross call below finds it.
                // The attach here repeats that step with the same quote value.
                if (viewsHolder?.portLayout == null) {
                    viewsHolder?.tradeStub?.also { it.visibility = View.VISIBLE }
                    viewsHolder?.portLayout?.attachStock(
                        viewModel.getQuoteInfoLiveData(quoteType).value
                    )
                } else {
                    // The overlay exists but may have been hidden when the previous crosshair
                    // ended.
                    val isPortVisible = viewsHolder?.portLayout?.visibility == View.VISIBLE
                    if (!isPortVisible) {
                        viewsHolder?.portLayout?.also { it.visibility = View.VISIBLE }
                    }
                }
                viewsHolder?.portLayout?.setCrossKlineData(kLineSnapshot, kLineType)
            }
            notifyRefreshEnableChanged()
        }

        override fun onTimeSharingCross(timeSharingPoint: TimeSharingPoint?, days: Int) {
            // Same steps as onKLineCross, for the time-sharing chart; days is passed through to
            // the overlay unchanged.
            isChartMoving = timeSharingPoint != null
            if (timeSharingPoint == null) {
                viewsHolder?.tradeStub?.also { it.visibility = View.GONE }
                viewsHolder?.portLayout?.visibility = View.GONE
            } else {
                if (viewsHolder?.portLayout == null) {
                    viewsHolder?.tradeStub?.also { it.visibility = View.VISIBLE }
                    viewsHolder?.portLayout?.attachStock(
                        viewModel.getQuoteInfoLiveData(quoteType).value
                    )
                } else {
                    val isPortVisible = viewsHolder?.portLayout?.visibility == View.VISIBLE
                    if (!isPortVisible) {
                        viewsHolder?.portLayout?.also { it.visibility = View.VISIBLE }
                    }
                }
                viewsHolder?.portLayout?.setCrossTimeSharingData(timeSharingPoint, days)
            }
            notifyRefreshEnableChanged()
        }
    }

    /**
     * Used for the simple handicap layout's chart. It only tracks whether a crosshair is up, so
     * that refresh is disabled while dragging, and never shows the port overlay.
     */
    private val crossCallBackSimple: BaseChartsLayout.CrossCallBack = object : BaseChartsLayout.CrossCallBack {
        override fun onKLineCross(kLineSnapshot: KLineSnapshot?, kLineType: Int) {
            isChartMoving = kLineSnapshot != null
            notifyRefreshEnableChanged()
        }

        override fun onTimeSharingCross(timeSharingPoint: TimeSharingPoint?, days: Int) {
            isChartMoving = timeSharingPoint != null
            notifyRefreshEnableChanged()
        }
    }

    /**
     * Reapplies every section on each page model, and the order matters. updateUsSelling runs
     * before the tip-section updates because making detailStub visible inflates StockExtraTipView,
     * and initDetailViews' listener then sets extraTipView, which updateAh through
     * updateStockMarquee reach into. While the tip view has never been inflated, those calls pass
     * through null chains. onDeepRefresh runs last.
     */
    private val pageModelObserver = Observer<PageModel> { pageModel ->
        updateIpoGrey(pageModel)
        updateIpoBar(pageModel)
        updateUsSelling(pageModel)
        val section = pageModel.extTips
        updateAh(section)
        updateAdr(section)
        updatePostFixed(section)
        updateSimpleHandicap(section)
        updateGold(pageModel)
        updateInsightBrief(pageModel)
        updateRelatedStock(pageModel)
        updateEvent(pageModel)
        updateStockMarquee(pageModel)
        updateDealView(pageModel)
        updateBroker(pageModel)
        updateValuation(pageModel)
        updateRefreshTab(pageModel)
        updateNoPermissionLayout()
        onDeepRefresh(pageModel)
    }

    /**
     * Scroll state 0 is passed to the depth layout as true, and any other state as false.
     */
    private val onFirstScrollListener: ObservableScrollView.OnScrollListener =
        object : ObservableScrollView.OnScrollListener {
            override fun onScrollStateChanged(scrollView: ObservableScrollView, scrollState: Int) {
                viewsHolder?.deepLayout?.onScrollStateChanged(scrollState == 0)
            }

            override fun onScrollChange(
                scrollView: ObservableScrollView,
                isTouchScroll: Boolean,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int
            ) {
                // Each scroll stores the new y and re-evaluates refresh, then forwards the same
                // values to the title view when the host is StockDetailActivity.
                scrollOffsetY = y
                notifyRefreshEnableChanged()
                if (mActivity is StockDetailActivity) {
                    (mActivity as StockDetailActivity).getStockTitleView().scrollListener
                        .onScrollChange(scrollView, x, y, oldx, oldy)
                }
            }

        }

    /**
     * Binds the stock and the current grey type to the chart, requests an initial K-line load, and
     * wires three callbacks: crosshair events, tick-refresh state and time-share data.
     */
    private fun initChartView() {
        viewsHolder?.chartView?.attachStock(viewModel.stock)
        viewsHolder?.chartView?.setGreyType(quoteType)
        viewsHolder?.chartView?.resetMarketStatus()
        viewsHolder?.chartView?.onRefreshKLine(false, -1)
        viewsHolder?.chartView?.setCrossCallBack(crossCallBack)
        viewsHolder?.chartView?.setRefreshCallback { tickRefreshing ->
            onLoadingChangedInternal(
                tickRefreshing
            )
        }
        // Packs the callback's values with the stock into TimeShareData for the shared model's
        // crossSuspendData; the first call also creates timeShareModel.
        viewsHolder?.chartView?.setOnTimeShareCallback { data, total, totalDay ->
            timeShareModel.crossSuspendData.value =
                TimeShareData(data!!, total!!, viewModel.stock, totalDay!!)
        }
    }

    /**
     * Registers inflate listeners for the broker and depth stubs; they fire only for stubs that
     * have not yet been inflated.
     */
    private fun initBrokerView() {
        viewsHolder?.warnStub?.setOnInflateListener { stub, inflated ->
            onBrokerInflated(
                stub,
                inflated
            )
        }
        viewsHolder?.deepStub?.setOnInflateListener { stub, inflated ->
            onDeepInflated(
                stub,
                inflated
            )
        }
    }

    private fun onBrokerInflated(stub: ViewStub?, inflated: View) {
        viewsHolder?.brokerView = inflated as BrokerView
    }

    /**
     * Runs during deepStub's inflation. It assigns deepLayout and gives it 18dp horizontal
     * padding, the grade list and the stock before updateValuation subscribes it.
     */
    private fun onDeepInflated(stub: ViewStub?, inflated: View) {
        viewsHolder?.deepLayout = inflated as? DeepLayout
        viewsHolder?.deepLayout?.setPadding(DensityUtils.dp2px(18.0f), 0, DensityUtils.dp2px(18.0f), 0)
        viewsHolder?.deepLayout?.setDeepGrade(listOf(10, 20, 40, 60))
        viewsHolder?.deepLayout?.attachStock(viewModel.stock)
    }

    /**
     * Adds the listener for the overlay stub, plus an attach for a reused layout in which
     * initPortViews already found an inflated portLayout.
     */
    private fun initOverlayStock() {
        viewsHolder?.tradeStub?.setOnInflateListener { stub: ViewStub?, inflated: View ->
            onOverlayInflated(
                stub,
                inflated
            )
        }
        viewsHolder?.portLayout?.attachStock(viewModel.getQuoteInfoLiveData(quoteType).value)
    }

    private fun onOverlayInflated(stub: ViewStub?, inflated: View) {
        viewsHolder?.portLayout = inflated as CrossSuspendPortLayout
        viewsHolder?.portLayout?.attachStock(viewModel.getQuoteInfoLiveData(quoteType).value)
    }

    private fun initNoPermissionLayout() {
        viewsHolder?.depthStub?.setOnInflateListener { stub: ViewStub?, inflated: View ->
            onNoPermissionInflated(
                stub,
                inflated
            )
        }
    }

    /**
     * Runs when the no-permission stub inflates. The background image swallows clicks so that taps
     * do not reach the page beneath, and themes other than normal get a plain foreground color
     * instead of the image. The text switches to the declaration prompt only for a logged-in user
     * with an opened account whose extendStatus lacks the bit with value 2. Example: extendStatus
     * 3 has that bit, so the layout's own text stays.
     */
    private fun onNoPermissionInflated(stub: ViewStub?, inflated: View) {
        viewsHolder?.underlineView = inflated
        val bgIv = inflated.findViewById<ImageView>(R.id.bg_iv)
        // 拦截背景点击
        bgIv.setOnClickListener { }
        if (!ThemeManager.getInstance().isNormalMode()) {
            bgIv.setImageDrawable(null)
            bgIv.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
        }
        val declared = (SingleManager.getUserInfo().extendStatus and 2) == 2
        val tipsTv = inflated.findViewById<TextView>(R.id.tips_tv)
        val btnTv = inflated.findViewById<TextView>(R.id.btn_tv)
        if (!declared && SingleManager.getUserInfo().isLogin && SingleManager.getUserInfo().isOpenedAccount) {
            tipsTv.text = ResourceUtils.getString(R.string.quote_declare_tips)
            btnTv.text = ResourceUtils.getString(R.string.quote_declare)
        }
        // Only the first click in each 500 ms window reaches AccountCheckConsumer.
        btnTv.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(AccountCheckConsumer(this))
    }

    private fun initCasView() {
        viewsHolder?.newsStub?.setOnInflateListener { stub: ViewStub?, inflated: View ->
            onCasInflated(
                stub,
                inflated
            )
        }
    }

    private fun onCasInflated(stub: ViewStub?, inflated: View) {
        viewsHolder?.casView = inflated as StockCasView
    }

    /**
     * mViewModel is set in two places: right away for an IpoProgressView already inflated in a
     * reused layout, and in the listener for one inflated later.
     */
    private fun initIpoView() {
        viewsHolder?.levelStub?.setOnInflateListener { stub: ViewStub?, inflated: View ->
            onIpoInflated(
                stub,
                inflated
            )
        }
        viewsHolder?.ipoProgress?.mViewModel = viewModel
    }

    private fun onIpoInflated(stub: ViewStub?, inflated: View) {
        viewsHolder?.ipoProgress = inflated as IpoProgressView
        viewsHolder?.ipoProgress?.mViewModel = viewModel
    }

    /**
     * Same two-step assignment as initIpoView, for the grey progress view.
     */
    private fun initGreyProgress() {
        viewsHolder?.ipoStub?.setOnInflateListener { stub: ViewStub?, inflated: View ->
            onGreyInflated(
                stub,
                inflated
            )
        }
        viewsHolder?.greyProgress?.mViewModel = viewModel
    }

    private fun onGreyInflated(stub: ViewStub?, inflated: View) {
        viewsHolder?.greyProgress = inflated as GreyProgressView
        viewsHolder?.greyProgress?.mViewModel = viewModel
    }

    /**
     * The inflated cash-flow container is kept as extraView so that updateRefreshTab can toggle it
     * directly.
     */
    private fun initCashFlowView() {
        viewsHolder?.cashFlowStub?.setOnInflateListener { _: ViewStub?, inflated: View ->
            viewsHolder?.extraView = inflated
        }
    }

    /**
     * The deal view is added as an observer of the fragment's lifecycle, not the view's, and gets
     * the view model when it inflates.
     */
    private fun initDealView() {
        viewsHolder?.timeStub?.setOnInflateListener { _: ViewStub?, inflated: View ->
            viewsHolder?.dealView = inflated as StockDealView
            lifecycle.addObserver(viewsHolder?.dealView!!)
            viewsHolder?.dealView?.viewModel = viewModel
        }
    }

    private fun initBasicViews() {
        viewsHolder?.pankouView?.viewModel = viewModel
        viewsHolder?.pankouView?.stockBasicView?.viewModel = viewModel
    }

    /**
     * The listener runs when updateUsSelling first shows detailStub. It keeps the tip view and,
     * inside it, registers a second listener for the simple handicap stub. That listener attaches
     * the simple crosshair callback, applies the chart's tick-refresh rule to refreshBlocked, and
     * attaches the stock.
     */
    private fun initDetailViews() {
        viewsHolder?.detailStub?.setOnInflateListener { _: ViewStub?, inflated: View ->
            val tipsView = inflated as StockExtraTipView
            viewsHolder?.extraTipView = tipsView
            viewsHolder?.extraTipView?.viewModel = viewModel
            tipsView.simpleHandicapStub.setOnInflateListener { _: ViewStub?, handicapView: View ->
                tipsView.simpleHandicapLayout = handicapView as SimpleHandicapLayout
                tipsView.simpleHandicapLayout?.setCrossCallBack(crossCallBackSimple)
                tipsView.simpleHandicapLayout?.setRefreshCallback { tickRefreshing ->
                    refreshBlocked = !tickRefreshing
                    notifyRefreshEnableChanged()
                }
                val stock = viewModel.stock
                viewsHolder?.extraTipView?.simpleHandicapLayout?.attachStock(stock)
            }
        }
        // These lines act only when extraTipView is already set, as for a tip view inflated in a
        // reused layout; otherwise the listener above sets the view model on inflation.
        viewsHolder?.extraTipView?.viewModel = viewModel
        val stock = viewModel.stock
        viewsHolder?.extraTipView?.simpleHandicapLayout?.attachStock(stock)
        viewsHolder?.extraTipView?.goldValueView?.viewModel = viewModel
        viewsHolder?.extraTipView?.insightBriefView?.viewModel = viewModel
        viewsHolder?.extraTipView?.stockRelatedView?.viewModel = viewModel
        viewsHolder?.extraTipView?.stockEventView?.viewModel = viewModel
        viewsHolder?.extraTipView?.stockNewsView?.viewModel = viewModel
    }

    /**
     * Uses the parent StockDetailFragment's cached view under its fixed key when present, and
     * otherwise inflates through the base class. In both paths, constituentType from the arguments
     * picks the body: a non-zero value sets hasConstituents and inflates the index stub, while
     * zero inflates the stock stub. A stub whose parent is null has already been inflated, so a
     * reused view is not inflated twice.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val stockDetailFragment = parentFragment as? StockDetailFragment
        var constituentType = 0
        val args = arguments
        if (args != null) {
            constituentType = args.getInt("CONSTITUENT_TYPE", 0)
        }
        if (stockDetailFragment != null) {
            val cacheViewMap = stockDetailFragment.inflatedViews.map
            val cacheView = cacheViewMap[800] as View?
            if (cacheView != null) {
                YXLog.d(TAG, "onCreateView:复用视图,子tab缓冲池:$cacheViewMap")
                if (constituentType != 0) {
                    hasConstituents = true
                    onRefreshIndexStub(cacheView, constituentType)
                } else {
                    val viewStub = cacheView.findViewById<ViewStub>(R.id.stub_stock)
                    if (viewStub != null && viewStub.parent != null) {
                        viewStub.inflate()
                    }
                }
                // Returning the cached view skips the base class's onCreateView entirely.
                viewsHolder = StockQuoteViews(cacheView)
                initPortViews(cacheView)
                return cacheView
            }
        }
        YXLog.d(TAG, "onCreateView:新建视图")
        // If the base class returns null, viewsHolder stays null and the fragment's later ?.
        // accesses do nothing.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            if (constituentType != 0) {
                hasConstituents = true
                onRefreshIndexStub(view, constituentType)
            } else {
                val viewStub = view.findViewById<ViewStub>(R.id.stub_stock)
                if (viewStub != null && viewStub.parent != null) {
                    viewStub.inflate()
                }
            }
            viewsHolder = StockQuoteViews(view)
            initPortViews(view)
        }
        return view
    }

    /**
     * Each id resolves either to its ViewStub, when not yet inflated, or to the inflated view,
     * which a reused layout may already hold. The matching holder field is filled, so later code
     * works in either case. For the cash-flow container and the no-permission layout, any non-stub
     * result, including null, is stored. The AppBar listener is added here and removed in
     * onDestroyView.
     */
    private fun initPortViews(cacheView: View?) {
        var viewStub: View? = cacheView?.findViewById(R.id.stock_cross_port)
        if (viewStub is ViewStub) {
            viewsHolder?.tradeStub = viewStub
        } else if (viewStub is CrossSuspendPortLayout) {
            viewsHolder?.portLayout = viewStub
        }
        viewStub = cacheView?.findViewById(R.id.stock_ext_view)
        if (viewStub is ViewStub) {
            viewsHolder?.detailStub = viewStub
        } else if (viewStub is StockExtraTipView) {
            viewsHolder?.extraTipView = viewStub
        }
        viewStub = cacheView?.findViewById(R.id.stock_ipo_progress)
        if (viewStub is ViewStub) {
            viewsHolder?.levelStub = viewStub
        } else if (viewStub is IpoProgressView) {
            viewsHolder?.ipoProgress = viewStub
        }
        viewStub = cacheView?.findViewById(R.id.stock_grey_progress)
        if (viewStub is ViewStub) {
            viewsHolder?.ipoStub = viewStub
        } else if (viewStub is GreyProgressView) {
            viewsHolder?.greyProgress = viewStub
        }
        viewStub = cacheView?.findViewById(R.id.view_stub_deal)
        if (viewStub is ViewStub) {
            viewsHolder?.timeStub = viewStub
        } else if (viewStub is StockDealView) {
            viewsHolder?.dealView = viewStub
        }
        viewStub = cacheView?.findViewById(R.id.view_stub_broker)
        if (viewStub is ViewStub) {
            viewsHolder?.warnStub = viewStub
        } else if (viewStub is BrokerView) {
            viewsHolder?.brokerView = viewStub
        }
        viewStub = cacheView?.findViewById(R.id.deep_layout)
        if (viewStub is ViewStub) {
            viewsHolder?.deepStub = viewStub
        } else if (viewStub is DeepLayout) {
            viewsHolder?.deepLayout = viewStub
        }
        viewStub = cacheView?.findViewById(R.id.container_cash_flow)
        if (viewStub is ViewStub) {
            viewsHolder?.cashFlowStub = viewStub
        } else {
            viewsHolder?.extraView = viewStub
        }
        viewStub = cacheView?.findViewById(R.id.stub_cas)
        if (viewStub is ViewStub) {
            viewsHolder?.newsStub = viewStub
        } else if (viewStub is StockCasView) {
            viewsHolder?.casView = viewStub
        }

        viewStub = cacheView?.findViewById(R.id.no_permission_layout)
        if (viewStub is ViewStub) {
            viewsHolder?.depthStub = viewStub
        } else {
            viewsHolder?.underlineView = viewStub
        }
        val appBarLayout: AppBarLayout? = cacheView?.findViewById(R.id.appbar_layout)
        offsetAppBar = appBarLayout
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
    }

    /**
     * A negative offset means the app bar is partly collapsed, and it forces refresh off directly
     * without touching the three flags; at zero the normal rule is recomputed. Example: -30
     * publishes false, while 0 publishes notifyRefreshEnableChanged's result.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        //appbarLayout偏移小于0时禁止刷新
        if (verticalOffset < 0) {
            //禁止刷新
            viewModel.refreshEnabledLiveData.value = false
        } else {
            //允许刷新
            notifyRefreshEnableChanged()
        }
    }

    /**
     * Setting ipoStub visible inflates it, and onGreyInflated assigns greyProgress, so the next
     * line and the two observe calls reach the view. The grey progress view is fed both the quote
     * and the IPO LiveData.
     */
    private fun updateIpoGrey(pageModel: PageModel) {
        viewsHolder?.ipoStub?.visibility = if (pageModel.greyBar) View.VISIBLE else View.GONE
        viewsHolder?.greyProgress?.visibility = if (pageModel.greyBar) View.VISIBLE else View.GONE
        if (pageModel.greyBar) {
            viewModel.getQuoteInfoLiveData(quoteType)
                .observe(viewLifecycleOwner, viewsHolder?.greyProgress!!.mQuoteInfoObserver)
            viewModel.ipoLiveData
                .observe(viewLifecycleOwner, viewsHolder?.greyProgress!!.mIpoInfoObserver)
        }
    }


    /**
     * Same flow for the IPO progress bar, which needs only the IPO LiveData.
     */
    private fun updateIpoBar(pageModel: PageModel) {
        viewsHolder?.levelStub?.visibility = if (pageModel.ipoBar) View.VISIBLE else View.GONE
        viewsHolder?.ipoProgress?.visibility = if (pageModel.ipoBar) View.VISIBLE else View.GONE
        if (pageModel.ipoBar) {
            viewModel.ipoLiveData
                .observe(viewLifecycleOwner, viewsHolder?.ipoProgress!!.mIpoInfoObserver)
        }
    }

    /**
     * Making timeStub visible inflates the deal view through initDealView's listener; its quote
     * observer is subscribed only if the view exposes one.
     */
    private fun updateDealView(pageModel: PageModel) {
        viewsHolder?.timeStub?.visibility = if (pageModel.dealGrade) View.VISIBLE else View.GONE
        if (pageModel.dealGrade) {
            viewsHolder?.dealView?.quoteInfoObserver?.also {
                viewModel.getQuoteInfoLiveData(quoteType).observe(viewLifecycleOwner, it)
            }
        }
    }

    /**
     * The broker view, inflated from warnStub, observes the quote LiveData itself.
     */
    private fun updateBroker(pageModel: PageModel) {
        viewsHolder?.warnStub?.visibility = if (pageModel.broker) View.VISIBLE else View.GONE
        if (pageModel.broker) {
            viewsHolder?.brokerView?.let {
                viewModel.getQuoteInfoLiveData(quoteType).observe(viewLifecycleOwner, it)
            }
        }
    }

    /**
     * A non-null baseFragment returns at once, so the analyze child fragment is added only while
     * none is set. Pages with constituents never get it. US stock options get
     * OptionAnalyzeFragment seeded with the current quote, which onResume's quote observer keeps
     * updated; other stocks get AnalyzeFragment. The commitNow call attaches it before this method
     * returns.
     */
    private fun onDeepRefresh(pageModel: PageModel) {
        if (baseFragment != null) {
            return
        }
        if (!hasConstituents && pageModel.showAnalyze) {
            baseFragment =
                if (viewModel.stock.isUSStockOpt) OptionAnalyzeFragment().apply {
                    quoteInfo = viewModel.getQuoteInfoLiveData(quoteType).value
                } else {
                    AnalyzeFragment()
                }
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_analyze, baseFragment!!)
                .commitNowAllowingStateLoss()
        }
    }


    /**
     * Runs on each DisplayChangeEvent. When an insight value is present, it shows and fills the
     * insight row or hides it according to StockTypeUtil.hasInsightBrief; with no value, it leaves
     * the row as it is.
     */
    internal fun updateInsight() {
        val instanceBrief = viewModel.stockInsightLiveData.value
        if (instanceBrief != null) {
            if (StockTypeUtil.hasInsightBrief(instanceBrief)) {
                viewsHolder?.extraTipView?.insightViewStub?.visibility = View.VISIBLE
                viewsHolder?.extraTipView?.insightBriefView?.parseData(instanceBrief)
            } else {
                viewsHolder?.extraTipView?.insightViewStub?.visibility = View.GONE
            }
        }
        viewModel.goldValueLiveData.value

    }

    private fun updateUsSelling(pageModel: PageModel) {
        // The same flags as cryptos' getShowTips: any related, event, gold-value, insight or
        // marquee section needs the extra tip view.
        if (pageModel.showRelatedStock || pageModel.showEventTip || pageModel.showGoldValue
            || pageModel.showInsightBrief || pageModel.showNewsMarquee) {
            // Showing detailStub inflates the tip view on first use; its quote observer is
            // attached only once the view holds the view model that initDetailViews sets.
            viewsHolder?.detailStub?.visibility = View.VISIBLE
            viewsHolder?.extraTipView?.visibility = View.VISIBLE
            val extraTipView = viewsHolder?.extraTipView
            val model = extraTipView?.viewModel
            if (model != null) {
                val data = model.getQuoteInfoLiveData(quoteType)
                data?.observe(viewLifecycleOwner, extraTipView.quoteObserver)
            }
        } else {
            viewsHolder?.detailStub?.visibility = View.GONE
            viewsHolder?.extraTipView?.visibility = View.GONE
        }
    }

    /**
     * Keeps the cash-flow child fragment under tag TAG_CASH in step with pageModel.cashFlow. The
     * stub is shown before the transaction so that a container with id container_cash_flow is in
     * place.
     */
    private fun updateRefreshTab(pageModel: PageModel) {
        viewsHolder?.cashFlowStub?.visibility =
            if (pageModel.cashFlow) View.VISIBLE else View.GONE
        viewsHolder?.extraView?.visibility =
            if (pageModel.cashFlow) View.VISIBLE else View.GONE
        val cashFragment = childFragmentManager.findFragmentByTag("TAG_CASH")
        if (pageModel.cashFlow) {
            //现金流
            if (cashFragment == null) {
                // The first time, a new StockCashFlowFragment is added; later shows reuse the
                // existing one.
                childFragmentManager.beginTransaction().replace(
                    R.id.container_cash_flow,
                    StockCashFlowFragment(),
                    "TAG_CASH"
                ).commitNowAllowingStateLoss()
            } else {
                childFragmentManager.beginTransaction().show(cashFragment)
                    .commitNowAllowingStateLoss()
            }
        } else if (!pageModel.cashFlow && cashFragment != null) {
            // Turning the flag off removes the fragment, so a later page model with cashFlow true
            // creates a fresh one.
            childFragmentManager.beginTransaction().remove(cashFragment)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Inflates the index stub if it is still present. constituentType 1 selects
     * ConstituentFragment and any other value selects PlateConstituentFragment, committed at once
     * into the constituents container.
     */
    private fun onRefreshIndexStub(cacheView: View, constituentType: Int) {
        val viewStub = cacheView.findViewById<ViewStub>(R.id.stub_index)
        var inflaterView: View? = null
        if (viewStub != null && viewStub.parent != null) {
            inflaterView = viewStub.inflate()
        }
        //板块不需要显示
        if (viewModel.stock.isPlate) {
            // Only a view inflated in this call is touched; in a reused view the index stub was
            // already inflated, so inflaterView stays null.
            inflaterView?.findViewById<View>(R.id.layoutStockQuote)?.visibility = View.GONE
        }
        childFragmentManager.beginTransaction().replace(
            R.id.fragment_container_constituents,
            if (constituentType == 1) ConstituentFragment() else PlateConstituentFragment()
        ).commitNowAllowingStateLoss()
    }

    /**
     * Removes the AppBar listener and sets every stub slot to GONE, which also hides views already
     * inflated from those stubs. It then removes the cash-flow fragment with an asynchronous
     * commit.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        offsetAppBar?.removeOnOffsetChangedListener(appBarOffsetListener)
        offsetAppBar = null
        viewsHolder?.detailStub?.visibility = View.GONE
        viewsHolder?.ipoStub?.visibility = View.GONE
        viewsHolder?.levelStub?.visibility = View.GONE
        viewsHolder?.tradeStub?.visibility = View.GONE
        viewsHolder?.cashFlowStub?.visibility = View.GONE
        viewsHolder?.depthStub?.visibility = View.GONE
        viewsHolder?.extraStub?.visibility = View.GONE
        val ft = childFragmentManager.beginTransaction()
        val cashFlowFragment: Fragment? = childFragmentManager.findFragmentByTag("TAG_CASH")
        if (cashFlowFragment != null) {
            ft.remove(cashFlowFragment)
        }
        ft.commitAllowingStateLoss()
    }

    /**
     * Shown only for US indexes, and hidden even there when highestUSIndexQuotePermission is 2 and
     * extendStatus has the bit with value 2. Example: permission 2 with extendStatus 2 hides it,
     * and permission 2 with extendStatus 0 shows it. Showing the stub inflates it through
     * onNoPermissionInflated.
     */
    internal fun updateNoPermissionLayout() {
        val declared = (SingleManager.getUserInfo().extendStatus and 2) == 2
        val show = StockTypeUtil.isUsIndex(viewModel.stock)
                && !(SingleManager.getUserInfo().highestUSIndexQuotePermission == 2 && declared)
        viewsHolder?.depthStub?.visibility =
            if (show) View.VISIBLE else View.GONE
        viewsHolder?.underlineView?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Forwards the pager's scroll state to the view model; the other two page callbacks do
     * nothing.
     */
    override fun onPageScrollStateChanged(state: Int) {
        viewModel.viewPagerState.value = state
    }

    /**
     * Undoes the view-level wiring of onResume. removeObservers drops every observer bound to the
     * view owner on these six LiveData, including those added by the page-model updates and
     * onViewCreated, so onResume must add back the ones still needed. With the scroll listener
     * cleared, scrolling no longer updates scrollOffsetY until the next resume.
     */
    override fun onPause() {
        super.onPause()
        viewsHolder?.scrollView?.setOnScrollListener(null)
        viewsHolder?.chartView?.onPause()
        viewsHolder?.extraTipView?.simpleHandicapLayout?.dispose()
        val owner = viewLifecycleOwner
        viewModel.getQuoteInfoLiveData(quoteType).removeObservers(owner)
        viewModel.quoteSourceLiveData.removeObservers(owner)
        viewModel.ahLiveData.removeObservers(owner)
        viewModel.adrLiveData.removeObservers(owner)
        viewModel.relatedQuoteLiveData.removeObservers(owner)
        viewModel.greyMarketsLiveData.removeObservers(owner)
        (mActivity as? StockDetailActivity)?.dismissTimeSharing()
        viewsHolder?.deepLayout?.onPause()
    }

    /**
     * Re-registers what onPause removed. Both bus subscriptions end at the next PAUSE, and section
     * observers are re-added only for views that are currently VISIBLE.
     */
    override fun onResume() {
        super.onResume()
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            KLineRefreshEvent::class.java,
            FragmentEvent.PAUSE
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<KLineRefreshEvent> {
                override fun accept(t: KLineRefreshEvent) {
                    // The event's type is passed to the chart's K-line refresh.
                    viewsHolder?.chartView?.onRefreshKLine(t.type)
                }
            })
        // Refresh events are handled only until the next pause.
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, RefreshEvent::class.java, FragmentEvent.PAUSE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<RefreshEvent> {
                override fun accept(t: RefreshEvent) {
                    onRefresh()
                }
            })
        viewsHolder?.scrollView?.setOnScrollListener(onFirstScrollListener)
        viewsHolder?.pankouView?.updateHeight()
        viewsHolder?.chartView?.changeChartView()
        viewsHolder?.chartView?.onResume()
        viewsHolder?.deepLayout?.onResume()

        val quoteInfoLi = viewModel.getQuoteInfoLiveData(quoteType)
        val extraTipView = viewsHolder?.extraTipView
        if (extraTipView != null) {
            quoteInfoLi.observe(viewLifecycleOwner, extraTipView.quoteObserver)
        }
        // Only a grey progress view that is already inflated is resubscribed here.
        viewsHolder?.greyProgress?.let { quoteInfoLi.observe(viewLifecycleOwner, it.mQuoteInfoObserver) }
        viewsHolder?.pankouView?.stockBasicView?.quoteInfoObserver?.let {
            quoteInfoLi.observe(
                viewLifecycleOwner,
                it
            )
            viewsHolder?.pankouView?.updateHeight(true)
        }
        viewsHolder?.pankouView?.quoteInfoObserver?.also { quoteInfoLi.observe(viewLifecycleOwner, it) }
        val owner = viewLifecycleOwner
        // One catch-all quote observer feeds the overlay, the CAS section, the chart's quote and
        // grey type, and the option analyze fragment. For US stocks, it also clears the account
        // guide when the user is not logged in.
        quoteInfoLi.observe(owner, Observer { quoteInfo: QuoteInfo? ->
            viewsHolder?.portLayout?.attachStock(quoteInfo)
            updateCas(
                quoteInfo!!
            )
            viewsHolder?.chartView?.setQuoteInfo(quoteInfo)
            viewsHolder?.chartView?.setGreyType(quoteInfo.greyMarket)
            (baseFragment as? OptionAnalyzeFragment)?.quoteInfo = quoteInfo
            //未登录清除账户提示
            if (StockTypeUtil.isUsStock(quoteInfo) && !SingleManager.getUserInfo().isLogin) {
                viewsHolder?.accountGuide?.clear()
            }
        })

        viewsHolder?.chartView?.mQuoteInfoObserver?.let {
            viewModel.quoteSourceLiveData.observe(viewLifecycleOwner, it)
        }

        // ahObserver is re-added whenever the tip view exists, even if the AH row is hidden.
        viewsHolder?.extraTipView?.let { viewModel.ahLiveData.observe(viewLifecycleOwner, it.ahObserver) }
        val adrLiveData = viewModel.adrLiveData
        viewsHolder?.extraTipView?.adrObserver?.let { adrLiveData.observe(viewLifecycleOwner, it) }
        viewsHolder?.pankouView?.adrObserver?.let { adrLiveData.observe(viewLifecycleOwner, it) }
        viewsHolder?.extraTipView?.stockRelatedView?.also {
            if (it.visibility == View.VISIBLE) {
                viewModel.relatedQuoteLiveData
                    .observe(viewLifecycleOwner, it.relatedQuoteObserver)
            }
        }
        viewsHolder?.deepLayout?.also {
            if (it.visibility == View.VISIBLE) {
                viewModel.getQuoteInfoLiveData(quoteType)
                    .observe(viewLifecycleOwner, it)
            }
        }
        viewsHolder?.brokerView?.also {
            if (it.visibility == View.VISIBLE) {
                viewModel.getQuoteInfoLiveData(quoteType)
                    .observe(viewLifecycleOwner, it)
            }
        }
        viewsHolder?.dealView?.also {
            if (it.visibility == View.VISIBLE) {
                val observer = it.quoteInfoObserver
                if (observer != null) {
                    viewModel.getQuoteInfoLiveData(quoteType).observe(viewLifecycleOwner, observer)
                }
            }
        }
        val observer = viewsHolder?.pankouView?.currencyRatioObserver
        if (observer != null) {
            viewModel.currencyRatioLiveData.observe(viewLifecycleOwner, observer)
        }
        // This is observed with the view owner, so onPause removes it. When the new
        // grey type does not contain all bits of the current quoteType, the fragment switches to
        // it and reloads the chart.
        viewModel.greyMarketsLiveData
            .observe(
                viewLifecycleOwner,
                Observer { greyType: Int? ->
                    if ((greyType!! and quoteType) != quoteType) {
                        // Example: quoteType 1 with greyType 3 gives 3 and 1 = 1, so nothing
                        // changes; greyType 2 gives 0, so quoteType becomes 2 and the chart
                        // resumes with it.
                        quoteType = greyType
                        viewsHolder?.chartView?.setGreyType(greyType)
                        viewsHolder?.chartView?.onResume()
                    }
                }
            )
        viewModel.refreshQuoteLevel()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Inflate listeners are installed before pageModelLiveData is observed, so any stub that a
     * page model shows is captured in viewsHolder when it inflates. The method then subscribes
     * views already inflated in a reused layout, listens for display changes and starts the data
     * requests.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBasicViews()
        initDetailViews()
        initChartView()
        initCasView()
        initGreyProgress()
        initIpoView()
        initCashFlowView()
        initOverlayStock()
        initDealView()
        initBrokerView()
        initNoPermissionLayout()
        val levelLiveData = viewModel.levelLiveData
        viewsHolder?.chartView?.mLevelObserver?.let {
            levelLiveData.observe(viewLifecycleOwner, it)
        }
        viewModel.loadQuoteInfo()
        viewModel.pageModelLiveData
            .observe(viewLifecycleOwner, pageModelObserver)
        val ipoLiveData = viewModel.ipoLiveData
        // These cover progress views already inflated in a reused layout; views inflated later are
        // subscribed by updateIpoGrey and updateIpoBar.
        if (viewsHolder?.greyProgress != null) {
            ipoLiveData.observe(viewLifecycleOwner, viewsHolder?.greyProgress!!.mIpoInfoObserver)
        }
        if (viewsHolder?.ipoProgress != null) {
            ipoLiveData.observe(viewLifecycleOwner, viewsHolder?.ipoProgress!!.mIpoInfoObserver)
        }
        viewsHolder?.extraTipView?.goldValueView?.also {
            viewModel.goldValueLiveData.observe(viewLifecycleOwner, it.goldValueObserver)
        }
        // Event and marquee views are subscribed here only while visible, whereas the gold and
        // insight views are subscribed whenever they exist.
        viewsHolder?.extraTipView?.stockEventView?.also {
            if (it.visibility == View.VISIBLE) {
                viewModel.eventTipLiveData.observe(viewLifecycleOwner, it)
            }
        }
        viewsHolder?.extraTipView?.stockNewsView?.also {
            if (it.visibility == View.VISIBLE) {
                viewModel.stockMarqueeNewsLiveData.observe(viewLifecycleOwner, it)
            }
        }
        viewsHolder?.extraTipView?.insightBriefView?.also {
            it.viewModel?.stockInsightLiveData?.observe(viewLifecycleOwner, it)
        }

        // Display change events use the default lifecycle end.
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, DisplayChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<DisplayChangeEvent>() {
                // Each display change re-evaluates the insight row.
                override fun onNext(displayChange: DisplayChangeEvent) {
                    super.onNext(displayChange)
                    updateInsight()
                }
            })
        viewModel.fetchData()
        viewModel.fetchExtraData()
    }

    /**
     * On becoming visible, this recomputes the no-permission layout and, except for US indexes,
     * refreshes the account guide for the stock's market and code.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            updateNoPermissionLayout()
            if (!StockTypeUtil.isUsIndex(viewModel.stock)) {
                viewsHolder?.accountGuide?.refresh(viewModel.stock.market, viewModel.stock.code)
            }
        }
    }

    /**
     * Triggered by RefreshEvent while the fragment is resumed; the depth layout is refreshed by
     * calling its onResume again.
     */
    internal fun onRefresh() {
        viewsHolder?.chartView?.refreshChartsData()
        viewsHolder?.extraTipView?.simpleHandicapLayout?.refreshData()
        viewsHolder?.deepLayout?.onResume()
    }

    companion object {
        /**
         * CONSTITUENT_TYPE is read by onCreateView, where 0 means no constituents; a null greyType
         * is stored as 1 under key_grey_type.
         */
        fun newInstance(greyType: Int?, constituentType: Int): StockQuoteFragment {
            val args = Bundle()
            args.putInt("key_grey_type", greyType ?: 1)
            args.putInt("CONSTITUENT_TYPE", constituentType)
            val fragment = StockQuoteFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
