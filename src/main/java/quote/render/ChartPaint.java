/*
 * Static helpers for drawing quote charts: they turn timestamps and amounts into display strings,
 * place text on an Android Canvas by alignment bits, and hand out colors and a typeface. Some
 * getters read static fields that init(Context) fills; these return 0 or null until the first
 * init, and each later init replaces them. Other color getters ask ColorUtils2 on every call. Both
 * text-drawing methods use getTextHeight and measureTextWidth to turn font metrics into baselines
 * and left edges.
 */
package quote.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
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

public abstract class ChartPaint {


    /**
     * The timestamp is read as a digit string in yyyyMMddHHmmssSSS form. Its date part becomes
     * yyyy/MM/dd, and the time part comes from QuoteFormatter, joined by a space.
     */
    public static String formatDateTime(long dateTime) {
        return String.format("%1s %2s", DateUtil.changeDateFormat("" + dateTime, "yyyyMMddHHmmssSSS", "yyyy/MM/dd"), QuoteFormatter.formatTimeFromLong(dateTime));
    }

    public static String formatShortDate(long date) {
        return DateUtil.changeDateFormat("" + date, "yyyyMMddHHmmssSSS", "MM/dd");
    }

    // type 的位: 0x20 水平居中, 2 右对齐, 0x10 垂直居中, 8 以 y 为底部基准
    public static void drawTextAligned(Canvas canvas, Paint paint, String content, int x, int y, int type) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // Center is tested first, so a type with both 0x20 and 2 set is centered. The chosen
        // alignment stays on the caller's paint after the call.
        if ((type & 0x20) == 0x20) {
            paint.setTextAlign(Paint.Align.CENTER);
        } else if ((type & 2) == 2) {
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextAlign(Paint.Align.LEFT);
        }
        if ((type & 0x10) == 0x10) {
            // Canvas draws at a baseline, and the glyph box spans baseline+top to baseline+bottom,
            // so this baseline puts the box's middle at y. With top -30 and bottom 8 the height is
            // 38, and the baseline is y + 19 - 8 = y + 11.
            canvas.drawText(content, x, y + getTextHeight(fontMetrics) / 2.0F - fontMetrics.bottom, paint);
        } else if ((type & 8) == 8) {
            // Baseline y - bottom makes the box's lower edge sit on y.
            canvas.drawText(content, x, y - fontMetrics.bottom, paint);
        } else {
            // Baseline y + (bottom - top) - bottom, that is y - top, puts the box's upper edge at
            // y.
            canvas.drawText(content, x, y + getTextHeight(paint.getFontMetrics()) - fontMetrics.bottom, paint);
        }
    }

    public static String formatNumber(int precision, double num) {
        return Utils.reBuildNum(precision, num);
    }

    public static String formatMoney(double value) {
        boolean isMinus = false;

        // The sign is taken off and put back as text, so a negative amount formats like its
        // magnitude; a tiny negative such as -1000 still gives -0.00.
        if (value < 0) {
            isMinus = true;
            value = Math.abs(value);
        }
        String result;
        // Language type 3 divides by 1e9 and the others by 1e8, matching the unit getUnitSuffix
        // picks. For example, -250000000 gives -0.25 under type 3 and -2.50 otherwise.
        // String.format uses the default locale's decimal mark.
        if (Global.getAppLangType() == 3) {
            result = String.format("%1$.2f", value / 1000000000);
        } else {
            result = String.format("%1$.2f", value / 100000000);
        }
        if (isMinus) {
            result = "-" + result;
        }
        return result;
    }

    public static String getUnitSuffix(double value) {
        // Zero gets no unit suffix; negative values keep the same unit as positive ones.
        if (value == 0) {
            return "";
        }
        String result;
        if (Global.getAppLangType() == 3) {
            result = ColorUtils2.getFormattedString(R.string.stock_finance_billion, "");
        } else {
            result = ColorUtils2.getFormattedString(R.string.stock_finance_yi, "");
        }
        return result;
    }

    /**
     * Returns the value cached by init, which is 0 until init has run.
     */
    public static int getTitleTextColor() {
        return titleTextColor;
    }

    //普通字色
    public static int getPlainTextColor() {
        return ColorUtils2.getColor(R.color.textColorDefault);
    }

    public static int getEconomicRatioColor() {
        return ColorUtils2.getColor(R.color.economic_ratio_color);
    }

    public static int getCapitalFlowColor(String code) {
        // A switch on a String throws NullPointerException for a null code; any code other than
        // the four listed gets the general capital flow color.
        switch (code) {
            case "SHSCHK":
            case "HKSCSH":
                return ColorUtils2.getColor(R.color.capital_flow_sh_shares);
            case "SZSCHK":
            case "HKSCSZ":
                return ColorUtils2.getColor(R.color.capital_flow_sz_shares);
            default:
                return ColorUtils2.getColor(R.color.capital_flow_cn_shares);
        }
    }

    public static int getIndexColor(String code) {
        // Only 399001 selects capital_flow_sz_index; every other code, unknown ones included, gets
        // capital_flow_sh_index.
        switch (code) {
            case "399001":
                return ColorUtils2.getColor(R.color.capital_flow_sz_index);
            default:
                return ColorUtils2.getColor(R.color.capital_flow_sh_index);
        }
    }

    public static int getDividerColor() {
        return dividerColor;
    }

    public static int getDefaultTextColor() {
        return defaultTextColor;
    }

    public static int getCrossLineColor() {
        return crossLineColor;
    }

    public static int getBackgroundColor() {
        return ColorUtils2.getColor(R.color.backgroundSecond);
    }

    public static void logVerbose(String module, String msg) {
        YXLog.v(module, msg);
    }

    public static int dipToPx(float dpValue) {
        return UIUtil.dip2px(dpValue);
    }

    // position: 0 贴顶, >=1 贴底, 其余按矩形高度的比例定位; 小于 0 时不绘制
    public static void drawTextInRect(Canvas canvas, Paint paint, String text, Rect rect, int align,
                                      float position) {
        if (position < 0) {
            return;
        }
        int x;
        float y;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // x is the text's left edge, worked out from rect and the measured width; the paint's own
        // alignment is not changed here.
        if ((align & 0x20) == 0x20) {
            x = rect.left + rect.width() / 2 - measureTextWidth(text, paint) / 2;
        } else if ((align & 2) == 2) {
            x = rect.right - measureTextWidth(text, paint);
        } else {
            x = rect.left;
        }
        if (position == 0) {
            y = rect.top + getTextHeight(paint.getFontMetrics()) - (int) fm.bottom;
        } else if (position >= 1) {
            y = rect.bottom - (int) fm.bottom;
        } else {
            // A fraction places the box's middle at that share of the rect's height: top 100,
            // height 200 and position 0.25 center the text at 150.
            y = rect.top + rect.height() * position + getTextHeight(fm) / 2f - fm.bottom;
        }
        canvas.drawText(text, x, y, paint);
    }

    public static float getTextHeight(Paint.FontMetrics fm) {
        return fm.bottom - fm.top;
    }

    public static int measureTextWidth(String text, Paint paint) {
        // Truncates the measured width and adds 1, so 42.6 becomes 43, and a whole 42.0 also
        // becomes 43.
        return (int) paint.measureText(text) + 1;
    }

    public static Typeface getTypeface() {
        return typeface;
    }

    private static int[] lineColors;
    private static int dividerColor;
    private static int titleTextColor;
    private static int defaultTextColor;
    private static int labelTextColor;
    private static int crossLineColor;
    private static int plainTextColor;
    private static int backgroundColor;
    private static Typeface typeface;
    private static DashPathEffect dashEffect;
    private static int priceDashColor;

    public static void init(Context context) {
        // The six line colors are cached in this order, and the dash effect below draws 8 on and 8
        // off.
        lineColors = new int[]{
                ColorUtils2.getColorInt(context, R.color.klineLineColor1),
                ColorUtils2.getColorInt(context, R.color.klineLineColor2),
                ColorUtils2.getColorInt(context, R.color.klineLineColor3),
                ColorUtils2.getColorInt(context, R.color.klineLineColor4),
                ColorUtils2.getColorInt(context, R.color.klineLineColor5),
                ColorUtils2.getColorInt(context, R.color.klineLineColor6)
        };
        dividerColor = ColorUtils2.getColorInt(context, R.color.klineDividerColor);

        defaultTextColor = ColorUtils2.getColorInt(context, R.color.klineTextColorDefault);
        titleTextColor = ColorUtils2.getColorInt(context, R.color.klineTextColorTitle);
        labelTextColor = ColorUtils2.getColorInt(context, R.color.klineTexColorLabel);
        crossLineColor = ColorUtils2.getColorInt(context, R.color.klineCrossLineColor);
        backgroundColor = ColorUtils2.getColorInt(context, R.color.backgroundSecond);
        plainTextColor = ColorUtils2.getColorInt(context, R.color.textColorDefault);
        typeface = ColorUtils2.getTypeface(R.font.roboto_medium);
        dashEffect = new DashPathEffect(new float[]{8, 8, 8, 8}, 0);
        priceDashColor = ColorUtils2.getColor(R.color.timesharingPriceDashColor);
    }
}
