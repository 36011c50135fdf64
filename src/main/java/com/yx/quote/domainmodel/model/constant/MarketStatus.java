/*
 * Int codes for trading-session phases. The numbers in the comments of the first block run one
 * above each constant's value. Later codes are grouped by tens: 20 to 27, 31 and 32, 41 and 42, 51
 * to 57, and 61 and 62.
 */
package com.yx.quote.domainmodel.model.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
public @interface MarketStatus {
    //1	未开市（仅用于港股）
    int UNKNOWN = 0;
    //2	开盘前（仅用于港股）
    int START = 1;
    //3	竞价
    int OPEN_CALL = 2;
    //4	休眠（仅用于港股）
    int BLOCKING = 3;
    //5	持续交易
    int TRADING = 4;
    //6	午间休市
    int BREAK = 5;
    //7	收盘前
    int CLOSE_CALL = 6;
    //8	已收盘
    int CLOSE = 7;

    // Values jump from CLOSE = 7 to 31, so codes 8 to 19 and 28 to 30 are unused.
    int PRE_HOURS = 31; //美股盘前
    int AFTER_HOURS = 32; //美股盘后
    int NIGHT_OPEN = 41; //港股期货夜市开盘
    int NIGHT_END = 42; //港股期货夜市收盘

    //期货交易时间
    int FUTURE_DAY_OPEN = 51; // 开盘
    int FUTURE_DAY_BREAK = 52; // 午休
    int FUTURE_DAY_CLOSE = 53; // 收盘
    int FUTURE_DAY_WAIT_FOROPEN = 54; // 待开盘

    //美股灰度时间
    int GREY_PRE_OPEN = 55;
    int GREY_OPEN = 56;
    int GREY_AFTER_OPEN = 57;
    int KC_MATCHING_PERIOD = 61; // 科创板开放申报，撤销申报
    int KC_FIXED_PRICE_TRADING = 62; // 科创做盘后固定价格交易

    //加密币时间
    int CC_REF_PRICE_FIXING = 23;
    // 23 to 27 follow directly after the 20 to 22 codes declared at the end of the type.
    int CC_ORDER_INPUT = 24;
    int CC_NO_CANCEL = 25;
    int CC_RANDOM_CLOSING = 26;
    int CC_ORDER_MATCH = 27;

    //深交所
    int OC_ORDER_INPUT = 20; // 集合竞价-开盘集合竞价申报
    int OC_PRE_ORDER_MATCH = 21; // 集合竞价-开盘集合竞价撮合期
    int OC_ORDER_MATCH = 22; // 集合竞价-开盘集合竞价可撤销
}
