/*
 * Shows a full-screen menu of functions in six four-column grids: trade, fund, stock, account,
 * equity and a remotely configured "other" group. Local entries come once from TradeFunctionMenu
 * and are split into sections by ranges of their type code. The remote group is filled from a
 * system-config request. Each grid has its own SlimAdapter whose list starts with a title string,
 * which FunLayoutManager stretches across the whole row. Tapping a remote entry opens its link in
 * a browser, through the native router or through an auth-redirect web page.
 */
package com.fentalor.stock.module.trade.hold

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityMoreBinding
import com.fentalor.stock.module.config.api.ConfigLoader
import com.fentalor.stock.module.trade.api.response.SystemConfigOtherResponse
import com.fentalor.stock.module.trade.api.response.parseMoreFunctionSection
import com.fentalor.stock.module.trade.hold.model.TradeFunctionMenu
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.bean.KeyValue
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.utils.SkinUtil
import order.MoreItem
import src.GotoRouter

class More2Activity : BaseBindActivity<ActivityMoreBinding>() {

    /**
     * Returns null until initBaseData has read the extra; the lazy model then falls back to "hk".
     */
    fun getMarket(): String? {
        return market
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_more
    }

    /**
     * Taken from the KEY_MARKET extra; null when the activity is started without it.
     */
    private var market: String? = null

