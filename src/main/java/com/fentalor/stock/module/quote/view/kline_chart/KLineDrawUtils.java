/*
 * Provides static helpers for drawing K-line charts: a color palette, typefaces and dash effects,
 * number and date formatting, and text placement on a Canvas. init(Context) loads each color,
 * typeface and dash effect into static fields that the getters return, so it must run before any
 * drawing. Until then, colors read 0 and the typeface, dash and line-color fields are null. The
 * number formatters choose a divisor step from the value's magnitude, with a separate step set
 * when the app language type is 3. The drawText overloads turn bit-flag alignment codes into a
 * baseline position.
 */
package com.fentalor.stock.module.quote.view.kline_chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.KLineNode;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import app.finance.QuoteFormatter;

public abstract class KLineDrawUtils {
    /**
     * Alignment codes are bit flags combined with OR: 48 is H_CENTER plus V_CENTER, and the
     * quarter codes add bit 256 to TOP (260) or to BOTTOM (264). LEFT and TOP are never tested;
     * they are what drawText does when no other bit matches.
     */
    public static final int TEXT_ALIGN_BOTTOM = 8;
    public static final int TEXT_ALIGN_CENTER = 48;
    public static final int TEXT_ALIGN_H_CENTER = 32;
    public static final int TEXT_ALIGN_LEFT = 1;
    public static final int TEXT_ALIGN_RIGHT = 2;
    public static final int TEXT_ALIGN_TOP = 4;
    public static final int TEXT_ALIGN_V_CENTER = 16;
    public static final int TEXT_ALIGN_V_QUARTER_BOTTOM = 264;
    public static final int TEXT_ALIGN_V_QUARTER_TOP = 260;
    /**
     * These are set by init; before init runs they keep their defaults of 0 or null.
     */
    private static int sCandleFallColor = 0;
    private static int sCandleRiseColor = 0;
    private static int[] sCrossTextColorsBg = null;
    private static int sDividerColor = 0;
    private static int sFallColor = 0;
    private static int sFlatColor = 0;
    private static Typeface sFont = null;
    private static Typeface sMediumFont = null;
    private static int sRiseColor = 0;
    private static int sTextColorDefault = 0;
    private static int sTextColorLabel = 0;
    private static int sTextColorTitle = 0;
    private static int sCrossLineColor = 0;
    private static int sCrossTextColorBg = 0;
    private static int sCrossTextColor = 0;
    private static int sTimeShareColorBg = 0;
    private static int sCheckTimeTextColor = 0;
    private static int[] sLineColors;
    private static int sOrderBuyColor = 0;
    private static int sOrderSellColor = 0;
    private static int sOrderDoubleColor = 0;
    private static DashPathEffect sDashPathEffect;
    private static DashPathEffect sOrderDashPathEffect;
    private static int sPriceDashLineColor = 0;
    private static int sCostDashLineColor = 0;

    /**
     * Compares close with open first. Example: open 10, close 9.8 returns the fall color, while
     * open 10, close 10, preClose 10 compares equal twice and returns the rise color.
     */
    public static int getCandleColor(KLineSnapshot snapshot) {
        int compare = Double.compare(snapshot.close, snapshot.open);
        // A flat candle is coloured by comparing its open with the previous close.
        if (compare == 0) {
            compare = Double.compare(snapshot.open, snapshot.preClose);
        }
        return compare >= 0 ? sCandleRiseColor : sCandleFallColor;
    }

    public static int getCandleFallColor() {
        return sCandleFallColor;
    }

    public static int getCandleRiseColor() {
        return sCandleRiseColor;
    }

    /**
     * Clamps index into the palette range, so -3 maps to 0 and 9 maps to the last of the six
     * colors loaded by init. sLineColors must already be filled by init.
     */
    public static int getLineColor(int index) {
        if (index < 0) {
            index = 0;
        } else {
            int[] colors = sLineColors;
            if (index >= colors.length) {
                index = colors.length - 1;
            }
        }
        return sLineColors[index];
    }

