/*
 * Holds the helpers behind order entry: per-user confirmation switches saved in shared
 * preferences, a price input filter, a BCAN statement gate, a good-till-date picker, the order
 * confirmation bottom sheet, follow-price option items and the best-price warning. The BCAN steps
 * share one in-memory flag. checkBcanThenInvoke clears it, openBcanWebPage sets it when the user
 * goes to the statement page, and checkBeforeEntrust and checkLoginThen consume it by clearing it
 * and refreshing user info before going on. Preference keys append the current user's id, so each
 * switch and each "don't remind" choice is kept per user. Dialogs are built from layouts, filled
 * from strings the caller has already formatted, and report back only through the callbacks passed
 * in.
 */
package app.trade

import android.app.Activity
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.views.ExpiryDatePopup.ExpiryDateItem
import com.fentalor.stock.module.trade.views.OrderTypePopup.OrderType
import com.fentalor.stock.module.trade.views.PositionSelector.PositionSelection
import com.fentalor.stock.module.trade.views.PriceTypeProvider
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.visible
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.LimitDatePickView
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.feature.FeatureGate
import app.finance.QuoteFormatter
import order.PositionPrices
import ui.clicks.RxViewClicks
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.max

/**
 * Has no instance members of its own; all behaviour sits in the companion, next to the nested
 * price-type enum and item class.
 */
abstract class OrderDialogs {

    /**
     * State here lives in the process only, so the BCAN flag starts as false again after a process
     * restart, while the confirmation switches survive because they are written to shared
     * preferences.
     */
    companion object {
        /**
         * 是否打开过BCAN声明页面
         */
        private var skipDoubleCheck = false

        /**
         * Always true, so in checkBcanThenInvoke the prompt depends only on the market and on the
         * user's agreement status.
         */
        private val defaultEnabled = true

        /**
         * A relative path; openBcanWebPage turns it into a full address through
         * HttpDomainPath.buildWebUrl before opening it.
         */
        private const val BCAN_URL = "/webapp/hz-stock/bcan.html"

        /**
         * 记录是否打开过BCAN声明页面
         */
        fun setSkipDoubleCheck(skip: Boolean) {
            skipDoubleCheck = skip

        }

        /**
         * 是否打开过BCAN声明页面
         */
        fun getSkipDoubleCheck(): Boolean {
            return skipDoubleCheck
        }

        /**
         * 设置下单二次确认开关
         *
         * @param check bool型
         */
        fun setOrderDoubleCheck(check: Boolean) {
            // The key is the switch name followed by the current user's xUid, so each account
            // keeps its own setting, and a user with another xUid reads the default again.
            SharedPrefsUtils.getTools().saveBoolean(
                "IS_ORDER_DOUBLE_CHECK" + SingleManager.getUserInfo().xUid,
                check
            )
        }

        /**
         * 设置改单二次确认开关
         *
         * @param check bool型
         */
        fun setModifyDoubleCheck(check: Boolean) {
            SharedPrefsUtils.getTools().saveBoolean(
                "IS_MODIFY_DOUBLE_CHECK" + SingleManager.getUserInfo().xUid,
                check
            )
        }

        /**
         * 设置撤单二次确认开关
         *
         * @param check bool型
         */
        @JvmStatic
        fun setCancelDoubleCheck(check: Boolean) {
            SharedPrefsUtils.getTools().saveBoolean(
                "IS_CANCEL_DOUBLE_CHECK" + SingleManager.getUserInfo().xUid,
                check
            )
        }

        /**
         * 设置快捷下单二次确认开关
         *
         * @param check bool型
         */
        @JvmStatic
        fun setQuickOrderDoubleCheck(check: Boolean) {
            SharedPrefsUtils.getTools().saveBoolean(
                "IS_QUICK_ORDER_DOUBLE_CHECK" + SingleManager.getUserInfo().xUid,
                check
            )
        }

        /**
         * 下单二次确认弹窗状态
         * @return bool
         */
        fun isOrderDoubleCheck(): Boolean {
            // Falls back to true when nothing has been saved for this user, so confirmation is on
            // until it is explicitly turned off; the modify, cancel and quick-order readers below
            // use the same default.
            return SharedPrefsUtils.getTools().getBoolean(
                "IS_ORDER_DOUBLE_CHECK" + SingleManager.getUserInfo().xUid,
                true
            )
        }

        /**
         * 修改订单二次确认弹窗状态
         * @return bool
         */
        fun isModifyDoubleCheck(): Boolean {
            return SharedPrefsUtils.getTools().getBoolean(
                "IS_MODIFY_DOUBLE_CHECK" + SingleManager.getUserInfo().xUid,
                true
            )
        }

        /**
         * 撤单二次确认弹窗状态
         * @return bool
         */
        @JvmStatic
        fun isCancelDoubleCheck(): Boolean {
            return SharedPrefsUtils.getTools().getBoolean(
                "IS_CANCEL_DOUBLE_CHECK" + SingleManager.getUserInfo().xUid,
                true
            )
        }

        /**
         * 快捷下单二次确认弹窗状态
         * @return bool
         */
        @JvmStatic
        fun isQuickOrderDoubleCheck(): Boolean {
            return SharedPrefsUtils.getTools().getBoolean(
                "IS_QUICK_ORDER_DOUBLE_CHECK" + SingleManager.getUserInfo().xUid,
                true
            )
        }

        /**
         * 价格输入过滤器，限制整数位与小数位数
         */
        fun createPriceInputFilters(decimalPlace: Int = 3): Array<InputFilter> {
            // Returns a single filter that judges the whole text as it would be after the edit,
            // not just the typed characters, so pasted text and edits in the middle are checked
            // the same way.
            return arrayOf(
                // 过滤器只允许输入数字和小数点
                InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
                    // 替换后的完整文本：原文本前段 + 新输入的内容 + 原文本后段
                    val textBefore: CharSequence = dest.subSequence(0, dstart)
                    val textAfter: CharSequence = dest.subSequence(dend, dest.length)
                    val input = textBefore.toString() + source + textAfter
                    // 正则校验
                    val pattern = String.format(Locale.CHINA, "^([1-9]\\d{0,6}|0)(\\.\\d{0,%d})?$", decimalPlace)
                    // An empty result is allowed so the field can be cleared completely; returning
                    // null keeps the edit as typed.
                    if (input.isEmpty() || Pattern.matches(pattern, input)) return@InputFilter null
                    // 删除操作处理
                    if ((source == null || source.isEmpty()) && dest.length > 1) {
                        return@InputFilter dest.subSequence(dstart, dstart + 1)
                    }
                    ""
                }
            )
        }

