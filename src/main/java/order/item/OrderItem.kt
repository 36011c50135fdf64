/*
 * Holds everything one order row needs: display strings, a color int paired with most of them,
 * optional drawables and flags, and nullable callbacks. The fields declared with var
 * (entrustPrice, line and date visibility, dotResId, dateText and every action) can be reassigned
 * after construction, while the rest stay fixed.
 */
package order.item

import android.graphics.drawable.Drawable

/**
 * Equality and hashCode are generated over every constructor property, including the Drawable and
 * all lambdas, so two items with identical text but different callback instances compare unequal.
 */
data class OrderItem(
    val orderId: String,
    val isMainOrder: Boolean,
    val isActive: Boolean,
    val stockName: String?,
    val market: String,
    val symbol: String,
    var entrustPrice: String,
    val tradedAvgPrice: String,
    val entrustQty: String,
    val tradedQty: String,
    val statusName: String,
    val entrustSide: String,
    val directionText: String,
    val stockNameColor: Int,
    val marketSymbolColor: Int,
    val entrustPriceColor: Int,
    val tradedAvgPriceColor: Int,
    val entrustQtyColor: Int,
    val tradedQtyColor: Int,
    val statusNameColor: Int,
    val directionColor: Int,
    val statusDrawableEnd: Int?,
    val plateFlag: Drawable?,
    val tradePeriod: String?,
    val shortSell: Boolean?,
    val flag: OrderFlag?,
    val entrustProp: String?,
    var showTopLine: Boolean,
    var showBottomLine: Boolean,
    var showDateText: Boolean,
    var dotResId: Int?,
    var dateText: String?,
    var quoteAction: (() -> Unit)?,
    var modifyAction: (() -> Unit)?,
    var cancelAction: ((Boolean) -> Unit)?,
    var tradeAction: (() -> Unit)?,
    var detailAction: (() -> Unit)?,
    var shareAction: (() -> Unit)?,
    var statusAction: (() -> Unit)?,
    var itemClickAction: (() -> Unit)?,
    var quickOrderAction: ((OrderItem, String, () -> Unit, (Any?) -> Unit) -> Unit)?,
) {
    /**
     * Calling equals on the literal makes a null tradePeriod yield false instead of throwing, and
     * ignoreCase lets "g" match too.
     */
    val isTradePeriodG: Boolean
        get() = "G".equals(tradePeriod, true)
}