    public static int getDividerColor() {
        return sDividerColor;
    }

    public static int getTextColorDefault() {
        return sTextColorDefault;
    }

    public static int getTextColorTitle() {
        return sTextColorTitle;
    }

    public static int getTextColorLabel() {
        return sTextColorLabel;
    }

    public static int getCrossLineColor() {
        return sCrossLineColor;
    }

    public static int getCrossTextColorBg() {
        return sCrossTextColorBg;
    }

    public static int getCrossTextColor() {
        return sCrossTextColor;
    }

    public static int[] getCrossTextColorsBg() {
        return sCrossTextColorsBg;
    }

    public static int getCheckTimeShareBg() {
        return sTimeShareColorBg;
    }

    public static int getCheckTimeTextColor() {
        return sCheckTimeTextColor;
    }

    public static int getRiseColor() {
        return sRiseColor;
    }

    public static int getFallColor() {
        return sFallColor;
    }

    public static int getFlatColor() {
        return sFlatColor;
    }

    /**
     * Zero counts as a rise, so only a strictly negative change returns the fall color.
     */
    public static int getCandleColor(double change) {
        return change < 0.0d ? sCandleFallColor : sCandleRiseColor;
    }

    public static void logOut(String tag, String msg) {
        YXLog.v(tag, msg);
    }

    public static int dip2px(float dp) {
        return UIUtil.dip2px(dp);
    }

    public static float px2dip(float px) {
        return UIUtil.px2dip(px);
    }

    public static int sp2px(float sp) {
        return UIUtil.sp2px(sp);
    }

    public static Typeface getTextTypeFace() {
        return sFont;
    }

    public static Typeface getTextMediumTypeFace() {
        return sMediumFont;
    }

    public static int getOrderBuyColor() {
        return sOrderBuyColor;
    }

    public static int getOrderSellColor() {
        return sOrderSellColor;
    }

    public static DashPathEffect getOrderDashPathEffect() {
        return sOrderDashPathEffect;
    }

    public static int getOrderDoubleColor() {
        return sOrderDoubleColor;
    }

    public static int getPriceDashLineColor() {
        return sPriceDashLineColor;
    }

    public static int getCostDashLineColor() {
        return sCostDashLineColor;
    }

    public static DashPathEffect getDashPathEffect() {
        return sDashPathEffect;
    }

    /**
     * Returns true for the four listed ids, or for any stock that reports itself as both an HK
     * stock and an index; null returns false.
     */
    public static boolean isHkIndex(Stock stock) {
        if (stock != null) {
            return TextUtils.equals("hkHSI", stock.getId()) || TextUtils.equals("hkHSCEI", stock.getId()) || TextUtils.equals("hkHSCCI", stock.getId()) || TextUtils.equals("hkHSTECH", stock.getId()) || (stock.isHKStock() && stock.isIndexStock());
        }
        return false;
    }