        /**
         * 仅在打开过BCAN声明页面后，刷新用户信息并校验
         *
         * @param callback 校验通过后继续
         */
        fun checkLoginThen(activity: Activity, callback: () -> Unit) {
            // Does nothing, and never runs the callback, unless the BCAN page was opened since the
            // flag was last cleared.
            if (!getSkipDoubleCheck()) {
                return
            }
            // The flag is cleared before the fetch so later calls go straight on instead of
            // fetching again.
            setSkipDoubleCheck(false)
            // The callback is not run here; it is handed to BcanCheckCallback together with the
            // activity, and a non-BaseActivity host is passed on as null.
            UserUtil.fetchUserInfo(activity as? BaseActivity, BcanCheckCallback(callback, activity))
        }

        /**
         * 下单前校验：打开过BCAN声明页面后先刷新用户信息并校验，否则直接继续
         *
         * @param callback 校验通过后继续
         */
        fun checkBeforeEntrust(activity: Activity, entrustSide: String, callback: () -> Unit) {
            // When the flag is set, this routes through checkLoginThen, which clears the flag and
            // refreshes user info; otherwise the callback runs at once on the same thread.
            if (getSkipDoubleCheck()) checkLoginThen(activity, callback) else callback.invoke()
        }

        @JvmStatic
        fun loadUserSpaceInfo(activity: Activity) {
            // Requests the user's space info wrapped in WithLoading for this activity. Success
            // goes to SpacPermissionConsumer and errors go to SpacErrorConsumer, so what happens
            // with the result is decided there.
            UserLoader()
                .userSpacInfo
                .compose(WithLoading(activity))
                .subscribe(SpacPermissionConsumer(activity), SpacErrorConsumer(activity))
        }

        fun isDefaultEnabled(): Boolean {
            return defaultEnabled
        }

        /**
         * 弹出日期选择框，可选日期从明天开始
         *
         * @param cDate  默认日期
         * @param callback 选择后回调
         */
        fun showValidDatePicker(activity: Activity, cDate: String, maxExpireDays: Int, callback: (String) -> Unit) {
            val dialog = YXDialog.newBuilder(activity)
                .setLayoutRes(R.layout.order_valid_date_selector)
                .setCancelable(true)
                .create()

            // Assumes the built dialog has a window; the width is set to full screen and the
            // window is pinned to the bottom to match the bottom-sheet animation style.
            val layoutParams = dialog.window!!.getAttributes()
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.windowAnimations = R.style.bottom_dialog_anim_style
            dialog.window!!.setGravity(Gravity.BOTTOM)
            val datePickerView: LimitDatePickView = dialog.findViewById(R.id.date_picker_view)
            // Today is never selectable; the earliest date is one day after the current time.
            val startDate = DateUtil.plusDate(1, Date())
            // The upper bound is startDate plus (maxExpireDays - 2) days, never below
            // startDate. For example, 30 gives tomorrow plus 28 days; 1 or less gives only
            // tomorrow.
            val expiry =
                DateUtil.generateDate(DateUtil.getPlusDay(max((maxExpireDays - 2), 0), startDate), "yyyyMMddHHmmss")
            datePickerView.setMinAndMaxDate(startDate, expiry)
            datePickerView.setCyclic(false)
            // cDate must be in yyyy-MM-dd, the same format the confirm button returns, so a
            // previous result can be passed back in; an empty string leaves the picker on its own
            // default date.
            if (!TextUtils.isEmpty(cDate)) {
                datePickerView.setCurrentDate(DateUtil.generateDate2(cDate, "yyyy-MM-dd"))
            }
            datePickerView.setItemStyle(
                ResourceUtils.getColorStateList(activity, R.color.selector_textcolor_date_dark),
                14,
                ResourceUtils.getColor(R.color.dividerColor)
            )
            dialog.findViewById<View>(R.id.cancel_tv).setOnClickListener(View.OnClickListener { view: View? ->
                dialog.dismiss()
            })
            // The chosen date is sent to the callback before the dialog closes, and cancelling
            // closes it without calling back.
            dialog.findViewById<View>(R.id.confirm_tv).setOnClickListener(View.OnClickListener { v: View? ->
                val date: String = DateUtil.formatDate(datePickerView.currentDate, "yyyy-MM-dd")
                callback.invoke(date)
                dialog.dismiss()
            })
            dialog.show()
        }


