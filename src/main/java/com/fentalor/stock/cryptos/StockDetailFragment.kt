/*
 * Shows the detail tabs for one instrument as a fragment, with child pages in a ViewPager fed by
 * StockTabAdapter. onCreate builds the view models from the arguments before the base class runs;
 * onViewCreated then wires the pager, tab layout and pull-to-refresh and subscribes to the view
 * model's LiveData. Each page model decides which child tabs exist and starts inflating their
 * layouts off the main thread, and onInflateFinished marks a tab inflated and attaches or rebinds
 * the pager. Resume fetches data and pause disposes it; onDestroyView detaches listeners and nulls
 * the holder, so later holder?. calls do nothing.
 */
package com.fentalor.stock.cryptos

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fentalor.stock.R
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.utils.intOrZero
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo

/**
 * 个股详情页面TAB Fragment
 */
class StockDetailFragment : BaseFragment(), ViewPager.OnPageChangeListener, IDetailView, IDimension {

    /**
     * Created on first inflate request, bound to the host activity.
     */
    private val asyncLayoutInflater: AsyncLayoutInflater by lazy { AsyncLayoutInflater(mActivity) }

    private val optionParams: Bundle? by lazy { arguments?.getBundle("option_param") }
    var mIndex = 0
    /**
     * Reads viewModel.stock, so it must not be touched before initViewModel has run in onCreate;
     * it starts with a single tab of type 801 until a page model replaces the list.
     */
    private val stockTabAdapter: StockTabAdapter by lazy {
        StockTabAdapter(
            childFragmentManager, viewModel.stock,
            listOf(StockChildTab(801)), optionParams
        )
    }
    private lateinit var viewModel: StockDetailViewModel
    private var holder: StockDetailHolder? = null
    private var lifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    /**
     * A model that arrives while the fragment is not showing is dropped by this observer, not
     * queued.
     */
    private val pageModelObserver: Observer<StockPageModel> = Observer { pageModel ->
        if (isShowing()) {
            updateBottomView(pageModel)
            updateChildTabs(pageModel)
        }
    }

    private fun updateBottomView(model: StockPageModel) {
        if (isShowing() && mActivity is CryptoDetailActivity) {
            (mActivity as CryptoDetailActivity).setBottomViewVisibility(model.showBottomBar)
        }
    }

    private fun updateChildTabs(model: StockPageModel) {
        val tabs = model.tabs
        if (tabs.isNullOrEmpty()) {
            holder?.stockViewPager?.visibility = View.GONE
        } else {
            holder?.stockViewPager?.visibility = View.VISIBLE
            // Keeps every tab alive: with 3 tabs the limit is 2, so all three stay in memory
            // whichever is selected; ViewPager raises values below 1 to its default.
            holder?.stockViewPager?.offscreenPageLimit = tabs.size - 1

            // Replaces the adapter's list, each tab recording whether its layout is already in the
            // view cache.
            stockTabAdapter.fragments = tabs.map {
                StockChildTab(it.toInt(), getViewCache().viewCacheMap.containsKey(it.toInt()))
            }
            val needInflateTabs = tabs
                .filter { !(it == 800 && it == 802 && it == 801) }
                .filter { !getViewCache().viewCacheMap.containsKey(it) }
            // Inflation is only requested here; results arrive later on the main thread through
            // onInflateFinished, after notifyDataSetChanged has already run.
            asyncLayouts(needInflateTabs)
            stockTabAdapter.notifyDataSetChanged()
        }

        YXLog.d(TAG + hashCode(), "updateChildTabs;fragments=${stockTabAdapter.fragments}")
    }

    /**
     * Each type is mapped to a layout by processLayoutId; the pager is passed only for layout
     * params, since AsyncLayoutInflater does not attach the inflated view.
     */
    private fun asyncLayouts(needInflateTabs: List<Int>) {
        needInflateTabs.filterNot { getViewCache().viewCacheMap.containsKey(it) }.forEach {
            val layoutId = processLayoutId(it)
            asyncLayoutInflater.inflate(
                layoutId,
                holder?.stockViewPager,
                { view, _, _ -> onInflateFinished(it, view) })
        }
    }

