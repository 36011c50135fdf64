/*
 * Turns stock-picker filter definitions, user selections and screener result rows into display
 * text, colours and title views. Magnitude values are scaled by a threshold ladder that depends on
 * `Global.getAppLangType()`: language type 3 uses steps of 1e9, 1e6 and 1e3, and every other type
 * uses 1e8 and 1e4. `formatNumberWithUnit`, `formatPlainNumber`, `getUnitSuffix` and
 * `getUnitScale` each repeat that ladder, so a change to one threshold has to be made in all four
 * to keep numbers, suffixes and scales in step. Range selections use ±1e16 as sentinels for an
 * open lower or upper bound, and `formatRangeText` and `formatQueryRange` turn those into "<" or
 * ">" text.
 */
package com.fentalor.stock.module.quote.stockpicker

import android.view.LayoutInflater
import app.finance.QuoteFormatter
import app.picker.PickerElementBean
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockpicker.view.IndexTitleItem
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.Global
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.yx.basic.model.http.api.stock.picker.response.QueryResponse
import com.yx.basic.model.http.api.stock.picker.response.QueryValueItemBean
import com.yx.basic.model.http.api.stock.picker.response.QueryValueListBean
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Returns false only for the listed keys and true for any other key, including an empty one. Keys
 * built by `getRealKey2` for "rangeChng" items have a value appended, so they never match this
 * list and are always enabled.
 */
fun isFilterEnabled(key: String): Boolean {
    return when (key) {
        "ah",
        "board",
        "exchange",//市场
        "index",
        "industry",//行业分类
        "hkschs",//港股通
        "margin",//两融标的
        "hsschk", -> {//沪深股通
            false
        }

        else -> {
            true
        }
    }
}

/**
 * Adds one title view per item, in list order, to the end of the container, and never clears views
 * that are already there, so calling it twice duplicates the titles.
 */
fun addIndexTitles(list: List<ItemsBean>, titleContainer: LandTitleContainer) {
    val inflate = LayoutInflater.from(titleContainer.context)
    list.forEach {
        // Inflating with attachToRoot false takes layout params from the container without
        // attaching the view, so the single `addView` below adds it exactly once. The cast fails
        // unless the layout's root is an `IndexTitleItem`.
        val view =
            inflate.inflate(
                R.layout.stock_pick_index_title,
                titleContainer,
                false
            ) as IndexTitleItem
        view.initIndex(it)
        // Greys out titles whose resolved key is in the fixed `isFilterEnabled` list.
        val isEnable = isFilterEnabled(getRealKey2(it))
        view.isEnabled = isEnable
        titleContainer.addView(view)
    }
}

/**
 * Returns "" for a null bean and the bean's name for any key other than "custom". For a custom
 * range, both ends are scaled against the bean's own max, so they share one unit.
 */
fun formatRangeText(bean: QueryValueItemBean?, unitType: Int): String {
    var result = ""
    bean?.let {

        if ("custom" == it.key) {

            // Scaling both ends by `max` keeps units consistent. For example, in the non-3 ladder,
            // min 5000 and max 2e8 both use the 1e8 step, so the min shows as 0.00 in that unit.
            val text1 = formatNumberWithUnit(it.min.toDouble(), it.max.toDouble(), unitType, true)

            val text2 = formatNumberWithUnit(it.max.toDouble(), it.max.toDouble(), unitType, true)

            // The min sentinel is checked first. If both bounds are sentinels the result is "<"
            // plus the formatted 1e16.
            result = when {
                //最小值为-1e16说明只有最大值，
                it.min.toDouble() == -1.0E16 -> {
                    "<" + text2
                }
                //最大值为1e16说明只有最小值
                it.max.toDouble() == 1.0E16 -> {
                    ">" + text1
                }
                //有最大值和最小值
                else -> {
                    text1 + "~" + text2
                }
            }
        } else {
            result = it.name ?: ""
        }
    }

    return result
}

/**
 * Works like `formatNumberWithUnit` but returns the bare scaled digits with no unit text and no
 * percent sign. It also returns "" for either ±1e16 sentinel, so an open bound shows as an empty
 * field.
 */