        /**
         * 二次确认弹窗
         *
         * @param mStock  证券对象
         */
        fun showOrderConfirmDialog(
            activity: Activity,
            entrustSide: String,
            mStock: Stock,
            showAllowPreAfter: Boolean,
            allowPreAfter: Boolean,
            mOrderType: OrderType,
            mOrderSmartPriceType: PriceTypeProvider.PriceTypeItem,
            mPositionSelection: PositionSelection?,
            price: String,
            triggerPrice: String,
            triggerCondition: String,
            stopSurplusTriggerPrice: String,
            stopLossTriggerPrice: String,
            trailingPrice: String,
            count: String,
            totalPrice: String,
            currencyType: String,
            supportsNightSession: Boolean,
            isShortOrder: Boolean,
            expiryDateBean: ExpiryDateItem,
            expiryDate: String,
            isMarginAccount: Boolean,
            dailyMarginMoney: String,
            initDailyMarginMoney: String,
            onConfirmClick: (Boolean, YXDialog, Long) -> Unit
        ) {
            // One id is made per dialog and given to the confirm observer, so every confirm tap in
            // this dialog instance carries the same id.
            val snowflakeId = SingleManager.getSnowflakeIdTools().nextId()
            // If the dialog or its window cannot be created, the method returns silently and
            // onConfirmClick is never called.
            val dialog = Tip.createDialog(activity, R.layout.order_confrim_dialog, true) ?: return
            val window = dialog.getWindow() ?: return

            // 弹窗填充相关布局
            val windowLayoutParams = window.getAttributes()
            windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            windowLayoutParams.windowAnimations = R.style.bottom_dialog_anim_style
            window.setGravity(Gravity.BOTTOM)
            val titleView = dialog.findViewById<TextView>(R.id.title_tv)
            val dialogStockTypeTv = dialog.findViewById<TextView>(R.id.dialog_stock_type_tv)
            val dialogStockNameTv = dialog.findViewById<TextView>(R.id.dialog_stock_name_tv)

            val titlePreAfter = dialog.findViewById<TextView>(R.id.tv_title_pre_after)
            val layoutSubOrderType = dialog.findViewById<View>(R.id.dialog_layout_sub_order_type)
            val dialog_order_price_title_tv = dialog.findViewById<TextView>(R.id.order_price_title_tv)
            val tv_trade_tip1 = dialog.findViewById<TextView>(R.id.trade_tip1)

            // Condition orders get their own title and show the sub-order-type row; other orders
            // keep the layout's defaults for both.
            if (mOrderType.isConditionOrder()) {
                titleView.setText(R.string.confirm_condition_order)
                layoutSubOrderType.visibility = View.VISIBLE
            }

            // The market is compared ignoring case. Options show only the name, crypto shows only
            // the code, and everything else shows "name (code)".
            if ("usoption".equals(mStock.market, true)) {
                dialogStockTypeTv.text = ResourceUtils.getString(R.string.option_name)
                dialogStockNameTv.text = mStock.name
            } else if (mStock.isCryptosCoin) {
                dialogStockTypeTv.text = ResourceUtils.getString(R.string.cryptos_product_name)
                dialogStockNameTv.text = mStock.code
            } else {
                dialogStockTypeTv.text = ResourceUtils.getString(R.string.stock_symbol)
                dialogStockNameTv.text = String.format("%s (%s)", mStock.name, mStock.code)
            }


            val dialogOrderTypeTv = dialog.findViewById<TextView>(R.id.dialog_order_type_tv)
            val dialog_sub_order_type_tv = dialog.findViewById<TextView>(R.id.dialog_sub_order_type_tv)
            // Only "B" and "S" fill the order-type rows; any other side leaves their text and
            // colours as the layout sets them.
            if ("B" == entrustSide) {
                if (mOrderType.isConditionOrder()) {
                    // A buy condition order shows the label of the default condition order for its
                    // condition code rather than mOrderType's own label, and it gets no buy
                    // colour.
                    dialogOrderTypeTv.text = OrderType.createConditionOrderDefault(mOrderType.getConditionCode()).label
                } else if (mOrderType.isSmartOrder()) {
                    dialogOrderTypeTv.text = OrderType.fromCode(mOrderType.getCode()).label
                    dialogOrderTypeTv.setTextColor(activity.getResources().getColor(R.color.buy))
                } else {
                    // The short wording is used only when the order is short and the stock is a US
                    // stock; a short order elsewhere uses the plain buy wording.
                    val format =
                        if (isShortOrder && mStock.isUSStock()) R.string.short_buy_str else R.string.buy_str
                    dialogOrderTypeTv.setText(String.format(activity.getString(format), mOrderType.getLabel()))
                    dialogOrderTypeTv.setTextColor(activity.getResources().getColor(R.color.buy))
                }
                // The sub-order-type row always uses the plain buy pattern with the display label,
                // even for short orders, and it is only visible for condition orders.
                dialog_sub_order_type_tv.text = String.format(
                    activity.getString(R.string.buy_str),
                    mOrderType.getDisplayLabel()
                )
                dialog_sub_order_type_tv.setTextColor(activity.getResources().getColor(R.color.buy))
            } else if ("S" == entrustSide) {
                if (mOrderType.isConditionOrder()) {
                    dialogOrderTypeTv.setText(mOrderType.getLabel())
                } else if (mOrderType.isSmartOrder()) {
                    dialogOrderTypeTv.setText(mOrderType.getLabel())
                    dialogOrderTypeTv.setTextColor(activity.getResources().getColor(R.color.sell))
                } else {
                    val format =
                        if (isShortOrder && mStock.isUSStock()) R.string.short_sale_str else R.string.sale_str
                    dialogOrderTypeTv.setText(String.format(activity.getString(format), mOrderType.getLabel()))
                    dialogOrderTypeTv.setTextColor(activity.getResources().getColor(R.color.sell))
                }
                dialog_sub_order_type_tv.setText(
                    String.format(
                        activity.getString(R.string.sale_str),
                        mOrderType.getDisplayLabel()
                    )
                )
                dialog_sub_order_type_tv.setTextColor(activity.getResources().getColor(R.color.sell))
            }

            // The pre- and after-hours row is shown only on request, and its title depends on the
            // ORDER_BAN_AFTER_LIMIT_US feature.
            if (showAllowPreAfter) {
                val layoutAllowPreAfter = dialog.getView<View>(R.id.allow_pre_after_layout)
                layoutAllowPreAfter.visibility = View.VISIBLE
                val allowPreAfterTv = dialog.getView(R.id.dialog_allow_pre_after) as TextView
                if (allowPreAfter) {
                    allowPreAfterTv.setText(R.string.allow)
                } else {
                    allowPreAfterTv.setText(R.string.not_allow)
                }

                if (FeatureGate.isEnabled(Feature.ORDER_BAN_AFTER_LIMIT_US)) {
                    titlePreAfter.setText(R.string.pre_market_trading)
                } else {
                    titlePreAfter.setText(R.string.pre_after_stall)
                }
            }

            val orderPriceLayout = dialog.getView<View>(R.id.order_price_layout)
            val dialog_entrust_price_tv = dialog.findViewById<TextView>(R.id.dialog_entrust_price_tv)
            val dialog_order_money = dialog.findViewById<TextView>(R.id.dialog_order_money)
            val tv_trade_tip3 = dialog.findViewById<TextView>(R.id.trade_tip3)
            val layoutEntrustAmount = dialog.findViewById<View>(R.id.layout_entrust_amount)
            // AMO orders hide the entrust amount row.
            layoutEntrustAmount.visibility =
                if (mOrderType.getCode() == "AMO") View.GONE else View.VISIBLE

            // "AM" shows dashes in a faded colour for both price and amount, and it leaves the
            // price layout's visibility untouched.
            if ("AM" == mOrderType.getCode()) {
                dialog_entrust_price_tv.text = "--"
                dialog_order_money.text = "--"
                dialog_entrust_price_tv.setTextColor(
                    ResourceUtils.getColor(
                        R.color.informationTextColorHalf
                    )
                )
                dialog_order_money.setTextColor(ResourceUtils.getColor(R.color.informationTextColorHalf))
            } else if ("MKT" == mOrderType.getCode()) {
                dialog_entrust_price_tv.setText(R.string.market_price)
                dialog_order_money.text = String.format("%s%s", totalPrice, currencyType)
                // For market orders the amount row is shown only for margin accounts.
                orderPriceLayout.visibility = if (isMarginAccount) View.VISIBLE else View.GONE
            } else if (mOrderType.isSmartOrder()) {
                // Only smart price type "6" shows the price with its currency and the amount.
                // Other smart types show the raw price without a currency and hide the amount row.
                if (mOrderSmartPriceType.getCode() == "6") {
                    dialog_entrust_price_tv.text = String.format("%s%s", price, currencyType)
                    dialog_order_money.text = String.format("%s%s", totalPrice, currencyType)
                } else {
                    dialog_entrust_price_tv.text = price

                    orderPriceLayout.visibility = View.GONE
                }
            } else {
                dialog_entrust_price_tv.text = String.format("%s%s", price, currencyType)
                dialog_order_money.text = String.format("%s%s", totalPrice, currencyType)
                // Other order types show price and amount with the currency appended, and the
                // amount row is hidden only for AMO.
                orderPriceLayout.visibility = if (mOrderType.getCode() == "AMO") View.GONE else View.VISIBLE
            }
            tv_trade_tip3.setVisibleOrGone(isShortOrder)


            val dialogEntrustCountTv = dialog.findViewById<TextView>(R.id.dialog_entrust_count_tv)
            // unit is a format pattern with one slot for the count. For crypto it is built as "%s"
            // followed by the coin name, so the formatted count comes directly before the name.
            val unit: String
            if ("usoption".equals(mStock.market, true)) {
                unit = activity.getString(R.string.option_trade_unit2)
            } else if (mStock.isCryptosCoin) {
                unit = "%s${mStock.name}"
            } else {
                unit = activity.getString(R.string.stock_unit_str)
            }
            dialogEntrustCountTv.text = String.format(unit, Utils.addCommaForNumStr(count))
            val layoutValidDate = dialog.findViewById<View>(R.id.valid_date_layout)
            val expiryDateTypeTv = dialog.findViewById<TextView>(R.id.expiry_date_type_tv)
            val dialogValidDate = dialog.findViewById<TextView>(R.id.valid_date_tv)
            // The valid-date row appears only when the expiry value is "GTD", but the expiry type
            // label is always filled.
            layoutValidDate.visibility =
                if (expiryDateBean.getValue() == "GTD") View.VISIBLE else View.GONE
            dialogValidDate.text = expiryDate
            expiryDateTypeTv.text = expiryDateBean.getLabel()
            val triggerPriceLayout = dialog.findViewById<View>(R.id.layout_trigger_price)
            val layoutTriggerCondition = dialog.findViewById<View>(R.id.layout_trigger_condition)
            val layoutTrailingPrice = dialog.findViewById<View>(R.id.layout_trailing_price)

            val layoutStopSurplus = dialog.findViewById<View>(R.id.layout_stop_surplus_trigger_price)
            val layoutStopLoss = dialog.findViewById<View>(R.id.layout_stop_loss_trigger_price)

            val triggerConditionTv = dialog.findViewById<TextView>(R.id.tv_trigger_condition)
            val stopSurplusTriggerPriceTv = dialog.findViewById<TextView>(R.id.tv_stop_surplus_trigger_price)
            val stopLossTriggerPriceTv = dialog.findViewById<TextView>(R.id.tv_stop_loss_trigger_price)
            val tvStopLossEntrustPriceTitle = dialog.findViewById<TextView>(R.id.tv_stop_loss_entrust_price_title)
            val triggerPriceTv = dialog.findViewById<TextView>(R.id.tv_trigger_price)
            val trailingPriceTv = dialog.findViewById<TextView>(R.id.tv_trailing_price)
            val tv_trade_ai_order_tip = dialog.findViewById<View>(R.id.trade_ai_order_tip)

            // The AI order tip follows mOrderType.isBuyType(), not entrustSide.
            tv_trade_ai_order_tip.visibility = if (mOrderType.isBuyType()) View.VISIBLE else View.GONE
            // Two-way limit condition orders show both the take-profit and stop-loss trigger rows
            // and retitle the stop-loss entrust price. Other condition orders show a single
            // trigger price row.
            if (mOrderType.isConditionOrder()) {
                if (mOrderType.isTwowayLimit()) {
                    layoutStopSurplus.visible()
                    layoutStopLoss.visible()
                    tvStopLossEntrustPriceTitle.text = ResourceUtils.getString(R.string.stop_entrust_price)
                    stopSurplusTriggerPriceTv.setText(
                        String.format(
                            "%s%s",
                            stopSurplusTriggerPrice,
                            currencyType
                        )
                    )
                    stopLossTriggerPriceTv.text = String.format("%s%s", stopLossTriggerPrice, currencyType)
                } else {
                    triggerPriceLayout.visible()
                    triggerPriceTv.setText(String.format("%s%s", triggerPrice, currencyType))
                }

                // The trailing price row needs both condition code "32" and the trailing-spread
                // feature; any other condition order hides it.
                if (mOrderType.getConditionCode() == "32" && FeatureGate.isEnabled(
                        Feature.AYERS_CONDITION_STOP_LOSS_CALL_TRAILING_PRICE_SPREAD
                    )
                ) {
                    layoutTrailingPrice.visibility = View.VISIBLE
                    trailingPriceTv.setText(String.format("%s%s", trailingPrice, currencyType))
                } else {
                    layoutTrailingPrice.visibility = View.GONE
                }
            } else if (mOrderType.isSmartOrder()) {
                layoutTriggerCondition.visible()
                triggerConditionTv.setText(triggerCondition)
            } else if (mOrderType.getCode() == "AMO") {
                // For AMO, the same title view is reused to read as the entrust sum.
                tvStopLossEntrustPriceTitle.setText(ResourceUtils.getString(R.string.entrust_sum))
            }

            val layoutMarginMoney = dialog.findViewById<TextView>(R.id.margin_money_tv)
            val layoutOrderDailyMarginInitMoney = dialog.findViewById<View>(R.id.order_daily_margin_init_money_layout)
            val tvOrderDailyMarginInitMoney = dialog.findViewById<TextView>(R.id.order_daily_margin_init_money_tv)
            val layoutExpiryDateType = dialog.findViewById<View>(R.id.layout_expiry_date_type)

            // For margin accounts the amount title becomes the total price, both margin money rows
            // are shown, and the expiry type row is hidden. Non-margin accounts get the reverse.
            dialog_order_price_title_tv.text = ResourceUtils.getString(
                if (isMarginAccount) R.string.order_total_price else R.string.order_money
            )

            layoutMarginMoney.visibility = if (isMarginAccount) View.VISIBLE else View.GONE
            val marginMoneyStr = ResourceUtils.getFormattedString(
                R.string.dialog_margin_money,
                dailyMarginMoney,
                currencyType
            )
            layoutMarginMoney.text = marginMoneyStr
            layoutOrderDailyMarginInitMoney.visibility = if (isMarginAccount) View.VISIBLE else View.GONE
            tvOrderDailyMarginInitMoney.text = String.format("%s%s", initDailyMarginMoney, currencyType)
            layoutExpiryDateType.visibility = if (isMarginAccount) View.GONE else View.VISIBLE

            // Only the night-session limit order type shows the night trading note; other types
            // leave tip1 as the layout sets it.
            if (mOrderType.getCode() == "NIGHT_LMT") {
                tv_trade_tip1.visibility = View.VISIBLE
                tv_trade_tip1.text = ResourceUtils.getString(R.string.us_night_order_trade_desc)
            }

            val confirmBuyBtn = dialog.findViewById<TextView>(R.id.confirm_btn)
            // Any side other than "B" gets the sell wording, but the button background changes
            // only for "B" and "S".
            confirmBuyBtn.setText(if (entrustSide == "B") R.string.confirm_buy else R.string.confirm_sell)
            if ("B" == entrustSide) {
                confirmBuyBtn.setBackgroundResource(R.drawable.selector_buy_btn)
            } else if ("S" == entrustSide) {
                confirmBuyBtn.setBackgroundResource(R.drawable.selector_sell_btn)
            }
            val tradePositionLayout = dialog.findViewById<View>(R.id.trade_position_layout)
            val tvPosition = dialog.findViewById<TextView>(R.id.trade_position_tv)
            val layoutChecked = dialog.findViewById<View>(R.id.layout_checked)
            val ivSelected = dialog.findViewById<ImageView>(R.id.iv_check)
            // The position row is shown only when a selection is passed in.
            if (mPositionSelection != null) {
                tradePositionLayout.visible()
                tvPosition.setText(mPositionSelection.title)
            }
            // The check mark keeps its state only in the image's selected flag, and that image is
            // handed to the confirm observer.
            layoutChecked.setOnClickListener { view: View? -> toggleCheckedView(ivSelected, view) }

            val layoutMarket = dialog.findViewById<View>(R.id.market_layout)
            val marketTv = dialog.findViewById<TextView>(R.id.market_tv)
            // The market row is shown only for crypto coins and only when FeatureGate allows the
            // two crypto market features. The market text is set either way.
            val isShowMarket =
                mStock.isCryptosCoin && FeatureGate.isEnabled(Feature.MARKET_CRYPTOS_OSL, Feature.MARKET_CRYPTOS_HASHKEY)
            layoutMarket.visibility = if (isShowMarket) View.VISIBLE else View.GONE
            marketTv.text = StockUtils.convertMarketToServer(mStock.market)

            // throttleFirst lets the first tap through and drops any further taps within the next
            // 500 ms, so a quick double tap reaches DialogConfirmObserver only once.
            RxViewClicks.clicks(confirmBuyBtn)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(
                    DialogConfirmObserver(
                        dialog,
                        onConfirmClick,
                        snowflakeId,
                        ivSelected
                    )
                )

            // Both cancel and close only dismiss the dialog; neither one calls onConfirmClick.
            dialog.findViewById<View>(R.id.cancel_buy_btn).setOnClickListener { view: View? ->
                dismissConfirmDialogOnCancel(
                    dialog,
                    view
                )
            }
            dialog.findViewById<View>(R.id.close_iv).setOnClickListener { view: View? -> dismissConfirmDialog(dialog, view) }
        }

