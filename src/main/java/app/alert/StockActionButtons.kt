/*
 * Builds the action buttons shown for a stock on its detail screen and runs the actions behind
 * them. buildActionList decides which buttons exist from a StockBottomBarModel, feature checks and
 * the PriveRa manager. getVisibleButtons and getOverflowButtons split that list between the bar
 * and a "more" dialog. Each button listener passes its item id to the caller's onClick, with the
 * notify and smart-investment ones doing so only when a stock is given, and onItemSelected
 * switches on those same ids. Trade requests run checkLoginThenTrade, then tryTrade, then
 * startTradeOrder, and login results, user-info fetches, account-opening prompts and confirm
 * dialogs can stop or defer that chain.
 */
package app.alert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fentalor.stock.R
import com.fentalor.stock.bean.IconTextButton
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.StockWarningActivity
import com.fentalor.stock.module.quote.stockquote.dialog.StockActionButtonsDialog
import com.fentalor.stock.module.quote.warrant.WarrantActivity
import com.fentalor.stock.module.trade.TradeOrderActivity
import com.fentalor.stock.module.trade.order.OrderSnapshot
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.module.web.OpenAccountActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.yx.basic.Organization
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.common.Global
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import event.QuoteStyleChangedEvent
import app.feature.FeatureGate
import app.stock.AddTipHelper
import src.GotoRouter
import stocktype.StockTypeUtil
import java.util.Locale

/**
 * Has no fields: every method works only on its arguments and on app-wide singletons such as
 * SingleManager, SharedPrefsUtils and FeatureGate.
 */
object StockActionButtons {

    /**
     * Returns a new list on each call, in fixed order: quoteStyle, notify, option, warrant, bond,
     * condition, smartCondition, smartInvestment, keeping only those whose flags allow them. The
     * option button is always present, so a null bottomBarModel gives just that one button.
     * Example: a model with only warrant and bond set yields option, warrant, bond.
     */
    private fun buildActionList(
        context: Context,
        stock: Stock?,
        bottomBarModel: StockBottomBarModel?,
        onClick: (String) -> Unit
    ): ArrayList<ActionButton> {
        val list = ArrayList<ActionButton>()

        if (bottomBarModel != null && bottomBarModel.showQuoteStyle) {
            list.add(
                ActionButton(
                    "quoteStyle",
                    bottomBarModel.quoteStyleResId,
                    ResourceUtils.getString(R.string.quote_style),
                    View.OnClickListener { v -> onQuoteStyleClicked(onClick, v) })
            )
        }

        // Needs both the model's showNotify flag and the feature strategy's stock reminder
        // support; if either is false the button is left out.
        if (bottomBarModel != null && bottomBarModel.showNotify && SingleManager.getFeatureStrategy()
                .isSupportStockReminder()
        ) {
            list.add(
                ActionButton(
                    "notify",
                    R.drawable.ic_notice,
                    ResourceUtils.getString(R.string.remind),
                    View.OnClickListener { v -> onNotifyClicked(stock, context, onClick, v) })
            )
        }

        // Added unconditionally; its id "option" is the one onItemSelected uses to add or remove
        // the stock.
        val priveRa = ActionButton(
            "option",
            R.drawable.selector_like,
            ResourceUtils.getString(R.string.optional_stock),
            View.OnClickListener { v -> onOptionClicked(onClick, v) }
        )
        // Reflects whether the PriveRa manager holds the stock at the moment the list is built,
        // and a null stock gives an unselected button. Toggling through onItemSelected does not
        // touch this button object.
        priveRa.setSelected(stock != null && SingleManager.getPriveRaManager().isPriveRa(stock))
        list.add(priveRa)

        if (bottomBarModel != null && bottomBarModel.warrant) {
            list.add(
                ActionButton(
                    "warrant",
                    R.drawable.ic_warrant2,
                    ResourceUtils.getString(R.string.warrant),
                    View.OnClickListener { v -> onWarrantClicked(onClick, v) })
            )
        }
        if (bottomBarModel != null && bottomBarModel.bond) {
            list.add(
                ActionButton(
                    "bond",
                    R.drawable.ic_bond,
                    ResourceUtils.getString(R.string.bond),
                    View.OnClickListener { v -> onBondClicked(onClick, v) })
            )
        }
        if (bottomBarModel != null && bottomBarModel.showConditionDealBtn) {
            list.add(
                ActionButton(
                    "condition",
                    R.drawable.ic_condition_order,
                    ResourceUtils.getString(R.string.condition_order),
                    View.OnClickListener { v -> onConditionClicked(onClick, v) })
            )
        }
        if (bottomBarModel != null && bottomBarModel.showSmartDealBtn) {
            list.add(
                ActionButton(
                    "smartCondition",
                    R.drawable.ic_smart_condition_order,
                    ResourceUtils.getString(R.string.title_smart_order),
                    View.OnClickListener { v -> onSmartConditionClicked(onClick, v) })
            )
        }
        // Requires both the model's canSmartInvestment flag and the AUTO_INVESTMENT feature gate.
        if (bottomBarModel != null && bottomBarModel.canSmartInvestment && FeatureGate.isEnabled(
                Feature.AUTO_INVESTMENT
            )
        ) {
            list.add(
                ActionButton(
                    "smartInvestment",
                    R.drawable.ic_smart_investment_order,
                    ResourceUtils.getString(R.string.smart_investment),
                    View.OnClickListener { v ->
                        onSmartInvestmentClicked(
                            stock,
                            context,
                            onClick,
                            v
                        )
                    })
            )
        }

        return list
    }

