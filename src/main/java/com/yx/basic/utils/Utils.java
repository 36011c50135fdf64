/*
 * Stateless static helpers for an Android app: number formatting (thousands separators, fixed
 * decimals, K/M and ten-thousand units, rounding), null-tolerant unboxing, string checks by
 * parsing or regex, masking of emails and phone numbers, Base64 conversion of bytes, files and
 * bitmaps, and clipboard and NFC queries. Most formatting overloads end in one of two cores.
 * reBuildNum(int, double) rounds half-up through a BigDecimal built from the value's decimal
 * string. addCommaForNumStr(int, Double) builds a DecimalFormat pattern with grouping. Parse
 * helpers catch failures, log them through YXLog, and return a default instead of throwing.
 */
package com.yx.basic.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import com.google.gson.Gson;
import com.yx.basic.utils.log.YXLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据处理工具类
 */
public final class Utils {

    /**
     * 精度偏移量，可以根据实际需求进行调整
     */
    public static final double DOUBLE_POS_OFFSET = 0.00000001;
    /**
     * doubleEqualsZero uses this bound and the positive one as an open interval, so only values
     * strictly between -1e-8 and 1e-8 count as zero.
     */
    public static final double DOUBLE_NEG_OFFSET = -0.00000001;
    private final static String TAG = "Utils";
    /**
     * Dolphin 正则表达式
     */
    private static final String DOLPHIN_REGEX = "^[a-z](?=.*[a-z].*[a-z].*)(?=.*\\d.*\\d.*\\d.*)[a-z0-9]{8}$";
    /**
     * Email 正则表达式
     */
    private static final String EMAIL_REGEX = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$";
    private static final String IP_REGEX = "^\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}(:\\d{1,5})?$";