    /**
     * The rise and fall candle colors come from the same StockUiUtils calls as sRiseColor and
     * sFallColor, so the two pairs match after each init. The general dash effect draws 8 px on
     * and 8 px off, and the order dash draws 2 on and 3 off. Calling init again rebuilds every
     * value and allocates new arrays and dash effects.
     */
    public static void init(Context context) {
        Resources resources = context.getResources();
        sCandleRiseColor = StockUiUtils.getPriceColorDefault();
        sCandleFallColor = StockUiUtils.getFallRiseColor();
        sLineColors = new int[]{resources.getColor(R.color.klineLineColor1), resources.getColor(R.color.klineLineColor2), resources.getColor(R.color.klineLineColor3), resources.getColor(R.color.klineLineColor4), resources.getColor(R.color.klineLineColor5), resources.getColor(R.color.klineLineColor6)};
        sDividerColor = ColorUtils2.getColor(R.color.dividerColor2);
        sTextColorDefault = ColorUtils2.getColor(R.color.klineTextColorDefault);
        sTextColorTitle = ColorUtils2.getColor(R.color.klineTextColorTitle);
        sTextColorLabel = ColorUtils2.getColor(R.color.klineTexColorLabel);
        sCrossLineColor = ColorUtils2.getColor(R.color.klineCrossLineColor);
        sCrossTextColorBg = ColorUtils2.getColor(R.color.klineCrossTextColorBg);
        sCrossTextColor = ColorUtils2.getColor(R.color.klineCrossTextColor);
        sTimeShareColorBg = ColorUtils2.getColorInt(context, R.color.colorAccent);
        sCheckTimeTextColor = ColorUtils2.getColorInt(context, R.color.white);
        sFlatColor = ColorUtils2.getColor(R.color.flat);
        sRiseColor = StockUiUtils.getPriceColorDefault();
        sFallColor = StockUiUtils.getFallRiseColor();
        sFont = ColorUtils2.getTypeface(R.font.roboto_regular);
        sMediumFont = ColorUtils2.getTypeface(R.font.roboto_medium);
        sDashPathEffect = new DashPathEffect(new float[]{8.0f, 8.0f, 8.0f, 8.0f}, 0.0f);
        sOrderDashPathEffect = new DashPathEffect(new float[]{2.0f, 3.0f}, 0.0f);
        sPriceDashLineColor = ColorUtils2.getColor(R.color.timesharingPriceDashColor);
        sCostDashLineColor = ColorUtils2.getColor(R.color.timesharingCostDashColor);
        sOrderBuyColor = ColorUtils2.getColor(R.color.klineOrderBoughtColor);
        sOrderSellColor = ColorUtils2.getColor(R.color.klineOrderSellColor);
        sOrderDoubleColor = ColorUtils2.getColor(R.color.klineOrderDoubleColor);
    }

    /**
     * Integer division drops the lowest eleven decimal digits of time, truncating toward zero.
     */
    public static long formatDateYYYYmm(long time) {
        return time / 100000000000L;
    }

    public static boolean doubleEqualsZero(double value) {
        return Utils.doubleEqualsZero(value);
    }

    public static String reBuildNum(int decimals, double num) {
        return Utils.reBuildNum(decimals, num);
    }

    /**
     * A unit of 0 is treated as 1, so the value passes through unscaled instead of being divided
     * by zero. The magnitude is formatted and the sign is put back as a leading "-". Example: num
     * -123456 with unit 10000 passes 12.3456 to reBuildNum.
     */
    public static String formatNumWithoutUnit(int decimals, double num, double unit) {
        if (unit == 0.0d) {
            unit = 1.0d;
        }
        double abs = Math.abs(num) / unit;
        String reBuildNum = reBuildNum(decimals, abs);
        if (num < 0.0d) {
            return "-" + reBuildNum;
        }
        return reBuildNum;
    }

    /**
     * Picks the divisor from the magnitude: above 1e12 gives 1e12, at least 1e8 gives 1e8, at
     * least 1e4 gives 1e4, and anything else gives 1. Example: -2.5e9 has magnitude 2.5e9, which
     * is below 1e12 but above 1e8, so 1e8 is returned. Exactly 1e12 also returns 1e8, because the
     * first test is strict.
     */
    public static double getNumUnit(double num) {
        double abs = Math.abs(num);
        return abs / 1.0E12d > 1.0d ? 1000000000000.0d : abs / 1.0E8d >= 1.0d ? 1.0E8d : abs / 10000.0d >= 1.0d ? 10000.0d : 1.0d;
    }