    /**
     * Returns the buttons for the bar itself, at most four. Example: six built buttons give the
     * first three plus a "more" button, while four or fewer are returned unchanged.
     */
    fun getVisibleButtons(
        context: Context,
        stock: Stock?,
        bottomBarModel: StockBottomBarModel?,
        onClick: (String) -> Unit
    ): List<ActionButton> {
        // Built afresh on each call, so the result reflects the model, feature flags and PriveRa
        // state at this moment, and its listeners are bound to this onClick.
        val allButtons = buildActionList(context, stock, bottomBarModel, onClick)
        if (allButtons.size > 4) {
            // Copies the first three into a new list, so appending "more" leaves the built list
            // untouched.
            val visible = ArrayList(allButtons.subList(0, 3))
            visible.add(
                ActionButton(
                    "more",
                    R.drawable.ic_more_90,
                    ResourceUtils.getString(R.string.more),
                    View.OnClickListener { v -> onMoreClicked(onClick, v) })
            )
            return visible
        }
        return allButtons
    }

    /**
     * Returns the buttons after the first three. Example: with six built buttons it returns the
     * last three, and with three or fewer it returns an empty list. The result is a subList view
     * of a freshly built list, so no other caller shares it.
     */
    fun getOverflowButtons(
        context: Context,
        stock: Stock?,
        bottomBarModel: StockBottomBarModel?,
        onClick: (String) -> Unit
    ): List<ActionButton> {
        val allButtons = buildActionList(context, stock, bottomBarModel, onClick)
        return if (allButtons.size > 3) {
            allButtons.subList(3, allButtons.size)
        } else {
            ArrayList()
        }
    }

