/*
 * Maps numeric warning condition types to what an alert screen shows for each: caption text, icon,
 * input-row visibility and label, unit suffix, value type, unit multiplier and default limit. Each
 * helper in the Helper companion is a lookup on the type code. Only getWarningIcon reads the
 * user's line-colour setting, and only getUnitMultiplier reads the app language type, so those two
 * can give different results for the same code. Going by the resource names, the codes fall in
 * groups: 1 to 6 are price and percentage-change triggers, and 50 to 56 are volume, amount,
 * turnover-rate and bid/ask level triggers. The codes 11 to 18 are notice types that take no input
 * number. Text and drawables come from ResourceUtils.
 */
package app.alert

import android.graphics.drawable.Drawable
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.Global
import com.yx.basic.common.SingleManager

abstract class WarningConditions {

    companion object Helper {


        /**
         * 警告条件文案
         * @param warnType 警告条件
         * @return 应该对应显示的文案
         */
        @JvmStatic
        public fun getConditionText(warnType: Int?): String {
            // This starts empty and there is no else branch, so a null or unlisted type (for
            // example 7 or 19) returns an empty string rather than throwing.
            var conditionText = ""
            // A when on an Int? compares with equals, so a null warnType matches no branch. The
            // branches are not in numeric order, but only one can match, so the order does not
            // change the result.
            when (warnType) {
                1 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_price_raised_at)
                }
                2 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_price_fell_at)
                }
                3 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_daily_raise_at)
                }
                4 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_daily_fell_at)
                }
                5 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_five_min_raise_at)
                }
                6 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_five_min_fell_at)
                }
                50 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_volume_rise_at)
                }
                51 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_amount_rise_at)
                }
                52 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_turnover_rate_above_at)
                }
                53 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_sell_stall_price_below_at)
                }
                54 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_sell_stall_volume_above_at)
                }
                55 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_buy_stall_price_above_at)
                }
                56 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_buy_stall_volume_above_at)
                }
                15 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_event_notice)
                }
                18 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_financial_reports_reminder)
                }
                16 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_signal_good)
                }
                17 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_signal_bad)
                }
                11 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_insight_common)
                }
                12 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_insight_kline)
                }
                13 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_insight_tech)
                }
                14 -> {
                    conditionText = ResourceUtils.getString(R.string.stock_insight_shock)
                }
            }
            return conditionText


        }

        // 条件类型 11..18 不需输入数值：输入行隐藏（View.GONE = 8）
        public fun getInputVisibility(warnType: Int?): Int {
            // The range is inclusive, so types 11 through 18 all give GONE (8). Every other value,
            // and null, gives VISIBLE (0).
            if (warnType != null && warnType in 11..18) {
                return 8
            }

            return 0

        }

        @JvmStatic
        public fun getWarningIcon(warnType: Int?): Drawable {
            // The setting is read on every call, so a change to the user's colour setting shows
            // the next time an icon is requested. This is true only when lineColorHk is exactly 1.
            val isLineRed = SingleManager.getUserInfo().lineColorHk == 1

            var drawable: Drawable

            when (warnType) {


                // Types 1, 3 and 5 take the red asset when isLineRed, while 2, 4 and 6 take the
                // green asset in that case. Flipping the setting therefore swaps the colours of
                // the rising and falling icons together.
                1 -> {
                    drawable = ResourceUtils.getDrawable(
                            if (isLineRed) {
                                R.drawable.ic_warning_condition_1_red
                            } else {
                                R.drawable.ic_warning_condition_1_green
                            }
                    )


                }
                2 -> {
                    drawable = ResourceUtils.getDrawable(
                            if (isLineRed) {
                                R.drawable.ic_warning_condition_2_green
                            } else {
                                R.drawable.ic_warning_condition_2_red
                            }
                    )
                }
                3 -> {
                    drawable = ResourceUtils.getDrawable(
                            if (isLineRed) {
                                R.drawable.ic_warning_condition_3_red
                            } else {
                                R.drawable.ic_warning_condition_3_green
                            }
                    )
                }
                4 -> {
                    drawable = ResourceUtils.getDrawable(
                            if (isLineRed) {
                                R.drawable.ic_warning_condition_4_green
                            } else {
                                R.drawable.ic_warning_condition_4_red
                            }
                    )
                }
                5 -> {
                    drawable = ResourceUtils.getDrawable(
                            if (isLineRed) {
                                R.drawable.ic_warning_condition_5_red
                            } else {
                                R.drawable.ic_warning_condition_5_green
                            }
                    )
                }
                6 -> {
                    drawable = ResourceUtils.getDrawable(
                            if (isLineRed) {
                                R.drawable.ic_warning_condition_6_green
                            } else {
                                R.drawable.ic_warning_condition_6_red
                            }
                    )
                }
                // From here on, the icon does not depend on the colour setting. Asset numbers
                // follow this branch order, not the type code: for example, type 55 uses
                // ic_warning_condition_10 and type 53 uses ic_warning_condition_11.
                50 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_7)
                }
                51 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_8)
                }
                52 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_9)
                }
                55 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_10)
                }
                53 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_11)
                }
                56 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_12)
                }
                54 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_13)


                }
                15 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_14)
                }
                18 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warnning_condition_22)
                }
                16 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_15)
                }
                17 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_16)
                }
                11 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_17)
                }
                12 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_18)
                }
                13 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_19)
                }
                14 -> {
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_20)
                }
                else -> {
                    // Unknown or null types fall back to the red icon of type 1 whatever isLineRed
                    // is, so a drawable is always requested.
                    drawable = ResourceUtils.getDrawable(R.drawable.ic_warning_condition_1_red)
                }
            }

            return drawable
        }

        @JvmStatic
        public fun getRemindText(remindType: Int): String {
            // Only 2 and 3 have their own text. Every other value, including 1, 0 and negatives,
            // gets the remind-once text.
            return if (remindType == 2) {
                ResourceUtils.getString(R.string.just_remind_daily)
            } else if (remindType == 3) {
                ResourceUtils.getString(R.string.always_remind)
            } else {
                ResourceUtils.getString(R.string.just_remind_once)
            }
        }

        /**
         * This returns 100,000,000 for every conditionType, null included; the argument plays no
         * part in the result.
         */
        public fun getDefaultLimit(conditionType: Int?): Long {

            //默认上限 1亿
            return 100 * 1000000L
        }


        public fun isSameValue(conditionType: Int?, conditionType1: Int?): Boolean {
            // This is plain equality on nullable Ints, so two nulls count as the same, and null
            // against any number does not.
            return conditionType == conditionType1

        }

        @JvmStatic
        public fun getValueType(warnType: Int?): Int {
            // Types 3 to 6 and 52 give 2, and all others, null included, give 3. These are the
            // same types for which getUnit returns a percent sign.
            return if (warnType == 3 || warnType == 4 ||
                    warnType == 5 || warnType == 6 || warnType == 52) {
                2
            } else {
                3
            }
        }

        @JvmStatic
        public fun getUnit(warnType: Int?): String {
            var unit = ""
            // Types 1, 2, 53 and 55 are listed only to keep the unit empty. Unlisted types,
            // including 11 to 18 and null, reach the return with the same empty string.
            if (warnType == 1 || warnType == 2 ||
                    warnType == 55 || warnType == 53) {
                unit = ""
            } else if (warnType == 3 || warnType == 4 ||
                    warnType == 5 || warnType == 6 ||
                    warnType == 52) {
                // The resource-backed units below cover 50, 51, 54 and 56, the same types that
                // getUnitMultiplier scales.
                unit = "%"
            } else if (warnType == 50) {
                unit = ResourceUtils.getString(R.string.warning_unit_volume)
            } else if (warnType == 51) {
                unit = ResourceUtils.getString(R.string.warning_unit_amount)
            } else if (warnType == 54 || warnType == 56) {
                unit = ResourceUtils.getString(R.string.warning_unit_stock)
            }
            return unit
        }


        /**
         * 功能描述:获取预警条件的输入框文案
         * @param warnType 警告条件
         * @return 应该对应显示的文案
         */
        public fun getInputLabel(warnType: Int?): String {
            // This stays empty for 11 to 18, which matches getInputVisibility hiding the input row
            // for those types. It also stays empty for any unknown type.
            var input_label_text = ""

            if (warnType == 1 ||
                    warnType == 2) {
                input_label_text = ResourceUtils.getString(R.string.input_destination_price)
            } else if (warnType == 3 || warnType == 4 ||
                    warnType == 5 || warnType == 6) {
                input_label_text = ResourceUtils.getString(R.string.input_destination_roc)
            } else if (warnType == 50) {
                input_label_text = ResourceUtils.getString(R.string.input_destination_volume)
            } else if (warnType == 51) {
                input_label_text = ResourceUtils.getString(R.string.input_destination_amount)
            } else if (warnType == 52) {
                input_label_text = ResourceUtils.getString(R.string.input_destination_turnover_rate)
            } else if (warnType == 55) {
                input_label_text = ResourceUtils.getString(R.string.input_destination_buy_stall_price)
            } else if (warnType == 56) {
                input_label_text = ResourceUtils.getString(R.string.input_destination_buy_stall_volume)
            } else if (warnType == 53) {
                input_label_text = ResourceUtils.getString(R.string.input_destination_sell_stall_price)
            } else if (warnType == 54) {
                input_label_text = ResourceUtils.getString(R.string.input_destination_sell_stall_volume)
            }

            return input_label_text
        }

        // 语言类型为 3 时成交量、成交额与挂单量统一按 1000 换算
        @JvmStatic
        public fun getUnitMultiplier(warnType: Int?): Double {
            // The default is 1.0 for every type not named below, so multiplying by it leaves the
            // value unchanged.
            var unitMultiplier = 1.0
            // The language check comes first. Under language type 3, types 50 and 51 use 1000
            // instead of 10000, while types 54 and 56 use 1000 either way. Example: type 50 gives
            // 1000.0 under language 3 and 10000.0 otherwise, and type 52 gives 1.0 in both.
            if (Global.getAppLangType() == 3) {
                if (warnType == 50 ||
                        warnType == 51 ||
                        warnType == 56 ||
                        warnType == 54) {
                    unitMultiplier = 1000.0
                }
            }
            else if (warnType == 50 ||
                    warnType == 51) {
                unitMultiplier = 10000.0
            } else if (warnType == 56 ||
                    warnType == 54) {
                unitMultiplier = 1000.0
            }
            return unitMultiplier
        }



        // 条件类型不在给定列表中时返回 true
        public fun isMissingFrom(warnType: Int?, supportedTypes: IntArray?): Boolean {
            var supportedCount = 0
            // The filter keeps entries equal to warnType. When warnType is null, the lambda is
            // false for every entry, so the list is empty. A null array leaves supported as null
            // and the count at 0.
            val supported = supportedTypes?.filter {
                warnType != null && it == warnType
            }
            if (supported != null) {
                supportedCount += supported.size
            }

            // Example: warnType 52 with [50, 52, 52] gives a count of 2 and returns false. A null
            // warnType, or an empty or null array, returns true. Duplicates only raise the count
            // and never change the answer.
            return supportedCount <= 0
        }


    }
}
