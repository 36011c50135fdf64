/*
 * Maps a stock and a session code to trading-hour sections written as hhmm integers, and expands
 * those sections into the per-minute nodes a time-sharing chart plots. getTimeSharingType turns
 * stream flags into the codes 0, 1, 2, 4, 5, 6, 7 or 71. getTradeTimeSections reads 4, 5, 6, 7 and
 * 71 for US stocks and 1 and 2 for HK stocks. Line colors are cached in static fields that init
 * fills from resources, so init must run before the color getters return anything but 0 or null.
 */
package com.fentalor.stock.module.quote.view.ts_chart;

import android.content.Context;
import android.content.res.Resources;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.DateUtil;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;

import app.finance.QuoteFormatter;

public abstract class TimeSharingUtil extends KLineDrawUtils {
   private static int priceLineColor = 0;
   private static int avgLineColor = 0;
   private static int usLightColor = 0;
   private static int usDashLineColor = 0;
   private static int priceLineShadowColor = 0;
   private static int[] priceLineShadowColors = null;
   /**
    * Each row is a start and end time as hhmm, and both ends count as included when nodes are
    * counted or built.
    */
   public static final int[][] DEFAULT_SECTIONS = { { 930, 1130 }, { 1300, 1500 } };
   public static final int[][] STM_GEM_SECTIONS = { { 930, 1130 }, { 1300, 1530 } };
   public static final int[][] HK_SECTIONS = { { 930, 1200 }, { 1300, 1600 } };
   public static final int[][] US_OPTION_INDEX_SECTIONS = { {930, 1245}, {1245, 1615}};
   public static final int[][] US_DEFAULT_SECTIONS = { { 930, 1245 }, { 1245, 1600 } };
   public static final int[][] US_PRE_SECTIONS = { { 400, 645 }, { 645, 930 } };
   public static final int[][] US_AFTER_SECTIONS = { { 1600, 1800 }, { 1800, 2000 } };
   public static final int[][] US_HALF_AFTER_SECTIONS = { { 1300, 1700 } };
   public static final int[][] US_ALL_SESSION_SECTIONS = {{400, 930}, {930, 1200}, {1200, 1600}, {1600, 2000}};
   public static final int[][] US_ALL_SESSION_HALF_SECTIONS = {{400, 930}, {930, 1300}, {1300, 1700}};
   public static final int[][] HK_PRE_SECTIONS = { { 1615, 1830 } };
   public static final int[][] HK_HALF_SECTIONS = { { 1415, 1630 } };

   /**
    * Converts each hhmm bound to minutes since midnight and writes every minute in range back as
    * hhmm. For DEFAULT_SECTIONS, 930 to 1130 is minutes 570 to 690, giving 121 nodes, and 1300 to
    * 1500 gives another 121, 242 in all. The array is sized by getTradeTimeNodeCount, which
    * applies the same boundary rule, so the two must stay in step or the index overruns or leaves
    * trailing zeros.
    */
   public static int[] buildTradeTimeNodes(Stock stock, int session) {
      int[][] sectionsArray = getTradeTimeSections(stock, session);
      int[] nodes = new int[getTradeTimeNodeCount(stock, session)];
      int tradeTimeIndex = 0;

      for(int i = 0; i < sectionsArray.length; ++i) {
         int[] section = sectionsArray[i];
         int hhmm = section[0];
         int startTime = hhmm / 100 * 60 + hhmm % 100;
         int hhmmBarrier = section[1];
         int endTime = hhmmBarrier / 100 * 60 + hhmmBarrier % 100;
         // In US_DEFAULT_SECTIONS the second section starts at 1245, the first one's end, so it
         // begins at 1246 and yields 195 nodes instead of 196.
         boolean compensate = i > 0 && hhmm == sectionsArray[i - 1][1];
         // A section starting where the previous one ended skips the shared minute
         if (compensate) {
            startTime++;
         }

         int hour;
         int minute;
         while (startTime <= endTime) {
            hour = startTime / 60;
            minute = startTime % 60;
            startTime++;
            // Minutes are folded back into hhmm, so minute 766 becomes 12 * 100 + 46 = 1246.
            nodes[tradeTimeIndex++] = hour * 100 + minute;
         }
      }

      return nodes;
   }

   public static int getAvgLineColor() {
      return avgLineColor;
   }

   public static int getPriceBaseWithStock(Stock stock) {
      return QuoteFormatter.priceDecimalDigits(stock);
   }

   public static int getPriceLineColor() {
      return priceLineColor;
   }

   public static int getPriceLineShadowColor() {
      return priceLineShadowColor;
   }

   public static int[] getPriceLineShadowColors() {
      return priceLineShadowColors;
   }

   /**
    * Keeps only the last four digits as hour and minute, so a value ending in 0935 becomes "9:35"
    * before it goes through DateUtil with the HH:mm pattern.
    */
   public static String getTimeHHmmStr(long time) {
      time = time % 10000L;
      long hh = time / 100L;
      time %= 100L;
      return DateUtil.changeDateFormat(String.format("%d:%02d", hh, time), "HH:mm", "HH:mm");
   }

   /**
    * Divides off the last four digits, then takes the next two as day and the two before them as
    * month, so a value ending in 07150935 gives "07-15".
    */
   public static String getTimeMMDDStr(long time) {
      long datetime = time / 10000L;
      long month = datetime / 100L % 100L;
      long day = datetime % 100L;
      return DateUtil.changeDateFormat(String.format("%02d-%02d", month, day), "MM-dd", "MM-dd");
   }

