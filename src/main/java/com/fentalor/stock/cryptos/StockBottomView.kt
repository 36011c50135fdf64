/*
 * Drives the bottom action bar of a detail screen: watchlist toggle, notice, warrant, option chain
 * and trade buttons, plus a full-height popup menu with trade, smart-trade and option-trade
 * entries. The bar is passive until updateViewModel supplies a BaseDetailViewModel. From then on
 * bottomBarObserver restyles the buttons from each StockBottomBarModel, and the click listeners
 * read the current stock and quote data from the same view model. Trade-related clicks share one
 * route: clickTrade or smartTrade handle login and account refresh, then hand off to toTrade,
 * which checks tradability and account status before startTradeActivity opens the order page.
 */
package com.fentalor.stock.cryptos

import app.stock.AddTipHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockBottomBarCryptosBinding
import com.fentalor.stock.module.option.OptionChainActivity
import com.fentalor.stock.module.quote.market.view.ETFRankListActivity
import com.fentalor.stock.module.quote.warrant.WarrantActivity
import com.fentalor.stock.module.trade.TradeOrderActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.module.web.OpenAccountActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.EventUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockAccountUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.dialog.YXDialog
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseApplication
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.model.privera.PriveRaManager
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.secu.SecuID
import app.subscription.IpoUrlBuilder
import src.GotoRouter

/**
 * Can only be created from a context that is an Activity. Several members cast context to
 * RxAppCompatActivity, BaseActivity or LifecycleOwner, and any of these casts throws if the host
 * is a different type.
 */
