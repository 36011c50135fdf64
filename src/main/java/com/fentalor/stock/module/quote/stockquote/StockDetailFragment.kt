/*
 * Shows one stock's detail page as a pull-to-refresh screen with a tab bar over a ViewPager whose
 * pages come from StockTabAdapter. The stock is read from the fragment arguments and stored in
 * StockDetailViewModel. The view model's page model then decides which tab types exist; each tab's
 * layout is inflated off the main thread and cached in inflatedViews before the adapter is
 * attached. View bindings are recycled through a pool owned by the hosting StockDetailActivity, so
 * onCreateView may return an old view and onDestroyView must strip the pager's adapter and
 * listener before pooling it.
 */
package com.fentalor.stock.module.quote.stockquote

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
import com.fentalor.stock.databinding.FragmentStockDetailBinding
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.module.quote.stockquote.adapter.StockTabAdapter
import com.fentalor.stock.module.update.view.PermissionKickActivity
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.alert.StockPageModel
import tab.TabItem
import com.fentalor.stock.views.NotificationBar
import event.DataRefreshEvent
import event.TabJumpEvent
import quotecommon.FragmentParams
import stocktype.StockTypeUtil

class StockDetailFragment : BaseFragment(), ViewPager.OnPageChangeListener {
    /**
     * Null between onDestroyView and the next onCreateView, so every view access goes through a
     * safe call and becomes a no-op while no view exists.
     */
    private var binding: FragmentStockDetailBinding? = null
    private lateinit var viewModel: StockDetailViewModel

    /**
     * Read from the KEY_INDEX argument in initViewModel, defaulting to 0; it is written to the
     * saved state and set as a tag on the root view.
     */
    private var tabIndex: Int = 0
    /**
     * initViewPager runs on every view creation, but childFragmentManager belongs to the fragment
     * instance; this flag keeps the lifecycle callbacks from being registered more than once.
     */
    private var childCallbacksRegistered = false
    /**
     * Stays false until the first onPause, so onResume skips its refetch on the first resume.
     */
    private var resumeAfterPause = false
    private val asyncLayoutInflater by lazy { AsyncLayoutInflater(mActivity) }

    /**
     * Cached tab views keyed by tab type; the map belongs to the fragment instance, so entries
     * outlive a destroyed view and are not inflated again.
     */
    val inflatedViews = FragmentParams(mutableMapOf<Int, View>())

    /**
     * Nested bundle under "option_param", or null when the arguments or that key are missing; it
     * is handed unchanged to the tab adapter.
     */
    private val optionParams: Bundle? by lazy {
        arguments?.getBundle("option_param")
    }

    /**
     * Built with no tabs; updateChildTabs fills them in once a page model arrives. It resolves the
     * stock from the arguments the same way initViewModel does, falling back to market "hk", code
     * "00700" when Stock.newStock returns null.
     */
    private val tabAdapter by lazy {
        val market = arguments?.getString("KEY_MARKET")
        val code = arguments?.getString("KEY_CODE")
        val stock = Stock.newStock(market, code) ?: Stock.newStock("hk", "00700")
        StockTabAdapter(
            childFragmentManager,
            emptyList(),
            stock,
            optionParams,
        )
    }

    /**
     * Returns 1 unless the stock has isGrey_flag. With isSupportAllGrey, the value is delegated to
     * the quote container's getDefaultType, but only once the adapter is attached and the last
     * tab's view is loaded; otherwise it is still 1. Without isSupportAllGrey, isSupportFutuGrey
     * gives 2.
     */
    val greyPageType: Int
        get() {
            val isGrey = viewModel.stock.isGrey_flag
            if (isGrey) {
                if (viewModel.stock.isSupportAllGrey) {
                    if (binding?.viewPager?.adapter != null) {
                        val last: TabItem? = tabAdapter.getFragments().lastOrNull()
                        if (last != null && last.loaded) {
                            val fragment =
                                tabAdapter.getQuoteContainer(binding?.viewPager?.id ?: -1)
                            if (fragment != null) return fragment.getDefaultType()
                        }
                    }
                } else if (viewModel.stock.isSupportFutuGrey) {
                    return 2
                }
            }
            return 1
        }

    override fun getLayoutId(): Int = R.layout.fragment_stock_detail