    /**
     * Returns only the scaled number, with no unit text; the step set depends on the app language
     * type.
     */
    public static String formatNumPriceBase(double num, int decimals) {
        double abs = Math.abs(num);
        // Language type 3 scales by 1e9, 1e6 or 1e3, and every other type scales by 1e12, 1e8 or
        // 1e4. In both sets the top step is tested strictly.
        if (Global.getAppLangType() == 3) {
            if (abs / 1.0E9d > 1.0d) {
                abs /= 1.0E9d;
            } else if (abs / 1000000.0d >= 1.0d) {
                abs /= 1000000.0d;
            } else {
                abs = abs / 1000.0d >= 1.0d ? abs / 1000.0d : abs;
            }
        } else if (abs / 1.0E12d > 1.0d) {
            abs /= 1.0E12d;
        } else if (abs / 1.0E8d >= 1.0d) {
            abs /= 1.0E8d;
        } else {
            abs = abs / 10000.0d >= 1.0d ? abs / 10000.0d : abs;
        }
        // Example outside type 3: num 123456789 with decimals 2 scales to 1.23456789 and prints
        // "1.23". The sign is added back afterwards, so -123456789 prints "-1.23".
        String format = String.format("%1$." + decimals + "f", Double.valueOf(abs));
        if (num < 0.0d) {
            return "-" + format;
        }
        return format;
    }

    public static String formatNumWithUnit(double num) {
        return QuoteFormatter.formatAmountPlain(num);
    }

    /**
     * Uses the same thresholds as formatNumPriceBase, but wraps the scaled number in the matching
     * prefix string resource, whose format supplies the unit text.
     */
    public static String formatNumWithUnitPriceBase(double num, int decimals) {
        double abs = Math.abs(num);
        String format;
        if (Global.getAppLangType() == 3) {
            if (abs / 1.0E9d > 1.0d) {
                format = String.format(ColorUtils2.getString(R.string.prefix_billion), String.format("%1$." + decimals + "f", Double.valueOf(abs / 1.0E9d)));
            } else if (abs / 1000000.0d >= 1.0d) {
                format = String.format(ColorUtils2.getString(R.string.prefix_million), String.format("%1$." + decimals + "f", Double.valueOf(abs / 1000000.0d)));
            } else if (abs / 1000.0d >= 1.0d) {
                format = String.format(ColorUtils2.getString(R.string.prefix_thousand), String.format("%1$." + decimals + "f", Double.valueOf(abs / 1000.0d)));
            } else {
                format = String.format("%1$." + decimals + "f", Double.valueOf(abs));
            }
        } else if (abs / 1.0E12d > 1.0d) {
            format = String.format(ColorUtils2.getString(R.string.prefix_trillion), String.format("%1$." + decimals + "f", Double.valueOf(abs / 1.0E12d)));
        } else if (abs / 1.0E8d >= 1.0d) {
            format = String.format(ColorUtils2.getString(R.string.prefix_yi), String.format("%1$." + decimals + "f", Double.valueOf(abs / 1.0E8d)));
        } else if (abs / 10000.0d >= 1.0d) {
            format = String.format(ColorUtils2.getString(R.string.prefix_wan), String.format("%1$." + decimals + "f", Double.valueOf(abs / 10000.0d)));
        } else {
            format = String.format("%1$." + decimals + "f", Double.valueOf(abs));
        }
        // The minus sign goes in front of the whole formatted string, outside the resource format.
        if (num < 0.0d) {
            return "-" + format;
        }
        return format;
    }

    /**
     * top is negative above the baseline, so descent minus top is the full text height. Example:
     * top -20.3 and descent 5.1 give ceil(25.4) = 26, plus 2 padding makes 28.
     */
    public static int getTextHeight(Paint.FontMetrics fontMetrics) {
        return ((int) Math.ceil(fontMetrics.descent - fontMetrics.top)) + 2;
    }

    /**
     * Truncating and then adding 1 keeps the result at or above the measured width; for example,
     * 10.7 becomes 11.
     */
    public static int getTextWidth(String text, Paint paint) {
        return ((int) paint.measureText(text)) + 1;
    }

