/*
 * Integer ids for stock-detail tabs and for the bottom action button. Tab ids are mostly grouped
 * in steps of a hundred by kind, with related variants one apart, such as profile 400/401 and
 * quote 800 to 802. Button ids run from -1, meaning none, up to 5.
 */
package com.fentalor.stock.cryptos;

public final class StockPageDataKt {

    public static final int STOCK_TAB_NEWS = 100;
    public static final int STOCK_TAB_NOTICE = 200;
    public static final int STOCK_TAB_FINANCE = 300;
    public static final int STOCK_TAB_PROFILE = 400;
    public static final int STOCK_TAB_PROFILE_A = 401;
    public static final int STOCK_TAB_PROFILE_WARRANT = 500;
    public static final int STOCK_TAB_PROFILE_INLINE = 501;
    public static final int STOCK_TAB_PROFILE_ETF = 503;

    // 港股窝轮
    public static final int STOCK_TAB_WARRANT = 504;

    // 新加坡窝轮
    public static final int STOCK_TAB_WARRANT_SG = 505;

    // 新加坡 牛熊证
    public static final int STOCK_TAB_DLCS = 506;

    // 板块成分股
    public static final int STOCK_TAB_PLATE_CONSTITUENT = 600;
    // 指数成分股
    public static final int STOCK_TAB_INDEX_CONSTITUENT = 601;

    // 分时/K线
    public static final int STOCK_TAB_QUOTE = 800;
    /**
     * The crypto and FX quote tabs sit next to the main quote tab 800, so all three fall in the
     * 800s.
     */
    public static final int STOCK_TAB_CRYPTOS = 801;
    public static final int STOCK_TAB_FX_QUOTE = 802;
    // 基本面
    public static final int STOCK_TAB_ANALYZE = 700;
    //期权
    public static final int STOCK_TAB_OPTION_CHAIN = 900;

    // etf
    public static final int STOCK_TAB_ETF = 1100;
    /**
     * The discussion, dividend and futures tabs continue the hundred steps after ETF at 1100.
     */
    public static final int STOCK_TAB_DISCUSS = 1200;

    public static final int STOCK_TAB_DIVIDENDS = 1300;

    public static final int STOCK_TAB_FUTURES = 1400;

    // 按钮
    public static final int STOCK_BUTTON_NONE = -1;
    /**
     * Button ids form their own range: -1 marks no button, and 0 upward name distinct buttons.
     */
    public static final int STOCK_BUTTON_TRADE = 0;
    public static final int STOCK_BUTTON_IPO = 1;
    public static final int STOCK_BUTTON_OPEN_ACCOUNT = 2;
    public static final int STOCK_BUTTON_US_OPTIONS_OPEN_ACCOUNT = 3;
    public static final int STOCK_BUTTON_CFD_OPEN_ACCOUNT = 4; //差价合约
    public static final int STOCK_BUTTON_MUSLIM_DISABLED = 5;
}