    fun canSwipeBack(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is ready before the superclass onCreate runs; the US-index check just
        // below reads viewModel.stock.
        initViewModel()
        super.onCreate(savedInstanceState)
        if (StockTypeUtil.isUsIndex(viewModel.stock)) {
            // Both conditions must hold: permission below the highest level and bit 2 set in
            // extendStatus. For example, permission 1, highest 3 and extendStatus 6 give 6 and 2 =
            // 2, so the activity is started.
            if (SingleManager.getUserInfo().usIndexQuotePermission < SingleManager.getUserInfo().highestUSIndexQuotePermission
                && (SingleManager.getUserInfo().extendStatus and 2) == 2
            ) {
                PermissionKickActivity
                    .startIfNeeded(
                        context,
                        ResourceUtils.getString(R.string.permission_msg)
                    )
            }
        }
        // Whenever a TabJumpEvent arrives, the pager moves to the tab of type 1100 on the main
        // thread. Nothing happens if that type is absent (index -1) or no view exists.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            TabJumpEvent::class.java,
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
                val index = tabAdapter.indexOfType(1100)
                if (index != -1) {
                    binding?.viewPager?.setCurrentItem(index)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A popped binding already holds an inflated view, so the superclass inflation is skipped
        // entirely. Its pager has no adapter or listener left after onDestroyView; onViewCreated
        // attaches them again.
        val backStack = (mActivity as StockDetailActivity).getBackStack().backStack
        val enableBackStack = !backStack.isEmpty()
        if (enableBackStack) {
            YXLog.d(TAG, "onCreateView:复用视图;缓冲池大小=${backStack.size}")
            binding = backStack.pop()
            setBottomViewsVisibility(if (viewModel.stock.isHSStock) View.GONE else View.VISIBLE)
            return binding?.root
        }
        YXLog.d(TAG, "onCreateView:新建视图;缓冲池大小=${backStack.size}")
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        if (rootView != null) {
            binding = FragmentStockDetailBinding.bind(rootView)
            // A newly inflated view sets these views here; a reused binding sets them above.
            setBottomViewsVisibility(if (viewModel.stock.isHSStock) View.GONE else View.VISIBLE)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown comes before pooling so the next fragment to reuse this view starts clean.
        // Clearing the adapter and the listener means initViewPager does not add a second
        // listener, and the old adapter is not kept on the reused pager.
        binding?.tabLayout?.getTabAt(1)?.orCreateBadge?.isVisible = false
        binding?.viewPager?.adapter = null
        binding?.viewPager?.removeOnPageChangeListener(this)
        val backStack = (mActivity as StockDetailActivity).getBackStack().backStack
        // The pool is capped at three bindings; beyond that the binding is simply dropped.
        if (backStack.size < 3) {
            binding?.let { backStack.push(it) }
            YXLog.d(TAG,
                "onDestroyView:加入缓存;缓冲池大小=${backStack.size}")
        }
        binding = null
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[StockDetailViewModel::class.java]
        val market = arguments?.getString("KEY_MARKET")
        val code = arguments?.getString("KEY_CODE")
        // The safe call yields null when there are no arguments, so the fallback 0 covers that
        // case too.
        tabIndex = arguments?.getInt("KEY_INDEX", 0) ?: 0

        val stock = Stock.newStock(market, code) ?: Stock.newStock("hk", "00700")
        viewModel.stock = stock
        // The temp entry is looked up by the stock id that was just resolved, including the
        // fallback stock.
        val tempStock = StockTempStore.getTemp(stock.id)
        viewModel.tempStock = tempStock

        viewModel.refreshQuoteLevel()
    }

    private fun initViewPager() {
        binding?.viewPager?.setSwipeBackEnabled(true)
        binding?.viewPager?.addOnPageChangeListener(this)
        binding?.viewPager?.setScroll(true)
        if (childCallbacksRegistered) return
        childCallbacksRegistered = true
        // The callbacks only log the child fragments' lifecycle; false limits them to fragments
        // directly in childFragmentManager, not their nested children.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    savedInstanceState: Bundle?,
                ) {
                    super.onFragmentCreated(fm, f, savedInstanceState)
                    YXLog.d(TAG,
                        "onFragmentCreated=$f")
                }

                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDestroyed(fm, f)
                    YXLog.d(TAG,
                        "onFragmentDestroyed=$f")
                }

                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    YXLog.d(TAG,
                        "onFragmentResumed=$f")
                }

                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?,
                ) {
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                    YXLog.d(TAG,
                        "onFragmentViewCreated=$f")
                }

                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentViewDestroyed(fm, f)
                    YXLog.d(TAG,
                        "onFragmentViewDestroyed=$f")
                }
            },
            false
        )
    }

    private fun initTabLayout() {
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    private fun initSrl() {
        // An initial fetch and DataRefreshEvent run at view creation; pulling to refresh repeats
        // the same pair. loadingObserver ends the refresh animation.
        viewModel.fetchData()
        SingleManager.getRxBus().post(DataRefreshEvent())
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel.fetchData()
            SingleManager.getRxBus().post(DataRefreshEvent())
        }
        viewModel.refreshEnabledLiveData.observe(viewLifecycleOwner) {
            binding?.refreshLayout?.setEnableRefresh(it)
        }
    }

    /**
     * Only a false value ends the refresh indicator; true leaves it running.
     */
    private val loadingObserver = Observer<Boolean> {
        if (!it) {
            binding?.refreshLayout?.finishRefresh()
        }
    }

    private val noticeObserver = Observer<List<NotificationBar.MarqueeItem>?> {
        // The notice data is forwarded only when the host is StockDetailActivity; any other host
        // ignores it.
        if (mActivity is StockDetailActivity) {
            (mActivity as StockDetailActivity).setNoticeData(it)
        }
    }

    private fun setBottomViewsVisibility(visibility: Int) {
        binding?.poweredDivider?.visibility = visibility
        binding?.poweredText?.visibility = visibility
    }

    private val pageModelObserver = Observer<StockPageModel> {
        updateBottomBar(it)
        updateChildTabs(it)
    }

    private fun updateBottomBar(it: StockPageModel) {
        if (mActivity is StockDetailActivity) {
            (mActivity as StockDetailActivity).setBottomViewVisibility(it.showBottomBar)
        }
    }

    private fun updateChildTabs(model: StockPageModel) {
        if (model.showTab) {
            binding?.tabLayout?.visibility = View.VISIBLE
        } else {
            binding?.tabLayout?.visibility = View.GONE
        }
        // Null or empty tabs hide the pager and leave the adapter's fragments as they were.
        if (model.tabs.isNullOrEmpty()) {
            binding?.viewPager?.visibility = View.GONE
        } else {
            binding?.viewPager?.visibility = View.VISIBLE
            // A limit of tabs minus one keeps every other page alive once created, so switching
            // tabs does not destroy pages.
            binding?.viewPager?.offscreenPageLimit = model.tabs.size - 1
            // tab 504 is treated as loaded and never inflated in advance
            tabAdapter.setFragments(model.tabs.map {
                // Tab 504 always counts as loaded. For example, tabs [800, 504, 100] with only 800
                // cached give loaded flags true, true, false, and just 100 is sent to
                // asyncLayouts.
                TabItem(it as Int, inflatedViews.map.containsKey(it) || it == 504)
            })
            asyncLayouts(model.tabs.filterIsInstance<Int>().filter { it != 504 }.filter { !inflatedViews.map.containsKey(it) })
            // The adapter is attached here only if a cached view already exists; otherwise the
            // first onInflateFinished attaches it.
            if (binding?.viewPager?.adapter == null && inflatedViews.map.isNotEmpty()) {
                binding?.viewPager?.adapter = tabAdapter
            }
            tabAdapter.notifyDataSetChanged()
            // KEY_TARGET_TAB_INDEX, when present, selects a page on every page-model update, not
            // only the first one.
            val index = arguments?.getInt("KEY_TARGET_TAB_INDEX", -1) ?: -1
            when (index) {
                -1 -> {
                }
                else -> binding?.viewPager?.currentItem = index
            }
        }
        YXLog.d(TAG,
            "updateChildTabs;fragments=${tabAdapter.getFragments()}")
    }

    private fun asyncLayouts(tabs: List<Int>) {
        // Types that are already cached are skipped. Each remaining type starts its own background
        // inflation; the pager is passed only for layout params, because AsyncLayoutInflater does
        // not attach the view.
        val layouts = tabs.filter { !inflatedViews.map.containsKey(it) }
        layouts.forEach { type: Int ->
            asyncLayoutInflater.inflate(
                processLayoutId(type), binding?.viewPager
            ) { view: View, _: Int, _: ViewGroup? ->
                onInflateFinished(type, view)
            }
        }
    }

    /**
     * Types not listed fall to the news layout; 504 is never requested because updateChildTabs
     * filters it out.
     */
    private fun processLayoutId(type: Int): Int = when (type) {
        // 快讯 所属F10
        100 -> R.layout.fragment_stock_news
        // 公告 所属F10
        200 -> R.layout.fragment_stock_notice
        // 简化财务 所属F10
        300 -> R.layout.fragment_stock_finance
        // F10分析
        700 -> R.layout.fragment_stock_analyze
        // 期权链
        900 -> R.layout.fagment_option_chain_container
        // 成份股排序
        1100 -> R.layout.fragment_stock_rank_list
        // 港股轮证轻简详情 所属F10
        500 -> R.layout.fragment_warrant_profile
        // 期权 分析
        10001 -> R.layout.fragment_option_analyze

        // 公司概要 所属F10
        400 -> R.layout.fragment_stock_profile
        // 公司概要 所属F10
        401 -> R.layout.fragment_astock_profile
        // 牛熊轻简详情 所属F10
        501 -> R.layout.fragment_inline_profile
        // 牛熊轮证 所属F10
        504 -> R.layout.fragment_warrant
        // ETF profile
        503 -> R.layout.fragment_etf_profile
        600,
        601 -> R.layout.fragment_constituent_stock
        // 报价
        800,
        801,
        802 -> R.layout.fragment_stock_quote

        else -> R.layout.fragment_stock_news
    }

    private fun onInflateFinished(type: Int, v: View) {
        YXLog.d(TAG,
            "onInflateFinished;type=$type")
        // Results that arrive after the fragment has left, or after its state is saved, are
        // dropped without caching, so a later page model inflates that type again.
        if (!isAdded || isDetached || isStateSaved || isRemoving) return
        inflatedViews.map[type] = v
        // Only the first TabItem of this type is marked loaded; if the tabs have not been set yet,
        // nothing is marked.
        tabAdapter.getFragments().firstOrNull {
            it.type == type
        }?.loaded = true

        // The adapter is attached once a tab view is inflated or already cached, so the pager
        // never asks for a page before any view exists; later inflations just refresh it.
        if (binding?.viewPager?.adapter == null) {
            binding?.viewPager?.adapter = tabAdapter
            val index = arguments?.getInt("KEY_TARGET_TAB_INDEX", -1) ?: -1
            when (index) {
                -1 -> {
                }
                else -> binding?.viewPager?.currentItem = index
            }
        } else {
            tabAdapter.notifyDataSetChanged()
        }
    }

    private fun initViewModelObserver() {
        viewModel.levelLiveData.observe(viewLifecycleOwner) {
            // Each quote-level change reloads the quote info.
            viewModel.loadQuoteInfo()
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.noticeLiveData.observe(viewLifecycleOwner, noticeObserver)
        viewModel.pageModelLiveData.observe(viewLifecycleOwner, pageModelObserver)
        viewModel.autoRefreshLiveData.observe(viewLifecycleOwner) {
            onAutoRefresh(it)
        }
    }

    private fun onAutoRefresh(it: Any?) {
        // Starts a refresh with no delay; the refresh listener set in initSrl then runs the fetch.
        binding?.refreshLayout?.autoRefresh(0)
    }

    override fun onPageScrollStateChanged(state: Int) {
        viewModel.viewPagerState.value = state
    }

    override fun onPageSelected(position: Int) {
        // The host's bottom bar is hidden only when the tab of type 900 sits at position 1; every
        // other page shows it.
        if ((tabAdapter.getFragments()[position].type == 900) && (position == 1)) {
            (mActivity as StockDetailActivity).setBottomViewVisibility(false)
        } else {
            (mActivity as StockDetailActivity).setBottomViewVisibility(true)
        }
        // The bottom divider and text are shown only on tabs 800 and 801 of an HK stock; any other
        // page, including 802, hides them. This overrides the isHSStock-based setting from
        // onCreateView.
        when (tabAdapter.getFragments()[position].type) {
            800, 801 -> {
                if (viewModel.stock.isHKStock) {
                    setBottomViewsVisibility(View.VISIBLE)
                    return
                }
            }
        }
        setBottomViewsVisibility(View.GONE)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }


    override fun onPause() {
        super.onPause()
        // The view model's work is disposed while the fragment is paused; onResume fetches again.
        viewModel.dispose()
        resumeAfterPause = true
    }

    override fun onResume() {
        super.onResume()
        // Data is refetched on resume only after a pause, which also keeps the first resume from
        // doubling the initial fetch.
        if (resumeAfterPause) {
            viewModel.fetchData()
            viewModel.refreshQuoteLevel()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("KEY_INDEX", this.tabIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view carries the tab index under the view_pager id, so code holding only the
        // view can read it.
        view.setTag(R.id.view_pager, tabIndex)
        initViewPager()
        initTabLayout()
        initSrl()
        // Observers are attached after initSrl's first fetch call. LiveData hands the latest value
        // to a new observer, so results already posted are still delivered.
        initViewModelObserver()
    }

    val mIndex: Int
        get() = tabIndex

    /**
     * Null when asked before onCreate has set up the view model; otherwise the current quote info
     * value, which may also be null.
     */
    val quoteInfo: QuoteInfo?
        get() = if (::viewModel.isInitialized) viewModel.getQuoteInfoLiveData().value else null

    fun viewModelOrNull(): StockDetailViewModel? {
        return if (::viewModel.isInitialized) viewModel else null
    }

    // 当前是否选中第1个tab
    fun isFirstTabSelected(): Boolean {
        // With no view, the current item counts as -1, so the result is false.
        return (binding?.viewPager?.currentItem ?: -1) == 0
    }

    companion object
}
