/*
 * Static date and time helpers built on SimpleDateFormat and the deprecated Date getters and
 * setters, so every result follows the device's default time zone and locale. Several methods
 * accept a numeric timestamp and treat its first ten digits as epoch seconds, which lets them
 * handle both second and millisecond stamps. The methods share no state: each call creates its own
 * formatter, and failures are logged or swallowed and turned into a fallback value.
 */
package com.fentalor.stock.cryptos;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.YXLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil3 {
    public static final String FORMAT_YYYY_MM = "yyyy-MM";
    public final static String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public final static String FORMAT_YMD_SECOND = "yyyy/MM/dd";
    public static final String FORMAT_YMD_HMS = "yyyyMMddHHmmss";
    public static final String FORMAT_YMD_HMSS = "yyyyMMddHHmmssSSS";
    public final static String FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

    public final static String FORMAT_YMD = "yyyyMMdd";
    public final static String FORMAT_HMS = "HHmmss";
    public final static String FORMAT_HH_MM = "HH:mm";
    public final static String FORMAT_HH_MM_SS = "HH:mm:ss";
    public final static String FORMAT_HMSS = "HHmmssSSS";

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_SECOND_FORMAT = "yyyy/MM/dd HH:mm:ss";


    /**
     * Log tag used when formatting or parsing fails.
     */
    final static String TAG = "DateUtil";
    public static Date generateDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Converts a 1-based month to Calendar's 0-based index, so 3 becomes index 2. The time of
        // day stays at the current clock time, and a lenient Calendar rolls an out-of-range day
        // over into the next month.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        return calendar.getTime();
    }

    /**
     * 将10位或更多位的时间戳截取前10位（秒），转化为 yyyyMMddHHmmssSSS 格式的数字
     */
    public static long getTimeLongFromStamp(long timeStamp) {
        StringBuffer timeStr = new StringBuffer(String.valueOf(timeStamp) + "");
        // Keeps the first ten digits, so a 13-digit millisecond stamp loses its last three digits
        // and becomes seconds. Stamps with fewer than ten digits are returned unchanged.
        if (timeStr.length() >= 10) {
            timeStr = new StringBuffer(timeStr.subSequence(0, 10));
            long timeBySecond = Long.parseLong(timeStr.toString());
            Date date = new Date(timeBySecond * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_YMD_HMSS);
            // The seconds-based Date always makes the SSS part 000; the 17-digit result still fits
            // in a long.
            return Long.parseLong(sdf.format(date));
        }
        return timeStamp;
    }

    /**
     * 返回当前时间 格式 19740505
     */
    public static String getTodayDateFormatStr() {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_YMD);
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    public static String getMessageTimeStr(long ms) {
        // A zero time returns the localized "unknown" string.
        if (ms != 0) {
            long seconds = ms / 1000;
            // Both checks truncate to ten digits; a 13-digit millisecond time divided by 1000
            // gives a ten-digit seconds value, which passes through unchanged.
            if (isToday(seconds)) {
                return BaseApplication.get().getString(R.string.basic_today);
            } else if (isYearToday(seconds)) {
                return BaseApplication.get().getString(R.string.basic_yesterday);
            } else {
                // Days before yesterday show month and day with the literal 月/日 characters and the
                // full weekday name in the default locale.
                String pattern = "MM月dd日 EEEE";
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                return format.format(new Date(ms));
            }
        } else {
            return BaseApplication.get().getString(R.string.basic_unknown);
        }
    }

    public static String getStrTimeFormat(long ms, String format) {
        String strTime = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            Date curDate = new Date(ms);
            strTime = formatter.format(curDate);
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
        return strTime;
    }

    /**
     * 判断时间戳（取前10位作为秒数）是否为今日
     */
    public static boolean isToday(long ms) {
        StringBuffer timeStr = new StringBuffer(String.valueOf(ms) + "");
        if (timeStr.length() >= 10) {
            timeStr = new StringBuffer(timeStr.subSequence(0, 10));
            long timeBySecond = Long.parseLong(timeStr.toString());
            Date now = new Date();
            // Sets the time to local midnight; leftover milliseconds are dropped by the division
            // by 1000 below.
            now.setHours(0);
            now.setMinutes(0);
            now.setSeconds(0);
            // Any time from today's midnight onward, including future times, counts as today.
            if (timeBySecond >= now.getTime() / 1000) {
                return true;
            } else {
                return false;

            }
        }
        return false;
    }

    /**
     * 判断时间戳（取前10位作为秒数）是否不早于昨日零点
     */
    public static boolean isYearToday(long ms) {
        StringBuffer timeStr = new StringBuffer(String.valueOf(ms) + "");
        if (timeStr.length() >= 10) {
            timeStr = new StringBuffer(timeStr.subSequence(0, 10));
            long timeBySecond = Long.parseLong(timeStr.toString());
            Date now = new Date();
            now.setHours(0);
            now.setMinutes(0);
            now.setSeconds(0);
            // The threshold is 86,400 seconds before today's midnight, so times from today also
            // pass; callers must test isToday first to tell the two days apart.
            if (timeBySecond >= now.getTime() / 1000 - 60 * 60 * 24) {
                return true;
            } else {
                return false;

            }
        }
        return false;
    }

    static public Date generateDate(String str, String pat) {
        try {
            return new SimpleDateFormat(pat).parse(str);
        } catch (Exception ex) {
            YXLog.e(TAG, ex);
            // Returns null on a parse failure, so callers must check the result.
            return null;
        }
    }

    public static String formatDateToStr(Date d, String format) {
        if (d == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(format).format(d);
        } catch (Exception e) {
            // A bad pattern falls back to Date.toString instead of throwing.
            return d.toString();
        }
    }

    public static String changeDateFormat(String dateStr, String originFormat, String targetFormat) {
        try {
            Date date = new SimpleDateFormat(originFormat).parse(dateStr);
            return new SimpleDateFormat(targetFormat).format(date);
        } catch (Exception e) {
            // Input that cannot be parsed is returned as given.
            return dateStr;
        }
    }

    public static boolean isSameDay(long time1, long time2) {
        Date date1 = new Date(time1);
        Date date2 = new Date(time2);
        // Compares local calendar fields, so two times a few minutes apart on either side of local
        // midnight are different days.
        if (date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth()
                && date1.getDate() == date2.getDate()) {
            return true;
        }
        return false;
    }

    public static boolean isUsTradeTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // True from 20:00 through 07:59 device-local time.
        return !(hour >= 8 && hour < 20);
    }

    public static boolean checkTowDateMoreThan24Hours(long beforeDate, long afterDate) {
        // The longs must read as yyyyMMddHHmm digits; an unparseable value makes the method return
        // false.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        Date startDate = null;
        Date endDate = null;
        boolean isMoreThan24Hours = false;
        try {
            startDate = dateFormat.parse(String.valueOf(beforeDate));
            endDate   = dateFormat.parse(String.valueOf(afterDate));
            if (startDate != null && endDate != null) {
                long time0 = startDate.getTime();
                long time1 = endDate.getTime();
                // The millisecond difference is turned into hours; a negative difference, when
                // afterDate is earlier, never reaches 24.
                double differTime = (time1 - time0) * 1.0 / (1000 * 3600);
                if (differTime >= 24.0) {
                    isMoreThan24Hours = true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isMoreThan24Hours;
    }
}
