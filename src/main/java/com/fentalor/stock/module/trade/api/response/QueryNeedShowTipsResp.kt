/*
 * Wraps a single flag that tells whether a tip should be shown.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class QueryNeedShowTipsResp(
    // 是否需要提示
    val showTips: Boolean,
)
