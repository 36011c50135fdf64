/*
 * Int codes for sort fields in rankings, checked by @IntDef where the annotation is applied. The
 * @IntDef list includes every constant except GREY_ROC and DIVIDEND_YIELD, so lint flags those two
 * if they are passed where @RankSortType is expected. Values leave gaps, for example 13, 17 to 19
 * and 30 to 39.
 */
package com.yx.quote.domainmodel.model.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({RankSortType.ROC,
        RankSortType.NOW,
        RankSortType.PCLOSE,
        RankSortType.VOLUME,
        RankSortType.AMOUNT,
        RankSortType.OPEN,
        RankSortType.HIGH,
        RankSortType.LOW,
        RankSortType.STOCK_CODE,
        RankSortType.TURNOVER_RATE,
        RankSortType.PE,
        RankSortType.CHANGE,
        RankSortType.AMP,
        RankSortType.VOLUME_RATIO,
        RankSortType.FX_CODE,
        RankSortType.LISTED_DAYS,
        RankSortType.ACCER_3,
        RankSortType.BAIL,
        RankSortType.DAY_CHG_PCT_5,
        RankSortType.DAY_CHG_PCT_10,
        RankSortType.DAY_CHG_PCT_30,
        RankSortType.DAY_CHG_PCT_60,
        RankSortType.DAY_CHG_PCT_120,
        RankSortType.DAY_CHG_PCT_250,
        RankSortType.YEAR_CHG_PCT,
        RankSortType.MARGIN_GEARING,
        RankSortType.MONTH_COUNT,
        RankSortType.ASK,
        RankSortType.ASKVOLUME,
        RankSortType.BID,
        RankSortType.BIDVOLUME,
        RankSortType.CITTTHAN,
        RankSortType.WEIGHT,
        RankSortType.CURRENCY,
        RankSortType.EXPIRYDATE,
        RankSortType.LIST_DATE,
        RankSortType.ISSUE_PRICE,
        RankSortType.FIRST_DAY_CLOSE_PRICE,
        RankSortType.WINNING_RATE,
        RankSortType.MAIN_INFLOW,
        RankSortType.MARKETVALUE,
        RankSortType.PB,
        RankSortType.TOTAL_ROC,
        RankSortType.MARGIN_RATIO,
        RankSortType.ACCER_5,
        RankSortType.FIRST_DAY_ROC,
        RankSortType.NET_INFLOW
})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
public @interface RankSortType {
    // 1 to 12 run consecutively, and 13 is unused.
    int ROC = 1;
    int NOW = 2;
    int PCLOSE = 3;
    int VOLUME = 4;
    int AMOUNT = 5;
    int OPEN = 6;
    int HIGH = 7;
    int LOW = 8;
    int STOCK_CODE = 9;
    int TURNOVER_RATE = 10;
    int PE = 11;
    //涨跌额
    int CHANGE = 12;
    //振幅
    int AMP = 14;
    // VOLUME_RATIO is declared among the low codes but holds 40, with 41 to 59 unused.
    int VOLUME_RATIO = 40;
    // 实时大单净流入
    int NET_INFLOW = 16;
    // 每日5日累计实时大单净流入
    int ACCER_5 = 15;
    //更多的排行指标
    int MARKETVALUE = 20; // 市值
    int PB=21; //市净率
    int LISTED_DAYS=24; //上市天数
    int ISSUE_PRICE=23; //发行价
    int GREY_ROC=28; // 灰度时间涨跌幅
    int WINNING_RATE=29; // 首日中签率
    // 65 lies between MAIN_INFLOW 62 and BAIL 66, and 63 and 64 are unused.
    int MARGIN_RATIO=65;
    int LIST_DATE=22; // 上市日期
    int FIRST_DAY_CLOSE_PRICE=25; //首日收盘价
    int FIRST_DAY_ROC=26; //首日收盘较发行价涨跌幅
    int TOTAL_ROC=27; //无镜像（根据主板的涨跌幅）
    int ACCER_3=60; //连续3日
    int DIVIDEND_YIELD=61; //股息率
    int  BAIL=66; //保证金
    int MAIN_INFLOW=62; //万元主力净流入
    // DAY_CHG_PCT_N runs 67 to 72 for N = 5, 10, 30, 60, 120 and 250, then YEAR_CHG_PCT takes 73.
    int DAY_CHG_PCT_5=67;
    int DAY_CHG_PCT_10=68;
    int DAY_CHG_PCT_30=69;
    int DAY_CHG_PCT_60=70;
    int DAY_CHG_PCT_120=71;
    int DAY_CHG_PCT_250=72;
    int YEAR_CHG_PCT=73;
    int MARGIN_GEARING=74;
    int MONTH_COUNT=75;
    // BID 77 and BIDVOLUME 78 sit numerically before ASK 79 and ASKVOLUME 80, the reverse of
    // declaration order, and 76 is unused.
    int ASK=79;//卖出价?
    int ASKVOLUME=80;//卖出量
    int BID=77;//买入价?
    int BIDVOLUME=78;//买入量
    int CITTTHAN=81;//溢/折价    每单位债券可转换的股数
    int CURRENCY=82;//币种
    int EXPIRYDATE=83;//到期日
    // FX_CODE 94 and WEIGHT 93 are the two highest codes, and 84 to 92 are unused.
    int FX_CODE=94; //外汇牌价
    int WEIGHT=93; //权重
}
