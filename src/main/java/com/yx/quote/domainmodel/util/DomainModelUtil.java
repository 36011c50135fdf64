/*
 * Static helpers that turn numbers into display strings: thousands separators, fixed decimals with
 * half-up, half-even or truncating rounding, M/K, 万 and 亿 scaling, and explicit signs. They also
 * unbox wrappers with null mapped to zero, parse strings leniently and check whether a quote
 * timestamp falls on today. Most overloads funnel into addCommaForNumStr(int, Double) or
 * reBuildNum(int, double), so changing those two changes nearly every formatted value. Several
 * paths return "--" or a caller-supplied default instead of throwing on missing or unparsable
 * input.
 */
package com.yx.quote.domainmodel.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class DomainModelUtil {
    /**
     * Tolerance band for doubleEqualsZero: only values strictly between -1e-8 and 1e-8 count as
     * zero.
     */
    public static final double DOUBLE_POS_OFFSET = 0.00000001;
    public static final double DOUBLE_NEG_OFFSET = -0.00000001;


    public static String addCommaForLongNum(long num) {
        DecimalFormat df = new DecimalFormat("###,##0");
        return df.format(num);
    }


    /**
     * 数字加逗号
     */
    public static String addCommaForNumStr(int pointCount, Double num, String defaultNew) {
        if (num != null) {
            return addCommaForNumStr(pointCount, num);
        } else {
            return defaultNew;
        }
    }

    /**
     * A pointCount of 1 to 4 gives that many fixed decimals, anything above 4 falls back to 3, and
     * 0 or negative gives an integer. DecimalFormat rounds half-even by default, e.g. (2,
     * 1234567.891) gives "1,234,567.89" and a null num gives "0.00".
     */
    public static String addCommaForNumStr(int pointCount, Double num) {
        num = num == null ? 0 : num;
        DecimalFormat df;
        if (pointCount > 0) {
            if (pointCount == 1) {
                df = new DecimalFormat("###,##0.0");
            } else if (pointCount == 2) {
                df = new DecimalFormat("###,##0.00");
            } else if (pointCount == 3) {
                df = new DecimalFormat("###,##0.000");
            } else if (pointCount == 4) {
                df = new DecimalFormat("###,##0.0000");
            } else {
                df = new DecimalFormat("###,##0.000");
            }
        } else {
            df = new DecimalFormat("###,##0");
        }
        return df.format(num);
    }

    public static String addCommaForNumStr(Double num) {
        return addCommaForNumStr(2, num);
    }

    /**
     * A null or non-numeric string makes Double.valueOf throw, and the catch returns defaultNew.
     */
    public static String addCommaForNumStr(int pointCount, String num, String defaultNew) {
        try {
            return addCommaForNumStr(pointCount, Double.valueOf(num), defaultNew);
        } catch (Exception e) {

        }
        return defaultNew;
    }

    /**
     * The decimal count comes from the input text, e.g. "1234.50" has 2 digits after the point and
     * gives "1,234.50". With more than 4 digits the formatter falls back to 3, and an unparsable
     * string formats as zero.
     */
    public static String addCommaForNumStr(String num) {
        if (TextUtils.isEmpty(num)) {
            return num;
        }
        int decimalPart = num.indexOf(".");
        int suffixCount = 0;
        if (decimalPart > 0) {
            suffixCount = num.length() - decimalPart - 1;
        }
        double d = 0;
        try {
            d = Double.parseDouble(num);
        } catch (Exception e) {

        }
        return addCommaForNumStr(suffixCount, d);

    }

    /**
     * Returns "--" when the text does not parse. "+" is added only when the value is strictly
     * positive and isAddPositive is set, so zero stays unsigned.
     */
    public static String addCommaForStr(int pointCount, String str, boolean isAddPositive) {
        if (isDouble(str)) {
            return (Double.parseDouble(str) > 0 && isAddPositive ? "+" : "") + addCommaForNumStr(pointCount, Double.parseDouble(str));
        } else {
            return "--";
        }
    }

    public static boolean booleanValue(Boolean booleanValue) {
        return booleanValue == null ? false : booleanValue;
    }

    public static boolean doubleEqualsZero(double d) {
        return d > DOUBLE_NEG_OFFSET && d < DOUBLE_POS_OFFSET;
    }

    public static boolean doubleEqualsZero(Double d) {
        return doubleEqualsZero(doubleValue(d));
    }

    public static double doubleValue(Double doubleValue) {
        return doubleValue == null ? 0 : doubleValue;
    }

    /**
     * The same reference, including both null, is equal; otherwise both must be non-null with
     * equal length and pairwise equals. Elements of t1 must be non-null.
     */
    public static <T> boolean equals(T t1[], T t2[]) {
        if (t1 != t2) {
            if (t1 != null && t2 != null && t1.length == t2.length) {
                for (int i = 0; i < t1.length; i++) {
                    if (!t1[i].equals(t2[i])) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public static float floatValue(Float floatValue) {
        return floatValue == null ? 0 : floatValue;
    }

    //格式化单位为亿
    public static String formatNumWithHundredMillionKeep2Decimal(double num) {
        // The sign is dropped and the default locale is used, e.g. -250000000 gives "2.50".
        return String.format("%1$.2f", Math.abs(num) / 100000000);
    }

    /**
     * Rounds the magnitude in 万 to one decimal and restores the sign, e.g. -123456 gives 12.3456,
     * then "12.3", then "-12.3".
     */
    public static String formatNumWithWan(double num) {
        double newNum = Math.abs(num);
        String formatNum = reBuildNumForHalfUp(1, newNum / 10000);
        if (num < 0) {
            return "-" + formatNum;
        }
        return formatNum;
    }

    //格式化单位为M K
    public static String formatWithUnit(double num) {
        String result;
        double value = Math.abs(num);
        double m = value / 1000000;
        if (m >= 1) {
            result = String.format(Locale.CHINA, "%1$.1fM", m);
        } else {
            double k = value / 1000;
            if (k >= 1) {
                result = String.format(Locale.CHINA, "%1$.1fK", k);
            } else {
                result = String.format(Locale.CHINA, "%1$.0f", value);
            }
        }
        if (num < 0) {
            return "-" + result;
        }
        return result;

    }

    public static int intValue(Integer num) {
        return num == null ? 0 : num;
    }


    public static boolean isDouble(String num) {
        try {
            Double.parseDouble(num);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public static boolean isFloat(String num) {
        try {
            Float.parseFloat(num);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isInteger(String num) {
        try {
            Integer.parseInt(num);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    //整数和小数都能判定
    public static boolean isNumber(String str) {
        // Integers may not have leading zeros ("007" fails) and exponent forms like "1e5" fail, so
        // the reBuildNum string overloads reject such text even though Double.parseDouble would
        // accept it.
        boolean matches1 = Pattern.compile("^-?[1-9]\\d*$").matcher(str).find(); //整数
        boolean matches2 = Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$").matcher(str).find(); //小数
        return matches1 || matches2;
    }

    public static boolean isLong(String num) {
        try {
            Long.parseLong(num);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Expects a 17-digit value whose first 8 digits are yyyyMMdd and compares them to the device's
     * current date in the default time zone; any other length gives false.
     */
    public static boolean isQuoteTimeToday(long quoteTimeL) {
        String quoteTimeStr = String.valueOf(quoteTimeL);
        if (quoteTimeStr.length() == 17) {
            String quoteDate = quoteTimeStr.substring(0, 8);
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            return quoteDate.equals(today);
        } else {
            return false;
        }
    }

    public static long longValue(Long longValue) {
        return longValue == null ? 0 : longValue;
    }


    public static String reBuildNum(int pointCount, String num, String defaultNew) {
        if (TextUtils.isEmpty(num)) {
            return defaultNew;
        }
        if (isNumber(num)) {
            return reBuildNum(pointCount, Double.parseDouble(num));
        } else {
            return defaultNew;
        }
    }

    /**
     * Non-numeric text comes back unchanged, while null or empty text formats zero, e.g.
     * pointCount 2 gives "0.00".
     */
    public static String reBuildNum(int pointCount, String num) {
        if (!TextUtils.isEmpty(num)) {
            if (isNumber(num)) {
                return reBuildNum(pointCount, Double.parseDouble(num));
            } else {
                return num;
            }
        }
        return reBuildNum(pointCount, 0);

    }

    public static String reBuildNum(int pointCount, Double doubleNum, String defaultNew) {
        if (doubleNum == null) {
            return defaultNew;
        } else {
            return reBuildNum(pointCount, doubleValue(doubleNum));
        }

    }

    public static String reBuildNum(int pointCount, Double doubleNum) {
        return reBuildNum(pointCount, doubleValue(doubleNum));
    }

    public static String reBuildNum(int pointCount, Float floatNum) {
        return reBuildNum(pointCount, floatValue(floatNum));
    }


    /**
     * NaN and infinities come back as "NaN" or "Infinity". Building the BigDecimal from the
     * decimal string keeps 2.675 exact, so (2, 2.675) gives "2.68", and toPlainString avoids
     * exponent output.
     */
    public static String reBuildNum(int pointCount, double num) {
        if (Double.isNaN(num) || Double.isInfinite(num)) {
            return String.valueOf(num);
        }

        return new BigDecimal(String.valueOf(num)).setScale(pointCount, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // 半数进1法
    public static String reBuildNumForHalfUp(int pointCount, double num) {
        // Scales by 10^pointCount, adds 0.5, truncates to int, divides back and restores the sign,
        // e.g. (1, -1.25) gives 13/10 = 1.3, then "-1.3". The scaled magnitude must stay below
        // Integer.MAX_VALUE because the int cast saturates.
        double intNum = 1;
        for (int i = 0; i < pointCount; i++) {
            intNum *= 10;
        }
        int flag = (Double.compare(num, 0) < 0) ? -1 : 1;//负数取反
        return reBuildNum(pointCount, ((int) (Math.abs(num) * intNum + 0.5) / intNum) * flag);
    }

    /**
     * 截断多余小数位（不四舍五入），结果为 "-0" 时返回 "0"
     */
    public static String reBuildNumNoRounding(int pointCount, double num) {
        // Builds a pattern such as "0.00" for pointCount 2 or "0" for 0, with no grouping.
        // RoundingMode.DOWN truncates toward zero, e.g. (0, -0.7) formats as "-0", which is then
        // replaced by "0".
        StringBuilder decimalPoints = new StringBuilder().append("0");
        for (int i = 0; i < pointCount; i++) {
            if (i == 0) {
                decimalPoints.append(".");
            }
            decimalPoints.append("0");
        }
        DecimalFormat df = new DecimalFormat(decimalPoints.toString());
        df.setRoundingMode(RoundingMode.DOWN);
        String reBuild = df.format(num);
        if ("-0".equals(reBuild)) {
            reBuild = "0";
        }
        return reBuild;
    }

    /**
     * 返回 +-号
     */
    public static String reBuildNumWidthSign(int pointCount, double num) {
        // Locale.ENGLISH forces a '.' separator. Only strictly positive values gain "+", negatives
        // keep their own "-", e.g. (2, 1.234) gives "+1.23".
        String reBuild = String.format(Locale.ENGLISH, "%." + pointCount + "f", num);
        if (Double.compare(num, 0) > 0) {
            reBuild = "+" + reBuild;
        }
        return reBuild;
    }

    /**
     * 保留小数点，且数字为零时返回“--”
     */
    public static String reBuildNumWithoutZero(int pointCount, double num) {
        // Anything within the zero tolerance shows "--" instead of digits.
        if (doubleEqualsZero(num)) {
            return "--";
        }

        return String.format(Locale.ENGLISH, "%." + pointCount + "f", num);
    }

    public static String rebuildStringWithNoneEmpty(String str) {
        return TextUtils.isEmpty(str) ? "--" : str;
    }

    public static double stringToDoubleWithZero(String doubleString) {
        try {
            return Double.parseDouble(doubleString);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Every "." is removed before parsing, so "12.5" becomes 125; null, overflow or bad text gives
     * 0.
     */
    public static int stringToInteger(String str) {
        try {
            return Integer.valueOf(str.replace(".", ""));
        } catch (Exception e) {

        }
        return 0;
    }

    public static long stringToLong(String str) {
        try {
            return Long.valueOf(str.replace(".", ""));
        } catch (Exception e) {

        }
        return 0;
    }
}
