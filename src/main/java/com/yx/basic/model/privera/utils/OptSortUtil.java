/*
 * Sorts a watch list of stocks in place by a chosen quote field, using three keys in turn. The
 * first key is the market group, which applies only while the manager's smart sort is on. The
 * second is the quote value named by a RankIndex key, and the third is pinyin. For each
 * comparison, sortStockByRankIndex fetches both stocks' QuoteInfo for the group, compares their
 * quote data through sortByObject, and uses getSortResult to fall back to the next key on a tie.
 * Descending order negates only the quote-and-pinyin part, so the market grouping keeps the same
 * order in both directions.
 */
package com.yx.basic.model.privera.utils;

import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.quote.data.secu.StockData;

import java.util.Collections;
import java.util.List;

public class OptSortUtil {
    private static final String TAG = "OptSortUtil";

    public static final int SORT_TYPE_NONE = 0;
    public static final int SORT_TYPE_ASE = 1;
    public static final int SORT_TYPE_DESC = 2;

    /**
     * Returns the first nonzero argument, or the last argument if every earlier one is zero, so
     * the last may itself be 0. A null or empty array gives SORT_TYPE_NONE, which acts as 0. For
     * example, (0, -3, 5) returns -3 and (0, 0) returns 0.
     */
    private static int getSortResult(int... sortResult) {
        if (sortResult != null) {
            for (int i = 0; i < sortResult.length; i++) {
                if (i >= sortResult.length - 1) {
                    return sortResult[i];
                } else {
                    if (sortResult[i] != 0) {
                        return sortResult[i];
                    }
                }
            }
        }
        return SORT_TYPE_NONE;
    }

    /**
     * Lower index sorts earlier. While DateUtil.isUsTradeTime is true, the order is US stocks and
     * US options (0), then HK (1), then everything else (2). Otherwise it is HK (0), then others
     * (1), then US (2).
     */
    private static int getIndexByMarket(Stock stock) {
        int index;
        if (DateUtil.isUsTradeTime()) {
            if (stock.isHKStock()) {
                index = 1;
            } else if (stock.isUSStock() || stock.isUSStockOpt()) {
                index = 0;
            } else
                index = 2;
        } else {
            if (stock.isHKStock()) {
                index = 0;
            } else if (stock.isUSStock() || stock.isUSStockOpt()) {
                index = 2;
            } else
                index = 1;
        }
        return index;
    }

    /**
     * With smart sort on, OTC funds go after all other stocks. When neither stock is an OTC fund,
     * the market index difference decides; for example, HK (0) against US (2) outside US hours
     * gives -2. Two OTC funds stay at 0, leaving the order to later keys. With smart sort off the
     * result is 0.
     */
    public static int sortByMarket(Stock s1, Stock s2) {
        if (SingleManager.getPriveRaManager().isSmartSort()) {
            int sort = sortForOtcFund(s1, s2);

            if (sort == 0 && !s1.isOtcFundStock()) {
                int b1 = getIndexByMarket(s1);
                int b2 = getIndexByMarket(s2);
                sort = b1 - b2;
            }

            return sort;
        }
        return SORT_TYPE_NONE;
    }

    private static int sortForOtcFund(Stock s1, Stock s2) {
        if (SingleManager.getPriveRaManager().isSmartSort()) {
            // 场外基金记为 1，其余记为 0，用 s1 的结果减去 s2 的结果
            return (s1.isOtcFundStock() ? 1 : 0) - (s2.isOtcFundStock() ? 1 : 0);
        }
        // 如果 SmartSort 没启用，则不进行任何排序
        return SORT_TYPE_NONE;
    }

    private static QuoteInfo getQuoteInfoByGroupId(Stock stock, int groupId) {
        return SingleManager.getPriveRaManager().getQuoteInfo(stock, true, groupId);
    }

    /**
     * Looks up quotes in group 0.
     */
    public static void sortStockByRankIndex(List<Stock> mWatchedList, int sortType, int sortKey) {
        sortStockByRankIndex(mWatchedList, sortType, sortKey, 0);
    }

    /**
     * Any sortType other than SORT_TYPE_ASE, including SORT_TYPE_NONE, sorts in descending order.
     */
    public static void sortStockByRankIndex(List<Stock> mWatchedList, int sortType, int sortKey, int groupId) {
        try {
            boolean isAse = sortType == SORT_TYPE_ASE;
            Collections.sort(mWatchedList, (stock1, stock2) -> {
                int sort = sortByMarket(stock1, stock2);
                QuoteInfo quoteInfo1 = getQuoteInfoByGroupId(stock1, groupId);
                QuoteInfo quoteInfo2 = getQuoteInfoByGroupId(stock2, groupId);
                // A missing QuoteInfo passes null quote data, which sortByObject ranks below
                // present data. A tie on the quote falls through to pinyin.
                int quoteSort = getSortResult(sortByObject(quoteInfo1 != null ? quoteInfo1.getQuote_data() : null, quoteInfo2 != null ? quoteInfo2.getQuote_data() : null, sortKey), sortByPinyin(stock1.getPinyin(), stock2.getPinyin()));
                // 市场顺序不随升降序反转
                if (isAse) {
                    return getSortResult(sort, quoteSort);
                } else {
                    // Negating the combined result reverses both the quote order and the pinyin
                    // order. For example, a quoteSort of 1 becomes -1, so the larger value comes
                    // first.
                    return getSortResult(sort, 0 - quoteSort);
                }
            });
        } catch (Exception e) {
            // Any exception thrown while sorting is logged and not rethrown, so callers see no
            // failure.
            YXLog.e(TAG, e);
        }
    }

