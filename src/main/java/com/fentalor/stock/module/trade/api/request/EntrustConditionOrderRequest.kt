/*
 * Carries a conditional order to place; only conditionType, entrustQty, entrustSide, market and
 * symbol must be given, and every other field may be null.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class EntrustConditionOrderRequest(
    val conditionPrice: Double?,
    val conditionType: String,
    val conditionValue: String?,
    val conditionValueType: Int?,
    val entrustPrice: Double?,
    val entrustProp: String?,
    val entrustQty: Long,
    val entrustSide: String,
    val expireType: String?,
    val market: String,
    val marketPrice: String?,
    val orderExpiryDate: String?,
    val orderValidity: String?,
    val priceType: String?,
    val stopPrice: Double?,
    val symbol: String,
    var id:String?,
    var tradePeriod:String?,
    val trailingPriceSpread: String?
)
