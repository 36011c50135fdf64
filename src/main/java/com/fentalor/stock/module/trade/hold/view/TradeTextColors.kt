/*
 * Extension for TextView; the JvmName lets Java call it as
 * TradeTextColors.applyDarkThirdTextColor(view).
 */
@file:JvmName("TradeTextColors")

package com.fentalor.stock.module.trade.hold.view

import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils

// 持仓行隐藏金额时的文字颜色
fun TextView.applyDarkThirdTextColor() {
    setTextColor(ResourceUtils.getColor(R.color.dark_third_text_color))
}