    /**
     * Carries out the action for an item id sent by a button's onClick. Only "option",
     * "condition", "smartCondition", "more" and "warrant" are handled, and other ids, such as
     * "bond" or "notify", do nothing here. type selects which quote info the warrant case reads
     * and is passed on to the trade and dialog paths.
     */
    fun onItemSelected(
        context: Context,
        itemId: String,
        vms: StockDetailViewModel?,
        type: Int,
        onClick: ((String) -> Unit)? = null
    ) {
        when (itemId) {
            "option" -> {
                // Without a view model or a stock, the toggle is skipped silently.
                var stock = if (vms != null) vms.stock else null
                if (stock == null) {
                    return
                }
                // The cast requires context to be an RxAppCompatActivity; any other context throws
                // ClassCastException here.
                val addTipHelper = AddTipHelper(context as RxAppCompatActivity, null)
                val priveRaManager = SingleManager.getPriveRaManager()
                val exists = priveRaManager.isPriveRa(stock)
                // Converts the stock's market name to the manager's numeric code, for example "us"
                // to 2.
                val market = getPriveRaMarket(stock)
                // Acts as a toggle. A held stock is removed and any add tip is dismissed.
                // Otherwise the stock is added, unless the manager reports the list full, in which
                // case only a message is shown.
                if (exists) {
                    priveRaManager.removeStock(market, stock)
                    addTipHelper.dismiss()
                    Tip.showShortMessageRes(R.string.stock_remove)
                } else {
                    if (SingleManager.getPriveRaManager().optStockisFull()) {
                        Tip.showShortMessageRes(R.string.opt_stock_over_max)
                    } else {
                        priveRaManager.addStock(market, stock)
                        addTipHelper.showSuccess(
                            ResourceUtils.getString(R.string.all),
                            stock
                        )
                    }
                }
                return
            }
            "condition" -> {
                // Condition orders pass condition=true with every other order flag false, so
                // startTradeOrder later takes its condition-order branch.
                val dealCondition = getDealCondition(vms)
                checkLoginThenTrade(context, vms?.stock, dealCondition, type, true, false, false, false)
                return
            }
            "smartCondition" -> {
                // Takes the same path as "condition" but with smartCondition=true, which reaches
                // the smart condition order screen.
                val smartCondition = getSmartCondition(vms)
                checkLoginThenTrade(context, vms?.stock, smartCondition, type, false, true, false, false)
                return
            }
            "more" -> {
                // Requires context to be an AppCompatActivity for its fragment manager. The dialog
                // is shown under the tag "StockActionButtonsDialog" and holds this call's view
                // model, type and onClick.
                val actionDialog = StockActionButtonsDialog()
                actionDialog.viewModel = vms
                actionDialog.type = type
                actionDialog.onButtonClickListener = onClick
                actionDialog.show(
                    (context as AppCompatActivity).getSupportFragmentManager(),
                    "StockActionButtonsDialog"
                )
                return
            }
            "warrant" -> {
                var stock2 = if (vms != null) vms.stock else null
                if ((stock2 != null && stock2.isHKWarrant()) || (stock2 != null && stock2.isHKCbbc())) {
                    // Warrants and CBBCs open the list of their underlying stock
                    val warrantData = vms?.getQuoteInfoLiveData(type)?.getValue()
                    // The underlying stock is read from the quote info for this type. If that data
                    // or any link in the chain is missing, stock2 becomes null and the fallback
                    // below is used.
                    stock2 =
                        warrantData?.getQuote_data()?.getWarrantData()?.getRelative_stock_data()?.getStock()
                }

                // With no stock, the warrant screen opens for the "hk" market with no code;
                // otherwise it opens for the stock's own code and market. Either way, context must
                // be an Activity.
                if (stock2 == null) {
                    WarrantActivity.start(context as Activity,null, "hk", null, 0, 0, false, true)
                } else {
                    WarrantActivity.start(
                        context as Activity,
                        stock2.getCode(),
                        stock2.getMarket(),
                        null,
                        0,
                        0,
                        false,
                        true
                    )
                }
                return
            }
        }
    }

    /**
     * Flips the saved "key_user_quote_type" preference, posts QuoteStyleChangedEvent on the RxBus,
     * then reports "quoteStyle".
     */
    private fun onQuoteStyleClicked(onClick: (String) -> Unit, v: View) {
        // When nothing is stored yet, the default is false for the FUCHANG and FUCHANG_HS app
        // types and true for all others. Example: on another app with no stored value, the read
        // gives true and false is saved.
        val current = SharedPrefsUtils.getTools().getBoolean(
            "key_user_quote_type",
            !arrayOf(
                Organization.FUCHANG.getAppType(),
                Organization.FUCHANG_HS.getAppType()
            ).contains(Global.getAppType())
        )
        SharedPrefsUtils.getTools().saveBoolean("key_user_quote_type", !current)
        // Posting after saving means a subscriber that reads the preference sees the new value.
        SingleManager.getRxBus().post(QuoteStyleChangedEvent())
        onClick("quoteStyle")
    }

    /**
     * A null stock ends the click with no navigation and no onClick call. Signed-in users go to
     * the warning screen for the stock and others go to login, and in both cases "notify" is
     * reported afterwards.
     */
    private fun onNotifyClicked(
        stock: Stock?,
        context: Context,
        onClick: (String) -> Unit,
        v: View
    ) {
        if (stock == null) {
            return
        }
        if (SingleManager.getUserInfo().isLogin()) {
            StockWarningActivity.start(context, stock)
        } else {
            LoginActivity.start(context)
        }
        onClick("notify")
    }

    private fun onOptionClicked(onClick: (String) -> Unit, v: View) {
        onClick("option")
    }

    private fun onWarrantClicked(onClick: (String) -> Unit, v: View) {
        onClick("warrant")
    }

    private fun onBondClicked(onClick: (String) -> Unit, v: View) {
        onClick("bond")
    }

    private fun onSmartConditionClicked(onClick: (String) -> Unit, v: View) {
        onClick("smartCondition")
    }

    private fun onConditionClicked(onClick: (String) -> Unit, v: View) {
        onClick("condition")
    }