fun formatPlainNumber(value: Double, maxValue: Double, unitType: Int): String {
    if (value == -1.0E16 || value == 1.0E16) return ""
    if (unitType == ItemsBean.UNIT_TYPE_NONE) {
        // Going through `toString` keeps the double's shortest decimal form. For example, 0.1
        // gives "0.1" rather than the long binary expansion that `BigDecimal(double)` would give.
        return BigDecimal(value.toString()).toPlainString()
    }

    if (unitType == ItemsBean.UNIT_TYPE_PERCENT) {
        // Percent values arrive as fractions. 0.1234 becomes 12.340000000000002 after ×100 and is
        // rounded half-up to "12.34".
        return BigDecimal("${value * 100}").setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString()
    }

    // Digits are formatted from the absolute value, and the sign is added back at the end.
    val v = abs(value)

    // The step is chosen from `maxValue`, not from `value`, so several numbers formatted with the
    // same max share one unit.
    var amount = abs(maxValue)
    val tips = when {
        Global.getAppLangType() == 3 -> {
            when {
                // This step alone uses a strict > 1, so an amount of exactly 1e9 falls to the 1e6
                // step, for example 1000.00.
                amount / 1000000000 > 1 -> {
                    //10亿
                    String.format("%1$.2f", v / 1000000000)

                }

                amount / 1000000 >= 1 -> {
                    //百万
                    String.format("%1$.2f", v / 1000000)

                }

                amount / 1000 >= 1 -> {
                    //千
                    String.format("%1$.2f", v / 1000)

                }

                else -> {
                    String.format("%1$.2f", v)
                }
            }
        }

        else -> {
            when {
                amount / 100000000 >= 1 -> {
                    //1亿
                    String.format("%1$.2f", v / 100000000)

                }

                amount / 10000 >= 1 -> {
                    //1万
                    String.format("%1$.2f", v / 10000)

                }

                else -> {
                    String.format("%1$.2f", v)
                }
            }
        }
    }
    // Negative values always get a leading "-" here, unlike `formatNumberWithUnit`, which adds it
    // only when `showSymbol` is set.
    return if (value < 0) "-$tips" else tips
}

/**
 * Formats one number for display with a localized unit, chosen from the magnitude of `maxValue`.
 * For example, with language type other than 3, value -25000 and max 25000 fail the 1e8 step, and
 * 25000/1e4 = 2.5 passes the 1e4 step, so "2.50" is placed into the `prefix_wan` template. With
 * `showSymbol` set it is then given a "-".
 */
fun formatNumberWithUnit(value: Double, maxValue: Double, unitType: Int, showSymbol:Boolean): String {
    if (unitType == ItemsBean.UNIT_TYPE_NONE) {
        return BigDecimal(value.toString()).toPlainString()
    }

    if (unitType == ItemsBean.UNIT_TYPE_PERCENT) {
        // Percent output carries a trailing "%", for example 0.05 becomes "5.00%". A negative
        // percent keeps its own sign from BigDecimal, whatever `showSymbol` is.
        return BigDecimal("${value * 100}").setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "%"
    }

    val v = abs(value)

    var amount = abs(maxValue)
    val tips = when {
        Global.getAppLangType() == 3 -> {
            when {
                amount / 1000000000 > 1 -> {
                    //10亿
                    val txt = ResourceUtils.getString(R.string.prefix_billion)
                    // The number is formatted first and then substituted into the string-resource
                    // template, so the template decides where the unit sits relative to the
                    // digits.
                    val valueText = String.format("%1$.2f", v / 1000000000)
                    String.format(txt, valueText)
                }

                amount / 1000000 >= 1 -> {
                    //百万
                    val txt = ResourceUtils.getString(R.string.prefix_million)
                    val valueText = String.format("%1$.2f", v / 1000000)
                    String.format(txt, valueText)
                }

                amount / 1000 >= 1 -> {
                    //千
                    val txt = ResourceUtils.getString(R.string.prefix_thousand)
                    val valueText = String.format("%1$.2f", v / 1000)
                    String.format(txt, valueText)
                }

                else -> {
                    // Below the smallest step no unit template is used, only two decimals.
                    String.format("%1$.2f", v)
                }
            }
        }

        else -> {
            when {
                amount / 100000000 >= 1 -> {
                    //1亿
                    val txt = ResourceUtils.getString(R.string.prefix_yi)
                    val valueText = String.format("%1$.2f", v / 100000000)
                    String.format(txt, valueText)
                }

                amount / 10000 >= 1 -> {
                    //1万
                    val txt = ResourceUtils.getString(R.string.prefix_wan)
                    val valueText = String.format("%1$.2f", v / 10000)
                    String.format(txt, valueText)
                }

                else -> {
                    String.format("%1$.2f", v)
                }
            }
        }
    }
    // With `showSymbol` false a negative magnitude value loses its sign, because `tips` was built
    // from abs(value).
    return if (showSymbol && value < 0) "-$tips" else tips
}

/**
 * Returns only the unit text that `formatNumberWithUnit` would attach for the same `maxValue`, by
 * formatting each template with an empty string. It returns "" for plain units and below the
 * smallest step, and "%" for percent.
 */
