/*
 * Static helpers for the economic charts: placing text on a Canvas by alignment bit flags, caching
 * theme colors and a typeface, and formatting dates and large amounts. Text placement turns the
 * flags into a left x and a baseline y using the paint's font metrics, with getTextHeight and
 * measureTextWidth as the shared size rules. initColors must run before the cached color getters
 * or getMediumTypeface are read, otherwise they return 0 or null; the volume, price and ratio
 * colors are instead looked up on each call. Amount formatting picks its unit bands by whether the
 * app language type is 3.
 */
package com.fentalor.stock.module.quote.view.economic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.basic.common.Global;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;

import app.finance.QuoteFormatter;

public abstract class EconomicUtils {

    /**
     * Six line colors, null until initColors runs.
     */
    private static int[] lineColors;
    private static int dividerColor;
    private static int textColorDefault;
    private static int titleTextColor;
    private static int crossLineColor;
    private static int crossTextColor;
    private static int crossTextBgColor;
    private static Typeface mediumTypeface;

    /**
     * 在矩形内绘制文字
     *
     * @param alignType 水平：0x20 居中，0x02 居右，否则居左；
     *                  垂直：0x10 居中，0x104 上四分之一处，0x108 下四分之一处，0x08 居下，否则居上
     */
    public static void drawTextInRect(Canvas canvas, Paint paint, String text, Rect rect, int alignType) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int drawX;
        int drawY;
        // Flags are tested in order, so 0x20 wins over 0x02 when both are set.
        if ((alignType & 0x20) == 0x20) {
            // Centers the measured width, e.g. left 0, width 100 and text width 41 give x = 0 + 50
            // - 20 = 30.
            drawX = rect.left + rect.width() / 2 - measureTextWidth(text, paint) / 2;
        } else if ((alignType & 0x02) == 0x02) {
            drawX = rect.right - measureTextWidth(text, paint);
        } else {
            drawX = rect.left;
        }

        // 字体布局
        if ((alignType & 0x10) == 0x10) {
            // drawText takes a baseline, so the font's bottom is subtracted from where the text's
            // lower edge should fall; with top 0, height 40, text height 16 and bottom 4 the
            // baseline is 0 + 20 + 8 - 4 = 24.
            drawY = rect.top + rect.height() / 2 + getTextHeight(fontMetrics) / 2 - (int) fontMetrics.bottom;
        } else if ((alignType & 0x104) == 0x104) {
            drawY = rect.top + rect.height() / 4 + getTextHeight(fontMetrics) / 2 - (int) fontMetrics.bottom;
        } else if ((alignType & 0x108) == 0x108) {
            // Centers the text on the line three quarters of the way down the rect.
            drawY = rect.bottom - rect.height() / 4 + getTextHeight(fontMetrics) / 2 - (int) fontMetrics.bottom;
        } else if ((alignType & 0x08) == 0x08) {
            drawY = rect.bottom - (int) fontMetrics.bottom;
        } else {
            drawY = rect.top + getTextHeight(paint.getFontMetrics()) - (int) fontMetrics.bottom;
        }