   /**
    * All-session data gives 7, or 71 when one day is loaded and it has US half after-hours data.
    * Otherwise pre-session gives 4, and after-session gives 6 with half data or 5 without. The
    * remaining cases give 1 when hasDarkPollData, 2 when hasDarkPollHalfData, else 0. The
    * all-session check runs first, so it wins over every other flag.
    */
   public static int getTimeSharingType(TimeSharingProStream timeSharingStream) {
      if (timeSharingStream.isUsAllSessionData()) {
         boolean isOnlyAfterHalfData = timeSharingStream.getDays() == 1 && timeSharingStream.hasUsHalfAfterData();
         return isOnlyAfterHalfData ? 71 : 7;
      } else if (timeSharingStream.isUsPreSessionData()) {
         return 4;
      } else {
         return timeSharingStream.isUsAfterSessionData() ? (timeSharingStream.hasUsHalfAfterData() ? 6 : 5) : (timeSharingStream.hasDarkPollData() ? 1 : (timeSharingStream.hasDarkPollHalfData() ? 2 : 0));
      }
   }

   public static int getTradeTimeNodeCount(Stock stock, int session) {
      int[][] sections = getTradeTimeSections(stock, session);
      return getTradeTimeNodeCount(sections);
   }

   /**
    * A null stock falls back to DEFAULT_SECTIONS. HK stocks map sessions 1 and 2 to their own
    * tables and anything else to HK_SECTIONS. US stocks and options check the session codes first;
    * only when none matches does an option whose related stock is an index get
    * US_OPTION_INDEX_SECTIONS.
    */
   public static int[][] getTradeTimeSections(Stock stock, int session) {
      if (stock != null) {
         if (stock.isHKStock()) {
            if (session == 1) {
               return HK_PRE_SECTIONS;
            }

            if (session == 2) {
               return HK_HALF_SECTIONS;
            }

            return HK_SECTIONS;
         } else if (stock.isUSStock() || stock.isUSStockOpt()) {
            if (session == 4) {
               return US_PRE_SECTIONS;
            } else if (session == 5) {
               return US_AFTER_SECTIONS;
            } else if (session == 6) {
               return US_HALF_AFTER_SECTIONS;
            } else if (session == 71) {
               return US_ALL_SESSION_HALF_SECTIONS;
            } else if (session == 7) {
               return US_ALL_SESSION_SECTIONS;
            }
            else if (stock.getOptionInfo() != null && stock.getOptionInfo().getRelative_stock() != null && stock.getOptionInfo().getRelative_stock().isIndexStock()) {
               return US_OPTION_INDEX_SECTIONS;
            }
            else {
               return US_DEFAULT_SECTIONS;
            }
         } else {
            return stock.isStmStock()|| stock.isGemStock() ? STM_GEM_SECTIONS : DEFAULT_SECTIONS;
         }
      } else {
         return DEFAULT_SECTIONS;
      }
   }

   public static int getUsDashLineColor() {
      return usDashLineColor;
   }

   public static int getUsLightColor() {
      return usLightColor;
   }

   /**
    * Calls the parent init first and then loads every color; until this runs the getters return 0
    * and getPriceLineShadowColors returns null.
    */
   public static void init(Context context) {
      KLineDrawUtils.init(context);
      Resources res = context.getResources();
      priceLineColor = res.getColor(R.color.timesharingPriceLineColor);
      avgLineColor = res.getColor(R.color.timesharingAvgLineColor);
      priceLineShadowColor = res.getColor(R.color.timesharingPirceLineShadowColor);
      priceLineShadowColors = new int[]{ResourceUtils.getColor(R.color.line_start_color), ResourceUtils.getColor(R.color.line_end_color)};
      usLightColor = ResourceUtils.getColor(R.color.us_ts_light_color_bg);
      usDashLineColor = ResourceUtils.getColor(R.color.us_dash_line_color);
   }

   /**
    * False only for a non-null HS stock whose getType1 is 4; a null stock counts as having an
    * average line.
    */
   public static boolean isAvgLineAvailable(Stock stock) {
      return stock == null || !stock.isHSStock() || stock.getType1() != 4;
   }

   public static int getTradeTimeNodeCount(int[][] sections) {
      int count = 0;

      for(int i = 0; i < sections.length; ++i) {
         int[] section = sections[i];
         // Uses the same hhmm-to-minutes conversion as buildTradeTimeNodes, so 1600 becomes 960.
         long session1 = (long)(section[0] / 100 * 60 + section[0] % 100);
         long session2 = (long)(section[1] / 100 * 60 + section[1] % 100);
         // The boundary minute shared with the previous section is counted only once
         if (i > 0 && section[0] == sections[i - 1][1]) {
            ++session1;
         }

         // Each section adds end minus start plus one. US_ALL_SESSION_SECTIONS totals 331 + 150 +
         // 240 + 240 = 961 once the shared boundaries are removed.
         count = (int) (count + (session2 - session1 + 1L));
      }

      return count;
   }

   /**
    * With a positive session and all-session data, the result depends on the bean for that
    * session: 71 when it has an entry at key 6, else 7, including when the bean is null. Every
    * other case ignores session and defers to the one-argument overload.
    */
   public static int getTimeSharingType(TimeSharingProStream timeSharingStream, int session) {
      if (session > 0 && timeSharingStream.isUsAllSessionData()) {
         TimeSharingProStream.TimeSharingBean bean = timeSharingStream.getTimeSharingBean(session);
         boolean hasAfterData = bean != null && bean.indexOfKey(6) >= 0;
         return hasAfterData ? 71 : 7;
      } else {
         return getTimeSharingType(timeSharingStream);
      }
   }

   /**
    * Session 0 matches none of the HK or US session codes, so this gives each market's regular
    * sections.
    */
   public static int[][] getTradeTimeSections(Stock stock) {
      return getTradeTimeSections(stock, 0);
   }
}
