/*
 * Drives the bottom bar of a stock detail screen: a grid of action buttons, a main deal button and
 * an index-only ETF shortcut. A StockDetailViewModel is attached through updateViewModel, and its
 * bottom-bar LiveData feeds an observer that restyles the deal button and rebuilds the action
 * buttons. A deal-button click branches on the model's dealBtnAction into the trade flow, the IPO
 * subscription flow or login; the trade flow may first show a popup with plain, intraday-margin
 * and short-sell rows. Trade paths run through clickTrade, then toTrade for login, authorization
 * and account checks, and reach startTradeActivity last. The shared greyMarket value is handed to
 * button handling and stamped onto grey-flagged stocks before an order page opens.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import app.stock.AddTipHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alert.StockActionButtons
import app.alert.StockActionButtons.ActionButton
import app.alert.StockBottomBarModel
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockBottomBarBinding
import com.fentalor.stock.module.quote.api.bean.IpoInfo
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.adapter.MoreStockActionButtonsAdapter
import com.fentalor.stock.module.trade.TradeOrderActivity
import com.fentalor.stock.module.trade.api.response.StockTradeInfo
import com.fentalor.stock.module.trade.api.response.StockTradeInfoResp
import com.fentalor.stock.module.trade.order.OrderSnapshot
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.module.web.OpenAccountActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.EventUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import event.TabJumpEvent
import app.feature.FeatureGate
import app.subscription.IpoUrlBuilder
import src.GotoRouter
import stocktype.StockTypeUtil

class StockBottomView constructor(
    context: Context,
    attr: AttributeSet
) :
    LinearLayout(context, attr) {
    private val binding: ViewStockBottomBarBinding =
        ViewStockBottomBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Defaults to 1 and is replaced through setGreyType; it is passed to the action-button handler
     * and copied onto grey-flagged stocks in startTradeActivity.
     */
    @GreyType
    private var greyMarket = 1
    private val tradeClickListener: View.OnClickListener
    private var viewModel: StockDetailViewModel? = null
    private val bottomBarObserver: Observer<StockBottomBarModel>
    /**
     * Bitwise check: the stored value changes only when the incoming value lacks some bit of the
     * current one. With greyMarket 1, an incoming 2 gives 2 and 1 = 0, which differs from 1, so 2
     * is stored; an incoming 3 gives 3 and 1 = 1, so nothing changes.
     */
    val greyMarketLiveData: Observer<Int>
    private val buyETFClickListener: View.OnClickListener
    /**
     * One popup is created per view and reused; its content, size and dismiss handling are set
     * once in init.
     */
    private val menuPopup: PopupWindow = PopupWindow(context)

    /**
     * These rows live inside the popup layout and stay null until init inflates it. The click
     * listener reads them only on a click, after init has finished.
     */
    private var marginTrade: View? = null
    private var commonTrade: View? = null
    private var shortTrade: View? = null

    /**
     * Built on first access, which happens when init assigns it to the recycler view.
     */
    private val buttonsAdapter: MoreStockActionButtonsAdapter by lazy { createAdapter() }

    private val addTip: AddTipHelper = AddTipHelper(context as RxAppCompatActivity?, null)

    init {
        // Acts only once a view model with a stock is attached; it then posts a tab jump event on
        // the shared bus.
        buyETFClickListener = OnClickListener {
            if (viewModel != null && viewModel!!.stock != null) {
                SingleManager.getRxBus().post(TabJumpEvent())
            }
        }

        // Each popup row gets the deal button's current width before the popup opens, so the rows
        // line up with the button.
        tradeClickListener = OnClickListener { view ->
            marginTrade?.layoutParams?.width = binding.tradeViewLayout.width
            shortTrade?.layoutParams?.width = binding.tradeViewLayout.width
            commonTrade?.layoutParams?.width = binding.tradeViewLayout.width
            menuPopup?.contentView?.requestLayout()
            val value = viewModel?.bottomBarLiveData?.value

            // dealBtnAction 0 means trade, 1 means IPO subscription, and any other value only
            // prompts login when the user is logged out.
            if (value?.dealBtnAction == 0) {
                val stock: Stock? = viewModel?.stock
                val stockTradeInfoResp: StockTradeInfoResp? = viewModel?.marginRatioLiveData?.value
                var stockTradeInfo: StockTradeInfo? = null
                // Only the first entry of the margin-ratio response decides which extra trade rows
                // appear.
                stockTradeInfoResp?.list?.also {
                    stockTradeInfo = it.firstOrNull()
                }

                var dailyMarginGearing = false//日内保证金点击的时候是否需要弹出窗口
                var showShortTrade = false//卖空点击的时候是否需要弹出窗口
                if (stock?.isHKStock == true) {
                    //港股才支持【日内融资】操作，杠杆比例大于0视为有效
                    if (FeatureGate.isEnabled(Feature.ORDER_DAYMARGIN_HK)
                        && ((stockTradeInfo?.leverageRatio
                            ?: 0.0) > 0.0)
                    ) {
                        dailyMarginGearing = true
                    }
                }
                // Unlike intraday margin, short selling is not limited to HK stocks here. Example:
                // an HK stock with leverageRatio 5.0 and shortSellHoldRatio 0.0 shows only the
                // margin row next to the plain trade row.
                if (FeatureGate.isEnabled(Feature.ORDER_US_SHORT_ACCOUNT)
                    && ((stockTradeInfo?.shortSellHoldRatio ?: 0.0) > 0.0)
                ) {
                    showShortTrade = true
                }
                // The margin and short checks above tolerate a null stock, but nothing past this
                // point runs without one.
                if (stock == null) {
                    return@OnClickListener
                }
                // US stock options always skip the popup. The popup is also skipped when neither
                // extra row applies, and the plain trade flow starts at once.
                if (!stock.isUSStockOpt && (dailyMarginGearing || showShortTrade)) {
                    marginTrade?.visibility = if (dailyMarginGearing) View.VISIBLE else View.GONE
                    shortTrade?.visibility = if (showShortTrade) View.VISIBLE else View.GONE
                    // A second click while the popup is open closes it. Showing the icon in place
                    // of the text marks the open state, and the dismiss listener restores the
                    // text.
                    if (!menuPopup!!.isShowing) {
                        binding.tradeText.visibility = View.GONE
                        binding.tradeIcon.visibility = View.VISIBLE
                        menuPopup!!.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
                    } else {
                        binding.tradeText.visibility = View.VISIBLE
                        binding.tradeIcon.visibility = View.GONE
                        menuPopup?.dismiss()
                    }
                } else {
                    clickTrade()
                }
            } else if (value?.dealBtnAction == 1) {
                clickIpo()
            } else {
                if (!SingleManager.getUserInfo().isLogin) {
                    LoginActivity.start(context)
                }
            }
        }

        // Starts at 4 columns; updateButtons later sets the span to the button count.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = buttonsAdapter

        // viewModel has not been assigned yet during init, so this first pass builds the buttons
        // from a null stock and a null model.
        val stock: Stock? = viewModel?.stock
        val value: StockBottomBarModel? = viewModel?.bottomBarLiveData?.value
        updateButtons(stock, value)

        binding.tradeViewLayout.setOnClickListener(tradeClickListener)
        binding.buyEtfFundLayout.setOnClickListener(buyETFClickListener)


        binding.root.setBackgroundColor(
            ResourceUtils.getColor(R.color.colorForeground)
        )


        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_trade_menu_layout, this, false)
        //初始化控件

        menuPopup?.setBackgroundDrawable(ResourceUtils.getDrawable(R.color.transparent))

        menuPopup?.contentView = view

        menuPopup?.width = ViewGroup.LayoutParams.MATCH_PARENT

        // The popup fills the screen minus the bottom bar, status bar and navigation bar. Example:
        // a 2000 px screen with a 150 px bar, 80 px status bar and 120 px navigation bar gives
        // 1650 px. The cast requires the view's context to be an Activity.
        menuPopup?.height =
            DensityUtils.getScreenHeight(context) - resources.getDimensionPixelSize(R.dimen.stock_bottom_bar_height) - DensityUtils.getStatusBarHeight(
                context
            ) - DensityUtils.getNavigationBarHeight((context as Activity?)!!)

        menuPopup?.setOnDismissListener {
            binding.tradeText.visibility = View.VISIBLE
            binding.tradeIcon.visibility = View.GONE
        }
        // Tapping the empty area around the rows closes the popup.
        view.findViewById<View>(R.id.container).setOnClickListener {
            menuPopup?.dismiss()
        }

        // Each row closes the popup before entering the trade flow with its own flag, so toTrade
        // and startTradeActivity can choose the matching order mode.
        marginTrade = view.findViewById<View>(R.id.daily_margin_layout)
        marginTrade?.setOnClickListener {
            menuPopup?.dismiss()
            clickTrade(isMargin = true)
        }
        shortTrade = view.findViewById<View>(R.id.short_trade_layout)
        shortTrade?.setOnClickListener {
            menuPopup?.dismiss()
            clickTrade(isShort = true)
        }
        commonTrade = view.findViewById(R.id.trade_layout)
        commonTrade?.setOnClickListener {
            menuPopup?.dismiss()
            clickTrade()
        }

        // Every model emission rebuilds the buttons and restyles the deal button. It also resets
        // the text and icon to the closed-popup state.
        bottomBarObserver = Observer { model: StockBottomBarModel ->
            updateButtons(viewModel?.stock, model)
            binding.tradeText.setText(model.dealBtnText)
            binding.tradeViewLayout.setBackgroundResource(model.dealBtnBg)
            binding.tradeViewLayout.isEnabled = model.dealBtnEnable
            binding.tradeViewLayout.visibility =
                if (model.showDealBtn) VISIBLE else GONE
            binding.tradeText.visibility = VISIBLE
            binding.tradeIcon.visibility = GONE
            binding.buyEtfFundLayout.visibility =
                if (model.isIndexStock) VISIBLE else GONE
        }

        greyMarketLiveData = Observer { integer: Int ->
            if (integer and greyMarket != greyMarket) {
                setGreyType(integer)
            }
        }
    }

    /**
     * Needs an attached view model, a stock and a loaded IPO value; it quietly does nothing if any
     * is missing. A logged-in user with an opened account gets the subscription page in a web
     * view, a logged-in user without one gets account opening, and anyone else gets login.
     */
    private fun clickIpo() {
        if (viewModel == null) {
            return
        }
        val stock = viewModel!!.stock ?: return
        val ipoLiveData = viewModel!!.ipoLiveData ?: return
        val ipoInfo: IpoInfo = ipoLiveData.value ?: return
        if (SingleManager.getUserInfo().isLogin) {
                if (SingleManager.getUserInfo().isOpenedAccount) {
                    val url = IpoUrlBuilder.buildSubscriptionUrl(
                        ipoInfo.exchangeType,
                        ipoInfo.ipoId,
                        ipoInfo.stockCode
                    )
                    CommonWebViewActivity.start(getContext(), "", url)
                } else {
                    OpenAccountActivity.startDefault(getContext())
                }
            } else {
                LoginActivity.start(getContext())
            }
    }

    /**
     * Only one flag is expected to be set; startTradeActivity honours the first true one in the
     * order option A, option B, short, margin. Nothing happens until quote info has loaded.
     */
    private fun clickTrade(
        isOptionA: Boolean = false,
        isOptionB: Boolean = false,
        isShort: Boolean = false,
        isMargin: Boolean = false
    ) {
        if (viewModel == null || viewModel!!.stock == null) return
        if (context is Activity) {
            val mContext: BaseActivity = context as BaseActivity
            val quoteInfoLiveData = viewModel?.quoteInfoLiveData
            val quoteInfo: QuoteInfo? = quoteInfoLiveData?.value
            if (quoteInfo != null) {
                // canTrade and noDealMsg are read once here from the current quote and reused by
                // the login callback below, even if the quote changes meanwhile.
                val canTrade = StockTypeUtil.canTrade(quoteInfo)
                val noDealMsg = StockTypeUtil.getNoDealMsg(quoteInfo)

                if (SingleManager.getUserInfo().isLogin) {
                    if (canTrade) {
                        // When needsTradeAuth returns true, toTrade runs at once. Otherwise the
                        // user info is refetched first, and toTrade runs only if the fetch
                        // succeeds; failures are handed to EventUtils.
                        if (UserUtil.needsTradeAuth()) {
                            toTrade(true, noDealMsg, isOptionA, isOptionB, isShort, isMargin)
                        } else {
                            UserUtil.fetchUserInfo(
                                mContext,
                                object : UserUtil.UserInfoCallback {
                                    override fun onFailed(code: Int, message: String?) {
                                        EventUtils.dispatch(this, code, message)
                                    }

                                    override fun onSucceeded() {
                                        toTrade(
                                            true,
                                            noDealMsg,
                                            isOptionA,
                                            isOptionB,
                                            isShort,
                                            isMargin
                                        )
                                    }
                                }
                            )
                        }
                    } else {
                        if (!TextUtils.isEmpty(noDealMsg)) {
                            Tip.showTips(mContext, noDealMsg)
                        }
                    }
                } else {
                    // A logged-out user goes to login first. The trade flow resumes only when the
                    // login screen returns RESULT_OK.
                    val intent = Intent(context, LoginActivity::class.java)
                    mContext.startActivityForResult(
                        intent,
                        object : OnActivityResultListener<StockDetailActivity> {
                            override fun onActivityResult(
                                mContext: StockDetailActivity,
                                requestCode: Int,
                                resultCode: Int,
                                data: Intent?
                            ) {
                                if (resultCode == Activity.RESULT_OK) {
                                    toTrade(
                                        canTrade,
                                        noDealMsg,
                                        isOptionA,
                                        isOptionB,
                                        isShort,
                                        isMargin
                                    )
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Each ActionButton is bound to one grid cell: icon, selected state, label and its own click
     * listener.
     */
    private fun createAdapter(): MoreStockActionButtonsAdapter {
        return SlimAdapter.create(MoreStockActionButtonsAdapter::class.java)
            .enableDiff(false)
                .register(
                R.layout.item_stock_action_button,
                ActionButton::class.java
            ) { data: ActionButton, injector: IViewInjector ->
                injector.image(R.id.icon, data.iconResId)
                injector.selected(R.id.icon, data.selected)
                injector.text(R.id.label, data.label)
                injector.itemView().setOnClickListener(data.onBtnClickListener)
            } as MoreStockActionButtonsAdapter
    }

    /**
     * Rebuilds the buttons from the latest bottom-bar value; it does nothing while the stock is
     * null.
     */
    private fun refreshLikeStatus(stock: Stock?) {
        if (stock == null) {
            return
        }
        val bottomBarModel = viewModel?.bottomBarLiveData?.value
        updateButtons(stock, bottomBarModel)
    }

    private fun setViewModel(viewModel: StockDetailViewModel?) {
        this.viewModel = viewModel
        val stock = viewModel?.stock
        refreshLikeStatus(stock)
    }

    /**
     * Prefers the simple quote during simple-quote hours when one exists, then the full quote
     * data, and falls back to zeros.
     */
    private fun startTradeActivity(
        isOptionA: Boolean = false,
        isOptionB: Boolean = false,
        isShort: Boolean = false,
        isMargin: Boolean = false
    ) {
        val mContext = context as BaseActivity?
        if (viewModel != null) {
            val quoteInfoLiveData = viewModel!!.quoteInfoLiveData
            val quoteInfo: QuoteInfo? = quoteInfoLiveData?.value
            if (quoteInfo != null) {
                val stock = quoteInfo.stock ?: return
                //跳转交易页
                val amount: Double
                val ratio: Double
                val total_value: Double
                if (quoteInfo.isSimpleQuoteHours() && quoteInfo.simple_quote != null) {
                    amount = quoteInfo.simple_quote.now
                    ratio = quoteInfo.simple_quote.change
                    total_value = quoteInfo.simple_quote.roc
                } else if (quoteInfo.quote_data != null) {
                    amount = quoteInfo.quote_data.now
                    ratio = quoteInfo.quote_data.change
                    total_value = quoteInfo.quote_data.roc
                } else {
                    amount = 0.0
                    ratio = 0.0
                    total_value = 0.0
                }
                val order = OrderSnapshot()
                order.setAmount(amount)
                order.setRatio(ratio)
                order.setTotalValue(total_value)
                order.setLowLimit(quoteInfo.quote_data?.open ?: 0.0)
                order.setCount(stock.stc)
                order.setSide(stock.info.currency)
                order.setStatus(stock.dailyMarginGearing)
                // A stock already flagged as grey gets the current greyMarket value before the
                // order page opens.
                if (stock.isGrey_flag()) {
                    stock.setGrey_flag(greyMarket)
                }
                when {
                    isOptionA -> {
                        TradeOrderActivity.startOptionA(mContext!!, stock)
                    }
                    isOptionB -> {
                        TradeOrderActivity.startOptionB(mContext!!, stock)
                    }
                    isShort -> {
                        TradeOrderActivity.startShortSell(mContext!!, stock)
                    }
                    isMargin -> {
                        TradeOrderActivity.startDailyMargin(mContext!!, stock)
                    }
                    else -> {
                        TradeOrderActivity.start(mContext!!, stock)
                    }
                }
            }
        }
    }

    /**
     * The items come from StockActionButtons. Each item's callback runs the shared selection
     * handler first and then any refresh that updateByButtonClick needs.
     */
    private fun updateButtons(stock: Stock?, bottomBarModel: StockBottomBarModel?) {
        val context = getContext()
        val buttons =
            StockActionButtons.getVisibleButtons(
                context,
                stock,
                bottomBarModel
            ) { itemText: String ->
                StockActionButtons.onItemSelected(
                    getContext(),
                    itemText,
                    viewModel,
                    greyMarket,
                    ItemClickHandler(this@StockBottomView, stock, bottomBarModel)
                )
                updateByButtonClick(itemText, stock, bottomBarModel)
            }
        // The layout weight and the grid span both equal the button count, so every button gets
        // one column in a single row. Example: 3 buttons give weight 3f and 3 spans.
        val weight: Float = buttons.size * 1f // 按钮的数量
        //按钮重新设置
        binding.buttonsLayout.updateLayoutParams<LinearLayout.LayoutParams> {
            this.weight = weight
        }
        val layoutManager: RecyclerView.LayoutManager? = binding.recyclerView.getLayoutManager()
        if (layoutManager is GridLayoutManager) {
            // spanCount is only written when the count has changed.
            if (layoutManager.spanCount != buttons.size) {
                layoutManager.spanCount = buttons.size
            }
        }
        buttonsAdapter.updateData(buttons)
    }

    /**
     * Only the "option" item rebuilds the buttons after a click; every other item leaves them as
     * they are.
     */
    internal fun updateByButtonClick(itemText: String, stock: Stock?, bottomBarModel: StockBottomBarModel?) {
        // 这个期权点击之后，需要重新刷新按钮
        if ("option" == itemText) {
            updateButtons(stock, bottomBarModel)
        }
    }

    /**
     * @param viewModel 可以为null
     */
    fun updateViewModel(viewModel: StockDetailViewModel?, @GreyType greyMarket: Int? = 1) {
        if (viewModel != null) {
            // The observer is removed from the old LiveData before the new one is observed, so a
            // replaced model stops driving this view. Observing requires the context to be a
            // LifecycleOwner.
            this.viewModel?.bottomBarLiveData?.removeObserver(bottomBarObserver)
            this.setViewModel(viewModel)
            this.viewModel?.bottomBarLiveData?.observe(context as LifecycleOwner, bottomBarObserver)
        }
        setGreyType(greyMarket ?: 1)
    }

    /**
     * Refreshes the buttons each time the view is attached, so they reflect the stock's current
     * state.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val stock = viewModel?.stock
        refreshLikeStatus(stock)
    }

    protected override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Refreshes only when both the window and this view are visible.
        if (visibility == VISIBLE && getVisibility() == VISIBLE) {
            val stock = viewModel?.stock
            refreshLikeStatus(stock)
        }
    }

    fun release() {
    }

    fun setGreyType(@GreyType greyMarket: Int) {
        this.greyMarket = greyMarket
    }

    /**
     * Checks run in this order: Activity context, stock present, canTrade (show noDealMsg if
     * non-empty and stop), needsTradeAuth, then account requirements. A false needsTradeAuth sends
     * the user to the main trade goto URL, and no order page opens.
     */
    fun toTrade(
        canTrade: Boolean,
        noDealMsg: String = "",
        isOptionA: Boolean,
        isOptionB: Boolean,
        isShort: Boolean,
        isMargin: Boolean
    ) {
        if (context !is Activity) {
            return
        }
        val mContext = context as BaseActivity
        val stock = viewModel?.stock ?: return

        if (!canTrade) {
            if (!TextUtils.isEmpty(noDealMsg)) {
                Tip.showTips(mContext, noDealMsg)
            }
            return
        }

        if (!UserUtil.needsTradeAuth()) {
            GotoRouter.openGotoUrl(mContext, "fentaLor-goto://main_trade")
            return
        }

        val userInfo = SingleManager.getUserInfo()
        val isNeedOpenUSOption = FeatureGate.isEnabled(Feature.ORDER_USOPTION_ACCOUNT)
        val isNeedOpenUSShortAccount =
            FeatureGate.isEnabled(Feature.ORDER_US_SHORT_ACCOUNT)

        // Only the first matching account requirement shows its opening dialog, and that branch
        // opens no order page. The US option and short-sell checks depend on feature gates, while
        // the intraday margin check depends only on the user's account state.
        if (stock.isUSStockOpt && isNeedOpenUSOption && !userInfo.isOpenedUSOption) {
            Tip.showOptionsOpenDialog(mContext) { OpenAccountActivity.startAdditional(mContext) }
        } else if (isShort && isNeedOpenUSShortAccount && !userInfo.isOpenedUSShortAccount) {
            Tip.showShortSellingOpenDialog(mContext) { OpenAccountActivity.startAdditional(mContext) }
        } else if (isMargin && !userInfo.isOpenedDailyMarginAccount) {
            Tip.showIntradayOpenDialog(mContext) { OpenAccountActivity.startMarginAccount(mContext) }
        } else if (stock.isHSStock) {
            if (stock.isGGT_SZ || stock.isGGT_SH) {
                startTradeActivity(isOptionA, isOptionB, isShort, isMargin)
                return
            }

            Tip.showConfirmDialog(
                mContext,
                "",
                noDealMsg,
                ResourceUtils.getString(R.string.i_know),
                {},
                ResourceUtils.getString(R.string.continue_trade),
                {
                    startTradeActivity(isOptionA, isOptionB, isShort, isMargin)
                },
                true
            )
        } else {
            startTradeActivity(isOptionA, isOptionB, isShort, isMargin)
        }
    }

}
