package com.fentalor.stock.cryptos

/**
 * 灰度状态事件
 * hasGrey 表示是否有灰度
 */
data class GreyStatusEvent(
    val hasGrey: Boolean
)
