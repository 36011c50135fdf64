/*
 * Caches chart colours from resources in static fields and turns stocks and time-sharing streams
 * into per-minute time axes. getTimeSharingType reduces stream flags to a type code.
 * getTradeTimeSections maps a stock and that code to {start, end} HHmm sections. The count and
 * build methods expand those sections into one node per minute, counting a minute shared by
 * adjacent sections once. init must run before the colour getters, which otherwise return the
 * field defaults of 0 or null.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.content.res.Resources;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;

public class TimeSharingUtil extends KLineDrawUtils {
    private static int sPriceLineColor;
    private static int sPricePCloseLineColor;
    private static int sPriceLineShadowColor;
    private static int sAvgLineColor;
    /**
     * Start and end colours for the fill under the price line.
     */
    private static int[] sPriceLineShadowColors;
    private static int sUsLightColor;
    private static int sUsDashLineColor;
    private static int sPriceRiseLineColor;
    /**
     * Rise and fall fills both start from transparent and end at their own end colour.
     */
    private static int[] sPriceRiseLineShadowColors;
    private static int sPriceFallLineColor;
    private static int[] sPriceFallLineShadowColors;

    public static void init(Context context) {
        // The parent colours load first; this class then reads colours through both the Context
        // resources and ResourceUtils.
        KLineDrawUtils.init(context);
        Resources res = context.getResources();
        sPriceLineColor = res.getColor(R.color.timesharingPriceLineColor);
        sAvgLineColor = res.getColor(R.color.timesharingAvgLineColor);
        sPricePCloseLineColor = res.getColor(R.color.timesharingPCloseLineColor);
        sPriceLineShadowColor = res.getColor(R.color.timesharingPirceLineShadowColor);
        sPriceLineShadowColors = new int[]{
                ResourceUtils.getColor(R.color.line_start_color),
                ResourceUtils.getColor(R.color.line_end_color)
        };


        sUsLightColor = ResourceUtils.getColor(R.color.us_ts_light_color_bg);
        sUsDashLineColor = ResourceUtils.getColor(R.color.us_dash_line_color);
        sPriceRiseLineColor = res.getColor(R.color.rise);
        sPriceRiseLineShadowColors = new int[]{
                ResourceUtils.getColor(R.color.transparent),
                ResourceUtils.getColor(R.color.line_rise_end_color)
        };


        sPriceFallLineColor = res.getColor(R.color.fall);
        sPriceFallLineShadowColors = new int[]{
                ResourceUtils.getColor(R.color.transparent),
                ResourceUtils.getColor(R.color.line_fall_end_color)
        };
    }

    /**
     * A null stock counts as available; only an HS stock with type1 4 or any FX stock turns the
     * average line off.
     */
    public static boolean isAvgLineAvailable(Stock stock) {
        boolean result = true;
        if (stock != null) {
            if (stock.isHSStock() && stock.getType1() == 4) {
                result = false;
            }
            else if (stock.isFXStock()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Colour follows the sign of yClose and the user's HK line colour setting. With setting 2, a
     * positive value gives the rise colour and a negative one the fall colour; any other setting
     * swaps them. For example, 1.5 with setting 1 gives fall.
     */
    public static int getPriceLineColor(double yClose) {
        // A value that doubleEqualsZero treats as zero returns the neutral colour before user info
        // is read.
        if (Utils.doubleEqualsZero(yClose)) return sPriceLineColor;
        int lineColorHK = SingleManager.getUserInfo().getLineColorHk();
        if(yClose > 0){
            return lineColorHK == 2 ? sPriceRiseLineColor: sPriceFallLineColor;

        }else {
            return lineColorHK == 2 ? sPriceFallLineColor: sPriceRiseLineColor;
        }
    }

    public static int getPriceLineColor() {
        return sPriceLineColor;
    }

    public static int getPricePCloseLineColor() {
        return sPricePCloseLineColor;

    }

    public static int getPriceLineShadowColor() {
        return sPriceLineShadowColor;
    }


    /**
     * yClose is not used; both overloads return the same shared array instance.
     */
    public static int[] getPriceLineShadowColors(double yClose) {
        return sPriceLineShadowColors;
    }

    public static int getUsLightColor() {
        return sUsLightColor;
    }


    public static int getUsDashLineColor() {
        return sUsDashLineColor;
    }

    public static int[] getPriceLineShadowColors() {
        return sPriceLineShadowColors;
    }

    public static int getAvgLineColor() {
        return sAvgLineColor;
    }

    public static int getPriceBaseWithStock(Stock stock) {
        return QuoteUtil.getPriceBaseWithStock(stock);
    }

    /**
     * Only the last four decimal digits are kept as HHmm, with the hour unpadded and the minute
     * two digits: 930 gives 9:30 and 71530 gives 15:30.
     */
    public static String getTimeHHmmStr(long time) {
        long hhmm = time % 10000;
        return String.format("%d:%02d", hhmm / 100, hhmm % 100);
    }

    public static String getTimeMMDDStr(long time) {
        return DateUtils2.formatTime12(time, R.string.format_MM_DD);
    }

    /**
     * Picks the chart type code for the stream:
     * 0 regular, 1/2 grey market (full/half day), 4 US pre-market, 5/6 US after-hours (full/half day),
     * 7/71 US all sessions (full/half day), 8 FX.
     */
    public static int getTimeSharingType(TimeSharingProStream stream) {
        // Checks run in priority order, so a stream with several flags gets the first match:
        // all-session beats pre- and after-session, which beat grey market and FX.
        if (stream.isUsAllSessionData()) {
            // The half-day all-session code needs a single-day stream with half after-hours data;
            // multi-day streams get 7.
            if (stream.getDays() == 1 && stream.hasUsHalfAfterData()) {
                return 71;
            }
            return 7;
        }
        if (stream.isUsPreSessionData()) {
            return 4;
        }
        if (stream.isUsAfterSessionData()) {
            if (stream.hasUsHalfAfterData()) {
                return 6;
            }
            return 5;
        }
        if (stream.hasDarkPollData()) {
            return 1;
        }
        if (stream.hasDarkPollHalfData()) {
            return 2;
        }
        if (stream.isFX()) {
            return 8;
        }
        return 0;
    }

    /**
     * For a positive index on an all-session stream, the choice is made per day from whether that
     * day's bean holds key 6, and a null bean gives 7. Index 0 and other streams use the
     * stream-wide overload.
     */
    public static int getTimeSharingType(TimeSharingProStream stream, int index) {
        if (index > 0 && stream.isUsAllSessionData()) {
            TimeSharingProStream.TimeSharingBean timeSharingBean = stream.getTimeSharingBean(index);
            if (timeSharingBean != null && timeSharingBean.indexOfKey(6) >= 0) {
                return 71;
            }
            return 7;
        }
        return getTimeSharingType(stream);
    }

    /**
     * FX stocks get a fixed 1439 nodes, matching the chart sections that buildTradeTimeNodes uses;
     * others are counted from their sections. The stock must be non-null here, since isFXStock is
     * called on it.
     */
    public static int getTradeTimeNodeCount(Stock stock, int type) {
        int[][] tradeTimeSectors = getTradeTimeSections(stock, type);
        if (stock.isFXStock()) {
            return 1439;
        } else {
            return getTradeTimeNodeCount(tradeTimeSectors);
        }
    }

    /**
     * Each HHmm bound becomes minutes since midnight, so 930 is 9 * 60 + 30 = 570, and both ends
     * count. HK: 570..720 gives 151 and 780..960 gives 181, for 332. US: 570..765 gives 196, then
     * the shared 765 is skipped so 766..960 gives 195, for 391.
     */
    public static int getTradeTimeNodeCount(int[][] tradeTimeSectors) {
        int totalCount = 0;
        for (int i = 0; i < tradeTimeSectors.length; i++) {
            int s = tradeTimeSectors[i][0];
            int e = tradeTimeSectors[i][1];

            long start = s / 100 * 60 + s % 100;
            long end = e / 100 * 60 + e % 100;

            // a section starting where the previous one ended shares that node
            if (i > 0) {
                int pe = tradeTimeSectors[i - 1][1];
                if (s == pe) {
                    start += 1;
                }
            }
            totalCount += end - start + 1;
        }
        return totalCount;
    }

    /**
     * Counts one section with no shared-minute adjustment, so the US per-section counts are 196
     * and 196, summing to 392, one more than the combined 391.
     */
    public static int getTradeTimeNodeCount(int[] tradeTimeSector) {
        int s = tradeTimeSector[0];
        int e = tradeTimeSector[1];
        long start = s / 100 * 60 + s % 100;
        long end = e / 100 * 60 + e % 100;

        return (int) (end - start + 1);
    }

    public static int[] getTradeTimeNodeCounts(Stock stock, int type) {
        return getTradeTimeNodeCounts(getTradeTimeSections(stock, type));
    }

    public static int[] getTradeTimeNodeCounts(int[][] tradeTimeSectors) {
        int[] counts = new int[tradeTimeSectors.length];
        for (int i = 0; i < tradeTimeSectors.length; i++) {
            counts[i] = getTradeTimeNodeCount(tradeTimeSectors[i]);
        }
        return counts;
    }

    /**
     * Builds one HHmm node per minute of the trade time sections.
     */
    public static int[] buildTradeTimeNodes(Stock stock, int type) {
        int[][] tradeTimeSections = getTradeTimeSections(stock, type);

        // FX charts use sections that do not wrap past midnight
        if (type == 8) {
            tradeTimeSections = sFXTradeTimeSectorsForChart;
        }

        // The size comes from the stock-level count and must equal the minutes the loop writes;
        // that holds because the loop applies the same shared-minute skip, and for FX both are
        // 1439.
        int[] tradeTimeNodes = new int[getTradeTimeNodeCount(stock, type)];

        int j = 0;
        int i = 0;

        while (i < tradeTimeSections.length) {

            int s = tradeTimeSections[i][0];
            int e = tradeTimeSections[i][1];

            long start = s / 100 * 60 + s % 100;
            long end = e / 100 * 60 + e % 100;

            // skip the node already added as the previous section's end
            if (i > 0) {
                int pe = tradeTimeSections[i - 1][1];
                if (s == pe) {
                    start += 1;
                }
            }

            while (start <= end) {
                // Each minute turns back into HHmm: minute 765 gives hour 12 and minute 45, node
                // 1245.
                long h = start / 60;
                int hour = (int) (h);
                int min = (int) (start - h * 60);
                int timeNode = hour * 100 + min;

                tradeTimeNodes[j++] = timeNode;
                start++;
            }
            i++;
        }


        return tradeTimeNodes;
    }

    /**
     * Passes isShanghai true, so STM and GEM stocks get the HS sections ending at 1500 instead of
     * 1530.
     */
    public static int[][] getTradeTimeSections(Stock stock) {
        return getTradeTimeSections(stock, 0, true);
    }

    public static int[][] getTradeTimeSections(Stock stock, int type) {
        return getTradeTimeSections(stock, type, false);
    }

    /**
     * Returns the trade time sections as HHmm pairs for the stock and chart type.
     */
    public static int[][] getTradeTimeSections(Stock stock, int type, boolean isShanghai) {
        // A null stock and any unmatched market fall back to the HS sections. A type that is not
        // one of a market's special codes gives its regular sections; for example, an HK stock
        // with type 4 gets the HK day sections.
        if (stock != null) {
            if (stock.isHKStock()) {
                if (type == 1) {
                    return sGreyFullTimeSectors;
                } else if (type == 2) {
                    return sGreyHalfTimeSectors;
                }
                return sHKTradeTimeSectors;
            } else if (stock.isUSStock() || stock.isUSStockOpt()) {
                if (type == 4) {
                    return sUSBeforeTradeTimeSectors;
                } else if (type == 5) {
                    return sUSAfterTradeTimeSectors;
                } else if (type == 6) {
                    return sUSAfterHalfTradeTimeSectors;
                } else if (type == 71) {
                    return sUSAllTradeHalfTimeSectors;
                } else if (type == 7) {
                    return sUSAllTradeTimeSectors;
                } else {

                    // US codes other than 4, 5, 6, 7 and 71 end the day at 1615 for options whose
                    // related stock is an index, and at 1600 otherwise.
                    if (stock.getOptionInfo() != null
                            && stock.getOptionInfo().getRelative_stock() != null
                            && stock.getOptionInfo().getRelative_stock().isIndexStock()
                    ) {
                        return sUSIndexOptionTradeTimeSectors;
                    } else {
                        return sUSTradeTimeSectors;
                    }
                }

            } else if (stock.isStmStock() || stock.isGemStock()) {
                if (isShanghai) {
                    return sHSTradeTimeSectors;
                } else {
                    return mStmTradeTimeSectors;
                }
            } else if (stock.isSGStock()) {

                return sSGTradeTimeSectors;
            } else if (stock.isFXStock()) {
                return sFXTradeTimeSectors;
            } else {
                return sHSTradeTimeSectors;
            }
        } else {
            return sHSTradeTimeSectors;
        }
    }

    /**
     * Each row is {start, end} in HHmm with both ends included; a row starting at the previous
     * row's end shares that minute.
     */
    public static final int[][] sHSTradeTimeSectors = {
            {930, 1130}, {1300, 1500}
    };
    public static final int[][] mStmTradeTimeSectors = {
            {930, 1130}, {1300, 1530}
    };

    public static final int[][] sHKTradeTimeSectors = {
            {930, 1200}, {1300, 1600}
    };

    public static final int[][] sUSTradeTimeSectors = {
            {930, 1245}, {1245, 1600}
    };

    public static final int[][] sUSIndexOptionTradeTimeSectors = {
            {930, 1245}, {1245, 1615}
    };

    public static final int[][] sUSBeforeTradeTimeSectors = {
            {400, 645}, {645, 930}
    };

    public static final int[][] sUSAfterTradeTimeSectors = {
            {1600, 1800}, {1800, 2000}
    };

    public static final int[][] sUSAfterHalfTradeTimeSectors = {
            {1300, 1700}
    };


    /**
     * Boundary minutes are shared, so the rows count 331 + 150 + 240 + 240 = 961, one node per
     * minute from 4:00 to 20:00.
     */
    public static final int[][] sUSAllTradeTimeSectors = {
            {400, 930}, {930, 1200}, {1200, 1600}, {1600, 2000}
    };


    public static final int[][] sUSAllTradeHalfTimeSectors = {
            {400, 930}, {930, 1300}, {1300, 1700}
    };

    public static final int[][] sGreyFullTimeSectors = {
            {1615, 1830}
    };
    public static final int[][] sGreyHalfTimeSectors = {
            {1415, 1630}
    };

    public static final int[][] sSGTradeTimeSectors = {
            {900, 1200}, {1300, 1716}
    };

    /**
     * These rows wrap past midnight, so 2200 to 1000 gives a negative minute span. The count uses
     * a fixed figure for FX instead, and buildTradeTimeNodes swaps in the rows below for type 8.
     */
    public static final int[][] sFXTradeTimeSectors = {
            {2200, 1000}, {1000, 2159}
    };

    /**
     * Splits at midnight without wrapping: 2200..2359 gives 120 nodes and 1..2159 gives 1319, for
     * 1439.
     */
    public static final int[][] sFXTradeTimeSectorsForChart = {
            {2200, 2359}, {1, 2159}
    };

}
