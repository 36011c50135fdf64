/*
 * Shows the quote page for one stock: a pull-to-refresh scroll area holding a chart, a handicap
 * and optional panels in view stubs, plus a bottom sheet of tabbed child views and a bottom bar.
 * Each stub's binding is created only in that stub's inflate listener, so most panel fields stay
 * null until the page model makes the stub visible. The view model drives the page through
 * LiveData. The page model observer decides which stubs, tabs and tips show, and onResume
 * reattaches the quote, chart and chip observers that onPause removes together with the scroll and
 * label listeners. Pull-to-refresh is gated by scroll offset, crosshair drags and tick refreshes.
 * The bottom sheet's state switches the bottom bar, the activity's sensor and the navigation bar
 * color.
 */
package com.fentalor.stock.cryptos

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentStockQuoteCryptosBinding
import com.fentalor.stock.databinding.IncludeStockChipCryptosBinding
import com.fentalor.stock.databinding.LayoutStockBottomCryptosBinding
import com.fentalor.stock.databinding.LayoutStockBrokerBinding
import com.fentalor.stock.databinding.LayoutStockCrossBinding
import com.fentalor.stock.databinding.LayoutStockDealCryptosBinding
import com.fentalor.stock.databinding.LayoutStockDeepBinding
import com.fentalor.stock.databinding.LayoutStockQuoteLabelsExpandBinding
import com.fentalor.stock.databinding.LayoutStockQuoteNoPermissionBinding
import com.fentalor.stock.databinding.LayoutViewExtBinding
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.module.quote.stockquote.ChipDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockCashFlowFragment
import com.fentalor.stock.module.update.view.PermissionKickActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.jakewharton.rxbinding4.view.clicks
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

import event.DataRefreshEvent
import event.ChartChangedEvent

import com.trello.rxlifecycle4.android.FragmentEvent

