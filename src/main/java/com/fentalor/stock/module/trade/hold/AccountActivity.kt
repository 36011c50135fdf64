/*
 * Shows one market's trading account: an asset header, a grid of function tiles and a tab pager of
 * order pages whose titles carry live counts. The market code comes from the launch intent,
 * defaulting to "hk", and it picks the view models, the tab list and the title. Count events from
 * the RxBus rewrite tab titles in place and push through an emitter throttled to 200 ms before the
 * tab strip redraws. Pull-to-refresh, a regained network and asset change events reload assets
 * through AssetsModel; the loading LiveData ends the spinner. Each onResume reapplies the status
 * bar mode, checks the margin notice and reloads the tiles.
 */
package com.fentalor.stock.module.trade.hold

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityAccountBinding
import com.fentalor.stock.module.quote.search.SearchAllActivity
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.SystemConfigOtherResponse
import com.fentalor.stock.module.trade.hold.model.AssetsModel
import com.fentalor.stock.module.trade.hold.model.AssetsStateModel
import com.fentalor.stock.module.trade.hold.model.TradeFunctionMenu
import com.fentalor.stock.module.trade.order.ConditionOrderFragment
import com.fentalor.stock.module.trade.order.SmartOrderFragment
import com.fentalor.stock.module.trade.order.TodayOrderContainerFragment
import com.fentalor.stock.module.user.MessageCenterActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.NotificationBar
import com.fentalor.stock.views.adapter.NoStorePageAdapter
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.feature.INetStateable
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.bean.MessageStrategy
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.trello.rxlifecycle4.android.ActivityEvent
import theme.ThemeManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import com.fentalor.stock.cryptos.AssetChangeEvent
import event.ConditionCountEvent
import event.HoldCountEvent
import event.OrderCountEvent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.feature.FeatureGate
import src.GotoRouter

