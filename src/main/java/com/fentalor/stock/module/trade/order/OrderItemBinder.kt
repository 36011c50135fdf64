/*
 * Binds the rows of two order lists, condition orders and smart orders, as extension functions on
 * their generated view bindings. Each bind function first works out every text, color and
 * visibility from the bean, then writes them into the views, and last registers click handlers
 * through the injector. The click handlers are the private functions below. Quote opens the stock
 * detail screen and revoke runs the bean's own cancel action. Edit and reorder build an
 * OrderConfig and open the trade order screen, and for smart orders a detail row opens the order
 * detail screen. Edit and reorder share one handler that tells them apart by the clicked view's
 * id.
 */
package com.fentalor.stock.module.trade.order

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.feature.FeatureGate
import app.trade.formatFixed
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemConditionOrderBinding
import com.fentalor.stock.databinding.ItemSmartOrderBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.trade.TradeOrderActivity
import com.fentalor.stock.module.trade.api.response.ConditionOrderResponse
import com.fentalor.stock.module.trade.api.response.SmartOrderResponse
import com.fentalor.stock.module.trade.views.ExpiryDatePopup.ExpiryDateItem
import com.fentalor.stock.module.trade.views.OrderTypePopup.OrderType
import com.fentalor.stock.module.trade.views.PriceTypeProvider.PriceTypeItem
import com.fentalor.stock.utils.StockAccountUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.TextAutoSizeUtils
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.setVisibleOrHidden
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.common.feature.Feature
import com.yx.quote.domainmodel.model.Stock
import currency.CurrencyFormatter
import order.OrderConfig
import java.math.BigDecimal
import java.util.Locale

// 订单列表共用的item绑定逻辑

/**
 * 绑定条件委托订单item
 * 
 * @receiver ViewBinding对象
 * @param bean 条件委托订单数据
 * @param injector 视图注入器
 */
