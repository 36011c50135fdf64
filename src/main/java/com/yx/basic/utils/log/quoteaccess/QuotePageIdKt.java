/*
 * Holds page identifiers as public string constants and has no behaviour of its own. Each value is
 * a hyphen-joined path from a section down to a sub-page, such as Market-HK to Market-HK-GEM. Some
 * values contain spaces and mixed case, so they must be copied exactly. Because they are static
 * final literals, the compiler inlines them into every class that reads them, so changing one
 * means recompiling those classes.
 */
package com.yx.basic.utils.log.quoteaccess;

public final class QuotePageIdKt {
    public static final String HKINDEX_DETAILPAGE="HKindex-detailpage";
    public static final String HKINDEX_DETAILPAGE_ETFFUND="HKindex-detailpage-ETFfund";
    public static final String HKINDEX_DETAILPAGE_WARRANTS="HKindex-detailpage-warrants";
    public static final String HKNEWS_LIST_EXPRESS_HK="HKnews-list-Express-HK";
    public static final String HKNEWS_LIST_NEWS="HKnews-list-News";
    public static final String HKNEWS_LIST_WATCHLIST="HKnews-list-Watchlist";
    public static final String HK_DETAILPAGE="HK-detailpage";
    public static final String HK_DETAILPAGE_WARRANTS="HK-detailpage-warrants";
    /**
     * The next six values all begin with this one plus a hyphen, e.g. Market-HK-Main Board.
     */
    public static final String MARKET_HK="Market-HK";
    public static final String MARKET_HK_ALL_HK_STOCKS_LIST="Market-HK-All HK Stocks List";
    public static final String MARKET_HK_GEM="Market-HK-GEM";
    public static final String MARKET_HK_HK_ADRS="Market-HK-HK ADRs";
    public static final String MARKET_HK_MAIN_BOARD="Market-HK-Main Board";
    public static final String MARKET_HK_RANGE_CHG_LIST="Market-HK-Range Chg List";
    public static final String MARKET_HK_STOCK_ETF_LIST="Market-HK-Stock ETF List";
    /**
     * These four nest one level at a time: Market-Warrants, then -Warrants, then -CBBC or -Inline
     * Warrants.
     */
    public static final String MARKET_WARRANTS="Market-Warrants";
    public static final String MARKET_WARRANTS_WARRANTS="Market-Warrants-Warrants";
    public static final String MARKET_WARRANTS_WARRANTS_CBBC="Market-Warrants-Warrants-CBBC";
    public static final String MARKET_WARRANTS_WARRANTS_INLINE_WARRANTS="Market-Warrants-Warrants-Inline Warrants";
    public static final String US_DETAILPAGE_LINKHK="US-detailpage-linkHK";
    public static final String WATCHLIST_ALL="Watchlist-ALL";
    public static final String WATCHLIST_CUSTOMISE="Watchlist-customise";
    public static final String WATCHLIST_HK="Watchlist-HK";
}