class AccountActivity : BaseBindActivity<ActivityAccountBinding>(), OnRefreshListener,
    INetStateable {
    /**
     * Exposed read-only through maskPlaceholderValue and dashPlaceholderValue at the end of the
     * class.
     */
    private val maskPlaceholder = "***"
    private val dashPlaceholder = "--"

    /**
     * Scoped to this activity through ViewModelProvider, so a configuration change gets the same
     * instance back; initBaseView also sets the market again.
     */
    val assetsModel: AssetsModel by lazy {
        ViewModelProvider(this)[AssetsModel::class.java].apply { setMarket(this@AccountActivity.market) }
    }

    val assetsStateModel: AssetsStateModel by lazy {
        ViewModelProvider(this)[AssetsStateModel::class.java]
    }

    /**
     * Supplies the function tiles through getMoreFunctionsData and reloads them on every onResume.
     */
    private val holdPanelModel: TradeFunctionMenu by lazy {
        TradeFunctionMenu(this@AccountActivity, market)
    }

    private var stickyTop = false
    /**
     * Assigned only when the throttled stream built in initBaseView is subscribed; every count
     * handler calls onNext on it, so that subscription must exist before any title changes.
     */
    private lateinit var mEmitter: ObservableEmitter<AccountActivity>
    /**
     * Read once; a missing extra or null intent gives "hk".
     */
    val market: String by lazy {
        intent?.getStringExtra("market") ?: "hk"
    }

    /**
     * Order is fixed: hold at index 0 and today's orders at 1, then the condition and smart tabs
     * only where the feature strategy allows them. The array's size never changes, but the count
     * handlers overwrite entries by index.
     */
    internal val tabTitles: Array<String> by lazy {
        val pages = ArrayList<String>()
        pages += ResourceUtils.getString(R.string.hold)
        pages += ResourceUtils.getString(R.string.today_order)
        if (SingleManager.getFeatureStrategy().isSupportConditionOrder(market))
            pages += ResourceUtils.getString(R.string.condition_order)
        if (SingleManager.getFeatureStrategy().isSupportSmartOrder(market))
            pages += ResourceUtils.getString(R.string.title_smart_order)
        pages.toTypedArray()
    }
    private var tabIndex = 0
    /**
     * Created on first use; initBaseView and initPager both hand it to the pager.
     */
    private val mAdapter: NoStorePageAdapter by lazy {
        AccountActivityMAdapterClosure2x1(this@AccountActivity, supportFragmentManager)
    }

    companion object {
        /**
         * A null tabIndex is stored as a null extra, which getIntExtra reads back as 0; the tab
         * index is only applied when isStickyTop is true.
         */
        fun startWithTab(context: Context, market: String, tabIndex: Int?, isStickyTop: Boolean) {
            context.startActivity(Intent(context, AccountActivity::class.java).apply {
                putExtra("market", market)
                putExtra("key_tab_index", tabIndex)
                putExtra("is_sticky_top", isStickyTop)
            })
        }
        /**
         * Opens on the first tab with the header expanded.
         */
        fun start(context: Context, market: String) {
            context.startActivity(Intent(context, AccountActivity::class.java).apply {
                putExtra("market", market)
            })
        }
    }

    override fun isImmersiveStatusBar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_account

    override fun onSkinChanged(isNightMode: Boolean) {
    }

    override fun initBaseView() {
        super.initBaseView()
        // The status bar is made transparent, so its height is added to the title layout's top
        // padding to keep the title below it.
        val height = UIUtil.getStatusBarHeight(this)
        UIUtil.setStatusBarColor(this@AccountActivity, android.R.color.transparent)
        mViewBinding.titleLayout.run {
            setPadding(paddingStart, paddingTop + height, paddingEnd, paddingBottom)
        }
        mViewBinding.titleBar.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtil.sp2px(16f).toFloat())
        mViewBinding.titleBar.setRightImg(R.drawable.icon_message)
        mViewBinding.titleBar.setRightLeftImg(R.drawable.ic_search)
        // both marks are plain dots: each reads its word under it
        listOf(mViewBinding.titleBar.rightView to R.string.title_icon_messages, mViewBinding.titleBar.rightLeftView to R.string.search_hint).forEach { (v, word) ->
            v.setText(word); v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f); v.setTextColor(ResourceUtils.getColor(R.color.textColorSecondary))
            // compoundDrawables is ordered left, top, right, bottom, so index 2 moves the existing
            // right icon above its text.
            v.setCompoundDrawables(null, v.compoundDrawables[2], null, null); v.compoundDrawablePadding = 0
        }

        // The three count streams and the title emitter all end at DESTROY.
        val disposeEvent = ActivityEvent.DESTROY

        SingleManager.getRxBus().toAutoLifecycleObservable(this, HoldCountEvent::class.java, disposeEvent)
                .filter { it.market.equals(market, true) }
                .subscribe(
                        {
                            // A zero count gives the plain title; a count of 3 gives the
                            // hold_amount pattern filled with 3.
                            val title = if (it.count == 0) ResourceUtils.getString(R.string.hold) else
                                ResourceUtils.getFormattedString(R.string.hold_amount, it.count)
                            // Only a changed title is emitted, so repeated equal counts cause no
                            // redraw.
                            if (tabTitles[0] != title) {
                                tabTitles[0] = title
                                mEmitter.onNext(this)
                            }
                        },
                        { it.printStackTrace() }
                )

        SingleManager.getRxBus().toAutoLifecycleObservable(this, OrderCountEvent::class.java, disposeEvent)
                .filter { it.market.equals(market, true) }
                .subscribe(
                        {
                            val title = if (it.totalCount == 0) ResourceUtils.getString(R.string.today_order) else
                                ResourceUtils.getFormattedString(R.string.today_order_amount, it.pendingCount, it.totalCount)
                            if (tabTitles[1] != title) {
                                tabTitles[1] = title
                                mEmitter.onNext(this)
                            }
                        },
                        { it.printStackTrace() }
                )

        SingleManager.getRxBus().toAutoLifecycleObservable(this, ConditionCountEvent::class.java, disposeEvent)
                .filter { it.market.equals(market, true) }
                .subscribe(
                        {
                            val title = if (it.count == 0) ResourceUtils.getString(R.string.condition_order) else
                                ResourceUtils.getFormattedString(R.string.condition_order_amount, it.count)
                            if (tabTitles[2] != title) {
                                tabTitles[2] = title
                                mEmitter.onNext(this)
                            }
                        },
                        { it.printStackTrace() }
                )
        // Bound through bindToLifecycle rather than DESTROY, and not filtered by market: any asset
        // change reloads this account's assets on the main thread.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, AssetChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(object : NextObserver<AssetChangeEvent>() {
                    override fun onNext(t: AssetChangeEvent) {
                        super.onNext(t)
                        assetsModel.loadAccountAssets()
                    }
                })
        assetsModel.setMarket(market)

        // throttleLast passes only the last signal in each 200 ms window, so events at 0, 50 and
        // 150 ms produce one notifyDataSetChanged at 200 ms.
        Observable.create<AccountActivity> { mEmitter = it }
                .compose(bindUntilEvent(disposeEvent))
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mViewBinding.tabLayout.notifyDataSetChanged()
                }, {
                    YXLog.e(TAG, it)
                })

        // Defaults to 0 and takes effect only through the sticky-top branch below.
        tabIndex = intent.getIntExtra("key_tab_index", 0)
        stickyTop = intent.getBooleanExtra("is_sticky_top", false)
        if (stickyTop) {
            // The 200 ms delay lets the layout settle before the app bar collapses and the pager
            // jumps to the requested tab; the flag is then cleared.
            mViewBinding.appBarLayout.postDelayed({
                mViewBinding.appBarLayout?.setExpanded(false)
                mViewBinding.viewPager?.currentItem = tabIndex
                stickyTop = false
            }, 200)
        }

        mViewBinding.titleBar.setTitle(accountTitle)
        mViewBinding.refreshLayout.setOnRefreshListener(this)
        mViewBinding.assetsBasicLayout.bind(this)
        mViewBinding.viewPager.adapter = mAdapter
        mViewBinding.viewPager.run {
            setScroll(false)
            // Keeps three pages alive on each side of the current one, so with at most four tabs
            // no page is torn down.
            setOffscreenPageLimit(3)
        }
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager)
        mViewBinding.tabLayout.setOnTabSelectListener(NoOpTabSelectListener())

        // Reassigns the pager adapter and tab binding, then attaches the tile adapter to the grid.
        initPager()
        bindTitleActions()
        initHoldList()
        // Only false ends the refresh spinner; a true value is ignored.
        assetsModel.getLoadingLiveData().observe(this) {
            if (!it) mViewBinding.refreshLayout.finishRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Below API 23 the status bar colour is set before super.onCreate builds the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) UIUtil.setStatusBarColor(
            this,
            Color.TRANSPARENT
        )
        if (FeatureGate.isEnabled(Feature.SETTING_SCREENSHOT_SECURITY)) {
            // FLAG_SECURE blocks screenshots and blanks the screen in the recent apps view.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The three crypto codes share one title, and any unlisted market falls back to the hs account
     * title.
     */
    private val accountTitle
        get() = when (market) {
            "hk" -> getString(R.string.hk_stock_account)
            "us" -> getString(R.string.us_stock_account)
            "usoption" -> getString(R.string.option_account_text)
            "cryptohash", "cryptobn", "cryptoosl" -> getString(R.string.virtual_asset)
            else -> getString(R.string.hs_stock_account)
        }

    private var netConnected = true

    override fun onNetStateChanged(isNetConnected: Boolean) {
        // Refreshes only on a disconnected-to-connected change; repeated connected reports do
        // nothing.
        if (isNetConnected && !netConnected) onRefresh(mViewBinding.refreshLayout)
        netConnected = isNetConnected
    }

    /**
     * The spinner stays up until AssetsModel reports loading finished.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        assetsModel.loadAccountAssets()
        refreshChildFragments()
    }

    override fun onResume() {
        super.onResume()
        // Chooses light or dark status bar content to match the current theme.
        if (ThemeManager.getInstance().isNormalMode()) {
            UIUtil.lightMode(this)
        } else {
            UIUtil.darkMode(this)
        }
        queryDailyMarginTime()
        refreshHoldPanel()
    }

    private fun refreshHoldPanel() {
        holdPanelModel.refreshFunctions(true)
        holdPanelModel.requestMoreFunctions(true)
    }

    private fun bindTitleActions() {
        mViewBinding.titleBar.rightView.setOnClickListener {
            MessageCenterActivity.openMessageCenter(this)
        }
        mViewBinding.titleBar.rightLeftView.setOnClickListener {
            SearchAllActivity.start(this)
        }
    }

    private fun calcSpanCount(): Int {
        // Clamps the tile count to 4 to 5 columns: 2 tiles give 4, 5 give 5, 8 give 5.
        return max(4, min(5, slimAdapter.itemCount))
    }

    private val slimAdapter: SlimAdapter by lazy {
        // The function tiles TradeFunctionMenu loads, drawn and opened as on the asset page.
        SlimAdapter.create()
            .register(R.layout.layout_op_item2, SystemConfigOtherResponse.MoreFunction::class.java) { item, injector ->
                val ivIcon = injector.findViewById<ImageView>(R.id.img_iv)
                Glide.with(ivIcon).load(item.logo).into(ivIcon)
                injector.text(R.id.name_tv, item.name)
                injector.itemView().setOnClickListener {
                    // Routing checks the browser flag first, then the native flag, and opens any
                    // other tile as an auth link.
                    if (item.isJumpBrowser) {
                        holdPanelModel.openUri(this, item.link)
                    } else if (item.isJumpNative) {
                        GotoRouter.openGotoUrl(this, item.link)
                    } else {
                        holdPanelModel.openAuthLink(this, item.link)
                    }
                }
            }
    }

    private fun initPager() {
        mViewBinding.viewPager.adapter = mAdapter
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager)
        mViewBinding.operationRecyclerView.adapter = slimAdapter
    }

    /**
     * 隔日融交易抬头提醒
     */
    private fun queryDailyMarginTime() {
        // Only HK daily margin accounts query the trade time; others get no banner.
        if (!SingleManager.getUserInfo().currentIsHKDailyMarginAccount())
            return
        TradeLoader.get().queryDailyMarginTradeTime()
            .compose(bindToLifecycle())
            .subscribe({ res ->
                if (res.data.isNotEmpty()) {
                    mViewBinding.titleBar.notificationBar.addMarqueeDataList(
                        listOf(
                            NotificationBar.MarqueeItem().apply {
                                setContent(getString(R.string.daily_margin_alarm_tip_pattern, res.data))
                                this.type = 4
                                this.strategy = MessageStrategy().apply {
                                    clickResult = 0
                                    clickClose = 0
                                    maxLine = 1
                                }
                            }
                        )
                    )
                    // The banner is shown first and then told its data changed, so the new item is
                    // drawn.
                    mViewBinding.titleBar.notificationBar.showMarqueeNotification()
                    mViewBinding.titleBar.notificationBar.notifyDataChanged()
                }
            }, {
                YXLog.e(TAG, it)
            })
    }

    private fun refreshChildFragments() {
        (mViewBinding.viewPager.adapter as? NoStorePageAdapter)?.let { adapter ->
            val size = adapter.count
            // Walks every adapter position and refreshes only the today, condition and smart order
            // pages; the holdings page gets no call here.
            for (position in 0 until size) {
                (adapter.getItem(position) as? TodayOrderContainerFragment)?.refreshData()
                (adapter.getItem(position) as? ConditionOrderFragment)?.refreshData()
                (adapter.getItem(position) as? SmartOrderFragment)?.refreshData()
            }
        }
    }

    private fun initHoldList() {
        mViewBinding.operationRecyclerView.setPadding(0, UIUtil.dip2px(6f), 0, UIUtil.dip2px(6f))
        // Starts at five columns; each tile update recomputes the span through calcSpanCount.
        val layoutManager = GridLayoutManager(this, 5)
        mViewBinding.operationRecyclerView.layoutManager = layoutManager
        holdPanelModel.getMoreFunctionsData().observe(
            this
        ) { dataList ->
            slimAdapter.updateData(dataList)
            layoutManager.spanCount = calcSpanCount()
        }
    }

    val dashPlaceholderValue: String
        get() = dashPlaceholder

    val maskPlaceholderValue: String
        get() = maskPlaceholder
}
