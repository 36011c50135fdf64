/*
 * Converts trade-time numbers and epoch timestamps into display strings, and classifies times
 * relative to the device clock. The trade-time numbers are 17-digit yyyyMMddHHmmssSSS values or
 * 12-digit yyyyMMddHHmm values. Fixed-width digit inputs are cut apart with StringBuilder
 * insertions and substrings. Epoch inputs, in seconds or milliseconds, go through SimpleDateFormat
 * in the default locale and time zone. Many paths send their pattern through generateFinalPattern,
 * which swaps in day-month and 12-hour patterns when Global.getAppLangType() returns 3;
 * changeDateFormat is the shared parse-then-format step. Weekday names, today/yesterday and unit
 * words come from string resources fetched through getContext.
 */
package com.yx.basic.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.utils.log.YXLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Log tag passed to YXLog.e by the methods that log a parse failure and then fall back to a
     * default result.
     */
    static final String TAG = "DateUtil";

    /**
     * SimpleDateFormat patterns used by callers and by generateFinalPattern's switch.
     * DEFAULT_FORMAT holds the same text as FORMAT_YYYY_MM_DD_HH_MM_SS, so the switch remaps both.
     * Constants missing from the switch, such as FORMAT_YMD or FORMAT_YMD_HMSS, stay digit-only in
     * every language type.
     */
    public static final String FORMAT_YYYYMMDD = "yyyy.MM.dd";
    public static final String FORMAT_YYYY_MM = "yyyy-MM";
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String FORMAT_MM_DD = "MM-dd";
    public static final String FORMAT_MD_SECOND = "MM/dd";
    public static final String FORMAT_HH_MM = "HH:mm";
    public static final String FORMAT_YMD = "yyyyMMdd";
    public static final String FORMAT_YMD_SECOND = "yyyy/MM/dd";
    public static final String FORMAT_HM = "HHmm";
    public static final String FORMAT_HMS = "HHmmss";
    public static final String FORMAT_HH_MM_SS = "HH:mm:ss";
    public static final String FORMAT_YMD_HM = "yyyyMMddHHmm";
    public static final String FORMAT_YMD_HMS = "yyyyMMddHHmmss";
    public static final String FORMAT_HMSS = "HHmmssSSS";
    public static final String FORMAT_YMD_HMSS = "yyyyMMddHHmmssSSS";
    public static final String FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_MM_DD_HH_MM_SS = "MM-dd HH:mm:ss";
    public static final String FORMAT_SECOND_HH_MM = "yyyy/MM/dd HH:mm";
    public static final String FORMAT_MM_DD_HH_MM = "MM-dd HH:mm";
    public static final String FORMAT_YYYYMMDD_HH_MM_SS = "yyyy.MM.dd HH:mm";
    public static final String FORMAT_YYYYMMDD_HH_MM = "yyyy.MM.dd HH:mm";
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_SECOND_FORMAT = "yyyy/MM/dd HH:mm:ss";


    /**
     * 将成交时间[yyyyMMddHHmmssSSS] 截取成 [HH:mm]
     *
     * @param quoteTime 17位成交时间
     */
    public static String formatQuoteTimeToHHmm(long quoteTime) {
        StringBuilder time = new StringBuilder(String.valueOf(quoteTime));
        // A value whose decimal form is not exactly 17 characters, including zero or a negative
        // number, gives an empty string rather than a partial slice.
        if (time.length() != 17) {
            return "";
        }
        // Inserting at the higher index first keeps the lower index valid. yyyyMMdd093045123
        // becomes yyyyMMdd0930:45123, then yyyyMMdd09:30:45123, and substring(8, 13) yields 09:30.
        return time.insert(12, ":").insert(10, ":").substring(8, 13);
    }

    /**
     * 将成交时间[yyyyMMddHHmmssSSS] 截取成 [HH:mm:ss]
     *
     * @param quoteTime 17位成交时间
     */
    public static String formatQuoteTimeToHHmmss(long quoteTime) {
        StringBuilder time = new StringBuilder(String.valueOf(quoteTime));
        if (time.length() != 17) {
            return "";
        }
        // Uses the same insertions as formatQuoteTimeToHHmm; the wider cut substring(8, 16) keeps
        // the seconds, giving 09:30:45 and dropping the milliseconds.
        return time.insert(12, ":").insert(10, ":").substring(8, 16);
    }

    /**
     * 将成交时间[yyyyMMddHHmmssSSS] 转成星期名称
     *
     * @param quoteTime 17位成交时间
     */
    public static String getQuoteTimeWeekName(long quoteTime) {
        Context context = getContext();
        StringBuilder time = new StringBuilder(String.valueOf(quoteTime));
        if (time.length() != 17) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        // The month is converted from the 1-based digits to Calendar's 0-based MONTH. The time of
        // day stays at the current time, which does not affect DAY_OF_WEEK. Out-of-range digits
        // are not rejected, because the default lenient Calendar rolls them into a neighbouring
        // date.
        calendar.set(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(4, 6)) - 1, Integer.parseInt(time.substring(6, 8)));
        String week = "";
        // DAY_OF_WEEK is one of the seven constants below, so after the length check the result is
        // always one of the seven weekday resources.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                week = context.getString(R.string.basic_sunday);
                break;
            case Calendar.MONDAY:
                week = context.getString(R.string.basic_monday);
                break;
            case Calendar.TUESDAY:
                week = context.getString(R.string.basic_tuesday);
                break;
            case Calendar.WEDNESDAY:
                week = context.getString(R.string.basic_wednesday);
                break;
            case Calendar.THURSDAY:
                week = context.getString(R.string.basic_thursday);
                break;
            case Calendar.FRIDAY:
                week = context.getString(R.string.basic_friday);
                break;
            case Calendar.SATURDAY:
                week = context.getString(R.string.basic_saturday);
                break;
        }
        return week;
    }


    /**
     * 将成交时间[yyyyMMddHHmmssSSS] 截取成 [MM-dd]
     *
     * @param quoteTime 17位成交时间
     */
    public static String formatQuoteTimeToMMDD(long quoteTime) {
        StringBuilder time = new StringBuilder(String.valueOf(quoteTime));
        if (time.length() != 17) {
            return "";
        }
        // insert(6) puts a hyphen after the month and substring(4, 9) drops the year, leaving
        // MM-dd. changeDateFormat then parses it and re-formats it through generateFinalPattern,
        // so language type 3 yields dd MMM and non-date digits yield --.
        return DateUtil.changeDateFormat(time.insert(6, "-").substring(4, 9), FORMAT_MM_DD, FORMAT_MM_DD);
    }

    /**
     * 取分时成交时间[yyyyMMddHHmm]中的日[dd]
     *
     * @param date 12位分时成交时间
     */
    public static String formatTimeSharingNodeTimeToDD(long date) {
        String time = String.valueOf(date);
        if (time.length() != 12) {
            return "";
        }
        // Characters 6 and 7 of yyyyMMddHHmm hold the day. Nothing is parsed, so the digits come
        // back exactly as given, leading zero included.
        return time.substring(6, 8);
    }

    /**
     * 取分时成交时间[yyyyMMddHHmm]中的小时[HH]
     *
     * @param date 12位分时成交时间
     */
    public static String formatTimeSharingNodeTimeToHH(long date) {
        String time = String.valueOf(date);
        if (time.length() != 12) {
            return "";
        }
        // Characters 8 and 9 hold the hour, so a value ending in 0930 gives 09.
        return time.substring(8, 10);
    }


    /**
     * 将分时成交时间[yyyyMMddHHmm]转成[MM-dd HH:mm]
     *
     * @param date 12位分时成交时间
     */
    public static String formatTimeSharingNodeTimeToMMDDHHmm(long date) {
        StringBuilder time = new StringBuilder(String.valueOf(date));
        if (time.length() != 12) {
            return "";
        }
        // Four insertions from right to left produce yyyy-MM-dd HH:mm (16 characters), and
        // substring(5, 16) drops the year and its hyphen. There is no changeDateFormat step, so
        // this output is never remapped for language type 3.
        return time.insert(10, ":").insert(8, " ").insert(6, "-").insert(4, "-").substring(5, 16);
    }

    /**
     * 取分时成交时间[yyyyMMddHHmm]中的月[MM]
     *
     * @param date 12位分时成交时间
     */
    public static String formatTimeSharingNodeTimeToMM(Context context, long date) {
        String time = String.valueOf(date);
        if (time.length() != 12) {
            return "";
        }
        // Characters 4 and 5 hold the month, returned with any leading zero, for example 09.
        return time.substring(4, 6);
    }

    /**
     * 取分时成交时间[yyyyMMddHHmm]中的年[yyyy]
     *
     * @param date 12位分时成交时间
     */
    public static String formatTimeSharingNodeTimeToYYYY(long date) {
        String time = String.valueOf(date);
        if (time.length() != 12) {
            return "";
        }
        // The first four characters are the year.
        return time.substring(0, 4);
    }

    /**
     * 将分时成交时间[yyyyMMddHHmm]转成[yyyy/MM/dd]
     *
     * @param date 12位分时成交时间
     */
    public static String formatTimeSharingNodeTimeToYYYYMMDD(long date) {
        StringBuilder time = new StringBuilder(String.valueOf(date));
        if (time.length() != 12) {
            return "";
        }
        // A slash goes in after the month, then after the year, giving yyyy/MM/dd followed by the
        // time digits, which substring(0, 10) cuts off.
        return time.insert(6, "/").insert(4, "/").substring(0, 10);
    }

    /**
     * 转换日期格式
     *
     * @param dataSource   070033
     * @param inputFormat  HHmmss
     * @param outputFormat HH:mm:ss
     * @return 07:00:33，失败时返回 "--"
     */
    public static String changeDateFormat(String dataSource, String inputFormat, String outputFormat) {
        try {
            // Only the output pattern is remapped. inputFormat is used as given, so the source
            // text must match the raw pattern whatever the language type.
            String finalPattern = generateFinalPattern(outputFormat);
            SimpleDateFormat outputSdf = new SimpleDateFormat(finalPattern);
            SimpleDateFormat inputSdf = new SimpleDateFormat(inputFormat);
            // Any exception, whether from an invalid pattern or unparseable text, lands in the
            // catch and gives --. Callers such as getDateByStr therefore cannot tell a bad format
            // from bad data.
            return outputSdf.format(inputSdf.parse(dataSource));
        } catch (Exception e) {
            return "--";
        }
    }

    /**
     * Returns date2 minus date1 in whole days for yyyy-MM-dd strings, positive when date2 is
     * later; two dates two calendar days apart give 2. A parse failure of either string is logged
     * and returns 0, the same value as for equal dates.
     */
    public static long diffDays(String date1, String date2) {
        // A fixed locale is used and generateFinalPattern is skipped, so the input must be plain
        // yyyy-MM-dd in every language type.
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.FORMAT_YYYY_MM_DD, Locale.CHINA);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(date1));
            long time1 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(date2));
            long time2 = cal.getTimeInMillis();
            // Rounded to whole days, so a span containing a 23-hour daylight-saving day still
            // counts that day.
            return Math.round((time2 - time1) / (1000 * 3600 * 24d));
        } catch (ParseException e) {
            YXLog.e(TAG, e);
            return 0;
        }
    }

    /**
     * Formats with the pattern exactly as given, unlike formatDateToStr, which remaps it. A null
     * date gives an empty string, and an invalid pattern falls back to Date.toString().
     */
    public static String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        }

        try {
            SimpleDateFormat formater = new SimpleDateFormat(format);
            return formater.format(date);
        } catch (Exception e) {
            return date.toString();
        }
    }

    /**
     * Turns HHmmss text into HH:mm:ss. A 5-character value is taken as a one-digit hour and
     * left-padded, so 93045 becomes 093045 and then 09:30:45. Text already containing a colon,
     * empty or null text, and any other length come back unchanged.
     */
    public static String formatTimeStrWithColon(String timeStr) {
        if (!TextUtils.isEmpty(timeStr)) {
            if (timeStr.indexOf(":") == -1) {
                if (timeStr.length() == 5) {
                    timeStr = "0" + timeStr;
                }

                if (timeStr.length() == 6) {
                    timeStr = timeStr.substring(0, 2) + ":" + timeStr.substring(2, 4)
                        + ":" + timeStr.substring(4);
                }
            }
        }
        return timeStr;
    }

    public static String formatTimeStrWithColon(int timeStr) {
        // Uses decimal digit arithmetic on HHmmss. For 93045: 93045 % 1000000 / 10000 = 9, 93045 %
        // 10000 / 100 = 30 and 93045 % 100 = 45, giving 09:30:45. Digits above the sixth are
        // discarded by the first modulo, and out-of-range fields such as 75 minutes are printed as
        // they are.
        int hour = timeStr % 1000000 / 10000;
        int min = timeStr % 10000 / 100;
        int sec = timeStr % 100;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, min, sec);
    }

    public static String formatTimeStrWithColon(Integer timeStr) {
        // A null Integer gives an empty string; any other value goes through the int arithmetic
        // above.
        if (timeStr == null) {
            return "";
        }

        return formatTimeStrWithColon(timeStr.intValue());
    }


    /**
     * Inserts hyphens into 8-character yyyyMMdd text, giving yyyy-MM-dd. Text with a hyphen, text
     * of another length, and empty or null text come back unchanged. The characters are not
     * checked to be digits.
     */
    public static String formatDateStrWithHyphen(String dateStr) {
        if (!TextUtils.isEmpty(dateStr)) {
            if (dateStr.indexOf("-") == -1) {
                StringBuilder temp = new StringBuilder("");
                if (dateStr.length() == 8) {
                    dateStr =
                        temp.append(dateStr.substring(0, 4)).append("-").append(dateStr.substring(4, 6)).append("-")
                            .append(dateStr.substring(6, 8)).toString();
                }
            }
        }
        return dateStr;
    }

    public static String formatDateStrWithHyphen(Integer dateNum) {
        if (dateNum == null) {
            return "";
        }

        // Goes through String.valueOf, so a number with other than eight digits comes back as its
        // plain digits.
        return formatDateStrWithHyphen(String.valueOf(dateNum));
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 转成 yyyy-MM-dd，解析失败时原样返回
     */
    public static String formatDateStringYmd(String dateStr) {
        try {
            Date date = new SimpleDateFormat(FORMAT_YYYY_MM_DD_HH_MM_SS).parse(dateStr);
            // The output pattern is remapped, so language type 3 gives dd MMM, yyyy, while the
            // input must still be yyyy-MM-dd HH:mm:ss. Only ParseException is caught and logged,
            // and dateStr is then returned as received.
            dateStr = new SimpleDateFormat(generateFinalPattern(FORMAT_YYYY_MM_DD)).format(date);
        } catch (ParseException e) {
            YXLog.e(TAG, e);
        }
        return dateStr;
    }

    /**
     * Same as formatDate, except the pattern first goes through generateFinalPattern, so
     * FORMAT_YYYY_MM_DD becomes dd MMM, yyyy under language type 3. getDateByTimeStamp uses this
     * for its year formats.
     */
    public static String formatDateToStr(Date date, String format) {
        if (date == null) {
            return "";
        }

        try {
            String finalPattern = generateFinalPattern(format);
            SimpleDateFormat formater = new SimpleDateFormat(finalPattern);
            return formater.format(date);
        } catch (Exception e) {
            return date.toString();
        }

    }

    /**
     * 将成交时间[yyyyMMddHHmmssSSS] 截取成 [yyyy-MM-dd]
     *
     * @param quoteTime 17位成交时间
     */
    public static String formatQuoteTimeToYYYYMMDD(long quoteTime) {
        StringBuilder time = new StringBuilder(String.valueOf(quoteTime));
        if (time.length() != 17) {
            return "";
        }
        // Inserting at 6 and then at 4 builds yyyy-MM-dd ahead of the time digits, and the cut
        // keeps ten characters. The changeDateFormat round trip localizes the result and turns
        // non-date digits into --.
        return DateUtil.changeDateFormat(time.insert(6, "-").insert(4, "-").substring(0, 10), "yyyy-MM-dd", "yyyy-MM-dd");
    }

    /**
     * 将成交时间[yyyyMMddHHmmssSSS] 截取成 [yyyy-MM-dd HH:mm]
     *
     * @param quoteTime 17位成交时间
     */
    public static String formatQuoteTimeToYYYYMMDDHHmm(long quoteTime) {
        StringBuilder time = new StringBuilder(String.valueOf(quoteTime));
        if (time.length() != 17) {
            return "";
        }
        // After the four insertions, the first 16 characters read yyyy-MM-dd HH:mm. The round trip
        // through changeDateFormat gives dd MMM, yyyy hh:mm aa under language type 3.
        return DateUtil.changeDateFormat(time.insert(10, ":").insert(8, " ").insert(6, "-").insert(4, "-").substring(0, 16), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
    }

    /**
     * 将成交时间[yyyyMMddHHmmssSSS] 截取成 [yyyy-MM-dd HH:mm:ss]
     *
     * @param quoteTime 17位成交时间
     */
    public static String formatQuoteTimeToYYYYMMDDHHmmss(long quoteTime) {
        // Delegates with a hyphen as the date separator.
        return formatQuoteTimeToYYYYMMDDHHmmss(quoteTime, "-");
    }

    /**
     * 将成交时间[yyyyMMddHHmmssSSS] 截取成 [yyyy{split}MM{split}dd HH:mm:ss]
     *
     * @param quoteTime 17位成交时间
     * @param split     年月日之间的分隔符
     */
    public static String formatQuoteTimeToYYYYMMDDHHmmss(long quoteTime, String split) {
        StringBuilder time = new StringBuilder(String.valueOf(quoteTime));
        if (time.length() != 17) {
            return "";
        }
        // The fixed cut of 19 characters assumes a one-character split: with a hyphen the result
        // is yyyy-MM-dd 09:30:45, but a longer separator shifts the text so the cut ends before
        // the last seconds digit. This helper skips changeDateFormat, so it is neither localized
        // nor validated.
        return time.insert(12, ":").insert(10, ":").insert(8, " ").insert(6, split).insert(4, split).substring(0, 19);
    }

    /**
     * 将成交时间[yyyyMMddHHmmssSSS] 截取成 [MM-dd HH:mm:ss]
     *
     * @param quoteTime 17位成交时间
     */
    public static String formatQuoteTimeToMMDDHHmmss(long quoteTime) {
        StringBuilder time = new StringBuilder(String.valueOf(quoteTime));
        if (time.length() != 17) {
            return "";
        }
        // After the insertions, MM sits at 4-5, the hyphen at 6, dd at 7-8, the space at 9, HH at
        // 10-11, a colon at 12, mm at 13-14, a colon at 15 and ss at 16-17. So substring(4, 18) is
        // MM-dd HH:mm:ss, which changeDateFormat then localizes.
        return DateUtil.changeDateFormat(time.insert(12, ":").insert(10, ":").insert(8, " ").insert(6, "-").substring(4, 18), "MM-dd HH:mm:ss", "MM-dd HH:mm:ss");
    }

    /**
     * 判断指定时间是否是今天 [yyyyMMddHHmmssSSS]
     *
     * @param quoteTime 要判断的时间
     * @return 是否是今天
     */
    public static boolean isQuoteTimeToday(long quoteTime) {
        String time = String.valueOf(quoteTime);
        if (time.length() != 17) {
            return false;
        }
        // Compares the yyyyMMdd prefix with the device's current local date. Any length other than
        // 17 returns false instead of throwing.
        return time.substring(0, 8).equals(new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    /**
     * Takes a 1-based month and converts it to Calendar's 0-based MONTH. Hour, minute, second and
     * millisecond stay at the current time. The default lenient Calendar rolls overflow forward,
     * so month 13 becomes January of the next year.
     */
    public static Date generateDate(int year, int month, int dayOfMonth) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, dayOfMonth);

        return calendar.getTime();
    }

    public static Date generateDate(String dateStr, String format) {
        try {
            // The text must match the remapped pattern, so under language type 3 FORMAT_YYYY_MM_DD
            // expects text laid out as dd MMM, yyyy. Failures are logged and yield null, which
            // callers must check.
            String finalPattern = generateFinalPattern(format);
            return new SimpleDateFormat(finalPattern).parse(dateStr);
        } catch (Exception e) {
            YXLog.e(TAG, e);
            return null;
        }
    }

    public static Date generateDate2(String dateStr, String format) {
        try {
            // Parses with the raw pattern regardless of language type; otherwise it has the same
            // null-on-failure contract as generateDate.
            return new SimpleDateFormat(format).parse(dateStr);
        } catch (Exception e) {
            YXLog.e(TAG, e);
            return null;
        }
    }

    public static String getNowTime_yyyy_MM_dd_HH_mm_ss() {
        // Current local date and time, remapped to dd MMM, yyyy hh:mm:ss aa under language type 3.
        String finalPattern = generateFinalPattern(FORMAT_YYYY_MM_DD_HH_MM_SS);
        SimpleDateFormat formater = new SimpleDateFormat(finalPattern);
        Date time = new Date(System.currentTimeMillis());
        return formater.format(time);
    }

    public static String getNowTime_HH() {
        // HH is in the remap table, so language type 3 gives a 12-hour hour with an am/pm marker
        // (hh aa) instead of 00 to 23.
        String finalPattern = generateFinalPattern("HH");
        SimpleDateFormat formater = new SimpleDateFormat(finalPattern);
        Date time = new Date(System.currentTimeMillis());
        return formater.format(time);
    }


    // 获取当前日期，形如 yyyyMMdd 的整数
    public static int getNowTime() {
        Date nowTime = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String temp = df.format(nowTime);
        String year = temp.substring(0, 4);
        String month = temp.substring(5, 7);
        String day = temp.substring(8, 10);
        // Month and day are sliced from fixed positions of yyyy-MM-dd. Packing them as year*10000
        // + month*100 + day yields yyyyMMdd as a number, so month 9 and day 5 contribute 905.
        int temp_int = Integer.valueOf(year) * 10000 + Integer.valueOf(month) * 100 + Integer.valueOf(day);
        return temp_int;
    }

    /**
     * 当前时间的秒级时间戳字符串（取毫秒时间戳前10位）
     */
    public static String getTime() {
        long sysTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(sysTime);
        // Keeps the first ten digits of the millisecond count. While that count has 13 digits,
        // this equals dividing by 1000 and gives seconds.
        return String.valueOf(date.getTime()).substring(0, 10);
    }

    /**
     * Takes seconds and returns the seconds of local midnight on the same day; non-positive input
     * is returned unchanged. The value is scaled to milliseconds and its clock fields are zeroed;
     * its milliseconds are already 0 after the scaling. The first ten digits of the result are
     * then midnight in seconds.
     */
    public static long getDateYmdLong(long date) {
        if (date > 0) {
            date *= 1000;
            Date nowTime = new Date(date);
            nowTime.setHours(0);
            nowTime.setMinutes(0);
            nowTime.setSeconds(0);
            String mes = new StringBuffer("" + nowTime.getTime()).subSequence(0, 10).toString();
            return Long.parseLong(mes);
        }
        return date;
    }

    /**
     * 根据秒级时间戳获取 MM-dd
     *
     * @param date 秒级时间戳
     */
    public static String getStrTime_md(String date) {
        DateFormat sdf;
        // Builds dd MMM directly for language type 3 rather than through generateFinalPattern.
        // Both branches format in the default time zone.
        if (Global.getAppLangType() == 3) {
            sdf = new SimpleDateFormat("dd MMM");
        } else {
            sdf = new SimpleDateFormat(FORMAT_MM_DD);
        }
        // date must be a decimal seconds string; Long.valueOf throws NumberFormatException for
        // anything else, including empty text.
        long lcc_time = Long.valueOf(date);
        Date date2 = new Date(lcc_time * 1000L);
        String time = sdf.format(date2);
        return time;
    }

    public static String getStrTime_ymd(String date) {
        // yyyy.MM.dd is not in the remap table, so this output is the same in every language type.
        DateFormat sdf = new SimpleDateFormat(FORMAT_YYYYMMDD);
        long lcc_time = Long.valueOf(date);
        Date date2 = new Date(lcc_time * 1000L);
        String time = sdf.format(date2);
        return time;
    }


    public static String getStrTime_y(String date) {
        // Only the four-digit year of the seconds timestamp.
        DateFormat sdf = new SimpleDateFormat("yyyy");
        long lcc_time = Long.valueOf(date);
        Date date2 = new Date(lcc_time * 1000L);
        String time = sdf.format(date2);
        return time;
    }


    /**
     * 根据秒级时间戳获取 HH:mm:ss
     */
    public static String getStrTime_hms(String time) {

        // Remapped to hh:mm:ss aa under language type 3; the seconds text is scaled to
        // milliseconds before formatting.
        DateFormat sdf = new SimpleDateFormat(generateFinalPattern(FORMAT_HH_MM_SS));
        long lcc = Long.valueOf(time);
        Date date2 = new Date(lcc * 1000L);
        String time_ = sdf.format(date2);
        return time_;
    }


    public static String getStrTime_hm(String time) {
        // newsDateFormat and getNewsPublishTime use this for same-day items; it becomes hh:mm aa
        // under language type 3.
        String finalPattern = generateFinalPattern(FORMAT_HH_MM);
        DateFormat sdf = new SimpleDateFormat(finalPattern);
        long lcc = Long.valueOf(time);
        Date date2 = new Date(lcc * 1000L);
        String time_ = sdf.format(date2);
        return time_;
    }


    /**
     * 根据秒级时间戳获取 yyyy-MM-dd HH:mm:ss
     */
    public static String getStrTime_ymd_hms(String time) {
        // Has no empty-text guard, unlike getStrTime_ymd_hm, so empty text throws from
        // Long.valueOf.
        String finalPattern = generateFinalPattern(FORMAT_YYYY_MM_DD_HH_MM_SS);
        DateFormat sdf = new SimpleDateFormat(finalPattern);
        long lcc = Long.valueOf(time);
        Date date2 = new Date(lcc * 1000L);
        String time_ = sdf.format(date2);
        return time_;
    }


    /**
     * 根据秒级时间戳获取 yyyy-MM-dd HH:mm
     */
    public static String getStrTime_ymd_hm(String time) {
        // Empty text and the literal string null both give an empty result before any parsing.
        if (TextUtils.isEmpty(time) || "null".equals(time)) {
            return "";
        }

        String finalPattern = generateFinalPattern(FORMAT_YYYY_MM_DD_HH_MM);
        DateFormat sdf = new SimpleDateFormat(finalPattern);
        long lcc = Long.valueOf(time);
        Date date2 = new Date(lcc * 1000L);
        String time_ = sdf.format(date2);
        return time_;

    }

    /**
     * 根据秒级时间戳获取 MM-dd HH:mm
     */
    public static String getStrTime_md_hs(String time) {
        // Used for items from the current year that are not today; remapped to dd MMM, hh:mm aa
        // under language type 3.
        String finalPattern = generateFinalPattern(FORMAT_MM_DD_HH_MM);
        DateFormat sdf = new SimpleDateFormat(finalPattern);
        long lcc = Long.valueOf(time);
        Date date2 = new Date(lcc * 1000L);
        String time_ = sdf.format(date2);
        return time_;
    }

    /**
     * 传入秒级时间戳 	获取  X月X日HH:mm
     */
    public static String getStrTime_dd(long time) {
        Context context = getContext();
        StringBuffer sb = new StringBuffer();
        long lcc = time * 1000L;
        Date date2 = new Date(lcc);
        // Formats once with a fixed pattern, then slices month, day, hour and minute out of
        // yyyy-MM-dd HH:mm:ss. These are joined with the month and day resource strings, dropping
        // year and seconds.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time_ = sdf.format(date2);
        String month = time_.substring(5, 7);
        String day = time_.substring(8, 10);
        String hour = time_.substring(11, 13);
        String minutes = time_.substring(14, 16);
        sb.append(month + context.getString(R.string.basic_month) + day + context.getString(R.string.basic_day) + hour + ":" + minutes);
        return sb.toString();


    }


    /**
     * 是否为同一天
     *
     * @param timestamp1 毫秒时间戳
     * @param timestamp2 毫秒时间戳
     * @return true 是同一天, false 不是同一天
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        Date date1 = new Date(timestamp1);
        Date date2 = new Date(timestamp2);
        // Compares year, month and day-of-month through the deprecated Date getters, which use the
        // default time zone. Two instants one minute apart on either side of local midnight
        // therefore differ.
        if (date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth() && date1.getDate() == date2.getDate()) {
            return true;
        }
        return false;
    }

    /**
     * 判断时间戳（取前10位作为秒）是否不早于今天零点
     *
     * @param timeStamp 时间戳
     */
    public static boolean isToday(long timeStamp) {

        // The first ten digits of the decimal form are treated as seconds, so both 10-digit
        // seconds and 13-digit milliseconds work. Values with fewer than ten digits return false.
        StringBuffer sb = new StringBuffer("" + timeStamp);

        if (sb.length() >= 10) {
            long lcc = Long.parseLong(sb.subSequence(0, 10).toString());
            Date nowDate = new Date();
            nowDate.setHours(0);
            nowDate.setMinutes(0);
            nowDate.setSeconds(0);
            // Only hours, minutes and seconds are zeroed; the leftover milliseconds vanish in the
            // division by 1000, giving today's local midnight in seconds. Any later time, future
            // ones included, counts as today.
            long timestamp2 = nowDate.getTime() / 1000;
            if (lcc >= timestamp2) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断时间是否不早于昨天零点
     *
     * @param timeStamp 时间戳（取前10位作为秒）
     */
    public static boolean isYearToday(long timeStamp) {
        // Uses the same digit handling as isToday, with the bound moved back 86400 seconds. The
        // result is also true for today and the future, so getMessageTimeStr and getStickTimeStr
        // test isToday first to single out yesterday.
        StringBuffer sb = new StringBuffer("" + timeStamp);

        if (sb.length() >= 10) {
            long lcc = Long.parseLong(sb.subSequence(0, 10).toString());
            Date nowDate = new Date();
            nowDate.setHours(0);
            nowDate.setMinutes(0);
            nowDate.setSeconds(0);
            long timestamp2 = nowDate.getTime() / 1000;
            long ONE_DAY = 1 * 24 * 60 * 60;
            if (lcc >= timestamp2 - ONE_DAY) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本地时间是否在 16:30 之后或 8:00 之前
     */
    public static boolean isUsTradeTime() {
        // Reads the device's local clock. For example 07:59 gives true, 08:00 false, 16:29 false,
        // 16:30 true, and every hour after 16 true.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (hour < 8) {
            return true;
        }
        if (hour == 16) {
            return minute >= 30;
        }
        return hour > 16;
    }

    /**
     * 3月至11月：本地时间在 16:00 之后或 8:00 之前；其余月份：17:00 之后或 9:00 之前
     */
    public static boolean isUsTradeTimeBySeason() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is 0-based, so 2 through 10 are March through November. In those months
        // the bounds are 08:00 and 16:00, otherwise 09:00 and 17:00. The evening hour itself
        // counts as true and the morning hour as false.
        if (month >= 2 && month < 11) {
            return hour < 8 || hour >= 16;
        }
        return hour < 9 || hour >= 17;
    }

    /**
     * 新闻时间：当天显示HH:mm；往年显示yyyy-MM-dd HH:mm；否则显示MM-dd HH:mm
     *
     * @param time 时间戳（取前10位作为秒）
     */
    public static String newsDateFormat(Long time) {
        String dateTimeString = "";
        // A null argument becomes the text null, four characters long, so it returns an empty
        // string like any value with fewer than ten digits.
        StringBuffer sb = new StringBuffer("" + time);
        if (sb.length() >= 10) {
            Long lcc = Long.parseLong(sb.subSequence(0, 10).toString());
            Date nowTime = new Date(lcc * 1000);

            long nowDate = System.currentTimeMillis();

            SimpleDateFormat localTime = new SimpleDateFormat("yyyy-MM-dd");
            int curYear = Integer.parseInt(localTime
                .format(nowDate).substring(0, 4));

            int newsYear = Integer.parseInt(localTime.format(nowTime)
                .substring(0, 4));

            // isToday is checked first, then an earlier calendar year, otherwise MM-dd HH:mm.
            // Because isToday accepts any time from today's midnight on, future items show only
            // HH:mm whatever their year.
            boolean isToday = DateUtil.isToday((lcc));

            if (isToday) {// 当天使用时分
                dateTimeString = DateUtil
                    .getStrTime_hm(String.valueOf(lcc));
            } else if (curYear - newsYear >= 1) {

                dateTimeString = DateUtil
                    .getStrTime_ymd_hm(String.valueOf(lcc));
            } else {
                dateTimeString = DateUtil
                    .getStrTime_md_hs(String.valueOf(lcc));
            }

        }
        return dateTimeString;
    }

    /**
     * 新闻发布时间：一小时内显示X分钟前；当天显示HH:mm；往年显示yyyy-MM-dd HH:mm；否则显示MM-dd HH:mm
     *
     * @param timeStamp 时间戳（取前10位作为秒）
     */
    public static String getNewsPublishTime(long timeStamp) {
        Context context = getContext();
        String dateTimeString = "";
        StringBuffer sb = new StringBuffer("" + timeStamp);
        if (sb.length() >= 10) {
            long lcc = Long.parseLong(sb.subSequence(0, 10).toString());
            Date newsTime = new Date(lcc * 1000L);

            long nowDate = System.currentTimeMillis();

            SimpleDateFormat localTime = new SimpleDateFormat("yyyy-MM-dd");
            int curYear = Integer.parseInt(localTime.format(nowDate).substring(0, 4));
            int newsYear = Integer.parseInt(localTime.format(newsTime).substring(0, 4));

            if (isToday(lcc)) {
                long minutes = (System.currentTimeMillis() / 1000L - lcc) / 60L;
                long hours = minutes / 60L;
                // Minutes are whole minutes elapsed, truncated. The guard admits only hours == 0,
                // since hours == 1 implies at least 60 minutes. 45 minutes gives 45 minutes ago;
                // 0, 1 or negative minutes give 1 minute ago; 60 minutes or more fall through to
                // HH:mm.
                if (hours <= 1 && (hours != 1 || minutes <= 0)) {
                    if (minutes > 1) {
                        // basic_num_unit_des is filled with three string arguments in order: the
                        // count, the unit and the suffix.
                        return String.format(context.getString(R.string.basic_num_unit_des), "" + minutes,
                            context.getString(R.string.basic_minute), context.getString(R.string.basic_ago));
                    }
                    return String.format(context.getString(R.string.basic_num_unit_des), "1",
                        context.getString(R.string.basic_minute), context.getString(R.string.basic_ago));
                }
                return getStrTime_hm(String.valueOf(lcc));
            }
            if (curYear - newsYear >= 1) {
                return getStrTime_ymd_hm(String.valueOf(lcc));
            }
            dateTimeString = getStrTime_md_hs(String.valueOf(lcc));
        }
        return dateTimeString;
    }


    /**
     * 消息时间显示
     * 今天:今天
     * 昨天:昨天
     * 昨天前:日期及星期
     *
     * @param time 毫秒时间戳
     */
    public static String getMessageTimeStr(long time) {
        String dateStr = "";
        Context context = getContext();
        // Zero is treated as no time and gives the unknown resource.
        if (time != 0) {
            // The millisecond input is reduced to seconds before isToday and isYearToday; the dd
            // MMM patterns below still format the original milliseconds.
            long seconds = time / 1000;
            if (isToday(seconds)) {
                return context.getString(R.string.basic_today);
            }
            if (isYearToday(seconds)) {
                return context.getString(R.string.basic_yesterday);
            }

            // Older dates show day, month and weekday: language type 3 uses abbreviated names (dd
            // MMM,EEE), other types a pattern with the full weekday (EEEE), both in the default
            // locale.
            if (Global.getAppLangType() == 3) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM,EEE");
                dateStr = sdf.format(new Date(time));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("MM\u6708dd\u65e5 EEEE");
                dateStr = sdf.format(new Date(time));
            }

        } else {
            dateStr = context.getString(R.string.basic_unknown);
        }
        return dateStr;
    }

    /**
     * 收藏的新闻的发布时间显示
     *
     * @param timeStamp 秒
     */
    public static String getCollectNewsPublishTime(long timeStamp) {
        String dateStr = "";
        Context context = getContext();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int curYear = calendar.get(Calendar.YEAR);
        Date date = new Date(timeStamp * 1000L);
        // The same Calendar is reused, first for the current year and then for the item's year, so
        // each get must follow its own setTime. The input is seconds, scaled to milliseconds
        // above.
        calendar.setTime(date);
        int newsYear = calendar.get(Calendar.YEAR);
        String strFormat;
        if (Global.getAppLangType() == 3) {
            if (newsYear == curYear) {
                strFormat = "dd MMM";
            } else {
                strFormat = "dd MMM,yyyy";
            }
        } else {
            if (newsYear == curYear) {
                // The year, month and day resource strings are concatenated into the pattern
                // itself, and the year appears only when it differs from the current one.
                strFormat = "MM" + context.getString(R.string.basic_month)
                    + "dd" + context.getString(R.string.basic_day);
            } else {
                strFormat = "yyyy" + context.getString(R.string.basic_year)
                    + "MM" + context.getString(R.string.basic_month)
                    + "dd" + context.getString(R.string.basic_day);
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
        dateStr = sdf.format(date);
        return dateStr;
    }


    public static String getStrTime_YDH(String time) {
        Context context = getContext();
        if (TextUtils.isEmpty(time) || "null".equals(time)) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        // Seconds as decimal text. The formatted yyyy-MM-dd is sliced and rejoined with the year,
        // month and day resource strings, keeping leading zeros in month and day.
        long lcc_time = Long.valueOf(time);
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(lcc_time * 1000);
        String time2 = sdf.format(date);
        String year = time2.substring(0, 4);
        String month = time2.substring(5, 7);
        String day = time2.substring(8, 10);
        sb.append(year + context.getString(R.string.basic_year) + month + context.getString(R.string.basic_month) + day + context.getString(R.string.basic_day));
        time2 = sb.toString();


        return time2;
    }

    /**
     * 相对时间显示（X秒前、X分钟前、X小时前或日期）
     *
     * @param time 秒级时间戳
     */
    public static String getStrTime_hh_dd(String time) {
        Context context = getContext();
        StringBuffer sb = new StringBuffer();

        if (TextUtils.isEmpty(time) || "null".equals(time)) {
            return "";
        }
        // time is read here as a double for the elapsed-time maths and later with Long.parseLong
        // for the date. It must therefore be an integer string, because a decimal point makes the
        // second parse throw.
        double lcc_time = Double.parseDouble(time);

        long cc_time = System.currentTimeMillis();
        // This is the elapsed time in milliseconds, then the same span in seconds, minutes, hours,
        // days and 30-day months. A future time gives negative values and reaches the final
        // branch.
        Double cc_time1_d = cc_time - ((lcc_time) * 1000);
        Double cc_time2_d = cc_time1_d / 1000;// 秒
        Double cc_time3_d = cc_time1_d / 60 / 1000;// 分
        Double cc_time4_d = cc_time1_d / 60 / 60 / 1000;// 时
        Double cc_time5_d = cc_time1_d / 24 / 60 / 60 / 1000;// 天
        Double cc_time6_d = cc_time1_d / 30 / 24 / 60 / 60 / 1000;// 月

        SimpleDateFormat localTime = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = localTime
            .format(new Date(System.currentTimeMillis()));

        int curYear = Integer.parseInt(nowDate
            .substring(0, 4));

        String newsDate = localTime
            .format(new Date(Long.parseLong(time) * 1000));

        int newsYear = Integer.parseInt(newsDate.substring(0, 4));
        int newsMonth = Integer.parseInt(newsDate.substring(5, 7));
        int newsDay = Integer.parseInt(newsDate.substring(8, 10));

        // 往年：X年X月X日
        if (curYear - newsYear >= 1) {
            sb.append(newsYear + context.getString(R.string.basic_year) + newsMonth + context.getString(R.string.basic_month) + newsDay + context.getString(R.string.basic_day));
        } else if (cc_time6_d - 1 >= 0) {// months
            sb.append(newsMonth + context.getString(R.string.basic_month) + newsDay + context.getString(R.string.basic_day));
        } else if (cc_time5_d - 1 > 0) {// days
            sb.append(newsMonth + context.getString(R.string.basic_month) + newsDay + context.getString(R.string.basic_day));
        } else if (cc_time4_d - 1 > 0) {// 小时
            if (cc_time4_d >= 24) {
                sb.append((newsMonth) + context.getString(R.string.basic_month) + newsDay + context.getString(R.string.basic_day));
            } else {
                // Example: 150 minutes elapsed gives an hour value of 2.5, floored to 2 hours ago.
                sb.append((long) Math.floor(cc_time4_d) + context.getString(R.string.basic_hour) + context.getString(R.string.basic_ago));
            }
        } else if (cc_time3_d - 1 > 0) {// 分
            // A span of exactly 60 minutes has an hour value of exactly 1, which fails the strict
            // > 1 test above and lands here, printing one hour ago.
            if (cc_time3_d == 60) {
                sb.append(context.getString(R.string.basic_one_hour) + context.getString(R.string.basic_ago));
            } else {
                sb.append((long) Math.floor(cc_time3_d) + context.getString(R.string.basic_minute) + context.getString(R.string.basic_ago));
            }
        } else if (cc_time2_d - 1 > 0) {// 秒
            // Exactly 60 seconds prints one minute ago. 45.5 seconds, with a minute value of about
            // 0.76, gives 45 seconds ago, while 150 seconds has already matched the minute branch
            // as 2 minutes ago.
            if (cc_time2_d == 60) {
                sb.append(context.getString(R.string.basic_one_minute) + context.getString(R.string.basic_ago));
            } else {
                sb.append((long) Math.floor(cc_time2_d) + context.getString(R.string.basic_second) + context.getString(R.string.basic_ago));
            }

        } else {
            // Reached for spans of one second or less and for future times, which show the full
            // date.
            sb.append(newsYear + context.getString(R.string.basic_year) + newsMonth + context.getString(R.string.basic_month) + newsDay + context.getString(R.string.basic_day));
        }

        return sb.toString();
    }

    /**
     * 获取详情页时间显示，格式是 MM-dd HH:mm:ss
     *
     * @param time 秒级时间戳
     */
    public static String getNewsDetailsDate(String time) {
        // Remapped to dd MMM, hh:mm:ss aa for language type 3; time is seconds as decimal text.
        String finalPattern = generateFinalPattern(FORMAT_MM_DD_HH_MM_SS);
        DateFormat simpleDateFormat = new SimpleDateFormat(finalPattern);
        Date nowTime = new Date(Long.valueOf(time) * 1000);
        return simpleDateFormat.format(nowTime);
    }

    public static Date plusDate(int day, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into month and year and accepts negative counts. The Date passed in
        // is only read through setTime, and a new Date is returned.
        calendar.add(Calendar.DATE, day);
        date = calendar.getTime();
        return date;
    }


    public static String plusDay(int day, Date date) {
        Context context = getContext();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, day);
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Each field is zero-padded by hand to MM-dd HH:mm, then the later and lose-efficacy
        // resource strings follow after a space. This output ignores language type.
        return (month < 10 ? "0" + month : String.valueOf(month)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth)) + " " +
            (hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay)) + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute)) + " " + context.getString(R.string.basic_later) + context.getString(R.string.basic_lose_efficacy);
    }

    public static String getPlusDay(int day, Date date) {
        // Fixed 14-digit yyyyMMddHHmmss in Locale.CHINA, independent of language type.
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date plusDate = plusDate(day, date);
        return sdf.format(plusDate);
    }

    /**
     * 根据秒级时间戳获取 yyyy.MM.dd EEEE
     */
    public static String getSection(String time) {
        // Two spaces separate the date from the full weekday name, which follows the default
        // locale.
        DateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  EEEE");
        long lcc = Long.valueOf(time);
        Date date2 = new Date(lcc * 1000L);
        String time_ = sdf.format(date2);
        return time_;
    }

    /**
     * Returns epoch milliseconds, or null for empty input or text that fails to parse. Callers
     * that unbox the result must handle null.
     */
    public static Long string2Time(String value, String format) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        DateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        try {
            Date parse = formatter.parse(value);
            return parse.getTime();
        } catch (ParseException e) {
            YXLog.e(TAG, e);
            return null;
        }
    }


    /**
     * 根据日期（yyyy-MM-dd）获取星期，解析失败返回空串
     */
    public static String getDayOfWeek(String date) {
        Context context = getContext();
        String week = "";


        SimpleDateFormat format = new SimpleDateFormat(FORMAT_YYYY_MM_DD, Locale.CHINA);
        try {
            Date myDate = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(myDate);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the
            // array, which begins with Sunday.
            int dayWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            String[] weekStrings = new String[]{
                context.getString(R.string.basic_sunday), context.getString(R.string.basic_monday), context.getString(R.string.basic_tuesday),
                context.getString(R.string.basic_wednesday), context.getString(R.string.basic_thursday), context.getString(R.string.basic_friday), context.getString(R.string.basic_saturday)
            };
            week = weekStrings[dayWeek];
        } catch (ParseException e) {
            YXLog.e(TAG, e);
        }
        return week;
    }

    /**
     * Prefers the top activity and falls back to the application, so resource lookups still have a
     * Context when no activity is on top.
     */
    private static Context getContext() {
        Context context = BaseApplication.getTopActivity();
        if (context == null) {
            context = BaseApplication.get();
        }
        return context;
    }

    /**
     * 相对 now 的日期显示：今天、昨天、明天，同年用 sameYearFormat，否则用 otherYearFormat
     *
     * @param dateStr 以 yyyyMMdd 开头的日期串
     * @param nowStr  以 yyyyMMdd 开头的参照日期串
     */
    public static String getDateByStr(String dateStr, String nowStr, String otherYearFormat, String sameYearFormat) {
        try {
            Context context = getContext();
            // Only the first eight characters feed the day comparison, so both yyyyMMdd and
            // yyyyMMddHHmmss strings are accepted. Shorter or null input throws, and the catch
            // returns dateStr unchanged.
            Date date = new SimpleDateFormat(FORMAT_YMD).parse(dateStr.substring(0, 8));
            Date nowDate = new SimpleDateFormat(FORMAT_YMD).parse(nowStr.substring(0, 8));
            // Both dates are local midnights, so the division gives whole days, rounded so a
            // 23-hour or 25-hour daylight-saving day still counts as one day.
            long days = Math.round((nowDate.getTime() - date.getTime()) / 86400000d);
            if (days == 0) {
                return context.getString(R.string.basic_today);
            }
            // Positive days mean dateStr comes before nowStr, so 1 is yesterday and -1 is
            // tomorrow.
            if (days == 1) {
                return context.getString(R.string.basic_yesterday);
            }
            if (days == -1) {
                return context.getString(R.string.basic_tomorrow);
            }
            if (date.getYear() == nowDate.getYear()) {
                // Strings longer than eight characters are parsed as yyyyMMddHHmmss so their time
                // reaches the output pattern. If that parse fails, changeDateFormat returns --.
                return changeDateFormat(dateStr, dateStr.length() > 8 ? FORMAT_YMD_HMS : FORMAT_YMD, sameYearFormat);
            }
            return changeDateFormat(dateStr, dateStr.length() > 8 ? FORMAT_YMD_HMS : FORMAT_YMD, otherYearFormat);
        } catch (Exception e) {
            YXLog.e(TAG, e);
            return dateStr;
        }
    }

    /**
     * 同 getDateByStr，但今天、昨天、明天后附加 timeFormat 格式的时间
     */
    public static String getDateByStr2(String dateStr, String nowStr, String otherYearFormat, String sameYearFormat, String timeFormat) {
        try {
            Context context = getContext();
            Date date = new SimpleDateFormat(FORMAT_YMD).parse(dateStr.substring(0, 8));
            Date nowDate = new SimpleDateFormat(FORMAT_YMD).parse(nowStr.substring(0, 8));
            // Uses the same midnight-to-midnight day count as getDateByStr.
            long days = Math.round((nowDate.getTime() - date.getTime()) / 86400000d);
            if (days == 0) {
                // For an 8-character dateStr the parsed time is midnight, so timeFormat prints
                // zeros, for example 00:00 with HH:mm.
                return new StringBuilder().append(context.getString(R.string.basic_today))
                    .append(changeDateFormat(dateStr, dateStr.length() > 8 ? FORMAT_YMD_HMS : FORMAT_YMD, timeFormat)).toString();
            }
            if (days == 1) {
                return new StringBuilder().append(context.getString(R.string.basic_yesterday))
                    .append(changeDateFormat(dateStr, dateStr.length() > 8 ? FORMAT_YMD_HMS : FORMAT_YMD, timeFormat)).toString();
            }
            if (days == -1) {
                return new StringBuilder().append(context.getString(R.string.basic_tomorrow))
                    .append(changeDateFormat(dateStr, dateStr.length() > 8 ? FORMAT_YMD_HMS : FORMAT_YMD, timeFormat)).toString();
            }
            if (date.getYear() == nowDate.getYear()) {
                return changeDateFormat(dateStr, dateStr.length() > 8 ? FORMAT_YMD_HMS : FORMAT_YMD, sameYearFormat);
            }
            return changeDateFormat(dateStr, dateStr.length() > 8 ? FORMAT_YMD_HMS : FORMAT_YMD, otherYearFormat);
        } catch (Exception e) {
            YXLog.e(TAG, e);
            return dateStr;
        }
    }

    /**
     * 相对 now 的日期显示：今天、昨天、明天，同年用 sameYearFormat，否则用 otherYearFormat
     *
     * @param time 毫秒时间戳
     * @param now  参照的毫秒时间戳
     */
    public static String getDateByTimeStamp(long time, long now, String otherYearFormat, String sameYearFormat) {
        try {
            Context context = getContext();
            Date date = new Date(time);
            Date nowDate = new Date(now);
            // Both instants are reduced to local yyyyMMdd under Locale.ENGLISH so the strings
            // compare digit for digit; equal strings mean today.
            DateFormat sdf = new SimpleDateFormat(FORMAT_YMD, Locale.ENGLISH);
            String dateStr = sdf.format(date);
            String nowStr = sdf.format(nowDate);
            if (TextUtils.equals(dateStr, nowStr)) {
                return context.getString(R.string.basic_today);
            }
            // Both values are local midnights from yyyyMMdd strings, so 1 means the previous
            // calendar day and -1 the next.
            long days = Math.round((sdf.parse(nowStr).getTime() - sdf.parse(dateStr).getTime()) / 86400000d);
            if (days == 1) {
                return context.getString(R.string.basic_yesterday);
            }
            if (days == -1) {
                return context.getString(R.string.basic_tomorrow);
            }
            if (date.getYear() == nowDate.getYear()) {
                // The year formats go through formatDateToStr, so they are remapped for language
                // type 3.
                return formatDateToStr(date, sameYearFormat);
            }
            return formatDateToStr(date, otherYearFormat);
        } catch (Exception e) {
            YXLog.e(TAG, e);
            // Any failure falls back to plain yyyy-MM-dd of time, without remapping.
            return new SimpleDateFormat(FORMAT_YYYY_MM_DD).format(new Date(time));
        }
    }

    public static String getIndexTime(long timestamp) {
        Context context = getContext();
        long value = timestamp;
        StringBuffer sb = new StringBuffer();
        //此对象存储每个位上的值
        long[] val = new long[4];
        //i为数字的位数
        int i = 1;
        // Counts decimal digits: i starts at 1 and grows once per non-zero quotient, so 12345678
        // gives i = 8.
        for (long temp = timestamp; (temp = temp / 10) != 0; i++)
            ;
        //如果i不为8时，返回数字字符串；否则取末四位按 MM月dd日 输出
        if (i != 8) {
            sb.append(String.valueOf(timestamp));
        } else {
            for (int j = 0; j < 4; j++) {
                // Peels off the last four digits, least significant first. For 12345678, val holds
                // 8, 7, 6 and 5, printed as 56 with the month string and 78 with the day string.
                val[j] = value % 10;
                //value每次除以10，去掉最后一位的值
                value = value / 10;
            }
            sb.append(String.valueOf(val[3]) + String.valueOf(val[2]) + context.getString(R.string.basic_month)
                + String.valueOf(val[1]) + String.valueOf(val[0]) + context.getString(R.string.basic_day));
        }
        return sb.toString();
    }

    public static String getStickTimeStr(long timeStamp) {
        Context context = getContext();
        String dateStr = "";
        // isToday and isYearToday read the first ten digits, but getStrTime_md multiplies the full
        // value by 1000, so the date branch expects seconds.
        if (isToday(timeStamp)) {
            return context.getString(R.string.basic_today);
        } else if (isYearToday(timeStamp)) {
            return context.getString(R.string.basic_yesterday);
        } else {
            dateStr = getStrTime_md("" + timeStamp);
        }
        return dateStr;
    }

    /**
     * Takes milliseconds, unlike the getStrTime_ helpers, which take seconds. An invalid pattern
     * is logged and yields an empty string.
     */
    public static String getStrTimeFormat(long time, String format) {
        try {
            String finalPattern = generateFinalPattern(format);
            DateFormat sdf = new SimpleDateFormat(finalPattern);
            Date date2 = new Date(time);
            String time_ = sdf.format(date2);
            return time_;
        } catch (Exception e) {
            YXLog.e(TAG, e);
            return "";
        }

    }

    /**
     * 将时间戳（取前10位作为秒）转成 yyyyMMddHHmmssSSS 形式的数字
     */
    public static long getTimeLongFromStamp(long timeStamp) {
        StringBuffer sb = new StringBuffer("" + timeStamp);
        if (sb.length() >= 10) {
            long lcc = Long.parseLong(sb.subSequence(0, 10).toString());
            Date date = new Date(lcc * 1000L);
            // The first ten digits become seconds and are formatted as yyyyMMddHHmmssSSS, which is
            // never remapped, so the milliseconds are always 000. The 17-digit result fits a long
            // and passes the length checks of the formatQuoteTime helpers. Fewer than ten digits
            // are returned unchanged.
            timeStamp = Long.parseLong(new SimpleDateFormat(generateFinalPattern(FORMAT_YMD_HMSS)).format(date));
        }
        return timeStamp;
    }


    /**
     * 格式化成YYYYMMDD
     */
    public static String getTodayDateFormatStr() {
        long nowDate = System.currentTimeMillis();

        // Current local date as eight digits, the same form isQuoteTimeToday compares against.
        String dateStr = new SimpleDateFormat("yyyyMMdd")
            .format(new Date(nowDate));

        return dateStr;
    }


    /**
     * Follows the same rules as formatDateStrWithHyphen but inserts dots, giving yyyy.MM.dd for
     * 8-character text.
     */
    public static String formatDateStrWithDot(String dateStr) {
        if (!TextUtils.isEmpty(dateStr)) {
            if (dateStr.indexOf(".") == -1) {
                StringBuilder temp = new StringBuilder("");
                if (dateStr.length() == 8) {
                    dateStr =
                        temp.append(dateStr.substring(0, 4)).append(".").append(dateStr.substring(4, 6)).append(".")
                            .append(dateStr.substring(6, 8)).toString();
                }
            }
        }
        return dateStr;
    }

    // 语言类型为 3 时，将常用格式换成 "dd MMM" 与 12 小时制的写法
    private static String generateFinalPattern(String patternStr) {

        // Outside language type 3 every pattern is returned unchanged. Inside it, date patterns
        // become dd MMM, yyyy, month-day patterns become dd MMM, and HH times become 12-hour hh
        // with an aa marker. Unlisted patterns, such as yyyyMMdd, pass through.
        if (Global.getAppLangType() == 3) {
            switch (patternStr) {
                case FORMAT_YYYY_MM_DD:
                    patternStr = "dd MMM, yyyy";
                    break;
                case FORMAT_YMD_SECOND:
                    patternStr = "dd MMM, yyyy";
                    break;
                // DEFAULT_FORMAT has the same value, so this case also catches it; the switch
                // cannot list both, because duplicate labels do not compile.
                case FORMAT_YYYY_MM_DD_HH_MM_SS:
                    patternStr = "dd MMM, yyyy hh:mm:ss aa";
                    break;
                case DEFAULT_SECOND_FORMAT:
                    patternStr = "dd MMM, yyyy hh:mm aa";
                    break;
                case FORMAT_YYYY_MM_DD_HH_MM:
                    patternStr = "dd MMM, yyyy hh:mm aa";
                    break;
                case FORMAT_SECOND_HH_MM:
                    patternStr = "dd MMM, yyyy hh:mm aa";
                    break;
                case FORMAT_MD_SECOND:
                    patternStr = "dd MMM";
                    break;
                case FORMAT_MM_DD:
                    patternStr = "dd MMM";
                    break;
                case FORMAT_MM_DD_HH_MM_SS:
                    patternStr = "dd MMM, hh:mm:ss aa";
                    break;
                // The bare HH case serves getNowTime_HH.
                case "HH":
                    patternStr = "hh aa";
                    break;
                case FORMAT_HH_MM:
                    patternStr = "hh:mm aa";
                    break;
                case FORMAT_HH_MM_SS:
                    patternStr = "hh:mm:ss aa";
                    break;
                case FORMAT_MM_DD_HH_MM:
                    patternStr = "dd MMM, hh:mm aa";
                    break;
                case "MM/dd HH:mm":
                    patternStr = "dd MMM, hh:mm aa";
                    break;

            }

        }
        return patternStr;
    }


}