    /**
     * Builds a new two-point Path on each call and draws it with the given paint, so any path
     * effect set on the paint applies along the segment.
     */
    public static void drawLineWithPath(Canvas canvas, Paint paint, float startX, float startY, float stopX, float stopY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        canvas.drawPath(path, paint);
    }

    /**
     * Treats (x, y) as an anchor point. Horizontally, H_CENTER is tested before RIGHT. Vertically,
     * the text's bottom edge is worked out first, and fontMetrics.bottom is then subtracted to get
     * the baseline.
     */
    public static void drawText(Canvas canvas, Paint paint, String text, int x, int y, int align) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int textX;
        if ((align & 32) == 32) {
            textX = x - (getTextWidth(text, paint) / 2);
        } else if ((align & 2) == 2) {
            textX = x - getTextWidth(text, paint);
        } else {
            textX = x;
        }
        int baseY;
        // V_CENTER puts the bottom edge half a text height below y, BOTTOM puts it at y, and
        // otherwise the text hangs below y. Example: height 28, bottom 6 and y 100 with V_CENTER
        // give a bottom edge of 114 and a baseline of 108.
        if ((align & 16) == 16) {
            baseY = y + (getTextHeight(fontMetrics) / 2);
        } else if ((align & 8) == 8) {
            baseY = y;
        } else {
            baseY = y + getTextHeight(paint.getFontMetrics());
        }
        canvas.drawText(text, textX, baseY - ((int) fontMetrics.bottom), paint);
    }

    /**
     * Each call decodes the drawable again and returns a newly scaled, unfiltered bitmap; the T, S
     * and B variants differ only in the drawable.
     */
    public static Bitmap getTradeMarkT(int width, int height) {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(BaseApplication.get().getResources(), R.drawable.icon_trade_t), width, height, false);
    }

    public static Bitmap getTradeMarkS(int width, int height) {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(BaseApplication.get().getResources(), R.drawable.icon_trade_s), width, height, false);
    }

    public static Bitmap getTradeMarkB(int width, int height) {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(BaseApplication.get().getResources(), R.drawable.icon_trade_b), width, height, false);
    }

    /**
     * Types 7 and above format as the date only, and lower types as the date with hours and
     * minutes.
     */
    public static String formatDate(int kLineType, long time) {
        if (kLineType >= 7) {
            return DateUtil.formatQuoteTimeToYYYYMMDD(time);
        }
        return DateUtil.formatQuoteTimeToYYYYMMDDHHmm(time);
    }

    /**
     * Types below 7 show date and time, type 7 shows the date followed by the week name, and types
     * above 7 show the date alone.
     */
    public static String formatDateForCrossline(int kLineType, long time) {
        if (kLineType <= 7) {
            return kLineType == 7 ? String.format("%s %s", DateUtil.formatQuoteTimeToYYYYMMDD(time), DateUtil.getQuoteTimeWeekName(time)) : DateUtil.formatQuoteTimeToYYYYMMDDHHmm(time);
        }
        return DateUtil.formatQuoteTimeToYYYYMMDD(time);
    }

    public static String getAdjustedText(int adjustType) {
        return QuoteFormatter.adjustTypeText(adjustType);
    }

    public static String getCurrAdjustedText() {
        return QuoteFormatter.currentAdjustTypeText();
    }

    /**
     * Applies the same rule as the KLineSnapshot overload, reading KLineNode's mClose, mOpen and
     * mPClose.
     */
    public static int getCandleColor(KLineNode node) {
        int compare = Double.compare(node.mClose, node.mOpen);
        if (compare == 0) {
            compare = Double.compare(node.mOpen, node.mPClose);
        }
        return compare >= 0 ? sCandleRiseColor : sCandleFallColor;
    }

    /**
     * Type 7 shares the default branch, so any code not listed, such as 0, is labeled as day.
     */
    public static String getKLineTypeText(int kLineType) {
        switch (kLineType) {
            case 1:
                return ColorUtils2.getString(R.string.common_1_min);
            case 2:
                return ColorUtils2.getString(R.string.kline_min_five);
            case 3:
                return ColorUtils2.getString(R.string.kline_min_ten);
            case 4:
                return ColorUtils2.getString(R.string.kline_min_fifteen);
            case 5:
                return ColorUtils2.getString(R.string.kline_min_thirty);
            case 6:
                return ColorUtils2.getString(R.string.kline_min_sixty);
            case 7:
            default:
                return ColorUtils2.getString(R.string.kline_day);
            case 8:
                return ColorUtils2.getString(R.string.kline_week);
            case 9:
                return ColorUtils2.getString(R.string.kline_month);
            case 10:
                return ColorUtils2.getString(R.string.kline_quarter);
            case 12:
                return ColorUtils2.getString(R.string.kline_year);
        }
    }

    /**
     * Follows the same alignment rules as the point overload but measures within rect: H_CENTER
     * centers on the rect's middle, and RIGHT aligns to rect.right.
     */
    public static void drawText(Canvas canvas, Paint paint, String text, Rect rect, int align) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int textX;
        if ((align & 32) == 32) {
            textX = rect.left + (rect.width() / 2) - (getTextWidth(text, paint) / 2);
        } else if ((align & 2) == 2) {
            textX = rect.right - getTextWidth(text, paint);
        } else {
            textX = rect.left;
        }
        int baseY;
        // The quarter codes are tested before plain BOTTOM because 264 also contains bit 8, and a
        // plain TOP (4) fails the 260 test because bit 256 is missing. Each quarter code centers
        // the text on the line a quarter of the height from the top or bottom. Example: rect top
        // 0, height 100 and text height 28 with V_QUARTER_TOP give a bottom edge at 25 + 14 = 39,
        // which centers the text on y 25.
        if ((align & 16) == 16) {
            baseY = rect.top + (rect.height() / 2) + (getTextHeight(fontMetrics) / 2);
        } else if ((align & TEXT_ALIGN_V_QUARTER_TOP) == 260) {
            baseY = rect.top + (rect.height() / 4) + (getTextHeight(fontMetrics) / 2);
        } else if ((align & TEXT_ALIGN_V_QUARTER_BOTTOM) == 264) {
            baseY = (rect.bottom - (rect.height() / 4)) + (getTextHeight(fontMetrics) / 2);
        } else if ((align & 8) == 8) {
            baseY = rect.bottom;
        } else {
            baseY = rect.top + getTextHeight(paint.getFontMetrics());
        }
        canvas.drawText(text, textX, baseY - ((int) fontMetrics.bottom), paint);
    }

    /**
     * Works like the rect overload, except that offsetX is added to the computed x as a float,
     * shifting the text without rounding the offset.
     */
    public static void drawText(Canvas canvas, Paint paint, String text, Rect rect, float offsetX, int align) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int textX;
        if ((align & 32) == 32) {
            textX = rect.left + (rect.width() / 2) - (getTextWidth(text, paint) / 2);
        } else if ((align & 2) == 2) {
            textX = rect.right - getTextWidth(text, paint);
        } else {
            textX = rect.left;
        }
        int baseY;
        if ((align & 16) == 16) {
            baseY = rect.top + (rect.height() / 2) + (getTextHeight(fontMetrics) / 2);
        } else if ((align & TEXT_ALIGN_V_QUARTER_TOP) == 260) {
            baseY = rect.top + (rect.height() / 4) + (getTextHeight(fontMetrics) / 2);
        } else if ((align & TEXT_ALIGN_V_QUARTER_BOTTOM) == 264) {
            baseY = (rect.bottom - (rect.height() / 4)) + (getTextHeight(fontMetrics) / 2);
        } else if ((align & 8) == 8) {
            baseY = rect.bottom;
        } else {
            baseY = rect.top + getTextHeight(paint.getFontMetrics());
        }
        canvas.drawText(text, textX + offsetX, baseY - ((int) fontMetrics.bottom), paint);
    }
}
