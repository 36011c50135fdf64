/*
 * Shows commodity categories and their stocks in a three-column grid, first loading the list over
 * HTTP and then keeping prices current with a live quote stream. loadCommodityList flattens the
 * response into the shared `items` list: each category title, then its stocks, then 0–2 invisible
 * PlaceHolder cells, and a trailing "" spacer. The adapter, the span lookup and the item
 * decoration all read that same list. After each successful load, startRealtimeQuotes replaces the
 * quote subscription, and pushed prices are written into the stock objects in place. The stream is
 * disposed on refresh or when hidden, and restarted when the page becomes visible; reload,
 * pull-to-refresh and network recovery all call loadCommodityList.
 */
package com.fentalor.stock.module.quote.market

import com.trello.rxlifecycle4.android.FragmentEvent
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentCommodityBinding
import com.fentalor.stock.databinding.ItemCommodityStockBinding
import com.fentalor.stock.databinding.ItemCommodityTitleBinding
import com.fentalor.stock.module.quote.market.view.CommodityItemDecoration
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.base.feature.INetStateable
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.privera.api.response.CommodityResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import observer.ResponseObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class CommodityFragment : BaseBindFragment<FragmentCommodityBinding>(),
        OnRefreshListener, INetStateable {


    /**
     * Holds categories, stocks, PlaceHolder cells and the "" spacer in display order. It is
     * cleared and refilled on every successful load, so each change must be followed by an adapter
     * notify before the grid reads it again.
     */
    val items = mutableListOf<Any>()
    /**
     * Built on first access and attached to the recycler view, so it must not be touched before
     * the view binding exists. The layout is chosen by item class, and stocks and PlaceHolder
     * cells share the stock layout.
     */
    val adapter by lazy {
        SlimAdapter.create()
                .register(R.layout.item_commodity_title, CommodityResponse.CommodityCategory::class.java) { category, injector ->
                    bindCategory(category, injector)
                }
                .register(R.layout.item_commodity_stock, CommodityResponse.CommodityStock::class.java) { stock, injector ->
                    bindStock(stock, injector)
                }
                // 插入站位视图,用于网格排 保证标题始终占三格
                .register(R.layout.item_commodity_stock, PlaceHolder::class.java) { placeHolder, injector ->
                    hidePlaceholder(placeHolder, injector)
                }
                .register(R.layout.item_place_holder, String::class.java) { placeHolder, injector ->
                    bindEmptyPlaceholder(placeHolder, injector)
                }
                .attachTo(mViewBinding.recyclerView)
                .updateData(items)
    }
    /**
     * The only live quote subscription; every new one disposes the previous first.
     */
    private var streamDisposable: Disposable? = null

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // The loading view shows until the first request succeeds or fails.
        mViewBinding.stateLayout.showLoadingView()
        //页面重载
        mViewBinding.stateLayout.setOnReloadListener {
            showLoadingAndReload()
        }
        // A user change rebinds every visible row; the subscription ends on DESTROY.
        SingleManager.getRxBus().toAutoLifecycleObservable(
                this,
                UserManager.UserChangeEvent::class.java,
                FragmentEvent.DESTROY
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NextObserver<UserManager.UserChangeEvent>() {
                    override fun onNext(event: UserManager.UserChangeEvent) {
                        adapter.notifyDataSetChanged()
                    }

                })

        mViewBinding.refreshLayout.setOnRefreshListener(this)

        // Stocks and PlaceHolder cells take one of three spans; titles and the "" spacer take the
        // full row. For example, a title followed by 4 stocks fills one row with 3 stocks; the 4th
        // stock plus two PlaceHolder cells make a second full row, so the next title starts a
        // fresh row.
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (items[position] is CommodityResponse.CommodityStock
                        || items[position] is PlaceHolder
                ) {
                    return 1
                } else {
                    return 3
                }
            }
        }
        mViewBinding.recyclerView.layoutManager = layoutManager
        mViewBinding.recyclerView.addItemDecoration(CommodityItemDecoration(items))
        // With no animator, the frequent notifyItemChanged calls from quote pushes redraw rows in
        // place.
        mViewBinding.recyclerView.itemAnimator = null
        loadCommodityList()
    }

    private fun showLoadingAndReload() {
        mViewBinding.stateLayout.showLoadingView()
        loadCommodityList()
    }

    /**
     * The request is bound to the fragment lifecycle. It counts as a success only when isSuccess
     * is true and both data and list are non-null.
     */
    private fun loadCommodityList() {
        NewsHttpLoader().commodityList
                .compose(bindToLifecycle())
                .subscribe(object : ResponseObserver<BaseResponse<CommodityResponse>>(){
                    override fun onNext(response: BaseResponse<CommodityResponse>) {
                        super.onNext(response)
                        if (response.isSuccess
                            && response.data != null
                            && response.data.list != null) {
                            mViewBinding.refreshLayout.finishRefresh(true)
                            // 可能刷新操作
                            items.clear()
                            response.data.list
                                .forEach {
                                    // 将商品分类和股票平铺到一个集合
                                    items.add(it)
                                    items.addAll(it.stocks)
                                    // 保证标题始终占三格
                                    when (it.stocks.size % 3) {
                                        1 -> {
                                            items.add(PlaceHolder())
                                            items.add(PlaceHolder())
                                        }
                                        2 -> {
                                            items.add(PlaceHolder())
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            // 末尾插入一个空字符串作为底部间距占位
                            if (items.isNotEmpty()) {
                                // The "" entry takes a full row and binds to nothing; it exists
                                // only as bottom spacing.
                                items.add("")
                                adapter.notifyDataSetChanged()
                                // 为每个股票订阅实时报价
                                startRealtimeQuotes(
                                    items.filterIsInstance<CommodityResponse.CommodityStock>()
                                        .map {
                                            Stock.newStock(it.market, it.symbol)
                                        }
                                )
                                mViewBinding.stateLayout.showSuccessView()
                            } else {
                                adapter.notifyDataSetChanged()
                                mViewBinding.stateLayout.showEmptyView()
                            }
                        } else {
                            // On failure, rows from an earlier load stay on screen. The error view
                            // appears only when there is nothing to show.
                            Tip.showShortToast(response.msg)
                            mViewBinding.refreshLayout.finishRefresh(false)
                            if (items.isEmpty()) {
                                mViewBinding.stateLayout.showErrorView()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mViewBinding.refreshLayout.finishRefresh(false)
                        if (items.isEmpty()) {
                            mViewBinding.stateLayout.showErrorView()
                        }
                    }
                })
    }

    /**
     * An empty list returns before the old stream is disposed. Users with US quote permission of 2
     * or more get the resend frequency; all others get the delayed-quote frequency.
     */
    fun startRealtimeQuotes(data: List<Stock>) {
        if (data.isEmpty()) {
            return
        }
        // Logs the distinct count and the total count, which differ when a stock is listed under
        // more than one category.
        YXLog.d(TAG, data.distinct().size.toString())
        YXLog.d(TAG, data.size.toString())
        val uSQuotePermission = SingleManager.getUserInfo().getUSQuotePermission()
        val type = 1
        val settingManager = GlobalSettingManager.get()
        val repeatTime = if (uSQuotePermission >= 2) {
            settingManager.getQuoteResendFreq()
        } else {
            settingManager.getDelayQuoteRealtimeFreq()
        }
        // 先取消上一次的订阅,避免旧的推送继续运行
        streamDisposable?.dispose()
        streamDisposable = QuoteModelHelper.getQuoteManager()
            .beginWatchStream(
                QuoteManager.buildRealtimeStream(
                    data.distinct(),
                    type,
                    uSQuotePermission >= 2,
                    uSQuotePermission
                ), repeatTime
            ).filter { it.isDataSource }
            .filter { it.isSuccessed }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Each pushed quote is matched against every item by market and code, so a
                    // stock shown under two categories is updated and redrawn at both positions.
                    // Writing into the item objects keeps new prices when rows scroll out and are
                    // rebound.
                    it.infos.forEach { realtimeInfo ->
                        // 更新推送回来的价格到集合 保证在该页面滑动时能找到对应的内容
                        items.forEachIndexed { index, o ->
                            if (o !is CommodityResponse.CommodityStock)return@forEachIndexed
                            if (o.market == realtimeInfo.stock.market
                                    && o.symbol == realtimeInfo.stock.code) {
                                o.price = realtimeInfo.quote_data.now
                                o.roc = realtimeInfo.quote_data.change
                                o.rorRatio = realtimeInfo.quote_data.roc
                                // A negative price_base is clamped to 0, so -1 becomes 0 decimal
                                // places.
                                o.priceBase = maxOf(0, realtimeInfo.price_base)
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }, {
                    // An error is only logged; no new stream starts until the next visibility
                    // change or successful load.
                    YXLog.v(TAG, it.toString())
                }
            )
    }

    private fun bindEmptyPlaceholder(placeHolder: String?, injector: IViewInjector) {

    }

    private fun hidePlaceholder(placeHolder: PlaceHolder?, injector: IViewInjector) {
        // INVISIBLE, not GONE, so the cell still takes its grid slot.
        injector.itemView().visibility = View.INVISIBLE
    }

    private fun bindStock(stock: CommodityResponse.CommodityStock, injector: IViewInjector) {
        // Stock rows reuse the layout that PlaceHolder cells hide, so a recycled view must be made
        // visible again here.
        injector.itemView().visibility = View.VISIBLE
        val itemCommodityStockBinding = ItemCommodityStockBinding.bind(injector.itemView())
        itemCommodityStockBinding.stockNameTv.text = stock.showName
        // The text color follows the sign of roc, and a missing roc counts as 0.
        val changeColor = QuoteFormatter.changeColorOf((stock.roc ?: 0).toDouble())
        itemCommodityStockBinding.priceTv.setTextColor(changeColor)
        itemCommodityStockBinding.rocTv.setTextColor(changeColor)
        itemCommodityStockBinding.rocRateTv.setTextColor(changeColor)
        // Missing values show "--". Price and change use priceBase decimals; the ratio always uses
        // 2 decimals plus "%".
        itemCommodityStockBinding.priceTv.text = stock.price?.let {
            Utils.reBuildNum(stock.priceBase,
                stock.price
            )
        } ?: "--"
        itemCommodityStockBinding.rocTv.text = stock.roc?.let {
            Utils.reBuildNumWidthSign(
                stock.priceBase,
                stock.roc!!
            )
        } ?: "--"
        itemCommodityStockBinding.rocRateTv.text = stock.rorRatio?.let {
            Utils.reBuildNumWidthSign(2, stock.rorRatio!!) + "%"
        } ?: "--"
        itemCommodityStockBinding.root.setOnClickListener {
            StockDetailActivity.startDetailBySecu(mActivity,
                Stock.newStock(stock.market, stock.symbol)
            )
        }
    }

    private fun bindCategory(category: CommodityResponse.CommodityCategory,
                             injector: IViewInjector) {
        val itemCommodityTitleBinding = ItemCommodityTitleBinding.bind(injector.itemView())
        // When white is empty, the default icon is set directly; otherwise imageUrl is loaded,
        // with the default icon as the placeholder.
        if (category.bgImage.white.isNullOrEmpty()) {
            itemCommodityTitleBinding.titleIconIv.setImageResource(R.drawable.ic_commodity_default)
        } else {
            GlideUtil.loadUrlPlaceholderOnly(
                context, category.bgImage.imageUrl,
                R.drawable.ic_commodity_default, itemCommodityTitleBinding.titleIconIv)
        }
        itemCommodityTitleBinding.titleTv.text = category.name
        itemCommodityTitleBinding.root.setOnClickListener {
            // Opens the US rank list, sorted by type 1 descending, for plate "COMMODITY_" plus the
            // category code; for example, code 7 gives COMMODITY_7.
            mActivity.startActivity(Intent(mActivity, StockRankListActivity::class.java)
                    .putExtra("market", "us")
                    .putExtra("SORT_TYPE", 1)
                    .putExtra("SORT_ASC", false)
                    .putExtra("platecode", "COMMODITY_${category.code}")
                    .putExtra("title", category.name))
        }
    }

    override fun keepContentView(): Boolean {
        return true
    }

    override fun onNetStateChanged(isAvailable: Boolean) {
        // Reloads only when the network returns while the page is showing.
        if (isAvailable && isShowing) {
            loadCommodityList()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The new stream starts only if the reload succeeds; if it fails, prices stay frozen until
        // the page becomes visible again.
        streamDisposable?.dispose()
        loadCommodityList()
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        // Resubscribes using the current items. When nothing has loaded yet, the list is empty and
        // the call does nothing.
        if (isVisible) {
            startRealtimeQuotes(
                items.filterIsInstance<CommodityResponse.CommodityStock>()
                    .map {
                        Stock.newStock(it.market, it.symbol)
                    }
            )
        } else {
            streamDisposable?.dispose()
        }
    }

    /**
     * A stateless marker. Its own class lets the adapter hide it and lets the span lookup give it
     * one span.
     */
    class PlaceHolder
}