class StockDetailQuoteFragment : BaseBindModelFragment<FragmentStockQuoteCryptosBinding, StockDetailViewModel>(),
    IDetailView, ViewPager.OnPageChangeListener {
    /**
     * Shows or hides a red badge on the tab whose type is 1200, found by its index in the
     * adapter's current fragment list. If there is no such tab, indexOf gives -1, getTabAt returns
     * null and nothing changes. The observed Boolean is used directly as the badge visibility.
     */
    private val discussDotObserver = Observer<Boolean> { t ->
        mViewBinding?.bottomSheet?.tabLayout?.let {
            it.getTabAt(stockTabAdapter.fragments.map { e -> e.type }
                .indexOf(1200))?.apply {
                this.orCreateBadge?.apply {
                    badgeGravity = BadgeDrawable.TOP_END
                    backgroundColor = Color.RED
                    isVisible = t
                }
            }
        }
    }

    /**
     * Set the first time the sheet reaches STATE_EXPANDED and cleared on collapse. This way the
     * activity's flipper moves forward once per expansion and moves back only if it moved forward.
     */
    private var realExpand: Boolean = false

    /**
     * Last vertical scroll position of the nested scroll view; refresh is allowed only while this
     * is zero or less.
     */
    private var barOffset: Int = 0
    /**
     * True while the chart reports a refresh that is not full, as set by the chart's refresh
     * callback.
     */
    private var tickRefreshing: Boolean = false
    /**
     * True while a crosshair node is present on the K-line or time-sharing chart.
     */
    private var chartMoving: Boolean = false

    /**
     * Records the offset for the refresh gate, then forwards the same scroll event to the title
     * view of CryptoDetailActivity. It is registered in onResume and cleared in onPause, so
     * scrolling while paused is not tracked.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        barOffset = scrollY
        notifyRefreshEnableChanged()

        val activity = mActivity
        if (activity is CryptoDetailActivity) {
            activity.stockTitle?.scrollListener?.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    /**
     * Created in initBottomView from the bottom sheet root. Until then it is null, so every use
     * goes through a safe call.
     */
    private var bottomSheetBehavior: ViewPagerBottomSheetBehavior<View>? = null
    /**
     * Starts with the navigation bar in the dialog background color to match the collapsed state,
     * then wires the bottom bar stub, the sheet callback, and the tab layout with its view pager.
     */
    private fun initBottomView() {
        UIUtil.setNavigationBarColor(mActivity, ColorUtils2.getColor(R.color.dialogBackground))
        // The bottom bar binding appears only when this stub inflates, which happens when
        // updateBottomView first makes it visible; the bar is then handed the view model.
        mViewBinding.barBottomViewStub.setOnInflateListener { stub, inflated ->
            bottomBinding = LayoutStockBottomCryptosBinding.bind(inflated)
            bottomBinding?.stockBarBottom?.updateViewModel(mViewModel)
        }

        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(mViewBinding.bottomSheet.root)
        // Ignoring the gesture inset keeps the peek height from being raised by the system gesture
        // area at the bottom of the screen.
        bottomSheetBehavior?.setGestureInsetBottomIgnored(true)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                YXLog.d(TAG, "ViewPagerBottomSheetBehavior===>onStateChanged:$newState")
                // Any state other than collapsed (dragging, settling, expanded, hidden) hides the
                // bottom bar by sliding it down by its own height and then setting GONE. Only a
                // collapse brings it back.
                if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomBinding?.root?.apply {
                        if (visibility == View.VISIBLE) {
                            animate()
                                .translationY(height.toFloat())
                                .withEndAction { visibility = View.GONE }
                                .start()
                        }
                    }
                    // The flipper advances only on the first full expansion since the last
                    // collapse, not on the dragging or settling states that come before it.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED && !realExpand) {
                        realExpand = true
                        (mActivity as? CryptoDetailActivity)?.flipperNext()

                    }
                    (mActivity as? CryptoDetailActivity)?.disableSensor()
                    // While the sheet is open, the sensor is off and the navigation bar uses the
                    // foreground color.
                    UIUtil.setNavigationBarColor(mActivity, ColorUtils2.getColor(R.color.colorForeground))

                } else {
                    bottomBinding?.root?.apply {
                        // The GONE check stops repeated collapse callbacks from restarting the
                        // show animation. Visibility is restored at the start so the 50 ms slide
                        // back to translation 0 can be seen.
                        if (visibility == View.GONE) {
                            animate()
                                .translationY(0f)
                                .setDuration(50L)
                                .withStartAction {
                                    visibility = View.VISIBLE
                                }
                                .start()
                        }
                    }
                    // Flips back only if this expansion flipped forward, which keeps flipperNext
                    // and flipperPrevious paired.
                    if (realExpand) {
                        (mActivity as? CryptoDetailActivity)?.flipperPrevious()

                    }
                    realExpand = false
                    (mActivity as? CryptoDetailActivity)?.enableSensor()
                    UIUtil.setNavigationBarColor(mActivity, ColorUtils2.getColor(R.color.dialogBackground))
                }
            }
        })

        mViewBinding.bottomSheet.apply {
            // setupWithViewPager builds the tabs from the pager's adapter, so the tabs follow
            // stockTabAdapter once onInflateFinished sets it on the pager.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(tabSelectListener)
            BottomSheetUtils.setupViewPager(viewPager)
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Selecting a page, by swipe or tab tap, forces the sheet fully open. The
                    // divider is hidden only on the page whose tab type is 100; when no tab has
                    // that type, indexOf is -1 and the divider stays visible.
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    tabSelectListener.onTabSelected(mViewBinding.bottomSheet.tabLayout.getTabAt(position))
                    divider.visibility = if (position == stockTabAdapter.fragments.map { it.type }
                            .indexOf(100)) View.INVISIBLE else View.VISIBLE
                }

            })
        }
    }

    /**
     * Toggles the labels panel once it is inflated. Before that, labelsBinding is null, so the
     * stub is made visible instead, which inflates it. Its listener in initStockLabels then
     * creates labelsBinding, so later clicks toggle.
     */
    private val stockLabelsClickListener = View.OnClickListener {
        labelsBinding?.apply {
            root.visibility = if (this.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        } ?: run {
            mViewBinding.containerLabels.visibility = View.VISIBLE
        }
    }

    /**
     * Reselecting the current tab expands the sheet, so tapping the active tab opens a collapsed
     * sheet; selection and unselection do nothing here.
     */
    private val tabSelectListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
        }
    }


    /**
     * Creates the broker and depth bindings when their stubs inflate. The depth root observes the
     * fragment's lifecycle, and the depth layout gets 16 dp horizontal padding and the current
     * stock.
     */
    private fun initBrokerView() {
        mViewBinding.apply {
            viewStubBroker.setOnInflateListener { stub, inflated ->
                brokerBinding = LayoutStockBrokerBinding.bind(inflated)
            }
            deepLayout.setOnInflateListener { stub, inflated ->
                deepBinding = LayoutStockDeepBinding.bind(inflated)
                lifecycle.addObserver(deepBinding!!.root)
                deepBinding?.deepLayout?.apply {
                    this.setPadding(DensityUtils.dp(16f), 0, DensityUtils.dp(16f), 0)
                    attachStock(mViewModel.stock)
                }
            }
        }
    }

    private fun initChartView() {
        // On each successful quote source result, the chart re-attaches and reloads its K-line
        // only when isStockChange reports a different stock. A null or failed result, or one
        // without a stock, leaves the chart as it is.
        mViewModel.quoteSourceLiveData.observe(viewLifecycleOwner) { t ->
            if (t != null && t.isSuccess) {
                val stock = t.data?.stock ?: return@observe
                if (mViewBinding.stockChartView.isStockChange(stock)) {
                    mViewBinding.stockChartView.attachStock(stock)
                    mViewBinding.stockChartView.onRefreshKLine()
                }
            }
        }
        // First K-line load, called with false; the callbacks that follow feed the refresh gate.
        mViewBinding.stockChartView.onRefreshKLine(false)
        mViewBinding.stockChartView.setCrossCallBack(crossCallBack)
        // The chart passes isFull. A partial refresh counts as tickRefreshing and blocks
        // pull-to-refresh until a full one is reported.
        mViewBinding.stockChartView.setRefreshCallback { isFull ->
            YXLog.d(TAG, "addOnOffsetChangedListener:tickRefreshing=$isFull")
            tickRefreshing = !isFull
            notifyRefreshEnableChanged()
        }
        mViewBinding.stockChartView.setOnTimeShareCallback { openPrice, closePrice, color -> }

        // crossCallBack inflates this stub by making crossInfoView visible on the first crosshair
        // drag. The quote and strategy observers are first attached here and attached again in
        // each onResume.
        mViewBinding.crossInfoView.setOnInflateListener { stub, inflated ->
            crossBinding = LayoutStockCrossBinding.bind(inflated)
            crossBinding?.crossInfoView?.run {
                mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner, quoteInfoObserver)
            }
            crossBinding?.crossInfoView?.stockKInfoView?.run {
                mViewModel.kStrategyLiveData.observe(viewLifecycleOwner, strategyObserver)
            }
        }
    }


    /**
     * The deal panel root observes the fragment lifecycle and takes the view model directly. Its
     * quote observer is added by updateDealGrade and onResume.
     */
    private fun initDealView() {
        mViewBinding.viewStubDeal.setOnInflateListener { stub, inflated ->
            dealBinding = LayoutStockDealCryptosBinding.bind(inflated)
            lifecycle.addObserver(dealBinding!!.root)
            dealBinding?.root?.viewModel = mViewModel
        }
    }

    /**
     * Chip data is observed only from inflation on, because chipObserver writes into chipBinding.
     */
    private fun initDistribution() {
        mViewBinding.apply {
            stubChip.setOnInflateListener { stub, inflated ->
                chipBinding = IncludeStockChipCryptosBinding.bind(inflated)
                chipBinding?.root?.viewModel = mViewModel
                mViewModel.chipLiveData.observe(viewLifecycleOwner, chipObserver)
            }
        }
    }

    /**
     * Many update methods read extBinding through safe calls, so they do nothing to the extra tips
     * until this stub has inflated.
     */
    private fun initExtView() {
        mViewBinding.stockExtView.setOnInflateListener { stub, inflated ->
            extBinding = LayoutViewExtBinding.bind(inflated)
        }
    }

    private fun initHandicapView() {
        mViewBinding.stockInfoView.viewModel = mViewModel
    }

    /**
     * The login button inside the guide opens LoginActivity; updateLoginGuide decides when the
     * guide shows.
     */
    private fun initLoginGuideLayout() {
        mViewBinding.apply {
            noLoginLayout.setOnInflateListener { stub, inflated ->

                inflated.findViewById<TextView>(R.id.tv_login).setOnClickListener {
                    LoginActivity.start(mActivity)
                }
            }
        }
    }


    private fun initNoPermissionLayout() {
        mViewBinding.apply {
            noPermissionLayout.setOnInflateListener { stub, inflated ->
                noPermissionBinding = LayoutStockQuoteNoPermissionBinding.bind(inflated)
                // A logged-in user who has not confirmed the quote statement sees declaration tip
                // and button text; in every other case the layout keeps its own text.
                if (!SingleManager.getUserInfo().isConfirmQuoteStatement && SingleManager.getUserInfo().isLogin) {
                    noPermissionBinding?.tipsTv?.text = ColorUtils2.getString(R.string.quote_declare_tips)
                    noPermissionBinding?.btnTv?.text = ColorUtils2.getString(R.string.quote_declare)
                }
                // An empty click listener makes the background clickable, so it consumes taps
                // instead of passing them to views beneath.
                noPermissionBinding?.bgIv?.setOnClickListener {
                }
                // throttleFirst passes the first click and drops the rest for 500 ms, so a quick
                // double tap runs the handler once.
                noPermissionBinding?.btnTv?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)
                    ?.subscribe(StockDetailQuoteFragmentInitNoPermissionLayoutClosure1x2(this@StockDetailQuoteFragment))

            }
        }
    }

    private fun initSrlRefresh() {
        // A pull refetches view model data and reloads the chart, handicap and depth. The spinner
        // stops when loadingObserver sees loading become false.
        mViewBinding.refreshLayout.setOnRefreshListener {
            mViewModel.fetchData()

            onRefresh()
        }
        mViewModel.refreshEnabledLiveData.observe(viewLifecycleOwner) {
            // notifyRefreshEnableChanged always posts a non-null Boolean, and this !! depends on
            // that.
            mViewBinding.refreshLayout.setEnableRefresh(it!!)
        }
    }

    /**
     * After inflation, throttled taps on the panel root go to a closure object. The list gets a
     * vertical linear layout and an item decoration, and a SlimAdapter binds each label's icon,
     * title and description.
     */
    private fun initStockLabels() {
        mViewBinding.apply {
            containerLabels.setOnInflateListener { stub, inflated ->
                labelsBinding = LayoutStockQuoteLabelsExpandBinding.bind(inflated)
                labelsBinding?.root?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)
                    ?.subscribe(StockDetailQuoteFragmentInitStockLabelsClosure1x1(this@StockDetailQuoteFragment))
                labelsBinding?.stockLabelsRv?.layoutManager = LinearLayoutManager(requireContext())
                labelsBinding?.stockLabelsRv?.addItemDecoration(StockDetailQuoteFragmentInitStockLabelsClosure1x2())
                labelsAdapter = SlimAdapter.create()
                    .register(R.layout.item_stock_detail_labels_expand, BaseDetailViewModel.DetailLabelItem::class.java) { item, injector ->
                        injector.image(R.id.icon_iv, item.icon)
                        injector.text(R.id.title_tv, item.title)
                        injector.text(R.id.desc_tv, item.desc)
                        // The clickable icon shows only when the item carries a jumpRunnable; the
                        // throttled item click is passed to a closure built from that item.
                        if (item.jumpRunnable == null) {
                            injector.gone(R.id.clickable_iv)
                        } else {
                            injector.visible(R.id.clickable_iv)
                        }
                        injector.itemView().clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(StockDetailQuoteFragmentInitStockLabelsClosure1x3x1(item))
                    }
                    .attachTo(labelsBinding?.stockLabelsRv)
                // The label list is observed with the fragment itself as owner, not
                // viewLifecycleOwner, so this observer is tied to the fragment's lifecycle rather
                // than the view's.
                mViewModel.labelsLiveData.observe(
                    this@StockDetailQuoteFragment,
                    Observer(StockDetailQuoteFragmentInitStockLabelsClosure1x4(this@StockDetailQuoteFragment))
                )
            }
        }
    }

    /**
     * Lazy, so it is built with the activity as context only when the first tab layouts are
     * needed.
     */
    private val asyncLayoutInflater: AsyncLayoutInflater by lazy {
        AsyncLayoutInflater(mActivity)
    }
    /**
     * Inflates each tab type's layout off the main thread, skipping types already in the cache,
     * and uses the pager only for layout params. Each result arrives in onInflateFinished on its
     * own; for tabs 100 and 1200 with 100 cached, only 1200 is inflated.
     */
    private fun asyncLayouts(tabList: List<Int>) {
        tabList.filter {
            !viewCache.viewCacheMap.containsKey(it)
        }.forEach {
            asyncLayoutInflater.inflate(processLayoutId(it), mViewBinding.bottomSheet.viewPager,
                AsyncLayoutInflater.OnInflateFinishedListener { view, resid, parent ->
                    onInflateFinished(it, view)
                })
        }
    }

    /**
     * Ends the pull-to-refresh animation once loading finishes; a true value is ignored.
     */
    private val loadingObserver = Observer<Boolean> { loading ->
        if (!loading) mViewBinding.refreshLayout.finishRefresh()
    }

    private fun onInflateFinished(type: Int, child: View) {
        YXLog.d(TAG, "onInflateFinished;type=$type")
        // Async results can arrive after the fragment has saved state or is leaving. Those are
        // dropped, so the view is not cached and its tab is not marked inflated.
        if (!isAdded || isStateSaved || isDetached || isRemoving) {
            return
        }
        // Caches the view by tab type and marks the matching tab inflated so the adapter can show
        // it.
        viewCache.viewCacheMap[type] = child
        stockTabAdapter.fragments.find { it.type == type }?.apply {
            inflated = true
        }

        // The first finished layout sets the adapter. The start page comes from KEY_TAB_INDEX, and
        // any index above 0 also opens the sheet. With 2 the pager moves to page 2 and expands;
        // with 0 or no arguments it stays on page 0, collapsed. Later layouts only notify the
        // adapter.
        if (mViewBinding.bottomSheet.viewPager.adapter == null) {
            mViewBinding.bottomSheet.viewPager.adapter = stockTabAdapter
            val tabIndex = this@StockDetailQuoteFragment.arguments?.getInt(KEY_TAB_INDEX, 0) ?: 0
            if (tabIndex > 0) {
                mViewBinding.bottomSheet.viewPager.currentItem = tabIndex
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            stockTabAdapter.notifyDataSetChanged()
        }
    }

    private fun notifyRefreshEnableChanged() {
        // Pull-to-refresh is allowed only when all three hold: page scrolled to the top, no
        // crosshair being dragged on the chart, and the chart not partway through a tick refresh.
        // Each of those three inputs calls back here when it changes.
        mViewModel.refreshEnabledLiveData.value = barOffset <= 0 && !chartMoving && !tickRefreshing
    }

    /**
     * Shared by pull-to-refresh and DataRefreshEvent. The handicap and depth parts are skipped
     * through safe calls until their stubs inflate, and the depth layout is refreshed by calling
     * its onResume.
     */
    private fun onRefresh() {
        mViewBinding.stockChartView.refreshChartsData()
        extBinding?.extraTip?.simpleHandicapLayout?.refreshData()
        deepBinding?.deepLayout?.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_stock_quote
    }

    /**
     * These methods mostly register stub inflate listeners and observers; the bindings they fill
     * stay null until page model updates make the stubs visible.
     */
    override fun initBaseView(view: View?) {
        super.initBaseView(view)

        initSrlRefresh()

        initChartView()

        initHandicapView()

        initExtView()

        initDealView()

        initBrokerView()

        initDistribution()

        initBottomView()

        initStockLabels()

        initNoPermissionLayout()

        initLoginGuideLayout()

    }

    /**
     * Reads the bottom bar's visibility, which the sheet callback sets to GONE in any state other
     * than collapsed. With no bottom bar inflated it reports true.
     */
    val isBottomSheetCollapsed: Boolean
        get() = bottomBinding?.root?.let { it.visibility == View.VISIBLE } ?: true

    /**
     * Null until the labels stub inflates; stockLabelsClickListener uses that null to choose
     * between inflating and toggling.
     */
    internal var labelsBinding: LayoutStockQuoteLabelsExpandBinding? = null

    internal var labelsAdapter: SlimAdapter? = null

    /**
     * Starts with no tabs. updateChildTabs replaces its list with one entry per tab type, and
     * onInflateFinished sets it on the pager only after the first tab layout is ready.
     */
    private val stockTabAdapter: StockTabAdapter by lazy {
        StockTabAdapter(childFragmentManager, mViewModel.stock, emptyList())
    }

    /**
     * Each binding from here down is assigned only in its stub's inflate listener, so a null means
     * that stub has not been shown yet.
     */
    private var bottomBinding: LayoutStockBottomCryptosBinding? = null

    private var brokerBinding: LayoutStockBrokerBinding? = null

    private var chipBinding: IncludeStockChipCryptosBinding? = null

    private var extBinding: LayoutViewExtBinding? = null

    private var deepBinding: LayoutStockDeepBinding? = null

    private var dealBinding: LayoutStockDealCryptosBinding? = null

    private var crossBinding: LayoutStockCrossBinding? = null

    private var noPermissionBinding: LayoutStockQuoteNoPermissionBinding? = null

    /**
     * A node means a crosshair is on the chart: the info panel is shown, inflating its stub the
     * first time, and then filled. A null node hides the panel. Both paths update chartMoving and
     * recheck the refresh gate.
     */
    private val crossCallBack = object : BaseChartsLayout.CrossCallBack {
        override fun onCrossKlineMoved(node: KLineNode?, visibility: Int) {
            if (node == null) {
                YXLog.d(TAG, "onCrossKlineMoved:chartMoving=false")
                chartMoving = false
                mViewBinding?.crossInfoView?.visibility = View.GONE
            } else {
                YXLog.d(TAG, "onCrossKlineMoved:chartMoving=true")
                chartMoving = true
                mViewBinding?.crossInfoView?.visibility = View.VISIBLE
                // Making a ViewStub visible inflates it at once, so on the first drag the inflate
                // listener has already set crossBinding before this line runs.
                crossBinding?.crossInfoView?.setCrossKlineData(node, visibility)
            }
            notifyRefreshEnableChanged()
        }

        // Same handling as the K-line case, for time-sharing nodes.
        override fun onCrossTimeMoved(node: TimeSharingNode?, visibility: Int) {
            chartMoving = node != null
            if (node == null) {
                mViewBinding?.crossInfoView?.visibility = View.GONE
            } else {
                mViewBinding?.crossInfoView?.visibility = View.VISIBLE
                crossBinding?.crossInfoView?.setCrossTimeSharingData(node, visibility)
            }
            notifyRefreshEnableChanged()
        }
    }

    /**
     * Only tracks whether a crosshair is present for the refresh gate, without touching the info
     * panel.
     */
    private val simpleCrossCallBack = object : BaseChartsLayout.CrossCallBack {
        override fun onCrossKlineMoved(node: KLineNode?, visibility: Int) {
            chartMoving = node != null
            notifyRefreshEnableChanged()
        }

        override fun onCrossTimeMoved(node: TimeSharingNode?, visibility: Int) {
            chartMoving = node != null
            notifyRefreshEnableChanged()
        }
    }

    /**
     * Undoes onResume: the scroll and label listeners are cleared and the chart is paused.
     * removeObservers drops every observer the view lifecycle owner holds on these LiveData,
     * including ones added in initChartView and the update methods. Then the view model's dispose
     * runs.
     */
    override fun onPause() {
        super.onPause()
        // The typed null cast selects NestedScrollView's own listener overload instead of the one
        // inherited from View.
        mViewBinding.nestedScrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        mViewBinding.stockFoundationView.setOnLabelsClickListener(null)
        mViewBinding.stockChartView.onPause()

        val owner: LifecycleOwner = viewLifecycleOwner
        mViewModel.run {
            quoteInfoLiveData.removeObservers(owner)
            quoteSourceLiveData.removeObservers(owner)
            ahLiveData.removeObservers(owner)
            adrLiveData.removeObservers(owner)
            relatedQuoteLiveData.removeObservers(owner)
            warrantSignalLiveData.removeObservers(owner)
            optionTotalLiveData.removeObservers(owner)

            dispose()
        }
    }

    /**
     * Rebuilds the wiring for each resume: bus subscriptions that end at PAUSE, the listeners, the
     * chart, a data fetch, and quote observers for each panel whose binding already exists.
     */
    override fun onResume() {
        super.onResume()

        // A chart change event reloads the K-line at the chart's current tsIndex on the main
        // thread.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, ChartChangedEvent::class.java, FragmentEvent.PAUSE).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ChartChangedEvent> {
                mViewBinding.stockChartView.run {
                    onRefreshKLine(tsIndex)
                }
            })
        // A DataRefreshEvent reloads chart, handicap and depth data without fetching from the view
        // model; like the one above it ends at PAUSE and is made again here.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, DataRefreshEvent::class.java, FragmentEvent.PAUSE).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<DataRefreshEvent> {
                onRefresh()
            })

        mViewBinding.nestedScrollView.setOnScrollChangeListener(scrollListener)
        mViewBinding.stockFoundationView.setOnLabelsClickListener(stockLabelsClickListener)

        mViewBinding.stockChartView.changeChartView()
        mViewBinding.stockChartView.onResume()
        // Fetching on every resume means that returning to the page reloads its data.
        mViewModel.fetchData()

        val owner: LifecycleOwner = viewLifecycleOwner
        mViewModel.run {
            // Observers are added only for panels already inflated. A panel inflated later gets
            // its observer from its update method or its inflate listener.
            extBinding?.extraTip?.let {
                quoteInfoLiveData.observe(owner, it.quoteObserver)
            }
            crossBinding?.crossInfoView?.let {
                quoteInfoLiveData.observe(owner, it.quoteInfoObserver)
            }
            quoteInfoLiveData.observe(owner, mViewBinding.stockFoundationView.quoteInfoObserver)
            quoteInfoLiveData.observe(owner, mViewBinding.stockInfoView.quoteInfoObserver)

            quoteSourceLiveData.observe(owner, mViewBinding.stockChartView.mQuoteInfoObserver)
            extBinding?.extraTip?.let {
                ahLiveData.observe(owner, it.ahObserver)
            }
            extBinding?.extraTip?.adrObserver?.run {
                adrLiveData.observe(owner, this)
            }
            mViewBinding?.stockInfoView?.adrObserver?.run {
                adrLiveData.observe(owner, this)
            }

            // Related quotes are observed only while the related view is visible.
            extBinding?.extraTip?.stockRelatedView?.apply {
                if (this.visibility == View.VISIBLE) {
                    relatedQuoteLiveData.observe(owner, relatedQuoteObserver)
                }
            }

            // The deal and broker observers follow their stubs' visibility, which updateDealGrade
            // and updateBroker set from the page model.
            if (mViewBinding.viewStubDeal.visibility == View.VISIBLE) {
                dealBinding?.root?.quoteInfoObserver?.run {
                    quoteInfoLiveData.observe(owner, this)
                }
            }

            if (mViewBinding.viewStubBroker.visibility == View.VISIBLE) {
                brokerBinding?.root?.run {
                    mViewModel.quoteInfoLiveData.observe(owner, this)
                }
            }

            crossBinding?.crossInfoView?.stockKInfoView?.run {
                kStrategyLiveData.observe(owner, strategyObserver)
            }
            // Quote permission 0 for the stock's market shows the level guide on the chip view,
            // and any other level dismisses it; updateDistribution applies the same rule on each
            // page model.
            chipBinding?.let {
                if (SingleManager.getUserInfo().getQuotePermission(mViewModel.stock.market) == 0) {
                    it.root.showLevelGuide()
                } else {
                    it.root.dismissLevelGuide()
                }
                mViewModel.chipLiveData.observe(owner, chipObserver)
            }

            bottomBinding?.stockBarBottom?.updateViewModel(this)
        }
    }

    /**
     * None of the LiveData observed here is cleared in onPause, so these observers last for the
     * whole view lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val owner: LifecycleOwner = viewLifecycleOwner

        mViewModel.run {
            levelLiveData.observe(owner, mViewBinding.stockChartView.mLevelObserver)
            // Every level change also reloads quote info and chip data.
            levelLiveData.observe(owner) {
                mViewModel.loadQuoteInfo()
                mViewModel.loadChip()
            }

            pageModelLiveData.observe(owner, pageModelObserver)
            // These run only if the extra tip stub has already inflated. Otherwise updateEvent and
            // updateNews add the event and news observers when a page model arrives.
            extBinding?.extraTip?.stockEventView?.let {
                if (it.visibility == View.VISIBLE) {
                    eventTipLiveData.observe(owner, it)
                }
            }
            extBinding?.extraTip?.stockNewsView?.let {
                if (it.visibility == View.VISIBLE) {
                    stockMarqueeNewsLiveData.observe(owner, it)
                }
            }
            extBinding?.extraTip?.insightBriefView?.let {
                insightBriefLiveData.observe(owner, it)
            }
            loadingLiveData.observe(owner, loadingObserver)
        }

        // Applies only to US indexes, and only when the user info flags a US index permission
        // kick-out.
        if (isUSIndex(mViewModel.stock) && SingleManager.getUserInfo().isUsIndexPermissionKickOut) {
            PermissionKickActivity.startIfNeeded(mActivity, ColorUtils2.getString(R.string.permission_msg))
        }
    }

    override fun getNullableViewModel(): BaseDetailViewModel? = mViewModel

    /**
     * Latest cached quote, or null before the first one arrives.
     */
    override fun getQuoteInfo(): QuoteInfo? {
            return mViewModel?.quoteInfoLiveData?.value
        }

    /**
     * Maps tab type to its inflated view in insertion order. onInflateFinished fills it, and
     * updateChildTabs and asyncLayouts read it to skip types already built.
     */
    private val viewCache: IDetailView.TabViewCache = IDetailView.TabViewCache(LinkedHashMap())

    override fun getViewCache(): IDetailView.TabViewCache = viewCache

    /**
     * Each new page model reapplies every section in a fixed order: the bottom bar and tabs first,
     * then the tips taken from extTips, then the optional panels and guides.
     */
    private val pageModelObserver = Observer<StockPageModel> {
        updateBottomView(it)
        updateChildTabs(it)
        updateTips(it)
        val extTips = it.extTips
        updateAH(extTips)
        updateADR(extTips)
        updatePostFixed(extTips)
        updatePostTimeSharing(extTips)
        updateGoldValue(it)
        /* 相关股票 */
        updateRelatedStock(it)
        /* 快讯 */
        updateEvent(it)
        /* 股票新闻瞬息*/
        updateNews(it)
        /* 期权成交量 */
        updateOptionStatic(it)
        /* 成交档次 */
        updateDealGrade(it)
        /* 经纪排行 */
        updateBroker(it)
        /* 深度排序 */
        updateDeepOrder(it)
        /* 持仓分布 */
        updateDistribution(it)
        /* 资金流向 */
        updateCashFlow(it)
        /* 添加股票引导 */
        updateGuideView()
        updateNoPermissionLayout()
        updateLoginGuide()
    }

    private fun updateBottomView(it: StockPageModel) {
        // The page model decides whether the bar's stub shows only until the bar is inflated.
        // After that, the sheet callback alone drives its visibility.
        if (bottomBinding == null) {
            mViewBinding.barBottomViewStub.visibility = if (it.showBottomBar) View.VISIBLE else View.GONE
        }
    }

    private fun updateTips(it: StockPageModel) {
    }

    /**
     * Showing the stub inflates the related view. LiveData ignores a repeat observe of the same
     * observer with the same owner, so repeated page models do not stack subscriptions.
     */
    private fun updateRelatedStock(it: StockPageModel) {
        if (it.showRelatedStock) {
            extBinding?.extraTip?.relatedStockViewStub?.visibility = View.VISIBLE
            extBinding?.extraTip?.stockRelatedView?.run {
                relatedQuoteObserver?.let {
                    mViewModel.relatedQuoteLiveData.observe(viewLifecycleOwner, it)
                }
            }
        } else {
            extBinding?.extraTip?.relatedStockViewStub?.visibility = View.GONE
        }
    }

    /**
     * Same pattern as related stocks, observing through the event view's own viewModel reference;
     * nothing is observed while that reference is null.
     */
    private fun updateEvent(it: StockPageModel) {
        if (it.showEventTip) {
            extBinding?.extraTip?.eventStockViewStub?.visibility = View.VISIBLE
            extBinding?.extraTip?.stockEventView?.run {
                viewModel?.eventTipLiveData?.observe(viewLifecycleOwner, this)
            }
        } else {
            extBinding?.extraTip?.eventStockViewStub?.visibility = View.GONE
        }
    }

    /**
     * Same pattern for the news marquee, again through the view's own viewModel reference.
     */
    private fun updateNews(it: StockPageModel) {
        if (it.showNewsMarquee) {
            extBinding?.extraTip?.stockMarqueeNewStub?.visibility = View.VISIBLE
            extBinding?.extraTip?.stockNewsView?.run {
                viewModel?.stockMarqueeNewsLiveData?.observe(viewLifecycleOwner, this)
            }
        } else {
            extBinding?.extraTip?.stockMarqueeNewStub?.visibility = View.GONE
        }
    }

    /**
     * Shows the insight stub and connects the insight view to stockInsightLiveData when
     * showInsightBrief is set.
     */
    private fun updateInsightBrief(it: StockPageModel) {
        if (it.showInsightBrief) {
            extBinding?.extraTip?.insightViewStub?.visibility = View.VISIBLE
            extBinding?.extraTip?.insightBriefView?.run {
                viewModel?.stockInsightLiveData?.observe(viewLifecycleOwner, this)
            }
        } else {
            extBinding?.extraTip?.insightViewStub?.visibility = View.GONE
        }
    }

    /**
     * The gold value stub is hidden for every page model, whatever the model holds.
     */
    private fun updateGoldValue(it: StockPageModel) {
        extBinding?.extraTip?.goldValueViewStub?.visibility = View.GONE
    }

    private fun updateOptionStatic(it: StockPageModel) {
    }

    private fun updateDealGrade(it: StockPageModel) {
        // Making the stub visible inflates it the first time, so initDealView's listener has set
        // dealBinding before the run block reads it.
        if (it.dealGrade) {
            mViewBinding.viewStubDeal.visibility = View.VISIBLE
            dealBinding?.root?.run {
                quoteInfoObserver?.let {
                    mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner, it)
                }
            }
        } else {
            mViewBinding.viewStubDeal.visibility = View.GONE
        }
    }

    private fun updateBroker(it: StockPageModel) {
        // The broker root is itself the quote observer, so it is passed directly.
        if (it.broker) {
            mViewBinding.viewStubBroker.visibility = View.VISIBLE
            brokerBinding?.root?.run {
                mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner, this)
            }
        } else {
            mViewBinding.viewStubBroker.visibility = View.GONE
        }
    }

    private fun updateDeepOrder(it: StockPageModel) {
        // The depth layout is likewise its own quote observer once inflated.
        if (it.deeper) {
            mViewBinding.deepLayout.visibility = View.VISIBLE
            deepBinding?.deepLayout?.run {
                mViewModel.quoteInfoLiveData.observe(viewLifecycleOwner, this)
            }
        } else {
            mViewBinding?.deepLayout?.visibility = View.GONE
        }
    }

    /**
     * Feeds chip distribution data into the chip view and makes the whole view open
     * ChipDetailActivity for the current stock. The click listener is set again on every update.
     */
    private val chipObserver = Observer<ChipDistributionData.ListData> {
        // 更新持仓分布
        chipBinding?.root?.apply {
            parseData(it)
            setOnClickListener {
                ChipDetailActivity.launch(mActivity, mViewModel.stock)
            }
        }
    }

    private fun updateDistribution(it: StockPageModel) {
        // Uses the same permission rule as onResume: level 0 shows the level guide.
        if (it.chipDistribution) {
            mViewBinding.stubChip.visibility = View.VISIBLE
            if (SingleManager.getUserInfo().getQuotePermission(mViewModel.stock.market) == 0) {
                chipBinding?.root?.showLevelGuide()
            } else {
                chipBinding?.root?.dismissLevelGuide()
            }
        } else {
            mViewBinding.stubChip.visibility = View.GONE
        }
    }

    private fun updateCashFlow(it: StockPageModel) {
        // The tag lookup keeps an existing cash flow fragment instead of adding another. Commit is
        // asynchronous, so the container can stay empty until the transaction runs.
        mViewBinding.containerCashFlow.visibility = if (it.cashFlow) View.VISIBLE else View.GONE
        val fragment = childFragmentManager.findFragmentByTag(TAG_CASH)
        if (it.cashFlow) {
            if (fragment == null)
                childFragmentManager.beginTransaction().replace(R.id.container_cash_flow, StockCashFlowFragment(), TAG_CASH).commit()
        } else {
            if (fragment != null)
                childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    private fun updateChildTabs(it: StockPageModel) {

        /*
            底部小标签
         */
        val marginLp = mViewBinding.quoteContainerLayout.layoutParams as ViewGroup.MarginLayoutParams
        // The size check counts type 800 too: tabs 800 and 100 pass it and leave one page with
        // offscreenPageLimit 0. Tabs 100, 800 and 1200 give two pages with limit 1, which keeps
        // every page alive.
        if (it.tabs.size > 1) {
            mViewBinding.bottomSheet.root.visibility = View.VISIBLE
            // A tab is marked inflated at once if its view is already cached, so pages built
            // earlier show immediately.
            stockTabAdapter.fragments = it.tabs.filter { tab -> tab != 800 }.map { tab ->
                StockChildTab(tab, viewCache.viewCacheMap.containsKey(tab))
            }

            mViewBinding.bottomSheet.viewPager.offscreenPageLimit = stockTabAdapter.fragments.size - 1

            asyncLayouts(it.tabs.filter { tab -> tab != 800 }
                .filterNot { tab -> viewCache.viewCacheMap.containsKey(tab) })
            stockTabAdapter.notifyDataSetChanged()
            mViewBinding.bottomSheet.divider.run {
                visibility = if (mViewBinding.bottomSheet.viewPager.currentItem == stockTabAdapter.fragments.map { it.type }
                        .indexOf(100)) View.INVISIBLE else View.VISIBLE
            }
            // With the sheet shown, the content's bottom margin equals the sheet's peek height;
            // without it, the margin equals the bottom bar height.
            marginLp.bottomMargin = resources.getDimensionPixelSize(R.dimen.stock_bottom_sheet_pick_height)
            mViewBinding.quoteContainerLayout.layoutParams = marginLp

        } else {
            mViewBinding.bottomSheet.root.visibility = View.GONE
            marginLp.bottomMargin = resources.getDimensionPixelSize(R.dimen.stock_bottom_bar_height)
            mViewBinding.quoteContainerLayout.layoutParams = marginLp
        }
    }

    /**
     * Shown only for US indexes when the user's highest US index permission is not 2 or the quote
     * statement is unconfirmed. Permission 2 with an unconfirmed statement shows it, permission 2
     * with a confirmed statement hides it, and non-index stocks always hide it.
     */
    fun updateNoPermissionLayout() {
        val completeQuote = SingleManager.getUserInfo().isConfirmQuoteStatement
        val unExceedSpecialIndex =  isUSIndex(mViewModel.stock) &&
                (SingleManager.getUserInfo().highestUSIndexQuotePermission!=2 || !completeQuote)
        mViewBinding.noPermissionLayout.visibility =
            if (unExceedSpecialIndex) View.VISIBLE else View.GONE
    }

    private fun updateLoginGuide() {
        // The guide shows only to logged-out users viewing a US stock.
        val showBottomSheetGuide = !SingleManager.getUserInfo().isLogin && mViewModel.stock.isUSStock
        mViewBinding.noLoginLayout.visibility = if (showBottomSheetGuide) View.VISIBLE else View.GONE
    }

    private fun updateGuideView() {
        mViewBinding.stallGuide.refresh(mViewModel.stock)
    }

    private fun updatePostFixed(it: ExtTipModel) {
        // Post data is filled only if quoteInfoLiveData already holds a quote; otherwise the stub
        // shows without data being set here.
        if (it.showPost) {
            extBinding?.extraTip?.postFixedStub?.visibility = View.VISIBLE
            val quoteInfo = mViewModel.quoteInfoLiveData.value
            if (quoteInfo != null) {
                extBinding?.extraTip?.setPostData(quoteInfo)
            }
        } else {
            extBinding?.extraTip?.postFixedStub?.visibility = View.GONE
        }
    }

    private fun updateADR(it: ExtTipModel) {
        extBinding?.extraTip?.adrTipStub?.visibility = if (it.showAdr) View.VISIBLE else View.GONE
        extBinding?.extraTip?.adrHViewStub?.visibility = if (it.showAdrH) View.VISIBLE else View.GONE
        // The ADR stub and ADR-H stub each follow their own flag.
        if (it.showAdr || it.showAdrH)
            // Both ADR tips use the same observer, so one subscription covers either. This needs
            // extBinding to be inflated; nothing is observed here if it is not.
            extBinding?.extraTip?.adrObserver?.let { o -> mViewModel.adrLiveData.observe(viewLifecycleOwner, o) }
    }

    private fun updateAH(it: ExtTipModel) {
        // When showAh is set, extBinding must already be inflated, because its observer is read
        // through !!.
        if (it.showAh) {
            extBinding?.extraTip?.ahTipStub?.visibility = View.VISIBLE
            extBinding?.extraTip?.ahTypeTv?.setText(it.ahType)
            mViewModel.ahLiveData.observe(viewLifecycleOwner, extBinding?.extraTip!!.ahObserver)
        } else {
            extBinding?.extraTip?.ahTipStub?.visibility = View.GONE
        }
    }

    private fun updatePostTimeSharing(it: ExtTipModel) {
        // Fills the simple handicap from the cached quote, if there is one, when the US post flag
        // is set.
        if (it.showUSPost) {

            extBinding?.extraTip?.simpleHandicapStub?.visibility = View.VISIBLE
            val quoteInfo = mViewModel.quoteInfoLiveData.value
            if (quoteInfo != null) {
                extBinding?.extraTip?.simpleHandicapLayout?.setSimpleHandicap(quoteInfo)
            }
        } else {
            extBinding?.extraTip?.simpleHandicapStub?.visibility = View.GONE
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * Only the pager's scroll state is published to the view model; the selection and offset
     * callbacks here do nothing.
     */
    override fun onPageScrollStateChanged(state: Int) {
        mViewModel.viewPagerState.value = state
    }

    /**
     * Builds the stock from the KEY_MARKET and KEY_CODE arguments and uses a fixed default when
     * newStock returns null. Then it seeds stock, stockLiveData and the temporary store entry and
     * refreshes the quote level. The badge observer uses viewLifecycleOwner, so this must run
     * after the view exists.
     */
    override fun initViewModel(): StockDetailViewModel {
        mViewModel = ViewModelProvider(this).get(StockDetailViewModel::class.java)
        val stock = Stock.newStock(arguments?.getString("KEY_MARKET"), arguments?.getString("KEY_CODE")) ?: Stock.newStock("hk", "00700")
        mViewModel.stock = stock!!
        mViewModel.stockLiveData.value = stock
        mViewModel.tempStock = StockTempStore.getTemp(stock.id)
        mViewModel.refreshQuoteLevel()
        mViewModel.newPostLiveData.observe(viewLifecycleOwner, discussDotObserver)
        return mViewModel
    }

    override fun snapshot(): Bitmap? {
        // Sheet and bar visibility are saved first and written back after capture. A null saved
        // bar visibility is written as GONE, which matters only when bottomBinding exists.
        val bottomSheetVisibility = mViewBinding.bottomSheet.root.visibility
        val barBottomVisibility = bottomBinding?.root?.visibility
        val bottom = bottomBinding
        val bitmap = if (bottom != null) {
            SingleManager.getSnapshotTools().snapshot(mViewBinding.root, bottom.root)
        } else {
            SingleManager.getSnapshotTools().snapshot(mViewBinding.root)
        }
        mViewBinding.bottomSheet.root.visibility = bottomSheetVisibility
        bottomBinding?.root?.visibility = barBottomVisibility ?: View.GONE
        // Returns null when the snapshot tool's result is not a Bitmap.
        return bitmap as? Bitmap
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // On becoming visible, the guides that read login and permission state from user info are
        // evaluated again.
        if (visible) {
            updateGuideView()
            updateNoPermissionLayout()
            updateLoginGuide()
        }
    }

    /**
     * KEY_TAB_INDEX picks the starting bottom sheet page in onInflateFinished, and TAG_CASH tags
     * the cash flow child fragment.
     */
    companion object {
        const val KEY_TAB_INDEX = "key_tab_index"
        const val KEY_TARGET_TAB_INDEX = "key_target_tab_index"
        private const val TAG_CASH = "TAG_CASH"
    }
}