class StockBottomView(context: Context, attr: AttributeSet) :
    LinearLayout(context, attr) {

    private var viewModel: BaseDetailViewModel? = null
    /**
     * Built when the view is constructed, so the cast to RxAppCompatActivity runs at construction
     * time and fails at once for any other host.
     */
    private val mAddTip: AddTipHelper = AddTipHelper(context as RxAppCompatActivity, null)
    /**
     * Inflating with this as the parent attaches the bar's children directly to this LinearLayout.
     */
    private val binding = ViewStockBottomBarCryptosBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The trade menu popup. It is configured in init, the observer reads its showing state, and
     * release dismisses it.
     */
    private val mMenuPopup = PopupWindow(context)
    /**
     * When a stock is loaded and the user is logged out, this sends them to login; when logged in
     * it does nothing.
     */
    private val noticeClickListener = OnClickListener {
        if (viewModel != null && viewModel!!.stock != null) {
            if (!SingleManager.getUserInfo().isLogin) {
                LoginActivity.start(context)
            }
        }
    }
    private val etfClickListener = OnClickListener {
        if (viewModel != null) {
            val stock = viewModel!!.stock
            if (stock != null) ETFRankListActivity.start(context, stock)
        }
    }


    //交易
    private val tradeClickListener = OnClickListener {
        // Reads the action code from the most recent bar model. A null view model or a model not
        // yet emitted gives null, which falls to the else branch and only prompts login.
        val dealBtnAction = viewModel?.bottomBarLiveData?.value?.dealBtnAction
        when (dealBtnAction) {
            0 -> {
                // For action 0, the trade page opens only when showTradePop is not true. When it
                // is true, this click takes no action here.
                if (viewModel?.bottomBarLiveData?.value?.showTradePop != true) {
                    //不需要弹框,直接跳交易页面
                    clickTrade(false,false)
                }
            }
            2 -> {
                clickOpenAccount()
            }
            3 -> {
                clickUSOptionsOpenAccount()
            }
            4 -> {
                clickCFDOpenAccount()
            }
            // Action 5 also renders the trade label in the disabled text colour (see
            // bottomBarObserver). Here it only shows the compliance tip, and only when the host is
            // a BaseActivity.
            5 -> {
                if (context is BaseActivity) {
                    Tip.showSimpleConfirm(context as Activity, "", ResourceUtils.getString(
                        R.string.not_shariah_compliant_stocks_tips), null)
                }
            }
            else -> {
                if (!SingleManager.getUserInfo().isLogin) {
                    LoginActivity.start(
                        context
                    )
                }
            }
        }
    }

    //港股衍生品
    private val warrantClickListener = OnClickListener {
        var secuID: SecuID? = null
        var code: String? = null
        var market: String? = null
        // For HK warrants and CBBCs the warrant list is opened for the related stock taken from
        // the quote. Any other stock uses its own SecuID.
        if (viewModel?.stock?.isHKWarrant == true || viewModel?.stock?.isHKCbbc == true) {
            // Warrant, Cbbc
            secuID = viewModel?.quoteInfoLiveData?.value?.quote_data?.warrantData?.relative_stock_data?.stock
        } else {
            secuID = viewModel?.stock
        }
        // The related stock may be missing because the quote has not loaded or has no relative
        // stock. In that case the page opens on the HK market with no code.
        if (secuID == null) {
            // If the base stock does not exist, enter the hk stock warrants home page
            WarrantActivity.start(context as Activity, null, "hk", null, 0)
        } else {
            code = secuID.code
            market = secuID.market
            WarrantActivity.start(context as Activity, code, market, null, 0)
        }
    }

    private val bondClickListener = OnClickListener {
        CommonWebViewActivity.start(context,
            ResourceUtils.getString(R.string.bind),
            HttpDomainPath.buildWebUrl("/wealth/fund/index.html#/home"))
    }


    private val monthClickListener = OnClickListener {
        if (viewModel != null) {
            val stock = viewModel!!.stock
            if (stock != null) {
                // The path ends with the stock code, then the market id from StockAccountUtils,
                // separated by a slash.
                val url = HttpDomainPath.buildWebUrl(
                    "/webapp/market/monthly.html#/edit/"
                            + stock.code
                            + "/" + StockAccountUtils.getMarketId(stock.market)
                )
                CommonWebViewActivity.start(context, ResourceUtils.getString(R.string.bind), url)
            }
        }
    }

    private val optionChainClickListener = OnClickListener {
        // When logged out, the option chain opens only if the login activity returns RESULT_OK. A
        // cancelled login leaves the user on this screen.
        if (!SingleManager.getUserInfo().isLogin) {
            val intent = Intent(context, LoginActivity::class.java)
            (context as BaseActivity).startActivityForResult(intent, OnActivityResultListener<BaseActivity> { _, requestCode, resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    toOptionChain()
                }
            })
        } else {
            // 期权更新权限
            if (SingleManager.getUserInfo().getUSOQuotePermission() < 2) {
                // 刷新用户权限
                UserUtil.fetchUserInfo(context as BaseActivity,
                    StockBottomViewOptionChainClickListenerClosure1x2(this@StockBottomView))
            } else {
                toOptionChain()
            }
        }
    }
    private val likeClickListener = OnClickListener {
        // A missing view model or stock makes the click a no-op.
        val stock = viewModel?.stock ?: return@OnClickListener
        val priveRaManager: PriveRaManager = SingleManager.getPriveRaManager()
        val isPriveRa = priveRaManager.isPriveRa(stock)
        // Watchlist group of the stock's market
        val marketType = when (stock.market) {
            "hk" -> 1
            "us" -> 2
            "sh", "sz" -> 3
            else -> 0
        }
        // marketType is picked from the market string. For example "sz" gives 3, "us" gives 2, and
        // an unlisted market gives 0. The same value is passed to removeStock and addStock, so
        // both use the same group.
        if (isPriveRa) {
            priveRaManager.removeStock(marketType, stock)
            binding.stockLikeTv.isSelected = false
        } else {
            // When the manager reports the list full, nothing is added and the button stays
            // unselected.
            if (SingleManager.getPriveRaManager().optStockisFull()) {
                return@OnClickListener
            }
            priveRaManager.addStock(marketType, stock)
            binding.stockLikeTv.isSelected = true
        }
    }
    private val aiOrderClickListener = OnClickListener { smartTrade() }
    /**
     * Runs on every bottomBarLiveData emission while the host lifecycle is active, and restyles
     * every button from that single model.
     */
    private val bottomBarObserver = Observer { stockBottomBarModel: StockBottomBarModel ->
        binding.stockLikeTv.visibility = if (stockBottomBarModel.showWatch) VISIBLE else GONE
        binding.stockNoticeTv.visibility = if (stockBottomBarModel.showNotify) VISIBLE else GONE
        binding.stockNoticeTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            stockBottomBarModel.noticeIcon,
            0,
            0
        )
        binding.stockTradeTv.setText(stockBottomBarModel.dealBtnText)
        binding.stockTradeTv.setBackgroundResource(stockBottomBarModel.dealBtnBg)
        // Only action 5 gets the disabled text colour; every other action uses white.
        binding.stockTradeTv.setTextColor(
            if (stockBottomBarModel.dealBtnAction == 5) ResourceUtils.getColor(R.color.buttonDisabledTextColor) else ResourceUtils.getColor(
                R.color.white))
        binding.stockTradeView.visibility = if (stockBottomBarModel.showDealBtn)
            VISIBLE else GONE
        // The trade label stays hidden while the menu popup is open. The popup's dismiss listener
        // set in init makes it visible again.
        if (mMenuPopup.isShowing) {
            binding.stockTradeTv.visibility = GONE
        } else {
            binding.stockTradeTv.visibility = VISIBLE
        }

        // Option and share buttons are always hidden, whatever the model says.
        binding.stockOptionTv.visibility = GONE
        binding.stockWarrantTv.visibility =
            if (stockBottomBarModel.warrant) VISIBLE else GONE
        binding.stockShareTv.visibility = GONE
        // These refer to the popup menu rows found in init, not to the smartTrade() method. They
        // stay null until init has run.
        smartTrade?.visibility = if (stockBottomBarModel.aiOrder) VISIBLE else GONE
        optionTrade?.visibility = if (stockBottomBarModel.showOptionTrade) VISIBLE else GONE
    }
    private var commonTrade: View? = null
    private var smartTrade: View? = null
    private var optionTrade: View? = null

    init {
        binding.stockWarrantTv.setOnClickListener(warrantClickListener)
        binding.stockTradeView.setOnClickListener(tradeClickListener)
        binding.stockNoticeTv.setOnClickListener(noticeClickListener)
        binding.stockOptionTv.setOnClickListener(optionChainClickListener)
        binding.stockLikeTv.setOnClickListener(likeClickListener)

        // The menu layout is inflated with this as the parent only for layout params (attachToRoot
        // is false); the view belongs to the popup.
        val menuview = LayoutInflater.from(context)
            .inflate(R.layout.dialog_trade_menu_layout, this,false)
        mMenuPopup.setBackgroundDrawable(ResourceUtils.getDrawable(R.color.transparent))
        mMenuPopup.contentView = menuview
        mMenuPopup.width = LayoutParams.MATCH_PARENT
        // The popup fills the screen above the bar. For example, a 2400 px screen with a 150 px
        // bar, an 80 px status bar and a 120 px navigation bar gives 2400 - 150 - 80 - 120 = 2050
        // px. The navigation bar lookup casts context to Activity.
        val popupHeight = DensityUtils.getScreenHeight(context) -
                resources.getDimensionPixelSize(R.dimen.stock_bottom_bar_height) - DensityUtils.getStatusBarHeight(
            context) - DensityUtils.getNavigationBarHeight(context as Activity)
        mMenuPopup.height = popupHeight
        // Restores the trade label that bottomBarObserver hides while the popup is showing.
        mMenuPopup.setOnDismissListener { binding.stockTradeTv.visibility = VISIBLE }
        // A tap on the popup's container area outside the menu rows closes the menu.
        menuview.findViewById<View>(R.id.container).setOnClickListener {
            mMenuPopup.dismiss()
        }
        // Each row dismisses the popup before acting, so the trade label reappears before any new
        // screen opens.
        commonTrade = menuview.findViewById(R.id.trade_layout)
        commonTrade?.setOnClickListener{
            mMenuPopup.dismiss()
            clickTrade(false,false)
        }
        smartTrade = menuview.findViewById(R.id.smart_trade_layout)
        smartTrade?.setOnClickListener{
            mMenuPopup.dismiss()
            aiOrderClickListener.onClick(it)
        }
        optionTrade = menuview.findViewById(R.id.option_trade_layout)
        optionTrade?.setOnClickListener{
            mMenuPopup.dismiss()
            optionChainClickListener.onClick(it)
        }
    }
    /**
     * Needs a loaded stock and IPO info, otherwise it returns. Logged-in users with an opened
     * account get the subscription web page. Logged-in users without one go to account opening,
     * and logged-out users go to login.
     */
    private fun clickIpo() {
        if (viewModel == null || viewModel!!.stock == null) {
            return
        }
        val ipoInfo = viewModel?.ipoLiveData?.value
        if (ipoInfo == null) {
            return
        }
        if (SingleManager.getUserInfo().isLogin) {
            if (SingleManager.getUserInfo().isOpenedAccount) {
                // 查看内嵌网页 url
                val url = IpoUrlBuilder.buildSubscriptionUrl(ipoInfo.exchangeType, ipoInfo.ipoId,
                    ipoInfo.stockCode)
                CommonWebViewActivity.start(context, "", url)
            } else {
                // 开户流程
                OpenAccountActivity.startDefault(context)
            }
        } else {
            LoginActivity.start(context)
        }
    }

    /**
     * Routes to a goto URL through GotoRouter, not through OpenAccountActivity as clickIpo and
     * toTrade do.
     */
    private fun clickOpenAccount() {
        // If not open an account, jump to the account opening page
        GotoRouter.openGotoUrl(context, "fentaLor-goto://main_trade_cryptos")
        return
    }

    private fun clickCFDOpenAccount() {
    }

    private fun clickUSOptionsOpenAccount() {
    }

    /**
     * Exits quietly without a stock, without an Activity context, or without quote info. Both
     * flags are passed on unchanged to toTrade.
     */
    private fun clickTrade(fractionalTrade: Boolean, shortSellingTrade: Boolean) {
        val stock = viewModel?.stock ?: return
        if (context !is Activity) {
            return
        }
        val activity = context as BaseActivity
        val quoteInfo = viewModel?.quoteInfoLiveData?.value ?: return
        // Determine whether the transaction is possible
        val canDeal = getCanDeal(quoteInfo)
        // canDeal and noDealMsg are computed once here from the current quote. The login callback
        // below uses these values and does not recompute them after login.
        val noDealMsg = getNoDealMsg(quoteInfo)
        // When logged out, trading continues only if login returns RESULT_OK; the account check
        // then happens inside toTrade.
        if (!SingleManager.getUserInfo().isLogin) {
            val intent = Intent(context, LoginActivity::class.java)
            activity.startActivityForResult(intent, OnActivityResultListener<CryptoDetailActivity> { activity, requestCode, resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    toTrade(canDeal, noDealMsg,fractionalTrade = fractionalTrade,shortSellingTrade = shortSellingTrade)
                }
            })
        } else {
            // When the user is logged in and trading is allowed but the account is not marked as
            // opened, the user info is refreshed first. toTrade then checks the account status
            // again.
            if (canDeal) {
                if (SingleManager.getUserInfo().isOpenedAccount) {
                    toTrade(canDeal, noDealMsg, fractionalTrade = fractionalTrade, shortSellingTrade = shortSellingTrade)
                } else {
                    UserUtil.fetchUserInfo(activity, object : UserUtil.UserInfoCallback {
                        override fun onSucceeded() {
                            toTrade(canDeal, noDealMsg, fractionalTrade = fractionalTrade,shortSellingTrade = shortSellingTrade)
                        }

                        override fun onFailed(code: Int, msg: String?) {
                            EventUtils.dispatch(this, code, msg)
                        }
                    })
                }
            } else {
                // A-share outside Stock Connect: the user may confirm and continue to trade
                if (stock.isHSStock()
                    && !stock.isGGT_SZ
                    && !stock.isGGT_SH
                ) {
                    // For A-shares outside Stock Connect, the user can still go ahead. The
                    // "continue trade" button calls toTrade with canDeal forced to true.
                    Tip.showConfirmDialog(
                        activity,
                        "",
                        noDealMsg,
                        ResourceUtils.getString(R.string.i_know),
                        null,
                        ResourceUtils.getString(R.string.continue_trade),
                        { toTrade(true, noDealMsg,fractionalTrade = fractionalTrade,shortSellingTrade = shortSellingTrade) },
                        false
                    )
                } else {
                    // For other stocks that cannot be traded, a message is shown only if there is
                    // one; an empty message leaves the click silent.
                    if (!TextUtils.isEmpty(noDealMsg)) {
                        Tip.showSimpleConfirm(
                            activity,
                            "",
                            noDealMsg,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Checking isShowing first means calling this when the popup is already closed does nothing.
     */
    private fun dismissMenuDialog() {
        if (mMenuPopup.isShowing) {
            mMenuPopup.dismiss()
        }
    }

    /**
     * Counts direct children that are VISIBLE; GONE and INVISIBLE do not count. For example, five
     * children with two GONE return 3.
     */
    private fun getChildVisibility(): Int {
        val count = childCount
        var viewTotal = 0
        for (i in 0 until count) {
            val view = getChildAt(i)
            if (view != null) {
                if (view.visibility == VISIBLE) {
                    viewTotal++
                }
            }
        }
        return viewTotal
    }

    /**
     * Updates the watchlist highlight right away for the new stock, before any bar model arrives.
     */
    private fun setViewModel(viewModel: BaseDetailViewModel?) {
        this.viewModel = viewModel
        refreshLikeStatus(viewModel?.stock)
    }

    /**
     * Closes the trade menu popup. The host should call it before its activity is destroyed so the
     * popup window does not outlive it.
     */
    fun release() {
        dismissMenuDialog()
    }

    /**
     * The checks run in a fixed order: context type, stock, canDeal, then account opened. Only
     * after all of them pass does the isSmart and FX check decide whether an order page opens.
     */
    fun toTrade(canDeal: Boolean, noDealMsg: String = "",isSmart: Boolean = false,fractionalTrade: Boolean = false,shortSellingTrade: Boolean = false) {
        if (context !is Activity) {
            return
        }
        val activity = context as BaseActivity
        val stock = viewModel?.stock ?: return
        // Determine whether the transaction is possible
        if (!canDeal) {
            // shows you can't trade
            if (!TextUtils.isEmpty(noDealMsg)) {
                Tip.showSimpleConfirm(activity, "", noDealMsg, null)
            }
            return
        }
        // First judge whether to open an account
        if (!SingleManager.getUserInfo().isOpenedAccount) {
            // Account opening is started from the top activity taken from BaseApplication, not
            // from this view's own context.
            OpenAccountActivity.startDefault(BaseApplication.getTopActivity())
            return
        }
        // A smart call that passes every check stops here without opening a page. FX stocks also
        // get no order page.
        if (isSmart) {
            // Smart orders do not open a trade page here
        } else if (!stock.isFXStock()) {
            startTradeActivity(fractionalTrade, shortSellingTrade)
        }
    }

    /**
     * Both flags are accepted here, but the order page is started with the activity and the stock
     * only.
     */
    private fun startTradeActivity(fractionalTrade: Boolean, shortSellingTrade: Boolean) {
        val activity = context as BaseActivity
        // Takes the stock from the quote info, not from viewModel.stock. If the quote has not
        // loaded, no page opens.
        val stock = viewModel?.quoteInfoLiveData?.value?.stock ?: return
        TradeOrderActivity.start(activity, stock)
    }

    /**
     * A null model is ignored, and the previous model stays bound.
     */
    fun updateViewModel(model: BaseDetailViewModel?) {
        if (model == null) {
            return
        }
        // The old observer must be removed before the view model is replaced. Otherwise the
        // previous LiveData would keep restyling this bar.
        viewModel?.bottomBarLiveData?.removeObserver(bottomBarObserver)
        setViewModel(model)
        // Observing with the host as LifecycleOwner stops updates while that lifecycle is
        // inactive. The cast fails if the host is not a LifecycleOwner.
        viewModel?.bottomBarLiveData?.observe(context as LifecycleOwner, bottomBarObserver)
    }

    data class TradeType(val type: Int,val text : String,val icon : Int)

    fun toOptionChain() {
        if (viewModel == null || viewModel!!.stock == null) {
            return
        }
        var stock = viewModel!!.stock
        /**
         * For a US option the chain is opened for its related stock when optionInfo provides one;
         * otherwise the option itself is passed.
         */
        if (stock!!.isUSStockOpt) {
            val optionInfo = stock.optionInfo
            if (optionInfo != null) {
                val relativeStock = optionInfo.relative_stock
                if (relativeStock != null) {
                    stock = relativeStock
                }
            }
        }
        OptionChainActivity.start(context, stock)
        return
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshLikeStatus(viewModel?.stock)
    }

    /**
     * The highlight is refreshed only when both the window and this bar are visible, so the
     * watchlist state is re-read when the screen comes back.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE && this.visibility == VISIBLE) {
            refreshLikeStatus(viewModel?.stock)
        }
    }
    /**
     * Sets the like button's selected state from the manager's isPriveRa answer; a null stock
     * leaves the state unchanged.
     */
    fun refreshLikeStatus(stock: Stock?) {
        if (stock == null) {
            return
        }
        var priveRaManager = SingleManager.getPriveRaManager()
        val isPriveRa: Boolean = priveRaManager.isPriveRa(stock)
        binding.stockLikeTv.isSelected = isPriveRa
    }

    /**
     * Reached from the popup's smart-trade row. Every path that succeeds ends in toTrade(true,
     * isSmart = true), which checks account status and opens no order page.
     */
    private fun smartTrade() {
        if (viewModel == null || viewModel!!.stock == null) {
            return
        }
        val stock = viewModel!!.stock
        //如果不是活动的上下文，直接中断整个操作
        if (context !is Activity) {
            return
        }
        val activity = context as BaseActivity
        if (!SingleManager.getUserInfo().isLogin) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivityForResult(intent, OnActivityResultListener<CryptoDetailActivity> { _, requestCode, resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    toTrade(true, isSmart = true)
                }
            })
            return
        }
        // With an opened account, only HS stocks need a user-info refresh first. Without an opened
        // account, the refresh always happens before toTrade.
        if (SingleManager.getUserInfo().isOpenedAccount) {
            if (!stock!!.isHSStock()) {
                toTrade(true, isSmart = true)
            } else {
                UserUtil.fetchUserInfo(activity, object : UserUtil.UserInfoCallback {
                    override fun onSucceeded() {
                        toTrade(true, isSmart = true)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        EventUtils.dispatch(this, code, msg)
                    }
                })
            }
        } else {
            UserUtil.fetchUserInfo(activity, object : UserUtil.UserInfoCallback {
                override fun onSucceeded() {
                    toTrade(true, isSmart = true)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EventUtils.dispatch(this, code, msg)
                }
            })
        }
    }

    /**
     * Builds a two-state dialog. A user without a margin account for this market sees an enabled
     * upgrade button and a disabled open button. A margin account without intraday enabled sees
     * "updated" with an icon, a disabled upgrade button and an enabled open button.
     */
    private fun showMarginOpenDialog(stock: Stock) {
        if (context !is Activity) {
            return
        }
        val dialog = YXDialog.newBuilder(context as Activity)
            .setLayoutRes(R.layout.dialog_open_daily_margin)
            .create()
        val tv_update = dialog.findViewById<TextView>(R.id.tv_update)
        val layout_update = dialog.getView<View>(R.id.layout_update)
        val tv_open = dialog.findViewById<TextView>(R.id.tv_open)
        dialog.getView<View>(R.id.iv_close).setOnClickListener { v -> dialog.dismiss() }
        // When the account already has both margin and intraday, neither branch runs and the
        // buttons keep their layout defaults.
        if (!SingleManager.getUserInfo().isMarginAccount(stock.market)) {
            tv_update.setText(R.string.chip_distribution_level_upgrade)
            tv_update.setTextColor(Color.WHITE)
            layout_update.setBackgroundResource(R.drawable.bg_btn_dialog_on)
            tv_update.setCompoundDrawables(null, null, null, null)
            layout_update.setEnabled(true)
            tv_open.setEnabled(false)
        } else if (!SingleManager.getUserInfo().isIntradayAccount(stock.market)) {
            tv_update.setText(R.string.updated)
            layout_update.setBackgroundResource(R.color.transparent)
            tv_update.setTextColor(ResourceUtils.getColor(R.color.textColorPrimary))
            ResourceUtils.setRightDrawableRes(context,
                tv_update,
                R.drawable.ic_updated,
                UIUtil.dip2px(20f),
                UIUtil.dip2px(20f))
            layout_update.setEnabled(false)
            tv_open.setEnabled(true)
        }
        // Both buttons close the dialog after opening their page; the intro link leaves it open.
        layout_update.setOnClickListener(OnClickListener {
            val url = HttpDomainPath.buildWebUrl("/account/margin/index.html")
            CommonWebViewActivity.start(context, "", url)
            dialog.dismiss()
        })
        tv_open.setOnClickListener(OnClickListener {
            val url = HttpDomainPath.buildWebUrl(
                ("/webapp/market/generator.html?key=Day_Margin_Introduction "
                        + StockAccountUtils.getMarketId(stock.market))
            )
            CommonWebViewActivity.start(context, "", url)
            dialog.dismiss()
        })
        val tv_margin_intro = dialog.findViewById<TextView>(R.id.tv_margin_intro)
        tv_margin_intro.getPaint().flags = Paint.UNDERLINE_TEXT_FLAG
        tv_margin_intro.setOnClickListener {
            val url = HttpDomainPath.buildWebUrl(
                "/webapp/market/generator.html?key=Day_Margin_Introduction ")
            CommonWebViewActivity.start(context, "", url)
        }
        val market_name: String
        // HK and US stocks get their own market label, and every other stock falls back to the HS
        // label used in both title lines.
        market_name = if (stock.isHKStock) {
            ResourceUtils.getString(R.string.hk_stock)
        } else if (stock.isUSStock) {
            ResourceUtils.getString(R.string.us_stock)
        } else {
            ResourceUtils.getString(R.string.hs_stock)
        }
        val tv_title_1 = dialog.getView<TextView>(R.id.tv_title_1)
        tv_title_1.setText(
            ResourceUtils.getFormattedString(R.string.margin_trade_open_tips_1, market_name))
        val tv_title_2 = dialog.getView<TextView>(R.id.tv_title_2)
        tv_title_2.setText(
            ResourceUtils.getFormattedString(R.string.margin_trade_open_tips_2, market_name))
        dialog.show()
    }
}
