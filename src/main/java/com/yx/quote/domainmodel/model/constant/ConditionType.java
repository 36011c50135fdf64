/*
 * Int codes for alert condition kinds, checked by @IntDef wherever the annotation is applied. With
 * SOURCE retention the annotation is gone after compilation, so only the int values remain at
 * runtime.
 */
package com.yx.quote.domainmodel.model.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//价格异动条件类型
@IntDef({ConditionType.CONDITION_NONE,
        ConditionType.PRICE_RISE,
        ConditionType.PRICE_FELL,
        ConditionType.CHANGE_RISE,
        ConditionType.CHANGE_FELL,
        ConditionType.FIVE_MIN_CHANGE_RISE,
        ConditionType.FIVE_MIN_CHANGE_FELL,
        ConditionType.AMOUNT_ABOVE,
        ConditionType.TURNOVER_RATE_ABOVE,
        ConditionType.SELL_STALL_PRICE_BELOW,
        ConditionType.SELL_STALL_VOLUME_ABOVE,
        ConditionType.BUY_STALL_PRICE_ABOVE,
        ConditionType.BUY_STALL_VOLUME_ABOVE,
        ConditionType.VOLUME_ABOVE,
        ConditionType.INSIGHT_COMMON,
        ConditionType.INSIGHT_SHOCK,
        ConditionType.EVENT_NOTICE,
        ConditionType.INSIGHT_KLINE,
        ConditionType.INSIGHT_TECH,
        ConditionType.SIGNAL_GOOD,
        ConditionType.SIGNAL_BAD,
        ConditionType.FINANCIAL_REPORTS_REMINDS,
})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
public @interface ConditionType {
    // 0 sits outside every condition block and marks the absence of a condition.
    int CONDITION_NONE = 0;
    int PRICE_RISE = 1;
    int PRICE_FELL = 2;
    int CHANGE_RISE = 3;
    int CHANGE_FELL = 4;
    int FIVE_MIN_CHANGE_RISE = 5;
    int FIVE_MIN_CHANGE_FELL = 6;
    // Codes 50 to 56 form one block. VOLUME_ABOVE, declared below the others, holds the lowest of
    // them, 50.
    int AMOUNT_ABOVE = 51;
    int TURNOVER_RATE_ABOVE = 52;
    int SELL_STALL_PRICE_BELOW = 53;
    int SELL_STALL_VOLUME_ABOVE = 54;
    int BUY_STALL_PRICE_ABOVE = 55;
    int BUY_STALL_VOLUME_ABOVE = 56;
    int VOLUME_ABOVE = 50;
    // Codes 11 to 18 form another block, declared out of numeric order: INSIGHT_KLINE 12 and
    // INSIGHT_TECH 13 come after INSIGHT_SHOCK 14 and EVENT_NOTICE 15.
    int INSIGHT_COMMON = 11;
    int INSIGHT_SHOCK = 14;
    int EVENT_NOTICE = 15;
    int INSIGHT_KLINE = 12;
    int INSIGHT_TECH = 13;
    int SIGNAL_GOOD = 16;
    int SIGNAL_BAD = 17;
    int FINANCIAL_REPORTS_REMINDS = 18;
}
