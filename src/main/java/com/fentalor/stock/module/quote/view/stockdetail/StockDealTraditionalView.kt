/*
 * Shows a stock's order book in a two-column bid/ask layout: the best level large at the top, and
 * below it a list whose row count is the user-chosen grade. Quote updates arrive through
 * quoteInfoObserver, which either renders them directly or, for low quote levels, fetches one
 * realtime snapshot and renders that. setData then switches the guide banner, delay labels and
 * grade selector by quote level and feeds DealAdapter. The grade is loaded per market when
 * viewModel is assigned and changed through GradePopup, whose callback saves it and posts a
 * GradeChangedEvent. viewModel should be set before the grade popup is first opened, and both
 * subscriptions are disposed on detach.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemDealStallTraditionalBinding
import com.fentalor.stock.databinding.ViewStockDealTraditionalBinding
import com.fentalor.stock.module.quote.api.response.GuideSettingResponse
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup
import com.fentalor.stock.module.quote.stockquote.views.GradePopup
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.fixItemLayout.BaseListAdapter
import com.fentalor.stock.views.fixItemLayout.BaseViewHolder2
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData
import com.yx.quote.domainmodel.stream.RealtimeStream
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import event.GradeChangedEvent
import src.GotoRouter

class StockDealTraditionalView(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr) {

    private val binding: ViewStockDealTraditionalBinding
    private var mGuideDisposable: Disposable? = null
    /**
     * Holds the one-off snapshot subscription started by quoteInfoObserver; it is replaced on each
     * new request and disposed in onDetachedFromWindow.
     */
    private var mDelayPriceDisposable: Disposable? = null
    /**
     * When non-null and isNeedRequest is true, a guide click follows this setting's appLink
     * instead of the login, account or quotes-page routing.
     */
    private var mGuideSettingResponse: GuideSettingResponse? = null
    /**
     * Set by setData: true when the guide is meant to prompt an upgrade (level below 2, or an HK
     * stock at level 2), false otherwise.
     */
    private var isNeedRequest: Boolean = false
    /**
     * Public gate for the one-time snapshot fetch; it stays true until a snapshot has been
     * rendered.
     */
    var needRequest: Boolean = false
    /**
     * Number of order book rows shown. It stays 0 until the viewModel setter loads it.
     */
    private var currentGrade = 0

    private val dealAdapter: DealAdapter by lazy { DealAdapter(context) }
    /**
     * Built on first use with the grade and quote info current at that moment, so a viewModel
     * assigned later does not reach the grade list.
     */
    private val popupWindow: GradePopup by lazy {
        GradePopup(context, currentGrade).apply {
            setCallback(popWindowSelectedCallBack)
            setAlphaBack(true)
            updateGrades(viewModel?.quoteInfoLiveData?.value, true)
        }
    }

    /**
     * The selected item arrives as Any and is cast to Int. The list is rebuilt at once from the
     * latest live quote rather than waiting for the next update.
     */
    private val popWindowSelectedCallBack = BubbleDropDownPopup.ItemSelectCallback { _, any ->
        val grade = any as Int
        val info = viewModel?.quoteInfoLiveData?.value
        binding.tvGrade.text = "$grade"
        val dataList: MutableList<PositionQuoteData.PositionItem> = ArrayList()
        val pos = QuoteFormatter.positionQuote(info)
        if (pos?.position_list?.isNullOrEmpty() == false) {
            dataList.addAll(QuoteFormatter.positionQuote(info).position_list)
        }
        currentGrade = grade
        // The grade is saved per market, under the same "key_stall_grade_$market" key that the
        // viewModel setter reads.
        SharedPrefsUtils.getTools().saveInteger("key_stall_grade_${viewModel?.stock?.market ?: "hk"}", currentGrade)
        // Prices are coloured against close during simple quote hours and against the previous
        // close otherwise. A missing value becomes 0.0, so prices are then compared with zero.
        val closePrice = if (info?.isSimpleQuoteHours() == true) {
            info.quote_data?.close ?: 0.0
        } else {
            info?.quote_data?.pclose ?: 0.0
        }
        dealAdapter.updateData(grade, info?.price_base, closePrice, dataList)
        // Broadcasts the new grade so other listeners on the bus can follow the change.
        SingleManager.getRxBus().post(GradeChangedEvent(currentGrade))

    }

    init {
        // Inflates the layout straight into this ConstraintLayout as its parent.
        binding = ViewStockDealTraditionalBinding.inflate(LayoutInflater.from(context), this)
        needRequest = true
        binding.viewGrade.setSafeClickListener {
            showPopWin()
        }
        binding.dealView.setAdapter(dealAdapter)
        binding.guideView.setSafeClickListener {
            val setting = mGuideSettingResponse
            // Without a guide setting, or when the quote level does not call for an upgrade, the
            // click routes by user state: login first, then opening an account, then the HK quotes
            // page.
            if (!isNeedRequest || setting == null) {
                if (!SingleManager.getUserInfo().isLogin) {
                    LoginActivity.start(context)
                } else if (!SingleManager.getUserInfo().isOpenedAccount) {
                    GotoRouter.openGotoUrl(context, "fentaLor-goto://main_trade")
                } else {
                    StockUiUtils.openQuotesPageWithMarket(context as Activity, "hk")
                }
            } else {
                val method = setting.redirectMethod
                // Any other value, including null, opens the link in the external browser.
                if (method != null && method == 1) { ////1,应用内跳转，使用原appLink
                    GotoRouter.openGotoUrl(context, setting.appLink)
                } else {
                    StockUiUtils.openUrlInBrowser(context, setting.appLink)
                }
            }
        }
        //模板推广的点击提示
        binding.viewBidBg.setSafeClickListener { showBmpTips() }
        // Both halves of the top price bar show the same tip, and showBmpTips does nothing unless
        // the delayed layout is showing.
        binding.viewAskBg.setSafeClickListener { showBmpTips() }
    }


    /**
     * Quotes above level 1 are rendered directly. Otherwise, while needRequest is set, any earlier
     * snapshot request is disposed and a single realtime snapshot is fetched and rendered on the
     * main thread, then needRequest is cleared so later low-level updates are ignored. Errors are
     * swallowed and leave needRequest true, so the next update retries.
     */
    val quoteInfoObserver = Observer<QuoteInfo> {
        it.run {
            if ((quote_level) > 1) {
                setData(this)
            } else if (needRequest) {
                mDelayPriceDisposable?.run {
                    if (isDisposed.not()) {
                        mDelayPriceDisposable?.dispose()
                    }
                }
                val stream = QuoteManager.buildRealtimeStream(stock, 0, 0)
                // Subscribing is switched off on this stream, which matches its one-time use: only
                // the first result is rendered.
                stream.isSubscribeEnable = false
                mDelayPriceDisposable = QuoteModelHelper.getQuoteManager().maybeStream(stream)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        val realtimeStream = it as RealtimeStream
                        setData(realtimeStream.singleInfo)
                        //不再继续请求数据
                        needRequest = false
                    }, { })
            }
        }
    }

    /**
     * HK stocks whose quote permission for the market is 2 are fixed at one row. Other stocks use
     * the grade saved for their market, or 5 when none is saved; for example, a market with no
     * saved grade shows 5 rows.
     */
    var viewModel: StockDetailViewModel? = null
        set(value) {
            field = value
            value?.stock?.run {
                currentGrade = if (isHKStock && SingleManager.getUserInfo().getQuotePermission(market) == 2) {
                    1
                } else {
                    SharedPrefsUtils.getTools().getInteger("key_stall_grade_$market", 5)
                }
                binding.tvGrade.text = "$currentGrade"
            }
        }

    /**
     * Layout is decided in two passes. For an HK stock at level 2, the first pass shows the deal
     * group with large fonts, then the second pass turns the guide back on (unless isHKIndexDelay)
     * and hides the grade, so isNeedRequest ends true. At level 3 the guide is hidden and the
     * grade shown. At level 1 only the first pass acts, giving delay labels, 14sp prices and the
     * permission tip.
     */
    fun setData(quoteInfo: QuoteInfo?) {
        if (quoteInfo == null) return
        val stock = quoteInfo.stock ?: return
        val isDelay = QuoteModelHelper.isHKIndexDelay(stock.market, stock.code)
        if (quoteInfo.quote_level < 2) {
            binding.guideView.visibility = if (isDelay) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.groupDeal.visibility = View.GONE
            binding.textDelayAsk.visibility = View.VISIBLE
            binding.textDelayBid.visibility = View.VISIBLE
            binding.tvBidPrice.textSize = 14f
            binding.tvAskPrice.textSize = 14f
            binding.tvLevelTips.text = ResourceUtils.getString(R.string.permission_hk_tip)
            isNeedRequest = true
        } else {
            binding.groupDeal.visibility = View.VISIBLE
            binding.textDelayAsk.visibility = View.GONE
            binding.textDelayBid.visibility = View.GONE
            binding.tvBidPrice.textSize = 18f
            binding.tvAskPrice.textSize = 18f
            isNeedRequest = false
        }
        // This overrides the level-2 result of the first branch for HK stocks only.
        if (stock.isHKStock && quoteInfo.quote_level == 2) {
            binding.guideView.visibility = if (isDelay) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.tvGrade.visibility = View.GONE
            binding.tvLevelTips.text = ResourceUtils.getString(R.string.permission_hk_lv2_tip)
            isNeedRequest = true
        } else if (quoteInfo.quote_level >= 2) {
            binding.guideView.visibility = View.GONE
            binding.tvGrade.visibility = View.VISIBLE
            isNeedRequest = false
        }
        // The list is empty when the quote has no positions, and then the top prices below keep
        // their previous text.
        val dataList: MutableList<PositionQuoteData.PositionItem> = ArrayList()
        val pos = QuoteFormatter.positionQuote(quoteInfo)
        if (pos?.position_list?.isNullOrEmpty() == false) {
            dataList.addAll(QuoteFormatter.positionQuote(quoteInfo).position_list)
        }
        //第一档价格单独显示在顶部
        dataList.getOrNull(0)?.let {
            val bidPriceText = QuoteFormatter.bidPriceText(it, quoteInfo.price_base)
            QuoteFormatter.setTextIfChanged(binding.tvBidPrice, bidPriceText)
            val askPriceText = QuoteFormatter.askPriceText(it, quoteInfo.price_base)
            QuoteFormatter.setTextIfChanged(binding.tvAskPrice, askPriceText)
        }
        // Broker order counts in rows are shown only for HK stocks at level 3.
        dealAdapter.setHighlightEnabled(stock.isHKStock && quoteInfo.quote_level == 3)
        val closePrice = if (quoteInfo.isSimpleQuoteHours()) {
            quoteInfo.quote_data?.close ?: 0.0
        } else {
            quoteInfo.quote_data?.pclose ?: 0.0
        }
        // The row count passed here is the grade, not the list length.
        dealAdapter.updateData(currentGrade, quoteInfo.price_base, closePrice, dataList)
    }
    /**
     * 延时行情状态下的点击提示
     */
    private fun showBmpTips() {
        // textDelayAsk is visible only after setData rendered a quote below level 2, so the tip
        // appears only in that state.
        if (binding.textDelayAsk.visibility == View.VISIBLE) {
            Tip.showConfirmCancelDialog(
                context as Activity,
                ResourceUtils.getString(R.string.bmp_delay_quote_info),
                ResourceUtils.getString(R.string.to_know),
                {
                    if (!SingleManager.getUserInfo().isLogin) {
                        LoginActivity.start(context)
                    } else {
                        StockUiUtils.openQuotesPageWithMarket(
                            context as Activity,
                            "hk"
                        )
                    }
                },
                ResourceUtils.getString(R.string.cancel)
            ) {}
        }
    }

    private fun showPopWin() {
        // Opening the popup is skipped when it offers fewer than two grades, since there is
        // nothing to choose.
        if (popupWindow.itemCount < 2) return
        popupWindow.showAsDropDown(binding.tvGrade)
    }

    /**
     * Both subscriptions are disposed here so a pending snapshot cannot call setData after the
     * view has left the window.
     */
    override fun onDetachedFromWindow() {
        mGuideDisposable?.run {
            if (isDisposed.not()) {
                mGuideDisposable?.dispose()
            }
        }
        mDelayPriceDisposable?.run {
            if (isDisposed.not()) {
                mDelayPriceDisposable?.dispose()
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * Renders one row per grade. getCount returns grade whatever the list length, and each row's
     * item is passed on as nullable.
     */
    class DealAdapter(context: Context) : BaseListAdapter(context) {
        private var grade: Int = 0
        private var highlightEnabled: Boolean = true
        /**
         * Decimal base used for price text; updateData falls back to 2 when the quote gives none.
         */
        private var priceBase: Int = 2
        private var close: Double = 0.0

        override fun bindView(holder: BaseViewHolder2, position: Int, payload: Any?) {
            (holder as DealViewHolder).bind(grade, priceBase, close, highlightEnabled, getItem(position) as PositionQuoteData.PositionItem?)
        }

        /**
         * All four values must be stored before notifyDataSetChanged, because bindView reads them
         * for every row.
         */
        fun updateData(grade: Int, priceBase: Int?, close: Double, dataList: MutableList<PositionQuoteData.PositionItem>) {
            this.grade = grade
            this.priceBase = priceBase ?: 2
            this.close = close
            this.items = dataList
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return grade
        }

        override fun createView(parent: ViewGroup): BaseViewHolder2 {
            val binding = ItemDealStallTraditionalBinding.inflate(LayoutInflater.from(context), parent, false)
            return DealViewHolder(binding)
        }

        fun setHighlightEnabled(enabled: Boolean) {
            highlightEnabled = enabled
        }

        /**
         * Remembers the last item and grade it showed, so each field's text is reset only when
         * that field changed.
         */
        class DealViewHolder(private val binding: ItemDealStallTraditionalBinding) : BaseViewHolder2(binding.root) {
            private var lastItem: PositionQuoteData.PositionItem? = null
            private var lastGrade = 0
            fun bind(grade: Int, priceBase: Int, close: Double, highlightEnabled: Boolean, data: PositionQuoteData.PositionItem?) {
                val layoutParams = itemView.layoutParams
                //档位变化时更新条目高度
                if (grade != lastGrade) {
                    // One row at grade 1 is drawn taller (30dp); every other grade uses 24dp rows.
                    // The height is only reset when the grade differs from this holder's last one.
                    layoutParams.height = if (grade == 1) {
                        DensityUtils.dp2px(30f)
                    } else {
                        DensityUtils.dp2px(24f)
                    }
                    itemView.layoutParams = layoutParams
                }
                data?.let {
                    // Colour follows the sign of price minus the reference close. For example, a
                    // bid of 10.2 against a close of 10.0 gives +0.2. Rows with no item are drawn
                    // in the flat colour.
                    binding.tvBidPrice.setTextColor(StockUiUtils.getPriceTextColor(it.bid_price - close))
                    binding.tvAskPrice.setTextColor(StockUiUtils.getPriceTextColor(it.ask_price - close))
                } ?: run {
                    binding.tvBidPrice.setTextColor(ResourceUtils.getColor(R.color.flat))
                    binding.tvAskPrice.setTextColor(ResourceUtils.getColor(R.color.flat))
                }
                // The comparison is against whatever this holder last displayed, so a reused
                // holder still updates correctly.
                if (!QuoteFormatter.isSameBidPrice(lastItem, data)) {
                    binding.tvBidPrice.text = QuoteFormatter.bidPriceText(data, priceBase)
                }
                if (!QuoteFormatter.isSameAskPrice(lastItem, data)) {
                    binding.tvAskPrice.text = QuoteFormatter.askPriceText(data, priceBase)
                }
                if (!QuoteFormatter.isSameBidSize(lastItem, data)) {
                    binding.tvBidSize.text = QuoteFormatter.bidSizeText(data)
                }
                if (!QuoteFormatter.isSameAskSize(lastItem, data)) {
                    binding.tvAskSize.text = QuoteFormatter.askSizeText(data)
                }
                if (!QuoteFormatter.isSameBidOrderCount(lastItem, data)) {
                    // %3s pads the count to three characters, so a count of 7 shows as "(  7)".
                    binding.tvBidBrokerCount.text = String.format("(%3s)", QuoteFormatter.bidOrderCountText(data))
                }
                if (!QuoteFormatter.isSameAskOrderCount(lastItem, data)) {
                    binding.tvAskBrokerCount.text = String.format("(%3s)", QuoteFormatter.askOrderCountText(data))
                }
                binding.tvBidBrokerCount.visibility = if (highlightEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.tvAskBrokerCount.visibility = if (highlightEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Stored last, after every comparison above has used the previous values.
                lastGrade = grade
                lastItem = data
            }

        }
    }
}
