/*
 * Turns nullable Double values into display strings, and every formatter here returns "--" for
 * null. Most of them build a DecimalFormat pattern and pass it to formatWithPattern. The pattern
 * is either plain "0" or grouped "###,##0", followed by optional '#' or fixed '0' decimal places.
 * formatWithPattern formats through BigDecimal.valueOf with the chosen rounding mode. formatScaled
 * uses BigDecimal.setScale instead, and the short wrappers only pick defaults.
 */
@file:JvmName("NumberFormatter")

package app.trade

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

// 数字格式工具集合。

fun formatPlainInteger(value: Double?): String {
    // Uses formatFixed's defaults of up to 4 optional decimals cut with DOWN and no grouping, so
    // 12.34567 gives "12.3456".
    return formatFixed(value)
}

fun formatPlainDigits(value: Double?, digits: Int): String {
    return formatFixed(value, digits)
}

fun formatOptionalDigits(value: Double?, digits: Int): String {
    // Grouped output with optional decimals cut with DOWN, so 1234.5 with 2 digits gives
    // "1,234.5".
    return formatGroupedOptional(value, digits)
}

// 按给定 pattern 格式化，value 为 null 时返回 "--"
fun formatWithPattern(value: Double?, pattern: String, roundingMode: RoundingMode): String {
    return value?.let {
        val format = DecimalFormat(pattern)
        format.roundingMode = roundingMode
        // BigDecimal.valueOf goes through Double.toString, so rounding acts on the short decimal
        // form: 2.675 with HALF_UP at two places gives "2.68" rather than "2.67".
        // DecimalFormat(pattern) uses the default locale's separators.
        format.format(BigDecimal.valueOf(it))
    } ?: "--"
}

fun formatGroupedOptional(
    value: Double?,
    decimals: Int = 4,
    roundingMode: RoundingMode = RoundingMode.DOWN
): String {
    if (value == null) return "--"
    var pattern = "###,##0"
    if (decimals > 0) {
        pattern = "$pattern."
        // '#' digits are optional, so trailing zeros and a bare point are dropped: 3.0 with 2
        // decimals gives "3".
        repeat(decimals) {
            pattern += "#"
        }
    }
    return formatWithPattern(value, pattern, roundingMode)
}

fun formatGroupedFixed(
    value: Double?,
    decimals: Int,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): String {
    if (value == null) return "--"
    var pattern = "###,##0"
    if (decimals > 0) {
        pattern = "$pattern."
        repeat(decimals) {
            // '0' digits are always printed, so 3.0 with 2 decimals gives "3.00" and 1.005 gives
            // "1.01" under HALF_UP.
            pattern += "0"
        }
    }
    return formatWithPattern(value, pattern, roundingMode)
}

fun formatFixed(
    value: Double?,
    decimals: Int = 4,
    roundingMode: RoundingMode = RoundingMode.DOWN
): String {
    if (value == null) return "--"
    var pattern = "0"
    if (decimals > 0) {
        pattern = "$pattern."
        repeat(decimals) {
            pattern += "#"
        }
    }
    return formatWithPattern(value, pattern, roundingMode)
}

fun countDecimals(value: Double?): Int {
    if (value == null) return 0
    // NaN and infinities have no BigDecimal form and would make BigDecimal.valueOf throw.
    if (value.isNaN() || value.isInfinite()) return 0
    // Uses the shortest decimal form, so a value printed in exponent form such as 1.0E-5
    // yields its real decimal count, here 5.
    return BigDecimal.valueOf(value).stripTrailingZeros().scale().coerceAtLeast(0)
}

fun formatScaled(value: Double?, digits: Int, roundingMode: Int = BigDecimal.ROUND_HALF_UP): String {
    if (value == null) return "--"
    if (!value.isNaN() && !value.isInfinite()) {
        // toPlainString avoids exponent output: 1.0E-7 with 8 digits gives "0.00000010".
        return BigDecimal(value.toString()).setScale(digits, roundingMode).toPlainString()
    }
    // NaN and infinities print as "NaN", "Infinity" or "-Infinity".
    return value.toString()
}

fun formatInteger(value: Double?): String {
    // Same as formatGroupedOptional's defaults, so up to 4 decimals are still kept.
    return formatGroupedOptional(value)
}

fun isEmptyOrZero(value: Double?): Boolean {
    if (value == null) return true
    // Only an exact zero counts, and a tiny value such as 1e-12 is treated as non-zero.
    return value == 0.0
}
