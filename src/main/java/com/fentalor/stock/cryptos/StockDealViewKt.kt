@file:JvmName("StockDealViewKt")

package com.fentalor.stock.cryptos

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.quote.domainmodel.model.quote.QuoteInfo

/**
 * Null or regular-session quotes get the plain sell title; the pre-market check runs before
 * after-hours.
 */
internal fun getSellTitle(it: QuoteInfo?): String {
    return when {
        it != null && it.isSimplePreHours() -> {
            ResourceUtils.getString(R.string.stall_sell_gears_pre)
        }
        it != null && it.isSimpleAfterHours() -> {
            ResourceUtils.getString(R.string.stall_sell_gears_post)
        }
        else -> {
            ResourceUtils.getString(R.string.sell_gears)
        }
    }
}

/**
 * Depth-level counts; the values are the number of order-book levels shown.
 */
const val GRADE_ONE = 1

const val GRADE_TEN = 10

const val GRADE_TWENTY = 20

const val GRADE_FIVE = 5
