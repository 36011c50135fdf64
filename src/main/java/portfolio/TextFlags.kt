/*
 * TextView extensions that put a small text badge to the left of the text, or remove it. Each one
 * builds a PlateTimeFlag with 8sp text and a 2dp value, sets its text after construction, and
 * passes it to ResourceUtils.setLeftDrawable with a fixed width and a 12dp height.
 */
package portfolio

import android.graphics.Color
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.hold.view.PlateTimeFlag
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.Global
import com.yx.basic.utils.UIUtil

fun TextView.applyGreyFlag() { 
    val greyFlag =
        PlateTimeFlag(
            UIUtil.sp2px(8f),
            ResourceUtils.getColor(R.color.default_text_color_dark),
            ResourceUtils.getColor(R.color.chip_title),
            UIUtil.dip2px(2f),
            ""
        )
    greyFlag.content = ResourceUtils.getString(R.string.flag_grey)

    // The badge is 25dp wide when Global.getAppLangType() returns 3 and 13dp otherwise, so the
    // width has to change together with the badge text.
    ResourceUtils.setLeftDrawable(
        this.context,
        this,
        greyFlag,
        UIUtil.dip2px(if (Global.getAppLangType() == 3) 25f else 13f),
        UIUtil.dip2px(12f)
    )
} 

fun TextView.applyCurrencyFlag(currency: String) {
    // HKD and USD get fixed background colors; any other code, including an empty string, falls
    // back to colorPrimary.
    val backgroundColor = when (currency) {
        "HKD" -> Color.parseColor("#F0625A")
        "USD" -> Color.parseColor("#547DB6")
        else -> ResourceUtils.getColor(R.color.colorPrimary)
    }
    val currencyFlag = PlateTimeFlag(
        UIUtil.sp2px(8f), ResourceUtils.getColor(R.color.white),
        backgroundColor, UIUtil.dip2px(2f), ""
    )
    currencyFlag.content = currency
    ResourceUtils.setLeftDrawable(
        this.context, this, currencyFlag,
        UIUtil.dip2px(22f), UIUtil.dip2px(12f)
    )
    // Only this flag sets a 1dp gap; the other apply functions leave the padding as it was, so
    // clearFlag is what sets it back to 0.
    compoundDrawablePadding = UIUtil.dip2px(1f)

}

/**
 * Uses the same grey style as applyGreyFlag, but with the overnight text and a width of 60dp or
 * 26dp.
 */
fun TextView.applyOvernightFlag() {
    val greyFlag =
        PlateTimeFlag(
            UIUtil.sp2px(8f),
            ResourceUtils.getColor(R.color.default_text_color_dark),
            ResourceUtils.getColor(R.color.chip_title),
            UIUtil.dip2px(2f),
            ""
        )
    greyFlag.content = ResourceUtils.getString(R.string.overnight)
    ResourceUtils.setLeftDrawable(
        this.context,
        this,
        greyFlag,
        UIUtil.dip2px(if (Global.getAppLangType() == 3) 60f else 26f),
        UIUtil.dip2px(12f)
    )
}

/**
 * Passing a null drawable with zero size removes any badge set by the functions above.
 */
fun TextView.clearFlag() {
    ResourceUtils.setLeftDrawable(
        this.context,
        this,
        null,
        0,
        0
    )
    compoundDrawablePadding = 0
}

/**
 * Grey badge for broken-lot orders, 30dp wide when the language type is 3 and 23dp otherwise.
 */
fun TextView.applyBrokenOrderFlag() {
    val brokenFlag = PlateTimeFlag(
        UIUtil.sp2px(8f), ResourceUtils.getColor(R.color.default_text_color_dark),
        ResourceUtils.getColor(R.color.chip_title), UIUtil.dip2px(2f), ""
    )
    brokenFlag.content = ResourceUtils.getString(R.string.broken_stock_order2)
    ResourceUtils.setLeftDrawable(
        this.context,
        this,
        brokenFlag,
        UIUtil.dip2px(if (Global.getAppLangType() == 3) 30f else 23f),
        UIUtil.dip2px(12f)
    )

}
