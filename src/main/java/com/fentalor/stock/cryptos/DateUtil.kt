/*
 * Converts epoch millis, Date and java.time values to and from display strings, with a java.time
 * path on API 26+ and a SimpleDateFormat path below it. Formatting from epoch millis on API 26+
 * uses a fixed +8 offset. changeDateFormat is the hub: it parses with one pattern and formats with
 * another, swapping the date portion of the target pattern for a localized resource pattern when
 * that portion matches one of the unified year-month-day or month-day patterns. The relative-day
 * helpers compare the yyyyMMdd prefixes of two strings, return a localized today, yesterday or
 * tomorrow label, and otherwise fall back to changeDateFormat. No state is shared between calls,
 * and every formatter is built per call.
 */
package com.fentalor.stock.cryptos

import android.os.Build
import androidx.annotation.RequiresApi
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseApplication
import com.yx.basic.utils.Check
import com.yx.basic.utils.LocalLanguageManage
import com.yx.basic.utils.log.YXLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale

object DateUtil {
    const val FORMAT_YMD = "yyyyMMdd"
    const val FORMAT_Y_M_D = "yyyy-MM-dd"
    const val FORMAT_YMD_HM = "yyyyMMddHHmm"
    const val FORMAT_YMD_HMS = "yyyyMMddHHmmss"
    /**
     * When generateLocalDateTime gets this pattern, it builds the formatter from FORMAT_YMD_HMS
     * plus a fixed-width three-digit milli field instead of passing the pattern to ofPattern.
     */
    const val FORMAT_YMD_HMS_S = "yyyyMMddHHmmssSSS"
    const val FORMAT_HH = "HH"
    const val FORMAT_HH_MM_SS = "HH:mm:ss"
    const val FORMAT_HH_MM = "HH:mm"
    private const val FORMAT_YMD_US = "MMM dd, yyyy"
    const val FORMAT_MD_US = "MMM dd"
    const val FORMAT_YMD_HM_US = "MMM dd, yyyy HH:mm"
    const val FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss"
    /**
     * Searched in list order and the first entry found anywhere in the target wins, not the
     * earliest position. So for the target "yyyyMMddHHmm" the entry "yyyyMMdd" matches at index 0
     * with length 8.
     */
    private val UNIFIED_YMD_ARRAY =
        listOf("yyyyMMdd", "yyyy-MM-dd", "dd/MM/yyyy", "MMM dd, yyyy", "MMM dd,yyyy", "MM月dd日,yyyy年", "dd MMM,yyyy", "yyyy年MM月dd日")

    /**
     * Consulted only when no year-month-day entry matched. A target "MMM dd, yyyy" therefore
     * resolves through the year list first, even though "MMM dd" is also a substring of it.
     */
    private val UNIFIED_MD_ARRAY =
        listOf("MM-dd", "MMM dd", "MM月dd日", "dd MMM")

    /**
     * Formats time in +8 with pattern and reads the digits back as a number. With FORMAT_YMD_HMS_S
     * this gives a 17-digit value, which fits in a Long. A pattern containing separators such as
     * "HH:mm" is not numeric, so the input millis are returned unchanged.
     */
    fun getTimeLongFromStamp(time: Long, pattern: String): Long {
        val formatDate = formatDateStringCn(time, pattern)
        return if (formatDate.isEmpty()) time else formatDate.toLongOrNull() ?: time
    }

    @JvmStatic
    fun getTimeLongFromStamp(): Long {
        return getTimeLongFromStamp(System.currentTimeMillis(), FORMAT_YMD_HMS_S)
    }

    @JvmStatic
    fun generateDate(date: String?, pattern: String): Date? = date?.let {
        var resultDate: Date? = null
        try {
            val formatter = SimpleDateFormat(pattern, Locale.getDefault())
            resultDate = formatter.parse(it)
        } catch (e: Exception) {
        }
        resultDate
    }