fun getUnitSuffix(maxValue: Double, unitType: Int): String {
    if (unitType == ItemsBean.UNIT_TYPE_NONE) {
        return ""
    }

    if (unitType == ItemsBean.UNIT_TYPE_PERCENT) {
        return "%"
    }

    val amount = abs(maxValue)
    val result = when {
        Global.getAppLangType() == 3 -> {
            when {
                // This must keep the same thresholds and comparisons, including the strict > 1, as
                // the formatters, or the suffix and the scaled digits would disagree.
                amount / 1000000000 > 1 -> {
                    //10亿
                    val txt = ResourceUtils.getString(R.string.prefix_billion)
                    String.format(txt, "")

                }

                amount / 1000000 >= 1 -> {
                    //百万
                    val txt = ResourceUtils.getString(R.string.prefix_million)
                    String.format(txt, "")

                }

                amount / 1000 >= 1 -> {
                    //千
                    val txt = ResourceUtils.getString(R.string.prefix_thousand)
                    String.format(txt, "")

                }

                else -> {
                    ""
                }
            }
        }

        else -> {
            when {
                amount / 100000000 >= 1 -> {
                    //1亿
                    val txt = ResourceUtils.getString(R.string.prefix_yi)
                    String.format(txt, "")

                }

                amount / 10000 >= 1 -> {
                    //1万
                    val txt = ResourceUtils.getString(R.string.prefix_wan)
                    String.format(txt, "")
                }

                else -> {
                    ""
                }
            }
        }
    }
    return result
}

/**
 * Same output rules as `formatRangeText`, but the scaling max comes from the element's own
 * "custom" item when one exists, so the unit follows the filter's configured upper limit rather
 * than the user's chosen max.
 */
fun formatQueryRange(element: PickerElementBean, bean: QueryValueItemBean?): String {
    var result = ""
    bean?.let {

        if ("custom" == it.key) {

            val valueList = element.queryValues

            // Looks only at the first entry of `queryValues`, and only if it is a
            // `QueryValueListBean`. Anything else leaves this null.
            val customItemBean =
                valueList?.let { value ->
                    val customBean = value.firstOrNull() as? QueryValueListBean
                    if (customBean != null) {
                        customBean.list?.find { item -> item.key == "custom" }
                    } else {
                        null
                    }
                }

            // Falls back to the selection's own max when the element has no custom item.
            val maxValue = customItemBean?.max ?: it.max

            val text1 =
                formatNumberWithUnit(it.min.toDouble(), maxValue, element.unitType, true)

            val text2 =
                formatNumberWithUnit(it.max.toDouble(), maxValue, element.unitType, true)

            result = when {
                //最小值为-1e16说明只有最大值，
                it.min.toDouble() == -1.0E16 -> {
                    "<" + text2
                }
                //最大值为1e16说明只有最小值
                it.max.toDouble() == 1.0E16 -> {
                    ">" + text1
                }
                //有最大值和最小值
                else -> {
                    text1 + "~" + text2
                }
            }
        } else {
            result = it.name ?: ""
        }
    }

    return result
}

/**
 * Builds the summary text of an element's current selection and returns "" when the element or its
 * `selectedParameter` is null. How the selection is read depends on `queryType`.
 */
fun formatQueryValues(element: PickerElementBean?): String {
    var valuesText = ""
    element?.let {
        val list = element.selectedParameter
        if (list != null) {
            when (element.queryType) {
                ItemsBean.QUERY_TYPE_EXACT -> {
                    // Exact queries read only the first group and join all of its item names with
                    // the default ", " separator. A null name contributes an empty entry.
                    val valueListBean = list.getOrNull(0) as? QueryValueListBean
                    valueListBean?.let {
                        val valuesList = it.list
                        if (valuesList != null) {
                            valuesText = valuesList.joinToString { item -> item.name ?: "" } ?: ""
                        }
                    }
                }

                ItemsBean.UNIT_TYPE_RANGE -> {
                    // Range queries format only the first item of the first group, through
                    // `formatQueryRange`. A missing group or item gives "" there.
                    val valueListBean = list.getOrNull(0) as? QueryValueListBean
                    val valuesList = valueListBean?.list
                    val item = if (valuesList != null) valuesList.getOrNull(0) as? QueryValueItemBean else null
                    valuesText = formatQueryRange(element, item)
                }

                else -> {
                    //每组取第一个选项的名称
                    valuesText = list.joinToString("    ") { valueList ->
                        var text = ""
                        val items = (valueList as? QueryValueListBean)?.list
                        if (items != null) {
                            val first = items.getOrNull(0)
                            if (first != null) {
                                text = first.name ?: ""
                            }
                        }
                        text
                    } ?: ""
                }
            }
        }
    }

    return valuesText
}