fun ItemConditionOrderBinding.bindConditionOrder(
    bean: ConditionOrderResponse.ConditionOrderBean,
    injector: IViewInjector
) {
    val currencyName: String
    // Name, symbol and upper-cased market, e.g. name "Foo", symbol "ABC", market "us" gives
    // "Foo(ABC.US)".
    val stockName = String.format(
        "%s(%s.%s)",
        bean.symbolName,
        bean.symbol,
        bean.market.uppercase(Locale.ROOT)
    )
    // TextUtils.isEmpty is also true for null, so a missing expiry date leaves the label empty.
    val period = if (TextUtils.isEmpty(bean.orderExpiryDate)) {
        ""
    } else {
        String.format("(%s%s)", bean.orderExpiryDate, ResourceUtils.getString(R.string.expire))
    }
    
    // 条件类型及委托类型文本
    val priceType = OrderType.fromCode(bean.entrustProp)
    // The condition type label comes first, with the entrust type label in brackets after it.
    val statusText = String.format(
        "%s(%s)",
        OrderType.createConditionOrderDefault(bean.conditionType).label,
        priceType.label
    )
    
    // For a two-way order the left trigger shows entrustPrice as the stop-surplus price and the
    // right shows conditionPrice as the stop-loss price. Otherwise the left shows conditionPrice
    // and the right text is empty.
    val stopSurplusLossOrder = bean.isTwoWayCondition()
    currencyName = StockAccountUtils.getMarketName(bean.currency)
    
    // 止盈止损价格文本
    val triggerPriceLeft = if (stopSurplusLossOrder) {
        // 止盈
        String.format(
            "%s:%s%s",
            ResourceUtils.getString(R.string.stop_surplus_trigger_price),
            formatFixed(bean.entrustPrice),
            currencyName
        )
    } else {
        String.format(
            "%s:%s%s",
            ResourceUtils.getString(R.string.trigger_price),
            formatFixed(bean.conditionPrice),
            currencyName
        )
    }
    
    val triggerPriceRight = if (stopSurplusLossOrder) {
        // 止损
        String.format(
            "%s:%s%s",
            ResourceUtils.getString(R.string.stop_loss_trigger_price),
            formatFixed(bean.conditionPrice),
            currencyName
        )
    } else {
        ""
    }
    
    // 买入还是卖出
    val buyText: String
    // The compare ignores case, so "b" is also a buy; any other side, null included, is treated as
    // a sell and gets the sell color below.
    if ("B".equals(bean.entrustSide, true)) {
        buyText = ResourceUtils.getString(R.string.buy)
    } else {
        buyText = ResourceUtils.getString(R.string.sale)
    }
    
    val color: Int
    if ("B".equals(bean.entrustSide, true)) {
        color = ResourceUtils.getColor(R.color.buy)
    } else {
        color = ResourceUtils.getColor(R.color.sell)
    }
    
    // GTD需要有日期
    val showGTD = ("GTD" == bean.orderValidity)
    // BigDecimal multiplies price and quantity before the result goes back to a double. A quantity
    // that does not parse counts as 0, so the total is 0, e.g. price 12.5 and quantity "200" give
    // 2500.0.
    val entrustPrice = BigDecimal.valueOf(bean.entrustPrice)
    val entrustQty = BigDecimal.valueOf(bean.entrustQty.toDoubleOrNull() ?: 0.0)
    val money = entrustPrice.multiply(entrustQty).toDouble()
    
    val entrustQtyText = String.format(
        "%s%s",
        formatFixed(bean.entrustQty.toDoubleOrNull() ?: 0.0),
        ResourceUtils.getString(R.string.stock_unit)
    )
    val entrustPriceText = String.format(
        "%s%s",
        formatFixed(bean.entrustPrice),
        currencyName
    )
    
    // 委托数量：竞价完全按照数量
    val entrustQtyText2 = if (priceType.isCompetitiveOrder) {
        entrustQtyText
    } else {
        String.format("%s*%s", entrustPriceText, entrustQtyText)
    }
    
    val payMoney = String.format(
        "%s%s",
        formatFixed(money),
        currencyName
    )
    val expireDate = ExpiryDateItem.fromCode(bean.orderValidity).label
    val settingTimeText = String.format(
        "%s %s",
        bean.createTime,
        ResourceUtils.getString(R.string.set2)
    )
    
    // The total amount row only appears when the order is neither competitive nor two-way.
    val showPayMoneyInfo = !priceType.isCompetitiveOrder && !stopSurplusLossOrder
    // modifyFlag 1 is what shows the edit button.
    val isOrderCancel = (1 == bean.modifyFlag)
    // The stop-surplus row uses the entrust price, the same text as entrustQtyText2.
    val stopSurplusOrderInfo = if (priceType.isCompetitiveOrder) {
        entrustQtyText
    } else {
        String.format("%s*%s", entrustPriceText, entrustQtyText)
    }
    
    // The stop-loss row uses stopPrice in place of the entrust price, still with the quantity
    // after "*".
    val stopLossOrderInfo = if (priceType.isCompetitiveOrder) {
        entrustQtyText
    } else {
        String.format(
            "%s%s*%s",
            formatFixed(bean.stopPrice),
            currencyName,
            entrustQtyText
        )
    }
    
    // finalStateFlag is compared as the string "1", not as a number.
    val finished = "1" == bean.finalStateFlag
    
    // 绑定界面
    this.tvStockName.text = stockName
    this.tvExpireDate.text = period
    this.tvStatus.text = bean.statusName
    this.tvConditionType.text = statusText
    this.tvTriggerPriceLeft.text = triggerPriceLeft
    this.tvTriggerPriceRight.text = triggerPriceRight
    this.tvEntrustSide.text = buyText
    this.tvEntrustQty.text = entrustQtyText2
    this.tvTotalPrice.text = payMoney
    this.tvExpireDateType.text = expireDate
    this.tvSettingDate.text = settingTimeText
    this.tvStopSurplusSell.text = stopSurplusOrderInfo
    this.tvStopLossSell.text = stopLossOrderInfo
    
    // 状态颜色更新
    val nameColor = ResourceUtils.getColor(R.color.textColorDefault)
    val statusColor = ResourceUtils.getColor(R.color.textColorThird)
    val textColor2 = ResourceUtils.getColor(R.color.textColorSecond)
    val sellColor = ResourceUtils.getColor(R.color.sell)
    
    // A finished order greys out every TextView leaf under layoutContent, including the buy/sell
    // side color. Otherwise the listed views get their active colors one by one.
    if (finished) {
        // 已完结
        with(TextAutoSizeUtils) { this@bindConditionOrder.layoutContent.forEachLeafView { v ->
            if (v is TextView) {
                v.setTextColor(statusColor)
            }
        } }
    } else {
        this.tvStockName.setTextColor(nameColor)
        this.tvStatus.setTextColor(Color.parseColor("#ff5b3be8"))
        this.tvConditionType.setTextColor(textColor2)
        this.tvTriggerPriceLeft.setTextColor(textColor2)
        this.tvTriggerPriceRight.setTextColor(textColor2)
        this.tvStopSurplusSellTitle.setTextColor(sellColor)
        this.tvStopSurplusSell.setTextColor(nameColor)
        this.tvStopLossSellTitle.setTextColor(sellColor)
        this.tvStopLossSell.setTextColor(nameColor)
        this.tvEntrustSide.setTextColor(color)
        this.tvEntrustQty.setTextColor(nameColor)
        this.tvTotalPrice.setTextColor(nameColor)
    }
    
    // 各个视图显示隐藏
    this.tvRevoke.setVisibleOrGone((1 != bean.cancelFlag))
    // Hidden rather than gone, so the row keeps its space when the validity is not GTD.
    this.tvExpireDate.setVisibleOrHidden(showGTD)
    // groupPrice and layoutStopSurplusLoss take opposite flags, so exactly one of them is shown.
    this.groupPrice.setVisibleOrGone(stopSurplusLossOrder)
    this.layoutStopSurplusLoss.setVisibleOrGone(!stopSurplusLossOrder)
    this.tvEdit.visibility = if (isOrderCancel) View.VISIBLE else View.GONE
    this.tvTotalPrice.visibility = if (showPayMoneyInfo) View.VISIBLE else View.GONE
    this.tvTotalPriceTitle.visibility = if (showPayMoneyInfo) View.VISIBLE else View.GONE
    
    // 绑定点击事件
    injector.clicked(R.id.tv_quote) { view ->
        openConditionOrderStockDetail(bean, injector, view)
    }
    injector.clicked(R.id.tv_revoke) { view ->
        cancelConditionOrder(bean, view)
    }
    // Both ids go to one handler, which reads view.id to decide between editing the order and
    // placing a new one.
    val editIds = intArrayOf(R.id.tv_edit, R.id.tv_reorder)
    for (editId in editIds) {
        injector.clicked(editId) { view ->
            editConditionOrder(bean, injector, view)
        }
    }
}