    /**
     * Only false ends the refresh animation; true leaves it running.
     */
    private val loadingObserver = Observer<Boolean> { progressing ->
        if (!progressing) {
            holder?.smartRefreshLayout?.finishRefresh()
        }
    }
    /**
     * Restored from saved state in onCreate, -1 when there is none.
     */
    private var mTabIndex = -1
    private val noticeObserver = Observer<List<NotificationBar.MarqueeItem>> { marqueeItems ->
        if (mActivity is CryptoDetailActivity) {
            (mActivity as CryptoDetailActivity).setNoticeData(marqueeItems)
        }
    }

    private lateinit var stockModel: StockInfoModel

    override fun getLayoutId() = R.layout.fragment_stock_detail_cryptos

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so both view models exist before any base-class code or the
        // lazy adapter needs them.
        initViewModel()
        if (savedInstanceState != null) {
            mTabIndex = savedInstanceState.getInt("KEY_TAB", -1)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getViewCache(): IDetailView.TabViewCache {
        return IDetailView.TabViewCache(mutableMapOf())
    }

    override fun snapshot(): Bitmap? {
        return super<IDetailView>.snapshot()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        rootView?.let {
            // Created only when the base class returns a view; all later view access goes through
            // this nullable holder.
            holder = StockDetailHolder(it)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setTag(R.id.view_pager, mIndex)
        initViewPager()
        initTabLayout()
        initSrl()
        // Inflates the layout for 801 up front, matching the adapter's initial tab.
        asyncLayouts(listOf(801))

        viewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.noticeLiveData.observe(viewLifecycleOwner, noticeObserver)
        // Every level change reloads the quote info.
        viewModel.levelLiveData.observe(viewLifecycleOwner) { viewModel.loadQuoteInfo() }
        viewModel.pageModelLiveData.observe(viewLifecycleOwner, pageModelObserver)
        viewModel.isOptionFocusData.observe(viewLifecycleOwner) {
            (mActivity as? CryptoDetailActivity)?.onOptionFocus(it)
        }

        viewModel.getRefreshQuoteData().observe(viewLifecycleOwner) {
            // Starts a refresh with no delay, which in turn runs the listener set in initSrl.
            holder?.smartRefreshLayout?.autoRefresh(0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("KEY_INDEX", mIndex)
        super.onSaveInstanceState(outState)
    }

    private fun initSrl() {
        // A pull refetches page data, flags stockModel, and posts a RefreshEvent with the type of
        // the tab now shown, using index 0 when the holder or pager is gone; this relies on the
        // adapter list having an entry at that index.
        holder?.smartRefreshLayout?.setOnRefreshListener {
            viewModel.fetchData()
            stockModel.refreshData.value = true
            SingleManager.getRxBus()
                .post(RefreshEvent(stockTabAdapter.fragments[holder?.stockViewPager?.currentItem ?: 0].type))
        }
        viewModel.refreshEnabledLiveData.observe(
            viewLifecycleOwner
        ) { canRefresh ->
            holder?.smartRefreshLayout?.setEnableRefresh(canRefresh)
        }
    }

    private fun initTabLayout() {
        // Guarded so a second call keeps the existing adapter and does not rerun tab setup.
        if (holder?.stockViewPager?.adapter == null) {
            holder?.stockViewPager?.adapter = stockTabAdapter
            holder?.tabLayout?.setupWithViewPager(holder?.stockViewPager)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[StockDetailViewModel::class.java]
        val market = arguments?.getString("KEY_MARKET")
        val code = arguments?.getString("KEY_CODE")
        // Falls back to 0 when there are no arguments or no index.
        mIndex = arguments?.getInt("KEY_INDEX", 0) ?: 0
        // 无法解析时回退到默认股票
        val stock = Stock.newStock(market, code) ?: Stock.newStock("hk", "00700")
        viewModel.stock = stock
        viewModel.stockLiveData.value = stock
        // Looks up any cached snapshot by the resolved stock's id.
        viewModel.tempStock = StockTempStore.getTemp(stock.id)
        viewModel.refreshQuoteLevel()

        stockModel = ViewModelProvider(this)[StockInfoModel::class.java]
        stockModel.market.value = stock.market
        stockModel.stock.value = stock
    }

    private fun initViewPager() {
        holder?.stockViewPager?.addOnPageChangeListener(this)

        // These callbacks only log child fragment lifecycle events; passing false keeps fragments
        // nested deeper than direct children from being reported.
        lifecycleCallbacks = object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(
                fm: FragmentManager,
                f: Fragment,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                YXLog.d(TAG, "onFragmentCreated=$f")
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                YXLog.d(TAG, "onFragmentDestroyed=$f")
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                YXLog.d(TAG, "onFragmentResumed=$f")
            }

            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                YXLog.d(TAG, "onFragmentViewCreated=$f")
            }

            override fun onFragmentViewDestroyed(
                fm: FragmentManager,
                f: Fragment
            ) {
                super.onFragmentViewDestroyed(fm, f)
                YXLog.d(TAG, "onFragmentViewDestroyed=$f")
            }
        }.also { childFragmentManager.registerFragmentLifecycleCallbacks(it, false) }
    }

    /**
     * Lets callers probe before onCreate without hitting an uninitialized lateinit.
     */
    override fun getNullableViewModel(): StockDetailViewModel? = if (::viewModel.isInitialized) {viewModel} else null

    private fun onInflateFinished(type: Int, view: View) {
        YXLog.d(TAG, "onInflateFinished;type=$type")
        // Inflation finishes asynchronously, so UI work is skipped once the fragment is detached,
        // removing or has saved its state.
        if (isAdded && !isDetached && !isStateSaved && !isRemoving) {

            val stockChildTab = stockTabAdapter.fragments.firstOrNull { it.type == type }
            stockChildTab?.inflated = true

            // The first finished inflation attaches the adapter; later ones rebind the tab layout
            // so its tabs follow the adapter's current list.
            if (holder?.stockViewPager?.adapter == null) {
                holder?.stockViewPager?.adapter = stockTabAdapter
            } else {
                holder?.tabLayout?.setupWithViewPager(holder!!.stockViewPager)
            }

            // Applied after every finished inflation and only when strictly between 0 and the tab
            // count: a target of 2 with 3 tabs selects the third page, while 0 or -1 leaves the
            // selection as is.
            val targetInt = arguments?.getInt("key_target_tab_index", -1) ?: -1

            if (targetInt > 0 && targetInt < (holder?.tabLayout?.tabCount ?: 0)){
                holder?.stockViewPager?.setCurrentItem(targetInt)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with dispose in onPause, so data loading runs only while resumed.
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.dispose()
    }

    override fun onDestroyView() {
        // Clears the adapter and page listener while the holder still exists, then drops the
        // holder before the base class tears down the view.
        holder?.stockViewPager?.adapter = null
        holder?.stockViewPager?.removeOnPageChangeListener(this)
        lifecycleCallbacks?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        lifecycleCallbacks = null
        holder = null
        super.onDestroyView()
    }

    override fun processLayoutId(type: Int): Int {
        return super<IDetailView>.processLayoutId(type)
    }

    override fun getHeight(): Int {
        val rootHeight = view?.height.let {
            it.intOrZero()
        }
        // Adds 59dp, converted to pixels, to the root height, which counts as 0 when there is no
        // view.
        return rootHeight + UIUtil.dip2px(59.0f)
    }

    override fun getQuoteInfo(): QuoteInfo? {
        // Returns null rather than failing when called before onCreate.
        return if (::viewModel.isInitialized) {
            viewModel.quoteInfoLiveData.getValue()
        } else {
            null
        }
    }

    override fun onPageSelected(position: Int) {
        // True only when the tab at position 1 is selected and its type is 900; the observer set
        // in onViewCreated forwards this to the activity.
        viewModel.isOptionFocusData.value =
            stockTabAdapter.fragments[position].type == 900 && position == 1
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageScrollStateChanged(state: Int) {
        // Forwards the ViewPager scroll state (idle, dragging or settling) unchanged.
        viewModel.viewPagerState.value = state
    }
}
