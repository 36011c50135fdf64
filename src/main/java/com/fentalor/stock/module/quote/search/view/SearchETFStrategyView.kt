/*
 * Shows recommended ETFs, strategies and funds as swipeable cards in a ViewPager, one card for
 * each non-empty list in a RecommendResponse. updateData builds the card list and a fresh inner
 * Adapter. The Adapter inflates each card and chooses its title, background and header click by
 * which list the item holds. It then calls the matching bind method to fill the card's
 * RecyclerView. Row taps open a stock detail screen for ETFs, or a web page for funds and
 * strategies.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import app.finance.QuoteFormatter

import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchEtfStrategyBinding
import com.fentalor.stock.module.quote.search.api.RecommendResponse
import com.fentalor.stock.module.quote.search.api.RecommendResponse.EtfBean
import com.fentalor.stock.module.quote.search.api.RecommendResponse.FundBean
import com.fentalor.stock.module.quote.search.api.RecommendResponse.StrategyBean
import com.fentalor.stock.module.quote.search.api.StrategyItem
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.bean.KeyValue
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.utils.Utils

import com.fentalor.stock.utils.DensityUtils

import java.util.Locale

class SearchETFStrategyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Bound once in init after the layout is inflated into this view; every later step reaches the
     * pager through it.
     */
    val mViewBinding: SearchEtfStrategyBinding


    var mClickListener: ClickListener? = null

    interface ClickListener {

    }

    init {
        inflate(context, R.layout.search_etf_strategy, this)
        mViewBinding = SearchEtfStrategyBinding.bind(this)
        // When there is more than one card, this gap sits between pages that each take 75% of the
        // width (see getPageWidth).
        mViewBinding.viewPager.pageMargin = DensityUtils.dp(12f)
    }

    /**
     * Called for the ETF card as the pager instantiates it; it replaces the RecyclerView's layout
     * manager and adapter each time, so the card shows only this list.
     */
    fun bindETF(etfs: List<EtfBean>, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter =
            SlimAdapter.create().register(R.layout.item_search_recommend_etf, EtfBean::class.java) { data, injector ->
                injector.background(R.id.view_dot, R.drawable.blue_circle)
                injector.text(R.id.tv_name, data.name)
                injector.findViewById<TextView>(R.id.tv_roc)
                    .apply {
                        // The year-to-date return is formatted by the shared helper and given a
                        // percent suffix; the text colour is also derived from the same return
                        // value.
                        text = Utils.reBuildNumWidthSign(2, data.thisYearRoc) + "%"
                        setTextColor(QuoteFormatter.changeColorOf(data.thisYearRoc))
                    }
                injector.itemView().setOnClickListener {
                    // ETF rows open the native stock detail page using the row's market and
                    // symbol.
                    StockDetailActivity.startDetailByCode(context, data.market, data.symbol)
                }
            }.updateData(etfs)
    }

    fun bindFund(funds: List<FundBean>, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter =
            SlimAdapter.create().register(R.layout.item_search_recommend_etf, FundBean::class.java) { data, injector ->
                injector.background(R.id.view_dot, R.drawable.blue_circle)
                injector.text(R.id.tv_name, data.name)
                injector.findViewById<TextView>(R.id.tv_roc)
                    .apply {
                        text = Utils.reBuildNumWidthSign(2, data.thisYearRoc) + "%"
                        setTextColor(QuoteFormatter.changeColorOf(data.thisYearRoc))
                    }

                injector.itemView().setOnClickListener {
                    // Fund rows open a web page instead; the symbol is uppercased with the
                    // device's default locale before it goes into the isin parameter of the URL
                    // fragment.
                    CommonWebViewActivity.start(
                        context,
                        "",
                        HttpDomainPath.buildWebUrl("/hqzx/market/fund.html#/detail/isin=${data.symbol.uppercase(Locale.getDefault())}")
                    )
                }
            }.updateData(funds)
    }

    fun bindStrategy(strategies: List<StrategyBean>, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter =
            SlimAdapter.create().register(R.layout.item_search_recommend_etf, StrategyBean::class.java) { data, injector ->
                injector.background(R.id.view_dot, R.drawable.orange_circle)
                injector.text(R.id.tv_name, data.name)
                injector.findViewById<TextView>(R.id.tv_roc)
                    .apply {
                        text = Utils.reBuildNumWidthSign(2, data.thisYearRoc) + "%"
                        setTextColor(QuoteFormatter.changeColorOf(data.thisYearRoc))
                    }
                injector.itemView().setOnClickListener {
                    val strategyId = data.strategyId
                    // isEtfStrategy chooses between the manual and fund detail routes; both put
                    // strategyId into the path through %d.
                    val path = if (data.isEtfStrategy) {
                        // eft 策略列表详情
                        String.format("/webapp/stock-king/strategy.html#/manual/detail/%d", strategyId)
                    } else {
                        // 基金 策略列表详情
                        String.format("/webapp/stock-king/strategy.html#/fund/detail/%d", strategyId)
                    }
                    CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl(path))
                }
            }.updateData(strategies)
    }

    fun updateData(date: RecommendResponse) {

        // Page order is fixed as ETF, then strategy, then fund. A null or empty list adds no page,
        // and each StrategyItem carries exactly one non-null list.
        var items = ArrayList<StrategyItem>()
        date.etfList?.let {
            if (it.isNotEmpty()) {
                items.add(StrategyItem(it, null, null))
            }
        }
        date.strategyList?.let {
            if (it.isNotEmpty()) {
                items.add(StrategyItem(null, null, it))
            }
        }
        date.fundList?.let {
            if (it.isNotEmpty()) {
                items.add(StrategyItem(null, it, null))
            }
        }

        // With no pages the whole view is hidden; for example, three empty lists give GONE.
        visibility = if (items.size > 0) {
            View.VISIBLE
        } else View.GONE

        // A new Adapter is built on every call instead of updating the old one, so the pager
        // replaces all its previous pages.
        val adapter = Adapter(context, items)
        mViewBinding.viewPager.adapter = adapter
        adapter.notifyDataSetChanged()
    }


    inner class Adapter(context: Context, items: List<StrategyItem>) : PagerAdapter() {

        private val mContext: Context

        private val mItems: List<StrategyItem>

        init {
            mContext = context
            mItems = items

        }

        override fun getCount(): Int {

            return mItems.size
        }

        /**
         * With two or more pages, each takes 75% of the pager width, so part of the next card
         * shows beside the current one.
         */
        override fun getPageWidth(position: Int): Float {
            // 如果只有一个的时候显示直接撑满
            return if (count > 1) 0.75f else 1f
        }

        /**
         * instantiateItem returns the page view itself as the key object, so a page matches only
         * its own view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Inflates one card for the position, fills it from the StrategyItem at that position,
         * adds it to the container and returns it as the page key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            // 控件初始化
            var findViewById =
                LayoutInflater.from(mContext).inflate(R.layout.search_item_recommend, null)
            // The card is inflated without a parent, so its views are looked up here before it is
            // added to the container at the end.
            val containerView = findViewById.findViewById<View>(R.id.container_view)
            val recyclerView = findViewById.findViewById<RecyclerView>(R.id.recycler_view)
            val textView = findViewById.findViewById<TextView>(R.id.tv_title)
            val titleBar = findViewById.findViewById<RelativeLayout>(R.id.rl_title_bar)

            val it = mItems[position]

            // 标题展示
            it?.also {

                // Only the ETF item has etfList set, so this block runs just for that card.
                it.etfList?.let {

                    textView.text = ResourceUtils.getString(R.string.search_hot_etf)
                    containerView.setBackgroundResource(R.drawable.shape_search_card_blue)

                    bindETF(it, recyclerView)
                    titleBar.setOnClickListener { onMoreClick(this@SearchETFStrategyView) }
                }
                // 基金 传递数据
                it.fundList?.let {

                    // Fund cards take this branch. Its let returns Unit, which is non-null, so the
                    // strategy fallback below is skipped for them.
                    textView.text = ResourceUtils.getString(R.string.search_hot_fund)
                    containerView.setBackgroundResource(R.drawable.shape_search_card_blue)

                    bindFund(it, recyclerView)
                    titleBar.setOnClickListener { openFundIndex(this@SearchETFStrategyView) }
                } ?: kotlin.run {
                    // 策略 传递数据
                    it.strategyList?.let {

                        // Reached through the fallback whenever fundList is null, including for
                        // the ETF card. Only the strategy card has strategyList set, so only that
                        // card gets this title.
                        textView.text = ResourceUtils.getString(R.string.search_hot_strategy)
                        containerView.setBackgroundResource(R.drawable.shape_search_card_orange)

                        bindStrategy(it, recyclerView)
                        titleBar.setOnClickListener { openStrategyList(this@SearchETFStrategyView) }
                    }
                }
            }

            // Adding the card here puts it on screen; destroyItem removes the same view when the
            // pager releases the page.
            container.addView(findViewById)

            return findViewById
        }

        private fun onMoreClick(v: View) {
            if (null != mClickListener) {

            }
        }

        /**
         * Opens the fund index web page, passing a type key valued 0 through buildWebUrl.
         */
        private fun openFundIndex(v: View) {
            CommonWebViewActivity.start(
                v.context,
                "",
                HttpDomainPath.buildWebUrl("/wealth/fund/index.html#/index", KeyValue.create("type", "0"))
            )
        }

        private fun openStrategyList(v: View) {
            CommonWebViewActivity.start(
                v.context,
                "",
                HttpDomainPath.buildWebUrl("/webapp/stock-king/strategy.html#/list/10058")
            )
        }

    }

}