/**
 * 绑定智能委托订单item
 * 
 * @receiver ViewBinding对象
 * @param bean 智能委托订单数据
 * @param injector 视图注入器
 */
fun ItemSmartOrderBinding.bindSmartOrder(
    bean: SmartOrderResponse.SmartOrderBean,
    injector: IViewInjector
) {
    val stockName = String.format(
        "%s(%s.%s)",
        bean.symbolName,
        bean.symbol,
        bean.market?.uppercase(Locale.ROOT)
    )
    val period = if (TextUtils.isEmpty(bean.expireDate)) {
        ""
    } else {
        String.format("(%s%s)", bean.expireDate, ResourceUtils.getString(R.string.close_valid))
    }
    val orderStatus = bean.statusDes
    val statusColor: Int
    // Status "0" uses the tips color, "1" uses the safe color, and any other value, null included,
    // uses the secondary text color.
    if ("0" == bean.smartStatus) {
        statusColor = ResourceUtils.getColor(R.color.text_color_tips)
    } else if ("1" == bean.smartStatus) {
        statusColor = ResourceUtils.getColor(R.color.risk_safe)
    } else {
        statusColor = ResourceUtils.getColor(R.color.textColorSecond)
    }
    val orderType = OrderType.fromCode(bean.conditionType)
    
    // 买入还是卖出
    val buyText: String
    if ("B" == bean.entrustSide) {
        buyText = ResourceUtils.getString(R.string.buy)
    } else {
        buyText = ResourceUtils.getString(R.string.sale)
    }
    
    val color: Int
    if ("B" == bean.entrustSide) {
        color = ResourceUtils.getColor(R.color.buy)
    } else {
        color = ResourceUtils.getColor(R.color.sell)
    }
    
    // quantityText is null when entrustQty does not parse as a number.
    val priceType = PriceTypeItem.fromCode2(bean.priceType)
    val entrustQtyValue = bean.entrustQty.toDoubleOrNull()
    val quantityText = entrustQtyValue?.let { formatFixed(it) }
    
    // 委托信息明细
    val amount = if (priceType.isLimitOrder) {
        // 按输入价格委托
        val entrustPriceValue = bean.entrustPrice?.toDoubleOrNull()
        // A missing or non-numeric entrust price shows "--".
        val entrustPriceText = entrustPriceValue?.let { formatFixed(it) } ?: "--"
        String.format("%s*%s", entrustPriceText, quantityText)
    } else {
        // Orders that are not limit orders show the price type label where the price would be.
        String.format("%s*%s", priceType.label, quantityText)
    }
    
    val orderTime = bean.createTime
    // 盘前盘后，仅仅针对美股，如果有盘前盘后的权限
    val validityText: String?
    if ("us" == bean.market && FeatureGate.isAnyEnabled(
            Feature.ORDER_BEFORE_AFTER_LIMIT_US,
            Feature.ORDER_SMART_BEFORE_AFTER_LIMIT_US,
            Feature.ORDER_BAN_AFTER_LIMIT_US
        )
    ) {
        // The suffix is only added for the "us" market when at least one of the three features is
        // on. tradePeriod "AB" picks the allowed text, and any other value picks the not-allowed
        // text.
        validityText = if ("AB" == bean.tradePeriod) {
            // 支持盘前盘后
            bean.strategyEnddateInfo + ResourceUtils.getString(R.string.allow_pre_after)
        } else {
            // 不支持盘前盘后
            bean.strategyEnddateInfo + ResourceUtils.getString(R.string.not_allow_pre_after)
        }
    } else {
        validityText = bean.strategyEnddateInfo
    }
    
    // conditionPrice is nullable here and is passed to formatFixed as it is.
    val stringConditionPrice = formatFixed(
        bean.conditionPrice?.toDoubleOrNull()
    )
    val symbol = CurrencyFormatter.getCurrencySymbol(bean.currency ?: "")
    
    // 条件描述文本
    val desc = if ("1" == bean.conditionValueType) {
        // 百分比
        val x100ConditionValue = formatFixed(
            (bean.conditionValue.toDoubleOrNull() ?: 0.0) * 100
        )
        // Value type "1" holds a fraction, which is shown as a percent by multiplying by 100, e.g.
        // 0.05 becomes 5.
        OrderType.getPriceConditionText(
            bean.conditionType,
            x100ConditionValue,
            stringConditionPrice,
            symbol
        )
    } else {
        OrderType.getPriceConditionLabel(
            bean.conditionType,
            stringConditionPrice,
            symbol
        )
    }
    
    // 跟踪止损-触发价格
    var trackStopPrice = "--"
    // Only type "13" gets a trigger price, and only when highestPrice is present; otherwise it
    // stays "--". highestPrice is divided by 1000 and a non-numeric value counts as 0.
    if (bean.conditionType == "13") {
        if (bean.highestPrice != null) {
            val multiple = 1000
            val highestPrice = (bean.highestPrice?.toDoubleOrNull() ?: 0.0) / multiple
            val result: Double
            val conditionValue = bean.conditionValue.toDoubleOrNull()
            
            // Percent: e.g. highestPrice "120000" gives 120, and 120 * (1 - 0.05) = 114. Otherwise
            // the value is subtracted, e.g. 120 - 2 = 118.
            if ("1" == bean.conditionValueType) {
                // 百分比
                result = highestPrice * (1 - (conditionValue?.toDouble() ?: 0.0))
                trackStopPrice = formatFixed(result)
            } else {
                val x10Gray = bean.conditionValue.toDoubleOrNull()
                result = highestPrice - (x10Gray?.toDouble() ?: 0.0)
                trackStopPrice = formatFixed(result)
            }
        }
    }
    
    // Revoke is only for status "0". The detail row needs status "1" and a non-empty
    // triggerOrderId.
    val revokeVisible = ("0" == bean.smartStatus)
    val orderDetailVisible = ("1" == bean.smartStatus) && !TextUtils.isEmpty(bean.triggerOrderId)
    // For type "13" editing also needs highestPrice, the same field the trigger price needs.
    val editVisible = if ("13" == bean.conditionType) {
        // 跟踪止损
        ("0" == bean.smartStatus) && (bean.highestPrice != null)
    } else {
        ("0" == bean.smartStatus)
    }
    
    this.stockName.text = stockName
    this.desc.text = desc
    this.status.text = orderStatus
    this.status.setTextColor(statusColor)
    this.expireTime.text = period
    // The expiry label is only visible while status is "0", whatever its text.
    this.expireTime.visibility = if ("0" == bean.smartStatus) View.VISIBLE else View.GONE
    this.orderType.text = orderType.label
    this.side.text = buyText
    this.side.setTextColor(color)
    this.amount.text = amount
    this.settingTime.text = orderTime
    this.expireDay.text = validityText
    this.edit.visibility = if (editVisible) View.VISIBLE else View.GONE
    this.revoke.visibility = if (revokeVisible) View.VISIBLE else View.GONE
    // The trailing-stop row is shown for type "13" even when its price is "--".
    this.trackStopTriggerPriceRow.visibility = if ("13" == bean.conditionType) View.VISIBLE else View.GONE
    this.trackStopTriggerPrice.text = trackStopPrice
    this.layoutOrderDetail.visibility = if (orderDetailVisible) View.VISIBLE else View.GONE
    
    injector.clicked(R.id.tv_quote) { view ->
        openSmartOrderStockDetail(bean, injector, view)
    }
    injector.clicked(R.id.tv_revoke) { view ->
        cancelSmartOrder(bean, view)
    }
    injector.clicked(R.id.layout_order_detail) { view ->
        openOrderDetail(injector, bean, view)
    }
    // As with condition orders, edit and reorder share editSmartOrder, which splits on view.id.
    val editIds = intArrayOf(R.id.tv_edit, R.id.tv_reorder)
    for (editId in editIds) {
        injector.clicked(editId) { view ->
            editSmartOrder(bean, injector, view)
        }
    }
}

