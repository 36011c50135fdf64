/*
 * Shows the stocks that match a set of stock-picker conditions. It reads the conditions and flags
 * from the launch intent, builds the sortable column list, and pages results from
 * StockPickerLoader into stockList, which the adapter renders. The screen has two modes held in
 * mode: in browsing, a row opens stock detail and the right button saves the strategy; in
 * multi-selection, rows toggle mChecked and the right button adds the checked stocks to a group.
 * queryStocks and saveStrategy share one disposable, and every query ends in onLoadFinished, which
 * advances queryRequest.from for the next page. initBaseData must run before initBaseView, because
 * the lazy adapter and traditionalOnly read queryRequest.market.
 */
package com.fentalor.stock.module.quote.stockpicker

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.FeatureGate
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityStockPickResultBinding
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.utils.removeMatching
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.callback.OnCommonCallback
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.stock.picker.StockPickerLoader
import com.yx.basic.model.http.api.stock.picker.request.EditStockPickRequest
import com.yx.basic.model.http.api.stock.picker.request.StockPickerQueryRequest
import com.yx.basic.model.http.api.stock.picker.response.GroupsBean
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.yx.basic.model.http.api.stock.picker.response.QueryResponse
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import io.reactivex.rxjava3.disposables.Disposable
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.stock.StockGroupDialogHelper