    /**
     * copy字符到系统剪贴板
     *
     * @param context
     * @param data
     * @return
     */
    public static boolean CopyToClipboard(Context context, String data) {
        // Any exception, such as a null context, is logged and turns into false. The clip label is
        // a fixed string.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", data);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            YXLog.e(TAG, e);
            return false;
        }
    }


    /**
     * JSONArray数组转Int数据
     *
     * @param data
     * @return
     */
    public static int[] JsonDoubleArrToIntArr(JSONArray data) {
        // Null or empty input gives null, not an empty array.
        if (data == null || data.length() == 0) {
            return null;
        }
        int[] intData = new int[data.length()];
        for (int i = 0; i < data.length(); i++) {
            // Each element must be a Double. Another boxed type or a null element throws, and that
            // exception is not caught here. intValue truncates toward zero, so 2.9 becomes 2 and
            // -2.9 becomes -2.
            intData[i] = ((Double) data.opt(i)).intValue();
        }
        return intData;
    }

    /**
     * 将Long数字加上分隔符（逗号）
     *
     * @param size
     * @return
     */
    public static String addCommaForLongNum(long size) {
        // No fraction digits, with grouping by thousands: 1234567 gives "1,234,567" and 0 gives
        // "0". Separator symbols follow the default locale.
        DecimalFormat decimalFormate = new DecimalFormat("###,##0");
        return decimalFormate.format(size);
    }

    /**
     * 保留keep位小数，d为null时返回默认值
     *
     * @param keep
     * @param d
     * @param defaultValue
     * @return
     */
    public static String addCommaForNumStr(int keep, Double d, String defaultValue) {
        // A non-null value goes to the (int, Double) overload, which adds grouping and rounds
        // half-even to keep decimals.
        if (d != null) {
            return Utils.addCommaForNumStr(keep, d);
        }
        return defaultValue;
    }

    /**
     * 保留keep位小数
     *
     * @param keep
     * @param d
     * @return
     */
    public static String addCommaForStr(int keep, String d, boolean showPlusSymbol) {
        // Empty, null or unparseable text gives "--". isDouble also accepts forms such as "1e3"
        // and "NaN".
        if (isDouble(d)) {
            boolean abovZero = Double.parseDouble(d) > 0;
            // The "+" is added only for values strictly above zero. Zero stays unsigned, and
            // negatives get their "-" from formatting. For example, ("1234.5", keep 2, true) gives
            // "+1,234.50".
            String symbel = (abovZero && showPlusSymbol ? "+" : "");
            return symbel + addCommaForNumStr(keep, Double.parseDouble(d));
        }
        return "--";
    }

    /**
     * base64 to bitmap
     *
     * @param base64 base64字符串
     * @return 返回bitmap
     */
    public static Bitmap base64ToBitmap(String base64) {
        Bitmap bitmap = null;
        try {
            String temp = base64;
            // Everything up to and including the last comma is dropped, so a data-URI header
            // before the payload is ignored.
            if (base64.contains(",")) {
                // A null argument throws here and is caught, returning null.
                temp = base64.substring(base64.lastIndexOf(",") + 1);
            }
            byte[] bytes = Base64.decode(temp, Base64.DEFAULT);
            // Invalid Base64 throws and is logged, leaving null. decodeByteArray itself returns
            // null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
        return bitmap;
    }

    /**
     * A null Boolean counts as false.
     */
    public static boolean booleanValue(Boolean b) {
        if (b != null) {
            return b.booleanValue();
        } else {
            return false;
        }
    }

    /**
     * * 将byte转字符串
     *
     * @param data
     * @return
     */
    public static String byteArrayToBase64(byte[] data) {
        try {
            // NO_WRAP gives a single line with no line breaks. Any exception is logged and turns
            // into null.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            YXLog.e(TAG, e);
            return null;
        }
    }

    public static String convertMarketToServer(String market) {
        // Comparison ignores case. "hs" maps to both server codes, joined by a comma.
        if ("sz".equalsIgnoreCase(market)) {
            return "SGT";
        } else if ("sh".equalsIgnoreCase(market)) {
            return "HGT";
        } else if ("hs".equalsIgnoreCase(market)) {
            return "HGT,SGT";
        } else if ("usoption".equalsIgnoreCase(market)) {
            return "OP";
        } else if ("cryptoosl".equalsIgnoreCase(market)) {
            return "OSL";
        }
        // A null input fails every equalsIgnoreCase check and defaults to "HK". Any other code is
        // just upper-cased, so "us" gives "US".
        if (market == null) {
            market = "hk";
        }
        return market.toUpperCase();
    }

    /**
     * double值等于0
     *
     * @param value
     * @return
     */
    public static boolean doubleEqualsZero(double value) {
        return value > DOUBLE_NEG_OFFSET && value < DOUBLE_POS_OFFSET;
    }

    /**
     * double装箱 -->>  拆箱
     *
     * @param d
     * @return
     */
    public static double doubleValue(Double d) {
        // A null Double counts as 0.
        if (d != null) {
            return d.doubleValue();
        } else {
            return 0;
        }
    }

    /**
     * Truncates toward zero at scale decimals, working from Double.toString so the shortest
     * decimal form is cut rather than the binary value. down(1.239, 2) gives 1.23 and down(-1.239,
     * 2) gives -1.23. NaN or Infinity makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public static double down(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one with a scale and rounding mode has the same effect as setScale.
        return b.divide(one, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 加密邮箱，防止用户的邮箱泄漏
     * 只显示用户邮箱前面三位文本
     *
     * @param email 邮箱
     * @return 加密邮箱
     */
    public static String encryptEmail(String email) {

        if (TextUtils.isEmpty(email)) {
            return "";
        }

        StringBuilder encryptEmailBuilder = new StringBuilder();
        int atIndex = email.indexOf('@');
        // A missing '@' (-1), a leading '@' (0), or a one-character local part (1) returns the
        // email unchanged.
        if (atIndex <= 1) {
            return email;
        }

        if (atIndex <= 4) {
            // 邮箱在4位以内，显示第一个字符，其他做****处理
            encryptEmailBuilder.append(email.charAt(0));
            encryptEmailBuilder.append("****".substring(0, (atIndex - 1)));
        } else {
            // 超过4位邮箱，显示开头3个字符，其他做**** 处理
            encryptEmailBuilder.append(email.substring(0, Math.min(atIndex - 4, 3)));
            encryptEmailBuilder.append("****");
        }

        // The '@' and everything after the first one are kept as they are.
        encryptEmailBuilder.append(email.substring(atIndex));

        return encryptEmailBuilder.toString();
    }

    /**
     * Null or empty input is returned as is. Strings of 11 or more characters keep their first 3
     * and last 4, so "12345678901" gives "123****8901". Lengths 7 to 10 keep the first 2 and
     * everything from index 6, so "1234567" gives "12****7". Shorter strings are returned
     * unchanged.
     */
    public static String encryptPhoneNumber(String phoneNumber) {

        if (TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }

        if (phoneNumber.length() >= 11) {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4);
        } else if (phoneNumber.length() >= 7) {
            return phoneNumber.substring(0, 2) + "****" + phoneNumber.substring(6);
        }

        return phoneNumber;
    }

    /**
     * 文件转base64字符串
     *
     * @param file 文件
     * @return
     */
    public static String fileToBase64(File file) {
        // A null file gives "", while an open or read failure gives null.
        if (file == null) {
            return "";
        }
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from available(), and the bytes are encoded without line breaks
            // by byteArrayToBase64.
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            base64 = byteArrayToBase64(bytes);
        } catch (IOException e) {
            YXLog.e(TAG, e);
        } finally {
            // The stream is closed whether or not reading succeeded. A failed close is only
            // logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    YXLog.e(TAG, e);
                }
            }
        }
        return base64;
    }

    /**
     * A null Float counts as 0.
     */
    public static float floatValue(Float f) {
        if (f != null) {
            return f.floatValue();
        }
        return 0;
    }

    /**
     * 将number转换成亿为单位的数字
     *
     * @param number
     * @return
     */
    public static String formatNumWithHundredMillionKeep2Decimal(double number) {
        // The absolute value is formatted, so the sign is lost: -250000000 gives "2.50". The
        // decimal separator follows the default locale.
        return String.format("%1$.2f", Math.abs(number) / 100000000);
    }

    /**
     * 转换成万
     *
     * @param number
     * @return
     */
    public static String formatNumWithWan(double number) {
        // The magnitude is rounded half-up to one decimal and the minus sign is added back
        // afterwards. -12345 gives "-1.2". A small negative such as -100 still keeps the sign and
        // gives "-0.0".
        String formatNum = Utils.reBuildNumForHalfUp(1, Math.abs(number) / 10000);
        if (number < 0) {
            formatNum = "-" + formatNum;
        }
        return formatNum;
    }

    public static String formatWithUnit(double number) {
        String formatNum;
        double numberAbs = Math.abs(number);

        // Thresholds compare the absolute value before rounding. 1234567 gives "1.2M", -2500 gives
        // "-2.5K", and 999 gives "999". 999999 gives "1000.0K", because 999.999 is below the
        // million step.
        double million = numberAbs / 1000000;
        if (million >= 1) {
            formatNum = String.format(Locale.CHINA, "%1$.1fM", million);
        } else {
            double thousand = numberAbs / 1000;
            if (thousand >= 1) {
                formatNum = String.format(Locale.CHINA, "%1$.1fK", thousand);
            } else {
                formatNum = String.format(Locale.CHINA, "%1$.0f", numberAbs);
            }
        }
        if (number < 0) {
            formatNum = "-" + formatNum;
        }
        return formatNum;
    }

    /**
     * 获取剪贴板的文本
     *
     * @param context context
     * @return 剪贴板的文本
     */

    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item is read. coerceToText turns non-text items, such as URIs or
        // intents, into text. No clip, or a null text result, gives "".
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);

            CharSequence text = item.coerceToText(context);
            if (text != null) {
                return text;
            }
        }

        return "";
    }

    /**
     * 获取 nfc 状态
     * 0: 设备不支持
     * 1：设备支持且已打开
     * 2：设备支持但未打开
     *
     * @param context context
     * @return nfc status
     */
    public static int getNfcStatus(Context context) {
        // A null context reports 0 (unsupported), the same as a device without a default adapter.
        if (context == null) {
            return 0;
        }

        NfcManager nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
        if (nfcAdapter != null) {
            if (nfcAdapter.isEnabled()) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }

    /**
     * int 装箱 -- 拆箱
     *
     * @param i
     * @return
     */
    public static int intValue(Integer i) {
        // A null Integer counts as 0.
        if (i != null) {
            return i.intValue();
        } else {
            return 0;
        }
    }

    /**
     * Double.parseDouble accepts surrounding whitespace, exponents, hex floats, "NaN", "Infinity"
     * and suffixes such as "d". Each rejected string is logged.
     */
    public static boolean isDouble(String value) {
        boolean isDouble = false;
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            Double.parseDouble(value);
            isDouble = true;
        } catch (Exception ex) {
            YXLog.e(TAG, ex);
        }
        return isDouble;
    }

    /**
     * Float.parseFloat does not fail on out-of-range magnitudes; they become Infinity or 0, so
     * such strings still count as floats.
     */
    public static boolean isFloat(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }

        boolean isFloat = true;
        try {
            Float.parseFloat(number);
        } catch (Exception e) {
            isFloat = false;
            YXLog.e(TAG, e);
        }
        return isFloat;
    }

    /**
     * Accepts only decimal integers within int range, with an optional sign. "2147483648" and
     * "1.0" give false, and "+5" gives true.
     */
    public static boolean isInteger(String value) {
        boolean isInteger = false;
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            Integer.parseInt(value);
            isInteger = true;
        } catch (Exception ex) {
            YXLog.e(TAG, ex);

        }
        return isInteger;
    }

    /**
     * String.matches requires the whole string to match IP_REGEX.
     */
    public static boolean isIp(String target) {
        if (target == null) {
            return false;
        }
        return target.matches(IP_REGEX);
    }


    /**
     * True when org.json can parse the text as an array. Empty or null text gives false without an
     * attempt to parse.
     */
    public static boolean isJsonArrayStr(String jsonArrayStr) {
        if (TextUtils.isEmpty(jsonArrayStr)) {
            return false;
        }
        try {
            new JSONArray(jsonArrayStr);
            return true;
        } catch (JSONException ignored) {
            return false;
        }
    }

    public static boolean isJsonObjectStr(String jsonObjectStr) {
        if (TextUtils.isEmpty(jsonObjectStr)) {
            return false;
        }


        try {
            new JSONObject(jsonObjectStr);
            return true;
        } catch (JSONException ignored) {
            return false;
        }
    }

    /**
     * Same rules as isInteger, but with the long range.
     */
    public static boolean isLong(String value) {
        boolean isLong = false;
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            Long.parseLong(value);
            isLong = true;
        } catch (Exception ex) {
            YXLog.e(TAG, ex);

        }
        return isLong;
    }

    /**
     * 正则判断是不是数字例如 123,-100,12.123,-12.123
     *
     * @param number
     * @return
     */
    public static boolean isNumber(String number) {
        // find() acts as a full match here because both patterns are anchored with ^ and $. p1
        // takes integers without leading zeros, so "007" fails. p2 takes decimals such as "0.05",
        // "12.", ".0" and "0", but not "0.". Signs other than a leading '-', exponents and
        // whitespace all fail. A null argument throws.
        Pattern p1 = Pattern.compile("^-?[1-9]\\d*$");// 判定整数位数
        Pattern p2 = Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$");// 判定小数位数
        boolean intbool = p1.matcher(number).find();
        boolean forbool = p2.matcher(number).find();
        return intbool || forbool;
    }

    public static boolean isNumeric(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // The pattern allows only ASCII digits, with no sign or dot. Its empty match never
        // applies, because empty input returns earlier.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(phone).matches();
    }

    /**
     * 判断是否是WEB地址
     *
     * @param url 网页地址
     * @return true / false
     */
    public static boolean isValidWebUrl(String url) {
        // Uses the Android WEB_URL pattern, which needs a whole-string match.
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * A null Long counts as 0.
     */
    public static long longValue(Long l) {
        if (l != null) {
            return l.longValue();
        }
        return 0;
    }

    /**
     * Gson解析JSON字符串为对象
     */
    public static <T> T parserJsonWithGson(String jsonData, Class<T> type) {
        // Empty input, or any Throwable from Gson such as malformed JSON, gives null. A new Gson
        // is built on each call.
        T result = null;
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                Gson gson = new Gson();
                result = gson.fromJson(jsonData, type);
            } catch (Throwable e) {
                YXLog.e(TAG, e);
            }
        }
        return result;
    }

    /**
     * 解决android  String.format("%.2f", 0)小于0.005四舍五入为 -0.00的问题.长度固定
     *
     * @param keepLength
     * @param value
     * @return
     */
    public static String reBuildNum(int keepLength, String value, String defaultValue) {
        // Only strings that pass isNumber are rounded. Anything else, including "1e5" or "+1",
        // gives defaultValue.
        String reValue = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            if (isNumber(value)) {
                reValue = Utils.reBuildNum(keepLength, Double.parseDouble(value));
            }

        }
        return reValue;
    }

    /**
     * 解决android  String.format("%.2f", 0)小于0.005四舍五入为 -0.00的问题.长度固定
     *
     * @param keepLength
     * @param value
     * @return
     */
    public static String reBuildNum(int keepLength, double value) {

        // BigDecimal cannot hold NaN or Infinity, so they are returned as "NaN", "Infinity" or
        // "-Infinity".
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }

        // String.valueOf supplies the shortest decimal form, so 2.675 at two places gives "2.68".
        // BigDecimal has no negative zero, so -0.004 at two places gives "0.00". HALF_UP rounds
        // ties away from zero, so -2.5 at zero places gives "-3".
        return new BigDecimal(String.valueOf(value)).setScale(keepLength, RoundingMode.HALF_UP).toPlainString();

    }

    /**
     * 判断四舍五入 ，长度固定
     */
    public static String reBuildNumForHalfUp(int keepLength, double value) {
        // basic becomes 10^keepLength. The magnitude is scaled, 0.5 is added, and the result is
        // truncated to a long, then unscaled and re-signed. With keepLength 1 and value -1.25:
        // 12.5 + 0.5 = 13, then 1.3, then "-1.3". NaN turns into "0.0"-style output, because the
        // long cast maps NaN to 0. Magnitudes whose scaled value passes Long.MAX_VALUE are clamped
        // by the cast.
        double basic = 1;
        for (int i = 0; i < keepLength; i++) {
            basic *= 10;
        }
        int integer = Double.compare(value, 0.0);
        int symbol = integer < 0 ? -1 : 1;
        double big = Math.abs(value);
        long temp = (long) (big * basic + 0.5);
        return reBuildNum(keepLength, (temp * 1.0 / basic * symbol));
    }

    /**
     * 不足当数量，自动补“0”,长度固定
     *
     * @param keepLength
     * @param value
     * @return
     */
    public static String reBuildNumNoRounding(int keepLength, double value) {
        // The pattern is "0" for keepLength 0 and "0.00" for keepLength 2, with no grouping.
        // RoundingMode.DOWN truncates toward zero, so 1.239 at two places gives "1.23".
        StringBuilder pattern = new StringBuilder("0");
        String reValue;
        for (int i = 0; i < keepLength; i++) {
            if (i == 0) {
                pattern.append(".");
            }
            pattern.append("0");
        }
        DecimalFormat decf = new DecimalFormat(pattern.toString());
        decf.setRoundingMode(RoundingMode.DOWN);
        reValue = decf.format(value);
        // At zero places, a small negative such as -0.4 formats as "-0", which is reduced to "0".
        if ("-0".equals(reValue)) {
            reValue = "0";
        }
        return reValue;
    }

    /**
     * 解决android String.format("%.2f", 0)小于0.005四舍五入为 -0.00的问题.长度固定
     *
     * @param keepLength
     * @param value
     * @return
     */
    public static String reBuildNum(int keepLength, Double value, String defaultValue) {
        // Unlike the two-argument Double overload, null here gives defaultValue instead of zero.
        if (value == null) {
            return defaultValue;
        }
        return reBuildNum(keepLength, Utils.doubleValue(value));
    }

    /**
     * 解决android String.format("%.2f", 0)小于0.005四舍五入为 -0.00的问题.长度固定
     *
     * @param keepLength
     * @param value
     * @return
     */
    public static String reBuildNum(int keepLength, Double value) {
        // A null value is formatted as 0, for example "0.00" at two places.
        return reBuildNum(keepLength, Utils.doubleValue(value));
    }

    /**
     * 解决android  String.format("%.2f", 0)小于0.005四舍五入为 -0.00的问题.其中value数字的小数点不固定
     *
     * @param decimalNum
     * @param value
     * @return
     */
    public static String reBuildNum(int decimalNum, Float value) {
        // floatValue returns a float, which widens to double and selects the (int, double)
        // overload. Null counts as 0.
        return reBuildNum(decimalNum, Utils.floatValue(value));
    }

    /**
     * 保留decimalNum位小数，正数前加“+”
     *
     * @param decimalNum 小数位数
     * @param value
     * @return
     */
    public static String reBuildNumWidthSign(int decimalNum, double value) {
        String formatStr;
        formatStr = "%." + decimalNum + "f";
        // Locale.ENGLISH keeps '.' as the decimal separator. A small negative such as -0.001 at
        // two places still prints "-0.00".
        String result = String.format(Locale.ENGLISH, formatStr, value);
        String resultNo0 = "+" + result;
        // Double.compare puts NaN above zero, so NaN gives "+NaN". 0.001 at two places gives
        // "+0.00", because the sign test looks at the unrounded value.
        return Double.compare(value, 0.0) > 0 ? resultNo0 : result;
    }

    /**
     * 精度为XXX,如果服务器返回 0， 则显示"--"
     *
     * @param decimalNum 小数位数
     * @param value
     * @return
     */
    public static String reBuildNumWithoutZero(int decimalNum, double value) {
        String result;
        String formatStr;
        // Anything within 1e-8 of zero shows "--". A small nonzero value such as 0.0001 at two
        // places still prints "0.00".
        if (Utils.doubleEqualsZero(value)) {
            result = "--";
        } else {
            formatStr = "%." + decimalNum + "f";
            result = String.format(Locale.ENGLISH, formatStr, value);
        }
        return result;
    }

    /**
     * 避免出现空串，经常会出现0.00,如果是空，就显示"--"
     *
     * @param string
     * @return
     */
    public static String rebuildStringWithNoneEmpty(String string) {
        // Only null or empty strings become "--". Whitespace-only strings are kept.
        return TextUtils.isEmpty(string) ? "--" : string;
    }

    /**
     * Half-up on the decimal string: round(2.675, 2) gives 2.68 and round(-2.5, 0) gives -3.0. The
     * result is a double, so trailing zeros do not survive. Non-finite input throws
     * NumberFormatException.
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 将String 转double
     *
     * @param value
     * @return
     */
    public static double stringToDoubleWithZero(String value) {
        // Null or unparseable text gives 0. Strings such as "NaN" still parse.
        try {
            return Double.parseDouble(value);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * String to int
     *
     * @param value
     * @return
     */
    public static int stringToInteger(String value) {
        try {
            // Every '.' is removed before parsing, so "12.34" gives 1234 and "1.2.3" gives 123.
            // Null, non-digits or int overflow give 0.
            return Integer.valueOf(value.replace(".", ""));
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * 去除后面的0（字符串）
     * 即从 1.2890088 返回 1.289； 从 1.200 返回 1.2
     */
    public static String stripTrailingZeros(int decimalNum, float value) {
        // The value is first rounded half-up by reBuildNum(int, double), then trailing zeros are
        // dropped. (2, 1.20f) gives "1.20" and then "1.2", and toPlainString keeps (0, 100f) as
        // "100" instead of "1E+2". A non-finite value makes the BigDecimal constructor throw.
        return new BigDecimal(Utils.reBuildNum(decimalNum, value)).stripTrailingZeros().toPlainString();
    }

    /**
     * Rounds away from zero: up(1.231, 2) gives 1.24 and up(-1.231, 2) gives -1.24. Exact inputs
     * such as 1.23 stay unchanged, because the decimal string is used.
     */
    public static double up(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_UP).doubleValue();
    }

    /**
     * 验证Dolphin
     * 长度9，首位a-z，只含小写字母和数字，至少3个小写字母和3个数字
     *
     * @return true / false
     */
    public static boolean verifyDolphin(String dolphin) {
        boolean result = false;
        // Input must be exactly 9 characters: a lowercase first letter, then lowercase letters or
        // digits, with at least two more letters and three digits after the first. "abc12345x"
        // matches and "a12345678" does not. Empty input gives false.
        if (Check.isNotEmpty(dolphin)) {
            result = Pattern.compile(DOLPHIN_REGEX).matcher(dolphin).matches();
        }
        return result;
    }

    /**
     * 验证Email
     *
     * @param email Email 地址
     * @return true / false
     */
    public static boolean verifyEmail(String email) {
        boolean result = false;
        if (Check.isNotEmpty(email)) {
            result = Pattern.compile(EMAIL_REGEX).matcher(email).matches();
        }
        return result;
    }

    /**
     * 保留指定位小数
     *
     * @param scale
     * @param value
     * @param defaultValue
     * @return
     */
    public static String addCommaForNumStr(int scale, String value, String defaultValue) {
        String res;
        try {
            // Null or unparseable text makes parseDouble throw, which gives defaultValue.
            res = addCommaForNumStr(scale, Double.valueOf(Double.parseDouble(value)), defaultValue);
        } catch (Exception e) {
            res = defaultValue;
        }
        return res;
    }

    /**
     * 判定double值等于0
     *
     * @param value
     * @return
     */
    public static boolean doubleEqualsZero(Double value) {
        // A null value counts as zero.
        return Utils.doubleEqualsZero(Utils.doubleValue(value));
    }

    /**
     * 保留specScale位小数点
     */
    public static String addCommaForNumStr(int specScale, Double value) {
        if (value == null) {
            // Null is formatted as zero, for example "0.00" with specScale 2.
            value = 0.00;
        }
        StringBuilder specScaleBuilder = new StringBuilder("###,##0");
        if (specScale > 0) {
            specScaleBuilder.append(".");
        } else {
            // specScale非正数，无需添加小数点
            specScale = 0;
        }
        int i = 0;
        while (i < specScale) {
            specScaleBuilder.append("0");
            i++;
        }

        // With specScale 2 the pattern is "###,##0.00", so 1234.5 gives "1,234.50".
        // DecimalFormat's default HALF_EVEN rounding gives "2" for 2.5 and "4" for 3.5 at scale 0.
        // Symbols follow the default locale.
        DecimalFormat decimalFormat = new DecimalFormat(specScaleBuilder.toString());

        return decimalFormat.format(value);
    }

    /**
     * 判断是进行四舍五入
     *
     * @param keepLength
     * @param value
     * @return
     */
    public static String reBuildNum(int keepLength, String value) {
        String reValue;
        if (!TextUtils.isEmpty(value)) {
            // Unlike the three-argument String overload, non-numeric text comes back unchanged
            // instead of as a default.
            if (isNumber(value)) {
                reValue = Utils.reBuildNum(keepLength, Double.parseDouble(value));
            } else {
                reValue = value;
            }

        } else {
            // Empty or null input is formatted as zero at keepLength, for example "0.00" at two
            // places.
            reValue = Utils.reBuildNum(keepLength, 0);
        }
        return reValue;
    }

    /**
     * 添加逗号，四舍五入保留两位小数
     *
     * @param value
     * @return
     */
    public static String addCommaForNumStr(Double value) {
        // Two decimals with grouping, using DecimalFormat's half-even rounding.
        return addCommaForNumStr(2, value);
    }

    /**
     * 按字符串原有的小数位数添加逗号分隔
     */
    public static String addCommaForNumStr(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // Scale is the count of characters after the first '.', so "1234.500" gives 3 and then
        // "1,234.500". A leading dot gives index 0 and scale 0, so ".5" formats as "0".
        int indexSpot = value.indexOf(".");
        int keepScale = 0;
        if (indexSpot > 0) {
            keepScale = value.length() - indexSpot - 1;
        }
        // Unparseable text is formatted as zero at the computed scale: "abc" gives "0" and "x.yz"
        // gives "0.00".
        double validBear = 0.00;
        try {
            validBear = Double.parseDouble(value);
        } catch (Exception e) {

        }
        return addCommaForNumStr(keepScale, validBear);
    }
}