    @JvmStatic
    fun generateDate(year: Int, month: Int, day: Int): Date {
        return com.yx.basic.utils.DateUtil.generateDate(year, month, day)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    private fun generateLocalDate(date: String?, formatter: DateTimeFormatter): LocalDate? {
        try {
            return LocalDate.parse(date, formatter)
        } catch (e: Exception) {
        }
        return null
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun generateLocalDate(date: String?, pattern: String): LocalDate? {
        var resultDate: LocalDate? = null
        try {
            // ofPattern throws on an invalid pattern. The catch makes that case also return null.
            val formatter = DateTimeFormatter.ofPattern(pattern)
            resultDate = generateLocalDate(date, formatter)
        } catch (e: Exception) {
        }
        return resultDate
    }

    /**
     * 根据format生成LocalDateTime  (如果解析失败，会尝试解析成LocalDate,然后取当天00:00:00）
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun generateLocalDateTime(date: String?, pattern: String): LocalDateTime? {
        // The null check comes before the formatter is built, so a null date never reaches pattern
        // validation. An invalid pattern still throws from ofPattern, and this method does not
        // catch that exception.
        if (date == null) {
            return null
        }
        val formatter = if (pattern == FORMAT_YMD_HMS_S) {
            DateTimeFormatterBuilder().appendPattern(FORMAT_YMD_HMS)
                .appendValue(ChronoField.MILLI_OF_SECOND, 3).toFormatter()
        } else {
            DateTimeFormatter.ofPattern(pattern)
        }
        // Text without time fields, such as an 8-digit value under "yyyyMMdd", makes
        // LocalDateTime.parse fail. It is then reparsed with the same formatter as a LocalDate and
        // placed at midnight, and null is returned if that parse also fails.
        val resultDate: LocalDateTime? = try {
            LocalDateTime.parse(date, formatter)
        } catch (e: Exception) {
            generateLocalDate(date, formatter)?.atStartOfDay()
        }
        return resultDate
    }

    /**
     * Both branches return the input time unchanged when parsing or formatting fails, so callers
     * always receive a non-null string.
     */
    @JvmStatic
    fun changeDateFormat(time: String, oldPattern: String, newPattern: String): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) changeDateFormatAboveO(
            time,
            oldPattern,
            newPattern
        )
        else changeDateFormatBelowO(time, oldPattern, newPattern)

    @RequiresApi(Build.VERSION_CODES.O)
    private fun changeDateFormatAboveO(time: String, currentFormat: String, expectedFormat: String): String {
        try {
            // If parsing fails, the input is returned as-is.
            val localDateTime =
                generateLocalDateTime(time, currentFormat) ?: return time

            // Everything up to and including the first unified match in the target is replaced by
            // the localized pattern, and the remainder is kept. For example, "yyyy-MM-dd HH:mm"
            // matches "yyyy-MM-dd" at index 0 with length 10, giving the resource pattern followed
            // by " HH:mm". Any text before the match is dropped.
            var resultFormat = expectedFormat
            val yearMonthDayIndex = indexOfYearMonthDay(expectedFormat)
            val yearMonthIndex = indexOfYearMonth(expectedFormat)
            if (yearMonthDayIndex.first != -1) {
                resultFormat = ResourceUtils.getString(R.string.format_YYYY_MM_DD) +
                        expectedFormat.substring(yearMonthDayIndex.first + yearMonthDayIndex.second)

            } else if (yearMonthIndex.first != -1) {
                resultFormat =
                    ResourceUtils.getString(R.string.format_MM_DD) + expectedFormat.substring(yearMonthIndex.first + yearMonthIndex.second)
            }

            // ofPattern uses the default format locale. An invalid resource pattern throws here,
            // and the catch below then returns the original time.
            val resultString = localDateTime.format(
                DateTimeFormatter.ofPattern(resultFormat)
            )
            return resultString

        } catch (e: Exception) {
        }
        return time
    }

    private fun changeDateFormatBelowO(time: String, currentFormat: String, expectedFormat: String): String {
        try {
            // This app-language locale is used only in the final branch, where the target contains
            // no unified pattern.
            val locale = LocalLanguageManage.getLanguageLocale(BaseApplication.get())
            val sdf = SimpleDateFormat(currentFormat, Locale.getDefault())
            // The parse uses the default locale and lenient parsing, as in generateDate.
            val date = sdf.parse(time) ?: return time

            val yearMonthDayIndex = indexOfYearMonthDay(expectedFormat)
            val yearMonthIndex = indexOfYearMonth(expectedFormat)
            // The unified date/month-day patterns format with the default locale, everything else with the app language.
            return if (yearMonthDayIndex.first != -1) {
                val resultFormat = ResourceUtils.getString(R.string.format_YYYY_MM_DD) +
                        expectedFormat.substring(yearMonthDayIndex.first + yearMonthDayIndex.second)
                SimpleDateFormat(resultFormat, Locale.getDefault()).format(date)
            } else if (yearMonthIndex.first != -1) {
                val resultFormat =
                    ResourceUtils.getString(R.string.format_MM_DD) + expectedFormat.substring(yearMonthIndex.first + yearMonthIndex.second)
                SimpleDateFormat(resultFormat, Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat(expectedFormat, locale).format(date)
            }
        } catch (e: Exception) {
        }
        return time
    }

    /** @return start index and length of the first pattern of [list] found in [format], or (-1, 0) */
    private fun indexOfDatePatterns(list: List<String>, format: String): Pair<Int, Int> {
        // An empty format reports no match, and both callers then keep the target pattern
        // unchanged.
        if (Check.isEmpty(format)) return Pair(-1, 0)
        for (index in list.indices) {
            // indexOf returns the first occurrence of this entry only. Later occurrences are never
            // considered.
            val locationIndex = format.indexOf(list[index])
            if (locationIndex != -1) {
                return Pair(locationIndex, list[index].length)
            }
        }
        return Pair(-1, 0)
    }

    private fun indexOfYearMonthDay(format: String) = indexOfDatePatterns(UNIFIED_YMD_ARRAY, format)

    private fun indexOfYearMonth(format: String) = indexOfDatePatterns(UNIFIED_MD_ARRAY, format)

    /**
     * Formats the epoch millis in UTC+8, then runs the result through [changeDateFormat].
     */
    @JvmStatic
    fun formatDateString(l: Long?, pattern: String): String {
        if (null == l) {
            return ""
        }
        // On API 26+ the millis are shifted to the fixed +8 offset. The pre-O branch formats the
        // Date with SimpleDateFormat, which uses the device default time zone.
        var parseDateString: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val date =
                Instant.ofEpochMilli(l).atZone(ZoneId.of("+8")).toLocalDateTime() // format time
            formatDateString(date, pattern)
        } else formatDateString(Date(l), pattern)
        // The formatted text is parsed back and reformatted with the same pattern, which only
        // changes output when the pattern contains a unified date pattern. For example,
        // "yyyy-MM-dd HH:mm" comes out with its date part in the localized format_YYYY_MM_DD form.
        return changeDateFormat(parseDateString, pattern, pattern)
    }

    /**
     * android O  (sdk 26)
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun formatDateString(date: LocalDateTime, pattern: String): String {
        // The formatter takes the default format locale, so text fields such as MMM follow the
        // device language.
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return formatter.format(date)
    }

    /**
     * Left-pads the decimal form of i with flag until it reaches width i1. For example, i=5 and
     * i1=2 give "05", while i=123 stays "123". Zero returns i1 copies of flag. A negative i or a
     * non-positive width returns the plain number.
     */
    private fun supplementFlag(i: Long, flag: String, i1: Int): String {
        if (i < 0 || i1 <= 0) {
            return i.toString()
        }
        if (i == 0.toLong()) {
            val stringBuilder = StringBuilder()
            for (j in 0 until i1) {
                stringBuilder.append(flag)
            }
            return stringBuilder.toString()
        }
        val string = i.toString()
        val i2 = string.length - i1
        if (i2 >= 0) {
            return string
        }
        val i3 = -i2
        val stringBuilder = StringBuilder()
        for (j in 0 until i3) {
            stringBuilder.append(flag)
        }
        stringBuilder.append(string)
        return stringBuilder.toString()
    }

    private fun supplementTwoFlag(i: Long, str: String): String {
        return supplementFlag(i, str, 2)
    }

    private fun supplementTwoWithZero(i: Long): String {
        return supplementTwoFlag(i, "0")
    }

    @JvmStatic
    fun formatQuoteTimeToYYYYMMDD(timeL: Long?): String {
        // A null time gives an empty string, and any non-null value is passed with the resource
        // pattern id.
        return if (timeL != null) {
            DateUtils2.formatTime17(timeL, R.string.format_YYYY_MM_DD)
        } else ""
    }

    @JvmStatic
    fun formatQuoteTimeToYYYYMMDDHHmm(timeL: Long?): String {
        return if (timeL != null) {
            DateUtils2.formatTime17(timeL, R.string.format_YYYY_MM_DD_HH_MM)
        } else ""
    }

    @JvmStatic
    fun formatQuoteTimeToYYYYMMDDWeek(timeL: Long?): String {
        return if (timeL != null) {
            DateUtils2.formatTime17(timeL, R.string.format_YYYY_MM_DD_EEE)
        } else ""
    }

    @JvmStatic
    fun formatDateStringCn(l: Long?, pattern: String): String {
        if (null == l) {
            return ""
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val date =
                Instant.ofEpochMilli(l).atZone(ZoneId.of("+8")).toLocalDateTime() // format time
            formatDateString(date, pattern)
        } else formatDateString(Date(l), pattern)
    }

    @JvmStatic
    fun formatDateToStr(date: Date?, pattern: String): String {
        return formatDateString(date, pattern)
    }

    @JvmStatic
    fun formatDateStringYmd(time: String): String {
        return DateUtils2.changeDateFormat(time, R.string.format_YYYY_MM_DD)
    }

    @JvmStatic
    fun formatDateString(date: Date?, pattern: String): String {
        // A null date gives "". The formatter is built per call with the default locale and time
        // zone.
        return date?.run {
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            sdf.format(this)
        } ?: ""
    }

    /**
     * Returns today/yesterday/tomorrow relative to [indexTime], otherwise [timeStamp]
     * formatted with [pattern2] in the same year or [pattern] in another year.
     */
    @JvmStatic
    fun getDateByStr2(
        timeStamp: String,
        indexTime: String,
        pattern: String,
        pattern2: String
    ): String {
        // newStr starts as the input so that any exception, such as substring on a string shorter
        // than 8 characters, is logged and timeStamp is returned.
        var newStr = timeStamp
        try {
            val subDate1 = timeStamp.substring(0, 8)
            val date1 = generateDate(subDate1, FORMAT_YMD)
            val subDate2 = indexTime.substring(0, 8)
            val date2 = generateDate(subDate2, FORMAT_YMD)

            // Either prefix failing to parse as yyyyMMdd returns the raw timeStamp.
            newStr = if (date1 == null || date2 == null) timeStamp else run {
                // Whole-day difference of the two yyyyMMdd dates at local midnight, rounded to the
                // nearest day so a 23- or 25-hour daylight-saving day still counts as one day.
                val days = Math.round((date2.time - date1.time) / (24 * 60 * 60 * 1000.0))
                when {
                    days == 0L -> BaseApplication.get().getString(com.yx.basic.R.string.basic_today)
                    days == 1L -> BaseApplication.get().getString(com.yx.basic.R.string.basic_yesterday)
                    days == -1L -> BaseApplication.get().getString(com.yx.basic.R.string.basic_tomorrow)
                    // Date.year is the deprecated year-minus-1900 accessor. Equality between the
                    // two values still means the same calendar year in the default zone.
                    date1.year == date2.year -> {
                        var format = FORMAT_YMD_HMS
                        // Input of up to 8 characters is parsed as yyyyMMdd, and longer input as
                        // yyyyMMddHHmmss.
                        if (timeStamp.length <= 8) {
                            format = FORMAT_YMD
                        }
                        changeDateFormat(timeStamp, format, pattern2)
                    }
                    else -> {
                        var format = FORMAT_YMD_HMS
                        if (timeStamp.length <= 8) {
                            format = FORMAT_YMD
                        }
                        changeDateFormat(timeStamp, format, pattern)
                    }
                }
            }
        } catch (e: Exception) {
            YXLog.e(javaClass.simpleName, e)
        }
        return newStr
    }

    /**
     * Returns today/yesterday/tomorrow relative to [indexTime], otherwise [timeStamp]
     * formatted with [pattern2] in the same year or [pattern] in another year.
     */
    @JvmStatic
    fun getDateByStr(
        timeStamp: String,
        indexTime: String,
        pattern: String,
        pattern2: String
    ): String {
        var newStr = timeStamp
        try {
            val subDate1 = timeStamp.substring(0, 8)
            val date1 = generateDate(subDate1, FORMAT_YMD)
            val subDate2 = indexTime.substring(0, 8)
            val date2 = generateDate(subDate2, FORMAT_YMD)

            newStr = if (date1 == null || date2 == null) timeStamp else run {
                // days is indexTime minus timeStamp. If indexTime is one day after timeStamp, days
                // is 1 and the yesterday label is returned. If it is one day before, days is -1
                // and the label is tomorrow.
                val days = Math.round((date2.time - date1.time) / (24 * 60 * 60 * 1000.0))
                when {
                    days == 0L -> BaseApplication.get().getString(com.yx.basic.R.string.basic_today)
                    days == 1L -> BaseApplication.get().getString(com.yx.basic.R.string.basic_yesterday)
                    days == -1L -> BaseApplication.get().getString(com.yx.basic.R.string.basic_tomorrow)
                    // Bare dates here are parsed as yyyyMMdd, longer input as yyyyMMddHHmmss.
                    date1.year == date2.year -> changeDateFormat(
                        timeStamp,
                        if (timeStamp.length <= 8) FORMAT_YMD else FORMAT_YMD_HMS,
                        pattern2
                    )
                    else -> changeDateFormat(
                        timeStamp,
                        if (timeStamp.length <= 8) FORMAT_YMD else FORMAT_YMD_HMS,
                        pattern
                    )
                }
            }
        } catch (e: Exception) {
            YXLog.e(javaClass.simpleName, e)
        }
        return newStr
    }

    /**
     * Like [getDateByStr], but today/yesterday/tomorrow are followed by [timeStamp] formatted with [pattern3].
     */
    @JvmStatic
    fun getDateByStr(
        timeStamp: String,
        indexTime: String,
        pattern: String,
        pattern2: String,
        pattern3: String
    ): String {
        var newStr = timeStamp
        try {
            val subDate1 = timeStamp.substring(0, 8)
            val date1 = generateDate(subDate1, FORMAT_YMD)
            val subDate2 = indexTime.substring(0, 8)
            val date2 = generateDate(subDate2, FORMAT_YMD)

            newStr = if (date1 == null || date2 == null) timeStamp else run {
                val days = Math.round((date2.time - date1.time) / (24 * 60 * 60 * 1000.0))
                when {
                    // The label and the formatted time are joined by one space. pattern3 also goes
                    // through changeDateFormat, so a unified date pattern inside it is localized.
                    // An 8-character timeStamp has zero time fields, so a pattern3 such as "HH:mm"
                    // shows midnight.
                    days == 0L -> "${BaseApplication.get().getString(com.yx.basic.R.string.basic_today)} ${
                        changeDateFormat(
                            timeStamp,
                            if (timeStamp.length <= 8) FORMAT_YMD else FORMAT_YMD_HMS,
                            pattern3
                        )
                    }"
                    days == 1L -> "${BaseApplication.get().getString(com.yx.basic.R.string.basic_yesterday)} ${
                        changeDateFormat(
                            timeStamp,
                            if (timeStamp.length <= 8) FORMAT_YMD else FORMAT_YMD_HMS,
                            pattern3
                        )
                    }"
                    days == -1L -> "${BaseApplication.get().getString(com.yx.basic.R.string.basic_tomorrow)} ${
                        changeDateFormat(
                            timeStamp,
                            if (timeStamp.length <= 8) FORMAT_YMD else FORMAT_YMD_HMS,
                            pattern3
                        )
                    }"
                    // Outside the three-day window this behaves like the four-argument
                    // getDateByStr.
                    date1.year == date2.year -> {
                        val format = if (timeStamp.length <= 8) {
                            FORMAT_YMD
                        } else {
                            FORMAT_YMD_HMS
                        }
                        changeDateFormat(timeStamp, format, pattern2)
                    }
                    else -> {
                        val format = if (timeStamp.length <= 8) {
                            FORMAT_YMD
                        } else {
                            FORMAT_YMD_HMS
                        }
                        changeDateFormat(timeStamp, format, pattern)
                    }
                }
            }
        } catch (e: Exception) {
            YXLog.e(javaClass.simpleName, e)
        }
        return newStr
    }

    @Throws(ParseException::class)
    fun daysBetween(sDate: Date, eDate: Date): Long {
        // Formatting to yyyyMMdd and parsing back drops the time of day in the default zone, so
        // both values sit at local midnight. Rounding the millisecond difference to whole days
        // absorbs 23- and 25-hour daylight-saving days. The result is positive when eDate is after
        // sDate.
        var date = SimpleDateFormat("yyyyMMdd").parse(SimpleDateFormat("yyyyMMdd").format(sDate))
        val parse =
            SimpleDateFormat("yyyyMMdd").parse(SimpleDateFormat("yyyyMMdd").format(eDate))
        return Math.round((parse.time - date.time) / (3600 * 1000 * 24.0))
    }

    @JvmStatic
    fun getTimeNowString(pattern: String): String {
        // Both branches use the device default time zone, unlike the fixed +8 offset in
        // formatDateString and formatDateStringCn.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            val now = LocalDateTime.now()
            formatter.format(now)
        } else {
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            val date = Date()
            format.format(date)
        }
    }

    @JvmStatic
    fun getStrTimeFormat(l: Long?, pattern: String): String {
        // Same behaviour as formatDateString(Long?, String), including the +8 offset and the
        // changeDateFormat pass.
        return formatDateString(l, pattern)
    }

    @JvmStatic
    fun getNewsPublishTime(l: Long): String {
        // 10 digits means seconds, convert to millis
        val time = if (l.toString().length == 10) l * 1000 else l
        return DateUtils2.getInformationTime(time)
    }

    fun formatVideoDuration(duration: Long): String {
        // The duration is treated as whole seconds. Hours are unpadded, while minutes and seconds
        // are zero-padded to two digits.
        val resultStr = StringBuilder()
        val dt = duration / 3600
        // With hours, 3725 gives dt=1, smt=125 and fq=2, so the result is "1:02:05". 3605 leaves
        // fq=0, so the result is "1:00:05".
        if (dt > 0) {
            resultStr.append("$dt:")
            val smt = duration - dt * 3600
            val fq = smt / 60
            if (fq > 0) {
                resultStr.append("${supplementTwoWithZero(fq)}:${supplementTwoWithZero(smt - 60 * fq)}")
            } else {
                resultStr.append("00:${supplementTwoWithZero(smt)}")
            }
        } else {
            // Without hours, 125 gives "02:05", and 45 has fq=0, so it gives "00:45".
            val fq = duration / 60
            if (fq > 0) {
                resultStr.append("${supplementTwoWithZero(fq)}:${supplementTwoWithZero(duration - 60 * fq)}")
            } else {
                resultStr.append("00:${supplementTwoWithZero(duration)}")
            }
        }
        return resultStr.toString()
    }

    @JvmStatic
    fun isSameDay(s1: Long, s2: Long): Boolean {
        return com.yx.basic.utils.DateUtil.isSameDay(s1, s2)
    }
}
