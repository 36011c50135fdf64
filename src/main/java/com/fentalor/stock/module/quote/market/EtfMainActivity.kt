/*
 * Shows a grid of ETF categories, each a full-width title followed by the ETFs in that category,
 * for the market passed in the intent. loadEtfData chains two rank requests: the first lists the
 * top-level categories and seeds categoryMap with one title entry per category; the second fetches
 * each category's ETFs and appends them under that title. showData then flattens categoryMap into
 * etfItems. The grid's span lookup, the item decoration and the adapter all read etfItems. Refresh
 * and reload rerun the chain, and each run first cancels any request still in flight.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import etf.EtfItemBean
import etf.EtfTitleBean
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.market.view.ETFDecoration
import com.fentalor.stock.views.TitleBar
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.fentalor.stock.views.state.StateLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.MaybeNextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.constant.ConstCode
import com.yx.quote.domainmodel.stream.MultipleRankStream
import com.yx.quote.domainmodel.stream.bean.RankInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.scwang.smartrefresh.layout.api.RefreshLayout

class EtfMainActivity : BaseActivity() {

    companion object {

        /**
         * The intent carries no market extra, so initBaseData falls back to "us".
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, EtfMainActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val titleBar by lazy { findViewById<TitleBar>(R.id.title_bar)  }
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    private val stateLayout by lazy { findViewById<StateLayout>(R.id.state_layout) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    /**
     * Created in initBaseView; showData relies on it, so data must not arrive before initBaseView
     * has run.
     */
    private lateinit var mSliAdapter: SlimAdapter;
    /**
     * Flattened display list: the span lookup, ETFDecoration and the adapter all read this same
     * instance, so its indices must match adapter positions.
     */
    private val etfItems = ArrayList<Any>()
    /**
     * Top-level category code mapped to its block: element 0 is always the EtfTitleBean, followed
     * by EtfItemBeans. Insertion order keeps the first response's category order on screen.
     */
    private val categoryMap = LinkedHashMap<String, MutableList<Any>>()
    private var market = "us"
    /**
     * Holds the current request so the next load or onDestroy can cancel it.
     */
    private var requestDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_etf_main;
    }

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }

    override fun initBaseData() {
        super.initBaseData()
        market = intent.getStringExtra("key_intent_market") ?: "us"
    }

    override fun initBaseView() {
        super.initBaseView()

        titleBar.leftRightView.setOnClickListener { this.onBackClick(it) }
        refreshLayout.setOnRefreshListener { this.onRefresh(it) }
        stateLayout.setOnReloadListener { this.onReload() }

        // The decoration gets the live list, not a copy, so later showData updates are visible to
        // it.
        recyclerView.addItemDecoration(ETFDecoration(etfItems));
        val layoutManager = GridLayoutManager(this, 3)
        // Titles take all 3 columns and items take 1. For example, a title followed by five items
        // lays out as one title row, one row of three items and one row of two.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = etfItems[position]
                return if (item is EtfItemBean) 1 else 3
            }
        }
        recyclerView.layoutManager = layoutManager
        mSliAdapter = SlimAdapter.create()
            .register(R.layout.layout_etf_title, EtfTitleBean::class.java) { item, injector ->
                bindTitleItem(this, item, injector)
            }
            .register(R.layout.layout_etf_item, EtfItemBean::class.java) { item, injector ->
                bindEtfItem(this, item, injector)
            }
            .attachTo(recyclerView)

        loadEtfData()
    }

    private fun bindTitleItem(
        activity: EtfMainActivity,
        item: EtfTitleBean,
        injector: IViewInjector
    ) {
        injector.text(R.id.title_tag, item.etfName)
        injector.itemView()
            .setOnClickListener { view -> activity.openEtfRank(item, view) }
    }

    private fun bindEtfItem(
        activity: EtfMainActivity,
        item: EtfItemBean,
        injector: IViewInjector
    ) {
        injector.text(R.id.tv_etf_name, item.etfName)
        injector.itemView()
            .setOnClickListener { view -> activity.onEtfItemClick(item, view) }
    }

    /**
     * Opens the rank screen for the item's category and passes the tapped ETF's code; a title tap
     * passes an empty code instead.
     */
    private fun onEtfItemClick(item: EtfItemBean, view: View) {
        ETFRankActivity.launch(
            this,
            market,
            item.etfCategoryName,
            item.etfCategoryCode,
            item.etfCode
        )
    }

    private fun openEtfRank(item: EtfTitleBean, view: View) {
        ETFRankActivity.launch(this, market, item.etfName, item.etfCode, "")
    }

    private fun loadEtfData() {
        disposeRequest()
        // The user's quote permission for this market is sent with both rank requests.
        val quoteLev = SingleManager.getUserInfo().getQuotePermission(market)
        //获取一级分类列表
        val firstRankInfoList = ArrayList<RankInfo>()
        firstRankInfoList.add(
            RankInfo(
                market,
                "HOTETFFIRST_ALL",
                1,
                1,
                0,
                Int.MAX_VALUE,
                0,
                quoteLev
            )
        )
        // If either response fails or has a null list, the filters make the Maybe complete empty,
        // which ends in onComplete rather than onSuccess.
        QuoteModelHelper.getQuoteManager()
            .requestStream(QuoteManager.buildMultipleRankStream("etfMainActivity_1", firstRankInfoList))
            .filter { this.checkFirstStreamSuccess(it) }
            .filter { this.hasFirstRankInfo(it) }
            .flatMap{ firstStream ->
                categoryMap.clear()
                val secondRankInfoList = ArrayList<RankInfo>()
                for(firstRankInfo in firstStream.rankInfoList){
                    for (stockInfo in firstRankInfo.datas){
                        // A repeated category code replaces the earlier block with a new title but
                        // keeps its original position in the map.
                        categoryMap[stockInfo.stock.code] = mutableListOf(EtfTitleBean(stockInfo.stock.market, stockInfo.stock.name, stockInfo.stock.code))
                        //获取二级ETF分类
                        secondRankInfoList.add(RankInfo(market,
                            ConstCode.getEtfSecondCode(stockInfo.stock.code),
                            1,
                            1,
                            0, 6, 0, quoteLev))
                    }
                }

                QuoteModelHelper.getQuoteManager()
                    .maybeStream(QuoteManager.buildMultipleRankStream("etfMainActivity_2", secondRankInfoList))
            }
            .filter { this.checkRankStreamSuccess(it) }
            .filter { this.hasSecondRankInfo(it) }
            .doOnSuccess { secondStream ->
                for(secondRankInfo in secondStream.rankInfoList){
                    // Maps a returned code back to its category key by taking the last
                    // "_"-separated segment: "A_B_C" gives "C", and a code without "_" is used
                    // whole.
                    val codes = secondRankInfo.code.split("_")
                    val name = if (codes.size > 1) codes[codes.size-1] else secondRankInfo.code
                    val categoryItemList = categoryMap[name]
                    // A response whose key matches no category is skipped.
                    if (categoryItemList != null){
                        // Element 0 was stored as an EtfTitleBean when the map was seeded, so this
                        // cast holds for entries built in this run.
                        val first = categoryItemList.get(0)
                        val titleName = (first as EtfTitleBean).etfName
                        for (stockInfo in secondRankInfo.datas){
                            categoryItemList.add(EtfItemBean(titleName, name, stockInfo))
                        }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeNextObserver<MultipleRankStream>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    requestDisposable = d
                }

                override fun onSuccess(stream: MultipleRankStream) {
                    super.onSuccess(stream)
                    // Reached only when both requests succeeded and the map has been filled.
                    showData()
                }

                // A failed answer is filtered away and ends here; with no ETFs shown yet the
                // error view replaces the loading view and offers a reload.
                override fun onComplete() {
                    super.onComplete()
                    if (etfItems.isEmpty()) stateLayout.showErrorView()
                }
            })
    }

    private fun onReload() {
        // The loading view stays up until the new request succeeds or ends empty.
        stateLayout.showLoadingView()
        loadEtfData()
    }

    private fun onRefresh(it: RefreshLayout) {
        loadEtfData();
        // Stops the pull-to-refresh animation right away instead of waiting for the request to
        // finish.
        it.finishRefresh();
    }

    /**
     * Rebuilds etfItems in category order. A category that received no ETFs still shows its title
     * alone.
     */
    fun showData(){
        stateLayout.showSuccessView()
        etfItems.clear()
        for (key in categoryMap.keys) {
            // The key comes from this same map, so the lookup is non-null.
            etfItems.addAll(categoryMap[key]!!)
        }
        mSliAdapter.updateData(etfItems);
    }

    fun disposeRequest(){
        // Disposes only a live subscription, so repeated calls from reload, refresh and onDestroy
        // have no extra effect.
        if (requestDisposable != null && !requestDisposable!!.isDisposed){
            requestDisposable!!.dispose()
        }
    }

    private fun onBackClick(view: View) {
        finish();
    }

    /**
     * Guards the loops in flatMap and doOnSuccess against a response with no list.
     */
    private fun hasFirstRankInfo(it: MultipleRankStream) = it.rankInfoList != null;
    private fun hasSecondRankInfo(it: MultipleRankStream) = it.rankInfoList != null;

    /**检查行情请求的成功状态，失败时记录错误日志
     * @return 返回true代表请求成功，可以继续下一步*/
    private fun checkFirstStreamSuccess(it: MultipleRankStream): Boolean {
        // Failures are only logged here; the screen reacts later in onComplete.
        if (!it.isSuccessed) YXLog.e(TAG, it.error.toString())
        return it.isSuccessed;
    }

    /**检查行情请求的成功状态，失败时记录错误日志
     * @return 返回true代表请求成功，可以继续下一步*/
    private fun checkRankStreamSuccess(it: MultipleRankStream): Boolean {
        if (!it.isSuccessed) YXLog.e(TAG, it.error.toString())
        return it.isSuccessed;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title extra is optional, and without it the bar keeps its default title.
        val title = intent.getStringExtra("key_title")
        title?.let {
            titleBar.setTitle(it)
        }

        titleBar.titleBarLayout.background = null
        val statusBarHeight = UIUtil.getStatusBarHeight(this)
        // Adds the status bar height to the top padding so the bar's content sits below the status
        // bar.
        titleBar.setPadding(titleBar.paddingLeft, titleBar.paddingTop + statusBarHeight, titleBar.paddingRight, titleBar.paddingBottom)
    }

    override fun onDestroy() {
        // Cancels the pending request before teardown so no callback later touches this activity's
        // views.
        disposeRequest()
        super.onDestroy()
    }

}