// ========== 条件委托订单点击事件处理方法 ==========

private fun openConditionOrderStockDetail(
    bean: ConditionOrderResponse.ConditionOrderBean,
    injector: IViewInjector,
    view: View
) {
    // 跳转股票详情页
    StockDetailActivity.startDetailByCode(
        injector.itemView().context,
        bean.market,
        bean.symbol
    )
}

/**
 * cancelMarketAction returns a function that is invoked at once, so the bean decides what
 * cancelling does.
 */
private fun cancelConditionOrder(
    bean: ConditionOrderResponse.ConditionOrderBean,
    view: View
) {
    // 撤销
    bean.cancelMarketAction().invoke()
}

/**
 * Only tv_edit carries orderId, conditionPrice, entrustPrice and stopPrice over, with a null
 * stopPrice sent as 0.0. Reorder sends "" and 0.0 instead and keeps market, symbol, type, side,
 * validity and trailing spread.
 */
private fun editConditionOrder(
    bean: ConditionOrderResponse.ConditionOrderBean,
    injector: IViewInjector,
    view: View
) {
    // 编辑委托
    val config = OrderConfig().apply {
        market = bean.market
        code = bean.symbol
        orderType = bean.entrustProp
        price = bean.entrustQty.toDoubleOrNull() ?: 0.0
        expireType = bean.orderValidity
        expireDate = bean.orderExpiryDate
        
        conditionOrder = OrderConfig.ConditionOrderConfig(
            if (view.id == R.id.tv_edit) bean.orderId else "",
            bean.conditionType,
            bean.entrustSide,
            if (view.id == R.id.tv_edit) bean.conditionPrice else 0.0,
            if (view.id == R.id.tv_edit) bean.entrustPrice else 0.0,
            if (view.id == R.id.tv_edit) bean.stopPrice ?: 0.0 else 0.0,
            bean.trailingPriceSpread
        )
    }
    // The trade screen gets a Stock built from the same market and symbol as the config.
    TradeOrderActivity.startWithConfig(
        injector.itemView().context,
        Stock.newStock(bean.market, bean.symbol),
        config
    )
}

