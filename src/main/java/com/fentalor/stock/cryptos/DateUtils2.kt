/*
 * Turns date strings, epoch-millisecond timestamps and packed numeric date values into display
 * text whose output patterns mostly come from string resources, including relative labels such as
 * "just now" or "x minutes ago". Each public entry point branches on the API level: on Android O
 * and above it parses and formats with java.time, below it with SimpleDateFormat and Calendar. On
 * the java.time side, string input goes through generateLocalDateTime, which falls back to a
 * date-only parse at midnight. Most failures come back as an empty string or the unchanged input
 * rather than an exception; getDateWeekName is the exception and declares ParseException.
 */
package com.fentalor.stock.cryptos

import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseApplication
import com.yx.basic.utils.LocalLanguageManage
import com.yx.basic.utils.log.YXLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils2 {

    /**
     * Log tag shared by the catch blocks below; it reads "DateUtils" even though the object is
     * DateUtils2.
     */
    private const val TAG = "DateUtils"

    /**
     * 默认格式 yyyy-MM-dd HH:mm:ss
     */
    const val FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss"

    /**
     * Read by formatTime12 to split a twelve-digit number into year(4), month(2), day(2), hour(2)
     * and minute(2).
     */
    const val FORMAT_YMD_HM = "yyyyMMddHHmm"

    /**
     * 格式 yyyyMMddHHmmss
     */
    const val FORMAT_YMD_HMS = "yyyyMMddHHmmss"
    /**
     * generateLocalDateTime does not pass this pattern to ofPattern; it builds FORMAT_YMD_HMS
     * followed by exactly three millisecond digits.
     */
    const val FORMAT_YMD_HMS_S = "yyyyMMddHHmmssSSS"

    /**
     * Resolves the format_YYYY_MM_DD resource on every call, so the pattern follows the current
     * resource configuration.
     */
    @JvmStatic
    fun getNowDateString() = ResourceUtils.getString(R.string.format_YYYY_MM_DD).let {
        getNowDateString(it)
    }



    /*
    * @param dateS 需要格式化的字符串，原格式为 FORMAT_DEFAULT
    *  @param newPattern 目标格式的字符串资源
    *
    * */
    @JvmStatic
    fun changeDateFormat(dateS: String?, newPattern: Int) =
        changeDateFormat(dateS, FORMAT_DEFAULT, newPattern)

    /**
    • 跨年：年月日 时分
    • 今年：月日 时分
    · 今天：时分
    · 1小时内：x分钟前
    · 同一分钟：刚刚
     * */
    @JvmStatic
    fun getInformationTime(dateStr: String?) =
        getInformationTime(dateStr, FORMAT_DEFAULT)

    /*
    @param pattern 需要format 的格式 的字符串,如yyyy-MM-dd
    * */
    @JvmStatic
    fun getNowDateString(pattern: String): String {
        var dateString = ""
        // On this path the pattern may only use date fields, because LocalDate has no time of day
        // and formatting an hour or minute field would throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val now = LocalDate.now()
            dateString = now.formatDateString(pattern)
        } else {
            // Uses the app's language setting rather than the device locale, unlike
            // formatDateString(Date) further down.
            val locale = LocalLanguageManage.getLanguageLocale(BaseApplication.get())
            val simpleDateFormat = SimpleDateFormat(pattern, locale)
            val date = Date()
            dateString = simpleDateFormat.format(date)
        }
        return dateString

    }

    /*
    @param dateS 需要format 的日期字符串,如yyyy-MM-dd
    @param oldPattern 原本格式
    @param newPattern 改变后的格式
    * */
    @JvmStatic
    fun changeDateFormat(dateS: String?, oldPattern: String, newPattern: Int): String {
        // A null input returns "" before any resource lookup or parsing.
        if (dateS == null) return ""
        try {
            // newPattern is a string resource id, so the target pattern can vary with the app's
            // resources while oldPattern stays a literal.
            val pattern = ResourceUtils.getString(newPattern)

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // A null result means neither the date-time parse nor the date-only fallback
                // matched oldPattern.
                val generateLocalDateTime = generateLocalDateTime(dateS, oldPattern)
                    ?: return ""

                generateLocalDateTime.formatDateString(pattern)

            } else {

                val locale = LocalLanguageManage.getLanguageLocale(BaseApplication.get())
                // The source text is always parsed with Locale.CHINESE, whatever the app language
                // is; only the output uses the app locale.
                val simpleDateFormat = SimpleDateFormat(oldPattern, Locale.CHINESE)
                val date = (simpleDateFormat.parse(dateS) ?: return "")

                SimpleDateFormat(pattern, locale).format(date)
            }

        } catch (e: Exception) {
            // An invalid resource pattern or, on the pre-O path, a ParseException lands here and
            // the method falls through to "".
            YXLog.e(TAG, "changeDateFormat: $e")
        }
        return ""

    }

    /**
     * ofPattern uses the default locale, so output on the O path follows the device locale, not
     * the app language.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    private fun LocalDateTime.formatDateString(pattern: String): String {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return this.format(formatter)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    private fun LocalDate.formatDateString(pattern: String): String {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return this.format(formatter)
    }

    /**
     * Parses s with the given pattern and returns null instead of throwing. A full date-time parse
     * is tried first, then a date-only parse mapped to midnight. For example, "yyyy-MM-dd" input
     * fails the first step and yields that day at 00:00.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    private fun generateLocalDateTime(s: String?, format: String): LocalDateTime? {
        if (s == null) return null
        var dateTimeFormatter: DateTimeFormatter
        // For a seventeen-digit input, the first fourteen digits fill FORMAT_YMD_HMS and the last
        // three become MILLI_OF_SECOND; for example, a trailing "045" gives 45 ms.
        if (format == FORMAT_YMD_HMS_S) {
            dateTimeFormatter = DateTimeFormatterFactory.newDateTimeFormatterBuilder()
                .appendPattern(FORMAT_YMD_HMS)
                .appendValue(ChronoField.MILLI_OF_SECOND, 3)
                .toFormatter()
        } else {
            dateTimeFormatter = DateTimeFormatter.ofPattern(format)
        }

        val localDateTime = try {
            LocalDateTime.parse(s, dateTimeFormatter)
        } catch (e: Exception) {
            // Reuses the same formatter; any failure in the date-only parse becomes null through
            // generateLocalDate.
            generateLocalDate(s, dateTimeFormatter)?.atStartOfDay()
        }
        return localDateTime
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    private fun generateLocalDate(
        s: String?,
        formatter: DateTimeFormatter
    ): LocalDate? {
        // Every exception, including an invalid input, maps to null, and callers treat null as
        // "unparseable".
        return try {
            LocalDate.parse(s, formatter)
        } catch (e: Exception) {
            null
        }
    }



    /*
    • 跨年：年月日 时分
    • 今年：月日 时分
    · 今天：时分
    · 1小时内：x分钟前
    · 同一分钟：刚刚
    * */
    @JvmStatic
    fun getInformationTime(dateS: String?, oldPattern: String): String {
        // A null input gives ""; otherwise the string is passed unchanged to the helper for the
        // running API level.
        if (dateS == null) return ""
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            informationTimeAboveO(dateS, oldPattern)
        else
            informationTimeBelowO(dateS, oldPattern)
    }


    /*
        时间戳 默认格式
    * */
    @JvmStatic
    fun timeStampToDefault(timeStamp: Long?) =
        timeStampToDateString(timeStamp, R.string.format_default)

    /*
        时间戳 MM-dd
    * */
    fun timeStampToMD(timeStamp: Long?) =
        timeStampToDateString(timeStamp, R.string.format_MM_DD)


    /*
    时间戳
    * */
    @JvmStatic
    fun timeStampToDateString(timeStamp: Long?, @StringRes pattern: Int): String {
        // A null timestamp returns "" before the pattern resource is read.
        if (timeStamp == null) return ""
        val patternS = ResourceUtils.getString(pattern)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Renders the instant at a fixed +08:00 offset regardless of the device zone; the
            // pre-O path uses SimpleDateFormat's default time zone instead.
            val zone = Instant.ofEpochMilli(timeStamp)
                .atZone(ZoneId.of("+8"))
                .toLocalDateTime()
            zone.formatDateString(patternS)
        } else {
            val date = Date(timeStamp)
            date.formatDateString(patternS)
        }
    }



    @JvmStatic
     private fun Date?.formatDateString(pattern: String): String {
        // Null-tolerant receiver: a null Date produces "".
        if (this == null) return ""
        // Uses the device default locale and zone, not LocalLanguageManage.
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return simpleDateFormat.format(this)
    }

    /**
     * @param value yyyyMMddHHmm 格式的数字
     * @param format 日期时间格式
     */
    @JvmStatic
    fun formatTime12(value: Long?, @StringRes format: Int): String {
        // The decimal string must have exactly twelve digits in yyyyMMddHHmm order; any other
        // length fails to parse and changeDateFormat returns "".
        if (value == null) return ""
        val stringValue = value.toString()
        return changeDateFormat(stringValue, FORMAT_YMD_HM, format)
    }

    @JvmStatic
    fun formatTime17(value: Long?, @StringRes format: Int): String {
        // Expects seventeen digits, the last three being milliseconds, which routes parsing
        // through the special formatter in generateLocalDateTime.
        if (value == null) return ""
        val stringValue = value.toString()
        return changeDateFormat(stringValue, FORMAT_YMD_HMS_S, format)
    }


    /**
     * Parses with Locale.CHINESE and prints the abbreviated weekday ("EEE") in the app locale; a
     * parse failure propagates as ParseException.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun getDateWeekName(dateS: String?, format: String): String {
        if (dateS == null) return ""
        val locale = LocalLanguageManage.getLanguageLocale(BaseApplication.get())
        val simpleDateFormat = SimpleDateFormat(format, Locale.CHINESE)
        val parse = (simpleDateFormat.parse(dateS) ?: return "")
        val simpleDateFormat1 = SimpleDateFormat("EEE", locale)
        return simpleDateFormat1.format(parse)
    }

    @JvmStatic
    fun getInformationTime(timeStamp: Long?): String {
        if (timeStamp == null) return ""
        val toString = timeStamp.toString()
        // Only thirteen-digit values, i.e. millisecond epochs, are accepted; a ten-digit seconds
        // value logs and returns "".
        if (toString.length != 13) {
            Log.e(TAG, "getInformationTime: 传入时间戳格式错误")
            return ""
        }

        // Round-trips through FORMAT_DEFAULT text, formatted in the device's default zone, so both
        // API branches of getInformationTime(String, String) handle timestamps too.
        val pattern = "yyyy-MM-dd HH:mm:ss"
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINESE)
        val s = simpleDateFormat.format(Date(timeStamp))
        return getInformationTime(s, pattern)
    }

    /**
     * The order of the checks decides the label. An earlier year gives year-month-day hour:minute;
     * an earlier day of the year gives month-day hour:minute. The same day with a positive hour
     * difference gives hour:minute. After that only the minute fields are compared: with now at
     * 10:05, an item at 10:02 gives "3 minutes ago", 10:04 the one-minute text, and 10:05 "just
     * now". An item later than now falls to the else branch and returns the input.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun informationTimeAboveO(dateS: String, pattern: String): String {
        try {

            val localDateTime = DateUtils2.generateLocalDateTime(dateS, pattern)
            val now = LocalDateTime.now()

            // Unparseable input is shown as-is rather than blank.
            if (localDateTime == null) return dateS

            return if (now.year > localDateTime.year) {
                localDateTime.format(DateTimeFormatter.ofPattern(ResourceUtils.getString(R.string.format_YYYY_MM_DD_HH_MM)))
            } else if (now.dayOfYear > localDateTime.dayOfYear) {
                localDateTime.format(DateTimeFormatter.ofPattern(ResourceUtils.getString(R.string.format_MM_DD_HH_MM)))
            } else if (now.dayOfYear == localDateTime.dayOfYear && now.hour - localDateTime.hour > 0) {
                localDateTime.format(DateTimeFormatter.ofPattern(ResourceUtils.getString(R.string.format_HH_MM)))
            } else if (now.minute - localDateTime.minute in 2 until 60) {
                ResourceUtils.getFormattedString(R.string.date_minute_ago,(now.minute - localDateTime.minute))
            } else if (now.minute - localDateTime.minute == 1) {
                ResourceUtils.getString(R.string.date_one_minute)
            } else if (now.minute == localDateTime.minute) {
                ResourceUtils.getString(R.string.date_just_now)
            } else {
                dateS
            }
        } catch (e: Exception) {
            // Errors such as an invalid pattern resource are logged at debug level, and the
            // original string is returned below.
            com.yx.basic.utils.log.YXLog.d(TAG, "changeDateFormatAboveO: ")
        }
        return dateS
    }

    /**
     * Uses the same check ladder as informationTimeAboveO, built from Calendar fields in the
     * default zone; the input is parsed with Locale.CHINESE and absolute formats use the app
     * locale.
     */
    private fun informationTimeBelowO(dateS: String, pattern: String): String {
        try {
            val locale = LocalLanguageManage.getLanguageLocale(BaseApplication.get())
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINESE)
            // A null parse result returns the input; a thrown ParseException is caught below and
            // also returns the input.
            val date = (simpleDateFormat.parse(dateS) ?: return dateS)

            val calendarOfDate = Calendar.getInstance()
            calendarOfDate.time = date
            val ofDateYear = calendarOfDate.get(Calendar.YEAR)
            val ofDateDay = calendarOfDate.get(Calendar.DAY_OF_YEAR)
            val ofDateHour = calendarOfDate.get(Calendar.HOUR_OF_DAY)
            val ofDateMinute = calendarOfDate.get(Calendar.MINUTE)

            val calendarOfNow = Calendar.getInstance()
            calendarOfNow.time = Date()
            val year = calendarOfNow.get(Calendar.YEAR)
            val day = calendarOfNow.get(Calendar.DAY_OF_YEAR)
            val hour = calendarOfNow.get(Calendar.HOUR_OF_DAY)
            val minute = calendarOfNow.get(Calendar.MINUTE)

            return if (year > ofDateYear) {
                SimpleDateFormat(ResourceUtils.getString(R.string.format_YYYY_MM_DD_HH_MM),locale).format(date)
            } else if (day > ofDateDay) {
                SimpleDateFormat(ResourceUtils.getString(R.string.format_MM_DD_HH_MM),locale).format(date)
            } else if (day == ofDateDay && hour - ofDateHour > 0) {
                SimpleDateFormat(ResourceUtils.getString(R.string.format_HH_MM),locale).format(date)
            } else if (minute - ofDateMinute in 2 until 60) {
                ResourceUtils.getFormattedString(R.string.date_minute_ago,(minute - ofDateMinute))
            } else if (minute - ofDateMinute == 1) {
                ResourceUtils.getString(R.string.date_one_minute)
            } else if (minute == ofDateMinute) {
                ResourceUtils.getString(R.string.date_just_now)
            } else {
                dateS
            }

        } catch (e: Exception) {
            YXLog.d(TAG, "changeDateFormatBelowO: $e")
        }
        return dateS
    }

}