        /**
         * 构造跟随价格对象，无可用行情权限时返回null
         */
        fun buildFollowPriceItems(stock: Stock?, quoteInfo: QuoteInfo?): List<PriceTypeItem>? {
            // A null stock, or a stock with a null or empty market, gives null, and so does a user
            // whose quote permission for that market is 0, 1 or 6.
            val market = if (stock == null) null else stock.market
            if (market == null || market.isEmpty()) {
                return null
            }
            val permission = SingleManager.getUserInfo().getQuotePermission(market)
            // 这些行情权限下不提供跟随价
            if (permission == 0 ||
                permission == 1 ||
                permission == 6
            ) {
                return null
            }
            // The three items always come in the same order: bid 1, ask 1, then latest price, and
            // each starts as not selected.
            val items: MutableList<PriceTypeItem> = ArrayList<PriceTypeItem>()

            run {
                val code = SmartPriceType.FollowBid1
                val text = SpannableStringBuilder()
                text.append(ResourceUtils.getString(R.string.follow_bid_price_title))
                text.append(" ")
                // Only the price after the title and space is drawn at 12 dp. The builder is then
                // copied into an immutable SpannedString so the item cannot be changed later; the
                // two blocks below follow the same steps.
                val span = AbsoluteSizeSpan(12, true)
                val start = text.length
                // quoteInfo may be null here; how the price is read and formatted is left to
                // QuoteUtil2 and formatScaled, the latter with 3 as its argument.
                text.append(formatScaled(QuoteUtil2.bid1Price(quoteInfo), 3))
                text.setSpan(span, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                items.add(PriceTypeItem(code, SpannedString(text), false))
            }

            run {
                val code = SmartPriceType.FollowAsk1
                val text = SpannableStringBuilder()
                text.append(ResourceUtils.getString(R.string.follow_ask_price_title))
                text.append(" ")
                val span = AbsoluteSizeSpan(12, true)
                val start = text.length
                text.append(formatScaled(QuoteUtil2.ask1Price(quoteInfo), 3))
                text.setSpan(span, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                items.add(PriceTypeItem(code, SpannedString(text), false))
            }

            run {
                val code = SmartPriceType.FollowMarket
                val text = SpannableStringBuilder()
                text.append(ResourceUtils.getString(R.string.follow_latest_price_title))
                text.append(" ")
                val span = AbsoluteSizeSpan(12, true)
                val start = text.length
                text.append(formatScaled(QuoteUtil2.getNowPrice(quoteInfo), 3))
                text.setSpan(span, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                items.add(PriceTypeItem(code, SpannedString(text), false))
            }
            return items
        }


        /**
         * 显示最优价说明弹窗
         */
        fun showBestPriceTipDialog(activity: Activity, entrustSide: String, callback: () -> Unit) {
            // Nothing is saved or called back unless the user presses confirm.
            val dialog = Tip.createDialog(activity, R.layout.best_price_tip_dialog, false) ?: return

            val bestPriceTipTv = dialog.getView(R.id.best_price_tip_tv) as TextView

            val key: String
            if (entrustSide == "B") {
                bestPriceTipTv.setText(R.string.trading_buy_up_best_price)
                // The key uses the user's uuid, unlike the confirmation switches, which use xUid;
                // it must match the key built in shouldShowBestPriceTip.
                key = "key_user_trade_buy_best_price${SingleManager.getUserInfo().uuid}"
            } else {
                bestPriceTipTv.setText(R.string.trading_sell_down_best_price)
                key = "key_user_trade_sell_best_price${SingleManager.getUserInfo().uuid}"
            }

            // Cancel closes the dialog without saving the checkbox and without running the
            // callback, so the order does not go on.
            dialog.getView<View>(R.id.cancel_tv).setOnClickListener { dismissYxDialog(dialog, it) }
            dialog.getView<View>(R.id.confirm_tv).setOnClickListener { saveNotTipLater(dialog, key, callback, it) }
        }

        /**
         * 是否显示最优价说明弹窗
         */
        fun shouldShowBestPriceTip(entrustSide: String, priceText: String, quoteInfo: QuoteInfo?): Boolean {
            val key: String
            // Any side other than "B" reads the sell key, but only "B" and "S" can return true
            // further down.
            if (entrustSide == "B") {
                key = "key_user_trade_buy_best_price${SingleManager.getUserInfo().uuid}"
            } else {
                key = "key_user_trade_sell_best_price${SingleManager.getUserInfo().uuid}"
            }
            val hasTipped = SharedPrefsUtils.getTools().getBoolean(key)
            // Once the user has saved "don't remind", or when there is no quote, the answer is
            // false.
            if (!hasTipped && quoteInfo != null) {
                val latest: Double
                // Outside simple-quote hours a missing quote_data gives false instead of comparing
                // against a price.
                if (quoteInfo.isSimpleQuoteHours()) {
                    latest = quoteInfo.simple_quote.now
                } else {
                    if (quoteInfo.quote_data == null) {
                        return false
                    } else {
                        latest = quoteInfo.quote_data.now
                    }
                }

                if (!priceText.isEmpty()) {
                    val entrustPriceValue = priceText.toDouble()
                    if (entrustSide == "B") {
                        return entrustPriceValue > latest
                    } else if (entrustSide == "S") {
                        return entrustPriceValue < latest
                    }
                }
            }
            return false
        }

        /**
         * Falls back to the string "49" when the global setting returns null.
         */
        val bmpUpgradePrice: String
            get() = GlobalSettingManager.get().getQuotesBmpUpgradePrice() ?: "49"

        /**
         * 取首档买卖价
         */
        fun getPositionPriceItem(quoteInfo: QuoteInfo): PositionPrices? {
            // The stock quote path is tried first. If quote_data is present but positionQuote
            // gives null, the crypto data is tried instead. If the stock position list is empty,
            // the result is null and crypto is not checked.
            if (quoteInfo.quote_data != null && QuoteFormatter.positionQuote(quoteInfo) != null) {
                val positionList = QuoteFormatter.positionQuote(quoteInfo).position_list
                if (positionList != null && positionList.size > 0) {
                    val positionPrices = PositionPrices()
                    // Only the first level of the book is used, giving its bid and ask.
                    val quote = positionList[0]
                    positionPrices.setBidPrice(quote.bid_price)
                    positionPrices.setAskPrice(quote.ask_price)
                    return positionPrices
                }
            } else if (quoteInfo.cryptos_quote_data != null && quoteInfo.cryptos_position_quote != null) {
                val positionList = quoteInfo.cryptos_position_quote.position_list
                if (positionList != null && positionList.size > 0) {
                    val positionPrices = PositionPrices()
                    val quote = positionList[0]
                    positionPrices.setBidPrice(quote.bid_price)
                    positionPrices.setAskPrice(quote.ask_price)
                    return positionPrices
                }
            }

            return null
        }

        /**
         * 港股市场下未同意BCAN声明时弹窗提示，否则直接回调
         *
         * @param activity 页面
         * @param callback 检查后回调
         */
        fun checkBcanThenInvoke(activity: Activity, market: String, callback: () -> Unit) {
            // The flag is cleared on every call, so any earlier visit to the BCAN page stops
            // counting from here.
            setSkipDoubleCheck(false)
            // Only the exact lowercase market "hk" with an unagreed statement is stopped. Agreeing
            // opens the statement page, cancelling does nothing, and in both cases the callback is
            // not run.
            if ("hk" == market &&
                isDefaultEnabled() && !SingleManager.getUserInfo().isBCANStatementAgreed
            ) {
                Tip.showConfirmDialog(
                    activity,
                    "",
                    ResourceUtils.getFormattedString(
                        R.string.bcan_dialog_content_pattern,
                        TradeConfigManager.getOrganizationShortName()
                    ),
                    ResourceUtils.getString(R.string.agree_now),
                    { openBcanWebPage(activity) },
                    ResourceUtils.getString(R.string.cancel), null, false
                )
                return
            }
            // All other markets, and users who have already agreed, go straight on.
            callback.invoke()
        }

        /**
         * 隐藏弹窗
         */
        private fun dismissConfirmDialog(confirmDialog: YXDialog, view: View?) {
            confirmDialog.dismiss()
        }

        private fun dismissConfirmDialogOnCancel(confirmDialog: YXDialog, view: View?) {
            confirmDialog.dismiss()
        }

        // 不再提示
        private fun saveNotTipLater(
            dialog: YXDialog,
            key: String,
            callback: () -> Unit,
            view: View?
        ) {
            // Whatever the checkbox holds is saved, so confirming with it unchecked saves false
            // and the tip will still appear next time.
            val notTipCb = dialog.getView(R.id.not_tip_later_cb) as CheckBox
            SharedPrefsUtils.getTools().saveBoolean(key, notTipCb.isChecked())
            // The callback runs before the dialog is dismissed.
            callback.invoke()
            dialog.dismiss()
        }

        private fun dismissYxDialog(dialog: YXDialog, view: View?) {
            dialog.dismiss()
        }

        private fun toggleCheckedView(ivSelected: ImageView, view: View?) {
            ivSelected.setSelected(!ivSelected.isSelected)
        }

        private fun openBcanWebPage(activity: Activity) {
            // The flag is set before the page opens so that the next checkBeforeEntrust refreshes
            // user info before it goes on.
            setSkipDoubleCheck(true)
            CommonWebViewActivity.start(
                activity, "",
                HttpDomainPath.buildWebUrl(BCAN_URL)
            )
        }
    }

    /**
     * buildFollowPriceItems builds one item each for FollowBid1, FollowAsk1 and FollowMarket.
     */
    enum class SmartPriceType {
        Default,
        FollowMarket,
        FollowBid1,
        FollowAsk1,
    }

    /**
     * isSelected is private, so it cannot be read outside the class, but as a data-class property
     * it still counts in equals, hashCode and toString.
     */
    data class PriceTypeItem(
        val type: SmartPriceType,
        val text: SpannedString,
        private val isSelected: Boolean
    )
}