/**
 * For the "rangeChng" key the shown name is the first choice inside the first value list rather
 * than the item's own name. That path indexes and casts without checks, so it needs both lists to
 * be non-empty and of those bean types.
 */
fun getItemName(itemsBean: ItemsBean): String {
    return if (itemsBean.key == "rangeChng") {
        val valueListBean = itemsBean.queryValueList[0] as QueryValueListBean
        val value = valueListBean.list[0] as QueryValueItemBean
        value.name
    } else {
        itemsBean.name
    }
}

/**
 * Gives "rangeChng" items a key made of the base key plus the first choice's value, so each
 * range-change variant gets its own key. Other items keep their key unchanged.
 */
fun getRealKey2(itemsBean: ItemsBean): String {
    return if (itemsBean.key == "rangeChng") {
        val valueListBean = itemsBean.queryValueList[0] as QueryValueListBean
        val value = valueListBean.list[0] as QueryValueItemBean
        itemsBean.key + value.value
    } else {
        itemsBean.key
    }
}

/**
 * Returns the divisor the display ladder would pick, chosen here from `value` itself. Multiplying
 * a displayed number by the result gives back the raw value: 2.5 shown at the 1e4 step is 25000,
 * and 5.00 shown as percent times 0.01 is 0.05.
 */
fun getUnitScale(value: Double, unitType: Int): Double {
    if (unitType == ItemsBean.UNIT_TYPE_NONE) {
        return 1.0
    }
    if (unitType == ItemsBean.UNIT_TYPE_PERCENT) {
        return 0.01
    }
    val v = abs(value)
    return when {
        Global.getAppLangType() == 3 -> {
            when {
                //10亿
                v / 1000000000 > 1 -> {
                    1000000000.0
                }
                //百万
                v / 1000000 >= 1 -> {
                    1000000.0
                }
                //千
                v / 1000 >= 1 -> {
                    1000.0
                }
                else -> {
                    1.0
                }
            }
        }

        else -> {
            when {
                //1亿
                v / 100000000 >= 1 -> {
                    100000000.0
                }
                //1万
                v / 10000 >= 1 -> {
                    10000.0
                }
                else -> {
                    1.0
                }
            }
        }
    }
}

/**
 * Maps a result-row field name to display text, and returns "--" for a null row, an unknown key or
 * any branch that yields null.
 */
