package com.yx.quote.domainmodel.model.constant;

/**
 * Trade kind codes for a tick; Hong Kong values are 0, 4, 22 and 100 to 104, US values run 200 to
 * 225, so the two sets never overlap.
 */
public class TickerTrdType {
    /**
     * 港股
     */
    public static final int AUTO_MATCH_NORMAL = 0; //自动对盘 I
    public static final int AUTO_MATCH_INTERNALIZED = 100; //自动对盘 O
    public static final int DIRECT_OFF_EXCHANGE = 101; //非自动对盘 C
    public static final int ODD_LOT_TRADE = 102; //   X
    public static final int AUCTION_TRADE = 103; //   H
    public static final int OVERSEAS_TRADE = 104; //  W
    /**
     * Has no condition mark beside it, unlike its neighbours.
     */
    public static final int LATE_TRADE = 4;
    public static final int NON_DIRECT_OFF_EXCHANGE = 22; //22 普通 M

    /**
     * 美股
     */
    public static final int US_REGULAR = 200; //普通 M
    public static final int US_BUNCHED = 201; //普通 N
    public static final int US_CASH = 202; //   F
    public static final int US_INTERMARKET_SWEEP = 203; //   R 跨市场扫描成交
    public static final int US_BUNCHED_SOLD = 204; //   V 商定价格成交
    /**
     * Two source marks, P and G, fold into this one code; likewise 220, 221 and 224 each cover two
     * marks.
     */
    public static final int US_PRICE_VIRIATION = 205; //   P ,G 价差交易
    public static final int US_ODD_LOT = 206; //   17 散户盘后

    public static final int US_RULE_127_Rule_155 = 207; //   U 自动对盘,区别127规则
    public static final int US_SOLD_LAST = 208; //  L 在成交前先发出的顺盘
    public static final int US_MARKET_CENTER_CLOSE  = 209; //  4
    public static final int US_NEXT_DAY = 210; //    9
    public static final int US_MARKET_CENTER_OPENING = 211; //1
    public static final int US_PRIOR_REFERENCE_PRICE = 212; //   Q 开盘成交
    public static final int US_MARKET_CENTER_OPEN = 213; // 2  开市成交



    public static final int US_SELLER = 214; //   D 延迟对盘
    public static final int US_FORM_T = 215; // T  Extended Trading Hours (Outside Regular Trading Hours)
    public static final int US_EXTENDED_TRADE_HOUR  = 216; // Z
    public static final int US_CONTINGENT = 217;  //是否需要其他事由成立，才能交易
    public static final int US_AVERAGE_PRICE = 218; //   E
    public static final int US_SOLD_OUT_OF_SEQUENCE = 219; //   Y
    public static final int US_ODD_LOT_CROSS = 220; //   13, T 散户交易

    public static final int US_DERIVATIVELY_PRICED = 221; //  8, 5
    public static final int US_RE_OPENING_PRICE = 222; //   7
    public static final int US_CLOSING_PRICE = 223; //   6
    public static final int US_QUALIFIED_CONTINGENT = 224; //   C, O
    public static final int US_CONSOLIDATED_LATE_PRC = 225; //   K

}