    /**
     * Opens the automatic investment web page for the stock, then reports "smartInvestment"; a
     * null stock does neither.
     */
    private fun onSmartInvestmentClicked(
        stock: Stock?,
        context: Context,
        onClick: (String) -> Unit,
        v: View
    ) {
        if (stock != null) {
            val market = stock.getMarket()
            // The market is upper-cased with Locale.ROOT so the result does not depend on the
            // device language, and a null market or code becomes an empty string. Example: market
            // "us" and code "ABC" give "market=US&symbol=ABC".
            val upperCase =
                market?.uppercase(Locale.ROOT) ?: ""
            val code = stock.getCode()
            CommonWebViewActivity.start(
                context,
                "",
                HttpDomainPath.buildWebUrl(
                    String.format(
                        "/webapp/market/automatic-investment-plan.html#/create-plan?market=%s&symbol=%s",
                        upperCase,
                        if (code != null) code else ""
                    )
                )
            )
            onClick("smartInvestment")
        }
    }

    private fun onMoreClicked(onClick: (String) -> Unit, v: View) {
        onClick("more")
    }

    /**
     * Both this and getSmartCondition read the current value of the no-argument
     * getQuoteInfoLiveData(), unlike the warrant case, which passes type. A null view model or an
     * unset value gives null, and checkLoginThenTrade then returns without doing anything.
     */
    private fun getDealCondition(vms: StockDetailViewModel?): QuoteInfo? {
        return vms?.getQuoteInfoLiveData()?.getValue()
    }

    private fun getSmartCondition(vms: StockDetailViewModel?): QuoteInfo? {
        return vms?.getQuoteInfoLiveData()?.getValue()
    }

    /**
     * Entry point for trading: checks the inputs, the sign-in state and whether the quote allows
     * trading, then hands off to tryTrade. It returns silently if stock or quote info is null or
     * context is not an Activity. It then casts context to BaseActivity, so an Activity of another
     * class throws.
     */
    private fun checkLoginThenTrade(
        context: Context,
        stock: Stock?,
        quoteInfo: QuoteInfo?,
        type: Int,
        condition: Boolean,
        smartCondition: Boolean,
        isShort: Boolean,
        isDaily: Boolean
    ) {
        if (stock == null || quoteInfo == null || context !is Activity) {
            return
        }
        val baseActivity = context as BaseActivity
        // canTrade and noDealMsg are computed before the login branch, so a trade resumed after
        // login uses the quote as it was when the button was pressed.
        val canTrade: Boolean = StockTypeUtil.canTrade(quoteInfo)
        val noDealMsg = StockTypeUtil.getNoDealMsg(quoteInfo)
        // A signed-out user is sent to login, and the trade continues only if login returns
        // RESULT_OK; any other result drops it.
        if (!SingleManager.getUserInfo().isLogin()) {
            baseActivity.startActivityForResult(
                Intent(baseActivity, LoginActivity::class.java),
                object : OnActivityResultListener<StockDetailActivity> {
                    override fun onActivityResult(
                        activity: StockDetailActivity,
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?
                    ) {
                        // canTrade is passed as available, so a quote that did not allow trading
                        // still ends in tryTrade showing noDealMsg.
                        if (resultCode == Activity.RESULT_OK) {
                            tryTrade(
                                context,
                                stock,
                                quoteInfo,
                                type,
                                canTrade,
                                noDealMsg,
                                condition,
                                smartCondition,
                                isShort,
                                isDaily
                            )
                        }
                    }
                })
            return
        }
        if (canTrade) {
            // When trade auth is not needed, user info is refreshed first. tryTrade checks
            // needsTradeAuth again, so if it is still false after the fetch, the user is routed to
            // the main trade screen rather than to an order screen.
            if (!UserUtil.needsTradeAuth()) {
                UserUtil.fetchUserInfo(
                    baseActivity,
                    object : UserUtil.UserInfoCallback {
                        override fun onSucceeded() {
                            tryTrade(
                                context,
                                stock,
                                quoteInfo,
                                type,
                                true,
                                noDealMsg,
                                condition,
                                smartCondition,
                                isShort,
                                isDaily
                            )
                        }

                        // A failed fetch ends the flow. The message is shown only when it is
                        // non-empty; otherwise the failure is silent.
                        override fun onFailed(code: Int, message: String?) {
                            if (!message.isNullOrEmpty()) {
                                Tip.showTips(baseActivity, message)
                            }
                        }
                    })
                return
            }
            tryTrade(
                context,
                stock,
                quoteInfo,
                type,
                true,
                noDealMsg,
                condition,
                smartCondition,
                isShort,
                isDaily
            )
        } else if (!TextUtils.isEmpty(noDealMsg)) {
            // An untradable quote with an empty message gives no feedback.
            Tip.showTips(baseActivity, noDealMsg)
        }
    }

