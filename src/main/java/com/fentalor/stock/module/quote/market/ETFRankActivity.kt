/*
 * Shows a paged, auto-refreshing ETF ranking for one first-level category, with a horizontal strip
 * of second-level category tabs above it. Intent extras become `stock`, a market plus second-level
 * code, in `initBaseData`. `initBaseView` wires the views and calls `loadRankData`, which fetches
 * the tabs and, on success, calls `reloadData`. `reloadData` subscribes to a polling rank stream
 * for the current `stock`, `sortType` and `firstIndex` page. Tab clicks, pull-to-refresh, the
 * state layout's reload button and the landscape switch all read or replace the shared `stock`,
 * `selectedIndex` and `tabItems`.
 */
package com.fentalor.stock.module.quote.market

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import etf.EtfTitleBean
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StateLayoutController
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.MaybeNextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.Check
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.ConstCode
import com.yx.quote.domainmodel.stream.MultipleRankStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.max

class ETFRankActivity : BaseStockRandListActivity() {
    /**
     * Required extra; without it `loadRankData` does nothing and the tab strip stays empty.
     */
    private var firstCategoryCode: String? = null
    private var firstCategoryName: String? = null
    /**
     * Adapter for the tab strip, kept separate from the inherited ranking `adapter`.
     */
    private var adapter3: SlimAdapter? = null
    private var stateHelper: StateLayoutController? = null
    private var stock: Stock? = null
    /**
     * Adapter position of the highlighted tab; position 0 is always the "All" tab.
     */
    private var selectedIndex = 0
    /**
     * Resolved on first use, so `initBaseView` can reach the tab list after the layout has been
     * set.
     */
    private val tabRecyclerLazy: Lazy<RecyclerView> = lazy {
        findViewById(
            R.id.tab_layout
        )
    }
    /**
     * Backing list for `adapter3`; it is rebuilt in `loadRankData` and its selection flags are
     * changed in place on click.
     */
    private val tabItems: ArrayList<EtfTitleBean> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_rank_etf
    }

    override fun initBaseData() {
        super.initBaseData()
        // An empty second-level code means the whole first-level category, shown as the "All" tab,
        // and the market falls back to "us" when no market extra is given.
        stock = Stock.newStock(
            intent.getStringExtra(KEY_INTENT_MARKET) ?: "us",
            intent.getStringExtra(KEY_INTENT_SECOND) ?: ""
        )
        firstCategoryCode = intent.getStringExtra(KEY_INTENT_FIRST_CODE)
        // `finish()` only schedules closing the screen; the rest of this method still runs.
        if (firstCategoryCode == null || stock == null) {
            finish()
        }
        firstCategoryName = intent.getStringExtra(KEY_INTENT_FIRST_NAME) ?: ""
    }

    override fun initBaseView() {
        super.initBaseView()
        // For US stocks the ranking adapter is switched to its ETF layout.
        stock?.let {
            if (it.isUSStock) {
                adapter.setEtfMode(true)
            }
        }
        titleBar = findViewById(R.id.title_bar)
        titleBar.setTitle(firstCategoryName)
        titleBar.leftRightView.setOnClickListener { v: View? -> finish() }
        val layout = findViewById<StateLayout>(R.id.state_layout)
        layout.setOnReloadListener { loadRankData() }
        // The spinner is stopped at once and tabs plus ranking are reloaded from scratch through
        // `loadRankData`.
        refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh()
            loadRankData()
        }
        stateHelper = StateLayoutController.of(layout)
        getTabRecyclerView().setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
        )
        getTabRecyclerView().addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Example with three tabs: position 0 gets left 7dp and right 10dp, position 1
                // gets right 10dp, and position 2 gets right 7dp.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = UIUtil.dip2px(7f)
                } else if (parent.getChildLayoutPosition(view) == tabItems.size - 1) {
                    outRect.right = UIUtil.dip2px(7f)
                }
                // Runs after the first/last checks and overrides any right offset they set on
                // non-last items, so the gap between tabs is 10dp.
                if (parent.getChildLayoutPosition(view) != tabItems.size - 1) {
                    outRect.right = UIUtil.dip2px(10f)
                }
            }
        })
        // The selected tab is drawn with white text on the selected background, and every other
        // tab with accent text on the unselected background.
        adapter3 = SlimAdapter.create()
            .register(R.layout.item_rankt_tab, EtfTitleBean::class.java) { data: EtfTitleBean, injector: IViewInjector ->
                injector.text(R.id.tv_name, data.name)
                    .textColor(
                        R.id.tv_name, ResourceUtils.getColor(
                            if (data.isSelected)
                                R.color.white
                            else R.color.colorAccent
                        )
                    )
                    .background(
                        R.id.tv_name,
                        if (data.isSelected) R.drawable.shape_rank_filter_selected else R.drawable.shape_rank_filter_unselected
                    )
                // One pass over `tabItems` finds the clicked tab's position by code and clears
                // every other flag. The "All" tab has an empty code, so it matches only itself.
                injector.itemView().setOnClickListener {
                    for ((index, item) in tabItems.withIndex()) {
                        if (TextUtils.equals(item.code, data.code)) {
                            selectedIndex = index
                        } else {
                            item.isSelected = false
                        }
                    }
                    // `data` is the same object held in `tabItems`, so setting the flag here
                    // updates the list the adapter draws.
                    data.isSelected = true
                    adapter3?.notifyDataSetChanged()
                    stock = Stock.newStock(data.market, data.code)
                    // Switching category restarts paging at the first row before `reloadData`
                    // resubscribes with the new `stock`.
                    firstIndex = 0
                    reloadData()
                    getTabRecyclerView().smoothScrollToPosition(selectedIndex)
                }
            }.attachTo(getTabRecyclerView())
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        // Passes the same plate code `reloadData` uses: the first-level constituent code when the
        // second-level code is empty, otherwise the second-level one.
        findViewById<View>(R.id.iv_switch).setOnClickListener { v: View? ->
            val intent = Intent(this@ETFRankActivity, StockRankListLandActivity::class.java)
            intent.putExtra("market", stock?.market)
            intent.putExtra(
                "platecode",
                if (stock != null) {
                    if (TextUtils.isEmpty(stock!!.code)) ConstCode.getEtfFirstConsCode(
                        firstCategoryCode
                    ) else ConstCode.getEtfSecondConsCode(
                        stock!!.code
                    )
                } else ConstCode.getEtfFirstConsCode(
                    firstCategoryCode
                )
            )
            startActivity(intent)
        }
        // Both the switch icon and its label are hidden when the landscape feature is off.
        if (!SingleManager.getFeatureStrategy()
                .isSupportFeature(Feature.OPTIONAL_LANDSCAPE)
        ) {
            findViewById<View>(R.id.iv_switch).visibility = View.GONE
            findViewById<View>(R.id.label_iv_switch).visibility = View.GONE
        }
        loadRankData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.titleBarLayout.background = null
        // Moves the title bar down by the status bar height so its content sits below the status
        // bar.
        val layout = titleBar
        layout.setPadding(
            layout.paddingLeft, layout.paddingTop + UIUtil.getStatusBarHeight(this),
            layout.paddingRight, layout.paddingBottom
        )
    }

    /**
     * 订阅当前分类的排行列表数据
     */
    @SuppressLint("CheckResult")
    override fun reloadData() {
        // Only one rank subscription is live at a time. Without a stock id nothing is requested
        // and the previous subscription keeps running.
        stock?.let { stock ->
            if (TextUtils.isEmpty(stock.id)) return
            var delay: Long = 0
            // When a running stream is cancelled, the new subscription waits 200 ms before
            // starting.
            if (disposable != null && !disposable!!.isDisposed) {
                disposable!!.dispose()
                delay = 200
            }
            adapter.setDelayVisible(false)
            adapter.setShowTip(false)
            val userInfo = SingleManager.getUserInfo()
            var permission: Int = userInfo.getQuotePermission(stock.getMarket())
            // When `isPayPreTimes` is on, HK stocks are watched with frequency 0 and everything
            // else uses the global rank polling frequency.
            val freq: Int =
                if (SingleManager.getFeatureStrategy().isPayPreTimes) {
                    if (this.stock != null && this.stock!!.isHKStock) {
                        0
                    } else {
                        GlobalSettingManager.get().rankPallFreq
                    }
                } else {
                    GlobalSettingManager.get().rankPallFreq
                }
            // For any permission below 2 the stream is built with permission 0 and the
            // delayed-quote label is shown, whichever branch is taken. Higher permissions are
            // passed through unchanged. Sort direction is 1 for descending and 0 for ascending.
            val multipleRankStream: MultipleRankStream = if (permission < 2 && !TextUtils.isEmpty(
                    industry
                )
            ) {
                adapter.setDelayVisible(true)
                QuoteManager.buildMultipleRankStream(
                    this.stock?.market, if (this.stock != null) {
                        if (TextUtils.isEmpty(this@ETFRankActivity.stock!!.code)) ConstCode.getEtfFirstConsCode(
                            firstCategoryCode
                        ) else ConstCode.getEtfSecondConsCode(
                            this@ETFRankActivity.stock!!.code
                        )
                    } else ConstCode.getEtfFirstConsCode(
                        firstCategoryCode
                    ), sortType, if (sortAsc.not()) 1 else 0,
                    firstIndex, pageSize, 0,
                    0
                )
            } else {
                // Levels 0 and 1 are both sent as 0.
                if (permission <= 1) {
                    adapter.setDelayVisible(true)
                    permission = 0
                }
                QuoteManager.buildMultipleRankStream(
                    this.stock?.market, if (this.stock != null) {
                        if (TextUtils.isEmpty(this@ETFRankActivity.stock!!.code)) ConstCode.getEtfFirstConsCode(
                            firstCategoryCode
                        ) else ConstCode.getEtfSecondConsCode(
                            this@ETFRankActivity.stock!!.code
                        )
                    } else ConstCode.getEtfFirstConsCode(
                        firstCategoryCode
                    ), sortType, if (sortAsc.not()) 1 else 0,
                    firstIndex, pageSize, 0,
                    permission
                )
            }
            disposable =
                QuoteModelHelper.getQuoteManager().beginWatchStream(multipleRankStream, freq)
                    .delaySubscription(delay, TimeUnit.MILLISECONDS)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { rankStream ->
                        if (!rankStream.isSuccessed) {
                            // Failed emissions are logged and dropped. With no rows shown, a
                            // full-screen timeout or error state appears; with rows already shown,
                            // only a toast appears, and only when offline.
                            YXLog.e(TAG, rankStream.error.toString())
                            refreshLayout.finishRefresh()
                            if (stockList.isEmpty()) {
                                if (!NetUtil.isNetWorkConnected(this)) {
                                    stateHelper?.showTimeout()
                                } else {
                                    stateHelper?.showError()
                                }
                            } else if (!NetUtil.isNetWorkConnected(this)) {
                                Tip.showShortToastRes(R.string.network_error)
                            }
                            false
                        } else {
                            true
                        }
                    }
                    .filter { rankStream ->
                        // 只处理当前页的数据
                        if (rankStream.singleRankInfo != null && rankStream.singleRank.from == firstIndex) {
                            true
                        } else {
                            // Drops emissions whose page start differs from `firstIndex`, so a
                            // page requested before a scroll or tab change cannot overwrite the
                            // current one.
                            if (stockList.isEmpty()) {
                                stateHelper?.showEmpty()
                            }
                            false
                        }
                    }
                    .map { stream ->
                        stockList = ArrayList<Any>()
                        for (info in stream.singleRank.datas) {
                            stockList.add(StockQuoteBean(stream.singleRank.code, info))
                        }
                        // Without load-more, total is at least 20. For example, 8 rows gives total
                        // 20, and 35 rows gives total 35.
                        total =
                            if (loadEnabled) stream.singleRank.total else max(
                                20,
                                stockList.size
                            )
                        stockList
                    }
                    .subscribe(
                        {
                            // The adapter places these rows at offset `firstIndex` out of `total`.
                            adapter.setRankData(firstIndex, total, stockList)
                            if (it.isNotEmpty()) {
                                stateHelper?.showSuccess()

                                // The access tracker is notified only for HK lists that have rows.
                                this@ETFRankActivity.stock?.let {
                                    if (it.isHKStock) {
                                        QuoteAccessTracker.track("Market-HK-Stock ETF List")
                                    }
                                }
                            } else {
                                stateHelper?.showEmpty()
                            }
                            refreshLayout.finishRefresh()
                        }, {
                            // Stream errors keep existing rows visible; with no rows, the state
                            // layout shows an error when online or a timeout when offline.
                            if (stockList.isNotEmpty()) {
                                stateHelper?.showSuccess()
                            } else {
                                if (NetUtil.isNetWorkConnected(this)) {
                                    stateHelper?.showError()
                                } else {
                                    stateHelper?.showTimeout()
                                }
                            }
                            Tip.showShortToastRes(R.string.network_error)
                            YXLog.e(
                                TAG, it.localizedMessage
                            )
                            refreshLayout.finishRefresh()
                        }
                    )
        }
    }


    /**
     * With this returning false, the title bar is not drawn under the status bar.
     */
    override fun isImmersiveStatusBar(): Boolean {
        return false
    }

    /**
     * 加载一级分类下的二级分类标签
     */
    private fun loadRankData() {
        // Requests every second-level category of the first-level code in one call, with start 0
        // and count Int.MAX_VALUE, and passes the raw permission without the level-0 mapping
        // `reloadData` uses.
        if (Check.isNotEmpty(firstCategoryCode)) {
            val permission =
                SingleManager.getUserInfo().getQuotePermission(stock?.market)
            val multipleRankStream: MultipleRankStream = QuoteManager.buildMultipleRankStream(
                stock?.market,
                ConstCode.getEtfSecondCode(
                    firstCategoryCode
                ),
                1, 1,
                0, Int.MAX_VALUE, 0, permission
            )
            // This is a one-shot request rather than a watched stream, so the tabs are not
            // refreshed by polling.
            QuoteModelHelper.getQuoteManager().requestStream(multipleRankStream)

                .filter { stream ->
                    if (!stream.isSuccessed) {
                        YXLog.e(TAG, stream.error.toString())
                    }
                    stream.isSuccessed
                }
                .filter { stream ->
                    stream.rankInfoList != null
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Completion without a value means one of the filters dropped the result. If
                    // no ranking rows exist yet, the error or timeout state is shown, and
                    // `reloadData` is not reached.
                    if (stockList.isEmpty()) {
                        if (NetUtil.isNetWorkConnected(this)) {
                            stateHelper?.showError()
                        } else {
                            stateHelper?.showTimeout()
                        }
                    }
                }
                .doOnSuccess {
                    // The tab list is rebuilt from scratch each time, so pull-to-refresh does not
                    // duplicate tabs.
                    tabItems.clear()
                    val item = EtfTitleBean(
                        stock?.market,
                        ResourceUtils.getString(R.string.all),
                        ""
                    )

                    // "All" is preselected when the current second-level code is empty, or when
                    // there is no `stock`.
                    if (stock != null) {
                        if (TextUtils.isEmpty(stock!!.code)) {
                            item.isSelected = true
                            selectedIndex = 0
                        }
                    } else {
                        item.isSelected = true
                        selectedIndex = 0
                    }
                    tabItems.add(item)
                    // forEachIndexed counts from 0 but "All" already occupies position 0, so
                    // selectedIndex here is shifted by one to match the adapter position of the
                    // matching tab.
                    it.singleRankInfo?.forEachIndexed { index, rankInfo ->
                        val item = EtfTitleBean(
                            rankInfo.stock.market,
                            rankInfo.stock.name,
                            rankInfo.stock.code
                        )
                        if (TextUtils.equals(rankInfo.stock.code, stock?.code)) {
                            item.isSelected = true
                            selectedIndex = index + 1
                        }
                        tabItems.add(item)
                    }
                }
                .subscribe(object : MaybeNextObserver<MultipleRankStream>() {
                    // Tabs are applied to the adapter before the ranking is subscribed, so
                    // `reloadData` always follows a fresh tab list from this path.
                    override fun onSuccess(stream: MultipleRankStream) {
                        super.onSuccess(stream)
                        adapter3?.updateData(tabItems)
                        // This jump is instant, unlike the smooth scroll used on tab clicks.
                        getTabRecyclerView().scrollToPosition(selectedIndex)
                        reloadData()
                    }
                })
        }
    }

    private fun getTabRecyclerView(): RecyclerView {
        return tabRecyclerLazy.value
    }

    companion object {
        const val KEY_INTENT_MARKET = "key_intent_market"
        const val KEY_INTENT_FIRST_CODE = "key_intent_first_code"
        const val KEY_INTENT_FIRST_NAME = "key_intent_first_name"
        const val KEY_INTENT_SECOND = "key_intent_second"

        /**
         * Callers must pass a non-null first-level code, or the screen finishes right after
         * opening. A null or empty second-level code opens the "All" tab.
         */
        @JvmStatic
        fun launch(
            context: Context, market: String?, firstCategoryName: String?,
            firstCategoryCode: String?, secondCategoryCode: String?
        ) {
            val intent = Intent(context, ETFRankActivity::class.java)
            intent.putExtra(KEY_INTENT_MARKET, market)
            intent.putExtra(KEY_INTENT_FIRST_NAME, firstCategoryName)
            intent.putExtra(KEY_INTENT_FIRST_CODE, firstCategoryCode)
            intent.putExtra(KEY_INTENT_SECOND, secondCategoryCode)
            context.startActivity(intent)
        }
    }
}