// ========== 智能委托订单点击事件处理方法 ==========

private fun openSmartOrderStockDetail(
    bean: SmartOrderResponse.SmartOrderBean,
    injector: IViewInjector,
    view: View
) {
    // 打开股票详情
    StockDetailActivity.startDetailByCode(
        injector.itemView().context,
        bean.market,
        bean.symbol
    )
}

private fun cancelSmartOrder(
    bean: SmartOrderResponse.SmartOrderBean,
    view: View
) {
    // 撤销
    bean.cancelMarketAction().invoke()
}

/**
 * Builds the form values in the same units the row shows. A percent condition value is multiplied
 * by 100, and the highest price is divided by 1000 like the trailing-stop trigger price.
 */
private fun editSmartOrder(
    bean: SmartOrderResponse.SmartOrderBean,
    injector: IViewInjector,
    view: View
) {
    // 编辑或重新委托
    val config = OrderConfig().apply {
        market = bean.market
        code = bean.symbol
        orderType = bean.conditionType
        price = bean.entrustQty.toDoubleOrNull() ?: 0.0
        expireType = bean.expireType
        
        val priceType = bean.priceType
        val conditionValueType = bean.conditionValueType
        val conditionValue = if (bean.conditionValueType == "1") {
            // 百分比
            formatFixed(
                (bean.conditionValue.toDoubleOrNull() ?: 0.0) * 100
            )
        } else {
            formatFixed(
                bean.conditionValue.toDoubleOrNull() ?: 0.0
            )
        }
        // A missing or non-numeric entrust price becomes "", not "--" as in the row.
        val entrustPrice = bean.entrustPrice?.toDoubleOrNull()?.let {
            formatFixed(it)
        } ?: ""
        // A null orderId marks a reorder, which places a new order instead of editing this one.
        val orderId = if (view.id == R.id.tv_edit) bean.id else null
        // Stays null when highestPrice is missing or does not parse.
        val curTrackWayPrice = bean.highestPrice?.toDoubleOrNull()?.let {
            formatFixed(it / 1000)
        }
        val reCommissionPrice = bean.marketPrice
        
        smartOrder = OrderConfig.SmartOrderConfig(
            priceType,
            conditionValueType,
            conditionValue,
            entrustPrice,
            orderId,
            curTrackWayPrice,
            reCommissionPrice
        )
    }
    TradeOrderActivity.startWithConfig(
        injector.itemView().context,
        Stock.newStock(bean.market, bean.symbol),
        config
    )
}

/**
 * triggerOrderId is only non-empty here when the bind showed this row.
 */
private fun openOrderDetail(
    injector: IViewInjector,
    bean: SmartOrderResponse.SmartOrderBean,
    view: View
) {
    // 打开订单详情
    OrderDetailActivity.start(
        injector.itemView().context,
        bean.market,
        bean.triggerOrderId
    )
}