    /**
     * Maps a market name to the PriveRa manager's numeric code: "hk" gives 1, "us" gives 2 and
     * "hs" gives 3. The match is case-sensitive, so "HK", null or any other value yields 0.
     */
    private fun getPriveRaMarket(stock: Stock?): Int {
        var market = 0
        val marketName = stock?.getMarket()
        if ("hk" == marketName) {
            market = 1
        } else if ("us" == marketName) {
            market = 2
        } else if ("hs" == marketName) {
            market = 3
        }
        return market
    }

    /**
     * Opens exactly one order screen, chosen by precedence: condition, smartCondition, isShort,
     * isDaily, then a plain trade. For example, condition and isShort both true open the condition
     * order screen. Null stock or quote info returns with nothing opened, and context must be a
     * BaseActivity.
     */
    private fun startTradeOrder(
        context: Context,
        stock: Stock?,
        quoteInfo: QuoteInfo?,
        type: Int,
        condition: Boolean,
        smartCondition: Boolean,
        isShort: Boolean,
        isDaily: Boolean
    ) {
        if (stock == null || quoteInfo == null) {
            return
        }
        val baseActivity = context as BaseActivity
        var amount = 0.0
        var ratio = 0.0
        var totalValue = 0.0
        if (quoteInfo.isSimpleQuoteHours() && quoteInfo.getSimple_quote() != null) {
            amount = quoteInfo.getSimple_quote().getNow()
            ratio = quoteInfo.getSimple_quote().getChange()
            totalValue = quoteInfo.getSimple_quote().getRoc()
        } else if (quoteInfo.getQuote_data() != null) {
            amount = quoteInfo.getQuote_data().getNow()
            ratio = quoteInfo.getQuote_data().getChange()
            totalValue = quoteInfo.getQuote_data().getRoc()
        }
        val orderSnapshot = OrderSnapshot()
        orderSnapshot.setAmount(amount)
        orderSnapshot.setRatio(ratio)
        orderSnapshot.setTotalValue(totalValue)
        // The low limit is taken from getQuote_data() when present, even when the simple-quote
        // branch above was used.
        quoteInfo.getQuote_data()?.let { orderSnapshot.setLowLimit(it.getOpen()) }
        orderSnapshot.setCount(stock.getStc())
        orderSnapshot.setSide(stock.getInfo().getCurrency())
        orderSnapshot.setStatus(stock.getDailyMarginGearing())
        val currencyGreyFlag = type
        if (stock.isGrey_flag()) {
            stock.setGrey_flag(currencyGreyFlag)
        }
        if (condition) {
            TradeOrderActivity.startConditionOrder(baseActivity, stock)
        } else if (smartCondition) {
            TradeOrderActivity.startSmartConditionOrder(baseActivity, stock)
        } else if (isShort) {
            TradeOrderActivity.startShortSell(baseActivity, stock)
        } else if (isDaily) {
            TradeOrderActivity.startDailyMargin(baseActivity, stock)
        } else {
            TradeOrderActivity.startTrade(baseActivity, stock)
        }
    }