    /**
     * A null pinyin sorts first. Two nulls are equal.
     */
    private static int sortByPinyin(String s1, String s2) {
        if (s1 == null) {
            return s2 == null ? 0 : -1;
        } else if (s2 == null) {
            return 1;
        } else {
            return s1.compareTo(s2);
        }
    }

    /**
     * Compares two quote snapshots on the field chosen by sortKey. A null snapshot sorts before a
     * present one, and the same reference or two nulls count as equal. A key with no case, such as
     * PRICE_QUOTE, leaves both values null and yields 0.
     */
    private static int sortByObject(QuoteData o1, QuoteData o2, int sortKey) {
        if (o1 == null && o2 != null) {
            return -1;
        } else if (o1 != null && o2 == null) {
            return 1;
        } else if (o1 == o2) {
            return 0;
        } else {
            Object obj1 = null;
            Object obj2 = null;
            // For the ROC, change, this-year and five-day keys, a trading status of 1 puts this
            // text in place of the number. By the ranking below, that text sorts under any number
            // but above a null value.
            String stop = "停牌";
            switch (sortKey) {
                case RankIndex.AMP:
                    obj1 = o1.getAmp();
                    obj2 = o2.getAmp();
                    break;
                case RankIndex.NOW:
                    obj1 = o1.getNow();
                    obj2 = o2.getNow();
                    break;
                case RankIndex.ROC:
                    obj1 = o1.getTrading_status() == 1 ? stop : o1.getRoc();
                    obj2 = o2.getTrading_status() == 1 ? stop : o2.getRoc();
                    break;
                case RankIndex.CHANGE:
                    obj1 = o1.getTrading_status() == 1 ? stop : o1.getChange();
                    obj2 = o2.getTrading_status() == 1 ? stop : o2.getChange();
                    break;
                case RankIndex.VOLUME_RATIO:
                    obj1 = o1.getVolume_ratio();
                    obj2 = o2.getVolume_ratio();
                    break;
                case RankIndex.THIS_YEAR_ROC:
                     obj1 = o1.getTrading_status() == 1 ? stop : o1.getThisYearRoc();
                     obj2 = o2.getTrading_status() == 1 ? stop : o2.getThisYearRoc();
                    break;
                case RankIndex.DAY_5_ROC:
                    obj1 = o1.getTrading_status() == 1 ? stop : o1.getPctChg5day();
                    obj2 = o2.getTrading_status() == 1 ? stop : o2.getPctChg5day();
                    break;
                case RankIndex.TURNOVER_RATE:
                    obj1 = o1.getTurnover_rate();
                    obj2 = o2.getTurnover_rate();
                    break;
                case RankIndex.PE:
                    // PE, PB and market value are read only from StockData. Any other secu data
                    // leaves the value null, which ranks lowest.
                    if (o1.getSecu_data() != null && o1.getSecu_data() instanceof StockData) {
                        obj1 = ((StockData) o1.getSecu_data()).getPe();
                    }
                    if (o2.getSecu_data() != null && o2.getSecu_data() instanceof StockData) {
                        obj2 = ((StockData) o2.getSecu_data()).getPe();
                    }
                    break;
                case RankIndex.PB:
                    if (o1.getSecu_data() != null && o1.getSecu_data() instanceof StockData) {
                        obj1 = ((StockData) o1.getSecu_data()).getPb();
                    }
                    if (o2.getSecu_data() != null && o2.getSecu_data() instanceof StockData) {
                        obj2 = ((StockData) o2.getSecu_data()).getPb();
                    }
                    break;
                case RankIndex.VOLUME:
                    obj1 = o1.getVolume();
                    obj2 = o2.getVolume();
                    break;
                case RankIndex.AMOUNT:
                    obj1 = o1.getAmount();
                    obj2 = o2.getAmount();
                    break;
                case RankIndex.MARKET_VALUE:
                    if (o1.getSecu_data() != null && o1.getSecu_data() instanceof StockData) {
                        obj1 = ((StockData) o1.getSecu_data()).getMarket_value();
                    }
                    if (o2.getSecu_data() != null && o2.getSecu_data() instanceof StockData) {
                        obj2 = ((StockData) o2.getSecu_data()).getMarket_value();
                    }
                    break;

            }

            // Ranking of the two values: a number is above text, and text is above null. Two text
            // values are equal. Numbers other than Double or Long are equal. When obj1 is null and
            // obj2 is not null, the result is -1, and two nulls are equal.
            if (obj1 instanceof Number) {
                if (obj2 instanceof Number) {

                    if (obj1 instanceof Double) {
                        return ((Double) obj1).compareTo((Double) obj2);
                    } else if (obj1 instanceof Long) {
                        return ((Long) obj1).compareTo((Long) obj2);
                    }
                    return 0;
                } else {
                    return 1;
                }
            } else if (obj1 instanceof String) {
                if (obj2 instanceof Number) {
                    return -1;
                } else if (obj2 instanceof String) {
                    return 0;
                } else {
                    return 1;
                }
            } else if (obj2 != null) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