    override fun initBaseData() {
        super.initBaseData()
        market = intent.getStringExtra(KEY_MARKET)
    }

    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.setLeftViewOnClickListener { onLeftClick() }
        mViewBinding.titleBar.setTitle(ResourceUtils.getString(R.string.all_functions))
        // Each list gets its own adapter instance because each one holds a different data list.
        mViewBinding.tradeList.layoutManager = FunLayoutManager(this, 4)
        mViewBinding.tradeList.adapter = createAdapter()
        mViewBinding.fundList.layoutManager = FunLayoutManager(this, 4)
        mViewBinding.fundList.adapter = createAdapter()
        mViewBinding.stockList.layoutManager = FunLayoutManager(this, 4)
        mViewBinding.stockList.adapter = createAdapter()
        mViewBinding.accountList.layoutManager = FunLayoutManager(this, 4)
        mViewBinding.accountList.adapter = createAdapter()
        mViewBinding.equityList.layoutManager = FunLayoutManager(this, 4)
        mViewBinding.equityList.adapter = createAdapter()
        mViewBinding.otherList.layoutManager = FunLayoutManager(this, 4)
        mViewBinding.otherList.adapter = createAdapter()
        // The first bind call is the first read of holdings, which builds the lazy model from
        // market, so market must already be set by this point.
        bindTradeSection()
        bindFundSection()
        bindStockSection()
        bindAccountSection()
        bindEquitySection()
        loadMoreFunctions()
    }

    /**
     * Keeps items with type 500..599. The title is always added first, so size > 1 means at least
     * one item matched; e.g. items typed 501 and 520 give [title, 501, 520] and the grid is shown.
     */
    private fun bindEquitySection() {
        val holdings = holdings
        val equityList: MutableList<Any> = ArrayList()
        equityList.add(getString(R.string.equity))
        equityList.addAll(holdings.filter { it.type in 500..599 })
        if (equityList.size > 1) {
            mViewBinding.equityList.visibility = View.VISIBLE
            val adapter = mViewBinding.equityList.adapter as SlimAdapter
            adapter.updateData(equityList)
        } else {
            mViewBinding.equityList.visibility = View.GONE
        }
    }

    /**
     * Same pattern for types 400..499; with no match only the title is present and the grid is
     * hidden.
     */
    private fun bindAccountSection() {
        val holdings = holdings
        val accountList: MutableList<Any> = ArrayList()
        accountList.add(ResourceUtils.getString(R.string.accounts))
        accountList.addAll(holdings.filter { it.type in 400..499 })
        if (accountList.size > 1) {
            mViewBinding.accountList.visibility = View.VISIBLE
            val adapter = mViewBinding.accountList.adapter as SlimAdapter
            adapter.updateData(accountList)
        } else {
            mViewBinding.accountList.visibility = View.GONE
        }
    }

    /**
     * Unlike the other sections, visibility is never changed here, so the trade grid keeps its
     * layout visibility even when only the title is present.
     */
    private fun bindTradeSection() {
        val tradeList: MutableList<Any> = ArrayList()
        tradeList.add(ResourceUtils.getString(R.string.trade))
        tradeList.addAll(holdings.filter { it.type in 100..199 })
        val adapter = mViewBinding.tradeList.adapter as SlimAdapter
        adapter.updateData(tradeList)
    }

    /**
     * Fund section covers types 200..299 and is hidden when none match.
     */
    private fun bindFundSection() {
        val holdings = holdings
        val fundList: MutableList<Any> = ArrayList()
        fundList.add(ResourceUtils.getString(R.string.fund))
        fundList.addAll(holdings.filter { it.type in 200..299 })
        if (fundList.size > 1) {
            mViewBinding.fundList.visibility = View.VISIBLE
            val adapter = mViewBinding.fundList.adapter as SlimAdapter
            adapter.updateData(fundList)
        } else {
            mViewBinding.fundList.visibility = View.GONE
        }
    }

    /**
     * Stock section covers types 300..399 and is hidden when none match.
     */
    private fun bindStockSection() {
        val holdings = holdings
        val stockList: MutableList<Any> = ArrayList()
        stockList.add(ResourceUtils.getString(R.string.stock))
        stockList.addAll(holdings.filter { it.type in 300..399 })
        if (stockList.size > 1) {
            mViewBinding.stockList.visibility = View.VISIBLE
            val adapter = mViewBinding.stockList.adapter as SlimAdapter
            adapter.updateData(stockList)
        } else {
            mViewBinding.stockList.visibility = View.GONE
        }
    }

    /**
     * The subscription is tied to the activity lifecycle. Unsuccessful responses are filtered out
     * and errors go to an empty handler, so in those cases otherList is left untouched. Only the
     * first data entry is parsed. A section with isShow false also leaves the grid unchanged.
     */
    private fun loadMoreFunctions() {
        configLoader.requestSystemConfigOther("GNPZ")
            .compose(bindToLifecycle())
            .filter { it.isSuccess }
            .subscribe({
                val systemConfigOtherResponse = it.data.firstOrNull()
                systemConfigOtherResponse?.parseMoreFunctionSection()?.let {
                    if (it.isShow) {
                        val functionsList = mutableListOf<Any>()
                        functionsList.add(it.sectionName)
                        // Only links with isShow true are added; a null linkList leaves just the
                        // title, and the grid is hidden.
                        it.linkList?.filter { it.isShow }?.let { functionsList.addAll(it) }
                        if (functionsList.size > 1) {
                            mViewBinding.otherList.visibility = View.VISIBLE
                            val adapter = mViewBinding.otherList.adapter as SlimAdapter
                            adapter.updateData(functionsList)
                        } else {
                            mViewBinding.otherList.visibility = View.GONE
                        }
                    }
                }
            }, {
            })
    }

    /**
     * SlimAdapter picks the binder by item class: String rows use the title layout, while MoreItem
     * and MoreFunction share item_operation_2 with different binders.
     */
    private fun createAdapter(): SlimAdapter {
        return SlimAdapter.create()
            .register(
                R.layout.item_more_title_2,
                String::class.java
            ) { item: String, itemView: IViewInjector ->
                bindTitleItem(item, itemView)
            }
            .register(
                R.layout.item_operation_2,
                MoreItem::class.java
            ) { item: MoreItem, itemView: IViewInjector ->
                bindOperationItem(item, itemView)
            }
            .register(
                R.layout.item_operation_2,
                SystemConfigOtherResponse.MoreFunction::class.java
            ) { item, itemView ->
                bindFunctionItem(item, itemView)
            }
    }

    /**
     * With spanCount 4 and six items, position 0 fills the first row alone, positions 1–4 share
     * the next row and 5–6 start a third.
     */
    class FunLayoutManager(context: Context, spanCount: Int) :
        GridLayoutManager(context, spanCount) {
        init {
            // The first item (the section title) spans the whole row
            spanSizeLookup = object : SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position > 0) {
                        1
                    } else {
                        spanCount
                    }
                }
            }
        }
    }

    private fun bindTitleItem(item: String, itemView: IViewInjector) {
        itemView.text(R.id.tv_title, item)
    }

    /**
     * The icon comes from a local resource id; a click listener is attached only when the item
     * supplies one.
     */
    private fun bindOperationItem(item: MoreItem, itemView: IViewInjector) {
        val imageView = itemView.findViewById<ImageView>(R.id.iv_img)
        val textView = itemView.findViewById<TextView>(R.id.tv_desc)
        imageView.setImageResource(item.iconRes)
        textView.text = item.title
        if (item.clickListener != null) itemView.itemView().setOnClickListener(item.clickListener)
    }

    private fun bindFunctionItem(
        item: SystemConfigOtherResponse.MoreFunction,
        itemView: IViewInjector
    ) {
        val logo = itemView.findViewById<ImageView>(R.id.iv_img)
        val tvDesc = itemView.findViewById<TextView>(R.id.tv_desc)
        // In skin mode 1 the dark logo is used when it is non-empty; otherwise, and in every other
        // mode, the regular logo is loaded.
        if (SkinUtil.getSkinMode() == 1) {
            // 判断一下是否有深色图标
            if (item.logoDarkMode.isNullOrEmpty()) {
                Glide.with(logo).load(item.logo).into(logo)
            } else {
                Glide.with(logo).load(item.logoDarkMode).into(logo)
            }
        } else {
            Glide.with(logo).load(item.logo).into(logo)
        }
        tvDesc.text = item.name
        // The browser flag is checked first and overrides the native flag; if neither is set, the
        // link goes through the auth-redirect page.
        itemView.itemView().setOnClickListener { v: View ->
            // 处理点击事件
            if (item.isJumpBrowser) {
                openInBrowser(item.link)
            } else {
                if (item.isJumpNative) {
                    openNativeLink(item.link)
                } else {
                    openAuthLink(item.link)
                }
            }
        }
    }

    /**
     * Passes the link as the "r" query parameter of a web URL built by HttpDomainPath, and opens
     * it in CommonWebViewActivity with an empty title.
     */
    private fun openAuthLink(link: String) {
        CommonWebViewActivity.start(
            this, "", HttpDomainPath.buildWebUrl(
                "/hqzx/redirect/auth-link.html",
                KeyValue("r", link)
            )
        )
    }

    /**
     * If no app can handle the ACTION_VIEW intent, or the link cannot be started, the exception is
     * printed and the screen stays open instead of crashing.
     */
    private fun openInBrowser(link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * GotoRouter interprets the link, with this activity as the launching context.
     */
    private fun openNativeLink(link: String) {
        GotoRouter.openGotoUrl(this, link)
    }

    /**
     * The back arrow in the title bar simply closes the screen.
     */
    private fun onLeftClick() {
        finish()
    }

    /**
     * Built on first access. NONE mode skips locking, so it relies on being read only from the UI
     * thread, as the bind methods in initBaseView are. The multi-asset flag defaults to false.
     */
    private val model: TradeFunctionMenu by lazy(LazyThreadSafetyMode.NONE) {
        TradeFunctionMenu(
            this,
            getMarket() ?: "hk",
            intent.getBooleanExtra(FROM_MULTI_ASSET_PAGE, false)
        )
    }
    /**
     * Computed once and shared by all five local bind methods, so filteredFunctions is read only a
     * single time.
     */
    private val holdings: List<MoreItem> by lazy(LazyThreadSafetyMode.NONE) {
        model.filteredFunctions
    }
    /**
     * Created lazily, on the first remote request.
     */
    private val configLoader by lazy { ConfigLoader() }


    /**
     * start writes both extras read by this activity, so callers should use it rather than
     * building the Intent by hand.
     */
    companion object Launcher {
        private const val KEY_MARKET = "key_market"
        private const val FROM_MULTI_ASSET_PAGE = "FROM_MULTI_ASSET_PAGE"

        fun start(context: Context, market: String, fromMultiAssetPage: Boolean) {
            val intent = Intent(context, More2Activity::class.java)
            intent.putExtra(KEY_MARKET, market)
            intent.putExtra(FROM_MULTI_ASSET_PAGE, fromMultiAssetPage)
            context.startActivity(intent)
        }

    }


}