    /**
     * Final gate before an order screen; the checks run in order and the first that applies ends
     * the call. They are: unusable input, trading not available, no trade auth needed, US option
     * account not opened, US short account not opened, daily margin account not opened, and an HS
     * stock that is neither GGT_SZ nor GGT_SH. Only when none of them applies does it open the
     * order screen directly.
     */
    fun tryTrade(
        context: Context,
        stock: Stock?,
        quoteInfo: QuoteInfo?,
        type: Int,
        available: Boolean,
        noDealMsg: String,
        condition: Boolean,
        smartCondition: Boolean,
        isShort: Boolean,
        isDaily: Boolean
    ) {
        if (stock == null || context !is Activity) {
            return
        }
        val baseActivity = context as BaseActivity
        // available=false shows noDealMsg when it is non-empty and stops. This is how an
        // untradable quote found before login reaches the user.
        if (!available) {
            if (!TextUtils.isEmpty(noDealMsg)) {
                Tip.showTips(baseActivity, noDealMsg)
            }
            return
        }
        // When trade auth is not needed, the user is sent to the main trade screen through the
        // goto router instead of to any order screen, whatever the order flags are.
        if (!UserUtil.needsTradeAuth()) {
            GotoRouter.openGotoUrl(baseActivity, "fentaLor-goto://main_trade")
            return
        }
        val userInfo: UserInfo = SingleManager.getUserInfo()
        val usOptionOrder: Boolean = FeatureGate.isEnabled(Feature.ORDER_USOPTION_ACCOUNT)
        val usShortOrder: Boolean = FeatureGate.isEnabled(Feature.ORDER_US_SHORT_ACCOUNT)
        // The option-account prompt applies only when the ORDER_USOPTION_ACCOUNT feature is on;
        // with it off, US option stocks go on to the later checks.
        if (stock.isUSStockOpt() && usOptionOrder && !userInfo.isOpenedUSOption()) {
            Tip.showOptionsOpenDialog(baseActivity, Tip.ConfirmListener { openUsOptionAccount(baseActivity) })
            return
        }
        // Short selling is gated the same way by ORDER_US_SHORT_ACCOUNT, and it checks only the
        // isShort flag, not the stock's market.
        if (isShort && usShortOrder && !userInfo.isOpenedUSShortAccount()) {
            Tip.showShortSellingOpenDialog(baseActivity,
                Tip.ConfirmListener { openUsShortAccount(baseActivity) })
            return
        }
        // Unlike the two checks above, the daily margin check has no feature gate: any isDaily
        // request from a user without that account shows the prompt.
        if (isDaily && !userInfo.isOpenedDailyMarginAccount()) {
            Tip.showIntradayOpenDialog(baseActivity,
                Tip.ConfirmListener { openMarginAccount(baseActivity) })
            return
        }
        // For HS stocks marked neither GGT_SZ nor GGT_SH, noDealMsg is shown in a confirm dialog.
        // The "i know" button does nothing, and the "continue trade" button, wired as the cancel
        // listener, proceeds to the order screen.
        if (stock.isHSStock() && !stock.isGGT_SZ() && !stock.isGGT_SH()) {
            Tip.showConfirmDialog(
                baseActivity,
                "",
                noDealMsg,
                ResourceUtils.getString(R.string.i_know),
                Tip.ConfirmListener { doNothing() },
                ResourceUtils.getString(R.string.continue_trade),
                Tip.CancelListener {
                    continueToTrade(
                        context,
                        stock,
                        quoteInfo,
                        type,
                        condition,
                        smartCondition,
                        isShort,
                        isDaily
                    )
                }, true
            )
            return
        }
        // Reached only when no prompt or dialog applied.
        startTradeOrder(context, stock, quoteInfo, type, condition, smartCondition, isShort, isDaily)
    }

    private fun openMarginAccount(baseActivity: BaseActivity) {
        OpenAccountActivity.startMarginAccount(baseActivity)
    }

    /**
     * The short and option prompts both open OpenAccountActivity.startAdditional, while daily
     * margin uses startMarginAccount.
     */
    private fun openUsShortAccount(baseActivity: BaseActivity) {
        OpenAccountActivity.startAdditional(baseActivity)
    }

    private fun openUsOptionAccount(baseActivity: BaseActivity) {
        OpenAccountActivity.startAdditional(baseActivity)
    }


    /**
     * Used as the confirm listener of the HS dialog, so pressing its "i know" button takes no
     * further action here.
     */
    private fun doNothing() {
        // Do nothing
    }

    /**
     * Target of the HS dialog's continue button; it forwards its arguments unchanged to
     * startTradeOrder.
     */
    private fun continueToTrade(
        context: Context,
        stock: Stock?,
        quoteInfo: QuoteInfo?,
        type: Int,
        condition: Boolean,
        smartCondition: Boolean,
        isShort: Boolean,
        isDaily: Boolean
    ) {
        startTradeOrder(context, stock, quoteInfo, type, condition, smartCondition, isShort, isDaily)
    }

    /**
     * IconTextButton with an added selected flag, false by default and set only for the option
     * button in buildActionList.
     */
    class ActionButton(
        itemId: String,
        icon: Int,
        text: CharSequence,
        onClickListener: View.OnClickListener
    ) : IconTextButton(itemId, icon, text, onClickListener) {
        /**
         * Backing field for selected; setSelected is its only writer.
         */
        private var mSelected = false

        fun setSelected(selected: Boolean) {
            mSelected = selected
        }

        val selected: Boolean
            get() = mSelected
    }
}