class StockPickResultActivity : BaseBindActivity<ActivityStockPickResultBinding>(),
    LandTitleContainer.OnStateChangeListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Total match count from the last successful query; onLoadFinished compares it with the loaded
     * row count to decide whether paging has ended.
     */
    private var totalCount = 0
    // 1 = browsing, 2 = multi-selection
    private var mode = 1
    /**
     * Tracks whether every row is checked, and new pages copy it into their rows so select-all
     * also covers rows loaded later. On an empty list all() yields true, so it becomes true there.
     */
    private var allChecked = false
    /**
     * Shared by queries and saves: assigning a new request disposes the previous one, so a save
     * cancels a running query and a query cancels a running save.
     */
    private var disposable: Disposable? = null
    /**
     * Zero means the conditions are not yet a stored strategy, so saving first asks for a name; a
     * positive id saves onto that strategy.
     */
    private var strategyId = 0
    private var strategyName: String? = null
    private var saveable: Boolean = true
    /**
     * Set after a successful save; switchMode then labels the right button as saved and disables
     * it.
     */
    private var saved = false
    /**
     * Column definitions: price, change percent and change always lead, followed by the items of
     * every condition group.
     */
    private val items = ArrayList<ItemsBean>()
    private val stockList = ArrayList<QueryResponse.ListBean>()
    /**
     * Lazy, so it is first built in initBaseView after initBaseData has set queryRequest.market.
     * In browsing mode a row click opens stock detail; in selection mode it flips that row's check
     * and refreshes the bottom button.
     */
    private val adapter: StockPickerResultAdapter by lazy {
        StockPickerResultAdapter(this, stockList, items, queryRequest.market)
            .apply {
                selectMode = mode
                itemClickListener = { position ->
                        val model = stockList[position]
                        if (mode == 1) {
                            StockDetailActivity.startActivity(
                                this@StockPickResultActivity,
                                model.market.uppercase(),
                                model.code
                            )
                        } else {
                            model.mChecked = !model.mChecked
                            notifyDataSetChanged()
                            updateCheckState()
                        }
                }
            }
    }

    private val addStockHelper: StockGroupDialogHelper by lazy { StockGroupDialogHelper(this, null) }
    private val addStockCallback: OnCommonCallback<Any?> by lazy {
        OnCommonCallback<Any?> { _ ->
            Tip.showShortMessageRes(R.string.save_success)
            // Clicking the title bar's cancel view runs onCancelClick, so a successful group add
            // also leaves selection mode.
            mViewBinding.titleBar.rightView.performClick()
        }
    }
    @Volatile
    private var queryRequest = StockPickerQueryRequest()
    private val rangeGroup: GroupsBean by lazy(StockPickResultRangeGroup)
    /**
     * Evaluated once, on first read at the end of initBaseData after the market is set. True only
     * for the "hs" market with OPTIONAL_ZHT on and OPTIONAL_CN off.
     */
    private val traditionalOnly: Boolean by lazy {
        queryRequest.market == "hs" &&
                FeatureGate.isEnabled(Feature.OPTIONAL_ZHT) && !FeatureGate.isEnabled(Feature.OPTIONAL_CN)
    }

    override fun initBaseData() {
        super.initBaseData()
        saveable = intent.getBooleanExtra("Saveable", true)
        strategyId = intent.getIntExtra("StrategyId", 0)
        strategyName = intent.getStringExtra("StrategyName")
        // These condition groups are sent unchanged with every query and every save.
        queryRequest.groups = intent.getParcelableArrayListExtra("options")
        items.addAll(queryRequest.groups?.flatMap { it.items } ?: ArrayList())
        // Each of the three steps below inserts or moves its entry to index 0, so the order is
        // built in reverse: netchng, then pctchng, then price, giving a list that starts price,
        // pctchng, netchng. An entry already present is moved rather than duplicated and keeps its
        // own label.
        items.add(0, ItemsBean("netchng", ResourceUtils.getString(R.string.optionalStockManager_change)))
        val rocItem: ItemsBean? = items.firstOrNull { it.key == "pctchng" }
        if (rocItem == null) {
            items.add(0, ItemsBean("pctchng", ResourceUtils.getString(R.string.optionalStockManager_roc)))
        } else {
            items.remove(rocItem)
            items.add(0, rocItem)
        }
        val priceItem: ItemsBean? = items.firstOrNull { it.key == "price" }
        if (priceItem == null) {
            items.add(0, ItemsBean("price", ResourceUtils.getString(R.string.latest_price)))
        } else {
            items.remove(priceItem)
            items.add(0, priceItem)
        }
        queryRequest.market = intent.getStringExtra("key_market") ?: "hk"
        // After the reordering, index 1 is pctchng, so results sort by change percent by default.
        queryRequest.sortKey = items[1].key
        // pageSize reads the quote permission for queryRequest.market, so the market has to be set
        // first.
        queryRequest.size = pageSize
        queryRequest.from = 0
        // The columns were already copied from the groups above, so this range adjustment changes
        // only the query conditions and not the header. Any range entry in an existing range group
        // is replaced by the last entry of rangeGroup; if there is no range group, the whole
        // rangeGroup is appended.
        if (traditionalOnly) {
            val rangeItem = queryRequest.groups
                .firstOrNull { it.key == "range" }
            if (rangeItem != null) {
                rangeItem.items.removeMatching { it?.key == "range" }
                rangeItem.items.add(rangeGroup.items.last())
            } else {
                queryRequest.groups.add(rangeGroup)
            }
        }
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.rightView.text = ResourceUtils.getString(R.string.cancel)
        mViewBinding.titleBar.rightView.visibility = View.GONE
        // init state
        mViewBinding.stateLayout.apply {
            emptyTextView.apply {
                setText(R.string.result_empty)
                ResourceUtils.setTopDrawable(
                    this@StockPickResultActivity, this,
                    R.drawable.ic_search_empty, UIUtil.dip2px(120F), UIUtil.dip2px(120F),
                )
            }
            setOnReloadListener {
                onReloadClick()
            }
        }
        // Quote permission 1 gets no load-more, matching its smaller page size of 20.
        mViewBinding.refreshLayout.setEnableLoadMore(
            SingleManager.getUserInfo().getQuotePermission(queryRequest.market) != 1,
        )
        mViewBinding.stockCountText.text = HtmlCompat.fromHtml(
            ResourceUtils.getFormattedString(R.string.total_stock_count_with_unit, 0),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        )
        mViewBinding.selectionTitleBinding.titleContainer.apply {
            addIndexTitles(items, this)
            setDoubleStatus(true)
            registerListener()
            // Marks column 1, the default pctchng sort key, as sorted. State 2 means ascending and
            // 1 descending, the same mapping onStateChanged reads back.
            reSetChildState(1, if (queryRequest.asc) 2 else 1)
            setChangeListener(this@StockPickResultActivity)
        }
        mViewBinding.recyclerView.apply {
                setBackgroundColor(ResourceUtils.getColor(R.color.mainBackground))
                layoutManager = LinearLayoutManager(this@StockPickResultActivity)
                adapter = this@StockPickResultActivity.adapter
            }
        bindListeners()
        // switchMode(1) clears checks and styles the buttons before the first query fills the
        // list.
        switchMode(1)
        queryStocks()
    }

    private fun onReloadClick() {
        queryStocks()
    }

    /**
     * These accessors give other code in the module the live row list, the adapter, and a way to
     * re-sync the bottom bar after it changes checks.
     */
    internal fun getStockList(): List<QueryResponse.ListBean> = stockList

    internal fun getAdapterFor(): StockPickerResultAdapter = adapter

    internal fun refreshSelectionState() = updateCheckState()

    /**
     * Recomputes allChecked and restyles the right button as the add-to-group action showing the
     * checked count. It is enabled only when at least one row is checked; for example, with 3 of
     * 30 rows checked it shows 3 and is enabled.
     */
    private fun updateCheckState() {
        allChecked = stockList.all { it.mChecked }
        mViewBinding.checkIcon.isSelected = allChecked
        mViewBinding.rightButton.apply {
            text = ResourceUtils.getFormattedString(
                R.string.add_to_group_unit, stockList.count { it.mChecked },
            )
            visibility = View.VISIBLE
            isEnabled = stockList.count { it.mChecked } > 0
            setTextColor(ResourceUtils.getColor(R.color.white))
            backgroundTintList = ColorStateList.valueOf(
                if (isEnabled) {
                    ResourceUtils.getColor(R.color.colorPrimary)
                } else {
                    ResourceUtils.getColor(R.color.btnColorDisable)
                },
            )
        }
    }

    /**
     * Read again on every use: quote permission 1 gets 20 rows per page and anything else gets 30.
     * onRefresh re-reads it before each reload.
     */
    private val pageSize: Int
        get() = if (SingleManager.getUserInfo().getQuotePermission(queryRequest.market) == 1) {
            20
        } else {
            30
        }

    /**
     * Only stocks not already held count against the limit. With 95 held, a limit of 100 and 6 new
     * stocks, 101 exceeds the limit and the add is refused; with 5 new stocks the total is exactly
     * 100, which passes.
     */
    private fun canAddStocks(newStocks: List<Stock>): Boolean {
        val newSize = newStocks.count { !SingleManager.getPriveRaManager().isPriveRa(it) }
        if (SingleManager.getPriveRaManager().getStockCount(0) +
            newSize > GlobalSettingManager.get().priveRaMax
        ) {
            Tip.showShortMessageRes(R.string.addstock_photo_too_much)
            return false
        }
        return true
    }

    /**
     * Sends the market, id, name and current conditions as an edit request under a loading
     * indicator. On success, switchMode(1) turns the button into saved; on any failure only a tip
     * is shown and saved stays false.
     */
    private fun saveStrategy(
        isTmp: Int, market:String, id:Int, name:String?, groups: List<GroupsBean>
    ) {
        disposable?.dispose()
        disposable = StockPickerLoader().queryEdit(
            EditStockPickRequest(isTmp, market, id, name, groups),
        ).compose(WithLoading(this))
            .compose(bindToLifecycle())
            .subscribe(
                {
                    if (it.isSuccess) {
                        Tip.showShortMessageRes(R.string.save_success)
                        saved = true
                        switchMode(1)
                    } else {
                        Tip.showShortMessageRes(R.string.save_fail)
                    }
                },
                {
                    Tip.showShortMessageRes(R.string.save_fail)
                    YXLog.e(TAG, it.localizedMessage)
                },
            )
    }

    /**
     * The right button's meaning depends on mode. In browsing it saves the strategy, directly when
     * strategyId is positive and otherwise after the user names it in a dialog; in selection it
     * adds the checked stocks to a group.
     */
    private fun onConfirmClick(v: View) {
        if (mode == 1) {
            if (strategyId > 0) {
                saveStrategy(1, queryRequest.market, strategyId, strategyName, queryRequest.groups)
            } else {
                val tv = Tip.showCustomDialog(this, getString(R.string.stock_picker_title),
                    null, getString(R.string.hint_input_name),
                    ResourceUtils.getString(R.string.stock_pick_record_tips),
                    12,{ onNameConfirmed(it) }, null,
                    null,false, ResourceUtils.getString(R.string.name_can_not_be_empty),
                ).getView<TextView>(R.id.tv_confirm)
                // The dialog's confirm button is relabeled so the action reads as save.
                tv.text = ResourceUtils.getString(R.string.save)
            }
        } else {
            // Builds Stock objects from the market, code and name of the checked rows only.
            val checkList = stockList.filter { it.mChecked }.map {
                    Stock.newStock(it.market, it.code, it.name)
                }.toMutableList()
            if (canAddStocks(checkList)) {
                addStockHelper.showStockListGroupDialog(checkList, 0, addStockCallback)
            }
        }
    }

    private fun onNameConfirmed(name: String) {
        saveStrategy(0, queryRequest.market, 0, name, queryRequest.groups)
    }

    private fun setButtonEnabled(btn: View, enabled: Boolean) {
        btn.isEnabled = enabled
        btn.backgroundTintList = ColorStateList.valueOf(ResourceUtils.getColor(
            if (btn.isEnabled) R.color.colorPrimary else R.color.btnColorDisable))
    }

    /**
     * The left button enters selection mode from browsing and toggles select-all inside it;
     * updateCheckState then syncs the bottom bar in both cases.
     */
    private fun onSelectAllClick(v: View) {
        if (mode == 1) {
            switchMode(2)
        } else {
            setAllChecked(!allChecked)
        }
        updateCheckState()
    }

    private fun setAllChecked(checked: Boolean) {
        allChecked = checked
        mViewBinding.checkIcon.isSelected = allChecked
        for (item in stockList) {
            item.mChecked = allChecked
        }
        adapter.notifyDataSetChanged()
    }

    private fun onCancelClick(v: View?) {
        switchMode(1)
    }

    /**
     * Mode 1 hides the cancel and check views, clears all checks, and turns the right button into
     * save, which is hidden when saveable is false. Mode 2 shows the cancel and check views and
     * lets updateCheckState style the right button. The name header indent grows from 12dp to 42dp
     * in mode 2.
     */
    private fun switchMode(mode: Int) {
        this.mode = mode
        val sortTitleParams : RelativeLayout.LayoutParams =
                mViewBinding.selectionTitleBinding.nameTv.layoutParams as
                        RelativeLayout.LayoutParams
        if (this.mode == 1) {
            sortTitleParams.marginStart = UIUtil.dip2px(12F)
            mViewBinding.apply {
                titleBar.rightView.visibility = View.GONE
                leftButton.apply {
                    text = ResourceUtils.getString(if (saveable) R.string.add_stock_to_opstock
                    else R.string.select_stock_to_opstock)
                    gravity = Gravity.CENTER
                    if (saveable) {
                        backgroundTintList =
                            ColorStateList.valueOf(ResourceUtils.getColor(R.color.colorPrimary))
                    } else {
                        backgroundTintList =
                            ColorStateList.valueOf(Color.TRANSPARENT)
                    }
                }
                checkIcon.visibility = View.GONE
                setAllChecked(false)
                rightButton.apply {
                    text = ResourceUtils.getString(if(saved)R.string.saved else R.string.save)
                    setTextColor(ResourceUtils.getColor(R.color.white))
                    visibility = if (!saveable) View.GONE else View.VISIBLE
                    setButtonEnabled(this, !saved)
                }
            }
        } else {
            sortTitleParams.marginStart = UIUtil.dip2px(42F)
            mViewBinding.apply {
                leftButton.apply {
                    text = getString(R.string.select_all_complete)
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    backgroundTintList =
                        ColorStateList.valueOf(ResourceUtils.getColor(R.color.transparent))
                }
                titleBar.rightView.visibility = View.VISIBLE
                checkIcon.visibility = View.VISIBLE
                updateCheckState()
            }
        }
        // Reassigning layoutParams makes the view lay itself out again with the new margin.
        mViewBinding.selectionTitleBinding.nameTv.layoutParams = sortTitleParams
        adapter.selectMode = this.mode
        adapter.notifyDataSetChanged()
    }

    private fun onSelectCheckClick(v: View?) {
        // The check icon acts exactly like the left button, which in selection mode toggles
        // select-all.
        mViewBinding.leftButton.performClick()
    }

    private fun bindListeners() {
        mViewBinding.apply {
            refreshLayout.setOnRefreshListener(this@StockPickResultActivity)
            refreshLayout.setOnLoadMoreListener(this@StockPickResultActivity)
            rightButton.setOnClickListener {
                onConfirmClick(it)
            }
            leftButton.setOnClickListener {
                onSelectAllClick(it)
            }
            checkIcon.setOnClickListener {
                onSelectCheckClick(it)
            }
            titleBar.rightView.setOnClickListener { v ->
                onCancelClick(v)
            }
        }
    }

    private fun queryStocks() {
        // Disposing a running query fires its doFinally, and onLoadFinished then overwrites from
        // with the current row count. Restoring the saved value keeps a reset to 0 made by
        // onRefresh intact.
        val from = queryRequest.from
        disposable?.dispose()
        queryRequest.from = from
        disposable = StockPickerLoader().query(queryRequest)
            .compose(bindToLifecycle())
            .doFinally { onLoadFinished() }
            .subscribe(
                {
                    if (it.isSuccess) {
                        totalCount = it.data.count
                        // An offset of 0 means a refresh or a new sort, so old rows are dropped;
                        // otherwise the page is appended.
                        if (queryRequest.from == 0) {
                            stockList.clear()
                        }
                        val newItems = it.data.list
                        // New rows inherit the select-all state, so a fully checked list stays
                        // fully checked after load-more.
                        newItems.forEach { item ->
                            item.mChecked = allChecked
                        }
                        stockList.addAll(newItems)
                        adapter.notifyDataSetChanged()
                        if (stockList.isNotEmpty()) {
                            mViewBinding.stateLayout.showSuccessView()
                        } else {
                            mViewBinding.stateLayout.showEmptyView()
                        }
                    } else {
                        // A failed page keeps the rows already shown; the error view appears only
                        // when nothing has been loaded.
                        if (stockList.isEmpty()) {
                            mViewBinding.stateLayout.showErrorView()
                        }
                    }
                },
                {
                    Tip.showShortToastRes(R.string.network_error)
                    YXLog.e(TAG, it.localizedMessage)
                    if (stockList.isEmpty()) {
                        mViewBinding.stateLayout.showErrorView()
                    }
                },
            )
    }

    /**
     * Runs after success, error or disposal, and sets from to the loaded row count, which is the
     * next page's offset. For example, with totalCount 45 and pages of 30, the first load leaves
     * from at 30 so more can load; the second brings it to 45 and paging stops. An empty result
     * with totalCount 0 also ends paging.
     */
    private fun onLoadFinished() {
        if(mode == 2)updateCheckState()
        mViewBinding.stockCountText.text = HtmlCompat.fromHtml(
            ResourceUtils.getFormattedString(R.string.total_stock_count_with_unit, totalCount),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        )
        queryRequest.from = stockList.size
        if (queryRequest.from == totalCount) {
            adapter.showMore = true
            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            adapter.showMore = false
            mViewBinding.refreshLayout.finishLoadMore()
        }
        mViewBinding.refreshLayout.finishRefresh()
    }

    /**
     * Re-reads pageSize and restarts from offset 0, so the next success replaces the whole list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        queryRequest.size = pageSize
        queryRequest.from = 0
        queryStocks()
    }

    /**
     * Uses the offset left by the last onLoadFinished.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        queryStocks()
    }

    /**
     * Header state 2 means ascending. The index picks the column from items, whose key getRealKey2
     * maps into the sort key, and the list then reloads from the first page.
     */
    override fun onStateChanged(index: Int, state: Int) {
        queryRequest.asc = state == 2
        queryRequest.sortKey = getRealKey2(items[index])
        onRefresh(mViewBinding.refreshLayout)
    }

    companion object {
        /**
         * Packs the extras under the keys initBaseData reads; a null market falls back to "hk"
         * there.
         */
        fun start(
            context:Context,
            options: ArrayList<GroupsBean>,
            strategyId:Int,
            strategyName: String?,
            market: String?,
            saveable:Boolean
        ) {
            val intent = Intent(context, StockPickResultActivity::class.java)
                .putParcelableArrayListExtra("options", options)
                .putExtra("StrategyId", strategyId)
                .putExtra("StrategyName", strategyName)
                .putExtra("key_market", market)
                .putExtra("Saveable", saveable)
            context.startActivity(intent)
        }
    }
}