        canvas.drawText(text, drawX, drawY, paint);
    }

    /**
     * 在指定点绘制文字
     *
     * @param posX      绘制文字的坐标位置
     * @param posY
     * @param alignType 0表示点左上角绘制 0x20 --居中 0x02 --居右 0x10 --居中垂直 0x08 --居下
     */
    public static void drawTextAtPoint(Canvas canvas, Paint paint, String text, int posX, int posY, int alignType) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // 处理正文的偏移
        if ((alignType & 0x20) == 0x20) {
            posX -= measureTextWidth(text, paint) / 2;
        } else if ((alignType & 0x02) == 0x02) {
            posX -= measureTextWidth(text, paint);
        }

        // 处理正文的偏移
        if ((alignType & 0x10) == 0x10) {
            // Vertical center: the baseline moves down by half the text height less the font's
            // bottom.
            posY += getTextHeight(fontMetrics) / 2 - (int) fontMetrics.bottom;
        } else if ((alignType & 0x08) == 0x08) {
            posY -= (int) fontMetrics.bottom;
        } else {
            posY += getTextHeight(paint.getFontMetrics()) - (int) fontMetrics.bottom;
        }

        canvas.drawText(text, posX, posY, paint);
    }

    /**
     * 获取文本高度（基于字体量度）
     */
    static int getTextHeight(Paint.FontMetrics metrics) {
        // Measures from top to descent, rounds up and adds 2 px of room; top -15.2 and descent 4.1
        // give ceil(19.3) + 2 = 22.
        return (int) Math.ceil(metrics.descent - metrics.top) + 2;
    }

    /**
     * 测量文本宽度（多一像素）
     */
    static int measureTextWidth(String text, Paint paint) {
        // The cast drops the fraction and one pixel is added, so 40.6 becomes 41 and 40.0 also
        // becomes 41.
        return (int) paint.measureText(text) + 1;
    }

    //获取颜色
    public static void initColors(Context context) {
        // Stores into statics, so the last call's context sets the colors every caller sees.
        lineColors = new int[]{
                ColorUtils2.getColorInt(context, R.color.klineLineColor1),
                ColorUtils2.getColorInt(context, R.color.klineLineColor2),
                ColorUtils2.getColorInt(context, R.color.klineLineColor3),
                ColorUtils2.getColorInt(context, R.color.klineLineColor4),
                ColorUtils2.getColorInt(context, R.color.klineLineColor5),
                ColorUtils2.getColorInt(context, R.color.klineLineColor6)
        };
        dividerColor = ColorUtils2.getColorInt(context, R.color.klineDividerColor);
        textColorDefault = ColorUtils2.getColorInt(context, R.color.klineTextColorDefault);
        titleTextColor = ColorUtils2.getColorInt(context, R.color.klineTextColorTitle);
        crossLineColor = ColorUtils2.getColorInt(context, R.color.klineCrossLineColor);
        crossTextBgColor = ColorUtils2.getColorInt(context, R.color.klineCrossTextColorBg);
        crossTextColor = ColorUtils2.getColorInt(context, R.color.klineCrossTextColor);
        mediumTypeface = ColorUtils2.getTypeface(R.font.roboto_medium);
    }

    static int getTextColorDefault() {
        return textColorDefault;
    }

    static int getDividerColor() {
        return dividerColor;
    }

    public static int getTitleTextColor() {
        return titleTextColor;
    }

    static int getCrossLineColor() {
        return crossLineColor;
    }

    static int getCrossTextColor() {
        return crossTextColor;
    }

    static int getCrossTextBgColor() {
        return crossTextBgColor;
    }

    public static String formatDate(String timeString) {
        // timeString must hold a whole number; anything else makes Long.parseLong throw
        // NumberFormatException.
        return DateUtil.formatQuoteTimeToYYYYMMDD(Long.parseLong(timeString));
    }

    public static String formatDateWithWeekday(String timeString) {
        // Widths 1 and 2 are only minimums, so the date and weekday text are never cut, just
        // joined by a space.
        return String.format("%1s %2s", DateUtil.formatQuoteTimeToYYYYMMDD(Long.parseLong(timeString)), QuoteFormatter.weekdayText(timeString));
    }

    public static int spToPx(float text) {
        return UIUtil.sp2px(text);
    }

    public static int dipToPx(float text) {
        return UIUtil.dip2px(text);
    }

    public static String formatNumber(int digits, double num) {
        return Utils.reBuildNum(digits, num);
    }

    public static Typeface getMediumTypeface(){
        return mediumTypeface;
    }

    public static int getVolumeColor(){
        // Resolved on each call rather than cached by initColors.
        return ColorUtils2.getColor(R.color.economic_volume_color);
    }

    public static int getNasdaqVolumeColor(){
        return ColorUtils2.getColor(R.color.economic_nasdaq_volume_color);
    }

    public static int getPriceColor(){
        return ColorUtils2.getColor(R.color.economic_price_color);
    }


    public static int getRatioColor(){
        return ColorUtils2.getColor(R.color.economic_ratio_color);
    }

    /**
     * Returns only the unit label, not the number: it uses the same bands as formatAmount and
     * wraps the chosen unit as prefix (unit stockUnit).
     */
    public static String formatAmountWithUnit(double number,String prefix) {
        double realNumber = Math.abs(number);
        String accountUnit = "";
        if (Global.getAppLangType() == 3){
            // Billion and trillion need strictly more than their threshold, so exactly
            // 1,000,000,000 gets the million unit.
            if (realNumber / 1000_000_000 > 1.0){
                accountUnit = String.format(ColorUtils2.getString(R.string.prefix_billion),"");
            } else if (realNumber / 1000_000 >= 1.0){
                accountUnit = String.format(ColorUtils2.getString(R.string.prefix_million),"");
            } else if (realNumber/1000 >= 1.0){
                accountUnit = String.format(ColorUtils2.getString(R.string.prefix_thousand),"");
            }
        }else{
            if (realNumber/1000_000_000_000.0 > 1.0) { //大于1万亿的就是1万亿
                accountUnit = String.format(ColorUtils2.getString(R.string.prefix_trillion),"");
            } else if (realNumber/100_000_000.0 >= 1.0) { //大于1亿的话就是1亿
                accountUnit = String.format(ColorUtils2.getString(R.string.prefix_yi),"");
            } else if (realNumber/10000.0 >= 1.0) { //大于万才添加对应的单位
                accountUnit = String.format(ColorUtils2.getString(R.string.prefix_wan),"");
            }
        }

        // Below the smallest band accountUnit is empty, so the parentheses hold only a space and
        // the stock unit.
        return String.format("%s (%s %s)", prefix,accountUnit,ColorUtils2.getString(R.string.stock_unit));
    }

    public static String formatAmount(double number) {
        // Works on the magnitude and adds a minus sign at the end, so both signs share the same
        // bands.
        double realNumber = Math.abs(number);
        String accountString;
        if (Global.getAppLangType() == 3) {
            if (realNumber / 1000_000_000 > 1.0) {  //大于10亿的话就是10亿
                accountString = String.format("%1$.2f", realNumber / 1000_000_000);
            } else if (realNumber / 1000_000 >= 1.0) { //大于百万才添加对应的单位
                accountString = String.format("%1$.2f", realNumber / 1000_000);
            } else if (realNumber / 1000 >= 1.0) { //大于1千的就是1千
                accountString = String.format("%1$.2f", realNumber / 1000);
            } else {
                accountString = String.format("%1$.0f", realNumber);
            }
        } else {
            // Outside language type 3 the bands are 1e12, 1e8 and 1e4, e.g. 123456789 / 1e8 prints
            // 1.23, while type 3 prints 123.46 in the million band.
            if (realNumber / 1000_000_000_000.0 > 1.0) {  //大于1兆的就是1兆
                accountString = String.format("%1$.2f", realNumber / 1000_000_000_000.0);
            } else if (realNumber / 100_000_000.0 >= 1.0) { //大于1亿的话就是1亿
                accountString = String.format("%1$.2f", realNumber / 100_000_000.0);
            } else if (realNumber / 10000.0 >= 1.0) { //大于万才添加对应的单位
                accountString = String.format("%1$.2f", realNumber / 10000.0);
            } else {
                // Rounds half up with no decimals, so 9999.6 prints 10000 without a unit, since
                // the band test used the unrounded value.
                accountString = String.format("%1$.0f", realNumber);
            }
        }
        // Tests the original number, so -0.3 prints -0 while -0.0 gets no sign.
        if (number < 0) {
            accountString = "-" + accountString;
        }
        return accountString;
    }

    /**
     * Like drawTextInRect, but horizontal alignment reaches 43 dp past the rect's side, and the
     * vertical flags differ: 0x08 bottom first, then 0x05 for one third down and 0x110 for one
     * third up from the bottom, else top.
     */
    public static void drawTextInRectPadded(Canvas canvas, Paint paint, String text, Rect rect, int alignType) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int drawX;
        int drawY;
        if ((alignType & 0x20) == 0x20) {
            drawX = rect.left + rect.width() / 2 - measureTextWidth(text, paint) / 2;
        } else if ((alignType & 0x02) == 0x02) {
            // Right alignment ends the text 43 dp beyond rect.right; left alignment starts 43 dp
            // before rect.left.
            drawX = rect.right + UIUtil.dip2px(43.0F) - measureTextWidth(text, paint);
        } else {
            drawX = rect.left - UIUtil.dip2px(43.0F);
        }

        // 字体布局
        if ((alignType & 0x08) == 0x08) {
            drawY = rect.bottom - (int) fontMetrics.bottom;
        } else if ((alignType & 0x05) == 0x05) {
            drawY = rect.top + rect.height() / 3 + getTextHeight(fontMetrics) / 2 - (int) fontMetrics.bottom;
        } else if ((alignType & 0x110) == 0x110) {
            drawY = rect.bottom - rect.height() / 3 + getTextHeight(fontMetrics) / 2 - (int) fontMetrics.bottom;
        } else {
            drawY = rect.top + getTextHeight(paint.getFontMetrics()) - (int) fontMetrics.bottom;
        }

        canvas.drawText(text, drawX, drawY, paint);
    }

    public static void logVerbose(String tag, String text) {
        YXLog.v(tag, text);
    }

}