fun formatValueByKey(quote: QueryResponse.ListBean?, key: String): String {
    val value = quote ?: return "--"
    return when(key) {
        "industry" -> (value.industry?.name)?: "--"
        "board" -> value.board?.joinToString(",")
        "exchange" -> value.exchange
        "index" -> {
            val list = value.index
            if (list?.isNotEmpty() == true){
                list.joinToString(",") {
                    "${it.name}"
                }
            }else{
                "--"
            }
        }
        "floatShare" -> if (value.floatShare > 0) {
            String.format(
                ResourceUtils.getString(R.string.unit_amount),
                QuoteFormatter.formatAmount(value.floatShare.toDouble())
            )
        }else {
            "--"
        }
        "floatCap" -> QuoteFormatter.valueOrDash(value.floatCap)
        "issuedShare" -> if(value.issuedShare > 0) {
            String.format(
                ResourceUtils.getString(R.string.unit_amount),
                QuoteFormatter.formatAmount(value.issuedShare.toDouble())
            )
        }else {
            "--"
        }
        "mktCap" -> QuoteFormatter.valueOrDash(value.mktCap)
        "roa" -> Utils.reBuildNum(2, value.roa * 100) + "%"
        "roe" -> Utils.reBuildNum(2, value.roe * 100) + "%"
        "divYield" -> Utils.reBuildNum(2, value.divYield * 100) + "%"
        "biYoyGRatio" -> Utils.reBuildNum(2, value.biYoyGRatio * 100) + "%"
        "netIncomeGRatio" -> Utils.reBuildNum(2, value.netIncomeGRatio * 100) + "%"
        "cittThan" -> Utils.reBuildNum(2, value.cittThan * 100) + "%"
        "hkschs" -> ResourceUtils.getString(if (value.hkschs == 0) R.string.no else R.string.yes)
        "hsschk" -> ResourceUtils.getString(if (value.hsschk == 0) R.string.no else R.string.yes)
        "margin" -> ResourceUtils.getString(if (value.margin == 0) R.string.no else R.string.yes)
        "ah" -> ResourceUtils.getString(if (value.ah == 0) R.string.no else R.string.yes)
        "turnoverRate" -> Utils.reBuildNum(2, value.turnoverRate * 100) + "%"
        "businessIncome" -> QuoteFormatter.formatNumber(value.businessIncome, 2, true)
        "amount" -> QuoteFormatter.formatAmount(value.amount)
        "volRatio" -> Utils.reBuildNumWithoutZero(2, value.volRatio)
        "pe" -> if(value.pe < 0) ResourceUtils.getString(R.string.deficit) else Utils.reBuildNumWithoutZero(2, value.pe)
        "peTTM" -> if(value.peTTM < 0) ResourceUtils.getString(R.string.deficit) else Utils.reBuildNumWithoutZero(2, value.peTTM)
        "listDate" -> DateUtil.formatQuoteTimeToYYYYMMDD(value.listDate)
        "latestTime" -> DateUtil.formatQuoteTimeToYYYYMMDD(value.latestTime)
        "insertTime" -> DateUtil.formatQuoteTimeToYYYYMMDD(value.insertTime)
        "eps" -> QuoteFormatter.valueOrDash(value.eps)
        "pb" -> if(value.pb < 0) ResourceUtils.getString(R.string.deficit) else Utils.reBuildNumWithoutZero(2, value.pb)
        "bvps" -> QuoteFormatter.valueOrDash(value.bvps)
        "mainInflow" -> QuoteFormatter.valueOrDash(value.mainInflow)
        "volume" -> String.format(ResourceUtils.getString(R.string.unit_amount), QuoteFormatter.formatAmount(value.volume.toDouble()))
        "price" -> Utils.reBuildNumWithoutZero(3, value.price)
        "netchng" -> Utils.reBuildNumWidthSign(3, value.netchng)
        "pctchng" -> Utils.reBuildNumWidthSign(2, value.pctchng * 100) + "%"
        "rangeChng5Day" -> Utils.reBuildNumWidthSign(2, value.rangeChng5Day * 100) + "%"
        "rangeChng10Day" -> Utils.reBuildNumWidthSign(2, value.rangeChng10Day * 100) + "%"
        "rangeChng30Day" -> Utils.reBuildNumWidthSign(2, value.rangeChng30Day * 100) + "%"
        "rangeChng60Day" -> Utils.reBuildNumWidthSign(2, value.rangeChng60Day * 100) + "%"
        "rangeChng120Day" -> Utils.reBuildNumWidthSign(2, value.rangeChng120Day * 100) + "%"
        "rangeChng250Day" -> Utils.reBuildNumWidthSign(2, value.rangeChng250Day * 100) + "%"
        "rangeChngThisYear" -> Utils.reBuildNumWidthSign(2, value.rangeChngThisYear * 100) + "%"
        "netIncomeLtm" -> Utils.reBuildNumWithoutZero(3, value.netIncomeLtm)
        else -> "--"
    } ?: "--"
}

/**
 * Colours change-type fields by the sign of their value through `changeColorOf`. A null row counts
 * as 0.0, and every other key gets the default text colour.
 */
fun getValueColor(quote: QueryResponse.ListBean?, key: String): Int {
    // Only the keys listed here are coloured. price takes its colour from pctchng, and other
    // fields formatted with a sign, such as cittThan, stay in the default colour.
    return when (key) {
        "pctchng" -> QuoteFormatter.changeColorOf(quote?.pctchng ?: 0.0)
        "rangeChng10Day" -> QuoteFormatter.changeColorOf(quote?.rangeChng10Day ?: 0.0)
        "rangeChng30Day" -> QuoteFormatter.changeColorOf(quote?.rangeChng30Day ?: 0.0)
        "rangeChng60Day" -> QuoteFormatter.changeColorOf(quote?.rangeChng60Day ?: 0.0)
        //价格按涨跌幅取色
        "price" -> QuoteFormatter.changeColorOf(quote?.pctchng ?: 0.0)
        "rangeChng5Day" -> QuoteFormatter.changeColorOf(quote?.rangeChng5Day ?: 0.0)
        "rangeChng120Day" -> QuoteFormatter.changeColorOf(quote?.rangeChng120Day ?: 0.0)
        "rangeChng250Day" -> QuoteFormatter.changeColorOf(quote?.rangeChng250Day ?: 0.0)
        "rangeChngThisYear" -> QuoteFormatter.changeColorOf(quote?.rangeChngThisYear ?: 0.0)
        "netchng" -> QuoteFormatter.changeColorOf(quote?.netchng ?: 0.0)
        else -> ResourceUtils.getColor(R.color.dark_default_text_color)
    }
}
